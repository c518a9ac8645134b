/*
 * Models a guide element with two string attributes, name and fmla, which are read into name and
 * formula and written back unchanged in that order. No child elements are kept: readElement skips
 * each one until the element's own closing tag. The nested delegates let callers run process or
 * produce on a Guide through AsyncInvoker; schedule returns a token for complete or
 * completeAndGet.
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

public class Guide
        extends ElementBase2 {
    /**
     * Element's attributes names.
     */
    private static final StringSwitchMap attributeNames;

    // attribute properties
    private String name;

    private String formula;

    /**
     * Static ctor for attribute names hashes.
     */
    static {
        // readAttributes depends on these positions, mapping index 0 to name and 1 to formula.
        // Child names are looked up in the same map, but the child switch has only a default
        // branch, so even a child called name is skipped.
        attributeNames = new StringSwitchMap(
                "name",
                "fmla");
    }

    public Guide(XmlReader reader) {
        super(reader);
    }

    public Guide() {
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
     * Writes an empty element carrying both attributes; the formula text goes out exactly as
     * stored, with no parsing or checking.
     */
    @Override
    public void writeElement(String namespace, XmlWriter writer, String tagName) {
        writer.writeStartElement(namespace, tagName, null);
        writer.writeAttribute("name", name);
        writer.writeAttribute("fmla", formula);
        writer.writeEndElement();
    }

    @Override
    protected void readElement(XmlReader reader) {
        boolean skipped = false;
        // ns holds the element's local name, not a namespace. It is taken before the attributes
        // are read, and the loop compares each EndElement against it.
        String ns = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // stop at the closing tag of this element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !Utils.isMatchingClose(reader.getLocalName(), ns))) {
            // skipped is reset on each pass. It is set only after reader.skip(), which already
            // advances the reader, so the next condition check must not call read() again.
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
        // Attributes with the xmlns prefix are namespace declarations and are ignored. Any other
        // name missing from the map matches no case and is dropped, and a repeated attribute keeps
        // its last value.
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();

            if ("xmlns".equals(prefix))
                continue;

            int attrOrder = attributeNames.indexOf(getAttributeName(reader));

            switch (attrOrder) {

                case 0:
                    name = reader.getValue();
                    break;

                case 1:
                    formula = reader.getValue();
                    break;
            }
        }

        // Moving back to the element node lets readElement ask isEmptyElement of the element
        // rather than of its last attribute.
        reader.moveToElement();
    }


    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String value) {
        formula = value;
    }

    /**
     * Handler and Consumer share one shape: schedule wraps process(data) in an AsyncCall for
     * AsyncInvoker.beginInvoke and returns its AsyncResult, and complete hands that token back to
     * endInvoke.
     */
    public abstract static class Handler extends MulticastDelegate {
        public abstract void process(Guide data);

        public final AsyncResult schedule(final Guide data, StreamContext context, Object state) {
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
        public abstract void process(Guide data);

        public final AsyncResult schedule(final Guide data, StreamContext context, Object state) {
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
        public abstract Guide produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        public final Guide completeAndGet(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
            return (Guide) peekResult();
        }
    }
}
