/*
 * Reads and writes a single legacy-drawing reference element whose only data is the spid
 * attribute, kept as the shape id string. The reading constructor takes spid and skips any child
 * content. writeTo emits the element under the com compatibility namespace with that one
 * attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class LegacyDrawingElement extends ElementReader
{
	private String shapeId;

	public final String getShapeId()
	{
		return shapeId;
	}

	public final void setShapeId(String value)
	{
		shapeId = value;
	}

	public LegacyDrawingElement(XmlReader reader)
	{
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String s, String s1)
			{
				switch (ATTRIBUTE_NAMES.indexOf(s))
				{
					case 0:
						shapeId = s1;
						return true;
					default:
						return false;
				}
			}
		});
		// The reader is moved past this element's content without storing any of it.
		skipChildren(reader);
	}

	public LegacyDrawingElement()
	{}

	@Override
	public void writeTo(String s, UriMappingXmlReader u1, String s1)
	{
		u1.writeAttribute("com", s1, "http://schemas.openxmlformats.org/drawingml/2006/compatibility");
		u1.writeUriAttribute("spid", shapeId);
		u1.endElement();
	}

	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex("spid");
}
