package com.aspose.slides.internal.basicvalues;

import com.aspose.slides.internal.escaping.TextEscaper;
import com.aspose.slides.internal.valuemodel.XmpValue;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * An XMP date value. The text must read as a date in the invariant culture; it is written back
 * as given, so its precision and time zone are kept.
 */
public class DateTimeValue extends XmpValue
{
	private final String text;

	/**
	 * Throws FormatException for text that is not a date.
	 */
	public DateTimeValue(String text)
	{
		DateTime.parse(text, CultureInfo.getInvariantCulture());
		this.text = text;
	}

	@Override
	public String toXmlString()
	{
		return TextEscaper.escape(text);
	}
}
