package com.aspose.slides.ms.async.tasks;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.LockCollection;
import com.aspose.slides.ms.convert.StreamContext;

/**
 * Works like PostableAction but takes a BitState argument. schedule takes the AsyncResult from
 * scheduleInvoke and passes it to AsyncDispatcher.endInvoke.
 */
public abstract class TaskAction extends LockCollection
{
	public abstract void invoke(Object target, BitState action);

	public final AsyncResult scheduleInvoke(final Object target, final BitState action, StreamContext context, Object state)
	{
		return com.aspose.slides.ms.core.System.async.AsyncDispatcher.beginInvoke(new com.aspose.slides.ms.core.System.async.AsyncCall(this, context, state)
		{
			@Override
			public void execute()
			{
				TaskAction.this.invoke(target, action);
			}
		});
	}

	public final void schedule(AsyncResult task)
	{
		com.aspose.slides.ms.core.System.async.AsyncDispatcher.endInvoke(this, task);
	}
}
