package com.aspose.slides.ms.pbdb106a0.threading;

/**
 * One registered wait: runs its WaitCallback with its state, telling it whether the run comes
 * from the timeout or from the handle being signaled. A run from the timer reports the timed-out
 * value given at construction; setTimedOut changes it for the next run only.
 */
class TimerTask2 implements Runnable {
    private final WaitCallback callback;
    private final boolean timedOutByDefault;
    private final Object state;
    private volatile boolean timedOut;
    private volatile boolean cancelled;

    TimerTask2(WaitCallback callback, boolean timedOut, Object state) {
        this.callback = callback;
        this.timedOutByDefault = timedOut;
        this.timedOut = timedOut;
        this.state = state;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        boolean value = timedOut;
        timedOut = timedOutByDefault;
        callback.invoke(state, value);
    }

    void setTimedOut(boolean value) {
        timedOut = value;
    }

    /**
     * Stops further runs; the thread waiting on the handle for this task ends its loop.
     */
    void cancel() {
        cancelled = true;
    }

    boolean isCancelled() {
        return cancelled;
    }
}
