/*
 * Schedules WaitCallback work on a ScheduledThreadPoolExecutor, either once or at a fixed rate,
 * and can also run the same task each time a WaitHandle is signaled. Each signal-driven task gets
 * its own ManagedThread, recorded in the tasks map until the task is cancelled and the thread
 * removes its entry. scheduleTask returns a ScheduledHandle that ties together a handle-table
 * handle for the ScheduledFuture, the wait handle as owner, and the task. Finalization interrupts
 * every thread still recorded.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.ms.core.handles.HandleTable;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class TimerScheduler extends ScheduledThreadPoolExecutor {
    /**
     * Maps each signal-driven task to the thread that waits on its handle; every access
     * synchronizes on the map itself, because worker threads, registerTask and finalize all touch
     * it.
     */
    private HashMap<TimerTask2, ManagedThread> tasks = new HashMap<TimerTask2, ManagedThread>(1000);

    public TimerScheduler(int corePoolSize) {
        super(corePoolSize);
    }

    public ScheduledHandle scheduleTask(final WaitHandle waitHandle, WaitCallback invokable, Object state, int millisecondsTimeoutInterval, boolean executeOnlyOnce) {
        // Widens the int timeout to long; no upper bound check is needed here because the value
        // already fits the int range.
        return scheduleTask(waitHandle, invokable, state, (long) millisecondsTimeoutInterval, executeOnlyOnce);
    }

    public ScheduledHandle scheduleTask(final WaitHandle waitHandle, WaitCallback invokable, Object state, long millisecondsTimeoutInterval, boolean executeOnlyOnce) {
        // An interval of -1 means the timer never fires. With executeOnlyOnce false, an interval
        // of 0 repeats at the shortest period the millisecond unit allows.
        if (millisecondsTimeoutInterval < -1) {
            throw new ArgumentOutOfRangeException("millisecondsTimeOutInterval", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }

        final TimerTask2 task = new TimerTask2(invokable, true, state);

        // A delay of Long.MAX_VALUE keeps the executor from reaching the first run.
        long interval = millisecondsTimeoutInterval == -1 ? Long.MAX_VALUE : millisecondsTimeoutInterval;
        ScheduledFuture scheduledFuture;
        if (!executeOnlyOnce) {
            // The period is raised to at least 1 ms because scheduleAtFixedRate rejects a period
            // of zero; for example, 250 waits 250 ms and then repeats every 250 ms.
            scheduledFuture = this.scheduleAtFixedRate(task, interval, Math.max(interval, 1L), TimeUnit.MILLISECONDS);
        }
        else {
            scheduledFuture = this.schedule(task, interval, TimeUnit.MILLISECONDS);
        }

        if (waitHandle != null) {
            // Holding the task's monitor keeps the new thread out of its loop until tasks.put
            // has run. Its later tasks.remove therefore cannot come before the put.
            synchronized (task) {
                registerTask(task, waitHandle);
            }
        }
        ScheduledHandle scheduledHandle = new ScheduledHandle();
        scheduledHandle.setHandle(new FontDataSource(HandleTable.getHandle(scheduledFuture)));
        scheduledHandle.setOwner(waitHandle);
        scheduledHandle.setTask(task);
        return scheduledHandle;
    }

    public ScheduledHandle scheduleTask(final WaitHandle waitHandle, WaitCallback invokable, Object state, Duration timerTimeout, boolean executeOnlyOnce) {
        // The cast drops fractional milliseconds, so 1.5 ms becomes 1; the result must then lie
        // between -1 and 2^31 - 1.
        long millisecondsTimeoutInterval = (long) timerTimeout.getTotalMilliseconds();

        if (millisecondsTimeoutInterval < -1) {
            throw new ArgumentOutOfRangeException("timeout", "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
        if (millisecondsTimeoutInterval > 2147483647L) {
            throw new ArgumentOutOfRangeException("timeout", "Argument must be less than or equal to 2^31 - 1 milliseconds.");
        }

        return scheduleTask(waitHandle, invokable, state, millisecondsTimeoutInterval, executeOnlyOnce);
    }

    private void registerTask(final TimerTask2 task, final WaitHandle waitHandle) {
        // Runs the task each time the wait handle is signaled until the task is cancelled
        Invokable toRun = new Invokable() {
            @Override
            public void invoke() {
                synchronized (task) {
                    // Cancellation is checked before each wait, so a cancel takes effect only
                    // after the current wait and run have finished.
                    while (task != null && waitHandle != null && !task.isCancelled()) {
                        waitHandle.waitOne();
                        // The timed-out flag is cleared before each signal-driven run.
                        task.setTimedOut(false);
                        task.run();
                    }
                    if (task != null) {
                        // Locks are taken in the order task, then tasks, which matches
                        // registerTask being called while the task's monitor is held.
                        synchronized (tasks) {
                            tasks.remove(task);
                        }
                    }
                }
            }
        };
        ManagedThread thread = new ManagedThread(toRun);
        thread.start();
        synchronized (tasks) {
            tasks.put(task, thread);
        }
    }

    @Override
    protected void finalize() {
        synchronized (tasks) {
            for (ManagedThread entry : tasks.values()) {
                // Interrupting breaks a thread out of waitOne, which turns the interrupt into a
                // ThreadInterruptedException.
                entry.interrupt();
            }
            tasks.clear();
        }
        super.finalize();
    }
}
