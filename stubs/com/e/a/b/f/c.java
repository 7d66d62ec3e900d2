// Stands in for UIL's SimpleImageLoadingListener.
package com.e.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public class c implements a_2 {
    public void a(String imageUri) {
    }

    public void a(com.e.a.b.a.b_2 failReason) {
    }

    public void a(View view, Bitmap loadedImage) {
    }
}
