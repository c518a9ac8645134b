/*
 * Reads a chart reference, keeps only its relationship id, and writes it back as a c-prefixed
 * element carrying r:id. readBody first scans the attributes for id in the relationships
 * namespace, then skips every child, since no child name has a case. writeTo declares the r prefix
 * only when the writer cannot already resolve that namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class ChartElement2 extends ElementReader 
{
	private void readBody(XmlReader reader) 
	{
		String name = reader.getLocalName();
		readRelationshipId(reader);
		if (reader.isEmptyElement())
			return;

		// When the flag is true, the loop tests the current node without calling read(). read()
		// runs only when the flag is false or the reader is at its end.
		boolean isBodyReadingDone = false;
		// after a skipped element the reader already stands on the next node
		while (isBodyReadingDone && !reader.isEnd() || reader.read()) 
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.same(reader.getLocalName(), name))
				break;
			 isBodyReadingDone = false;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			String localName = reader.getLocalName();
			switch (attrNames.indexOf(localName))
			{
				default:
					reader.skipElement();
					isBodyReadingDone = true;
					break;
			}
		}
	}

	private void readRelationshipId(XmlReader reader) 
	{
		while(reader.moveToNextAttribute())
		{
			// Skip namespace declarations
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			String localName = reader.getLocalName();
			switch (attrNames.indexOf(localName))
			{
				case 0:
					if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships".equals(reader.getNamespaceUri()))
					{
						// An id in any other namespace leaves relId unchanged.
						relId = reader.getValue();
					}
					break;
			}
		}
		// Moves back to the element node, so isEmptyElement and read() in readBody act on the
		// element and not on an attribute.
		reader.moveToElement();
	}

	public ChartElement2(XmlReader reader) 
	{
		readBody(reader);
	}

	public ChartElement2() 
	{
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute("c", localName, "http://schemas.openxmlformats.org/drawingml/2006/chart");
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		writer.writeUriAttribute("r:id", relId);
		writer.writeEndElement();
	}

	public final String getRelId()
	{
		return relId;
	}

	public final void setRelId(String  value)
	{
		relId = value;
	}


	private String relId;

	private final static NameIndex attrNames = new NameIndex("id");

}
