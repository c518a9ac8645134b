/*
 * Exposes the compact flag of a definition-list element to script code through the property host.
 * registerProperties declares the property. resolveHandler maps the accessor name to a call on the
 * unwrapped element, returning a wrapped boolean for a read and undefined after a write.
 * getTypeInfo reports the definition-list type, and getDefaultType reports the imported
 * HtmlElement type.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;

public class DListElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private static final ParameterType elementType = TypeConverter.typeOf(com.aspose.html.elements.DefinitionListElement.class);
	// Indices match the cases in resolveHandler.
	private static final StringSwitchMap accessorNames = new StringSwitchMap("get_compact",            "set_compact");
	@Override
	public void  registerProperties() {
		defineProperty("compact", 3);
	}
	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value instance, com.aspose.javascript.Value[] args)
	{
		com.aspose.html.elements.DefinitionListElement element = (com.aspose.html.elements.DefinitionListElement)instance.unwrap();
		switch (accessorNames.indexOf(name))
		{
			case 0:
				return wrapBoolean(element.isCompact());
			case 1:
				// Only args[0] is read. An empty args array throws ArrayIndexOutOfBoundsException
				// before the flag changes, and extra arguments are ignored.
				element.setCompact(args[0].toBoolean());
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
