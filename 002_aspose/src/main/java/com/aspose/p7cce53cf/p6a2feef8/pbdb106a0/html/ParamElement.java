/*
 * Connects a param element's type and value to script as properties that can be read and written.
 * resolveHandler unwraps the element and matches the accessor name against accessorNames. It
 * either returns the wrapped getter result or applies the setter to args[0] and returns undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class ParamElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private static final ParameterType elementType = TypeConverter.typeOf(com.aspose.html.elements.ParamElement.class);
	// Indices match the cases in resolveHandler.
	private static final StringSwitchMap accessorNames = new StringSwitchMap("get_type",            "set_type",            "get_value",            "set_value");
	@Override
	public void  registerProperties() {
		defineProperty("type", 3);
		defineProperty("value", 3);
	}
	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value instance, com.aspose.javascript.Value[] args)
	{
		// The cast throws ClassCastException if the wrapped object is not a param element.
		com.aspose.html.elements.ParamElement element = (com.aspose.html.elements.ParamElement)instance.unwrap();
		switch (accessorNames.indexOf(name))
		{
			case 0:
				return wrapString(element.getType());
			case 1:
				element.setType(args[0].toString());
				break;
			case 2:
				return wrapNumber(element.getValue());
			case 3:
				// "value" is numeric in both directions: toInteger on write and wrapNumber on read.
				// "type" is a string.
				element.setValue(args[0].toInteger());
				break;
			// An unknown accessor name raises a ScriptException instead of returning undefined.
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		// Reached only after one of the two setters; both getters return inside the switch.
		return undefinedValue();
	}
	@Override
	protected ParameterType getDefaultType()
	{
		return TypeConverter.typeOf(HtmlElement.class);
	}
}
