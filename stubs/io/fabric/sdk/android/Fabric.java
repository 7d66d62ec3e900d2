// Stand-in for Fabric (io.fabric.sdk.android, not served): keeps the kits by class, starts them and logs; nothing is
// sent anywhere. ThemeApp fills the Builder's fields itself, in the place of the real build().
package io.fabric.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.PriorityThreadPoolExecutor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The constructor keeps only kits, logger, callback and id manager, dropping context, executor,
 * handler and debuggable; setFabric starts the kits one by one on the calling thread in map order
 * and calls success at once, where Fabric starts kits in the background.
 */
public class Fabric {

    static volatile Fabric singleton;

    final Map<Class<? extends Kit>, Kit> kits;
    final DefaultLogger logger;
    final InitializationCallback initializationCallback;
    final IdManager idManager;

    public Fabric(Context context, Map kits, PriorityThreadPoolExecutor threadPoolExecutor, Handler mainHandler,
            DefaultLogger logger, boolean debuggable, InitializationCallback initializationCallback, IdManager idManager) {
        this.kits = kits;
        this.logger = logger;
        this.initializationCallback = initializationCallback;
        this.idManager = idManager;
    }

    public static Map getKitMap(Collection kits) {
        Map<Class<? extends Kit>, Kit> map = new HashMap<>();
        for (Object kit : kits) {
            map.put(((Kit) kit).getClass(), (Kit) kit);
        }
        return map;
    }

    /** Makes the given Fabric the process-wide instance and starts its kits. */
    public static void setFabric(Fabric fabric) {
        singleton = fabric;
        fabric.logger.log(Log.INFO, "Fabric", "Initializing Fabric for " + fabric.idManager.appIdentifier
                + " with kits " + fabric.kits.keySet());
        for (Kit kit : fabric.kits.values()) {
            kit.onInitialize(fabric);
        }
        fabric.initializationCallback.success(fabric);
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        if (singleton == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        return type.cast(singleton.kits.get(type));
    }

    public DefaultLogger getLogger() {
        return logger;
    }

    public static class Builder {

        public final Context context;
        public Kit[] kits;
        public PriorityThreadPoolExecutor threadPoolExecutor;
        public Handler handler;
        public DefaultLogger logger;
        public boolean debuggable;
        public String appInstallIdentifier;
        public String appIdentifier;
        public InitializationCallback initializationCallback;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
