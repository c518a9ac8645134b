/*
 * Stands for an element that carries nothing: it has no attributes or fields, reading discards any
 * content inside it, and writing emits just an empty element with the given prefix and local name.
 * The nested delegate classes start a callback that takes or produces a MarkerElement through
 * AsyncInvoker and end it with complete.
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

public class MarkerElement extends ElementBase2 {
    /**
     * Its only entry is an empty string, so no child name can select a case, and every child lands
     * in the default branch.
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
        // An empty element has no content or end tag to read, so the method returns right after
        // the attribute step.
        if (reader.isEmptyElement())
            return;
        boolean unknownElement = false;
        // After a skip the reader already rests on the following node, so the loop tests only for
        // end of file instead of calling read(), which would pass over that node.
        while (unknownElement && !reader.isEof() || reader.read()) {
            // 15: end element node
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), rootName))
                break;
            unknownElement = false;
            // 1: element node
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default:
                        // The whole child subtree is discarded, so nothing inside the marker
                        // survives reading.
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
     * Left empty, so attributes are ignored and the reader stays on the element node for the
     * checks in readElement.
     */
    private void readAttributes(XmlReader reader) {
    }

    public MarkerElement(XmlReader reader) {
        super(reader);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // Because nothing was stored while reading, the output never has attributes or children,
        // whatever the input held.
        writer.writeStartElement(prefix, localName, null);
        writer.writeEndElement();
    }

    public MarkerElement() {
    }

    public static abstract class MarkerConsumer extends MulticastDelegate {
        public abstract void accept(MarkerElement value);

        /**
         * Wraps accept(value) in an AsyncCall started through AsyncInvoker; the returned task is
         * what complete takes.
         */
        public final AsyncResult createTask(final MarkerElement value, final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    MarkerConsumer.this.accept(value);
                }
            });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class MarkerAction extends MulticastDelegate {
        public abstract void accept(MarkerElement value);

        public final AsyncResult createTask(final MarkerElement value, final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    MarkerAction.this.accept(value);
                }
            });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class MarkerFactory extends MulticastDelegate {
        public abstract MarkerElement produce();

        public final AsyncResult createTask(final StreamContext context, final Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
                @Override
                public void invoke() {
                    MarkerFactory.this.pushResult(MarkerFactory.this.produce());
                }
            });
        }

        /**
         * Ends the call begun by createTask and returns the element its invoke pushed, read back
         * with peekResult and cast.
         */
        public final MarkerElement complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (MarkerElement) peekResult();
        }
    }
}
