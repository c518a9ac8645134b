package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/** 
 Represents an action that can be invoked with fixed text properties.
 
*/
public abstract class FixedTextAction extends MulticastDelegate
{
	/** 
	 Executes the action with the specified fixed text properties.
	 
	 @param text The fixed text properties to pass to the action.
	*/
	public abstract void invoke(FixedTextProperties text);

	/**
	 * Captures the text properties for the work item, which hands them to invoke on the invoker.
	 */
	public final AsyncResult startAsync(FixedTextProperties text, StreamContext __state, Object __owner)
	{
		return AsyncInvoker.beginInvoke(new AsyncCall(this, __state, __owner)
		{
			@Override
			public void invoke()
			{
				FixedTextAction.this.invoke(text);
			}
		});
	}

	/**
	 * Completes the call begun by startAsync. The action returns nothing, so there is no result to
	 * read.
	 */
	public final void waitFor(AsyncResult __asyncRes)
	{
		AsyncInvoker.endInvoke(this, __asyncRes);
	}
}
