/*
 * Holds the database name and query name of a database query source element, reading them from the
 * element's attributes and writing them back as table:database-name and table:query-name. Child
 * elements are not kept, since readElement skips each one. Three nested delegate types wrap a
 * handler, a setter and a factory for this element in AsyncCall objects that AsyncInvoker runs.
 * Each pairs a begin method with an end method, and the end method must get the AsyncResult that
 * its begin call returned.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndex;

public class DatabaseQuerySource extends ElementBase2 {

	private String databaseName;
	private String queryName;

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean readerRead = false;
		// read is called only when the last pass did not skip. After reader.skip() the reader
		// already sits on the next node, so readerRead lets that node be examined rather than
		// passed over, and isEof ends the loop if skip reached the end.
		while ((readerRead && !reader.isEof()) || reader.read()) {
			// An event of type 15 whose name equals the start name ends the loop for this element.
			if ((reader.getEventType() == 15) && StringHelper.equals(reader.getName(), startName))
				break;
			readerRead = false;
			if (reader.getEventType() == 1) {
				// Only the default branch exists, so every child element is skipped whatever its
				// name.
				switch (attributeNames.indexOf(reader.getName())) {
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

	private void parseAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			// Index 0 is table:database-name and index 1 is table:query-name; other attributes
			// leave both fields unchanged.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
			case 1: {
				queryName = reader.getAttributeValue();
			}
				break;
			case 0: {
				databaseName = reader.getAttributeValue();
			}
				break;
			}
		}
		// Moves the reader from the attributes back to the element, so readElement's
		// isEmptyElement check and child loop start from the element node.
		reader.moveToElement();
	}

	public DatabaseQuerySource(XmlReader reader) {
		super(reader);
	}

	public DatabaseQuerySource() {
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String elementName) {
		writer.startElement(namespace, elementName, null);
		writer.writeAttribute("table:database-name", databaseName);
		writer.writeAttribute("table:query-name", queryName);
		writer.endElement();
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public static abstract class QuerySourceHandler extends MulticastDelegate {
		public abstract void run(DatabaseQuerySource element);

		/**
		 * Runs run(element) through AsyncInvoker.beginInvoke; the returned AsyncResult goes to
		 * await on this same delegate.
		 */
		public final AsyncResult schedule(final DatabaseQuerySource element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					QuerySourceHandler.this.run(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class QuerySourceSetter extends MulticastDelegate {
		public abstract void apply(DatabaseQuerySource element);

		public final AsyncResult begin(final DatabaseQuerySource element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					QuerySourceSetter.this.apply(element);
				}
			});
		}

		public final void resolve(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class QuerySourceFactory extends MulticastDelegate {
		public abstract DatabaseQuerySource create();

		/**
		 * create runs inside the call and its result is stored with pushResult; awaitResult first
		 * ends the call with endInvoke, then reads that value back with peekResult and casts it.
		 */
		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					QuerySourceFactory.this.pushResult(QuerySourceFactory.this.create());
				}
			});
		}

		public final DatabaseQuerySource awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (DatabaseQuerySource) peekResult();
		}
	}

	private static final StringIndex attributeNames = new StringIndex("table:database-name", "table:query-name");
}
