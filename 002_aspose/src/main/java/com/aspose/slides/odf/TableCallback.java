package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/** 
 Represents a callback method that can be invoked for table properties.
 
*/
public abstract class TableCallback extends MulticastDelegate
{
	/** 
	 Invokes the callback with the specified table properties.
	 
	 @param table The table properties to pass to the callback.
	*/
	public abstract void invoke(TableProperties table);

	/**
	 * The table properties are captured and handed to invoke when the work item runs. Nothing is
	 * pushed as a result.
	 */
	public final AsyncResult startAsync(TableProperties table, StreamContext __state, Object __owner)
	{
		return AsyncInvoker.beginInvoke(new AsyncCall(this, __state, __owner)
		{
			@Override
			public void invoke()
			{
				TableCallback.this.invoke(table);
			}
		});
	}

	/**
	 * Blocks until the invocation from startAsync finishes. Use the AsyncResult that startAsync
	 * returned.
	 */
	public final void waitFor(AsyncResult __asyncRes)
	{
		AsyncInvoker.endInvoke(this, __asyncRes);
	}
}
