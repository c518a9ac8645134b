/*
 * Represents an element whose only data is a boolean val attribute. readElement parses val through
 * parseAttributes and skips any child elements. writeElement writes val as 1 or 0 only when it
 * differs from DEFAULT. The nested action, handler and factory delegates wrap apply, handle or
 * create in an AsyncCall for AsyncInvoker; waitFor ends the call and, for the factory, returns the
 * created element.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public class OrgChartElement extends ElementBase2 {
    /**
     * reset() sets this to DEFAULT, and parseAttributes overwrites it only when a val attribute is
     * present.
     */
    private boolean value;
    public static final boolean DEFAULT = false;

    public OrgChartElement(XmlReader reader) {
        super(reader);
    }

    public OrgChartElement() {
    }

    @Override
    protected void reset() {
        value = DEFAULT;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the reader moves through the attributes, so the loop can match this
        // element's end tag.
        String name = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no end tag to wait for, so reading stops here.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknown = false;
        // Skipping a child leaves the reader on the following node, so the flag suppresses one
        // read() to avoid passing over it.
        while ((unknown && !reader.isEof()) || reader.read()) {
            if ((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), name)) {
                break;
            }
            unknown = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // The lookup has only a default branch, so every child element is skipped,
                // including one named val.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }

        }
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String localName) {
        writer.writeStartElement(namespace, localName, null);

        // For example, true is written as val="1". False equals DEFAULT, so no attribute is
        // written and the element is left empty.
        if (this.value != DEFAULT)
            writer.writeAttributeString("val", this.value ? "1" : "0");

        writer.writeEndElement();
    }

    public abstract static class OrgChartElementAction extends MulticastDelegate {
        public abstract void apply(OrgChartElement orgChartElement);

        public final AsyncResult enqueue(final OrgChartElement orgChartElement, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // Runs when AsyncInvoker executes the call, on the element captured when
                    // enqueue was called.
                    apply(orgChartElement);
                }
            });
        }

        public final void waitFor(AsyncResult Task) {
            AsyncInvoker.endInvoke(this, Task);
        }
    }


    public abstract static class OrgChartElementHandler extends MulticastDelegate {
        public abstract void handle(OrgChartElement orgChartElement);

        public final AsyncResult enqueue(final OrgChartElement orgChartElement, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    handle(orgChartElement);
                }
            });
        }

        public final void waitFor(AsyncResult Task) {
            AsyncInvoker.endInvoke(this, Task);
        }
    }


    public abstract static class OrgChartElementFactory extends MulticastDelegate {
        public abstract OrgChartElement create();

        public final AsyncResult enqueue(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The created element is kept with pushResult so that waitFor can return it
                    // through peekResult.
                    pushResult(create());
                }
            });
        }

        public final OrgChartElement waitFor(AsyncResult Task) {
            AsyncInvoker.endInvoke(this, Task);
            return (OrgChartElement)peekResult();
        }
    }


    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not element data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0: {
                    // Parsing is left to NumberParser.toBoolean, while writeElement writes the
                    // value back as 1 or 0.
                    value = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                }
            }
        }
        // Returns the reader to the element node so that isEmptyElement and the child loop see the
        // element and not its last attribute.
        reader.moveToElement();
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * Holds the single name val at index 0, which is the only case parseAttributes handles.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(new String[]{"val"});
}
