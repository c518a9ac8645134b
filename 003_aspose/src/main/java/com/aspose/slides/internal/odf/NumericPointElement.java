package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One point of a numeric chart cache or literal (c:pt): its index (idx), an optional number
 * format of its own (formatCode) and its value as the text of the v child.
 */
public class NumericPointElement extends ElementReader
{
	private long index;
	private String formatCode;
	private String value;

	/**
	 * idx and formatCode are attributes; v is a child element.
	 */
	private static final NameIndex NAMES = new NameIndex("idx", "formatCode", "v");

	public NumericPointElement(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String text)
			{
				switch (NAMES.indexOf(name))
				{
					case 0:
						index = parseUnsignedInt(text);
						return true;
					case 1:
						formatCode = text;
						return true;
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				if (NAMES.indexOf(reader.getLocalName()) != 2)
					return false;
				value = reader.readElementString();
				if (reader.isEmptyElement())
					return true;
				// The text may come in pieces; they are joined up to the end element.
				while (reader.getNodeType() != XmlNodeType.EndElement)
				{
					reader.read();
					value = StringExtensions.concat(value, reader.readElementString());
				}
				return true;
			}
		});
	}

	public NumericPointElement()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("idx", NumberParser.toString(index));
		if (formatCode != null)
			writer.writeUriAttribute("formatCode", formatCode);
		writeStringElement("c", writer, "v", value, false);
		writer.writeEndElement();
	}

	public final long getIndex()
	{
		return index;
	}

	public final void setIndex(long value)
	{
		index = value;
	}

	/**
	 * The point's own number format; empty when the point has none, which a cell reads as no custom format.
	 */
	public final String getFormatCode()
	{
		return formatCode == null ? "" : formatCode;
	}

	public final void setFormatCode(String value)
	{
		formatCode = value;
	}

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}
}
