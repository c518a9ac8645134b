/*
 * Reads and writes one ODF element with an optional text:fixed attribute and character content,
 * held as a byte flag and a string. readElement handles the attribute through readFixedAttribute,
 * then collects text until the matching end tag and drops child elements. writeElement adds the
 * attribute only when the flag is not UNSET, and the content only when the text is non-null. Three
 * nested delegate types run work on an instance through AsyncInvoker; each pairs a schedule call
 * with a later wait call on the returned AsyncResult.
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

public class OdfFixedTextFieldD extends ElementBase2 {
	private byte fixed;
	private String text;
	/**
	 * The cast makes this -1 as a Java byte, so it never equals the 0 or 1 stored from a parsed
	 * attribute.
	 */
	public static final byte UNSET = (byte) 255;
	private static final StringSwitchMap FIXED_ATTRIBUTE = new StringSwitchMap("text:fixed");

	@Override
	protected void readElement(XmlReader reader) {
		// The name is kept before attribute reading starts, so the loop can recognise this
		// element's closing tag.
		final String startName = reader.getName();
		readFixedAttribute(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		{
			// After reader.skip() the reader is positioned on the node following the skipped
			// subtree. The skipped flag bypasses reader.read() in the condition, so that node is
			// handled instead of skipped over. The isEof guard exits the loop when the skip
			// reached the end.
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
						// Each child element falls to the default branch and is skipped with all
						// its content. No inner text is collected, and a nested element sharing
						// the name cannot stop the loop early.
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
						// Text and whitespace nodes are concatenated in reading order; "ab" and
						// then "cd" yield "abcd".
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
		// This moves back from the attributes to the element node, so the isEmptyElement check in
		// readElement tests the element rather than an attribute.
		reader.moveToElement();
	}

	public OdfFixedTextFieldD(XmlReader reader) {
		super(reader);
	}

	public OdfFixedTextFieldD() {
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
		// Only exactly 1 writes "true". 0, or other values from setFixed such as 2, write "false".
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
	 * The handler class for OdfFixedTextFieldD instances.
	 */
	public abstract static class OdfFixedTextFieldDHandler extends MulticastDelegate {
		public abstract void apply(OdfFixedTextFieldD element);

		public final AsyncResult schedule(OdfFixedTextFieldD target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldDHandler.this.apply(target);
				}
			});
		}

		public final void waitFor(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * The supplier class for OdfFixedTextFieldD instances.
	 */
	public abstract static class OdfFixedTextFieldDSupplier extends MulticastDelegate {
		public abstract OdfFixedTextFieldD compute();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldDSupplier.this.pushResult(OdfFixedTextFieldDSupplier.this.compute());
				}
			});
		}

		/**
		 * This ends the call using the AsyncResult from schedule, then casts the value pushed by
		 * compute back to OdfFixedTextFieldD.
		 */
		public final OdfFixedTextFieldD waitForResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (OdfFixedTextFieldD) peekResult();
		}
	}

	/**
	 * The action class for OdfFixedTextFieldD instances.
	 */
	public abstract static class OdfFixedTextFieldDAction extends MulticastDelegate {
		public abstract void apply(OdfFixedTextFieldD element);

		public final AsyncResult schedule(OdfFixedTextFieldD target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldDAction.this.apply(target);
				}
			});
		}

		public final void waitFor(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
