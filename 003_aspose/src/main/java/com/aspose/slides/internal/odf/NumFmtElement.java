/*
 * Holds a number format: a formatCode string and a three-state sourceLinked byte, read from
 * attributes and written back as attributes of the same element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumFmtElement extends ElementReader
{
	private String formatCode;
	private byte sourceLinked;
	
	private static final NameIndex childNames = new NameIndex("formatCode",
			"sourceLinked"
			);

	public NumFmtElement(XmlReader reader)
	{
		initSourceLinked();
		readAttributes(reader, new ElementReader.AttributeHandler() 
			{	@Override
				public boolean handle(String name, String text)
				{
					switch (childNames.indexOf(name))
					{
					case 0: // formatCode
						formatCode = text;
						return true;
					case 1: // sourceLinked
						sourceLinked = parseBoolean(text);
						return true;
					default:
						return false;
					}
				}
			});
		skipChildren(reader);
	}

	public NumFmtElement()
	{
		initSourceLinked();
	}

	private void initSourceLinked()
	{
		// -1 marks sourceLinked as not given; an element without the attribute keeps it.
		sourceLinked = (byte)-1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// formatCode is written on every call, whatever its value.
		writer.writeUriAttribute("formatCode", formatCode);
		// -1 omits the attribute, 1 writes "1", and any other byte writes "0"; for example
		// setSourceLinked((byte)5) produces sourceLinked="0".
		if (sourceLinked != -1)
			writer.writeUriAttribute("sourceLinked", sourceLinked == 1 ? "1" : "0");
		writer.endElement();
	}

	public final String getFormatCode()
	{
		return formatCode;
	}

	public final void setFormatCode(String formatCode)
	{
		this.formatCode = formatCode;
	}

	public final byte getSourceLinked()
	{
		return sourceLinked;
	}

	public final void setSourceLinked(byte value)
	{
		sourceLinked = value;
	}
}
