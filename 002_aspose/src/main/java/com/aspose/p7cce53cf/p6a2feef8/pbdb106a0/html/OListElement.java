/*
 * Exposes an ordered list's compact flag, start number and type string to script for both reading
 * and writing. resolveHandler unwraps the list element and dispatches on the accessor name's
 * index. It returns wrapped values from getters and undefined after setters.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class OListElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private static final ParameterType elementType = TypeConverter.typeOf(com.aspose.html.elements.OListElement.class);
	// Indices match the cases in resolveHandler.
	private static final StringSwitchMap accessorNames = new StringSwitchMap("get_compact",            "set_compact",            "get_start",            "set_start",            "get_type",            "set_type");
	@Override
	public void  registerProperties() {
		defineProperty("compact", 3);
		defineProperty("start", 3);
		defineProperty("type", 3);
	}
	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value instance, com.aspose.javascript.Value[] args)
	{
		com.aspose.html.elements.OListElement element = (com.aspose.html.elements.OListElement)instance.unwrap();
		switch (accessorNames.indexOf(name))
		{
			case 0:
				return wrapBoolean(element.isCompact());
			case 1:
				// compact is the only boolean; start is numeric and type is a string.
				element.setCompact(args[0].toBoolean());
				break;
			case 2:
				return wrapNumber(element.getStart());
			case 3:
				// The (int) cast truncates a fractional number toward zero, so 2.9 gives start 2
				// and -1.5 gives -1. No range check is applied.
				element.setStart((int)args[0].toNumber());
				break;
			case 4:
				return wrapString(element.getType());
			case 5:
				element.setType(args[0].toString());
				break;
			// Names outside accessorNames end here with an unknown function error.
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		return undefinedValue();
	}
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
