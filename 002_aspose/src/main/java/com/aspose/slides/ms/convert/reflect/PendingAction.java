package com.aspose.slides.ms.convert.reflect;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.LockCollection;
import com.aspose.slides.ms.convert.StreamContext;

/**
 * The target and args are captured when scheduleInvoke is called, and invoke runs later in the
 * AsyncCall's execute. schedule passes the resulting AsyncResult to AsyncDispatcher.endInvoke.
 */
public abstract class PendingAction extends LockCollection
{
    public abstract void invoke(Object target, BitState args);
    
    public final AsyncResult scheduleInvoke(final Object target, final BitState args, StreamContext streamContext, Object state)
    {
        return com.aspose.slides.ms.core.System.async.AsyncDispatcher.beginInvoke(new com.aspose.slides.ms.core.System.async.AsyncCall(this, streamContext, state) {
            @Override
            public void execute()
            {
                PendingAction.this.invoke(target, args);
            }
        });
    }
    
    public final void schedule(AsyncResult task)
    {
        com.aspose.slides.ms.core.System.async.AsyncDispatcher.endInvoke(this, task);
    }
}
