/*
 * Gives script access to a legend element: the owning form can only be read, and accessKey and
 * align are strings that can be read and written. Each call unwraps the legend element and
 * dispatches on the accessor name's position in accessorNames.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.p7cce53cf.html.HtmlElement;

public class LegendElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private static final ParameterType elementType = TypeConverter.typeOf(com.aspose.html.elements.LegendElement.class);
	// Indices match the cases in resolveHandler.
	private static final StringSwitchMap accessorNames = new StringSwitchMap("get_form",            "get_accessKey",            "set_accessKey",            "get_align",            "set_align");
	@Override
	public void  registerProperties() {
		defineProperty("form", 1);
		defineProperty("accessKey", 3);
		defineProperty("align", 3);
	}
	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value instance, com.aspose.javascript.Value[] args)
	{
		// The cast throws ClassCastException if the wrapped object is not a legend element.
		com.aspose.html.elements.LegendElement element = (com.aspose.html.elements.LegendElement)instance.unwrap();
		switch (accessorNames.indexOf(name))
		{
			case 0:
				return wrapObject(element.getForm(), TypeConverter.typeOf(HtmlFormElement.class));
			case 1:
				return wrapString(element.getAccesskey());
			case 2:
				element.setAccesskey(args[0].toString());
				break;
			case 3:
				return wrapString(element.getAlign());
			case 4:
				// Setters read only args[0]. A call with no arguments throws
				// ArrayIndexOutOfBoundsException before the element changes.
				element.setAlign(args[0].toString());
				break;
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		// Only the two setter cases reach this line, by breaking out of the switch.
		return undefinedValue();
	}
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
