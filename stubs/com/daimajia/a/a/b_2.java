// Stands in for AndroidViewAnimations' Techniques enum (obfuscated b_2): the techniques the app plays, named as in the real enum.
package com.daimajia.a.a;

import com.daimajia.androidanimations.library.Techniques;

public enum b_2 {
    FadeIn, BounceInUp, FadeInUp, DropOut, SlideInUp;

    final Techniques technique() {
        return Techniques.valueOf(name());
    }
}
