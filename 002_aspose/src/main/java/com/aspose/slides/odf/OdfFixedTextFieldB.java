/*
 * Maps one ODF element with an optional text:fixed attribute and character content onto a byte
 * flag and a string, in both directions. readElement first reads the attribute through
 * readFixedAttribute, then gathers text until the matching end tag and discards child elements.
 * writeElement writes the attribute only when the flag is not UNSET, and the content only when the
 * text is non-null. Three nested delegate types run work on an instance through AsyncInvoker; each
 * pairs a schedule call with a later wait call on the returned AsyncResult.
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

public class OdfFixedTextFieldB extends ElementBase2 {
	private byte fixed;
	private String text;
	/**
	 * In Java, (byte) 255 is -1, a value that readFixedAttribute never stores, since it only
	 * stores 0 or 1.
	 */
	public static final byte UNSET = (byte) 255;
	private static final StringSwitchMap FIXED_ATTRIBUTE = new StringSwitchMap("text:fixed");

	@Override
	protected void readElement(XmlReader reader) {
		// The name is saved before the attributes are visited, so the loop below can spot the end
		// tag of this same element.
		final String startName = reader.getName();
		readFixedAttribute(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		{
			// Once reader.skip() has run, the reader is already on the next node after the
			// subtree. The skipped flag short-circuits the condition so reader.read() is not
			// called and that node is not lost. The isEof check stops the loop when the skip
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
						// All child elements land in the default branch and are skipped with their
						// subtrees. Their text is not gathered, and a nested element with the same
						// name cannot close the loop early.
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
						// Text and whitespace values are appended in reading order, so "ab"
						// followed by "cd" becomes "abcd".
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
		// This puts the reader back on the element after the attribute walk, so the isEmptyElement
		// check in readElement tests the element, not its last attribute.
		reader.moveToElement();
	}

	public OdfFixedTextFieldB(XmlReader reader) {
		super(reader);
	}

	public OdfFixedTextFieldB() {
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
		// Only 1 is written as "true". 0, or another value passed to setFixed such as 2, is
		// written as "false".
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
	 * The handler class for OdfFixedTextFieldB instances.
	 */
	public abstract static class OdfFixedTextFieldBHandler extends MulticastDelegate {
		public abstract void apply(OdfFixedTextFieldB element);

		public final AsyncResult schedule(OdfFixedTextFieldB target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldBHandler.this.apply(target);
				}
			});
		}

		public final void waitFor(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * The supplier class for OdfFixedTextFieldB instances.
	 */
	public abstract static class OdfFixedTextFieldBSupplier extends MulticastDelegate {
		public abstract OdfFixedTextFieldB compute();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldBSupplier.this.pushResult(OdfFixedTextFieldBSupplier.this.compute());
				}
			});
		}

		/**
		 * This runs endInvoke on the AsyncResult from schedule, then casts the value pushed by
		 * compute back to OdfFixedTextFieldB.
		 */
		public final OdfFixedTextFieldB waitForResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (OdfFixedTextFieldB) peekResult();
		}
	}

	/**
	 * The action class for OdfFixedTextFieldB instances.
	 */
	public abstract static class OdfFixedTextFieldBAction extends MulticastDelegate {
		public abstract void apply(OdfFixedTextFieldB element);

		public final AsyncResult schedule(OdfFixedTextFieldB target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldBAction.this.apply(target);
				}
			});
		}

		public final void waitFor(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
