/*
 * Keeps three attributes of an element, reads no children, and writes the same three back as
 * attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;

public class GeoPolygon extends ElementReader
{
	private String polygonId;
	private int numPoints;
	private String pcaRings;

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames =
			new com.aspose.slides.internal.conversion.NameIndex(
					"polygonId",
					"numPoints",
					"pcaRings"
			);

	public GeoPolygon(com.aspose.slides.ms.System.Xml.XmlReader node)
	{
		readAttributes(node, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
					{
						polygonId = value;
						return true;
					}
					case 1:
					{
						// NumberParser.toInt parses the count; when the attribute is absent
						// numPoints stays 0.
						numPoints = NumberParser.toInt(value);
						return true;
					}
					case 2:
					{
						pcaRings = value;
						return true;
					}
					default:
					{
						return false;
					}
				}
			}
		});

		// Moves the reader past any children without keeping them, leaving it on this element's
		// end tag, or where it was for an empty element.
		skipChildren(node);
	}

	public GeoPolygon()
	{
	}

	@Override
	public void writeTo(String namespaceUri, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
	                         String localName)
	{
		writer.writeAttribute(namespaceUri, localName, null);
		writer.writeUriAttribute("polygonId", polygonId);
		// numPoints is always written, as 0 when it was never set.
		writer.writeUriAttribute("numPoints", NumberParser.formatInt(numPoints));
		writer.writeUriAttribute("pcaRings", pcaRings);
		writer.writeEndElement();
	}
}
