/*
 * Holds two children of a container element: a DdeLinkSettings read from a dde-source child and a
 * TableElement2 read from a table child. writeElement writes them back in that order, as
 * office:dde-source and then table:table. Other children are skipped and no attributes are read.
 * The nested delegate types wrap a handler, a setter and a factory for this element in AsyncCall
 * objects for AsyncInvoker, each with a begin method and an end method that takes the returned
 * AsyncResult.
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

public class DdeSourceContainer extends ElementBase2 {

	private DdeLinkSettings ddeSource;
	private TableElement2 table;

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getName();
		skipAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean readerRead = false;
		// After skip the reader already stands on the next node, so readerRead suppresses the
		// following read so that node is not stepped over.
		while ((readerRead && !reader.isEof()) || reader.read()) {
			if ((reader.getEventType() == 15) && StringHelper.equals(reader.getName(), startName))
				break;
			readerRead = false;
			if (reader.getEventType() == 1) {
				switch (elementNames.indexOf(reader.getName())) {
				// A repeated dde-source or table child replaces the one read before it, so only
				// the last of each is kept.
				case 0: {
					ddeSource = new DdeLinkSettings(reader);
				}
					break;
				case 1: {
					table = new TableElement2(reader);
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

	private void skipAttributes(XmlReader reader) {
	}

	public DdeSourceContainer(XmlReader reader) {
		super(reader);
	}

	public DdeSourceContainer() {
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
		ddeSource = new DdeLinkSettings();
		table = new TableElement2();
	}

	@Override
	public void writeElement(String namespace, XmlWriter writer, String elementName) {
		writer.startElement(namespace, elementName, null);
		// The names written here match the two entries of elementNames, dde-source and table, that
		// readElement looks for.
		ddeSource.writeElement("office", writer, "dde-source");
		table.writeElement("table", writer, "table");
		writer.endElement();
	}

	public DdeLinkSettings getDdeSource() {
		return ddeSource;
	}

	public TableElement2 getTable() {
		return table;
	}

	private static final StringIndex elementNames = new StringIndex("dde-source", "table");

	public static abstract class DdeHandler extends MulticastDelegate {
		public abstract void run(DdeSourceContainer element);

		public final AsyncResult schedule(final DdeSourceContainer element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DdeHandler.this.run(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class DdeSetter extends MulticastDelegate {
		public abstract void apply(DdeSourceContainer element);

		public final AsyncResult begin(final DdeSourceContainer element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DdeSetter.this.apply(element);
				}
			});
		}

		public final void resolve(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class DdeFactory extends MulticastDelegate {
		public abstract DdeSourceContainer create();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DdeFactory.this.pushResult(DdeFactory.this.create());
				}
			});
		}

		/**
		 * Ends the call that schedule started, then returns the value create pushed, cast back to
		 * DdeSourceContainer.
		 */
		public final DdeSourceContainer awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (DdeSourceContainer) peekResult();
		}
	}
}
