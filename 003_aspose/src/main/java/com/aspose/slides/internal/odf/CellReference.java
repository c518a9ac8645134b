/*
 * Holds one element's ref attribute. The reading constructor keeps ref and skips any children, and
 * writeTo puts it back as a single attribute on an element whose prefix and name the caller
 * chooses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellReference extends ElementReader
{
	private String ref;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"ref"
	);

	public CellReference(XmlReader reader)
	{
		// Only the attribute named ref is kept; for every other name the handler returns false.
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						ref = value;
						return true;
					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public CellReference()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// ref has no null check, so on a default-built instance writeUriAttribute receives null.
		writer.writeUriAttribute("ref", ref);
		writer.endElement();
	}

	public final String getRef()
	{
		return ref;
	}
}
