// Stands in for loopj android-async-http's RequestHandle (obfuscated com.c.a.a.s).
package com.c.a.a;

import com.loopj.android.http.RequestHandle;

public class s extends RequestHandle {

    public s(f request) {
        super(request);
    }
}
