/* Stand-in for the game SDK's thread pool: runs a task on a background thread after a delay in seconds. */
package com.brabevel.yysdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ThreadPoolUtil");
        thread.setDaemon(true);
        return thread;
    });

    public static void schedule(Runnable runnable, long delaySeconds) {
        executor.schedule(runnable, delaySeconds, TimeUnit.SECONDS);
    }
}
