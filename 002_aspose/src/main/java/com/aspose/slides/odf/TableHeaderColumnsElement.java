/*
 * Holds a header-columns element as an ordered list of TableColumn children. readElement collects
 * each table-column child from an XmlReader and skips anything else, and writeElement writes the
 * list back inside the start tag it is given, one table-column element per entry. The column
 * factory and setter callbacks made in initCallbacks let other code append columns. It reads and
 * writes no attributes of its own, and the three nested delegate types only route a call through
 * AsyncInvoker.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TableHeaderColumnsElement extends ElementBase2 {

	/*
	 * Inner class definitions
	 */
	public static abstract class TableHeaderColumnsVisitor extends
			MulticastDelegate {
		public abstract void applyTo(final TableHeaderColumnsElement headerColumn);

		public final AsyncResult beginInvoke(
				final TableHeaderColumnsElement headerColumn,
				final StreamContext callback,
				final Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this,
					callback, asyncState) {
				@Override
				public void invoke() {
					applyTo(headerColumn);
				}
			});
		}

		public final void endInvoke(
				final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/*
	 * Inner class definitions
	 */
	public static abstract class TableHeaderColumnsConsumer extends
			MulticastDelegate {
		public abstract void applyTo(final TableHeaderColumnsElement headerColumn);

		public final AsyncResult beginInvoke(
				final TableHeaderColumnsElement headerColumn,
				final StreamContext callback,
				final Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this,
					callback, asyncState) {
				@Override
				public void invoke() {
					applyTo(headerColumn);
				}
			});
		}

		public final void endInvoke(
				final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/*
	 * Inner class definitions
	 */
	public static abstract class TableHeaderColumnsFactory extends
			MulticastDelegate {
		public abstract TableHeaderColumnsElement create();

		public final AsyncResult beginInvoke(
				final StreamContext callback, final Object asyncState) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, asyncState) {
				@Override
				public void invoke() {
					TableHeaderColumnsFactory.this.pushResult(TableHeaderColumnsFactory.this.create());
				}
			});
		}

		public final TableHeaderColumnsElement endInvoke(
				final AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (TableHeaderColumnsElement) peekResult();
		}
	}

	/*
	 * Inner fields
	 */
	private List<TableColumn> columns;
	private TableColumn.Factory columnFactory;
	private TableColumn.Applier columnSetter;

	/**
	 * Only "table-column" is recognised, at index 0; every other child name falls to the skip
	 * branch.
	 */
	private static final StringSwitchMap columnNames = new StringSwitchMap("table-column"); //$NON-NLS-1$

	/*
	 * Constructors
	 */
	public TableHeaderColumnsElement(final XmlReader reader) {
		super(reader);
	}

	public TableHeaderColumnsElement() {
	}

	/*
	 * Methods
	 */
	@Override
	protected void reset() {
		columns = new List<TableColumn>();
	}

	@Override
	protected void initCallbacks() {
		columnFactory = new TableColumn.Factory() {
			@Override
			public TableColumn create() {
				return createColumn();
			}
		};

		columnSetter = new TableColumn.Applier() {
			@Override
			public void apply(final TableColumn item) {
				addColumn(item);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(final String prefix, final XmlWriter writer,
			final String name) {
		// Each column is written with the table prefix and the name table-column, whatever name
		// this element itself is written under.
		writer.writeStartElement(prefix, name, null);
		for (final TableColumn item : columns)
			item.writeElement("table", writer, "table-column"); //$NON-NLS-1$ //$NON-NLS-2$
		writer.writeEndElement();
	}

	public TableColumn.Factory getColumnFactory() {
		return columnFactory;
	}

	public TableColumn.Applier getColumnSetter() {
		return columnSetter;
	}

	/**
	 * The column is added before it is returned, so later changes made through the returned
	 * reference appear in the output.
	 */
	private TableColumn createColumn() {
		final TableColumn column = new TableColumn();
		columns.addItem(column);
		return column;
	}

	/**
	 * No check is made for duplicates; the same column added twice is written twice.
	 */
	private void addColumn(final TableColumn value) {
		columns.addItem(value);
	}

	public TableColumn[] getColumns() {
		return columns.toArray(new TableColumn[] {});
	}

	@Override
	protected void readElement(final XmlReader reader) {
		// Same read loop as the table element: an empty element returns before any read, and the
		// loop stops at the first EndElement with this element's local name.
		final String rootName = reader.getLocalName();
		skipAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skip = false;
		// Read until the matching end element; an unknown child is skipped without another read
		while ((skip && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(
						reader.getLocalName(), rootName))) {
			skip = false;
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (columnNames.indexOf(reader.getLocalName())) {
				case 0:
					// Each table-column parses itself from the reader and is appended in document
					// order.
					final TableColumn item = new TableColumn(reader);
					columns.addItem(item);
					break;
				default:
					reader.skip();
					skip = true;
					break;
				}
		}
	}

	// This element has no attributes to read
	private void skipAttributes(final XmlReader reader) {
	}
}
