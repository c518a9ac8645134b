package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

//* <summary>
//* Range of table.
//* </summary>
public class TableRange extends ElementBase2
{
	// * <summary>
	// * string table:column.
	// * </summary>
	private int column;
	// * <summary>
	// * string table:row.
	// * </summary>
	private int row;
	// * <summary>
	// * string table:table.
	// * </summary>
	private int table;
	// * <summary>
	// * string table:start-column.
	// * </summary>
	private int startColumn;
	// * <summary>
	// * string table:start-row.
	// * </summary>
	private int startRow;
	// * <summary>
	// * string table:start-table.
	// * </summary>
	private int startTable;
	// * <summary>
	// * string table:end-column.
	// * </summary>
	private int endColumn;
	// * <summary>
	// * string table:end-row.
	// * </summary>
	private int endRow;
	// * <summary>
	// * string table:end-table.
	// * </summary>
	private int endTable;

	/**
	 * Every default is zero. writeElement leaves out any attribute equal to its default, so a zero
	 * coordinate is never written and reads back as zero after reset.
	 */
	public static final int DEFAULT_COLUMN = 0;
	public static final int DEFAULT_ROW = 0;
	public static final int DEFAULT_TABLE = 0;
	public static final int DEFAULT_START_COLUMN = 0;
	public static final int DEFAULT_START_ROW = 0;
	public static final int DEFAULT_START_TABLE = 0;
	public static final int DEFAULT_END_COLUMN = 0;
	public static final int DEFAULT_END_ROW = 0;
	public static final int DEFAULT_END_TABLE = 0;

	/**
	 * Order is significant: indexes 0 to 8 are the case labels in parseAttributes, so reordering
	 * these names assigns values to the wrong fields.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("table:column",
	"table:row",
	"table:table",
	"table:start-column",
	"table:start-row",
	"table:start-table",
	"table:end-column",
	"table:end-row",
	"table:end-table");

	/**
	 * Reads attributes, then walks the children to the matching end tag without keeping any of
	 * them.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// Kept for the end-tag test. A nested element with a different name does not end the loop.
		String localName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no end tag, and reading on would run into the parent's
		// content.
		if (reader.isEmptyElement()) {
			return;
		}

		// When set, the next loop test calls skip() on the element just seen before reading on.
		boolean handled = false;
		// Go ahead until we're at end of this element
		while ((handled && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
			handled = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				// The lookup table holds only attribute names, so every child element ends up
				// here.
				default:
					// Element is not handled
					handled = true;
					break;
				}
			}
		}
	}

	/**
	 * Each known attribute is parsed with XmlValueConverter.toInt32. Unknown names and namespace
	 * declarations leave the fields unchanged.
	 */
	private void parseAttributes(XmlReader reader)
	{
		for (; reader.moveToNextAttribute();) {
			// Namespace declarations are not looked up at all.
			if ("xmlns".equals(reader.getPrefix())) {
				continue; // Don't consider xmlns as unknown attribute.
			}

			// The key must be the prefixed name, for example "table:end-row". An unprefixed
			// "end-row" matches nothing.
			int i = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
			switch (i) {
			case 0: // "table:column";
			{
				column = XmlValueConverter.toInt32(reader.getValue());
				break;
			}
			case 1: // "table:row";
			{
				row = XmlValueConverter.toInt32(reader.getValue());
				break;
			}
			case 2: // "table:table";
			{
				table = XmlValueConverter.toInt32(reader.getValue());
				break;
			}
			case 3: // "table:start-column";
			{
				startColumn = XmlValueConverter.toInt32(reader.getValue());
				break;
			}
			case 4: // "table:start-row";
			{
				startRow = XmlValueConverter.toInt32(reader.getValue());
				break;
			}
			case 5: // "table:start-table";
			{
				startTable = XmlValueConverter.toInt32(reader.getValue());
				break;
			}
			case 6: // "table:end-column";
			{
				endColumn = XmlValueConverter.toInt32(reader.getValue());
				break;
			}
			case 7: // "table:end-row";
			{
				endRow = XmlValueConverter.toInt32(reader.getValue());
				break;
			}
			case 8: // "table:end-table";
			{
				// Last case with no break. A case added below it would fall through from here.
				endTable = XmlValueConverter.toInt32(reader.getValue());
			}
			}
		}
		// Returns the reader to the element so the caller's isEmptyElement test applies to the
		// element and not to an attribute.
		reader.moveToElement();
	}

	// * <summary>
	// * Initialize a new instance of the TableRange class with the specified context.
	// * </summary>
	// * <param name="reader">XML reader.</param>
	public TableRange(XmlReader reader)
	{
		super(reader);
	}

	// * <summary>
	// * Initialize a new instance of the TableRange class.
	// * </summary>
	public TableRange()
	{
		super();
	}

