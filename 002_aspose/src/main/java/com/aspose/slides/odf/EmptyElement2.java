/*
 * Models an XML element with no attributes whose children are all thrown away. Reading consumes
 * the element up to its matching close tag, and writing emits only a start tag and an end tag. The
 * nested Handler, Consumer and Producer delegates let callers run process or produce on an
 * EmptyElement2 through AsyncInvoker: schedule returns a token, which is passed back to complete
 * or completeAndGet.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.Utils;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class EmptyElement2 extends ElementBase2 {
    /**
     * Child-name lookup for readElement; that switch has only a default branch, so every child
     * lands there whatever index comes back.
     */
    private static final StringSwitchMap attributeNames;


    static {
        attributeNames = new StringSwitchMap("");
    }


    public EmptyElement2(XmlReader reader) {
        super(reader);
    }

    public EmptyElement2() {
        super();
    }

    @Override
    protected void reset() {
        return;
    }

    @Override
    protected void initCallbacks() {
        return;
    }

    @Override
    protected void finish() {
    }

    /**
     * Emits namespace:tagName with nothing inside; the caller chooses the namespace and tag, so
     * the same object can be written under any name.
     */
    @Override
    public void writeElement(String namespace, XmlWriter writer, String tagName) {
        writer.writeStartElement(namespace, tagName, null);
        writer.writeEndElement();
    }

    /**
     * Saves the element's local name in ns before reading attributes and returns at once for a
     * self-closing tag. Otherwise it reads forward until an EndElement that Utils.isMatchingClose
     * pairs with that name, or until read() finds no more input.
     */
    @Override
    protected void readElement(XmlReader reader) {
        boolean skipped = false;
        String ns = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // stop at the closing tag of this element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !Utils.isMatchingClose(reader.getLocalName(), ns))) {
            // After reader.skip() the reader already sits on the node that follows the skipped
            // subtree, so the flag keeps the loop condition from calling read() and stepping over
            // that node; it is cleared here so the next pass reads normally.
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }


    public abstract static class Handler extends MulticastDelegate {
        public abstract void process(EmptyElement2 data);

        public final AsyncResult schedule(final EmptyElement2 data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Handler.this.process(data);
                }
            });
        }

        public final void complete(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }

    }

    public abstract static class Consumer extends MulticastDelegate {
        public abstract void process(EmptyElement2 data);

        public final AsyncResult schedule(final EmptyElement2 data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Consumer.this.process(data);
                }
            });
        }

        public final void complete(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }
    }

    public abstract static class Producer extends MulticastDelegate {
        public abstract EmptyElement2 produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        public final EmptyElement2 completeAndGet(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
            return (EmptyElement2) peekResult();
        }
    }
}
