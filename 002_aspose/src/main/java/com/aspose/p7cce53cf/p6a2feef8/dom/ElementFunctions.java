/*
 * Declares ShortTextValue as the exposed type and XmlTextNode as the default type; it registers no
 * properties and defines no handler of its own, so everything else is left to PropertyHost.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom.ShortTextValue;
import com.aspose.p7cce53cf.dom.XmlTextNode;

public class ElementFunctions extends PropertyHost {
	private static final ParameterType resultType = TypeConverter.fromClass(ShortTextValue.class);

	@Override
	public void registerProperties() {
	}

	@Override
	public ParameterType getTypeInfo() {
		return resultType;
	}

	@Override
	protected ParameterType getDefaultType() {
		return TypeConverter.fromClass(XmlTextNode.class);
	}
}
