/*
 * Holds an ordered list of cell watch entries, each kept as a RelationRef. Entries are read from
 * cellWatch children and written back in the same order, each one as "ssml:cellWatch".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CellWatchList extends ElementReader
{
	public CellWatchList(XmlReader reader)
	{
		// The list has to exist before readChildren calls the handler, because the handler appends
		// to it.
		initItems();
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Only cellWatch children are consumed here; for any other name the handler
				// returns false and leaves that child to the base reader.
				switch (childSwitch.indexOf(reader.getName()))
				{
					case 0: // cellWatch
						RelationRef item = new RelationRef(reader);
						// Repeated cellWatch children are all kept, in document order.
						cellWatches.addItem(item);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public CellWatchList()
	{
		initItems();
	}

	private void initItems()
	{
		cellWatches = new List<RelationRef>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		Iterator<RelationRef> iterator = cellWatches.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Every entry is written under the fixed prefix "ssml" and the name "cellWatch",
				// whatever prefix was given to this method.
				iterator.next().writeTo("ssml", writer, "cellWatch");
			}
		}
		finally
		{
			// release the enumerator if it holds resources
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	private List<RelationRef> cellWatches;
	private static final NameIndex childSwitch = new NameIndex("cellWatch");
}
