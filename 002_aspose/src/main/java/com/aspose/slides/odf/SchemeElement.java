/*
 * Reads and writes one integer held in a "val" attribute, parsed with NumberParser.parseInt and
 * written back with NumberParser.toString. Any child elements are skipped without being read, and
 * reset() sets the value back to 0.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.System.Xml.NumberParser;

public class SchemeElement extends ElementBase2 {
	/**
	 * The parsed "val"; 0 after reset().
	 */
	private int value;

	private static final StringSwitchMap attrNames = new StringSwitchMap("val");

	@Override
	protected void readElement(XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean unvisited = false;
		while (true) {
			while ((!unvisited || reader.isSkipped()) && !reader.hasNext())
				return;

			// Stops at the event of type 15 with this element's own local name, so a nested
			// element with another name does not end the read.
			if (reader.getEventType() == 15 && StringHelper.equals(reader.getLocalName(), name))
				return;

			unvisited = false;

			if (reader.getEventType() != 1)
				continue;

			// The only name in attrNames has no case, so each child element is skipped whole and
			// marked unvisited.
			switch (attrNames.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				unvisited = true;
				break;
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		// Attributes other than "val" are ignored; a repeated "val" leaves the last parsed number.
		while (reader.hasNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			String attrName = getAttributeName(reader);
			switch (attrNames.indexOf(attrName)) {
			case 0:
				// NumberParser.parse decides what happens with non-numeric text.
				int e0 = NumberParser.parseInt(reader.getAttributeValue());
				value = e0;
				break;
			default:
				break;
			}
		}

		// Runs after the attribute loop, before readElement checks isEmptyElement.
		reader.moveToContent();
	}

	public SchemeElement(XmlReader reader) {
		super(reader);
	}

	public SchemeElement() {
	}

	@Override
	protected void reset() {
		value = 0;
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
			int e0 = value;
			// The "val" attribute is always written, so a value of 0 is written out rather than
			// omitted.
			writer.writeAttribute("val", NumberParser.toString(e0));
		}
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * Async wrappers: schedule passes run or produce to AsyncInvoker.beginInvoke, waitFor ends the
	 * call with endInvoke, and Producer's waitFor returns the value pushed by produce, cast to
	 * SchemeElement.
	 */
	public static abstract class Handler extends MulticastDelegate {
		public abstract void run(SchemeElement handlerArgument);

		public final AsyncResult schedule(final SchemeElement handlerArgument, StreamContext sc, Object desiredExecutor) {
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
		public abstract void run(SchemeElement doArgument);

		public final AsyncResult schedule(final SchemeElement doArgument, StreamContext sc, Object desiredExecutor) {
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
		public abstract SchemeElement produce();

		public final AsyncResult schedule(StreamContext sc, Object desiredExecutor) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, desiredExecutor) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		public final SchemeElement waitFor(AsyncResult tr) {
			AsyncInvoker.endInvoke(this, tr);
			return (SchemeElement) this.peekResult();
		}

	}

}
