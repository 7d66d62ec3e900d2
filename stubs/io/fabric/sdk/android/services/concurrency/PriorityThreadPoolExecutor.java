// Stand-in for Fabric's PriorityThreadPoolExecutor (not served): create() sizes the pool from the CPU count.
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

    private PriorityThreadPoolExecutor(int core, int max) {
        super(core, max, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static PriorityThreadPoolExecutor create() {
        int cpus = Runtime.getRuntime().availableProcessors();
        return new PriorityThreadPoolExecutor(cpus + 1, cpus * 2 + 1);
    }
}
