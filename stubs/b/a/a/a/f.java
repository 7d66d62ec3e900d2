// Stand-in for Fabric (obfuscated b.a.a.a.f): keeps the kits by class, starts them and logs; nothing is sent anywhere.
package b.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import b.a.a.a.a.b.y;
import b.a.a.a.a.c.w;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class f {

    static volatile f singleton;

    final Map<Class<? extends p>, p> kits;
    final e logger;
    final l initializationCallback;
    final y idManager;

    public f(Context context, Map kits, w executorService, Handler mainHandler, e logger, boolean debuggable,
            l initializationCallback, y idManager) {
        this.kits = kits;
        this.logger = logger;
        this.initializationCallback = initializationCallback;
        this.idManager = idManager;
    }

    /** getKitMap(kits) */
    public static Map a(Collection kits) {
        Map<Class<? extends p>, p> map = new HashMap<>();
        for (Object kit : kits) {
            map.put(((p) kit).getClass(), (p) kit);
        }
        return map;
    }

    /** setFabric(fabric): makes it the process-wide instance and starts its kits */
    public static void a(f fabric) {
        singleton = fabric;
        fabric.logger.log(Log.INFO, "Fabric", "Initializing Fabric for " + fabric.idManager.appIdentifier
                + " with kits " + fabric.kits.keySet());
        for (p kit : fabric.kits.values()) {
            kit.onInitialize(fabric);
        }
        fabric.initializationCallback.success(fabric);
    }

    public static <T extends p> T getKit(Class<T> type) {
        if (singleton == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        return type.cast(singleton.kits.get(type));
    }

    public e getLogger() {
        return logger;
    }
}
