// Stands in for UIL's ImageScaleType (a = its first constant).
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType a = ImageScaleType.NONE;
}
