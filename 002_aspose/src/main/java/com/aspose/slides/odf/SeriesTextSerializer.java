/*
 * Models a chart series text element whose content is one of two alternatives, a string reference
 * strRef or a literal value v, kept in a single name-tagged text field. readElement fills that
 * field from XML. writeElement writes back whichever alternative it holds under the c prefix.
 * createText, reached through the text factory, builds an empty alternative by name. The nested
 * delegate classes wrap apply or create calls for asynchronous invocation through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class SeriesTextSerializer extends ElementBase2 {
    /**
     * Positions 0 and 1 are the case labels in readElement, writeElement and createText, so the
     * order of these two names must not change.
     */
    private static final NameIndex TEXT_ELEMENT_NAMES = new NameIndex(
            "strRef",
            "v");

    /**
     * Holds either a StringRef tagged strRef or a String tagged v. The tag decides the cast in
     * writeElement.
     */
    private StyleAttribute text;

    @Override
    protected void readElement(XmlReader r) {
        String outer = r.getName();
        prepareParse(r);
        if (r.isEmptyElement())
            return;

        boolean unknown = false;
        // Same skip handling as other readers: after skipping an unknown child the reader already
        // sits on the next node, so advance is not called again.
        while ((unknown && !r.isAtEnd()) || r.advance()) {
            // node type 15: end element
            if (r.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(r.getName(), outer))
                break;

            unknown = false;
            // node type 1: element
            if (r.getNodeType() == XmlNodeType.Element) {
                switch (TEXT_ELEMENT_NAMES.indexOf(r.getName())) {
                    case 0:
                        // If both alternatives appear, the later one replaces the earlier.
                        text = StyleAttribute.ofElement("strRef", new StringRef(r));
                        break;
                    case 1:
                        // Steps from the v start tag onto its content before reading the text.
                        r.advance();
                        String val = r.readText();
                        text = StyleAttribute.ofString("v", val);
                        break;
                    default:
                        r.skip();
                        unknown = true;
                        break;
                }
            }
        }
    }

    /* -------------------- helper method stubs -------------------- */

    private void prepareParse(XmlReader r) {
    }

    /* -------------------- Constructors -------------------- */

    public SeriesTextSerializer(XmlReader r) {
        super(r);
    }

    public SeriesTextSerializer() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        textFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String outer) {
                return createText(outer);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /* -------------------- Writing related methods -------------------- */

    @Override
    public void writeElement(String prefix, XmlWriter w, String outer) {
        w.writeStartElement(prefix, outer, null);

        if (text != null) {
            // A text whose name is neither strRef nor v, set through setText, produces an empty
            // element with only start and end tags.
            switch (TEXT_ELEMENT_NAMES.indexOf(text.getName())) {
                case 0:
                    ((StringRef) text.readValue()).writeElement("c", w, text.getName());
                    break;
                case 1:
                    writeTextElement("c", w, "v", (String) text.readValue(), false);
                    break;
            }
        }

        w.writeEndElement();
    }

    /* -------------------- member methods -------------------- */

    private StyleAttribute.StyleAttributeSource textFactory;

    public StyleAttribute.StyleAttributeSource getTextFactory() {
        return textFactory;
    }

    /**
     * Throws if text is already set, so only one alternative can be created. A v value starts as
     * an empty string, and a name other than strRef or v throws.
     */
    private StyleAttribute createText(String outer) {
        if (text != null)
            throw new SystemException("Text already is initialized.");

        switch (TEXT_ELEMENT_NAMES.indexOf(outer)) {
            case 0:
                text = StyleAttribute.ofElement("strRef", new StringRef());
                break;
            case 1:
                text = StyleAttribute.ofString("v", "");
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", outer));
        }
        return text;
    }

    public abstract static class TextChildWriter extends MulticastDelegate {
        public abstract void apply(SeriesTextSerializer target);

        public final AsyncResult begin(final SeriesTextSerializer target, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TextChildWriter.this.apply(target);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class TextValueWriter extends MulticastDelegate {
        public abstract void apply(SeriesTextSerializer target);

        public final AsyncResult schedule(final SeriesTextSerializer target, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TextValueWriter.this.apply(target);
                }
            });
        }

        public final void finish(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class TextChildFactory extends MulticastDelegate {
        public abstract SeriesTextSerializer create();

        public final AsyncResult schedule(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    // Stores the created object with pushResult, so that finish can return it
                    // through peekResult after endInvoke.
                    TextChildFactory.this.pushResult(TextChildFactory.this.create());
                }
            });
        }

        public final SeriesTextSerializer finish(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (SeriesTextSerializer) peekResult();
        }
    }

    public StyleAttribute getText() {
        return text;
    }

    /**
     * No duplicate or name check is made, unlike createText.
     */
    public void setText(StyleAttribute value) {
        text = value;
    }
}
