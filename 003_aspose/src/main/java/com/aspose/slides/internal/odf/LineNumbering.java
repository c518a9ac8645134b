/*
 * Reads and writes a line-numbering element made only of attributes: length, line interval,
 * distance and an optional style name. init sets length to "1", lines to 1 and distance to "0cm".
 * writeTo writes each of these only when it differs from that default, and writes the style name
 * only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineNumbering extends ElementReader
{
	private String length;
	private long lines;
	private String distance;
	private String styleName;
	private static final NameIndex names = new NameIndex("style:length", "style:lines", "style:distance", "style:style-name");

	public LineNumbering(XmlReader reader)
	{
		this.init();
		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String value)
			{
				switch(LineNumbering.names.indexOf(attributeName))
				{
				case 0:
					LineNumbering.this.length = value;
					return true;
				case 1:
					// Parsed as a long, but writeTo's test looks only at the low 32 bits. A value
					// whose low 32 bits equal 1 is therefore treated like the default and not
					// written.
					LineNumbering.this.lines = ElementReader.parseLong(value);
					return true;
				case 2:
					LineNumbering.this.distance = value;
					return true;
				case 3:
					LineNumbering.this.styleName = value;
					return true;
				default:
					return false;
				}
			}
		});
		// Child content is not kept; the element is defined by its attributes alone.
		this.skipChildren(reader);
	}

	public LineNumbering()
	{
		this.init();
	}

	private void init()
	{
		this.length = "1";
		this.lines = 1L;
		this.distance = "0cm";
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if(!"1".equals(this.length))
		{
			writer.writeAttributeString("style:length", this.length);
		}

		// Compared as an unsigned 32-bit value
		if((this.lines & 0xffffffffL) != 1L)
		{
			writer.writeAttributeString("style:lines", NumberParser.formatLong(this.lines));
		}

		if(!"0cm".equals(this.distance))
		{
			writer.writeAttributeString("style:distance", this.distance);
		}

		if(this.styleName != null)
		{
			writer.writeAttributeString("style:style-name", this.styleName);
		}

		writer.writeEndElement();
	}
}
