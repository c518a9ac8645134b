/*
 * Exposes a FontElement to script through thirteen attribute-backed properties. They cover
 * baseline shift, line-through, overline and underline with their periods, as well as posture,
 * size, typeface, weight, use and usehref. The inherited handler returns each attribute's string
 * value and stores the first argument's string form, so numeric-looking values such as size stay
 * text.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.FontElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class TextStyleFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(FontElement.class);

	@Override
	public void registerProperties()
	{
		this.defineProperty("baselineShift", 3);
		this.defineProperty("lineThrough", 3);
		this.defineProperty("lineThroughPeriod", 3);
		this.defineProperty("overline", 3);
		this.defineProperty("overlinePeriod", 3);
		this.defineProperty("posture", 3);
		this.defineProperty("size", 3);
		this.defineProperty("typeface", 3);
		this.defineProperty("underline", 3);
		this.defineProperty("underlinePeriod", 3);
		this.defineProperty("use", 3);
		this.defineProperty("usehref", 3);
		this.defineProperty("weight", 3);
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
