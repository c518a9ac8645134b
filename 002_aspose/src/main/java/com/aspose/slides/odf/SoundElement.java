/*
 * Reads and writes a sound element made of an optional loop flag attribute and an embedded "snd"
 * reference child. readAttributes fills loop from the "loop" attribute. readElement builds the
 * reference from a "snd" child and skips any other child. reset sets loop to DEFAULT_LOOP, and
 * finish assigns a new empty EmbeddedReference, replacing whatever reference was held.
 * writeElement writes loop only when it is true and then always writes the reference, so reference
 * must be set before writing.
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

public class SoundElement extends ElementBase2 {
	
	public static abstract class SoundFactory extends MulticastDelegate {
		public abstract SoundElement create();

		public final AsyncResult begin(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SoundFactory.this.pushResult(SoundFactory.this.create());
				}
			});
		}

		public final SoundElement end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			return (SoundElement)peekResult();
		}
	}

	public static abstract class SoundReader extends MulticastDelegate {
		public abstract void visit(SoundElement visialBaseElement);

		public final AsyncResult begin(final SoundElement visialBaseElement, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SoundReader.this.visit(visialBaseElement);
				}
			});
		}

		public final void end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class SoundVisitor extends MulticastDelegate {
		public abstract void visit(SoundElement visialBaseElement);

		public final AsyncResult begin(final SoundElement visialBaseElement, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SoundVisitor.this.visit(visialBaseElement);
				}
			});
		}

		public final void end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Set to DEFAULT_LOOP, which is false, by reset.
	 */
	private boolean loop;
	private EmbeddedReference reference;
	public static final boolean DEFAULT_LOOP = false;

	/**
	 * One table serves both passes: index 0 ("snd") is matched as a child element name and index 1
	 * ("loop") as an attribute name.
	 */
	private static final StringSwitch attributeNames = new StringSwitch("snd", 
			"loop" );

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

			// Only index 0 has a case here, so a child element named "loop" is skipped like any
			// unknown child.
			switch (attributeNames.indexOf(reader.getName())) {
			case 0: {
				reference = new EmbeddedReference(reader);
				break;
			}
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


			// Only index 1 is handled, so an attribute named "snd", or any unknown attribute, is
			// ignored.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
			case 1: {
				loop = NumberParser.toBoolean(reader.getValue());
				break;
			}	     
			}
		} 

		// Moves the reader from the last attribute back to the element node, so that
		// isEmptyElement and the child loop in readElement see the element itself.
		reader.moveToElement();
	}

	public SoundElement(XmlReader reader) {
		super(reader);
	}

	public SoundElement() {
		super();
	}

	@Override
	protected void reset() {
		loop = DEFAULT_LOOP;
	}

	@Override
	protected void initCallbacks() {  
	}

	@Override
	protected void finish() {
		reference = new EmbeddedReference();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		// Written only when true, so the emitted value is "1". False is left implicit as the
		// default.
		if (loop) {
			writer.writeAttribute("loop", loop ? "1"
					: "0");
		}

		// Always written, with prefix "p" and name "snd", so a null reference would fail here.
		reference.writeElement("p", writer, "snd");

		writer.writeEndElement();
	}

	public boolean isLoop() {
		return loop;
	}

	/**
	 * Setting false makes the next write omit the attribute.
	 */
	public void setLoop(boolean value) {
		loop = value;
	}

	public EmbeddedReference getReference() {
		return reference;
	}
}
