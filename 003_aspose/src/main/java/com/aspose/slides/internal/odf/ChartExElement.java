/*
 * Reads and writes an element that carries a single relationship id. The reading constructor keeps
 * the "r:id" attribute and skips any child content. writeTo writes the element again under the
 * "cx" prefix, with that id as its only attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartExElement extends ElementReader
{
	/**
	 * Holds the "r:id" attribute value and stays null when the attribute is absent.
	 */
	private String relationshipId;

	public ChartExElement(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override public boolean handle(String name, String value1)
			{
				switch (childNames.indexOf(name))
				{
					case 0:
						ChartExElement.this.relationshipId = value1;
						return true;

				}

				return false;
			}

		});

		// Child content is not kept; only the attribute survives a read and write round trip.
		skipChildren(reader);
	}

	public ChartExElement()
	{
	}

	public final String getRelationshipId()
	{
		return relationshipId;
	}

	public final void setRelationshipId(String value)
	{
		relationshipId = value;
	}

	@Override public void writeTo(String prefix, UriMappingXmlReader writer, String namespaceUri1)
	{
		writer.writeStartElement("cx", namespaceUri1, "http://schemas.microsoft.com/office/drawing/2014/chartex");
		// Declares the "r" prefix for the relationships namespace when the writer has no prefix
		// bound to it yet, so the "r:id" attribute written below resolves.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		writer.writeAttribute("r:id", relationshipId);

		writer.writeEndElement(); // ChartExElement
	}
	private static final NameIndex childNames = new NameIndex("r:id");

}
