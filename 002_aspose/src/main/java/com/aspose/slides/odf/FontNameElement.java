/*
 * Reads and writes a font name kept as the text of a single "val" attribute: readAttributes takes
 * the value, readElement walks any content until the matching closing event, and writeElement
 * emits the value back as "val".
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

public class FontNameElement extends ElementBase2 {
	/**
	 * Stays null until a "val" attribute is read or setValue is called, since reset() does not
	 * touch it.
	 */
	private String value;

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

			if (reader.getEventType() == 15 && StringHelper.equals(reader.getLocalName(), name))
				return;

			unvisited = false;

			if (reader.getEventType() != 1)
				continue;

			// attrNames is built for attribute names and this switch has no case, so every child
			// element goes to the default branch, which marks it unvisited without calling
			// reader.skip().
			switch (attrNames.indexOf(reader.getLocalName())) {
			default:
				unvisited = true;
				break;
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		// A repeated "val" overwrites the earlier one; other attributes are ignored.
		while (reader.hasNextAttribute()) {
			// Namespace declarations named exactly "xmlns" are passed over before the name lookup.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			String attrName = getAttributeName(reader);
			switch (attrNames.indexOf(attrName)) {
			case 0:
				String e0 = reader.getAttributeValue();
				value = e0;
				break;
			default:
				break;
			}
		}

		// Runs after the attribute loop, before readElement checks isEmptyElement and walks the
		// content.
		reader.moveToContent();
	}

	public FontNameElement(XmlReader reader) {
		super(reader);
	}

	public FontNameElement() {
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
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		{
			String e0 = value;
			// Always writes "val", passing the stored string as is, even when it is null.
			writer.writeAttribute("val", e0);
		}
		writer.writeEndElement();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * The async wrappers follow one pattern: schedule hands the work to AsyncInvoker.beginInvoke
	 * and waitFor ends it with endInvoke; Producer's waitFor also returns the pushed result cast
	 * to FontNameElement.
	 */
	public static abstract class Handler extends MulticastDelegate {
		public abstract void run(FontNameElement handlerArgument);

		public final AsyncResult schedule(final FontNameElement handlerArgument, StreamContext sc,
				Object desiredExecutor) {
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
		public abstract void run(FontNameElement doArgument);

		public final AsyncResult schedule(final FontNameElement doArgument, StreamContext sc, Object desiredExecutor) {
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
		public abstract FontNameElement produce();

		public final AsyncResult schedule(StreamContext sc, Object desiredExecutor) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, desiredExecutor) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		public final FontNameElement waitFor(AsyncResult tr) {
			AsyncInvoker.endInvoke(this, tr);
			return (FontNameElement) this.peekResult();
		}

	}

}
