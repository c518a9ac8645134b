/*
 * Exposes a map element's area collection for reading and its name as a string that can be read
 * and written. resolveHandler unwraps the map element and chooses a case by the accessor name's
 * index. It returns either a wrapped value or undefined after a write.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.html.elements.NamedItemCollection2;
import com.aspose.p7cce53cf.html.HtmlElement;

public class MapElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private static final ParameterType elementType = TypeConverter.typeOf(com.aspose.html.elements.MapElement.class);
	// Indices match the cases in resolveHandler.
	private static final StringSwitchMap accessorNames = new StringSwitchMap("get_areas",            "get_name",            "set_name");
	@Override
	public void  registerProperties() {
		defineProperty("areas", 1);
		defineProperty("name", 3);
	}
	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value instance, com.aspose.javascript.Value[] args)
	{
		com.aspose.html.elements.MapElement element = (com.aspose.html.elements.MapElement)instance.unwrap();
		switch (accessorNames.indexOf(name))
		{
			case 0:
				// The areas collection is wrapped under the NamedItemCollection2 type, so script
				// receives an object rather than a string or number.
				return wrapObject(element.getAreas(), TypeConverter.typeOf(NamedItemCollection2.class));
			case 1:
				return wrapString(element.getName());
			case 2:
				// Only args[0] is used, and it is converted with toString.
				element.setName(args[0].toString());
				return undefinedValue();
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
	}
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
