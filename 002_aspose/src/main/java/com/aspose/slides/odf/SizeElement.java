/*
 * Reads and writes one floating-point size held in a "val" attribute, parsed with the inherited
 * parseDouble and written back with NumberParser.format. Child elements are skipped without being
 * read, and reset() sets the value to NaN.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class SizeElement extends ElementBase2 {
	/**
	 * NaN after reset(), so NaN means no "val" was parsed or set since then; test it with
	 * Double.isNaN, because NaN == NaN is false.
	 */
	private double value;

	private static final StringSwitchMap attrNames = new StringSwitchMap("val");

	@Override
	protected void readElement(XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean unvisited = false;
		while (true) {
			// hasNext() is only consulted when no child was just skipped or the reader reports
			// isSkipped(); a false result ends the read.
			while ((!unvisited || reader.isSkipped()) && !reader.hasNext())
				return;

			if (reader.getEventType() == 15 && StringHelper.equals(reader.getLocalName(), name))
				return;

			unvisited = false;

			if (reader.getEventType() != 1)
				continue;

			switch (attrNames.indexOf(reader.getLocalName())) {
			default:
				// Every child element is skipped whole, since this switch has no case for any
				// name.
				reader.skip();
				unvisited = true;
				break;
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			String attrName = getAttributeName(reader);
			switch (attrNames.indexOf(attrName)) {
			case 0:
				// Uses the inherited parseDouble rather than NumberParser, so its handling of bad
				// text is decided there.
				double e0 = parseDouble(reader.getAttributeValue());
				value = e0;
				break;
			default:
				break;
			}
		}

		// Runs after all attributes, before readElement checks isEmptyElement.
		reader.moveToContent();
	}

	public SizeElement(XmlReader reader) {
		super(reader);
	}

	public SizeElement() {
	}

	@Override
	protected void reset() {
		value = Double.NaN;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		{
			double e0 = value;
			// Written even while the value is NaN; the text that gives depends on
			// NumberParser.format.
			writer.writeAttribute("val", NumberParser.format(e0));
		}
		writer.writeEndElement();
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	/**
	 * Async wrappers around a SizeElement argument or result: schedule goes through
	 * AsyncInvoker.beginInvoke, waitFor through endInvoke, and Producer's waitFor returns the
	 * value stored by pushResult.
	 */
	public static abstract class Handler extends MulticastDelegate {
		public abstract void run(SizeElement handlerArgument);

		public final AsyncResult schedule(final SizeElement handlerArgument, StreamContext sc, Object desiredExecutor) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, desiredExecutor) {
				@Override
				public void invoke() {
					Handler.this.run(handlerArgument);
				}
			});
		}

		public final void waitFor(AsyncResult tr) {
			AsyncInvoker.endInvoke(this, tr);
		}
	}

	public static abstract class Action extends MulticastDelegate {
		public abstract void run(SizeElement doArgument);

		public final AsyncResult schedule(final SizeElement doArgument, StreamContext sc, Object desiredExecutor) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, desiredExecutor) {
				@Override
				public void invoke() {
					Action.this.run(doArgument);
				}
			});
		}

		public final void waitFor(AsyncResult tr) {
			AsyncInvoker.endInvoke(this, tr);
		}
	}

	public static abstract class Producer extends MulticastDelegate {
		public abstract SizeElement produce();

		public final AsyncResult schedule(StreamContext sc, Object desiredExecutor) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, desiredExecutor) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		public final SizeElement waitFor(AsyncResult tr) {
			AsyncInvoker.endInvoke(this, tr);
			return (SizeElement) this.peekResult();
		}

	}

}
