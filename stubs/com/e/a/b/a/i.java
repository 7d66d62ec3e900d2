// Stands in for UIL's ViewScaleType (b = CROP).
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class i {
    public static final ViewScaleType b = ViewScaleType.CROP;
}
