package com.aspose.slides.internal.basicvalues;

import com.aspose.slides.internal.valuemodel.XmpValue;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * An XMP integer value, read from an optionally signed decimal number and written in plain digits.
 */
public class IntegerValue extends XmpValue
{
	private final long value;

	/**
	 * Throws ArgumentException for text that is not a decimal integer.
	 */
	public IntegerValue(String text)
	{
		try
		{
			value = Long.parseLong(text == null ? "" : text.trim());
		}
		catch (NumberFormatException e)
		{
			throw new ArgumentException("Value is not an integer.", "text", e);
		}
	}

	@Override
	public String toXmlString()
	{
		return Long.toString(value);
	}
}
