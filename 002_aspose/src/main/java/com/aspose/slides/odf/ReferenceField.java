/*
 * Holds a reference field: a target name (text:ref-name), an int reference format and a text body,
 * read from XML and written back. readElement parses the attributes, then folds text and
 * whitespace into content until its own end tag, while skipping child elements. reset sets
 * referenceFormat to defaultFormat, and writeElement treats that value as absent, so a format of 0
 * is never written. refName and content are written only when non-null. Nested delegate types
 * route creation and hand-off through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.ReferenceFormatMapper;

public class ReferenceField extends ElementBase2 {
	private String refName;
	private int referenceFormat;
	private String content;
	/**
	 * Sentinel for the format; while the field equals it, the attribute is left out on write,
	 * whatever text it was parsed from.
	 */
	public static final int defaultFormat = 0;
	

	/**
	 * Index 0 is ref-name and 1 is reference-format, matching the cases in readAttributes.
	 */
	private static final StringSwitchMap attributeKeys = new StringSwitchMap(
			"text:ref-name",
			"text:reference-format");

	@Override
	protected void readElement(final XmlReader reader) {
		// Taken before attributes are visited so the loop can match this element's end tag.
		final String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}

		boolean unknownChild = false;
		// After a skip the reader is already on the next node, so read() runs again only when the
		// last node was not a skipped child or the stream has ended.
		while ((unknownChild && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement/* EndElement */ && StringHelper.isSameName(reader.getName(), elementName))
				return;
			unknownChild = false;

			switch (reader.getNodeType()) {
				case XmlNodeType.Element /* Element */:
					// Every child element lands on the default branch and is skipped; only text
					// nodes reach content.
					switch (attributeKeys.indexOf(reader.getName())) {
						default:
							reader.skip();
							unknownChild = true;
							break;
					}
					break;

				case XmlNodeType.Text /* Text */:
				case XmlNodeType.Whitespace/* Whitespace */:
				case XmlNodeType.SignificantWhitespace/* SignificantWhitespace */:
					// Text and whitespace go through StringHelper.appendText with the current
					// content, in document order.
					content = StringHelper.appendText(content, reader.getValue());
					break;
			}
		}
	}

	private void readAttributes(final XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Plain xmlns declarations are ignored rather than looked up.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (attributeKeys.indexOf(getAttributeName(reader))) {
				case 0: // text:ref-name
					// Stored as read, with no check of what it refers to.
					refName = reader.getValue();
					break;
				case 1: // text:reference-format
					// The int kept here is whatever ReferenceFormatMapper.parse returns;
					// ReferenceFormatMapper.format turns it back on write.
					referenceFormat = ReferenceFormatMapper.parse(reader.getValue());
					break;
			}
		}
			reader.finishAttributes();
	}

	public ReferenceField(final XmlReader reader) {
		super(reader);
	}

	public ReferenceField() {
	}

	@Override
	protected void reset() {
		// refName and content start null here, so a fresh field writes neither.
		referenceFormat = defaultFormat;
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
		if (refName != null) {
			writer.writeAttribute("text:ref-name", refName);
		}
		// Example: if parse maps some input to 0, that value reads back as the default and the
		// attribute disappears on write.
		if (referenceFormat != defaultFormat) {
			writer.writeAttribute("text:reference-format", ReferenceFormatMapper.format(referenceFormat));
		}
		if (content != null) {
			writer.writeString(content);
		}
		writer.writeEndElement();
	}
	
	public String getRefName() {
		return this.refName;
	}

	public void setRefName(final String refName) {
		this.refName = refName;
	}
	
	public int getReferenceFormat() {
		return this.referenceFormat;
	}

	/**
	 * Any int is accepted; it is turned into text by ReferenceFormatMapper.format only on write.
	 */
	public void setReferenceFormat(final int referenceFormat) {
		this.referenceFormat = referenceFormat;
	}
	
	public String getContent() {
		return this.content;
	}

	public void setContent(final String content) {
		this.content = content;
	}

	
	/**
	 * schedule runs create through AsyncInvoker and pushes its result; await ends the call, then
	 * reads that result back.
	 */
	public static abstract class ReferenceFieldFactory extends MulticastDelegate {
		public abstract ReferenceField create();
		public final AsyncResult schedule(StreamContext streamContext, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { ReferenceFieldFactory.this.pushResult(ReferenceFieldFactory.this.create()); } });
		}

		public final ReferenceField await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
			// The cast holds because the value pushed inside the scheduled call is a
			// ReferenceField from create.
			return (ReferenceField)peekResult();
		}
	}

	/**
	 * Runs apply on a given field through AsyncInvoker; await blocks on endInvoke and returns
	 * nothing.
	 */
	public static abstract class ReferenceFieldConsumer extends MulticastDelegate {
		public abstract void apply(ReferenceField field);

		public final AsyncResult schedule(final ReferenceField field, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { ReferenceFieldConsumer.this.apply(field); } });
		}

		public final void await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
		}
	}

	/**
	 * Same shape as ReferenceFieldConsumer, with apply run inside the scheduled call.
	 */
	public static abstract class ReferenceFieldCallback extends MulticastDelegate {
		public abstract void apply(ReferenceField field);

		public final AsyncResult schedule(final ReferenceField field, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { ReferenceFieldCallback.this.apply(field); } });
		}

		public final void await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
		}
	}
}
