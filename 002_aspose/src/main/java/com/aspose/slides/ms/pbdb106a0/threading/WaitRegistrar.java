package com.aspose.slides.ms.pbdb106a0.threading;

import java.util.concurrent.ThreadFactory;

/**
 * Registers waits on wait handles, like .NET ThreadPool.RegisterWaitForSingleObject: the callback
 * runs on a pool thread when the handle is signaled, or with timedOut true when the timeout
 * passes. The returned handle cancels the registration.
 */
public final class WaitRegistrar {
    private static final TimerScheduler scheduler = createScheduler();

    private WaitRegistrar() {
    }

    private static TimerScheduler createScheduler() {
        TimerScheduler result = new TimerScheduler(2);
        result.setThreadFactory(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "registered wait");
                thread.setDaemon(true);
                return thread;
            }
        });
        return result;
    }

}
