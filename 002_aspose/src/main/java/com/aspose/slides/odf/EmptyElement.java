/*
 * Stands for an element with no recognised attributes or children. Reading consumes the element
 * and skips everything inside it. Writing emits only a start tag and an end tag with the caller's
 * prefix and name. The nested delegate classes follow the same accept and create wrappers around
 * AsyncInvoker as the other element types.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/// <summary>Class derived from ElementBase.</summary>
public class EmptyElement extends ElementBase2 {

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop ends at this element's own end tag and not at a child's.
        String end = reader.getName();
        readAttributes(reader);
        // The self-closing form needs no further reads.
        if (reader.isEmptyElement()) return;
        // node type 15 is the end of an element; stop at the end of this element
        for (boolean forward = false; (forward && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), end)); ) {
            // Cleared each pass, so read() is held back only once, right after skip().
            forward = false;
            // node type 1 is the start of an element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // No case matches the lookup, so every child element is skipped in full.
                switch (elementNames.indexOf(reader.getName())) {
                    default:
                        // skip() leaves the reader on the node after the child, and forward lets
                        // the loop test that node without reading again.
                        reader.skip();
                        forward = true;
                }
            }
        }
    }

    /**
     * Nothing is read here, so attributes on the input are dropped and never written back.
     */
    private void readAttributes(XmlReader reader) {
    }

    public EmptyElement(XmlReader reader) {
        super(reader);
    }

    public EmptyElement() {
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
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // The output never has attributes or content, even when the input did.
        writer.writeStartElement(prefix, localName, null);

        writer.writeEndElement();
    }

    private static final StringSwitchMap elementNames = new StringSwitchMap("");

    /// <summary>Async consumer for EmptyElement</summary>
    public static abstract class EmptyElementConsumer extends MulticastDelegate {

        /**
         * Implemented by the caller to receive the element.
         */
        public abstract void accept(EmptyElement target);

        /**
         * Wraps accept(target) for AsyncInvoker; hand the returned AsyncResult to endInvoke.
         */
        public final AsyncResult beginInvoke(final EmptyElement target, StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    EmptyElementConsumer.this.accept(target);
                }
            });
        }

        public final void endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }
    ;

    /// <summary>Async accessor for EmptyElement</summary>
    public static abstract class EmptyElementHandler extends MulticastDelegate {

        public abstract void accept(EmptyElement target);

        /**
         * Same wrapping as the consumer: the call runs accept(target) through AsyncInvoker.
         */
        public final AsyncResult beginInvoke(final EmptyElement target, StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    EmptyElementHandler.this.accept(target);
                }
            });
        }

        public final void endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }
    ;

    /// <summary>Async creator for EmptyElement</summary>
    public static abstract class EmptyElementFactory extends MulticastDelegate {

        public abstract EmptyElement create();

        public final AsyncResult beginInvoke(StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    // The element from create() is pushed as the result that endInvoke returns.
                    EmptyElementFactory.this.pushResult(EmptyElementFactory.this.create());
                }
            });
        }

        public final EmptyElement endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
            // The cast relies on invoke having pushed the value from create().
            return (EmptyElement) peekResult();
        }
    }
    ;
}
