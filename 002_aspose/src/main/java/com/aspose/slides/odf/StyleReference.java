/*
 * Represents an element whose only content is a ref attribute, held as a string. readAttributes
 * copies that attribute from the reader, every child element is skipped, and writeElement emits
 * the attribute again when it is set.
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

public class StyleReference extends ElementBase2 {
	private String reference;

	/**
	 * These names are matched against attribute names, not child names; index 0 is the ref
	 * attribute.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("ref");

	@Override
	protected void readElement(XmlReader reader) {
		String parentName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean isUnknown = false;
		// node type 15 is an end element, 1 a start element
		while ((isUnknown && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getLocalName(), parentName))) {
			isUnknown = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// No case matches here, so every child element is flagged and skipped, and only
				// the attribute is kept.
				switch (elementNames.indexOf(reader.getLocalName())) {
					default:
						isUnknown = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		// Walks every attribute: xmlns declarations are ignored, and attributes other than ref
		// fall through the switch unchanged.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName()))
				continue;

			switch (elementNames.indexOf(getAttributeName(reader))) {
				case 0:
					reference = reader.getValue();
					break;
			}
		}

		// Returns the reader to the element node so that the isEmptyElement check and the child
		// loop in readElement see the element, not its last attribute.
		reader.moveToElement();
	}

	public StyleReference(XmlReader reader) {
		super(reader);
	}

	public StyleReference() {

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
	public void writeElement(String ns, XmlWriter writer,
			String elemName) {
		writer.writeStartElement(ns, elemName, null);

		// A null reference writes an element with no attributes; the element never gets children.
		if (reference != null)
			writer.writeAttributeString("ref", reference);

		writer.writeEndElement();
	}

	public String getReference() {
		return reference;
	}
	
	public void setReference(String value) {
		reference = value;
	}

	/**
	 * These async delegate wrappers follow the same begin/end pattern as the other element types,
	 * typed for StyleReference.
	 */
	public static abstract class Producer extends MulticastDelegate {
		public abstract StyleReference produce();

		public final AsyncResult beginProduce(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		public final StyleReference endProduce(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (StyleReference) peekResult();
		}
	}

	public static abstract class Consumer extends MulticastDelegate {
		public abstract void accept(StyleReference value);

		public final AsyncResult beginAccept(StyleReference value, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Consumer.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Consumer2 extends MulticastDelegate {
		public abstract void accept(StyleReference value);

		public final AsyncResult beginAccept(StyleReference value, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Consumer2.this.accept(value);
				}
			});
		}

		public final void endAccept(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
