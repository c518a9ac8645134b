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
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * Keeps no attributes and no children. Only the element itself survives a read followed by a
 * write.
 */
public class EmptyEffect extends ElementBase2 {

    public EmptyEffect(XmlReader reader) {
        super(reader);
    }


    public EmptyEffect() {
    }

    /// <summary>Resets object properties to its default values.</summary>
    @Override
    protected void reset() {
    }

    /// <summary>Creates child handlers for current element.</summary>
    @Override
    protected void initCallbacks() {
    }

    /// <summary>Method that is called when current element has ended.</summary>
    @Override
    protected void finish() {
    }


    /// <summary>Writes XML element.</summary>
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // Always writes the bare element, whatever attributes or children were read.
        writer.writeStartElement(prefix, localName, null);

        writer.writeEndElement();
    }


    /// <summary>NameIndex of tag names.</summary>
    private final static NameIndex tagNames =
            new NameIndex("");


    /// <summary>Reads content.</summary>
    @Override
    protected void readElement(XmlReader reader) {
        java.lang.String endTagName = reader.getLocalName();

        // readAttributes does nothing, so every attribute of the element is ignored.
        readAttributes(reader);
        // A self-closing element has no end node, so reading returns before the loop.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean forward = false;
        // While forward is set and the reader is not at an element end, hasNextNode is skipped.
        while ((forward && !reader.isEndOfElement()) || reader.hasNextNode()) {

            // 15: end element node
            if (!(reader.getNodeType() != XmlNodeType.EndElement || (
                    !(StringHelper.equals(reader.getLocalName(), endTagName))))) {
                // Reached this element's own end tag, so reading stops here.
                break;
            }

            forward = false;
            // 1: start element node
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child start element sets forward
                // and nothing is stored.
                switch (tagNames.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        forward = true;
                        break;
                    }
                }

            }
        }
    }


    /// <summary>Reads element attributes.</summary>
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Wraps apply on a given element into a Task. It runs only when run is called with that task.
     */
    public static abstract class Updater extends MulticastDelegate {
        public abstract void apply(EmptyEffect element);

        /**
         Schedules an update operation.
         @param element {@code com.aspose.slides.odf.EmptyEffect} object.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(final EmptyEffect element,
                                   StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Updater.this.apply(element);
                }
            });
        }

        /**
         Runs the given task.
         @param task A {@link AsyncResult} to be run.
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same as Updater, but the callback is intended as an add, not an update.
     */
    public static abstract class Adder extends MulticastDelegate {
        public abstract void apply(EmptyEffect element);

        /**
         Schedules an add operation.
         @param element {@code com.aspose.slides.odf.EmptyEffect} object.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(final EmptyEffect element,
                                   StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Adder.this.apply(element);
                }
            });
        }

        /**
         Runs the given task.
         @param task A {@link AsyncResult} to be run.
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class Creator extends MulticastDelegate {
        public abstract com.aspose.slides.odf.EmptyEffect create();

        /**
         Schedules a create operation.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(
                StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // Pushes the new element so that run can return it through peekResult.
                    Creator.this.pushResult(Creator.this.create());
                }
            });
        }

        /**
         Runs the given task.
         @param task A {@link AsyncResult} to be run.
         @return Result of execution.
         */
        public final com.aspose.slides.odf.EmptyEffect run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // Casts the result pushed by execute back to EmptyEffect.
            return (com.aspose.slides.odf.EmptyEffect) peekResult();
        }
    }
}
