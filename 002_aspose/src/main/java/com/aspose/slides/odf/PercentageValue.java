/*
 * Holds a val attribute that maps to an int token through PercentageEnum, which parses the token
 * on reading and formats it on writing. The field is a boxed Integer that reset sets to
 * PERCENTAGE_TOKEN. readElement reads the attributes and skips every child element. writeElement
 * always emits val, with no default check. Applier, Committer and Producer wrap a call on an
 * element in an AsyncCall for AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class PercentageValue extends ElementBase2 {
	/**
	 * Stored boxed; getValue unboxes it, and setValue boxes the int it is given.
	 */
	private Integer value;
	/**
	 * Computed once when the class loads, by passing the text percentage to PercentageEnum.parse;
	 * reset uses it as the starting token.
	 */
	public static final int PERCENTAGE_TOKEN = com.aspose.slides.internal.odf.PercentageEnum.parse("percentage");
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
				switch (attributeNames.indexOf(reader.getName())) {
				}
				reader.skip();
				handled = true;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Attributes with the xmlns prefix are namespace declarations and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader))) {
			case 0:
				// The raw attribute text is handed to PercentageEnum.parse, and the token it
				// returns replaces the current value.
				value = com.aspose.slides.internal.odf.PercentageEnum.parse(reader.getValue());
			}
		}
		reader.moveToElement();
	}

	public PercentageValue(XmlReader reader) {
		super(reader);
	}

	public PercentageValue() {
	}

	@Override
	protected void reset() {
		value = PERCENTAGE_TOKEN;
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
		// val is written on every call, as the text that PercentageEnum.format gives for the
		// current token.
		writer.writeAttribute("val", com.aspose.slides.internal.odf.PercentageEnum.format(value));
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public abstract static class Applier extends MulticastDelegate {
		public abstract void apply(PercentageValue element);

		public final AsyncResult schedule(final PercentageValue element, StreamContext callback, Object state) {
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
		public abstract void apply(PercentageValue element);

		public final AsyncResult schedule(final PercentageValue element, StreamContext callback, Object state) {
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
		public abstract PercentageValue produce();

		public final AsyncResult schedule(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		/**
		 * Ends the call, then returns what produce left through pushResult, cast to
		 * PercentageValue.
		 */
		public final PercentageValue await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (PercentageValue) peekResult();
		}
	}
}
