/*
 * Exposes a Medium element to script through seven attribute-backed properties, such as
 * imagingBBox, orientation and stock. The inherited handler looks up the attribute named after the
 * get_ or set_ prefix and returns undefined if the node lacks it.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Medium;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class ImageFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(Medium.class);

	@Override
	public void registerProperties()
	{
		this.defineProperty("imagingBBox", 3);
		this.defineProperty("long", 3);
		this.defineProperty("orientation", 3);
		this.defineProperty("short", 3);
		this.defineProperty("stock", 3);
		this.defineProperty("use", 3);
		this.defineProperty("usehref", 3);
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
