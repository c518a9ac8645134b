/*
 * Carries a single string attribute, spid, which is read verbatim and written back unchanged.
 * Child content is skipped on reading. No default is set, so spid is null until it is read or
 * assigned.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeId extends ElementReader
{
	public ShapeId(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						spid = value;
						return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	public ShapeId()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// spid is written without any default check, unlike the sibling elements that omit default
		// values.
		writer.writeUriAttribute("spid", spid);
		writer.writeEndElement();
	}

	private String spid;

	private static final NameIndex ATTRIBUTES = new NameIndex(
		"spid"
	);
}
