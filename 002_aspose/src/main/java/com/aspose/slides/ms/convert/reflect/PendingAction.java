/*
 * Abstract delegate taking a target and EventArgs. scheduleInvoke wraps the call, with both
 * captured, in an AsyncCall and starts it through AsyncInvoker.beginInvoke, returning the
 * AsyncResult.
 */
package com.aspose.slides.ms.convert.reflect;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.EventArgs;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;

public abstract class PendingAction extends MulticastDelegate
{
    public abstract void invoke(Object target, EventArgs args);
    
    public final AsyncResult scheduleInvoke(final Object target, final EventArgs args, StreamContext streamContext, Object state)
    {
        return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
            @Override
            public void invoke()
            {
                PendingAction.this.invoke(target, args);
            }
        });
    }
    
    /**
     * Takes the AsyncResult returned by scheduleInvoke and finishes that call through
     * AsyncInvoker.endInvoke; it does not start a new one.
     */
    public final void schedule(AsyncResult task)
    {
        AsyncInvoker.endInvoke(this, task);
    }
}
