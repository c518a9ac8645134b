/*
 * Exposes a Keep element to script through intact, next, previous, use and usehref. The inherited
 * handler reads each one as the string value of the like-named node attribute, writes args[0] as a
 * string, and returns undefined for absent attributes.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Keep;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class PageLinkFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(Keep.class);

	@Override
	public void registerProperties()
	{
		this.defineProperty("intact", 3);
		this.defineProperty("next", 3);
		this.defineProperty("previous", 3);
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
