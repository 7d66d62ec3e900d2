// Stands in for UIL's ImageLoadingProgressListener with the app's trimmed callback a(current, total).
package com.e.a.b.f;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public interface b_2 extends ImageLoadingProgressListener {
    void a(int current, int total);

    default void onProgressUpdate(String imageUri, View view, int current, int total) {
        a(current, total);
    }
}
