/*
 * Exposes an ImageEdit element to script through data, use and usehref, with no handler of its
 * own. The inherited handler maps each get_ or set_ name onto the node attribute of the same name.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.pce5140df.controls.ImageEdit;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class DataLinkFunctions extends AttributeFunctionBase
{
	final static ParameterType elementType
					= TypeConverter.typeOf(ImageEdit.class);

	@Override
	public void registerProperties()
	{
		this.defineProperty("data", 3);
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
