// Stands in for loopj android-async-http's JsonHttpResponseHandler (obfuscated com.c.a.a.k): the real handler, its callbacks under their obfuscated names.
package com.c.a.a;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.net.URI;

import org.apache.http.Header;
import org.json.JSONObject;

public class k extends JsonHttpResponseHandler implements t {

    /** onSuccess(statusCode, headers, response), on the thread that created the handler */
    public void a(JSONObject response) {
    }

    /** onProgress(bytesWritten, totalSize) */
    public void a(int totalSize) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        a(response);
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        a((int) totalSize);
    }

    @Override
    public boolean a() {
        return getUseSynchronousMode();
    }

    @Override
    public boolean b() {
        return getUsePoolThread();
    }

    @Override
    public void a(Header[] headers) {
        setRequestHeaders(headers);
    }

    @Override
    public void a(URI uri) {
        setRequestURI(uri);
    }
}
