// Stands in for AndroidViewAnimations' YoYo.AnimationComposer (obfuscated d_2): c = duration, a(View) = playOn(View).
package com.daimajia.a.a;

import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

public final class d_2 {

    private final b_2 technique;
    public long c = 1000;

    d_2(b_2 technique) {
        this.technique = technique;
    }

    public final void a(View target) {
        YoYo.with(technique.technique()).duration(c).playOn(target);
    }
}
