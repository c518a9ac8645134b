/*
 * Binds the HyphenationElement type for script but registers no properties. Any get_ or set_ name
 * that reaches the inherited handler still resolves against the node's attributes.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.HyphenationElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class EmptyFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(HyphenationElement.class);

	@Override
	public void registerProperties()
	{
		;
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
