// Stands in for loopj android-async-http's AsyncHttpRequest (obfuscated com.c.a.a.f): the real runnable request.
package com.c.a.a;

import com.loopj.android.http.AsyncHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class f extends AsyncHttpRequest {

    public f(DefaultHttpClient client, HttpContext context, HttpUriRequest request, t responseHandler) {
        super(client, context, request, responseHandler);
    }
}
