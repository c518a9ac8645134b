package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/** 
 Represents an action that can be invoked with table properties.
 
*/
public abstract class TableAction extends MulticastDelegate
{
	/** 
	 Executes the action with the specified table properties.
	 
	 @param table The table properties to pass to the action.
	*/
	public abstract void invoke(TableProperties table);

	/**
	 * Captures the table properties for the work item, which passes them to invoke on the invoker.
	 */
	public final AsyncResult startAsync(TableProperties table, StreamContext __state, Object __owner)
	{
		return AsyncInvoker.beginInvoke(new AsyncCall(this, __state, __owner)
		{
			@Override
			public void invoke()
			{
				TableAction.this.invoke(table);
			}
		});
	}

	/**
	 * Completes the call begun by startAsync. The action has no result to return.
	 */
	public final void waitFor(AsyncResult __asyncRes)
	{
		AsyncInvoker.endInvoke(this, __asyncRes);
	}
}
