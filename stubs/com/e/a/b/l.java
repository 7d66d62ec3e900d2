// Stands in for UIL's ImageLoaderEngine: the real engine's current executors and maps, read by f_2.a().
package com.e.a.b;

import java.util.Map;
import java.util.concurrent.Executor;

public class l {
    public final g_2 a;
    public final Executor b;
    public final Executor c;
    public final Map<?, ?> e;
    public final Map<?, ?> f;

    l(g_2 configuration, Object engine) {
        a = configuration;
        b = (Executor) f_2.get(engine, "taskExecutor");
        c = (Executor) f_2.get(engine, "taskExecutorForCachedImages");
        e = (Map<?, ?>) f_2.get(engine, "cacheKeysForImageAwares");
        f = (Map<?, ?>) f_2.get(engine, "uriLocks");
    }
}
