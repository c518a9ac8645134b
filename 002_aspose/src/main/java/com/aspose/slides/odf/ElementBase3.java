/*
 * Reads and writes an element that carries no attributes and no known children. readElement
 * consumes the start tag, skips every child element whole, and stops on the end tag whose name
 * matches the start tag; writeElement emits an empty start/end pair. The three nested delegate
 * types let callers run an apply or create step through AsyncInvoker, pairing each beginInvoke
 * with an endInvoke.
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
import com.aspose.slides.ms.lang.NameLookup;

/**
 * Element without attributes or known child elements.
 */
public class ElementBase3 extends ElementBase2 {

    /**
     * The switch in readElement has only a default branch, so whatever index this lookup returns,
     * the child is skipped.
     */
    private static final NameLookup nameLookup = new NameLookup(
            "");

    /**
     * Reads current XML element: its attributes first, then its content
     * up to the matching end element.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // The start name is saved so the loop can tell this element's end tag apart from other end
        // tags it meets.
        String startName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no end tag, so looping here would run on into the siblings
        // that follow.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skip, endLoop is true and the reader is not on an end tag, so || short-circuits
        // past hasNext and the node the skip landed on is checked before anything else.
        for (boolean endLoop = false; ((endLoop && !reader.isEndElement()) || reader.hasNext()); ) {
            endLoop = false;
            // The loop ends with the reader on this element's own end tag.
            if (reader.getNodeType() == XmlNodeType.EndElement && (StringHelper.equals(reader.getName(), startName))) {
                break;
            }

            if (reader.getNodeType() == XmlNodeType.Element) {
                // No case labels exist, so any child element, whatever its name, goes to default.
                switch (nameLookup.indexOf(reader.getName())) {
                    default:
                        // No child element is known here.
                        reader.skip();
                        // This tells the loop condition to inspect the node reached by skip rather
                        // than call hasNext first.
                        endLoop = true;
                        break;
                }
            }
        }
    }

    /**
     * This element defines no attributes.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Initializes a new instance of <see cref="ElementBase3"/> class.
     *
     * @param reader Source reader.
     */
    public ElementBase3(XmlReader reader) {
        // No attribute fields exist here, so this constructor adds nothing to the base
        // constructor.
        super(reader);
    }

    /**
     * Initializes a new instance of <see cref="ElementBase3"/> class.
     */
    public ElementBase3() {
    }

    /**
     * There is no state, so reset, initCallbacks and finish are all empty.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes current element to <see cref="XmlWriter"/>.
     *
     * @param prefix Prefix of the current element.
     * @param writer Destination writer stream.
     * @param name   Name of the current element.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // Nothing is written between start and end, so the output is an empty element under the
        // given prefix.
        writer.writeStartElement(prefix, name, null);

        writer.writeEndElement();
    }

    /**
     * beginInvoke wraps apply(element) in an AsyncCall and passes it, with callback and state, to
     * AsyncInvoker.
     */
    public static abstract class ElementApplier extends MulticastDelegate {
        public abstract void apply(ElementBase3 element);

        public final AsyncResult beginInvoke(ElementBase3 element, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    ElementApplier.this.apply(element);
                }
            });
        }

        public final void endInvoke(AsyncResult job) {
            AsyncInvoker.endInvoke(this, job);
        }
    }

    /**
     * Same shape as ElementApplier, with its own apply for update steps.
     */
    public static abstract class ElementUpdater extends MulticastDelegate {
        public abstract void apply(ElementBase3 element);

        public final AsyncResult beginInvoke(ElementBase3 element, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    ElementUpdater.this.apply(element);
                }
            });
        }

        public final void endInvoke(AsyncResult job) {
            AsyncInvoker.endInvoke(this, job);
        }
    }

    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract ElementBase3 create();

        public final AsyncResult beginInvoke(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    // The created element is pushed as the call's result so that endInvoke can
                    // read it back later.
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final ElementBase3 endInvoke(AsyncResult job) {
            // endInvoke must run before peekResult, which returns the value pushed by invoke, cast
            // to ElementBase3.
            AsyncInvoker.endInvoke(this, job);
            return (ElementBase3) peekResult();
        }
    }
}
