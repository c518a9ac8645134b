package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element holding a single r:id relationship reference.
 */
public class RelationshipIdElement extends ElementReader
{
	private String relId;

	/**
	 * Matches the attribute name with its literal r prefix.
	 */
	private static final NameIndex REL_ID_NAME = new NameIndex("r:id");

	public RelationshipIdElement(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (REL_ID_NAME.indexOf(name))
				{
					case 0:
						relId = value;
						break;
					default:
						return false;
				}

				return true;
			}
		});

		skipChildren(reader);
	}

	public RelationshipIdElement()
	{
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		// Declare the "r" namespace when it is not yet in scope
		if (writer
				.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		// relId is written even when it was never set.
		writer.writeUriAttribute("r:id", relId);
		writer.endElement();
	}

	public final String getRelId()
	{
		return relId;
	}

	public final void setRelId(String value)
	{
		relId = value;
	}
}
