/*
 * Reads and writes an element with two 64-bit integer attributes, numerator "n" and denominator
 * "d". The reading constructor parses the recognized attributes and skips any children. writeTo
 * always writes both.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RatioValue extends ElementReader
{
	public RatioValue(XmlReader reader)
	{
		this.readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// An unrecognized attribute returns false. An attribute missing from the XML
				// leaves its field at 0.
				switch (keys.indexOf(name))
				{
					case 0:
						numerator = NumberParser.parseLong(value);
						return true;
					case 1:
						denominator = NumberParser.parseLong(value);
						return true;
					default:
						return false;
				}
			}
		});

		// Any child content is passed over and not stored.
		skipChildren(reader);
	}

	public RatioValue()
	{
	}


	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		// Both attributes are written even when zero, so a default instance writes n="0" d="0".
		writer.writeUriAttribute("n", NumberParser.formatInt64(numerator));
		writer.writeUriAttribute("d", NumberParser.formatInt64(denominator));

		writer.writeEndElement();
	}

	private long numerator;

	public final long getNumerator()
	{
		return numerator;
	}

	public final void setNumerator(long value)
	{
		numerator = value;
	}

	private long denominator;

	public final long getDenominator()
	{
		return denominator;
	}

	public final void setDenominator(long value)
	{
		denominator = value;
	}

	private static final NameIndex keys = new NameIndex("n", "d");
}
