/*
 * Holds width, indent and spacing attributes for a single element; ColumnsProperties uses it for
 * each column. The reading constructor maps known attributes into string fields and ignores child
 * content, and writeTo writes them back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ParagraphSpacing extends ElementReader
{
	private String relWidth;
	private String startIndent;
	private String endIndent;
	private String spaceBefore;
	private String spaceAfter;
	private static final NameIndex names = new NameIndex("style:rel-width", "fo:start-indent", "fo:end-indent", "fo:space-before", "fo:space-after");

	public ParagraphSpacing(XmlReader reader)
	{
		this.init();
		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String value)
			{
				switch(ParagraphSpacing.names.indexOf(attributeName))
				{
				case 0:
					ParagraphSpacing.this.relWidth = value;
					return true;
				case 1:
					ParagraphSpacing.this.startIndent = value;
					return true;
				case 2:
					ParagraphSpacing.this.endIndent = value;
					return true;
				case 3:
					ParagraphSpacing.this.spaceBefore = value;
					return true;
				case 4:
					ParagraphSpacing.this.spaceAfter = value;
					return true;
				default:
					return false;
				}
			}
		});
		this.skipChildren(reader);
	}

	public ParagraphSpacing()
	{
		this.init();
	}

	private void init()
	{
		// All four spacing values default to "0cm", and writeTo compares against that exact
		// string. An equal length in other units, such as "0in", is therefore still written.
		this.startIndent = "0cm";
		this.endIndent = "0cm";
		this.spaceBefore = "0cm";
		this.spaceAfter = "0cm";
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// rel-width gets no default from init and is written on every call, before the optional
		// indent and spacing attributes.
		writer.writeAttributeString("style:rel-width", this.relWidth);

		if(!"0cm".equals(this.startIndent))
		{
			writer.writeAttributeString("fo:start-indent", this.startIndent);
		}

		if(!"0cm".equals(this.endIndent))
		{
			writer.writeAttributeString("fo:end-indent", this.endIndent);
		}

		if(!"0cm".equals(this.spaceBefore))
		{
			writer.writeAttributeString("fo:space-before", this.spaceBefore);
		}

		if(!"0cm".equals(this.spaceAfter))
		{
			writer.writeAttributeString("fo:space-after", this.spaceAfter);
		}

		writer.writeEndElement();
	}
}
