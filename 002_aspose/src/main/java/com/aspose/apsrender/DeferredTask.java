/*
 * Runs a subclass's execute(target, arg) asynchronously through AsyncInvoker. createTask wraps the
 * call in an AsyncCall and starts it, returning the AsyncResult that cancel later hands to
 * AsyncInvoker.endInvoke.
 */
package com.aspose.apsrender;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;

public abstract class DeferredTask extends MulticastDelegate
{
	/**
	 * Work that the AsyncCall built in createTask runs when it is invoked; subclasses supply it.
	 */
	public abstract void execute(Object target, IntPair arg);

	public final AsyncResult createTask(Object target, IntPair arg, StreamContext thread, Object param)
	{
		return AsyncInvoker.beginInvoke(new AsyncCall(this, thread, param)
		{
			@Override
			public void invoke()
			{
				// Qualified with DeferredTask.this, because inside the anonymous AsyncCall a bare
				// this would mean the AsyncCall.
				DeferredTask.this.execute(target, arg);
			}
		});
	}

	public final void cancel(AsyncResult task)
	{
		AsyncInvoker.endInvoke(this, task);
	}
}
