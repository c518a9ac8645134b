/*
 * Reads and writes an XML element that holds nothing: readElement ignores attributes and skips
 * every child element up to its own end tag, and writeElement writes an empty element. Any content
 * on the input is therefore lost when the element is written back. The nested Operation, Action
 * and Query types start a callback on an EmptyMarker through AsyncInvoker with schedule, and
 * finish it with await using the returned AsyncResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class EmptyMarker extends ElementBase2 {
    @Override
    protected void readElement(XmlReader reader) {
        // Captured first so the loop can recognise the matching end tag.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so there is nothing further to read.
        if (reader.isEmptyElement())
            return;
        // skip() moves the reader past a whole child subtree onto the following node. childOk
        // keeps the loop condition from calling read() and skipping that node. The loop ends at
        // end of input.
        boolean childOk = false;
        for (; ((childOk) && !reader.isEof())
                || reader.read(); ) {
            childOk = false;
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() == XmlNodeType.Element) {
                final String current = reader.getLocalName();
                // The switch has no case labels, so every child element takes the default path and
                // is skipped.
                switch (attributeNames.indexOf(current)) {
                    default:
                        reader.skip();
                        childOk = true;
                }
            }
        }
    }

    /**
     * Used only for the child-element lookup in readElement, which always lands on default.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "");

    /**
     * Does nothing, so the reader is left on the element node and readElement's isEmptyElement
     * check applies to the element itself.
     */
    private void readAttributes(XmlReader reader) {
    }

    public EmptyMarker(XmlReader reader) {
        super(reader);
    }

    public EmptyMarker() {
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
    public void writeElement(final String prefix, final XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Nothing sits between start and end, so the output never carries attributes or children.
        writer.writeEndElement();
    }

    public static abstract class Operation extends MulticastDelegate {
        public abstract void execute(EmptyMarker instance);

        /**
         * Packs a call to execute on the given element into an AsyncCall and starts it through
         * AsyncInvoker.beginInvoke.
         */
        public final AsyncResult schedule(final EmptyMarker element, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    Operation.this.execute(element);
                }
            });
        }

        /**
         * Joins the call started by schedule, identified by the handle it returned.
         */
        public final void await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class Action extends MulticastDelegate {
        public abstract void execute(EmptyMarker instance);

        /**
         * Same structure as Operation.schedule, but runs Action.execute.
         */
        public final AsyncResult schedule(final EmptyMarker element, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    Action.this.execute(element);
                }
            });
        }

        public final void await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class Query extends MulticastDelegate {
        public abstract EmptyMarker compute();

        public final AsyncResult schedule(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    // The computed EmptyMarker is stored via pushResult for await.
                    Query.this.pushResult(Query.this.compute());
                }
            });
        }

        /**
         * endInvoke waits for the scheduled call, after which peekResult returns what compute
         * pushed, cast to EmptyMarker.
         */
        public final EmptyMarker await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
            return (EmptyMarker) peekResult();
        }
    }
}
