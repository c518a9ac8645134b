/*
 * Holds one ODF element with an optional text:fixed attribute and character content as a byte flag
 * and a string, and moves it between XmlReader and XmlWriter. readElement reads the attribute
 * through readFixedAttribute, then collects text up to the matching end tag and ignores child
 * elements. writeElement writes the attribute only when the flag is not UNSET, and the content
 * only when the text is non-null. Three nested delegate types run work on an instance through
 * AsyncInvoker; each pairs a schedule call with a later wait call on the returned AsyncResult.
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

public class OdfFixedTextFieldE extends ElementBase2 {
	private byte fixed;
	private String text;
	/**
	 * (byte) 255 equals -1 in Java, which keeps this marker apart from the 0 and 1 set while
	 * parsing.
	 */
	public static final byte UNSET = (byte) 255;
	private static final StringSwitchMap FIXED_ATTRIBUTE = new StringSwitchMap("text:fixed");

	@Override
	protected void readElement(XmlReader reader) {
		// The name is read before the attributes are visited, so the loop can find this element's
		// own end tag.
		final String startName = reader.getName();
		readFixedAttribute(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		{
			// reader.skip() already advances to the node after the skipped subtree. With skipped
			// true, the condition short-circuits before reader.read(), so that node is processed
			// rather than lost. The isEof check halts the loop when the skip reached the end of
			// input.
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
						// Every child element ends in the default branch and is skipped whole. Its
						// text is never gathered, and a nested element with the same name cannot
						// terminate the loop early.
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
						// Text and whitespace values are joined in reading order, so "ab" then
						// "cd" result in "abcd".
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
		// This brings the reader back to the element node after the attribute walk, so the
		// isEmptyElement check in readElement examines the element.
		reader.moveToElement();
	}

	public OdfFixedTextFieldE(XmlReader reader) {
		super(reader);
	}

	public OdfFixedTextFieldE() {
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
		// Only 1 is written as "true". 0, and any other byte set via setFixed such as 2, is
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
	 * The handler class for OdfFixedTextFieldE instances.
	 */
	public abstract static class OdfFixedTextFieldEHandler extends MulticastDelegate {
		public abstract void apply(OdfFixedTextFieldE element);

		public final AsyncResult schedule(OdfFixedTextFieldE target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldEHandler.this.apply(target);
				}
			});
		}

		public final void waitFor(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * The supplier class for OdfFixedTextFieldE instances.
	 */
	public abstract static class OdfFixedTextFieldESupplier extends MulticastDelegate {
		public abstract OdfFixedTextFieldE compute();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldESupplier.this.pushResult(OdfFixedTextFieldESupplier.this.compute());
				}
			});
		}

		/**
		 * This calls endInvoke with the AsyncResult from schedule, then casts the value compute
		 * pushed back to OdfFixedTextFieldE.
		 */
		public final OdfFixedTextFieldE waitForResult(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (OdfFixedTextFieldE) peekResult();
		}
	}

	/**
	 * The action class for OdfFixedTextFieldE instances.
	 */
	public abstract static class OdfFixedTextFieldEAction extends MulticastDelegate {
		public abstract void apply(OdfFixedTextFieldE element);

		public final AsyncResult schedule(OdfFixedTextFieldE target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					OdfFixedTextFieldEAction.this.apply(target);
				}
			});
		}

		public final void waitFor(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
