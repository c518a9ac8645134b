/*
 * Reads and writes a label element that carries an optional form:label attribute and the text
 * found between its tags. readElement takes the attribute through parseAttributes, then gathers
 * text from child nodes until the matching end tag, skipping nested elements. writeElement puts
 * back the attribute and the gathered text, and the reset, initCallbacks and finish hooks have
 * nothing to do here.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;

public class FormLabel extends ElementBase2
{

	private String label;
	private String text;

	private static final NameLookup LABEL_LOOKUP = new NameLookup(
			new String[] { "form:label" });

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}
		boolean unknown = false;
		do {
			// reader.skip() is called inside the test: when it reports false, the node it left the
			// reader on is examined directly; otherwise hasMore advances the reader, and a false
			// result ends the read.
			if (unknown && !reader.skip()) {
				unknown = false;
			} else if (!reader.hasMore()) {
				return;
			}
			// 15 marks the closing tag, 1 an opening tag
			if (reader.getEventType() == 15 && StringHelper.isSameName(reader.getName(), elementName)) {
				return;
			}
			unknown = false;
			// The switch has only a default branch, so any opening tag sets unknown and the loop
			// moves past it on the next pass.
			if (reader.getEventType() == 1) {
				switch (LABEL_LOOKUP.indexOf(reader.getName())) {
				default:
					unknown = true;
					break;
				}
			}
			// text-like nodes are collected into the element's text
			if (reader.getEventType() == 3 || reader.getEventType() == 13
					|| reader.getEventType() == 14) {
				// Each text piece is appended to the value already held, so text split over
				// several nodes ends up as one string; text is not cleared before reading, so an
				// instance that already holds text has it extended.
				text = StringHelper.append(text, reader.getValue());
			}
		} while (true);
	}

	/**
	 * Keeps only form:label; every other attribute is ignored before endAttributes closes the
	 * attribute pass.
	 */
	private void parseAttributes(XmlReader reader) {
		while (reader.nextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (LABEL_LOOKUP.indexOf(getAttributeName(reader))) {
			case 0:
				label = reader.getValue();
				break;
			default:
				break;
			}
		}
		reader.endAttributes();
	}

	public FormLabel(XmlReader reader) {
		super(reader);
	}

	public FormLabel() {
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

	/**
	 * The label attribute goes before the text because an attribute must belong to the start tag;
	 * with both null the element is written empty.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (label != null) {
			writer.writeAttribute("form:label", label);
		}
		if (text != null) {
			writer.writeText(text);
		}
		writer.writeEndElement();
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String value) {
		label = value;
	}

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
	}

	/**
	 * Callback, Consumer and Producer follow the same AsyncInvoker pattern as the FormControl4
	 * delegates, here typed to FormLabel.
	 */
	public static abstract class Callback extends MulticastDelegate {
		public abstract void invoke(FormLabel element);

		public final AsyncResult beginInvoke(final FormLabel element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Callback.this.invoke(element);
				}
			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}
	}

	public static abstract class Consumer extends MulticastDelegate {
		public abstract void invoke(FormLabel element);

		public final AsyncResult beginInvoke(final FormLabel element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Consumer.this.invoke(element);
				}
			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}
	}

	/**
	 * The asynchronous call pushes the produced label with pushResult, and endInvoke returns it
	 * through peekResult.
	 */
	public static abstract class Producer extends MulticastDelegate {
		public abstract FormLabel invoke();

		public final AsyncResult beginInvoke(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.invoke());
				}
			});
		}

		public final FormLabel endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
			return (FormLabel)peekResult();
		}
	}

}
