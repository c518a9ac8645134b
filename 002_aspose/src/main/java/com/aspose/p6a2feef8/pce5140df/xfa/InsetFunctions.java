/*
 * Exposes a Margin element to script through four inset properties plus use and usehref. The
 * inherited handler turns a name such as get_topInset into a lookup of the node attribute
 * topInset, and a set on a missing attribute does nothing.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Margin;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class InsetFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(Margin.class);

	@Override
	public void registerProperties()
	{
		this.defineProperty("bottomInset", 3);
		this.defineProperty("leftInset", 3);
		this.defineProperty("rightInset", 3);
		this.defineProperty("topInset", 3);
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
