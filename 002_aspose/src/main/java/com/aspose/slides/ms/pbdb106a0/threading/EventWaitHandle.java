/*
 * An event handle whose set wakes threads blocked in waitOne and also advances the latch used by
 * waitAll and waitAny.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.runtime.system.ArgumentException;

public class EventWaitHandle extends WaitHandle {

    /**
     * Only 0 and 1 are accepted: 1 yields true, 0 yields false, and anything else throws
     * ArgumentException.
     */
    static boolean parseMode(int mode) {
        if (((mode) >= 0) && ((mode) <= 1)) {
            return (mode == 1);
        }
        throw new ArgumentException("mode");
    }

    public EventWaitHandle(boolean initialState, int mode) {
        this.signaled = initialState;
        // The mode is stored in waitCount; with 0, resetSignal clears the signal after each
        // successful wait, and with 1 the signal stays set.
        this.waitCount = mode;
    }

    public EventWaitHandle(boolean initialState, int mode, String name) {
        this(initialState, mode);
    }

    public EventWaitHandle(boolean initialState, int mode, String name, boolean[] createdNew) {
        this(initialState, mode);
    }

    public boolean reset() {
        synchronized (stateLock) {
            signaled = false;
        }
        return true;
    }

    public boolean set() {
        synchronized (stateLock) {
            signaled = true;
            stateLock.notifyAll();
            // Counting down the latch releases a pending waitAll or waitAny that attached it to
            // this handle.
            getLatch().countDown();
        }
        return true;
    }
}
