// Stands in for UIL's QueueProcessingType, unboxed to its ordinal (a = FIFO).
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {
    public static final int a = QueueProcessingType.FIFO.ordinal();
}
