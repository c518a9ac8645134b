/*
 * Reads and writes an XML element carrying a single text:kind attribute plus its text content.
 * readElement parses the attribute through KindConverter, then collects text and whitespace up to
 * the matching end tag while skipping any child element. writeElement formats the kind back and
 * appends the text. The nested Visitor, Worker and Producer classes hand an element to a callback,
 * or obtain one, through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.KindConverter;

public class TextKindField extends ElementBase2 {
	private int kind;
	private String content;

	@Override
	protected void readElement(XmlReader reader) {
		// Saved before readAttributes walks the attributes, so the closing tag of this same
		// element can be matched.
		String elementQName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean skipped = false;
		// When the previous pass called skip(), the reader is already on the next node, so read()
		// is bypassed to avoid losing that node.
		while ((skipped && !reader.isEof()) || reader.read()) {
			// node type 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementQName))
				break;
			skipped = false;

			// node type 1: element; no child elements are recognised
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (attributeNames.indexOf(reader.getName())) {
				default:
					// Any child element is skipped in full, and text before and after it is joined
					// into content without a separator.
					reader.skip();
					skipped = true;
					continue;
				}
			}
			// node types 3, 13, 14: text and whitespace
			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace
					|| reader.getNodeType() == XmlNodeType.SignificantWhitespace)
				content = StringHelper.concat(content, reader.getValue());
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// Unknown attributes fall through the switch and are ignored; namespace declarations
			// were filtered out just above.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
			case 0:
				kind = KindConverter.parse(reader.getValue());
				break;

			}
		}
		// Moves back from the attributes to the element so isEmptyElement in readElement tests the
		// element itself.
		reader.moveToElement();
	}

	public TextKindField(XmlReader reader) {
		super(reader);
	}

	public TextKindField() {
		super();
	}

	@Override
	protected void reset() {
		// There is no unset marker for kind, so after reset it is 0 and writeElement still writes
		// it.
		kind = 0;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String name, XmlWriter writer, String parentNs) {
		writer.writeStartElement(name, parentNs, null);
		// Always written, whatever kind holds, because no value marks it as absent; the text
		// content follows the attribute.
		writer.writeAttribute("text:kind", KindConverter.format(kind));
		if (content != null) {
			writer.writeString(content);
		}
		writer.writeEndElement();
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int value) {
		kind = value;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String value) {
		content = value;
	}

	public static abstract class Visitor extends MulticastDelegate {
		public abstract void apply(TextKindField documentElement);

		public final AsyncResult schedule(final TextKindField documentElement, StreamContext invocationContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, invocationContext, state) {
				@Override
				public void invoke() {
					Visitor.this.apply(documentElement);
				}
			});
		}

		public final void await(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}

		public Visitor() {
			super();
		}
	}

	public static abstract class Worker extends MulticastDelegate {
		public abstract void apply(TextKindField documentElement);

		/**
		 * Same shape as Visitor.schedule: apply runs inside an AsyncCall given to
		 * AsyncInvoker.beginInvoke, and await ends it.
		 */
		public final AsyncResult schedule(final TextKindField documentElement, StreamContext invocationContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, invocationContext, state) {
				@Override
				public void invoke() {
					Worker.this.apply(documentElement);
				}
			});
		}

		public final void await(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}

		public Worker() {
			super();
		}
	}

	public static abstract class Producer extends MulticastDelegate {
		public abstract TextKindField produce();

		public final AsyncResult schedule(StreamContext invocationContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, invocationContext, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(produce());
				}
			});
		}

		/**
		 * Expects the AsyncResult returned by schedule; once endInvoke returns, the value pushed
		 * by produce is read back and cast.
		 */
		public final TextKindField await(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			return (TextKindField) peekResult();
		}

		public Producer() {
			super();
		}
	}

	/**
	 * Single entry, so case 0 in readAttributes is text:kind; the same map is also looked up for
	 * child element names, and none of them select a case.
	 */
	private static final StringSwitchMap attributeNames = new StringSwitchMap("text:kind");
}
