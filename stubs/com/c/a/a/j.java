// Stands in for loopj android-async-http's HttpGet (obfuscated com.c.a.a.j; the real one is final): a GET that may carry an entity.
package com.c.a.a;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public final class j extends HttpEntityEnclosingRequestBase {

    public j(String uri) {
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
