/*
 * Turns one ODF element with an optional text:fixed attribute and character content into a byte
 * flag and a string, and writes them back. readElement first reads the attribute through
 * readFixedAttribute, then collects text up to the matching end tag, dropping any child elements.
 * writeElement emits the attribute only when the flag is not UNSET, and the content only when the
 * text is non-null. Three nested delegate types run work on an instance through AsyncInvoker; each
 * pairs a schedule call with a later wait call on the AsyncResult it returned.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class OdfFixedTextFieldA extends ElementBase2 {
	private byte fixed;
	private String text;
	/**
	 * (byte) 255 narrows to -1 in Java, so this marker cannot clash with the 0 and 1 that parsing
	 * stores.
	 */
	public static final byte UNSET = (byte) 255;
	private static final StringSwitchMap FIXED_ATTRIBUTE = new StringSwitchMap("text:fixed");

	@Override
	protected void readElement(XmlReader reader) {
		// The name is captured before the attribute walk so the loop can recognise this element's
		// own end tag.
		final String startName = reader.getName();
		readFixedAttribute(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		{
			// After reader.skip() the reader already sits on the node after the skipped subtree.
			// The skipped flag makes the condition short-circuit past reader.read(), so that node
			// is examined instead of being jumped over. The isEof guard ends the loop if the skip
			// reached the end of input.
			for (boolean skipped = false;
					(skipped && !reader.isEof()) || reader.read();) {
				// 15: end element
				if (reader.getNodeType() == XmlNodeType.EndElement
						&& StringHelper.areEqual(reader.getName(), startName)) {
					break;
				}
				skipped = false;
				switch (reader.getNodeType()) {
					// 1: element
					case XmlNodeType.Element: {
						// Every child element reaches the default branch and is skipped whole. Its
						// inner text is therefore never collected, and a nested element with the
						// same name cannot end the loop early.
						switch (FIXED_ATTRIBUTE.indexOf(reader.getName())) {
							default: {
								reader.skip();
								skipped = true;
							}
						}
						break;
					}

					// 3: text, 13 and 14: whitespace
					case XmlNodeType.Text:
					case XmlNodeType.SignificantWhitespace:
					case XmlNodeType.Whitespace: {
						// Text and whitespace nodes are joined in reading order, so the parts "ab"
						// and "cd" end up as "abcd".
						text = StringHelper.concat(text,
								reader.getValue());
						break;
					}
				}
			}
		}
	}

	private void readFixedAttribute(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (FIXED_ATTRIBUTE.indexOf(getAttributeName(reader))) {
				case 0: {
					fixed = NumberParser
							.toBoolean(reader.getValue()) ? (byte) 1
									: (byte) 0;
					break;
				}
			}
		}
		// This moves the reader from the last attribute back to the element node, so the
		// isEmptyElement check in readElement tests the element itself.
		reader.moveToElement();
	}

	public OdfFixedTextFieldA(XmlReader reader) {
		super(reader);
	}

	public OdfFixedTextFieldA() {
	}

	@Override
	protected void reset() {
		fixed = UNSET;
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
		// Only exactly 1 becomes "true". Zero, or any other value given through setFixed such as
		// 2, is written as "false".
		if (fixed != UNSET) {
			writer.writeAttributeString("text:fixed",
					fixed == (byte) 1 ? "true" : "false");
		}
		if (text != null) {
			writer.writeString(text);
		}
		writer.writeEndElement();
	}

	/**
	 * The text:fixed flag: 1 for true, 0 for false, UNSET when absent.
	 */
	public byte getFixed() {
		return fixed;
	}

	public void setFixed(byte fixed) {
		this.fixed = fixed;
	}

	/**
	 * The text content of the element.
	 */
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * The handler class for OdfFixedTextFieldA instances.
	 */
	public abstract static class OdfFixedTextFieldAHandler extends MulticastDelegate {
		public abstract void apply(OdfFixedTextFieldA element);

		public final AsyncResult schedule(OdfFixedTextFieldA target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldAHandler.this.apply(target);
				}
			});
		}

		public final void waitFor(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * The supplier class for OdfFixedTextFieldA instances.
	 */
	public abstract static class OdfFixedTextFieldASupplier extends MulticastDelegate {
		public abstract OdfFixedTextFieldA compute();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldASupplier.this.pushResult(OdfFixedTextFieldASupplier.this.compute());
				}
			});
		}

		/**
		 * This calls endInvoke with the AsyncResult from schedule, then casts the value that
		 * compute pushed back to OdfFixedTextFieldA.
		 */
		public final OdfFixedTextFieldA waitForResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (OdfFixedTextFieldA) peekResult();
		}
	}

	/**
	 * The action class for OdfFixedTextFieldA instances.
	 */
	public abstract static class OdfFixedTextFieldAAction extends MulticastDelegate {
		public abstract void apply(OdfFixedTextFieldA element);

		public final AsyncResult schedule(OdfFixedTextFieldA target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldAAction.this.apply(target);
				}
			});
		}

		public final void waitFor(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
