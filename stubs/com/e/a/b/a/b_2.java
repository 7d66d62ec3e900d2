// Stands in for UIL's FailReason: a = its FailType.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public final class b_2 {
    public final FailReason.FailType a;

    public b_2(FailReason failReason) {
        a = failReason.getType();
    }
}
