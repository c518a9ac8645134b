/*
 * Reads and writes an element whose only data is a "spokes" count attribute. Any child elements
 * are read past and dropped. readAttributes parses the attribute text with NumberParser and
 * converts it through TypeConverter into a long field. reset sets the field to the default of 4,
 * and writeElement emits the attribute only when the value differs from that default.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.lang.TypeConverter;

public class SpokesElement extends ElementBase2 {
	
	public static abstract class SpokesFactory extends MulticastDelegate {
		public abstract SpokesElement create();

		public final AsyncResult begin(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SpokesFactory.this.pushResult(SpokesFactory.this.create());
				}
			});
		}

		public final SpokesElement end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			return (SpokesElement)peekResult();
		}
	}

	public static abstract class SpokesReader extends MulticastDelegate {
		public abstract void visit(SpokesElement visialBaseElement);

		public final AsyncResult begin(final SpokesElement visialBaseElement, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SpokesReader.this.visit(visialBaseElement);
				}
			});
		}

		public final void end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class SpokesVisitor extends MulticastDelegate {
		public abstract void visit(SpokesElement visialBaseElement);

		public final AsyncResult begin(final SpokesElement visialBaseElement, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SpokesVisitor.this.visit(visialBaseElement);
				}
			});
		}

		public final void end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Held as a long, and reset to DEFAULT_SPOKES by reset.
	 */
	private long spokes;
	public static final long DEFAULT_SPOKES = 4;

	/**
	 * The same table is checked against child element names and attribute names, but only the
	 * attribute pass has a case for index 0.
	 */
	private static final StringSwitch spokesName = new StringSwitch("spokes" );

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		} 

		// Read child elements until the closing tag of this element.
		for (boolean useReaderRead = false;
			 useReaderRead && (!reader.isEof())
				 || reader.read();
			 ) {
			useReaderRead = false;

			if (reader.getNodeType() == XmlNodeType.EndElement
					&& StringHelper.areEqual(reader.getName(), elementName)) {
				return;
			}

			if (reader.getNodeType() != XmlNodeType.Element) {
				continue;
			}

			// With only a default branch, even a child element named "spokes" is skipped.
			switch (spokesName.indexOf(reader.getName())) {
			default: {
				reader.skip();
				useReaderRead = true;
			}
			break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes, so they are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}


			switch (spokesName.indexOf(getAttributeName(reader))) {
			case 0: {
				// The attribute text is first parsed as a number, then converted to the field's
				// type with TypeConverter. A repeated attribute would overwrite the earlier value.
				spokes = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
				break;
			}	     
			}
		} 

		// Returns the reader to the element node, so the isEmptyElement check in readElement sees
		// the element rather than its last attribute.
		reader.moveToElement();
	}
	public SpokesElement(XmlReader reader) {
		super(reader);
	}

	public SpokesElement() {
		super();
	}

	@Override
	protected void reset() {
		spokes = DEFAULT_SPOKES;
	}

	@Override
	protected void initCallbacks() {  
	}

	@Override
	protected void finish() {  
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		// Both sides go through the same conversion, so the values are compared like for like. For
		// example, spokes 4 writes no attribute, while spokes 6 writes one holding NumberParser's
		// formatting of 6.
		if (TypeConverter.convert(spokes, 10) != TypeConverter.convert(DEFAULT_SPOKES, 10)) {
			writer.writeAttribute("spokes", NumberParser.format(
					spokes));
		}

		writer.writeEndElement();
	}

	public long getSpokes() {
		return spokes;
	}

	/**
	 * No range check is made, so any long is kept and written back unless it equals 4.
	 */
	public void setSpokes(long value) {
		spokes = value;
	}
}
