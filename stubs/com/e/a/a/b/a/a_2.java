// Stands in for UIL's FuzzyKeyMemoryCache.
package com.e.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;

import java.util.Comparator;

public class a_2 extends FuzzyKeyMemoryCache {
    public a_2(MemoryCache cache, Comparator<String> keyComparator) {
        super(cache, keyComparator);
    }
}
