package com.aspose.slides.ms.async.tasks;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.LockCollection;
import com.aspose.slides.ms.convert.StreamContext;

/**
 * Runs invoke through AsyncDispatcher with the target and action captured at call time. Pass the
 * AsyncResult returned by scheduleInvoke to schedule, which hands it to AsyncDispatcher.endInvoke.
 */
public abstract class PostableAction extends LockCollection
{
	public abstract void invoke(Object target, ActionArgs action);

	public final AsyncResult scheduleInvoke(final Object target, final ActionArgs action, StreamContext context, Object state)
	{
		return com.aspose.slides.ms.core.System.async.AsyncDispatcher.beginInvoke(new com.aspose.slides.ms.core.System.async.AsyncCall(this, context, state)
		{
			@Override
			public void execute()
			{
				PostableAction.this.invoke(target, action);
			}
		});
	}

	public final void schedule(AsyncResult task)
	{
		com.aspose.slides.ms.core.System.async.AsyncDispatcher.endInvoke(this, task);
	}
}
