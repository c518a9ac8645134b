/*
 * Represents an element that carries only a relationship id. The reading constructor keeps the
 * r:id attribute and discards any child content. writeTo writes the id back under the
 * relationships namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TablePart extends ElementReader
{
	private String relationshipId;

	private static final NameIndex NAMES = new NameIndex("r:id");

	public TablePart(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String localName, String value) {
				switch (NAMES.indexOf(localName))
				{
					case 0:
						TablePart.this.relationshipId = value;
						return true;

					default:
						return false;
				}
			}
		});

		// Children are not modelled, so they are skipped and do not survive a read and write round
		// trip.
		skipChildren(reader);
	}

	public TablePart()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String localName)
	{
		w.writeAttribute(prefix, localName, null);
		// The r prefix is declared here only when the writer has no binding for the relationships
		// namespace. This avoids declaring it twice when a parent element already declares it.
		if (w.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			w.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		w.writeUriAttribute("r:id", relationshipId);
		w.writeEndElement();
	}

	public final String getRelationshipId()
	{
		return relationshipId;
	}

	public final void setRelationshipId(String value)
	{
		relationshipId = value;
	}
}
