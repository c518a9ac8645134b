/*
 * Holds one integer offset from the val attribute of an element, with 0 as its default: reset sets
 * 0, and writeElement leaves val off for it. Values pass through XmlValues.toInt on reading and
 * XmlValues.toText on writing. readElement reads the attributes and skips all child elements. The
 * nested Applier, Committer and Producer types run a call on an element through AsyncInvoker and
 * close it by its handle in await.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class OffsetValue extends ElementBase2 {
	private int value;
	/**
	 * Matches the 0 used by reset and by the comparison in writeElement.
	 */
	public static final int DEFAULT_VALUE = 0;
	private static final NameIndex attributeNames = new NameIndex(new String[] { "val" });

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean handled = false;
		// Walk the child nodes up to this element's end tag (node type 15); child elements are node type 1.
		while ((handled) && (!reader.isEof()) || (reader.read())) {
			if ((reader.getNodeType() == XmlNodeType.EndElement) && (StringHelper.areEqual(reader.getName(), elementName))) {
				break;
			}
			handled = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// The switch is empty, so every child element is skipped whatever its name.
				switch (attributeNames.indexOf(reader.getName())) {
				}
				reader.skip();
				handled = true;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader))) {
			case 0:
				value = XmlValues.toInt(reader.getValue());
			}
		}
		// Returns the reader from the attributes to the element node before readElement checks
		// isEmptyElement.
		reader.moveToElement();
	}

	public OffsetValue(XmlReader reader) {
		super(reader);
	}

	public OffsetValue() {
	}

	@Override
	protected void reset() {
		value = 0;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// The attribute is only written when it differs from the default.
		if (TypeConverter.convert(Integer.valueOf(value), 8) != TypeConverter.convert(Integer.valueOf(0), 8)) {
			writer.writeAttribute("val", XmlValues.toText(value));
		}
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public abstract static class Applier extends MulticastDelegate {
		public abstract void apply(OffsetValue element);

		public final AsyncResult schedule(final OffsetValue element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					Applier.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class Committer extends MulticastDelegate {
		public abstract void apply(OffsetValue element);

		public final AsyncResult schedule(final OffsetValue element, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					Committer.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class Producer extends MulticastDelegate {
		public abstract OffsetValue produce();

		public final AsyncResult schedule(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		/**
		 * Calls endInvoke first, then returns the element that invoke left with pushResult, cast
		 * to OffsetValue.
		 */
		public final OffsetValue await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (OffsetValue) peekResult();
		}
	}
}
