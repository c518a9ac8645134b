/*
 * Obtains a LayoutHandler by asking the node processor to create a context of that interface type,
 * then casting the result.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.xslfo.events.FoNodeProcessor;
import com.aspose.slides.ms.lang.Operators;

public class LayoutHandlerFactory
{
	private LayoutHandlerFactory()
	{
	}

	public static LayoutHandler getHandler(FoNodeProcessor nodeProcessor)
	{
		return (LayoutHandler) nodeProcessor.createContext(Operators.typeOf(LayoutHandler.class));
	}
}
