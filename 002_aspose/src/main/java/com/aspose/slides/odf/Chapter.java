/*
 * Holds a chapter field's name, display outline level and separation character, reading them from
 * XML attributes and writing them back. readElement first pulls the attributes through
 * readAttributes, then walks any body up to the element's own end tag. Every child element is
 * skipped, because the inner switch has only a default branch. writeElement emits the name and
 * outline level each time, but the separator only when it differs from defaultSeparator, the value
 * reset installs. Three nested delegate types let a Chapter be created or handed on through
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
import com.aspose.slides.ms.lang.TypeConverter;

public class Chapter extends ElementBase2 {
	private String name;
	private long outlineLevel;
	private char separator;
	/**
	 * Baseline separator: reset puts the field at this value, and writeElement leaves the
	 * attribute out while the field still equals it, so a parsed separator equal to it is not
	 * written back.
	 */
	public static final char defaultSeparator = TypeConverter.toChar(0, 9);

	/**
	 * Attribute names in lookup order; the index picks the case in readAttributes, e.g.
	 * "text:separation-character" gives 2.
	 */
	private static final StringSwitchMap attributeKeys = new StringSwitchMap(
			"text:name",
			"text:display-outline-level",
			"text:separation-character");

	@Override
	protected void readElement(final XmlReader reader) {
		// The name is taken before the attribute walk moves the reader off the element, so the
		// loop can still recognise this element's own end tag.
		final String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}

		boolean unknownChild = false;
		// After skip() the reader already sits on the node after the skipped child, so read() is
		// bypassed on the next pass unless the stream has ended; calling read() there would lose
		// that node.
		while ((unknownChild && !reader.isEof()) || reader.read()) {
			if (reader.getNodeType() == XmlNodeType.EndElement/* EndElement */ && StringHelper.isSameName(reader.getName(), elementName))
				return;
			unknownChild = false;

			switch (reader.getNodeType()) {
				case XmlNodeType.Element /* Element */:
					// Child names are looked up in the attribute map, but with only a default
					// branch every child element is skipped whatever it matches.
					switch (attributeKeys.indexOf(reader.getName())) {
						default:
							reader.skip();
							unknownChild = true;
							break;
					}
					break;
			}
		}
	}

	private void readAttributes(final XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Plain xmlns declarations carry no field data and are passed over.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (attributeKeys.indexOf(getAttributeName(reader))) {
				case 0: // text:name
					name = reader.getValue();
					break;
				case 1: // text:display-outline-level
					// The level is parsed as an unsigned 32-bit value and then converted to long
					// through TypeConverter.toLong.
					outlineLevel = TypeConverter.toLong(ValueConverter.parseUInt32(reader.getValue()),
							11);
					break;
				case 2: // text:separation-character
					separator = ValueConverter.parseChar(reader.getValue());
					break;
			}
		}
			// Runs once the attribute loop ends, before readElement checks isEmpty.
			reader.finishAttributes();
	}

	public Chapter(final XmlReader reader) {
		super(reader);
	}

	public Chapter() {
	}

	@Override
	protected void reset() {
		// Only the separator gets a start value here; name stays null and outlineLevel stays 0
		// until read or set.
		separator = defaultSeparator;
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
		// name goes out without a null check, and the outline level is written even when it is 0.
		writer.writeAttribute("text:name", name);
		writer.writeAttribute("text:display-outline-level", ValueConverter.formatLong(outlineLevel));
		// A separator read or set to any other char is written; one equal to the default is
		// dropped.
		if (separator != defaultSeparator) {
			writer.writeAttribute("text:separation-character", ValueConverter.formatChar(separator));
		}

		writer.writeEndElement();
	}
	
	public String getName() {
		return this.name;
	}

	public void setName(final String name) {
		this.name = name;
	}
	
	public long getOutlineLevel() {
		return this.outlineLevel;
	}

	public void setOutlineLevel(final long outlineLevel) {
		this.outlineLevel = outlineLevel;
	}
	
	public char getSeparator() {
		return this.separator;
	}

	public void setSeparator(final char separator) {
		this.separator = separator;
	}

	
	/**
	 * schedule runs create on AsyncInvoker and pushes its result; await ends that call and returns
	 * the pushed value, so await needs the handle that schedule returned.
	 */
	public static abstract class ChapterFactory extends MulticastDelegate {
		public abstract Chapter create();
		public final AsyncResult schedule(StreamContext streamContext, Object state) {
		return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { ChapterFactory.this.pushResult(ChapterFactory.this.create()); } });
		}

		public final Chapter await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
			// The cast relies on the pushed result being the Chapter from create, in place once
			// endInvoke has returned.
			return (Chapter)peekResult();
		}
	}

	/**
	 * Passes a given Chapter to apply through AsyncInvoker; await only waits for that call to end
	 * and yields nothing.
	 */
	public static abstract class ChapterConsumer extends MulticastDelegate {
		public abstract void apply(Chapter field);

		public final AsyncResult schedule(final Chapter field, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { ChapterConsumer.this.apply(field); } });
		}

		public final void await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
		}
	}

	/**
	 * Same shape as ChapterConsumer; SequenceDecls uses this type for its adder that appends a
	 * Chapter to its list.
	 */
	public static abstract class ChapterCallback extends MulticastDelegate {
		public abstract void apply(Chapter field);

		public final AsyncResult schedule(final Chapter field, StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() { ChapterCallback.this.apply(field); } });
		}

		public final void await(AsyncResult handle) {
			AsyncInvoker.endInvoke(this, handle);
		}
	}
}
