/*
 * Declares an event handler that takes an element, or an element with two integers, plus a
 * context.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.engine.context.Context;
import com.aspose.xslfo.events.BaseHandler;

public interface LayoutHandler extends BaseHandler
{

	void handleElement(Object obj, Context context);

	void handleRange(Object obj1, int obj2, int obj3, Context context);
}
