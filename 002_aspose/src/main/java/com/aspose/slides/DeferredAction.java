/*
 * Lets a subclass's execute() run through AsyncInvoker. schedule wraps the action in an AsyncCall
 * and returns the AsyncResult handle. That handle is later passed to unschedule, which hands it to
 * AsyncInvoker.endInvoke together with this delegate.
 */
package com.aspose.slides;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;

abstract class DeferredAction extends MulticastDelegate
{
    public abstract void execute();

    /**
     * context and state go only to the AsyncCall; execute() itself receives neither.
     */
    public final AsyncResult schedule(StreamContext context, Object state)
    {
        return AsyncInvoker.beginInvoke(
                                          new AsyncCall(this, context, state)
                                          {
                                              @Override
                                              public void invoke()
                                              {
                                                  // The qualified this reaches the outer action, not
                                                  // the anonymous AsyncCall.
                                                  DeferredAction.this.execute();
                                              }
                                          });
    }

    public final void unschedule(AsyncResult handle)
    {
        AsyncInvoker.endInvoke(this, handle);
    }
}
