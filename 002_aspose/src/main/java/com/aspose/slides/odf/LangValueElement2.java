/*
 * Holds a lang and val pair taken from one XML element's attributes and writes it back as an
 * element carrying those attributes. readElement reads the attributes through parseAttributes and
 * then skips every child element, so only attributes carry data. The three nested delegate classes
 * wrap apply, handle or create in an AsyncCall that AsyncInvoker runs. Their waitFor ends that
 * call, and the factory's waitFor also returns the element that create produced.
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

public class LangValueElement2 extends ElementBase2 {
    /**
     * reset() sets this to DEFAULT, and writeElement leaves the lang attribute out while it still
     * equals DEFAULT.
     */
    private String lang;
    /**
     * reset() does not touch this field, so it keeps whatever parseAttributes or setValue stored
     * last.
     */
    private String value;
    public static final String DEFAULT = "";

    public LangValueElement2(XmlReader reader) {
        super(reader);
    }

    public LangValueElement2() {
    }

    @Override
    protected void reset() {
        lang = DEFAULT;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before parseAttributes moves the reader across the attributes, so the loop can
        // recognise this element's own end tag.
        String name = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no end tag, so entering the loop would read on into the
        // following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknown = false;
        // After skip() the reader already stands on the node after the skipped child. The flag
        // stops the next read() so that node is not lost, unless input has ended.
        while ((unknown && !reader.isEof()) || reader.read()) {
            if ((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), name)) {
                break;
            }
            unknown = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so each child element is skipped whatever
                // its name.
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

        // val is written on every call, and lang only when it differs from DEFAULT.
        if (!DEFAULT.equals(lang))
            writer.writeAttributeString("lang", lang);
        writer.writeAttributeString("val", value);

        writer.writeEndElement();
    }

    public abstract static class LangValueAction extends MulticastDelegate {
        public abstract void apply(LangValueElement2 langValueElement2);

        public final AsyncResult enqueue(final LangValueElement2 langValueElement2, StreamContext streamContext, Object state) {
            // The anonymous AsyncCall calls apply on the captured element when AsyncInvoker runs
            // it.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    apply(langValueElement2);
                }
            });
        }

        public final void waitFor(AsyncResult Task) {
            AsyncInvoker.endInvoke(this, Task);
        }
    }


    public abstract static class LangValueHandler extends MulticastDelegate {
        public abstract void handle(LangValueElement2 langValueElement2);

        public final AsyncResult enqueue(final LangValueElement2 langValueElement2, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    handle(langValueElement2);
                }
            });
        }

        public final void waitFor(AsyncResult Task) {
            AsyncInvoker.endInvoke(this, Task);
        }
    }


    public abstract static class LangValueFactory extends MulticastDelegate {
        public abstract LangValueElement2 create();

        public final AsyncResult enqueue(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The created element is kept with pushResult so that waitFor can read it back
                    // through peekResult after endInvoke.
                    pushResult(create());
                }
            });
        }

        public final LangValueElement2 waitFor(AsyncResult Task) {
            AsyncInvoker.endInvoke(this, Task);
            return (LangValueElement2)peekResult();
        }
    }


    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            // Index 0 is lang and index 1 is val, following the order in attributeNames. Any other
            // name matches no case and is ignored.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0: {
                    lang = reader.getValue();
                    break;
                }
                case 1: {
                    value = reader.getValue();
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the child loop depend on.
        reader.moveToElement();
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private static final StringSwitchMap attributeNames = new StringSwitchMap(new String[]{"lang", "val"});
}
