/*
 * Holds one integer from the val attribute of an element; it is parsed with NumberParser.parseInt
 * and written back with NumberParser.toString. readElement reads the attributes and then skips
 * every child element, because the name switch has no cases. writeElement always emits val,
 * including for the reset value 0. Applier, Committer and Producer wrap a call on an element in an
 * AsyncCall given to AsyncInvoker, and await ends that call.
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
import com.aspose.slides.ms.System.Xml.NumberParser;

public class IntValue2 extends ElementBase2 {
	/**
	 * Set to 0 by reset; when there is no val attribute, reading leaves the value unchanged.
	 */
	private int value;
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
			// Namespace declarations are passed over, so they are never matched against val.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(getAttributeName(reader))) {
			case 0:
				value = NumberParser.parseInt(reader.getValue());
			}
		}
		// Moves back from the attributes to the element, so the isEmptyElement test in readElement
		// applies to it.
		reader.moveToElement();
	}

	public IntValue2(XmlReader reader) {
		super(reader);
	}

	public IntValue2() {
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
		// There is no default check here, so an element holding 0 still writes val.
		writer.writeAttribute("val", NumberParser.toString(value));
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public abstract static class Applier extends MulticastDelegate {
		public abstract void apply(IntValue2 element);

		public final AsyncResult schedule(final IntValue2 element, StreamContext callback, Object state) {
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
		public abstract void apply(IntValue2 element);

		public final AsyncResult schedule(final IntValue2 element, StreamContext callback, Object state) {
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
		public abstract IntValue2 produce();

		public final AsyncResult schedule(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					// The produced element is stored with pushResult so that await can fetch it
					// with peekResult.
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		public final IntValue2 await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (IntValue2) peekResult();
		}
	}
}
