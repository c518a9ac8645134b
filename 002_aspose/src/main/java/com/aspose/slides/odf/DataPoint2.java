/*
 * Holds an index and a value taken from the idx and val attributes of one element and written back
 * as those attributes. readAttributes fills both fields, then readElement skips every child
 * element. writeElement emits both attributes on every call. reset starts the value as NaN, so a
 * point whose val attribute never appeared keeps NaN.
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
import com.aspose.slides.ms.lang.TypeConverter;

public class DataPoint2 extends ElementBase2 {
	private long idx_Value;
	private double val_Value;
	/**
	 * Maps "idx" to 0 and "val" to 1. readAttributes switches on these indices, and readElement
	 * also looks child element names up here.
	 */
	private static final KeyLookup attrLookup = new KeyLookup("idx", "val");

	@Override
	protected void readElement(XmlReader reader) {
		String endName = reader.getName();
		// Attributes are read before the empty check, so an empty element still gets its idx and
		// val.
		readAttributes(reader);
		if (reader.isEmpty())
			return;
		// node type 1 is an element, 15 an end element
		boolean handled = false;
		// After a skip the loop checks only isEof, so the node that skip left current is not
		// passed over by another hasNext.
		while ((handled && !reader.isEof() || reader.hasNext())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), endName))) {
			handled = false;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;
			// The only branch is default, so every child element is skipped, even one named idx or
			// val.
			switch (attrLookup.lookup(reader.getName())) {
				default: reader.skip(); handled = true; break;
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations named xmlns are passed over before the lookup.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (attrLookup.lookup(getAttributeName(reader))) {
				// The text is parsed as a long and passed through TypeConverter.toLong before it
				// is stored. If the attribute is absent, idx keeps the value it already held.
				case 0: idx_Value = TypeConverter.toLong(NumberParser.parseLong(reader.getAttributeValue()), 11); break;
				case 1: val_Value = parseDouble(reader.getAttributeValue()); break;
				default: ;
			}
		}
		// Moves the reader back from the last attribute to the element node, so the checks in
		// readElement see the element.
		reader.moveToElement();
	}

	public DataPoint2(XmlReader reader) {
		super(reader);
	}
	public DataPoint2() {
		super();
	}

	@Override protected void reset() {
		// NaN marks a value not yet given. idx is not touched here and keeps what it held, which
		// is zero on a new object.
		val_Value = Double.NaN;
	}

	@Override protected void initCallbacks() {
	}
	@Override protected void finish() {
	}

	@Override public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Both attributes are written on every call with no default check, so an unset value goes
		// out as NumberParser.formatDouble of NaN.
		writer.writeAttribute("idx", NumberParser.formatLong(idx_Value));
		writer.writeAttribute("val", NumberParser.formatDouble(val_Value));
		writer.writeEndElement();
	}

	public long getIndex() {
		return idx_Value;
	}
	public void setIndex(long value) {
		idx_Value = value;
	}
	public double getValue() {
		return val_Value;
	}
	public void setValue(double value) {
		val_Value = value;
	}

	public static abstract class PointVisitor extends MulticastDelegate {
		public abstract void visit(DataPoint2 instance);

		public final AsyncResult beginVisit(final DataPoint2 instance, final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					PointVisitor.this.visit(instance);
				}
			});
		}

		public final void endVisit(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class PointHandler extends MulticastDelegate {
		public abstract void apply(DataPoint2 instance);

		public final AsyncResult beginApply(final DataPoint2 instance, final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					PointHandler.this.apply(instance);
				}
			});
		}

		public final void endApply(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class PointFactory extends MulticastDelegate {
		public abstract DataPoint2 create();

		public final AsyncResult beginCreate(final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					PointFactory.this.pushResult(PointFactory.this.create());
				}
			});
		}

		public final DataPoint2 endCreate(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
			return (DataPoint2) peekResult();
		}
	}
}
