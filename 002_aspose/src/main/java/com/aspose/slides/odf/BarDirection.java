/*
 * Reads and writes the bar direction element, whose one piece of data is the val attribute, turned
 * into an int and back by BarDirectionCodec. parseAttributes runs before the empty-element check
 * and decodes val. readElement then skips every child element, because its name map has no child
 * cases. reset sets the default from the codec's "col" text, and writeElement always emits val,
 * even when it still holds that default. Three nested delegate types let accept, apply or
 * createValue run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.BarDirectionCodec;

/**
 * Element carrying a single "val" attribute, stored as the int form produced by
 * BarDirectionCodec. It has no child elements of its own.
 */
public class BarDirection extends ElementBase2 {
	/**
	 * Holds whatever int BarDirectionCodec returns; setValue stores any int unchecked, and
	 * writeElement formats it with the same codec.
	 */
	private int value;
	/**
	 * Used both for attribute names, where index 0 is val, and for child names, where no index has
	 * a case.
	 */
	private static final StringSwitchMap valNames = new StringSwitchMap("val");

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean unknown = false;
		// Same loop as in the other elements: after a skip the reader is already on the next node,
		// so read() is called only when nothing was just skipped or input has ended.
		while (unknown && !reader.isAtEnd() || reader.read()) {
			// node type 15 closes this element, node type 1 opens a child element
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
				break;
			}
			unknown = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (valNames.getIndex(reader.getLocalName())) {
				// Every child element is skipped with its subtree, since this element defines no
				// children.
				default:
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// XmlReader reports namespace declarations as attributes; those with prefix xmlns are
			// passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (valNames.getIndex(getAttributeName(reader))) {
			case 0:
				value = BarDirectionCodec.parse(reader.getValue());
				break;
			default:
				break;
			}
		}
		// Moves the reader back from the last attribute to the element, so the isEmptyElement
		// check in readElement applies to the element itself.
		reader.moveToElement();
	}

	public BarDirection(XmlReader reader) {
		super(reader);
	}

	public BarDirection() {
	}

	@Override
	protected void reset() {
		// Default used until a val attribute or setValue replaces it.
		value = BarDirectionCodec.parse("col");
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
		// val is always written, so an element holding the default still round-trips with an
		// explicit attribute.
		writer.writeAttributeString("val", BarDirectionCodec.format(value));
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public static abstract class BarDirectionWriter extends MulticastDelegate {
		public abstract void accept(BarDirection barDirection);

		/**
		 * Runs accept(target) through AsyncInvoker.beginInvoke; complete ends that call with
		 * endInvoke.
		 */
		public final AsyncResult schedule(final BarDirection target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					BarDirectionWriter.this.accept(target);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class BarDirectionReader extends MulticastDelegate {
		public abstract void apply(BarDirection barDirection);

		public final AsyncResult schedule(final BarDirection target, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					BarDirectionReader.this.apply(target);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * invoke pushes the value from createValue as the delegate's result, and complete ends the
	 * call and returns that result through peekResult, cast to BarDirection.
	 */
	public static abstract class BarDirectionSupplier extends MulticastDelegate {
		public abstract BarDirection createValue();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					BarDirectionSupplier.this.pushResult(BarDirectionSupplier.this.createValue());
				}
			});
		}

		public final BarDirection complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (BarDirection) peekResult();
		}
	}
}
