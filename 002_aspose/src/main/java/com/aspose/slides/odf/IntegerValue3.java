/*
 * Maps an XML element with one integer attribute, "x", to an int field and writes it back. Reading
 * parses "x" from the attributes and skips every child element. Writing emits the start tag with
 * the given prefix and name, then the "x" attribute, then the end tag. Three nested delegate types
 * let creating an instance, or applying an action to one, run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class IntegerValue3 extends ElementBase2 {

	@Override
	protected void readElement(XmlReader reader) {
		// The element's name is taken before attributes are parsed, so the loop can later
		// recognise this element's own closing tag.
		String endName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		
		// Reads child elements until the closing tag of this element.
		boolean shouldSkip = false;
		// After a skip, the loop continues while the reader is not at end of file, without calling
		// hasNextElement, so the node that skip stopped on is examined in turn.
		while (shouldSkip && !reader.isEof() || reader.hasNextElement()) {
			shouldSkip = false;

			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.isEqual(reader.getName(), endName)) {
					return;
				}
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				// xKey holds only "x" and the switch has only a default branch, so every child
				// element, including one named "x", is skipped.
				switch (xKey.indexOf(reader.getName())) {

					default:
						reader.skip();
						shouldSkip = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			// Namespace declarations named exactly "xmlns" are passed over; any other name goes
			// through the inherited getAttributeName before lookup.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (xKey.indexOf(getAttributeName(reader))) {
				case 0: {
					// An element without "x" leaves value untouched, so a new instance keeps
					// Java's default of 0 because reset assigns nothing.
					value = NumberParser.parseInt(reader.getAttributeValue());
					break;
				}
				default:
					break;
			}
		}

		reader.finishAttributes();
	}

	public IntegerValue3(XmlReader reader) {
		super(reader);
	}

	public IntegerValue3() {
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
	public void writeElement(String oasisSpreadsheetPrefix, XmlWriter writer, String name) {
		writer.writeStartElement(oasisSpreadsheetPrefix, name, null);
		// "x" is written unconditionally, so an instance whose value was never set writes x="0".
		writer.writeAttribute("x", NumberParser.formatInt(value));
		writer.writeEndElement();
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	private int value;

	private static final NameIndex xKey = new NameIndex("x");
	/**
	 * createTask queues a call that runs create() and pushes its result; runTask completes that
	 * call through AsyncInvoker.endInvoke and then returns the pushed result cast to
	 * IntegerValue3.
	 */
	public static abstract class ElementFactory extends MulticastDelegate {
        public abstract IntegerValue3 create();

        public final AsyncResult createTask(StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final IntegerValue3 runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (IntegerValue3) this.peekResult();
        }
    }

    /**
     * createTask captures the given instance and later calls apply on it; runTask only completes
     * the call and returns nothing.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(IntegerValue3 value);

        public final AsyncResult createTask(IntegerValue3 value, StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementAction.this.apply(value);
                }
            });
        }

        public final void runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Has the same shape as ElementAction: the instance passed to createTask is handed to apply
     * when the queued call runs.
     */
    public static abstract class ElementMutator extends MulticastDelegate {
        public abstract void apply(IntegerValue3 value);

        public final AsyncResult createTask(IntegerValue3 value, StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementMutator.this.apply(value);
                }
            });
        }

        public final void runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
