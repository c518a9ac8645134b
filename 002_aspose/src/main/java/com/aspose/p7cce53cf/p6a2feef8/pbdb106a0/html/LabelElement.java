/*
 * Lets script code read a label element's form and read or write its accessKey and htmlFor values.
 * Names from the accessor table select a switch case. Getters return at once, while setters break
 * out and reach the shared undefined return after the switch.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.p7cce53cf.html.HtmlElement;

public class LabelElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private static final ParameterType elementType = TypeConverter.typeOf(com.aspose.html.elements.LabelElement.class);
	// Indices match the cases in resolveHandler.
	private static final StringSwitchMap accessorNames = new StringSwitchMap("get_form",            "get_accessKey",            "set_accessKey",            "get_htmlFor",            "set_htmlFor");
	@Override
	public void  registerProperties() {
		// form is registered with 1 and has only a get_ entry in accessorNames. The other two
		// properties use 3 and have both get_ and set_ entries.
		defineProperty("form", 1);
		defineProperty("accessKey", 3);
		defineProperty("htmlFor", 3);
	}
	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value instance, com.aspose.javascript.Value[] args)
	{
		com.aspose.html.elements.LabelElement element = (com.aspose.html.elements.LabelElement)instance.unwrap();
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
				return wrapString(element.getHtmlfor());
			case 4:
				element.setHtmlfor(args[0].toString());
				break;
			// Any name not in accessorNames ends here, including set_form, which the table does
			// not list.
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
