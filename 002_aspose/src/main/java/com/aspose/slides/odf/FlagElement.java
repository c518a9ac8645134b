/*
 * Represents an element with no attributes and no recognized children: reading consumes and
 * discards everything inside it, and writing emits an empty element under the given prefix and
 * local name. The nested delegate classes start a callback that takes or produces a FlagElement
 * through AsyncInvoker and finish it with complete.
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

public class FlagElement extends ElementBase2 {
    /**
     * Holds a single empty string, so no child element name can select a case; the child switch
     * has only a default branch anyway.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("");

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void readElement(XmlReader reader) {
        String rootName = reader.getName();
        readAttributes(reader);
        // With an empty element there is nothing to consume, so the method returns without reading
        // further.
        if (reader.isEmptyElement())
            return;
        boolean unknownElement = false;
        // When the previous pass skipped a subtree, the reader is already on the next node. In
        // that case read() is not called again, so that node is not lost.
        while (unknownElement && !reader.isEof() || reader.read()) {
            // 15: end element node
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), rootName))
                break;
            unknownElement = false;
            // 1: element node
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default:
                        // skip() moves past the whole child subtree, and the flag set next stops
                        // the loop from reading once more.
                        reader.skip();
                        unknownElement = true;
                }
            }
        }
    }

    @Override
    protected void finish() {
    }

    /**
     * Does nothing, so attributes are neither stored nor moved through; readElement's name and
     * empty-element checks run on the element node where the reader already is.
     */
    private void readAttributes(XmlReader reader) {
    }

    public FlagElement(XmlReader reader) {
        super(reader);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // No state is kept, so any attributes or children in the input are lost when the element
        // is written back.
        writer.writeStartElement(prefix, localName, null);
        writer.writeEndElement();
    }

    public FlagElement() {
    }

    public static abstract class FlagConsumer extends MulticastDelegate {
        public abstract void accept(FlagElement value);

        /**
         * Wraps accept(value) in an AsyncCall started through AsyncInvoker; the returned task is
         * the argument complete expects.
         */
        public final AsyncResult createTask(final FlagElement value, final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    FlagConsumer.this.accept(value);
                }
            });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class FlagAction extends MulticastDelegate {
        public abstract void accept(FlagElement value);

        public final AsyncResult createTask(final FlagElement value, final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    FlagAction.this.accept(value);
                }
            });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class FlagFactory extends MulticastDelegate {
        public abstract FlagElement produce();

        public final AsyncResult createTask(final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    FlagFactory.this.pushResult(FlagFactory.this.produce());
                }
            });
        }

        /**
         * Ends the call begun by createTask and returns the element its invoke pushed, read back
         * with peekResult and cast.
         */
        public final FlagElement complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (FlagElement) peekResult();
        }
    }
}
