/*
 * Abstract delegate whose invoke(target, action) can run through AsyncInvoker. scheduleInvoke
 * captures the target and action in an AsyncCall and returns the AsyncResult from beginInvoke.
 * schedule passes that AsyncResult to endInvoke.
 */
package com.aspose.slides.ms.async.tasks;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.EventArgs;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;

public abstract class PostableAction extends MulticastDelegate
{
	public abstract void invoke(Object target, EventArgs action);

	public final AsyncResult scheduleInvoke(final Object target, final EventArgs action, StreamContext context, Object state)
	{
		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
		{
			@Override
			public void invoke()
			{
				PostableAction.this.invoke(target, action);
			}
		});
	}

	public final void schedule(AsyncResult task)
	{
		AsyncInvoker.endInvoke(this, task);
	}
}
