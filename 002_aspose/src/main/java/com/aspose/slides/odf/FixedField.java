/*
 * Models a text field element with an optional text:fixed flag and a text body, reading both from
 * XML and writing them back. readElement takes the attribute through readAttributes, then gathers
 * text and whitespace nodes into content until its own end tag, skipping any child element. fixed
 * is a three-state byte: UNSET until read or set, 1 for true, 0 for false. writeElement emits the
 * attribute only when fixed is not UNSET. Nested delegate types wrap creation and hand-off of a
 * FixedField in AsyncInvoker calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class FixedField extends ElementBase2 {
	private byte fixed;
	private String content;
	/**
	 * Marks the flag as absent; reset sets it so that an element read without text:fixed writes
	 * none back.
	 */
	public static final byte UNSET = -1;

	private static final StringSwitchMap attributeKeys = new StringSwitchMap("text:fixed");

	@Override
	protected void readElement(final XmlReader reader) {
		// Kept before the attribute walk so the end tag of this same element can be matched below.
		final String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}

		boolean unknownChild = false;
		// A skipped child leaves the reader on the next node, so read() is not called again until
		// the stream ends.
		while ((unknownChild && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement/* EndElement */
					&& StringHelper.isSameName(reader.getName(), elementName))
				return;
			unknownChild = false;

			switch (reader.getNodeType()) {
				case XmlNodeType.Element /* Element */:
					// Only the default branch exists, so every child element is skipped and
					// contributes nothing to content.
					switch (attributeKeys.indexOf(reader.getName())) {
						default:
							reader.skip();
							unknownChild = true;
							break;
					}
					break;

				// Text and both whitespace kinds are passed with the current content to
				// StringHelper.appendText in the order read, so whitespace nodes are not dropped.
				case XmlNodeType.Text /* Text */:
				case XmlNodeType.Whitespace/* Whitespace */:
				case XmlNodeType.SignificantWhitespace/* SignificantWhitespace */:
					content = StringHelper.appendText(content, reader.getValue());
					break;
			}
		}
	}

	private void readAttributes(final XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (attributeKeys.indexOf(getAttributeName(reader))) {
				case 0: // text:fixed
					// Example: "true" parses to (byte) 1; any value parseBoolean maps to false
					// gives 0.
					fixed = ValueConverter.parseBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					break;
			}
		}
			reader.finishAttributes();
	}

	public FixedField(final XmlReader reader) {
		super(reader);
	}

	public FixedField() {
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
	public void writeElement(final String prefix, final XmlWriter writer, final String localName) {
		writer.writeStartElement(prefix, localName, null);
		// A byte set through setFixed to neither 1 nor UNSET, e.g. 5, falls to the "false" branch.
		if (fixed != UNSET) {
			writer.writeAttribute("text:fixed", fixed == 1 ? "true" : "false");
		}
		// content is written only when non-null.
		if (content != null) {
			writer.writeString(content);
		}
		writer.writeEndElement();
	}
	
	public byte getFixed() {
		return this.fixed;
	}

	/**
	 * Accepts any byte; writeElement distinguishes only UNSET, 1 and everything else as false.
	 */
	public void setFixed(final byte fixed) {
		this.fixed = fixed;
	}
	
	public String getContent() {
		return this.content;
	}

	public void setContent(final String content) {
		this.content = content;
	}

	
	/**
	 * schedule runs create through AsyncInvoker and pushes the new field; await ends the call and
	 * returns that pushed result.
	 */
	public static abstract class FixedFieldFactory extends MulticastDelegate {
		public abstract FixedField create();
		public final AsyncResult schedule(StreamContext streamContext, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { FixedFieldFactory.this.pushResult(FixedFieldFactory.this.create()); } });
		}

		public final FixedField await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
			return (FixedField)peekResult();
		}
	}

	/**
	 * Hands an existing FixedField to apply asynchronously; await returns once endInvoke has
	 * completed for the given handle.
	 */
	public static abstract class FixedFieldConsumer extends MulticastDelegate {
		public abstract void apply(FixedField field);

		public final AsyncResult schedule(final FixedField field, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { FixedFieldConsumer.this.apply(field); } });
		}

		public final void await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
		}
	}

	/**
	 * Same pattern as FixedFieldConsumer: apply runs inside the scheduled call and await yields no
	 * value.
	 */
	public static abstract class FixedFieldCallback extends MulticastDelegate {
		public abstract void apply(FixedField field);

		public final AsyncResult schedule(final FixedField field, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { FixedFieldCallback.this.apply(field); } });
		}

		public final void await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
		}
	}
}
