package com.aspose.slides.ms.pbdb106a0.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The thread pool, like .NET ThreadPool.QueueUserWorkItem: runs queued work items on background
 * (daemon) threads, which do not keep the program alive.
 */
public final class Dispatcher {
    private static final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "pool worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Dispatcher() {
    }

    /**
     * Queues the callback to run with the given state on a pool thread and returns at once.
     */
    public static boolean invokeOn(final Callback callback, final Object state) {
        if (callback == null) {
            throw new NullPointerException("callBack");
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                callback.call(state);
            }
        });
        return true;
    }
}
