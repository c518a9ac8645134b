/*
 * Represents an XML element that carries no data: reading consumes the element and discards every
 * attribute and child, and writing emits an empty element under the given namespace and name.
 * readElement records the start tag's name and returns at once for a self-closing tag. Otherwise
 * it walks nodes until the matching end tag, skipping each child subtree. The three nested
 * abstract delegate types let callers run an apply or produce step asynchronously through
 * AsyncInvoker and collect it later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class PlainElement extends ElementBase2 {
    /**
     * The switch in readElement has no case labels, so whatever index this lookup returns, every
     * child element falls to the default branch and is skipped.
     */
    private static final NameIndex elementNames = new NameIndex("");

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getName();

        skipAttributes(reader);

        // Return right away in case of empty element
        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // subtree; the loop condition then tests that node instead of calling read() again, which
        // would step over it. If that node is the end of input, read() is still called and ends
        // the loop.
        boolean skip = false;

        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;

            // Stop at the matching end element (node type 15); child elements have node type 1
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
                break;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (elementNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
                continue;
            }
        }
    }

    private void skipAttributes(XmlReader reader) {
    }

    public PlainElement(XmlReader reader) {
        super(reader);
    }

    public PlainElement() {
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
    public void writeElement(String ns, XmlWriter writer, String name) {
        // Start and end are written back to back, so the output has no attributes or content,
        // whatever was read.
        writer.writeStartElement(ns, name, null);
        writer.writeEndElement();
    }

    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(PlainElement item);

        public final AsyncResult schedule(PlainElement element, StreamContext context, Object state) {
            // The element argument is captured by the anonymous AsyncCall; apply runs only when
            // the invoker calls invoke.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(element);
                }
            });
        }

        /**
         * Pass the AsyncResult returned by schedule on this same delegate, since endInvoke
         * receives both this instance and the task.
         */
        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ElementFunction extends MulticastDelegate {
        public abstract PlainElement produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The produced element is stored on the delegate with pushResult so that
                    // awaitResult can retrieve it later.
                    ElementFunction.this.pushResult(ElementFunction.this.produce());
                }
            });
        }

        /**
         * endInvoke is called first so that peekResult reads the value pushed by invoke; the cast
         * assumes produce returned a PlainElement or null.
         */
        public final PlainElement awaitResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (PlainElement) peekResult();
        }
    }

    /**
     * Same shape as ElementAction: schedule wraps apply for the invoker and await ends the call.
     */
    public abstract static class ElementCallback extends MulticastDelegate {
        public abstract void apply(PlainElement item);

        public final AsyncResult schedule(PlainElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementCallback.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
