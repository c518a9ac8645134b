/*
 * Keeps one int code for the val attribute and converts it to and from text with AnimOneNames. The
 * default is ONE_VALUE. readAttributes replaces it with the parsed attribute text, and readElement
 * skips every child. writeElement writes val only when the code differs from that default, so
 * writing then reading back keeps the same code.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.KeyLookup;
import com.aspose.slides.internal.odf.AnimOneNames;

/**
 * One optional val attribute, parsed and formatted by AnimOneNames. It defaults to the
 * parsed value of "one".
 */
public class OneChoice extends ElementBase2 {
	private int val_Value;
	/**
	 * Parsed from "one" at class load through AnimOneNames.parse, the same call readAttributes
	 * uses, so a val of "one" compares equal to it.
	 */
	public static final int ONE_VALUE = AnimOneNames.parse("one");
	private static final KeyLookup attrLookup = new KeyLookup("val");

	@Override
	protected void readElement(XmlReader reader) {
		String endName = reader.getName();
		// Attributes come first, so an empty element still gets its code.
		readAttributes(reader);
		if (reader.isEmpty())
			return;
		// node type 1 is an element, 15 an end element
		boolean handled = false;
		// After a skip only isEof is tested, so the node that skip left current is examined rather
		// than passed over by hasNext.
		while ((handled && !reader.isEof() || reader.hasNext())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), endName))) {
			handled = false;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;
			switch (attrLookup.lookup(reader.getName())) {
				// Only a default branch exists, so every child element is skipped whole.
				default: reader.skip(); handled = true; break;
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Attributes named xmlns are namespace declarations and are passed over.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (attrLookup.lookup(getAttributeName(reader))) {
				// AnimOneNames.parse maps the text to the stored code. With no val attribute the
				// code stays at ONE_VALUE.
				case 0: val_Value = AnimOneNames.parse(reader.getAttributeValue()); break;
				default: ;
			}
		}
		// Returns the reader from the attributes to the element node before readElement goes on.
		reader.moveToElement();
	}

	public OneChoice(XmlReader reader) {
		super(reader);
	}
	public OneChoice() {
		super();
	}

	@Override protected void reset() {
		// Every instance starts at ONE_VALUE, which writeElement treats as the value to leave out.
		val_Value = OneChoice.ONE_VALUE;
	}

	@Override protected void initCallbacks() {
	}
	@Override protected void finish() {
	}

	@Override public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// For example, a code equal to ONE_VALUE writes a bare element, which reads back as
		// ONE_VALUE. Any other code is written through AnimOneNames.getName.
		if (val_Value != OneChoice.ONE_VALUE)
			writer.writeAttribute("val", AnimOneNames.getName(val_Value));
		writer.writeEndElement();
	}

	public int getValue() {
		return val_Value;
	}
	public void setValue(int value) {
		val_Value = value;
	}

	public static abstract class OneChoiceVisitor extends MulticastDelegate {
		public abstract void visit(OneChoice instance);

		public final AsyncResult beginVisit(final OneChoice instance, final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					OneChoiceVisitor.this.visit(instance);
				}
			});
		}

		public final void endVisit(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class OneChoiceHandler extends MulticastDelegate {
		public abstract void apply(OneChoice instance);

		public final AsyncResult beginApply(final OneChoice instance, final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					OneChoiceHandler.this.apply(instance);
				}
			});
		}

		public final void endApply(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class OneChoiceFactory extends MulticastDelegate {
		public abstract OneChoice create();

		/**
		 * The result of create is stored with pushResult and fetched by endCreate through
		 * peekResult after endInvoke.
		 */
		public final AsyncResult beginCreate(final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					OneChoiceFactory.this.pushResult(OneChoiceFactory.this.create());
				}
			});
		}

		public final OneChoice endCreate(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
			return (OneChoice) peekResult();
		}
	}
}
