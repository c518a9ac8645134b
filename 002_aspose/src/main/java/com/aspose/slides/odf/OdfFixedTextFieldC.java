/*
 * Converts one ODF element with an optional text:fixed attribute and character content to a byte
 * flag plus a string, and back. readElement reads the attribute through readFixedAttribute first,
 * then gathers text until the element's own end tag, skipping child elements. writeElement emits
 * the attribute unless the flag is UNSET, and the content unless the text is null. Three nested
 * delegate types run work on an instance through AsyncInvoker; each pairs a schedule call with a
 * later wait call on the AsyncResult it gave out.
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

public class OdfFixedTextFieldC extends ElementBase2 {
	private byte fixed;
	private String text;
	/**
	 * Casting 255 to byte gives -1, which stays distinct from the 0 and 1 that parsing assigns.
	 */
	public static final byte UNSET = (byte) 255;
	private static final StringSwitchMap FIXED_ATTRIBUTE = new StringSwitchMap("text:fixed");

	@Override
	protected void readElement(XmlReader reader) {
		// The name is taken before the attributes are read, so the loop can match the end tag of
		// this element.
		final String startName = reader.getName();
		readFixedAttribute(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		{
			// reader.skip() leaves the reader on the node after the skipped subtree. With skipped
			// set, the condition short-circuits and does not call reader.read(), so that node gets
			// examined rather than passed over. The isEof test ends the loop if the skip ran out
			// of input.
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
						// Any child element goes to the default branch and is skipped entirely.
						// Its text is not collected, and an inner element with the same name
						// cannot end the loop prematurely.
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
						// Text and whitespace pieces accumulate in reading order; "ab" then "cd"
						// gives "abcd".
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
		// This returns the reader from the attributes to the element node, so the isEmptyElement
		// check in readElement applies to the element itself.
		reader.moveToElement();
	}

	public OdfFixedTextFieldC(XmlReader reader) {
		super(reader);
	}

	public OdfFixedTextFieldC() {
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
		// Only the value 1 maps to "true". 0, or any other byte set through setFixed such as 2,
		// maps to "false".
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
	 * The handler class for OdfFixedTextFieldC instances.
	 */
	public abstract static class OdfFixedTextFieldCHandler extends MulticastDelegate {
		public abstract void apply(OdfFixedTextFieldC element);

		public final AsyncResult schedule(OdfFixedTextFieldC target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldCHandler.this.apply(target);
				}
			});
		}

		public final void waitFor(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * The supplier class for OdfFixedTextFieldC instances.
	 */
	public abstract static class OdfFixedTextFieldCSupplier extends MulticastDelegate {
		public abstract OdfFixedTextFieldC compute();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldCSupplier.this.pushResult(OdfFixedTextFieldCSupplier.this.compute());
				}
			});
		}

		/**
		 * This ends the call with the AsyncResult from schedule, then casts the value compute
		 * pushed back to OdfFixedTextFieldC.
		 */
		public final OdfFixedTextFieldC waitForResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (OdfFixedTextFieldC) peekResult();
		}
	}

	/**
	 * The action class for OdfFixedTextFieldC instances.
	 */
	public abstract static class OdfFixedTextFieldCAction extends MulticastDelegate {
		public abstract void apply(OdfFixedTextFieldC element);

		public final AsyncResult schedule(OdfFixedTextFieldC target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldCAction.this.apply(target);
				}
			});
		}

		public final void waitFor(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
