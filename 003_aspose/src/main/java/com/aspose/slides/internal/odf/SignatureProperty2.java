package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The SignatureTime of a package signature: the texts of its Format and Value children, the
 * value being the signing time written in that format.
 */
public class SignatureProperty2 extends ElementReader
{
	private String format;
	private String value;

	private static final NameIndex CHILD_NAMES = new NameIndex("Format", "Value");

	public SignatureProperty2(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader current)
			{
				switch (CHILD_NAMES.indexOf(current.getLocalName()))
				{
					case 0:
						format = readText(current);
						return true;
					case 1:
						value = readText(current);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public SignatureProperty2()
	{
	}

	/**
	 * The text of the element the reader is on; the reader is left on its end element.
	 */
	private static String readText(XmlReader reader)
	{
		String text = reader.readString();
		if (reader.isEmptyElement())
			return text;
		while (reader.getNodeType() != XmlNodeType.EndElement)
		{
			reader.read();
			text = StringExtensions.concat(text, reader.readString());
		}
		return text;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writeStringElement("", writer, "Format", format, false);
		writeStringElement("", writer, "Value", value, false);
		writer.writeEndElement();
	}

	public final String getFormat()
	{
		return format;
	}

	public final void setFormat(String text)
	{
		format = text;
	}

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String text)
	{
		value = text;
	}
}
