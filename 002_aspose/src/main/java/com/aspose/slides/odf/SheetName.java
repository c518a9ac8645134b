/*
 * Maps an element with an optional string attribute "val" to a field and writes it back. Reading
 * stores "val" as given, with no parsing, and skips all child elements. Writing emits the start
 * tag, adds "val" only when the field is non-null, then closes the tag. Nested delegate types wrap
 * creating an instance or applying an action to one as calls run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class SheetName extends ElementBase2 {

	@Override
	protected void readElement(XmlReader reader) {
		// Held so that the loop stops on the end tag that carries this element's name.
		String endName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		
		// Reads child elements until the closing tag of this element.
		boolean shouldSkip = false;
		// When the last child was skipped, the reader is already past it; the left operand
		// re-enters the loop on that node unless the reader is at end of file.
		while (shouldSkip && !reader.isEof() || reader.hasNextElement()) {
			shouldSkip = false;

			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.isEqual(reader.getName(), endName)) {
					return;
				}
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				// valueKey contains only "val", and there is no case besides default, so each
				// child element is skipped whatever its name.
				switch (valueKey.indexOf(reader.getName())) {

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
			// An attribute named exactly "xmlns" is ignored; any other name is resolved with the
			// inherited getAttributeName before matching.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			switch (valueKey.indexOf(getAttributeName(reader))) {
				case 0: {
					// The raw attribute text is kept, so an empty "val" is stored as an empty
					// string rather than null, and it is written back.
					value = reader.getAttributeValue();
					break;
				}
				default:
					break;
			}
		}

		reader.finishAttributes();
	}

	public SheetName(XmlReader reader) {
		super(reader);
	}

	public SheetName() {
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
		// A null value means no "val" attribute is written; for example, a new instance writes
		// only the start and end tags.
		if (value != null) {
			writer.writeAttribute("val", value);
		}

		writer.writeEndElement();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	private String value;

	private static final NameIndex valueKey = new NameIndex("val");
	/**
	 * Queues create() and, once runTask completes the call, returns the pushed result cast to
	 * SheetName.
	 */
	public static abstract class ElementFactory extends MulticastDelegate {
        public abstract SheetName create();

        public final AsyncResult createTask(StreamContext p_stream_context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, p_stream_context, state) {

                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final SheetName runTask(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (SheetName) this.peekResult();
        }
    }

    /**
     * The SheetName passed to createTask is captured and handed to apply when the queued call
     * runs.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(SheetName value);

        public final AsyncResult createTask(SheetName value, StreamContext p_stream_context, Object state) {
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
     * Follows the same pattern as ElementAction, passing the captured instance to apply.
     */
    public static abstract class ElementMutator extends MulticastDelegate {
        public abstract void apply(SheetName value);

        public final AsyncResult createTask(SheetName value, StreamContext p_stream_context, Object state) {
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