	/**
	 * Restores every coordinate to its default of zero, the same values writeElement omits.
	 */
	@Override
	protected void reset()
	{
		column = DEFAULT_COLUMN;
		row = DEFAULT_ROW;
		table = DEFAULT_TABLE;
		startColumn = DEFAULT_START_COLUMN;
		startRow = DEFAULT_START_ROW;
		startTable = DEFAULT_START_TABLE;
		endColumn = DEFAULT_END_COLUMN;
		endRow = DEFAULT_END_ROW;
		endTable = DEFAULT_END_TABLE;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Only non-default coordinates are written. For example, column 3 with all other fields 0
	 * produces only table:column="3". Negative values are written as they are.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter xmlWriter, String elementName)
	{
		xmlWriter.writeStartElement(prefix, elementName, null);
		if (column != DEFAULT_COLUMN) {
			xmlWriter.writeAttributeString("table:column", XmlValueConverter.fromInt32(column));
		}
		if (row != DEFAULT_ROW) {
			xmlWriter.writeAttributeString("table:row", XmlValueConverter.fromInt32(row));
		}
		if (table != DEFAULT_TABLE) {
			xmlWriter.writeAttributeString("table:table", XmlValueConverter.fromInt32(table));
		}
		if (startColumn != DEFAULT_START_COLUMN) {
			xmlWriter.writeAttributeString("table:start-column", XmlValueConverter.fromInt32(startColumn));
		}
		if (startRow != DEFAULT_START_ROW) {
			xmlWriter.writeAttributeString("table:start-row", XmlValueConverter.fromInt32(startRow));
		}
		if (startTable != DEFAULT_START_TABLE) {
			xmlWriter.writeAttributeString("table:start-table", XmlValueConverter.fromInt32(startTable));
		}
		if (endColumn != DEFAULT_END_COLUMN) {
			xmlWriter.writeAttributeString("table:end-column", XmlValueConverter.fromInt32(endColumn));
		}
		if (endRow != DEFAULT_END_ROW) {
			xmlWriter.writeAttributeString("table:end-row", XmlValueConverter.fromInt32(endRow));
		}
		if (endTable != DEFAULT_END_TABLE) {
			xmlWriter.writeAttributeString("table:end-table", XmlValueConverter.fromInt32(endTable));
		}
		xmlWriter.writeEndElement();
	}

	// * <summary>
	// * Get string table:column value.
	// * </summary>
	// * <return></return>
	public int getColumn()
	{
		return column;
	}
	// * <summary>
	// * Set string table:column value.
	// * <param></param>
	// * </summary>
	public void setColumn(int value)
	{
		column = value;
	}
	// * <summary>
	// * Get string table:row value.
	// * </summary>
	// * <return></return>
	public int getRow()
	{
		return row;
	}
	// * <summary>
	// * Set string table:row value.
	// * <param></param>
	// * </summary>
	public void setRow(int value)
	{
		row = value;
	}
	// * <summary>
	// * Get string table:table value.
	// * </summary>
	// * <return></return>
	public int getTable()
	{
		return table;
	}
	// * <summary>
	// * Set string table:table value.
	// * <param></param>
	// * </summary>
	public void setTable(int value)
	{
		table = value;
	}
	// * <summary>
	// * Get string table:start-column value.
	// * </summary>
	// * <return></return>
	public int getStartColumn()
	{
		return startColumn;
	}
	// * <summary>
	// * Set string table:start-column value.
	// * <param></param>
	// * </summary>
	public void setStartColumn(int value)
	{
		startColumn = value;
	}
	// * <summary>
	// * Get string table:start-row value.
	// * </summary>
	// * <return></return>
	public int getStartRow()
	{
		return startRow;
	}
	// * <summary>
	// * Set string table:start-row value.
	// * <param></param>
	// * </summary>
	public void setStartRow(int value)
	{
		startRow = value;
	}
	// * <summary>
	// * Get string table:start-table value.
	// * </summary>
	// * <return></return>
	public int getStartTable()
	{
		return startTable;
	}
	// * <summary>
	// * Set string table:start-table value.
	// * <param></param>
	// * </summary>
	public void setStartTable(int value)
	{
		startTable = value;
	}
	// * <summary>
	// * Get string table:end-column value.
	// * </summary>
	// * <return></return>
	public int getEndColumn()
	{
		return endColumn;
	}
	// * <summary>
	// * Set string table:end-column value.
	// * <param></param>
	// * </summary>
	public void setEndColumn(int value)
	{
		endColumn = value;
	}
	// * <summary>
	// * Get string table:end-row value.
	// * </summary>
	// * <return></return>
	public int getEndRow()
	{
		return endRow;
	}
	// * <summary>
	// * Set string table:end-row value.
	// * <param></param>
	// * </summary>
	public void setEndRow(int value)
	{
		endRow = value;
	}
	// * <summary>
	// * Get string table:end-table value.
	// * </summary>
	// * <return></return>
	public int getEndTable()
	{
		return endTable;
	}
	// * <summary>
	// * Set string table:end-table value.
	// * <param></param>
	// * </summary>
	public void setEndTable(int value)
	{
		endTable = value;
	}

