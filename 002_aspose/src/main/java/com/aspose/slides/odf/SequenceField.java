/*
 * Models a sequence field with a name, formula, number format, letter-sync flag, reference name
 * and text body, read from XML attributes and text and written back. readElement routes five
 * attributes through readAttributes, then gathers text and whitespace into content until its own
 * end tag, skipping child elements. letterSync uses a three-state byte (UNSET, 0, 1), so an absent
 * flag stays absent on write. The string attributes are written only when non-null, except name,
 * which is written each time. Nested delegate types run creation and hand-off through
 * AsyncInvoker.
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

public class SequenceField extends ElementBase2 {
	private String name;
	private String formula;
	private String numFormat;
	private byte letterSync;
	private String refName;
	private String content;
	/**
	 * Marks letterSync as absent; reset starts it here and writeElement omits the attribute while
	 * it stays so.
	 */
	public static final byte UNSET = -1;

	/**
	 * Lookup order sets the case numbers in readAttributes, e.g. "style:num-letter-sync" gives 3
	 * and "text:ref-name" gives 4.
	 */
	private static final StringSwitchMap attributeKeys = new StringSwitchMap(
			"text:name",
			"text:formula",
			"style:num-format",
			"style:num-letter-sync",
			"text:ref-name");

	@Override
	protected void readElement(final XmlReader reader) {
		// Saved before the attribute walk so the matching end tag can be found even after
		// moveToNextAttribute has moved the reader.
		final String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}

		boolean unknownChild = false;
		// A skipped child leaves the reader on its following node, so that node is examined
		// without another read() unless the stream has ended.
		while ((unknownChild && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement/* EndElement */ && StringHelper.isSameName(reader.getName(), elementName))
				return;
			unknownChild = false;

			switch (reader.getNodeType()) {
				case XmlNodeType.Element /* Element */:
					// With only a default branch, every child element is skipped.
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
					// Each text or whitespace node is passed with the current content to
					// StringHelper.appendText, in the order read.
					content = StringHelper.appendText(content, reader.getValue());
					break;
			}
		}
	}

	private void readAttributes(final XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Plain xmlns declarations are skipped before the lookup.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (attributeKeys.indexOf(getAttributeName(reader))) {
				case 0: // text:name
					name = reader.getValue();
					break;
				case 1: // text:formula
					formula = reader.getValue();
					break;
				case 2: // style:num-format
					numFormat = reader.getValue();
					break;
				case 3: // style:num-letter-sync
					// Example: "true" parses to (byte) 1 and is written back as "true"; a value
					// parseBoolean reads as false gives 0.
					letterSync = ValueConverter.parseBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					break;
				case 4: // text:ref-name
					refName = reader.getValue();
					break;
			}
		}
			// Called after every attribute has been visited, before readElement checks isEmpty.
			reader.finishAttributes();
	}

	public SequenceField(final XmlReader reader) {
		super(reader);
	}

	public SequenceField() {
	}

	@Override
	protected void reset() {
		// Only letterSync gets a start value; the five strings stay null until read or set.
		letterSync = UNSET;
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
		// name is written without the null check the other string attributes get.
		writer.writeAttribute("text:name", name);
		if (formula != null) {
			writer.writeAttribute("text:formula", formula);
		}
		if (numFormat != null) {
			writer.writeAttribute("style:num-format", numFormat);
		}
		// A byte set to anything but 1 or UNSET, e.g. 7, is written as "false".
		if (letterSync != UNSET) {
			writer.writeAttribute("style:num-letter-sync", letterSync == 1 ? "true" : "false");
		}
		if (refName != null) {
			writer.writeAttribute("text:ref-name", refName);
		}
		// The body is written only when some text was read or set.
		if (content != null) {
			writer.writeString(content);
		}
		writer.writeEndElement();
	}
	
	public String getName() {
		return this.name;
	}

	public void setName(final String name) {
		this.name = name;
	}
	
	public String getFormula() {
		return this.formula;
	}

	public void setFormula(final String formula) {
		this.formula = formula;
	}
	
	public String getNumFormat() {
		return this.numFormat;
	}

	public void setNumFormat(final String numFormat) {
		this.numFormat = numFormat;
	}
	
	public byte getLetterSync() {
		return this.letterSync;
	}

	/**
	 * Any byte is accepted; writeElement tells apart only UNSET, 1 and everything else.
	 */
	public void setLetterSync(final byte letterSync) {
		this.letterSync = letterSync;
	}
	
	public String getRefName() {
		return this.refName;
	}

	public void setRefName(final String refName) {
		this.refName = refName;
	}
	
	public String getContent() {
		return this.content;
	}

	/**
	 * Replaces the whole body; readElement, by contrast, builds it through appendText.
	 */
	public void setContent(final String content) {
		this.content = content;
	}

	
	/**
	 * schedule runs create through AsyncInvoker and pushes its result; await ends the call and
	 * returns that value, so it must get the handle from schedule.
	 */
	public static abstract class SequenceFieldFactory extends MulticastDelegate {
		public abstract SequenceField create();
		public final AsyncResult schedule(StreamContext streamContext, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { SequenceFieldFactory.this.pushResult(SequenceFieldFactory.this.create()); } });
		}

		public final SequenceField await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
			// The cast relies on the pushed result being the SequenceField returned by create.
			return (SequenceField)peekResult();
		}
	}

	/**
	 * Runs apply on a given field through AsyncInvoker; await blocks on endInvoke and yields
	 * nothing.
	 */
	public static abstract class SequenceFieldConsumer extends MulticastDelegate {
		public abstract void apply(SequenceField field);

		public final AsyncResult schedule(final SequenceField field, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { SequenceFieldConsumer.this.apply(field); } });
		}

		public final void await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
		}
	}

	/**
	 * Same shape as SequenceFieldConsumer, with apply run inside the scheduled call and no value
	 * returned by await.
	 */
	public static abstract class SequenceFieldCallback extends MulticastDelegate {
		public abstract void apply(SequenceField field);

		public final AsyncResult schedule(final SequenceField field, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { SequenceFieldCallback.this.apply(field); } });
		}

		public final void await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
		}
	}
}
