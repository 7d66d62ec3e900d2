// Stands in for UIL's DiskCache as the app reaches it (f_2.c(), g_2.o): a(uri) = get(uri), clear().
package com.e.a.a.a;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

public final class a_2 {
    private final DiskCache cache;

    public a_2(DiskCache diskCache) {
        cache = diskCache;
    }

    public File a(String imageUri) {
        return cache.get(imageUri);
    }

    public void clear() {
        cache.clear();
    }
}
