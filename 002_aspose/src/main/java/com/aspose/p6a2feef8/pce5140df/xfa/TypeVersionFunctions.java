/*
 * Exposes a HandlerElement to script with type, use, usehref and version, each backed by the
 * like-named node attribute through the inherited handler. A write to an attribute the node lacks
 * is ignored and does not create it.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.HandlerElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class TypeVersionFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(HandlerElement.class);

	@Override
	public void registerProperties()
	{
		this.defineProperty("type", 3);
		this.defineProperty("use", 3);
		this.defineProperty("usehref", 3);
		this.defineProperty("version", 3);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}

	@Override
	protected ParameterType getDefaultType()
	{
		return ElementTypes.elementType;
	}

}
