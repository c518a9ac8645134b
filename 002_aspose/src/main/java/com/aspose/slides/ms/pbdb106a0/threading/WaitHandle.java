package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.runtime.reliability.ReliabilityContract;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Abstract base class for synchronization primitives that threads can
 * wait on until they are signaled.
 * 
 */
public abstract class WaitHandle implements IDisposable {
    /**
     * Monitor to sync access to this WaitHandle.
     */
    protected final Object stateLock = new Object();
    /**
     * True if this WaitHandle is in the signaled state.
     */
    protected boolean signaled = false;
    /**
     * The reset mode; 0 clears the signal after a successful wait.
     */
    protected int waitCount = 0;
    /**
     * Starts at count 1 and is counted down by set(). waitAllCore and waitAnyCore may replace it
     * with a latch shared by several handles. A count of 0 means this handle has been set since
     * its latch was last replaced.
     */
    private CountDownLatch latch = null;

    /**
     * Value representing an infinite duration.
     */
    protected static final FontDataSource infiniteTimeout = new FontDataSource(-1L);

    /**
     * The handle of this WaitHandle.
     */
    private FontDataSource handle;

    /**
     * waitAnyCore returns this when no handle reports being signaled after the wait ends.
     */
    public static final int WAIT_TIMEOUT = 0x102;

    /**
     * Initializes a new instance of the WaitHandle class.
     */
    protected WaitHandle() {
        // A count of 1 lets a single set() release anyone awaiting this latch.
        latch = new CountDownLatch(1);
    }

    /**
     * Gets/sets the latch of this WaitHandle.
     */
    CountDownLatch getLatch() {
        return latch;
    }

