/*
 * Reads an element whose only kept child is geoLocation, stored as one AddressedPoint, and writes
 * it back with that child under prefix cx.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeoLocationList extends ElementReader
{
	private AddressedPoint location;

	private static final com.aspose.slides.internal.conversion.NameIndex elementName =
			new com.aspose.slides.internal.conversion.NameIndex("geoLocation");

	public GeoLocationList(com.aspose.slides.ms.System.Xml.XmlReader node)
	{
		readChildren(node, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader xml)
			{
				// Any other child returns false, so readChildren skips it; a repeated geoLocation
				// replaces the earlier one.
				switch (elementName.indexOf(node.getLocalName()))
				{
					case 0:
					{
						location = new AddressedPoint(node);
						return true;
					}
					default:
					{
						return false;
					}
				}
			}
		});
	}

	public GeoLocationList()
	{
	}

	@Override
	public void writeTo(String namespaceUri, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
	                         String localName)
	{
		// Without a location the element is written with no children.
		writer.writeAttribute(namespaceUri, localName, null);
		if (location != null)
			location.writeTo("cx", writer, "geoLocation");
		writer.writeEndElement();
	}


}
