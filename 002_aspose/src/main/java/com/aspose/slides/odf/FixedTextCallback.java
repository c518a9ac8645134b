package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/** 
 Represents a callback method that can be invoked for fixed text properties.
 
*/
public abstract class FixedTextCallback extends MulticastDelegate
{
	/** 
	 Invokes the callback with the specified fixed text properties.
	 
	 @param text The fixed text properties to pass to the callback.
	*/
	public abstract void invoke(FixedTextProperties text);

	/**
	 * The text properties are captured and passed to invoke when the work item runs. No result is
	 * stored.
	 */
	public final AsyncResult startAsync(FixedTextProperties text, StreamContext __state, Object __owner)
	{
		return AsyncInvoker.beginInvoke(new AsyncCall(this, __state, __owner)
		{
			@Override
			public void invoke()
			{
				FixedTextCallback.this.invoke(text);
			}
		});
	}

	/**
	 * Blocks until the invocation started by startAsync has finished. Pass the AsyncResult that
	 * startAsync returned.
	 */
	public final void waitFor(AsyncResult __asyncRes)
	{
		AsyncInvoker.endInvoke(this, __asyncRes);
	}
}
