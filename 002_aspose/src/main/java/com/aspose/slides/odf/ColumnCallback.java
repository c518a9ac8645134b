package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/** 
 Represents a callback method that can be invoked for column properties.
 
*/
public abstract class ColumnCallback extends MulticastDelegate
{
	/** 
	 Invokes the callback with the specified column properties.
	 
	 @param columnProperties The column properties to pass to the callback.
	*/
	public abstract void invoke(ColumnProperties columnProperties);

	/**
	 * The properties are captured by the work item and passed to invoke when it runs. No result is
	 * stored, so waitFor returns nothing.
	 */
	public final AsyncResult startAsync(ColumnProperties columnProperties, StreamContext __state, Object __owner)
	{
		return AsyncInvoker.beginInvoke(new AsyncCall(this, __state, __owner)
		{
			@Override
			public void invoke()
			{
				ColumnCallback.this.invoke(columnProperties);
			}
		});
	}

	/**
	 * Blocks until the invocation started by startAsync has finished, passing the same AsyncResult
	 * to endInvoke.
	 */
	public final void waitFor(AsyncResult __asyncRes)
	{
		AsyncInvoker.endInvoke(this, __asyncRes);
	}
}