	// <summary>
	// Instance of a detour for begin invoke calls.
	// </summary>
	public abstract static class TableRangeAction extends MulticastDelegate
	{

		// <summary>
		// The method called by begin invoke calls into TableRange.
		// </summary>
		// <param name="instance">The instance which methods should be called.</param>
		public abstract void invoke(TableRange instance);

		// <summary>
		// Calls the TableRangeAction.Invoke method asynchronously.
		// </summary>
		// <param name="instance">The instance.</param>
		// <param name="callback">The callback on the asynchronous operation finish.</param>
		// <param name="state">The user state object.</param>
		// <returns>An <see cref="AsyncResult"/> that
		// represents the asynchronous operation started.</returns>
		public final AsyncResult beginInvoke(TableRange instance, final StreamContext callback, final Object state)
		{
			// Runs invoke on the given instance through AsyncDispatcher. endInvoke must be given
			// the AsyncResult returned here.
			AsyncCall dg = new AsyncCall(this, callback, state)
			{
				// <inheritdoc />
				@Override
				public void invoke()
				{
					TableRangeAction.this.invoke(instance);
				}
			};

			return AsyncInvoker.beginInvoke(dg);
		}

		// <summary>
		// Blocks the calling thread until the asynchronous operation is complete.
		// </summary>
		// <param name="context">The <see cref="AsyncResult"/> which is associated with the asynchronous operation started.</param>
		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	// <summary>
	// Instance of a task for begin invoke calls.
	// </summary>
	public abstract static class TableRangeTask extends MulticastDelegate
	{

		// <summary>
		// The method called by begin invoke calls into TableRange.
		// </summary>
		// <param name="instance">The instance which methods should be called.</param>
		public abstract void invoke(TableRange instance);

		// <summary>
		// Calls the TableRangeTask.Invoke method asynchronously.
		// </summary>
		// <param name="instance">The instance.</param>
		// <param name="callback">The callback on the asynchronous operation finish.</param>
		// <param name="state">The user state object.</param>
		// <returns>An <see cref="AsyncResult"/> that
		// represents the asynchronous operation started.</returns>
		public final AsyncResult beginInvoke(TableRange instance, final StreamContext callback, final Object state)
		{
			AsyncCall dg = new AsyncCall(this, callback, state)
			{
				// <inheritdoc />
				@Override
				public void invoke()
				{
					TableRangeTask.this.invoke(instance);
				}
			};

			return AsyncInvoker.beginInvoke(dg);
		}

		// <summary>
		// Blocks the calling thread until the asynchronous operation is complete.
		// </summary>
		// <param name="context">The <see cref="AsyncResult"/> which is associated with the asynchronous operation started.</param>
		public final void endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
		}
	}

	// <summary>
	// Instance of a detour for begin invoke calls.
	// </summary>
	public abstract static class TableRangeResult extends MulticastDelegate
	{

		// <summary>
		// The method called by begin invoke calls into TableRange.
		// </summary>
		public abstract TableRange invoke();

		// <summary>
		// Calls the TableRangeResult.Invoke method asynchronously.
		// </summary>
		// <param name="callback">The callback on the asynchronous operation finish.</param>
		// <param name="state">The user state object.</param>
		// <returns>An <see cref="AsyncResult"/> that
		// represents the asynchronous operation started.</returns>
		public final AsyncResult beginInvoke(final StreamContext callback, final Object state)
		{
			AsyncCall dg = new AsyncCall(this, callback, state)
			{
				// <inheritdoc />
				@Override
				public void invoke()
				{
					// The produced TableRange is stored with pushResult and read back by
					// endInvoke.
					TableRangeResult.this.pushResult(TableRangeResult.this.invoke());
				}
			};

			return AsyncInvoker.beginInvoke(dg);
		}

		// <summary>
		// Blocks the calling thread until the asynchronous operation is complete.
		// </summary>
		// <param name="context">The <see cref="AsyncResult"/> which is associated with the asynchronous operation started.</param>
		// <returns>The value which was produced by an executed operation.</returns>
		public final TableRange endInvoke(AsyncResult context)
		{
			AsyncInvoker.endInvoke(this, context);
			// Returns the value invoke produced, null included, after the dispatcher has finished
			// the call.
			return (TableRange)peekResult();
		}
	}
}
