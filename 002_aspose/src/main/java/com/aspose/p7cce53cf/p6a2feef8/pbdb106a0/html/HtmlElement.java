/*
 * Registers no properties and only supplies type information: the generic HTML element type from
 * getTypeInfo, and the other package's HtmlElement type from getDefaultType.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.html.elements.HtmlGenericElement;

public class HtmlElement extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private static final ParameterType elementType = TypeConverter.typeOf(HtmlGenericElement.class);
	@Override
	public void  registerProperties() {
	}
	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}
	@Override
	protected ParameterType getDefaultType()
	{
		// The name is fully qualified because the simple name HtmlElement means this class here.
		return TypeConverter.typeOf(com.aspose.p7cce53cf.html.HtmlElement.class);
	}
}
