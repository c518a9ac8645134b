/*
 * Reads and writes an element holding an optional text:label attribute and character content.
 * readElement first takes the label through readAttributes, then appends text and whitespace nodes
 * into textContent and skips every child element. writeElement emits both values back only when
 * they are non-null. Getters and setters expose the two fields, and the nested delegates run or
 * create a label element through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class LabelElement extends ElementBase2 {
	/**
	 * Null when the attribute is absent, and then it is not written back.
	 */
	private String labelText;
	/**
	 * Concatenation of the text-type nodes met directly in this element; null when there are none.
	 */
	private String textContent;

	@Override
	protected void readElement(XmlReader reader) {
		final String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// an unknown child element is skipped instead of read into
		for (boolean unknownElement = false; (unknownElement && !reader.skip()) || reader.read();) {
			unknownElement = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// This switch has only a default case, so every child element is skipped and none
				// of its text is collected.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
					default: {
						unknownElement = true;
						continue;
					}
				}
			} else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName)) {
				break;
			} else {
				// Only Text, Whitespace and SignificantWhitespace count; comments, CDATA and other
				// nodes are ignored. For example, "A", then " ", then "B" give "A B".
				if (reader.getNodeType() != XmlNodeType.Text && reader.getNodeType() != XmlNodeType.Whitespace && reader.getNodeType() != XmlNodeType.SignificantWhitespace) {
					continue;
				}
				textContent = StringHelper.append(textContent, reader.getValue());
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Only "text:label", index 0, is kept; any other attribute is dropped.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 0: {
					labelText = reader.getValue();
					continue;
				}
				default: {
					continue;
				}
			}
		}
		// Returns from the attributes to the element itself, so readElement's isEmptyElement and
		// read act on the element.
		reader.moveToElement();
	}

	public LabelElement(XmlReader inputStream) {
		super(inputStream);
	}

	public LabelElement() {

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
	public void writeElement(String prefix, XmlWriter textWriter, String name) {
		textWriter.writeStartElement(prefix, name, null);
		// An empty label is still written; only null is left out.
		if (labelText != null) {
			// The qualified name is passed as-is, whatever prefix the element itself is written
			// with.
			textWriter.writeAttributeString("text:label", labelText);
		}
		if (textContent != null) {
			textWriter.writeString(textContent);
		}
		textWriter.writeEndElement();
	}

	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("text:label");

	public String getLabelText() {
		return labelText;
	}

	public void setLabelText(String value) {
		labelText = value;
	}

	public String getTextContent() {
		return textContent;
	}

	public void setTextContent(String value) {
		textContent = value;
	}

	/**
	 * Same schedule-then-complete pairing as ElementContainer.ContainerTask, applied to a
	 * LabelElement.
	 */
	public static abstract class LabelTask extends MulticastDelegate {
		public abstract void apply(LabelElement element);

		public final AsyncResult schedule(final LabelElement element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					LabelTask.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class LabelStep extends MulticastDelegate {
		public abstract void apply(LabelElement element);

		public final AsyncResult schedule(final LabelElement element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					LabelStep.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * create()'s result is stored with pushResult and read back by awaitResult after endInvoke.
	 */
	public static abstract class LabelFunction extends MulticastDelegate {
		public abstract LabelElement create();

		public final AsyncResult schedule(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					LabelFunction.this.pushResult(LabelFunction.this.create());
				}
			});
		}

		public final LabelElement awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (LabelElement) peekResult();
		}
	}
}
