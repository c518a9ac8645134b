/*
 * Carries one number format, an unsigned 32-bit id and its format code string, read from
 * attributes with children skipped. Unlike the other readers here it has setters, so code can
 * build or change a format. writeTo then writes both attributes with no default check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormat2 extends ElementReader
{
	/**
	 * No marker value is set for numFmtId, so a default-built instance has id 0 and writes it as
	 * 0.
	 */
	private long numFmtId;
	private String formatCode;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"numFmtId",
		"formatCode"
	);

	public NumberFormat2(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						// parseUnsignedInt fills the long field, so ids above the signed int range
						// stay positive.
						numFmtId = parseUnsignedInt(value);
						return true;
					case 1:
						formatCode = value;
						return true;
					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public NumberFormat2()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("numFmtId", NumberParser.formatUnsignedInt(numFmtId));
		// formatCode is written even when null, as on a default-built instance that was never
		// given one.
		writer.writeUriAttribute("formatCode", formatCode);
		writer.endElement();
	}

	public final long getNumFmtId()
	{
		return numFmtId;
	}

	/**
	 * The setter stores the long as given, with no range check.
	 */
	public final void setNumFmtId(long numFmtId)
	{
		this.numFmtId = numFmtId;
	}

	public final String getFormatCode()
	{
		return formatCode;
	}

	public final void setFormatCode(String formatCode)
	{
		this.formatCode = formatCode;
	}
}
