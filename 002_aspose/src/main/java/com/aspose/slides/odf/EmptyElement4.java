/*
 * Models an element that carries no attributes and no recognised children. Reading consumes and
 * discards everything up to the element's own closing tag, and writing emits only an empty start
 * and end pair under the given prefix and name. Three nested delegate types (factory, reader and
 * visitor) let a callback run through AsyncInvoker with a begin and end pair. The class keeps no
 * state of its own, so a read followed by a write drops any child content the source had.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitch;

public class EmptyElement4 extends ElementBase2 {
	
	/**
	 * Factory delegate: begin runs create through AsyncInvoker and pushes the new instance as the
	 * delegate's result, and end calls endInvoke on the task and then reads that result back with
	 * peekResult, so end relies on begin having run create first.
	 */
	public static abstract class EmptyFactory extends MulticastDelegate {
		public abstract EmptyElement4 create();

		public final AsyncResult begin(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					EmptyFactory.this.pushResult(EmptyFactory.this.create());
				}
			});
		}

		public final EmptyElement4 end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			return (EmptyElement4)peekResult();
		}
	}

	public static abstract class EmptyReader extends MulticastDelegate {
		public abstract void visit(EmptyElement4 visialBaseElement);

		public final AsyncResult begin(final EmptyElement4 visialBaseElement, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					EmptyReader.this.visit(visialBaseElement);
				}
			});
		}

		public final void end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class EmptyVisitor extends MulticastDelegate {
		public abstract void visit(EmptyElement4 visialBaseElement);

		public final AsyncResult begin(final EmptyElement4 visialBaseElement, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					EmptyVisitor.this.visit(visialBaseElement);
				}
			});
		}

		public final void end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * The switch in readElement has only a default branch, so every child element is skipped
	 * whatever indexOf returns.
	 */
	private static final StringSwitch defaultNames = new StringSwitch("");

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getName();

		readAttributes(reader);
		// A self-closing tag has no children and no end tag, so returning here keeps the loop from
		// reading past it into the parent's content.
		if (reader.isEmptyElement()) {
			return;
		} 

		// Read child elements until the closing tag of this element.
		for (boolean useReaderRead = false;
			 useReaderRead && (!reader.isEof())
				 || reader.read();
			 ) {
			// useReaderRead marks that skip has already moved the reader onto the next node. When
			// it is true, the loop condition checks only isEof instead of calling read, so that
			// node is not jumped over. Clearing it here makes the next pass read normally.
			useReaderRead = false;

			// Stopping at the end tag with the same name as the start tag leaves the reader on
			// this element's closing tag. Nested children never reach this test because skip
			// passes over their whole subtree.
			if (reader.getNodeType() == XmlNodeType.EndElement
					&& StringHelper.areEqual(reader.getName(), elementName)) {
				return;
			}

			if (reader.getNodeType() != XmlNodeType.Element) {
				continue;
			}

			switch (defaultNames.indexOf(reader.getName())) {
			default: {
				// skip moves past the whole child subtree and lands on the following node, which
				// is why the next pass must not call read again.
				reader.skip();
				useReaderRead = true;
			}
			break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {  
	}

	public EmptyElement4(XmlReader reader) {
		super(reader);
	}

	public EmptyElement4() {
		super();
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
	public void writeElement(String prefix, XmlWriter writer, String name) {
		// Nothing is written between start and end, so the output is always an empty element
		// regardless of what was read.
		writer.writeStartElement(prefix, name, null);
		writer.writeEndElement();
	}
}
