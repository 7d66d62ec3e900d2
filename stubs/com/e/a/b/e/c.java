// Stands in for UIL's NonViewAware.
package com.e.a.b.e;

import com.e.a.b.a.f;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

public class c extends NonViewAware {
    public c(String imageUri, f imageSize, ViewScaleType scaleType) {
        super(imageUri, imageSize, scaleType);
    }
}
