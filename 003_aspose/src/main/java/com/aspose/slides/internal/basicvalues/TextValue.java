package com.aspose.slides.internal.basicvalues;

import com.aspose.slides.internal.escaping.TextEscaper;
import com.aspose.slides.internal.valuemodel.XmpValue;

/**
 * An XMP text value: any string, written with its markup characters escaped.
 */
public class TextValue extends XmpValue
{
	private final String value;

	public TextValue(String value)
	{
		this.value = value;
	}

	@Override
	public String toXmlString()
	{
		return value == null ? "" : TextEscaper.escape(value);
	}
}
