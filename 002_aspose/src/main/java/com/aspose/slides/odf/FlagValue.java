/*
 * Holds one boolean that is read from an optional val attribute and written back only when it is
 * true. reset starts the value at FALSE_VALUE, and readAttributes overwrites it from the attribute
 * text. readElement skips every child, and writeElement leaves the attribute out when the value
 * equals the default.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.KeyLookup;

public class FlagValue extends ElementBase2 {
	private boolean val_Value;
	/**
	 * This is the default value. writeElement compares against it to decide whether to emit val.
	 */
	public static final boolean FALSE_VALUE = false;
	/**
	 * Maps "val" to 0, both for the attribute switch and for the child-element lookup.
	 */
	private static final KeyLookup attrLookup = new KeyLookup("val");

	@Override
	protected void readElement(XmlReader reader) {
		String endName = reader.getName();
		readAttributes(reader);
		// Attributes are read first, so an empty element still sets the flag.
		if (reader.isEmpty())
			return;
		// node type 1 is an element, 15 an end element
		boolean handled = false;
		// After a skip the loop tests only isEof, so the node that skip left current is examined
		// and not passed over by hasNext.
		while ((handled && !reader.isEof() || reader.hasNext())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), endName))) {
			handled = false;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;
			switch (attrLookup.lookup(reader.getName())) {
				// The switch has only a default branch, so any child element is skipped whole.
				default: reader.skip(); handled = true; break;
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (attrLookup.lookup(getAttributeName(reader))) {
				// NumberParser.parseBoolean turns the attribute text into the flag. With no val
				// attribute the flag stays at the reset default.
				case 0: val_Value = NumberParser.parseBoolean(reader.getAttributeValue()); break;
				default: ;
			}
		}
		// Returns the reader from the attribute walk to the element node.
		reader.moveToElement();
	}

	public FlagValue(XmlReader reader) {
		super(reader);
	}
	public FlagValue() {
		super();
	}

	@Override protected void reset() {
		// Starts every instance at false, so an element without val reads as false.
		val_Value = FlagValue.FALSE_VALUE;
	}

	@Override protected void initCallbacks() {
	}
	@Override protected void finish() {
	}

	@Override public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Because FALSE_VALUE is false, only a true flag is written, and it is always written as
		// "1". For example, true gives val="1", while false gives no attribute, which reads back
		// as false.
		if (val_Value != FlagValue.FALSE_VALUE)
			writer.writeAttribute("val", val_Value ? "1" : "0");
		writer.writeEndElement();
	}

	public boolean getValue() {
		return val_Value;
	}
	public void setValue(boolean value) {
		val_Value = value;
	}

	public static abstract class FlagValueVisitor extends MulticastDelegate {
		public abstract void visit(FlagValue instance);

		/**
		 * Wraps visit in an AsyncCall for AsyncInvoker.beginInvoke. The returned AsyncResult is
		 * the ticket that endVisit expects.
		 */
		public final AsyncResult beginVisit(final FlagValue instance, final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					FlagValueVisitor.this.visit(instance);
				}
			});
		}

		public final void endVisit(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class FlagValueHandler extends MulticastDelegate {
		public abstract void apply(FlagValue instance);

		public final AsyncResult beginApply(final FlagValue instance, final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					FlagValueHandler.this.apply(instance);
				}
			});
		}

		public final void endApply(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class FlagValueFactory extends MulticastDelegate {
		public abstract FlagValue create();

		public final AsyncResult beginCreate(final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					FlagValueFactory.this.pushResult(FlagValueFactory.this.create());
				}
			});
		}

		public final FlagValue endCreate(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
			return (FlagValue) peekResult();
		}
	}
}
