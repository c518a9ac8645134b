package com.aspose.slides;

import com.aspose.slides.ms.convert.AsyncHandle;
import com.aspose.slides.ms.convert.DelegateBase;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.ActionScheduler;
import com.aspose.slides.ms.core.System.convert.ScheduledCall;

/**
 * Base for work run later through ActionScheduler. Subclasses supply execute().
 */
abstract class DeferredAction extends DelegateBase
{
    public abstract void execute();

    /**
     * The returned handle is what unschedule expects, and finish receives this same instance with
     * it.
     */
    public final AsyncHandle schedule(StreamContext context, Object state)
    {
        return ActionScheduler
                .
                        start(
                                          new ScheduledCall(this, context, state)
                                          {
                                              @Override
                                              public void invoke()
                                              {
                                                  // Runs the enclosing action's execute() when the
                                                  // scheduler invokes the call.
                                                  DeferredAction.this.execute();
                                              }
                                          });
    }

    public final void unschedule(AsyncHandle handle)
    {
        ActionScheduler.finish(this, handle);
    }
}
