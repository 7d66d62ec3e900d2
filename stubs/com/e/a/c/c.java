// Stands in for UIL's IoUtils: a(in, out) = copyStream(in, out, null).
package com.e.a.c;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class c {
    public static boolean a(InputStream is, OutputStream os) throws IOException {
        return IoUtils.copyStream(is, os, null);
    }
}
