// Stands in for loopj android-async-http's ResponseHandlerInterface (obfuscated com.c.a.a.t), with its obfuscated member names.
package com.c.a.a;

import com.loopj.android.http.ResponseHandlerInterface;

import java.net.URI;

import org.apache.http.Header;

public interface t extends ResponseHandlerInterface {

    /** getUseSynchronousMode() */
    boolean a();

    /** getUsePoolThread() */
    boolean b();

    /** setRequestHeaders(Header[]) */
    void a(Header[] headers);

    /** setRequestURI(URI) */
    void a(URI uri);
}
