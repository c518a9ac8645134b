package com.aspose.slides.ms.core.System.convert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Starts and ends the asynchronous calls of delegates, as BeginInvoke and EndInvoke do in .NET:
 * beginInvoke runs the call and completes its handle, endInvoke waits for the handle and rethrows
 * what the call threw. A delegate's return value is read from the delegate after endInvoke.
 */
public class AsyncInvoker {
    protected AsyncInvoker() {
    }

    /**
     * Runs the call, completes its handle and invokes its completion callback, then returns the
     * handle.
     */
    public static AsyncResult beginInvoke(AsyncCall call) {
        if (call == null) {
            throw new ArgumentNullException("call");
        }
        call.runCall();
        return call;
    }

    /**
     * Waits until the call behind the handle has finished. The handle must come from beginInvoke
     * on the same delegate; an exception thrown by the call is rethrown here.
     */
    public static void endInvoke(MulticastDelegate target, AsyncResult result) {
        if (result == null) {
            throw new ArgumentNullException("result");
        }
        if (!(result instanceof AsyncCall) || ((AsyncCall) result).getDelegate() != target) {
            throw new ArgumentException(
                    "The IAsyncResult object provided does not match this delegate.");
        }
        ((AsyncCall) result).awaitEnd();
    }
}
