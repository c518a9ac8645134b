/*
 * Reads and writes a list of table columns with an optional count attribute. The reading
 * constructor appends one TableColumn for each tableColumn child, in document order.
 * addTableColumn appends a blank column for callers that build a table in code. writeTo writes the
 * count and then each column under the ssml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableColumns extends ElementReader
{
	private long count;

	private List<TableColumn> columns;

	private static final NameIndex NAMES = new NameIndex("count", "tableColumn");

	public TableColumns(final XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String localName, String value) {
				switch (NAMES.indexOf(localName))
				{
					case 0:
						// The count is stored exactly as read and is never compared with the
						// number of columns that follow.
						TableColumns.this.count = parseUnsignedInt(value);
						return true;

					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader innerReader) {
				switch (NAMES.indexOf(reader.getLocalName()))
				{
					case 1:
						TableColumn tc = new TableColumn(reader);
						TableColumns.this.columns.addItem(tc);
						return true;

					default:
						return false;
				}
			}
		});
	}

	public TableColumns()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// All ones marks the count as absent, and writeTo leaves the attribute out for this value.
		// A new instance therefore writes no count until setCount is called.
		count = 0xffffffffL;
		columns = new List<TableColumn>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String localName)
	{
		w.writeAttribute(prefix, localName, null);
		if ((count & 0xffffffffL) != 0xffffffffL)
		{
			w.writeUriAttribute("count", NumberParser.toUnsignedString(count));
		}

		Iterator iterator = columns.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((TableColumn) iterator.next()).writeTo("ssml", w, "tableColumn");
			}
		}
		finally
		{
			// This runs even if writing a column throws, so an iterator that needs disposal is
			// still released.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		w.writeEndElement();
	}

	/**
	 * Adds a TableColumn and returns it.
	 * 
	 * @return The added TableColumn instance.
	*/
	public final TableColumn addTableColumn()
	{
		// The new column holds only its initDefaults values. The caller sets its id and name
		// through the returned instance.
		TableColumn c = new TableColumn();
		columns.addItem(c);
		return c;
	}

	public final void setCount(long value)
	{
		count = value;
	}
}
