/*
 * Bridges an isindex element's form and prompt to script: form can only be read, while prompt can
 * be read and written. resolveHandler unwraps the element and picks a case from the accessor
 * name's index. It then either wraps the result or writes args[0] through the setter.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.p7cce53cf.html.HtmlElement;

public class IsIndexElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private static final ParameterType elementType = TypeConverter.typeOf(com.aspose.html.elements.IsIndexElement.class);
	// Indices match the cases in resolveHandler.
	private static final StringSwitchMap accessorNames = new StringSwitchMap("get_form",            "get_prompt",            "set_prompt");
	@Override
	public void  registerProperties() {
		defineProperty("form", 1);
		defineProperty("prompt", 3);
	}
	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value instance, com.aspose.javascript.Value[] args)
	{
		com.aspose.html.elements.IsIndexElement element = (com.aspose.html.elements.IsIndexElement)instance.unwrap();
		switch (accessorNames.indexOf(name))
		{
			case 0:
				// The form is wrapped under the form element type, not the isindex type.
				return wrapObject(element.getForm(), TypeConverter.typeOf(HtmlFormElement.class));
			case 1:
				return wrapString(element.getPrompt());
			case 2:
				// Any script value is converted with toString before it is stored as the prompt.
				// Only args[0] is read.
				element.setPrompt(args[0].toString());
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
