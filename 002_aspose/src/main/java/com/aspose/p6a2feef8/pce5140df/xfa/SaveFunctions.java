/*
 * Exposes an Items element to script with presence, ref, save, use and usehref. The inherited
 * handler strips the get_ or set_ prefix and maps each name to the node attribute of the same
 * name.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.Items;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class SaveFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(Items.class);

	@Override
	public void registerProperties()
	{
		this.defineProperty("presence", 3);
		this.defineProperty("ref", 3);
		this.defineProperty("save", 3);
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
