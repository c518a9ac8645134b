/*
 * Reads a dim effect element's shape id and color attributes and an optional sound child, and
 * writes them back as an element. The shape id and color are written unconditionally, and the
 * sound only when one was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DimEffect extends ElementReader
{
	private String shapeId;
	private String color;
	private SoundElement sound;

	public DimEffect(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Positions 0 and 1 of attributeNames are the two attributes. Any other name
				// returns false.
				switch (attributeNames.indexOf(name))
				{
					case 0:
						{
							DimEffect.this.shapeId = value;
							return true;
						}
					case 1:
						{
							color = value;
							return true;
						}
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader reader2)
			{
				// "sound" sits at position 2 of the same table and is matched against the child's
				// local name.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 2:
						{
							sound = new SoundElement(reader);
							return true;
						}
					default:
						return false;
				}
			}
		});
	}

	public DimEffect()
	{
	}

	@Override
	public void writeTo(String tag, UriMappingXmlReader writer, String generationTag)
	{
		writer.writeAttribute(tag, generationTag, null);
		// These calls run whether or not the attributes were read, because this class sets no
		// default for either field.
		writer.writeUriAttribute("draw:shape-id", shapeId);
		writer.writeUriAttribute("draw:color", color);
		if (sound != null)
		{
			sound.writeTo("presentation", writer, "sound");
		}
		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("draw:shape-id", "draw:color", "sound");
}
