/*
 * Reads and writes an element whose only content is an optional "ref" attribute holding a string
 * reference. Reading keeps the attribute and skips children. writeTo writes "ref" only when it was
 * set, so an instance made with the no-argument constructor produces an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeRef extends ElementReader
{
	public ShapeRef(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler() 
		{
			public final boolean handle(String name, String value)
			{
				switch (attributeKeys.indexOf(name))
				{
				case 0 : // ref
					reference = value;
					return true;
				}

				return false;
			}
		});
		skipChildren(reader);
	}

	public ShapeRef()
	{
	}

	private static final NameIndex attributeKeys = new NameIndex
	(
		"ref"	//0
	);

	private String reference;

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		if (reference != null)
			writer.writeUriAttribute("ref", reference);

		writer.writeEndElement();
	}
}
