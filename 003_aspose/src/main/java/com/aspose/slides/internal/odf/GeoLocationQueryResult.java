/*
 * Collects every child named geoLocationQueryResult as a GeoLocationQuery in document order, and
 * writes them back in the same order, under the same child name and with prefix cx. Both
 * constructors create the list first, so items is never null, and an element without such children
 * is written back empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeoLocationQueryResult extends ElementReader
{
	private List<GeoLocationQuery> items;

	private static final com.aspose.slides.internal.conversion.NameIndex elementName =
			new com.aspose.slides.internal.conversion.NameIndex("geoLocationQueryResult");

	public GeoLocationQueryResult(com.aspose.slides.ms.System.Xml.XmlReader node)
	{
		initItems();
		readChildren(node, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader xml)
			{
				// Other names return false and readChildren skips them, so they are not kept.
				switch (elementName.indexOf(node.getLocalName()))
				{
					case 0:
					{
						GeoLocationQuery geoLocationQuery = new GeoLocationQuery(node);
						items.addItem(geoLocationQuery);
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

	public GeoLocationQueryResult()
	{
		initItems();
	}

	private void initItems()
	{
		items = new List<GeoLocationQuery>();
	}

	@Override
	public void writeTo(String namespaceUri, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
	                         String localName)
	{
		writer.writeAttribute(namespaceUri, localName, null);
		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
				((GeoLocationQuery)iterator.next()).writeTo("cx", writer, "geoLocationQueryResult");
		}
		finally
		{
			// Runs in finally, so the iterator is disposed even if a child's writeTo throws.
			if (com.aspose.slides.ms.lang.TypeConverter.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}

}
