/*
 * Collects each geoPolygon child as a GeoPolygon in document order and writes them back in that
 * order with prefix cx. Both constructors create the list, so polygons is never null, and an empty
 * list writes an element with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PolygonList extends ElementReader
{
	private List<GeoPolygon> polygons;

	private static final com.aspose.slides.internal.conversion.NameIndex elementName =
			new com.aspose.slides.internal.conversion.NameIndex("geoPolygon");

	public PolygonList(com.aspose.slides.ms.System.Xml.XmlReader node)
	{
		initPolygons();
		readChildren(node, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader xml)
			{
				// Other child names return false, so readChildren skips them and they are lost on
				// write.
				switch (elementName.indexOf(node.getLocalName()))
				{
					case 0:
					{
						GeoPolygon geoPolygon = new GeoPolygon(node);
						polygons.addItem(geoPolygon);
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

	public PolygonList()
	{
		initPolygons();
	}

	private void initPolygons()
	{
		polygons = new List<GeoPolygon>();
	}

	@Override
	public void writeTo(String namespaceUri, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
	                         String localName)
	{
		writer.writeAttribute(namespaceUri, localName, null);
		Iterator iterator = polygons.iterator();
		try
		{
			while (iterator.hasNext())
				((GeoPolygon)iterator.next()).writeTo("cx", writer, "geoPolygon");
		}
		finally
		{
			// Disposes the iterator when it implements IDisposable, also when a polygon's writeTo
			// throws.
			if (com.aspose.slides.ms.lang.TypeConverter.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}

}
