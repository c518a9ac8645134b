/*
 * Maps an element with a single integer "val" attribute to and from the XML stream. Reading fills
 * the value from the attribute and skips any child content up to the element's end tag; writing
 * always emits "val". The nested abstract delegate types schedule an apply or produce callback
 * through the shared async invoker and end it with complete.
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
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringTable;

public class CellValue4 extends ElementBase2 {

	private int value;

	private static final StringTable ATTRIBUTES;

	@Override
	protected void readElement(XmlReader reader) {

		String localName = reader.getLocalName();
		// Attributes come first so a self-closing element still yields its value before the early
		// return.
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// Step through the element's content up to its end tag
		boolean flag = false;
		// Once skip() has moved the reader past a child, flag makes the next pass test the current
		// node instead of calling read() again; the loop ends at the end tag whose local name
		// matches the one saved on entry, or when reading fails.
		while (((flag && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
			flag = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					flag = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
			case 0:
				// If "val" is absent the field keeps its prior value, since reset leaves it alone
				// and the int default is 0.
				value = XmlValues.parseInt(reader.getValue());
				break;
			}
		}
		// Moves back from the attributes to the element node before the empty-element check.
		reader.moveToElement();
	}

	public CellValue4(XmlReader reader) {
		super(reader);
	}

	public CellValue4() {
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
	public void writeElement(String namespacePrefix, XmlWriter writer, String localName) {
		writer.writeStartElement(namespacePrefix, localName, null);
		// Written unconditionally, so a value of 0 still produces val="0".
		writer.writeAttribute("val", XmlValues.formatInt(value));
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	static {
		ATTRIBUTES = new StringTable(new String[] { "val" });
	}

	public static abstract class ValueAction extends MulticastDelegate {
		public abstract void apply(CellValue4 record);

		public final AsyncResult schedule(CellValue4 record, StreamContext context, Object state) {
			// Starts apply(record) through AsyncInvoker and returns the handle complete expects.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					ValueAction.this.apply(record);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ValueHandler extends MulticastDelegate {
		public abstract void apply(CellValue4 record);

		public final AsyncResult schedule(CellValue4 record, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					ValueHandler.this.apply(record);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ValueSupplier extends MulticastDelegate {

		public abstract CellValue4 produce();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					ValueSupplier.this.pushResult(ValueSupplier.this.produce());
				}
			});
		}

		/**
		 * Ends the call first, then returns the CellValue4 that invoke stored with pushResult.
		 */
		public final CellValue4 complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (CellValue4) peekResult();
		}
	}
}
