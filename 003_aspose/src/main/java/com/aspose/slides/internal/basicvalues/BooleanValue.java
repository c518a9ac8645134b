package com.aspose.slides.internal.basicvalues;

import com.aspose.slides.internal.valuemodel.XmpValue;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * An XMP boolean value, read from "true" or "false" in any case and written as "True" or "False"
 * as XMP requires.
 */
public class BooleanValue extends XmpValue
{
	private final boolean value;

	/**
	 * Throws ArgumentException for text other than true or false.
	 */
	public BooleanValue(String text)
	{
		if ("true".equalsIgnoreCase(text))
			value = true;
		else if ("false".equalsIgnoreCase(text))
			value = false;
		else
			throw new ArgumentException("Value is not a boolean.", "text");
	}

	@Override
	public String toXmlString()
	{
		return value ? "True" : "False";
	}
}
