/*
 * Exposes a Message element to script with just use and usehref. The inherited handler reads and
 * writes both as strings and skips silently when the node has no such attribute.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Message;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class SimpleLinkFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(Message.class);

	@Override
	public void registerProperties()
	{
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
