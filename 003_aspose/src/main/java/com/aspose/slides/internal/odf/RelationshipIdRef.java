/*
 * Holds a single relationship id from an element's r:id attribute, skipping the element's
 * children, and writes it back as r:id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelationshipIdRef extends ElementReader
{
	private String relId;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"r:id"
	);

	public RelationshipIdRef(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						// Index 0 is the qualified name r:id, and its value is stored unchanged.
						relId = value;
						return true;
					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public RelationshipIdRef()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		// The namespace declaration is written right after the element is opened and before r:id,
		// so the prefix is bound by the time the attribute that uses it appears.
		writer.writeAttribute(prefix, localName, null);
		// declare the "r" prefix if it is not yet bound
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		// Unlike OleObject, this writes r:id unconditionally, even when relId is still null on a
		// default-built instance.
		writer.writeUriAttribute("r:id", relId);
		writer.endElement();
	}
}
