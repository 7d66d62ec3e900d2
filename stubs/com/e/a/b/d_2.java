// Stands in for UIL's DisplayImageOptions: holds the real options built by e_2.
package com.e.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    final DisplayImageOptions a;

    d_2(DisplayImageOptions options) {
        a = options;
    }
}
