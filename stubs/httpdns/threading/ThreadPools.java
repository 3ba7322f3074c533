/*
 * Stand-in for the HTTPDNS SDK's thread pools (threading.ThreadPools): one background executor.
 */
package threading;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {

    public static final Executor backgroundExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "httpdns-probe");
        t.setDaemon(true);
        return t;
    });
}
