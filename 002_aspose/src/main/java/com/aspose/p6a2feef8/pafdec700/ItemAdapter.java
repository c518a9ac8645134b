/*
 * Non-instantiable helper that asks a processor node for an AdapterContext and casts the result.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.xslfo.events.FoNodeProcessor;
import com.aspose.slides.ms.lang.TypeConverter;

public class ItemAdapter {

	private ItemAdapter() {
	}

	public static AdapterContext adapt(FoNodeProcessor node) {
		return (AdapterContext) node.createContext(TypeConverter.typeOf(AdapterContext.class));
	}
}
