/*
 * Bridges the cite and dateTime attributes of a modification element to script as strings that can
 * be read and written. resolveHandler unwraps the element and switches on the accessor name's
 * index. Getters return wrapped strings, while setters store args[0].toString() and then return
 * undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class ModElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private static final ParameterType elementType = TypeConverter.typeOf(com.aspose.html.elements.ModElement.class);
	// Indices match the cases in resolveHandler.
	private static final StringSwitchMap accessorNames = new StringSwitchMap("get_cite",            "set_cite",            "get_dateTime",            "set_dateTime");
	@Override
	public void  registerProperties() {
		defineProperty("cite", 3);
		// The script name is dateTime, while the element methods it reaches are getDatetime and
		// setDatetime.
		defineProperty("dateTime", 3);
	}
	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value instance, com.aspose.javascript.Value[] args)
	{
		com.aspose.html.elements.ModElement element = (com.aspose.html.elements.ModElement)instance.unwrap();
		switch (accessorNames.indexOf(name))
		{
			case 0:
				return wrapString(element.getCite());
			case 1:
				element.setCite(args[0].toString());
				break;
			case 2:
				return wrapString(element.getDatetime());
			case 3:
				// dateTime is passed through as a string; nothing here parses it or checks its
				// format.
				element.setDatetime(args[0].toString());
				break;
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
