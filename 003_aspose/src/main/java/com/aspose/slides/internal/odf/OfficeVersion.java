package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The clipping path of a VML shape (o:clippath, CT_ClipPath): its path is the o:v attribute, VML
 * path commands kept as text. A null path is left out on write.
 */
public class OfficeVersion extends ElementReader
{
	private String path;

	/**
	 * o:v is matched under the fixed prefix readAttributes gives the office namespace.
	 */
	private static final NameIndex attributeNames = new NameIndex("o:v");

	public OfficeVersion(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						path = value;
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public OfficeVersion()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// o:v is required by the schema; a path that was never set has nothing to write.
		if (path != null)
			writer.writeUriAttribute("o:v", path);
		writer.writeEndElement();
	}

}
