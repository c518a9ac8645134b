package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/** 
 Represents a callback that returns a value, typically used to compute or retrieve data.
 
*/
public abstract class ColumnFunction extends MulticastDelegate
{
	/** 
	 Executes the callback logic and returns the computed column properties.
	 
	 @return The computed column properties.
	*/
	public abstract ColumnProperties compute();

	/**
	 * Runs compute through AsyncInvoker. The work item stores the result with pushResult instead
	 * of returning it.
	 */
	public final AsyncResult startAsync(StreamContext __state, Object __owner)
	{
		return AsyncInvoker.beginInvoke(new AsyncCall(this, __state, __owner)
		{
			@Override
			public void invoke()
			{
				ColumnFunction.this.pushResult(ColumnFunction.this.compute());
			}
		});
	}

	public final ColumnProperties waitFor(AsyncResult __asyncRes)
	{
		AsyncInvoker.endInvoke(this, __asyncRes);
		// Reads the value pushed by the work item. This is valid only after endInvoke has returned
		// for the same result.
		return (ColumnProperties)peekResult();
	}
}
