/*
 * Holds the text-path settings of a VML shape. The constructor copies the eight recognised
 * attributes into fields and skips all child content, and writeTo writes back only the ones that
 * are set. Strings use null and the on/off settings use 0 as "not set", markers that initialize
 * sets before reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlTextPath extends ElementReader
{
	private String shapeId;
	private String style;
	private int visible;
	private int fitShape;
	private int fitPath;
	private int trim;
	private int xScale;
	private String text;
	private static final NameIndex			attributeNames = new NameIndex("id", "style", "on", "fitshape", "fitpath", "trim", "xscale", "string");

	public VmlTextPath(XmlReader reader)
	{
		initialize();

		readAttributes
		(
			reader,
			new ElementReader.AttributeHandler()
			{
				@Override
				public boolean handle(String name, String value)
				{
					// Names outside the eight in the table return false; on, fitshape, fitpath,
					// trim and xscale are all parsed as on/off values.
					switch (attributeNames.getIndex(name))
					{
						case 0:
							shapeId = value;
							return true;
						case 1:
							style = value;
							return true;
						case 2:
							visible = OnOffConverter.parse(value);
							return true;
						case 3:
							fitShape = OnOffConverter.parse(value);
							return true;
						case 4:
							fitPath = OnOffConverter.parse(value);
							return true;
						case 5:
							trim = OnOffConverter.parse(value);
							return true;
						case 6:
							xScale = OnOffConverter.parse(value);
							return true;
						case 7:
							text = value;
							return true;
						default:
							return false;
					}
				}
			}																);

		// Child content is consumed without being stored, so writeTo never reproduces it.
		skipChildren(reader);
	}

	public VmlTextPath()
	{
		initialize();
	}

	private void initialize()
	{
		visible = 0;
		fitShape = 0;
		fitPath = 0;
		trim = 0;
		xScale = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (shapeId != null)
			writer.writeUriAttribute("id", shapeId);
		if (style != null)
			writer.writeUriAttribute("style", style);
		// An on/off setting is written only when nonzero, so a parsed value of 0 is dropped just
		// like an absent one.
		if (visible != 0)
			writer.writeUriAttribute("on", OnOffConverter.format(visible));
		if (fitShape != 0)
			writer.writeUriAttribute("fitshape", OnOffConverter.format(fitShape));
		if (fitPath != 0)
			writer.writeUriAttribute("fitpath", OnOffConverter.format(fitPath));
		if (trim != 0)
			writer.writeUriAttribute("trim", OnOffConverter.format(trim));
		if (xScale != 0)
			writer.writeUriAttribute("xscale", OnOffConverter.format(xScale));
		if (text != null)
			writer.writeUriAttribute("string", text);
		writer.writeEndElement();
	}
}
