/*
 * Reads and writes an element whose only data is a relationship id in an r:id attribute. When
 * writing, it makes sure the "r" prefix is declared before using it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelIdElement2 extends ElementReader
{
	public RelIdElement2(XmlReader reader)
	{
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String text)
			{
				// The attribute is matched by the literal name "r:id", so the id is only picked up
				// when the source uses the "r" prefix.
				switch (attributeSwitch.indexOf(name))
				{
					case 0: // r:id
						relId = text;
						return true;
					default:
						return false;
				}
			}
		});
		// Any child content is consumed and discarded.
		skipChildren(reader);
	}

	public RelIdElement2()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		// If the writer cannot resolve the relationships namespace URI to a prefix that is already
		// in scope, this declares xmlns:r on the element, so the following r:id attribute is bound
		// correctly.
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		writer.writeUriAttribute("r:id", relId);
		writer.writeEndElement();
	}

	private String relId;
	private static final NameIndex attributeSwitch = new NameIndex("r:id");

	public final String getRelId()
	{
		return relId;
	}

	public final void setRelId(String relId)
	{
		this.relId = relId;
	}
}
