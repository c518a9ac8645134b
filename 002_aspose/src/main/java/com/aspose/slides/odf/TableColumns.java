/*
 * Models a container element that holds only an ordered list of table column children and has no
 * attributes of its own. readElement parses each table-column child into a TableColumn and
 * discards anything else, and writeElement writes the columns back in list order under the "table"
 * prefix. initCallbacks wires a factory that creates and appends a new empty column and an applier
 * that appends a given one. Both feed the same list that getColumns exposes.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class TableColumns extends ElementBase2
{
	public TableColumns(XmlReader reader)
	{
		super(reader);
	}
	
	public TableColumns()
	{
	}
	
	@Override
	protected void reset()
	{
		// Replaces the list, so any columns read or added before a reset are dropped.
		columns = new List<TableColumn>();
	}
	
	// No attributes are read.
	private void skipAttributes(XmlReader reader)
	{
	}
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// Kept to recognise this element's own end tag.
		String localName = reader.getName();
		skipAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// after an unknown child element the reader is not advanced again
		for (boolean bDone = false; bDone && !reader.isEndOfDocument() || reader.hasNextNode(); )
		{
			bDone = false;
			if (reader.getNodeType() == XmlNodeType.Element) // element node
			{
				// Only position 0, table-column, is accepted; its reader constructor builds the
				// column, and the column is appended in document order.
				switch (ELEMENT_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						TableColumn element = new TableColumn(reader);
						columns.addItem(element);
						break;
					}
					// Any other child is skipped whole and not kept.
					default: reader.skip();
					bDone = true;
					break;
				}
			}
			else if (reader.getNodeType() == XmlNodeType.EndElement) // end element node
			{
				if (StringHelper.equalsName(reader.getName(), localName))
				{
					break;
				}
			}
		}
	}
	
	@Override
	protected void initCallbacks()
	{
		// Both callbacks are closures over this instance and feed the same columns list;
		// getColumnFactory and getColumnSetter return null until this method has run.
		columnFactory = new TableColumn.Factory()
		{
			@Override
			public TableColumn create()
			{
				return createColumn();
			}
		}
		;
		columnSetter = new TableColumn.Applier()
		{
			@Override
			public void apply(TableColumn value)
			{
				addColumn(value);
			}
		}
		;
	}
	
	@Override
	protected void finish()
	{
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		for (TableColumn tableColumn : columns)
		{
			// Each column is written under the fixed name table-column with the prefix table; an
			// empty list yields an element with no children.
			tableColumn.writeElement("table", writer, "table-column");
		}
		writer.writeEndElement();
	}
	
	private List<TableColumn> columns;
	
	private static final NameIndex ELEMENT_NAMES = new NameIndex("table-column");
	
	private TableColumn.Factory columnFactory;
	
	public TableColumn.Factory getColumnFactory()
	{
		return columnFactory;
	}
	
	private TableColumn.Applier columnSetter;
	
	public TableColumn.Applier getColumnSetter()
	{
		return columnSetter;
	}
	
	/**
	 * Creates an empty column and appends it before returning it, so the caller configures a
	 * column that is already in the list.
	 */
	private TableColumn createColumn()
	{
		TableColumn column = new TableColumn();
		columns.addItem(column);
		return column;
	}
	
	private void addColumn(TableColumn column)
	{
		columns.addItem(column);
	}
	
	/**
	 * Returns the columns in the order they were read or added.
	 */
	public TableColumn[] getColumns()
	{
		return columns.toArray(new TableColumn[0]);
	}
	
	public static abstract class Factory extends MulticastDelegate
	{
		public abstract TableColumns create();
		
		public final AsyncResult begin(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}
		
		public final TableColumns resolve(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (TableColumns)peekResult();
		}
	}
	
	public static abstract class Applier extends MulticastDelegate
	{
		public abstract void apply(TableColumns element);
		
		public final AsyncResult begin(TableColumns element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Applier.this.apply(element);
				}
			});
		}
		
		public final void resolve(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class Applier2 extends MulticastDelegate
	{
		public abstract void apply(TableColumns element);
		
		public final AsyncResult begin(TableColumns element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					Applier2.this.apply(element);
				}
			});
		}
		
		public final void resolve(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