    /**
     * waitAllCore and waitAnyCore use this so that set() on this handle counts down a latch shared
     * with other handles. resetSignal gives the handle its own latch again.
     */
    void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }

    /**
     * Closes the current instance; same as dispose().
     */
    public void close2() {
        dispose();
    }

    /**
     * Marks this instance of WaitHandle as disposed.
     */
    @Override
    public void dispose() {
        // Only the flag is set. The signal state and latch are left as they are, so waits on a
        // disposed handle still behave as before.
        disposed = true;
    }

    private boolean disposed = false;

    /**
     * Signals one WaitHandle and waits on another.
     * 
     * @param toSignal
     *            The WaitHandle to signal.
     * @param toWaitOn
     *            The WaitHandle to wait on.
     * @return Returns true if it received the signal; otherwise false.
     */
    public static boolean signalAndWait(WaitHandle toSignal, WaitHandle toWaitOn) {
        // -1 waits without a time limit.
        return signalAndWaitCore(toSignal, toWaitOn, -1, false);
    }

    /**
     * Signals one WaitHandle and waits on another.
     * 
     * @param toSignal
     *            The WaitHandle to signal.
     * @param toWaitOn
     *            The WaitHandle to wait on.
     * @param timeout
     *            The timeout.
     * @param exitContext
     *            Not used.
     * @return Returns true if it received the signal; otherwise false.
     */
    public static boolean signalAndWait(WaitHandle toSignal, WaitHandle toWaitOn, Duration timeout,
            boolean exitContext) {
        // The range is checked on the long value before narrowing to int. A timeout above
        // 2147483647 ms is rejected instead of wrapping to a negative int.
        long timeout_millis = (long) timeout.getTotalMilliseconds();
        if (((-1L) > timeout_millis) || ((2147483647L) < timeout_millis)) {
            throw new ArgumentOutOfRangeException("timeout",
                    "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
        return signalAndWaitCore(toSignal, toWaitOn, (int) timeout_millis, exitContext);
    }

    /**
     * Signals one WaitHandle and waits on another.
     * 
     * @param toSignal
     *            The WaitHandle to signal.
     * @param toWaitOn
     *            The WaitHandle to wait on.
     * @param millisecondsTimeout
     *            The timeout.
     * @param exitContext
     *            Not used.
     * @return Returns true if it received the signal; otherwise false.
     */
    public static boolean signalAndWaitCore(WaitHandle toSignal, WaitHandle toWaitOn, int millisecondsTimeout,
            boolean exitContext) {
        if (toSignal == null) {
            throw new ArgumentNullException("toSignal");
        }
        if (toWaitOn == null) {
            throw new ArgumentNullException("toWaitOn");
        }

        // Only the lower bound needs checking here, because an int cannot exceed 2147483647.
        if (-1 > millisecondsTimeout) {
            throw new ArgumentOutOfRangeException("millisecondsTimeout",
                    "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
        ((EventWaitHandle) toSignal).set();

        // The signal is raised before the wait starts. toSignal must be an EventWaitHandle, or the
        // cast above throws ClassCastException.
        return toWaitOn.waitOneCore(millisecondsTimeout, exitContext);
    }

    /**
     * Waits for all of the elements in the specified array to receive a signal.
     * 
     * @param waitHandles
     *            An array of type WaitHandle containing the objects for which
     *            the current instance will wait.
     * @return Returns true when every element in waitHandles has received a
     *         signal.
     */
    public static boolean waitAll(WaitHandle[] waitHandles) {
        return waitAllCore(waitHandles, -1, true);
    }

    /**
     * Waits for all of the elements in the specified array to receive a signal.
     * 
     * @param waitHandles
     *            An array of type WaitHandle containing the objects for which
     *            the current instance will wait.
     * @param millisecondsTimeout
     *            The number of milliseconds to wait, or -1 to wait
     *            indefinitely.
     * @return Returns true when every element in waitHandles has received a
     *         signal; otherwise false.
     */
    public static boolean waitAll(WaitHandle[] waitHandles, int millisecondsTimeout) {
        return waitAllCore(waitHandles, millisecondsTimeout, true);
    }

    /**
     * Waits for all of the elements in the specified array to receive a signal.
     * 
     * @param waitHandles
     *            An array of type WaitHandle containing the objects for which
     *            the current instance will wait.
     * @param timeout
     *            The time to wait, or -1 milliseconds to wait indefinitely.
     * @return Returns true when every element in waitHandles has received a
     *         signal; otherwise false.
     */
    public static boolean waitAll(WaitHandle[] waitHandles, Duration timeout) {
        return waitAll(waitHandles, timeout, true);
    }

    /**
     * Waits for all of the elements in the specified array to receive a signal.
     * 
     * @param waitHandles
     *            An array of type WaitHandle containing the objects for which
     *            the current instance will wait.
     * @param timeout
     *            The timeout.
     * @param exitContext
     *            Not used.
     * @return Returns true when every element in waitHandles has received a
     *         signal; otherwise false.
     */
    public static boolean waitAll(WaitHandle[] waitHandles, Duration timeout, boolean exitContext) {
        // As in signalAndWait, the check is done on the long value so that out-of-range durations
        // do not wrap when cast to int.
        long timeout_millis = (long) timeout.getTotalMilliseconds();
        if (((-1L) > timeout_millis) || ((2147483647L) < timeout_millis)) {
            throw new ArgumentOutOfRangeException("timeout",
                    "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
        return waitAllCore(waitHandles, (int) timeout_millis, exitContext);
    }

    /**
     * Waits for all of the elements in the specified array to receive a signal.
     * 
     * @param waitHandles
     *            An array of type WaitHandle containing the objects for which
     *            the current instance will wait.
     * @param millisecondsTimeout
     *            The number of milliseconds to wait, or -1 to wait
     *            indefinitely.
     * @param exitContext
     *            Not used.
     * @return Returns true when every element in waitHandles has received a
     *         signal; otherwise false.
     */
    public static boolean waitAllCore(WaitHandle[] waitHandles, int millisecondsTimeout, boolean exitContext) {
        if (waitHandles == null) {
            throw new ArgumentNullException("waitHandles");
        }
        // Every element is checked before any latch is replaced. A null entry therefore leaves all
        // handles unchanged.
        for (int i = 0; i < waitHandles.length; ++i) {
            if (waitHandles[i] == null) {
                throw new ArgumentNullException("waitHandle");
            }
        }
        // For an int, the upper bound always holds. Only values below -1 reach the exception at
        // the end.
        if (((-1L) <= millisecondsTimeout) && (2147483647L >= millisecondsTimeout)) {
            // The shared latch starts at the number of handles. Handles that are already set count
            // it down here, and the others count it down when set() is called. Example: with 3
            // handles of which 1 is already set, it starts at 3 and drops to 2 here. Two more
            // set() calls bring it to 0. An empty array gives a latch of 0, so the wait returns
            // true at once.
            CountDownLatch latch = new CountDownLatch(waitHandles.length);
            for (int i = 0; i < waitHandles.length; ++i) {
                // A handle that is not signaled has not been set yet, so it is only attached
                // to the shared latch.
                synchronized (waitHandles[i].stateLock) {
                    if (!waitHandles[i].signaled) {
                        waitHandles[i].setLatch(latch);
                        continue;
                    }
                    latch.countDown();
                    waitHandles[i].setLatch(latch);
                }
            }
            try {
                // -1 waits without limit. 0 waits one nanosecond, which is effectively a poll.
                // Other values wait that many milliseconds.
                if (millisecondsTimeout == -1) {
                    latch.await();
                }
                else if (millisecondsTimeout == 0) {
                    latch.await(1, TimeUnit.NANOSECONDS);
                }
                else {
                    latch.await(millisecondsTimeout, TimeUnit.MILLISECONDS);
                }
            }
            catch (InterruptedException e) {
                // await clears the thread's interrupt status before throwing. Only the message is
                // carried into ImageOutputException.
                throw new ImageOutputException(e.getMessage());
            }
            // On timeout, the handles stay attached to the shared latch and keep their signal.
            boolean ok = latch.getCount() == 0;
            if (ok) {
                for (int i = 0; i < waitHandles.length; ++i) {
                    // resetSignal clears only handles whose waitCount is 0. Each cleared handle
                    // also gets a fresh latch of its own.
                    waitHandles[i].resetSignal();
                }
            }
            return ok;
        }
        throw new ArgumentOutOfRangeException("timeout",
                "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
    }

    /**
     * Waits for any of the elements in the specified array to receive a signal.
     * 
     * @param waitHandles
     *            An array of type WaitHandle containing the objects for which
     *            the current instance will wait.
     * @return The array index of the first signaled element in waitHandles.
     */
    @ReliabilityContract(consistency = 3, cer = 1)
    public static int waitAny(WaitHandle[] waitHandles) {
        return waitAnyCore(waitHandles, -1, true);
    }

    /**
     * Waits for any of the elements in the specified array to receive a signal.
     * 
     * @param waitHandles
     *            An array of type WaitHandle containing the objects for which
     *            the current instance will wait.
     * @param millisecondsTimeout
     *            The number of milliseconds to wait, or -1 to wait
     *            indefinitely.
     * @return The array index of the first signaled element in waitHandles,
     *         or WAIT_TIMEOUT if none was signaled in time.
     */
    @ReliabilityContract(consistency = 3, cer = 1)
    public static int waitAny(WaitHandle[] waitHandles, int millisecondsTimeout) {
        return waitAnyCore(waitHandles, millisecondsTimeout, true);
    }

    /**
     * Waits for any of the elements in the specified array to receive a signal.
     * 
     * @param waitHandles
     *            An array of type WaitHandle containing the objects for which
     *            the current instance will wait.
     * @param timeout
     *            The time to wait, or -1 milliseconds to wait indefinitely.
     * @return The array index of the first signaled element in waitHandles,
     *         or WAIT_TIMEOUT if none was signaled in time.
     */
    @ReliabilityContract(consistency = 3, cer = 1)
    public static int waitAny(WaitHandle[] waitHandles, Duration timeout) {
        return waitAny(waitHandles, timeout, true);
    }

    /**
     * Waits for any of the elements in the specified array to receive a signal.
     * 
     * @param waitHandles
     *            An array of type WaitHandle containing the objects for which
     *            the current instance will wait.
     * @param timeout
     *            The time to wait, or -1 milliseconds to wait indefinitely.
     * @param exitContext
     *            Not used.
     * @return The array index of the first signaled element in waitHandles,
     *         or WAIT_TIMEOUT if none was signaled in time.
     */
    @ReliabilityContract(consistency = 3, cer = 1)
    public static int waitAny(WaitHandle[] waitHandles, Duration timeout, boolean exitContext) {
        long timeout_millis = (long) timeout.getTotalMilliseconds();
        // Unlike waitAll and waitOne, this overload checks the range only after narrowing to int,
        // inside waitAnyCore.
        return waitAnyCore(waitHandles, (int) timeout_millis, exitContext);
    }

    /**
     * Waits for any of the elements in the specified array to receive a signal.
     * 
     * @param waitHandles
     *            An array of type WaitHandle containing the objects for which
     *            the current instance will wait.
     * @param millisecondsTimeout
     *            The number of milliseconds to wait, or -1 to wait
     *            indefinitely.
     * @param exitContext
     *            Not used.
     * @return The array index of the first signaled element in waitHandles,
     *         or WAIT_TIMEOUT if none was signaled in time.
     */
    @ReliabilityContract(consistency = 3, cer = 1)
    public static int waitAnyCore(WaitHandle[] waitHandles, int millisecondsTimeout, boolean exitContext) {
        if (waitHandles == null) {
            throw new ArgumentNullException("waitHandles");
        }
        for (int i = 0; i < waitHandles.length; ++i) {
            if (waitHandles[i] == null) {
                throw new ArgumentNullException("waitHandle");
            }
        }
        if (((-1L) <= millisecondsTimeout) && (2147483647L >= millisecondsTimeout)) {
            // The shared latch starts at 1, so the first set() on any attached handle ends the
            // wait.
            CountDownLatch latch = new CountDownLatch(1);
            for (int i = 0; i < waitHandles.length; ++i) {
                // A handle that was set before the call is returned at once. Handles before it
                // have already been attached to the new latch.
                synchronized (waitHandles[i].stateLock) {
                    if (waitHandles[i].signaled) {
                        waitHandles[i].resetSignal();
                        return i;
                    }
                    waitHandles[i].setLatch(latch);
                }
            }
            try {
                if (millisecondsTimeout == -1) {
                    latch.await();
                }
                else if (millisecondsTimeout == 0) {
                    // As in waitAllCore, 0 becomes a one-nanosecond poll.
                    latch.await(1, TimeUnit.NANOSECONDS);
                }
                else {
                    latch.await(millisecondsTimeout, TimeUnit.MILLISECONDS);
                }
            }
            catch (InterruptedException e) {
                throw new ImageOutputException(e.getMessage());
            }
            // The scan runs in array order under each handle's lock. When several handles are
            // signaled, the lowest index is returned and only that handle is reset.
            for (int i = 0; i < waitHandles.length; ++i) {
                synchronized (waitHandles[i].stateLock) {
                    if (waitHandles[i].signaled) {
                        waitHandles[i].resetSignal();
                        return i;
                    }
                    continue;
                }
            }
            return WAIT_TIMEOUT;
        }
        throw new ArgumentOutOfRangeException("timeout",
                "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
    }

    /**
     * Blocks the current thread until the current instance receives a signal.
     * 
     * @return true once the current instance receives a signal.
     */
    public boolean waitOne() {
        return waitOneCore(-1, false);
    }

    /**
     * Blocks the current thread until the current instance receives a signal,
     * using a 32-bit signed integer to specify the time interval in
     * milliseconds.
     * 
     * @param millisecondsTimeout
     *            The number of milliseconds to wait, or -1 to wait
     *            indefinitely.
     * @return true if the current instance receives a signal; otherwise, false.
     */
    public boolean waitOne(int millisecondsTimeout) {
        return waitOneCore(millisecondsTimeout, false);
    }

    /**
     * Blocks the current thread until the current instance receives a signal,
     * using a Duration.
     * 
     * @param timeout
     *            A Duration that represents the time to wait, or -1
     *            milliseconds to wait indefinitely.
     * @return true if the current instance receives a signal; otherwise, false.
     */
    public boolean waitOne(Duration timeout) {
        return waitOne(timeout, false);
    }

    /**
     * Blocks the current thread until the current instance receives a signal,
     * using a Duration.
     * 
     * @param timeout
     *            A Duration that represents the time to wait, or -1
     *            milliseconds to wait indefinitely.
     * @param exitContext
     *            Not used.
     * @return true if the current instance receives a signal; otherwise, false.
     */
    public boolean waitOne(Duration timeout, boolean exitContext) {
        long timeout_millis = (long) timeout.getTotalMilliseconds();
        if (((-1L) > timeout_millis) || ((2147483647L) < timeout_millis)) {
            throw new ArgumentOutOfRangeException("timeout",
                    "Number must be either non-negative and less than or equal to Int32.MaxValue or -1.");
        }
        return waitOneCore((int) timeout_millis, exitContext);
    }

    /**
     * Blocks the current thread until the current instance receives a signal,
     * using a 32-bit signed integer to specify the time interval in
     * milliseconds.
     * 
     * @param millisecondsTimeout
     *            The number of milliseconds to wait, or -1 to wait
     *            indefinitely.
     * @param exitContext
     *            Not used.
     * @return true if the current instance receives a signal; otherwise, false.
     */
    public boolean waitOneCore(int millisecondsTimeout, boolean exitContext) {
        // Any value of -1 or above is accepted. -1 means wait without limit.
        if (millisecondsTimeout < -1) {
            throw new ArgumentOutOfRangeException("timeout");
        }
        // set() takes this same lock before calling notifyAll. A signal therefore cannot arrive
        // between the test of signaled and the call to wait.
        synchronized (stateLock) {
            if (!signaled) {
                try {
                    if (millisecondsTimeout == -1) {
                        while (!signaled) {
                            stateLock.wait();
                        }
                        resetSignal();
                        return true;
                    }
                    else {
                        // A value of 0 becomes 1 ms, because Object.wait(0) would wait without
                        // limit.
                        stateLock.wait((millisecondsTimeout == 0) ? 1 : millisecondsTimeout);
                        // signaled is read before resetSignal clears it, so a set() during the
                        // wait is reported as true.
                        boolean ret = signaled;
                        resetSignal();
                        return ret;
                    }
                }
                catch (InterruptedException e) {
                    throw new ThreadInterruptedException(e.getMessage());
                }
            }
            else {
                resetSignal();
                return true;
            }
        }
    }

    /**
     * The signal is cleared only in the mode where waitCount is 0. stateLock is reentrant, so
     * callers that already hold it can call this. The new latch also detaches the handle from any
     * latch shared by waitAll or waitAny.
     */
    private void resetSignal() {
        synchronized (stateLock) {
            if ((waitCount == 0) && (signaled)) {
                signaled = false;
                setLatch(new CountDownLatch(1));
            }
        }
    }
}
