/*
 * Holds the attributes of a column separator element. The reading constructor maps each known
 * attribute into a field and does not keep child content; writeTo emits the attributes again. init
 * supplies the solid style, a height of "100%", alignment 0 and the colour "#000000". writeTo
 * omits style, height and colour when they match those values, so defaults are not repeated on
 * output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColumnSeparator extends ElementReader
{
	private int style;
	private String width;
	private String height;
	private int verticalAlign;
	private String color;
	public static final int DEFAULT_STYLE = LineStyleConverter.parse("solid");
	private static final NameIndex names = new NameIndex("style:style", "style:width", "style:height", "style:vertical-align", "style:color");

	public ColumnSeparator(XmlReader reader)
	{
		this.init();
		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String value)
			{
				switch(ColumnSeparator.names.indexOf(attributeName))
				{
				case 0:
					ColumnSeparator.this.style = LineStyleConverter.parse(value);
					return true;
				case 1:
					ColumnSeparator.this.width = value;
					return true;
				case 2:
					ColumnSeparator.this.height = value;
					return true;
				case 3:
					ColumnSeparator.this.verticalAlign = VerticalAlignConverter.parse(value);
					return true;
				case 4:
					ColumnSeparator.this.color = value;
					return true;
				default:
					return false;
				}
			}
		});
		// The separator is built from attributes only, so nested content is not kept.
		this.skipChildren(reader);
	}

	public ColumnSeparator()
	{
		this.init();
	}

	private void init()
	{
		this.style = DEFAULT_STYLE;
		this.height = "100%";
		this.verticalAlign = 0;
		this.color = "#000000";
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if(this.style != DEFAULT_STYLE)
		{
			writer.writeAttributeString("style:style", LineStyleConverter.format(this.style));
		}

		// Width and vertical-align have no omit rule and are written on each call; a
		// vertical-align of 0 is formatted too.
		writer.writeAttributeString("style:width", this.width);

		if(!"100%".equals(this.height))
		{
			writer.writeAttributeString("style:height", this.height);
		}

		writer.writeAttributeString("style:vertical-align", VerticalAlignConverter.format(this.verticalAlign));

		if(!"#000000".equals(this.color))
		{
			writer.writeAttributeString("style:color", this.color);
		}

		writer.writeEndElement();
	}
}
