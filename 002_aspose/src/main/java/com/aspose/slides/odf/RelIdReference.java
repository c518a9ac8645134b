/*
 * Carries one string, the relationship id held in the "r:id" attribute. It reads that id from an
 * element and writes it back as the element's only attribute. Child content is never kept: every
 * child element met while reading is skipped. reset, initCallbacks and finish have nothing to do.
 * The nested delegates adapt compute, load and store to the AsyncInvoker begin/end pattern.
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

public class RelIdReference extends ElementBase2 {
    /**
     * Holds a single entry, "r:id", used for the attribute lookup. readElement's switch has no
     * case for it, so no child ever matches.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES;
    /**
     * Null until read or set; other attributes leave it unchanged.
     */
    private String value;

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // Flags the previous child as unknown, so the next loop test skips it before reading
            // on.
            boolean foundUnknownElement = false;

            // read child nodes until the end of this element
            while(((foundUnknownElement && !reader.skip()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
                foundUnknownElement = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        // Every child element, whatever its name, is treated as unknown and
                        // skipped, so nested content is discarded.
                        default:
                            foundUnknownElement = true;
                    }
                }
            }

        }
    }

    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                    // Only the attribute whose name matches "r:id" is stored; all others are
                    // passed over.
                    case 0:
                        this.value = reader.getValue();
                }
            }
        }

        // Returns to the element node before readElement checks isEmptyElement.
        reader.moveToElement();
    }

    public RelIdReference(XmlReader reader) {
        super(reader);
    }

    public RelIdReference() {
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
        writer.writeStartElement(ns, name, (String)null);
        // Written unconditionally, so whatever value holds, even one never set, is handed to the
        // writer.
        writer.writeAttribute("r:id", this.value);
        writer.writeEndElement();
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    static {
        ATTRIBUTE_NAMES = new StringSwitchMap("r:id");
    }

    public abstract static class ComputeOperation extends MulticastDelegate {
        public abstract RelIdReference compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // Runs compute() and pushes its reference for endCompute to collect.
                    ComputeOperation.this.pushResult(ComputeOperation.this.compute());
                }
            });
        }

        public final RelIdReference endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // Reads back the pushed result and casts it to RelIdReference once endInvoke has
            // returned.
            return (RelIdReference)this.peekResult();
        }
    }

    public abstract static class LoadOperation extends MulticastDelegate {
        public abstract void load(RelIdReference reference);

        /**
         * The reference is final so the anonymous call can capture it and pass it to load.
         */
        public final AsyncResult beginLoad(final RelIdReference reference, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    LoadOperation.this.load(reference);
                }
            });
        }

        public final void endLoad(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class StoreOperation extends MulticastDelegate {
        public abstract void store(RelIdReference reference);

        /**
         * Captured the same way and forwarded to store when the call is invoked.
         */
        public final AsyncResult beginStore(final RelIdReference reference, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    StoreOperation.this.store(reference);
                }
            });
        }

        public final void endStore(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
