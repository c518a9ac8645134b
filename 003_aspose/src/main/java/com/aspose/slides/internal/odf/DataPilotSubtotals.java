/*
 * Gathers the data-pilot-subtotal children of a subtotals element into a list of DataPilotSubtotal
 * objects and writes them back in the order read. The element carries no attributes in this model.
 * DataPilotFieldSettings builds this object from its data-pilot-subtotals child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotSubtotals extends ElementReader
{
/**
 The table:data-pilot-subtotal elements.
*/
	private List<DataPilotSubtotal> subtotals;

	public DataPilotSubtotals()
	{
		initDefaults();
	}

	public DataPilotSubtotals(XmlReader reader)
	{
		initDefaults();
		// The handler reads from the outer reader, not from its argument.
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Only the single NameIndex entry matches; any other child returns false and is
				// not stored.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// Each subtotal reads its own table:function and skips its children on the
						// same reader.
						DataPilotSubtotal subtotal = new DataPilotSubtotal(reader);
						subtotals.addItem(subtotal);
						return true;
					}

				}

				return false;
			}
		});
	}

	private void initDefaults()
	{
		// The list is created before reading, so addItem has a list to use and an empty element
		// writes no children.
		subtotals = new List<DataPilotSubtotal>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		Iterator<DataPilotSubtotal> iterator = subtotals.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataPilotSubtotal subtotal = iterator.next();
				subtotal.writeTo("table", writer, "data-pilot-subtotal");
			}
		}
		finally
		{
			// The iterator is disposed in the finally block when it implements IDisposable, even
			// if a subtotal write fails.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}

	private static final NameIndex ATTRIBUTES = new NameIndex("data-pilot-subtotal");
}
