/*
 * Reads and writes a multi-column layout element: a column count and gap as attributes, at most
 * one separator child and an ordered list of column children. readElement routes column-sep and
 * column child tags to ColumnSep and ParagraphMarginsElement objects built from the same reader
 * and skips any other child. Children can also be added outside parsing through the factory and
 * handler objects made in initCallbacks, which forward to the private createColumnSep,
 * setColumnSep, createColumn and addColumn. writeElement emits the count, the gap when set, the
 * separator, then each column in list order. The list is only created in reset, which must run
 * before any column is added.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.lang.AttributeIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class Columns extends ElementBase2
{
	private long columnCount;
	private String columnGap;
	/**
	 * Null until a separator is read, created or set; writeElement emits it only when non-null.
	 */
	private ColumnSep columnSep;
	/**
	 * List order is the order columns were parsed or added, and the order they are written.
	 */
	private List<ParagraphMarginsElement> columns;

	/**
	 * Created in initCallbacks and exposed by getters; each one forwards to a private method of
	 * this instance.
	 */
	private ColumnSep.StyleFactory columnSepFactory;
	private ColumnSep.StyleCallback columnSepCallback;
	private ParagraphMarginsElement.Factory columnFactory;
	private ParagraphMarginsElement.Handler columnHandler;

	/**
	 * One index serves both lookups: positions 0 and 1 are child element names, 2 and 3 attribute
	 * names, so a child named like an attribute finds no element case and is skipped.
	 */
	private static final AttributeIndex attributeNames = new AttributeIndex("column-sep", "column", "fo:column-count",
			"fo:column-gap");

	@Override
	protected void readElement(final XmlReader reader)
	{
		final String elmName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean processRead = false;

		while ((processRead && !reader.isEof()) || reader.hasNextNode())
		{
			processRead = false;

			if (reader.getNodeType() == XmlNodeType.EndElement/*EndElement*/ && StringHelper.isEqual(reader.getName(), elmName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element/*Element*/)
			{
				switch (attributeNames.lookup(reader.getName()))
				{
					case 0: // column-sep
						// A second column-sep child simply replaces the first here, unlike
						// createColumnSep, which throws.
						columnSep = new ColumnSep(reader);
						break;
					case 1: // column
					{
						// Appended in document order; the element is built from the reader
						// positioned on the child.
						ParagraphMarginsElement column = new ParagraphMarginsElement(reader);
						columns.addItem(column);
						break;
					}
					default:
						reader.skip();
						processRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			switch (attributeNames.lookup(getAttributeName(reader)))
			{
				case 2: // fo:column-count
					// The text is parsed as a long and passed through TypeConverter.convert with
					// 11 before being stored.
					columnCount = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
					break;
				case 3: // fo:column-gap
					columnGap = reader.getAttributeValue();
					break;
			}
		}

		reader.moveToElement();
	}

	public Columns(final XmlReader reader)
	{
		super(reader);
	}

	public Columns()
	{
	}

	@Override
	protected void reset()
	{
		// Only the list is created; columnCount stays 0 and columnGap null unless read or set, so
		// such an element writes fo:column-count 0 and no gap.
		this.columns = new List<ParagraphMarginsElement>();
	}

	@Override
	protected void initCallbacks()
	{
		this.columnSepFactory = new ColumnSep.StyleFactory()
		{
			@Override
			public ColumnSep execute()
			{
				return createColumnSep();
			}
		};
		this.columnSepCallback = new ColumnSep.StyleCallback()
		{
			@Override
			public void invoke(ColumnSep el)
			{
				setColumnSep(el);
			}
		};
		this.columnFactory = new ParagraphMarginsElement.Factory()
		{
			@Override
			public ParagraphMarginsElement execute()
			{
				return createColumn();
			}
		};
		this.columnHandler = new ParagraphMarginsElement.Handler()
		{
			@Override
			public void run(ParagraphMarginsElement el)
			{
				addColumn(el);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(final String nsName, final XmlWriter writer, final String elmLocalName)
	{
		writer.writeStartElement(nsName, elmLocalName, null);

		// The count is always written, including 0.
		writer.writeAttribute("fo:column-count", NumberParser.formatLong(columnCount));
		if (columnGap != null)
			writer.writeAttribute("fo:column-gap", columnGap);

		// The separator is written before the columns so it precedes them in the output.
		if (columnSep != null)
			columnSep.writeElement("style", writer, "column-sep");

		for (ParagraphMarginsElement el : columns)
		{
			el.writeElement("style", writer, "column");
		}

		writer.writeEndElement();
	}

	public ColumnSep.StyleFactory getColumnSepFactory()
	{
		return columnSepFactory;
	}

	public ColumnSep.StyleCallback getColumnSepCallback()
	{
		return columnSepCallback;
	}

	private ColumnSep createColumnSep()
	{
		// Throws whether the existing separator came from parsing or an earlier create;
		// setColumnSep has no such check and replaces it.
		if (columnSep != null)
			throw new SystemException("Only one <column_sep> element can be added.");

		columnSep = new ColumnSep();
		return columnSep;
	}

	private void setColumnSep(final ColumnSep el)
	{
		columnSep = el;
	}

	public ParagraphMarginsElement.Factory getColumnFactory()
	{
		return columnFactory;
	}

	public ParagraphMarginsElement.Handler getColumnHandler()
	{
		return columnHandler;
	}

	private ParagraphMarginsElement createColumn()
	{
		// The new column is in the list before it is returned, so whatever the caller sets on it
		// is written later.
		ParagraphMarginsElement column = new ParagraphMarginsElement();
		columns.addItem(column);
		return column;
	}

	private void addColumn(final ParagraphMarginsElement el)
	{
		// No duplicate check: adding the same element twice writes it twice.
		columns.addItem(el);
	}

	/** 
	 <summary>
	 fo:column-count 属性是一个属性，它描述文本块中的列数。
	 </summary>
	*/
	public long getColumnCount()
	{
		return columnCount;
	}

	public void setColumnCount(long value)
	{
		columnCount = value;
	}

	/** 
	 <summary>
	 fo:column-gap 属性是一个属性，它描述两个相邻列的边界之间的距离。
	 </summary>
	*/
	public String getColumnGap()
	{
		return columnGap;
	}

	public void setColumnGap(String value)
	{
		columnGap = value;
	}

	public ColumnSep getColumnSep()
	{
		return columnSep;
	}

	public ParagraphMarginsElement[] getColumns()
	{
		// Returns the columns as an array in list order.
		return columns.toArray(new ParagraphMarginsElement[0]);
	}

	public static abstract class ColumnsCallback extends MulticastDelegate
	{
		public abstract void invoke(Columns el);

		public final AsyncResult beginInvoke(final Columns el, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ColumnsCallback.this.invoke(el);
				}
			});

		}

		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	public static abstract class ColumnsHandler extends MulticastDelegate
	{
		public abstract void run(Columns el);

		public final AsyncResult invokeAsync(final Columns el, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ColumnsHandler.this.run(el);
				}
			});

		}

		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	public static abstract class ColumnsFactory extends MulticastDelegate
	{
		public abstract Columns execute();

		public final AsyncResult beginInvoke(final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ColumnsFactory.this.pushResult(ColumnsFactory.this.execute());
				}
			});

		}

		/**
		 * Reads back the Columns that execute produced, stored with pushResult during the
		 * asynchronous call.
		 */
		public final Columns endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
			return (Columns) peekResult();
		}
	}
}
