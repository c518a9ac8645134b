/*
 * Keeps a list of TableElement children for a database range element. Each child named
 * database-range is parsed into a TableElement and appended, and writeElement emits every stored
 * table back under that same database-range name inside this element. The list is created in
 * reset, so it has to exist before readElement, createTable or addTable append to it.
 * initCallbacks exposes a factory that appends and returns a new empty table and a setter that
 * appends a given table. Three nested delegate types run handlers, setters and factories for this
 * element through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndex;

public class DatabaseRangeElement extends ElementBase2 {

	private List<TableElement> tables;

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getName();
		skipAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean readerRead = false;
		// readerRead marks that skip has already advanced the reader, so the next pass looks at
		// the current node and does not call read again.
		while ((readerRead && !reader.isEof()) || reader.read()) {
			if ((reader.getEventType() == 15) && StringHelper.equals(reader.getName(), startName))
				break;
			readerRead = false;
			if (reader.getEventType() == 1) {
				switch (rangeElementNames.indexOf(reader.getName())) {
				case 0: {
					// Each database-range child adds its own entry, with no limit on how many.
					TableElement tableElement = new TableElement(reader);
					tables.addItem(tableElement);
				}
					break;
				default: {
					// Ignore element.
					reader.skip();
					readerRead = true;
				}
					break;
				}
			}
		}
	}

	/**
	 * This element keeps no attributes, so nothing is parsed here.
	 */
	private void skipAttributes(XmlReader reader) {
	}

	public DatabaseRangeElement(XmlReader reader) {
		super(reader);
	}

	public DatabaseRangeElement() {
	}

	@Override
	protected void reset() {
		tables = new List<TableElement>();
	}

	@Override
	protected void initCallbacks() {
		tableFactory = new TableElement.TableFactory() {
			@Override
			public TableElement create() {
				return createTable();
			}
		};
		tableSetter = new TableElement.TableSetter() {
			@Override
			public void apply(TableElement table) {
				addTable(table);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String elementName) {
		writer.startElement(namespace, elementName, null);
		// Each table is written under the name database-range, the same child name that
		// readElement turns into a TableElement.
		for (TableElement table : tables)
			table.writeElement("table", writer, "database-range");
		writer.endElement();
	}

	private TableElement.TableFactory tableFactory;

	public TableElement.TableFactory getTableFactory() {
		return tableFactory;
	}

	private TableElement.TableSetter tableSetter;

	public TableElement.TableSetter getTableSetter() {
		return tableSetter;
	}

	/**
	 * There is no check for an existing entry, unlike the single-child factories of TableElement:
	 * every call adds another table and returns it for the caller to fill.
	 */
	private TableElement createTable() {
		TableElement tableElement = new TableElement();
		tables.addItem(tableElement);
		return tableElement;
	}

	private void addTable(TableElement table) {
		tables.addItem(table);
	}

	/**
	 * Returns the current tables as an array; with no tables it is an empty array.
	 */
	public TableElement[] getTables() {
		return tables.toArray(new TableElement[0]);
	}

	private static final StringIndex rangeElementNames = new StringIndex("database-range");

	public static abstract class RangeHandler extends MulticastDelegate {
		public abstract void run(DatabaseRangeElement element);

		public final AsyncResult schedule(final DatabaseRangeElement element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					RangeHandler.this.run(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class RangeSetter extends MulticastDelegate {
		public abstract void apply(DatabaseRangeElement element);

		public final AsyncResult begin(final DatabaseRangeElement element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					RangeSetter.this.apply(element);
				}
			});
		}

		public final void resolve(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class RangeFactory extends MulticastDelegate {
		public abstract DatabaseRangeElement create();

		/**
		 * create runs inside the async call and its return value is stored with pushResult.
		 * awaitResult must get this call's AsyncResult, and it reads the value back with
		 * peekResult only after endInvoke.
		 */
		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					RangeFactory.this.pushResult(RangeFactory.this.create());
				}
			});
		}

		public final DatabaseRangeElement awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (DatabaseRangeElement) peekResult();
		}
	}
}
