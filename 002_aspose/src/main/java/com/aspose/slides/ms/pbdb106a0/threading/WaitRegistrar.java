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

    public static ScheduledHandle registerWait(WaitHandle waitObject, WaitCallback callBack, Object state, int millisecondsTimeOutInterval, boolean executeOnlyOnce) {
        return registerWait(waitObject, callBack, state, (long) millisecondsTimeOutInterval, executeOnlyOnce);
    }

    public static ScheduledHandle registerWait(WaitHandle waitObject, WaitCallback callBack, Object state, long millisecondsTimeOutInterval, boolean executeOnlyOnce) {
        if (waitObject == null) {
            throw new NullPointerException("waitObject");
        }
        if (callBack == null) {
            throw new NullPointerException("callBack");
        }
        return scheduler.scheduleTask(waitObject, callBack, state, millisecondsTimeOutInterval, executeOnlyOnce);
    }
}
