/*
 * Reads and writes an image-background element. The reading constructor copies recognised
 * attributes into fields and gathers the text of a binary-data child into one string. writeTo then
 * serialises that same state through a UriMappingXmlReader. Both constructors call init first, so
 * any attribute missing from the input keeps its default. writeTo leaves out repeat, type, show
 * and actuate while they still hold those defaults. Both handlers return false for names they do
 * not recognise.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BackgroundImage extends ElementReader
{
	private int repeat;
	private String position = null;
	private String filterName = null;
	private String opacity = null;
	private String href;
	private int type;
	private int show;
	private int actuate;
	private String item = null;
	/**
	 * Default that writeTo compares against; a parsed "repeat" value equals it, so style:repeat is
	 * then left out of the output.
	 */
	public static final int DEFAULT_REPEAT = RepeatConverter.parse("repeat");
	public static final int DEFAULT_TYPE = XlinkTypeConverter.parse("simple");
	/**
	 * The case numbers in both handlers are positions in this table: indexes 0 to 7 are attribute
	 * names and index 8 is the only child element name.
	 */
	private static final NameIndex names = new NameIndex("style:repeat", "style:position", "style:filter-name", "draw:opacity", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate", "binary-data");

	public BackgroundImage(XmlReader reader)
	{
		// Defaults are set before reading so that only attributes present in the input overwrite
		// them.
		this.init();
		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String value)
			{
				switch(BackgroundImage.names.indexOf(attributeName))
				{
				case 0:
					BackgroundImage.this.repeat = RepeatConverter.parse(value);
					return true;
				case 1:
					BackgroundImage.this.position = value;
					return true;
				case 2:
					BackgroundImage.this.filterName = value;
					return true;
				case 3:
					BackgroundImage.this.opacity = value;
					return true;
				case 4:
					BackgroundImage.this.href = value;
					return true;
				case 5:
					BackgroundImage.this.type = XlinkTypeConverter.parse(value);
					return true;
				case 6:
					BackgroundImage.this.show = LinkShowModeConverter.parse(value);
					return true;
				case 7:
					BackgroundImage.this.actuate = ActuateConverter.parse(value);
					return true;
				default:
					return false;
				}
			}
		});
		this.readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch(BackgroundImage.names.indexOf(reader.getName()))
				{
				case 8:
				{
					// The first read gathers text up to the next markup. For a non-empty element
					// the loop keeps advancing and appending until it stands on an end element, so
					// text split by other nodes ends up joined in one string.
					BackgroundImage.this.item = reader.readString();

					if(!reader.getIsEmptyElement())
					{
						while(reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							BackgroundImage.this.item = StringExtensions.concat(BackgroundImage.this.item, reader.readString());
						}
					}

					return true;
				}
				default:
					return false;
				}
			}
		});
	}

	public BackgroundImage()
	{
		this.init();
	}

	private void init()
	{
		this.repeat = DEFAULT_REPEAT;
		this.type = DEFAULT_TYPE;
		// Zero means show and actuate were not set; writeTo writes them only when they are
		// nonzero.
		this.show = 0;
		this.actuate = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if(this.repeat != DEFAULT_REPEAT)
		{
			writer.writeAttributeString("style:repeat", RepeatConverter.format(this.repeat));
		}

		// Position has no default or null test and is written on every call.
		writer.writeAttributeString("style:position", this.position);

		if(this.filterName != null)
		{
			writer.writeAttributeString("style:filter-name", this.filterName);
		}

		if(this.opacity != null)
		{
			writer.writeAttributeString("draw:opacity", this.opacity);
		}

		if(this.href != null)
		{
			writer.writeAttributeString("xlink:href", this.href);
		}

		if(this.type != DEFAULT_TYPE)
		{
			writer.writeAttributeString("xlink:type", XlinkTypeConverter.format(this.type));
		}

		if(this.show != 0)
		{
			writer.writeAttributeString("xlink:show", LinkShowModeConverter.format(this.show));
		}

		if(this.actuate != 0)
		{
			writer.writeAttributeString("xlink:actuate", ActuateConverter.format(this.actuate));
		}

		if(this.item != null)
		{
			// The payload is written as a child element in the office namespace, after every
			// attribute, since attributes must come before child content.
			this.writeStringElement("office", writer, "binary-data", this.item, false);
		}

		writer.writeEndElement();
	}

	public final int getRepeat()
	{
		return this.repeat;
	}

	public final String getHref()
	{
		return this.href;
	}
}
