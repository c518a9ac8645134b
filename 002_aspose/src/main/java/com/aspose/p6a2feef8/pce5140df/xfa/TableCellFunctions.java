/*
 * Exposes an Area2 element to script with colSpan, relevant, use, usehref, x and y. All six are
 * string attributes served by the inherited handler, so colSpan and the coordinates come back as
 * text, not numbers.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Area2;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class TableCellFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(Area2.class);

	@Override
	public void registerProperties()
	{
		this.defineProperty("colSpan", 3);
		this.defineProperty("relevant", 3);
		this.defineProperty("use", 3);
		this.defineProperty("usehref", 3);
		this.defineProperty("x", 3);
		this.defineProperty("y", 3);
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
