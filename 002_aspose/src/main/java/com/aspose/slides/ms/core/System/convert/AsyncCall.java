package com.aspose.slides.ms.core.System.convert;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;

import java.util.concurrent.CountDownLatch;

/**
 * One asynchronous call of a delegate: subclasses put the delegate's work in invoke. The object
 * is also the call's handle; AsyncInvoker.beginInvoke runs it and completes it, and
 * AsyncInvoker.endInvoke waits for it.
 */
public abstract class AsyncCall implements AsyncResult {
    private final MulticastDelegate target;
    private final StreamContext callback;
    private final Object state;
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile boolean completed;
    private volatile boolean completedSynchronously;
    private volatile boolean started;
    private volatile boolean ended;
    private RuntimeException exception;

    /**
     * @param target   the delegate whose work this call runs
     * @param callback invoked with this handle when the call has finished; may be null
     * @param state    the caller's state object, returned by getAsyncState
     */
    protected AsyncCall(MulticastDelegate target, StreamContext callback, Object state) {
        this.target = target;
        this.callback = callback;
        this.state = state;
    }

    /**
     * The work of the call.
     */
    public abstract void invoke();

    /**
     * The delegate this call belongs to.
     */
    public MulticastDelegate getDelegate() {
        return target;
    }

    public StreamContext getCallback() {
        return callback;
    }

    @Override
    public Object getAsyncState() {
        return state;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public boolean isCompletedSynchronously() {
        return completedSynchronously;
    }

    /**
     * Runs the work once on the current thread, records an exception it throws, marks the call
     * complete, releases waiters and then invokes the completion callback.
     */
    final void runCall() {
        synchronized (this) {
            if (started) {
                throw new InvalidOperationException("The asynchronous call has already been started.");
            }
            started = true;
        }
        try {
            invoke();
        } catch (RuntimeException e) {
            exception = e;
        } finally {
            completedSynchronously = true;
            completed = true;
            done.countDown();
        }
        if (callback != null) {
            callback.invoke(this);
        }
    }

    /**
     * Blocks until the call has finished, then rethrows the exception the work threw, if any. A
     * handle can be ended only once.
     */
    final void awaitEnd() {
        boolean interrupted = false;
        while (true) {
            try {
                done.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            if (ended) {
                throw new InvalidOperationException("EndInvoke can only be called once for each asynchronous operation.");
            }
            ended = true;
        }
        if (exception != null) {
            throw exception;
        }
    }
}
