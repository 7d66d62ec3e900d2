// Stands in for loopj android-async-http's AsyncHttpClient (obfuscated com.c.a.a.a_2): the real client, its private parts exposed.
package com.c.a.a;

import com.loopj.android.http.AsyncHttpClient;

import java.util.concurrent.ExecutorService;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class a_2 extends AsyncHttpClient {

    public final DefaultHttpClient a;
    public final HttpContext b;
    public final ExecutorService c;
    public final boolean e;

    public a_2() {
        a = (DefaultHttpClient) getHttpClient();
        b = getHttpContext();
        c = getThreadPool();
        e = isUrlEncodingEnabled();
    }

    /** getUrlWithQueryString(shouldEncodeUrl, url, no params) */
    public static String a(boolean shouldEncodeUrl, String url) {
        return getUrlWithQueryString(shouldEncodeUrl, url, null);
    }
}
