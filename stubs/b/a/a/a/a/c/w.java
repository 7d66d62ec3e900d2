// Stand-in for Fabric's PriorityThreadPoolExecutor (obfuscated b.a.a.a.a.c.w): a() = create(), a pool sized from the CPU count.
package b.a.a.a.a.c;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class w extends ThreadPoolExecutor {

    private w(int core, int max) {
        super(core, max, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static w a() {
        int cpus = Runtime.getRuntime().availableProcessors();
        return new w(cpus + 1, cpus * 2 + 1);
    }
}
