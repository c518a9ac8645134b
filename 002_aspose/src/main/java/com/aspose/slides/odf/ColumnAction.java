package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/** 
 Represents an action that can be invoked with column properties.
 
*/
public abstract class ColumnAction extends MulticastDelegate
{
	/** 
	 Executes the action with the specified column properties.
	 
	 @param columnProperties The column properties to pass to the action.
	*/
	public abstract void invoke(ColumnProperties columnProperties);

	/**
	 * Captures the properties for the work item, which hands them to invoke on the invoker. The
	 * action produces no result.
	 */
	public final AsyncResult startAsync(ColumnProperties columnProperties, StreamContext __state, Object __owner)
	{
		return AsyncInvoker.beginInvoke(new AsyncCall(this, __state, __owner)
		{
			@Override
			public void invoke()
			{
				ColumnAction.this.invoke(columnProperties);
			}
		});
	}

	/**
	 * Completes the call begun by startAsync. Pass the AsyncResult that startAsync returned.
	 */
	public final void waitFor(AsyncResult __asyncRes)
	{
		AsyncInvoker.endInvoke(this, __asyncRes);
	}
}
