/*
 * Reads and writes an element carrying a single lim value held as a float. NaN means unset, and
 * writeTo then omits the attribute. The writer's mapUris flag chooses between writing a percentage
 * and writing an integer scaled by 1000.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LimitEffect extends ElementReader
{
	private float limit;

	private static final NameIndex attributeNames = new NameIndex(new String[] {
		"lim"
	});

	public LimitEffect(XmlReader xmlReader)
	{
		reset();
		XmlReader reader = xmlReader;
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// A trailing '%' marks a percentage; otherwise the value is in thousandths
				switch (attributeNames.indexOf(name))
				{
					case 0:
						// value must be non-empty because its last character is read first.
						// Example: "50%" gives 50.0 and "50000" gives 50000 / 1000 = 50.0, so both
						// spellings land on the same number.
						LimitEffect.this.limit = value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseDouble(StringExtensions.substring(value, 0, value.length() - 1)) : (NumberParser.parseInt(value) / 1000f);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public LimitEffect()
	{
		reset();
	}

	private void reset()
	{
		limit = Float.NaN;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String nodeName)
	{
		writer.writeAttribute(prefix, nodeName, null);
		// NaN never equals itself, so the unset test goes through FloatChecker rather than an
		// equality check.
		if (!FloatChecker.isNaN(limit))
		{
			if (writer.mapUris)
			{
				writer.writeUriAttribute("lim", StringExtensions.concat(NumberParser.formatSingle(limit), "%"));
			}
			else
			{
				// Example: a limit of 50.0 becomes round(50.0 * 1000) = 50000, which reverses the
				// division done on read.
				writer.writeUriAttribute("lim", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(limit * 1000f), 14)));
			}
		}
		writer.endElement();
	}

	public final float getLimit()
	{
		return limit;
	}
	public final void setLimit(float limit)
	{
		this.limit = limit;
	}
}
