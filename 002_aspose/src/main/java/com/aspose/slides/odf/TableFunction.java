package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/** 
 Represents a callback that returns a value, typically used to compute or retrieve data.
 
*/
public abstract class TableFunction extends MulticastDelegate
{
	/** 
	 Executes the callback logic and returns the computed table properties.
	 
	 @return The computed table properties.
	*/
	public abstract TableProperties compute();

	/**
	 * Runs compute through AsyncInvoker. The work item keeps the returned TableProperties with
	 * pushResult instead of returning it.
	 */
	public final AsyncResult startAsync(StreamContext __state, Object __owner)
	{
		return AsyncInvoker.beginInvoke(new AsyncCall(this, __state, __owner)
		{
			@Override
			public void invoke()
			{
				TableFunction.this.pushResult(TableFunction.this.compute());
			}
		});
	}

	public final TableProperties waitFor(AsyncResult __asyncRes)
	{
		AsyncInvoker.endInvoke(this, __asyncRes);
		// Reads what the work item pushed. This is valid only after endInvoke has returned for the
		// same result.
		return (TableProperties)peekResult();
	}
}
