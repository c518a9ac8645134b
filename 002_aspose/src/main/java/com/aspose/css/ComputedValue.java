/*
 * Wraps a compute method as a delegate that can run asynchronously. schedule starts the call
 * through AsyncInvoker and pushes the computed result onto the delegate. await, given the handle
 * that schedule returned, ends the call and reads that result back. schedule must come before
 * await with the same handle.
 */
package com.aspose.css;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;

public abstract class ComputedValue<T> extends MulticastDelegate {

    public abstract T compute();

    public final AsyncResult schedule(StreamContext context, Object state) {
        return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
            @Override
            public void invoke() {
                ComputedValue.this.pushResult(ComputedValue.this.compute());
            }
        });
    }

    public final T await(AsyncResult handle) {
        AsyncInvoker.endInvoke(this, handle);
        return (T) peekResult();
    }
}
