// Stands in for UIL's ImageLoadingListener with the app's trimmed callbacks; the real ones hand on to them.
package com.e.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface a_2 extends ImageLoadingListener {
    void a(String imageUri);

    void a(com.e.a.b.a.b_2 failReason);

    void a(View view, Bitmap loadedImage);

    default void onLoadingStarted(String imageUri, View view) {
        a(imageUri);
    }

    default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(new com.e.a.b.a.b_2(failReason));
    }

    default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(view, loadedImage);
    }

    default void onLoadingCancelled(String imageUri, View view) {
    }
}
