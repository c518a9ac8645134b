/*
 * Holds an element whose only stored data is its name attribute. readElement parses the attributes
 * through parseAttributes; for a non-empty element it then walks to the matching end tag and skips
 * every child, so nested content is read past but kept nowhere. writeElement emits the start tag
 * with name and closes it at once, so children seen on input do not appear on output.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.TextHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * <p>
 * Element with a single name attribute.
 * </p>
 */
public class ExternalName extends ElementBase2 {
    // <editor-fold desc="Private Fields">

    private String name;
    // </editor-fold>
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
         "name");

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop can recognise the end tag that closes this element.
        String rootName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            // empty element, no child nodes expected

            return;
        }

        // Set after reader.skip(), which already moves to the next node; the loop then uses that
        // node without calling read(), unless it is an end of element.
        boolean preventRead = false;
        // read child nodes until the end tag of this element
        while ((preventRead && !reader.isEndOfElement() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !TextHelper.areEqual(reader.getLocalName(), rootName))) {
            preventRead = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // The switch has only a default branch, so every child element is skipped whatever its
            // name.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    preventRead = true;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Only "name" (index 0) is stored; any other attribute falls to the default branch and
            // is ignored.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    this.name = reader.readText();
                    break;
                default:
                    continue;
            }
        }
        // Back to the element node, so the empty-element check in readElement tests the element
        // and not an attribute.
        reader.moveToElement();
    }

    // <editor-fold desc="DocumentElement">

    public ExternalName(XmlReader reader) {
        super(reader);
    }

    public ExternalName() {
    }

    /**
     * Nothing gets a default here: name stays null until it is parsed or set.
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

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Written without a null check; no other attribute or child is written.
        writer.writeAttribute("name", this.name);

        writer.writeEndElement();
    }
    // </editor-fold>

    public String getName()
    {
        return this.name;
    }

    public void setName(String value)
    {
        this.name = value;
    }

    // <editor-fold desc="Nested Types">

    public static abstract class ExternalNameHandler extends MulticastDelegate {
        /**
         * Delegates that pass an ExternalName into, or return one from, code run through
         * AsyncInvoker; beginInvoke wraps the call in an AsyncCall, and endInvoke completes it
         * with the AsyncResult that beginInvoke returned.
         */
        public abstract void invoke(ExternalName externalName);

        public final AsyncResult beginInvoke(final ExternalName externalName, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ExternalNameHandler.this.invoke(externalName);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ExternalNameConsumer extends MulticastDelegate {
        public abstract void invoke(ExternalName externalName);

        public final AsyncResult beginInvoke(final ExternalName externalName, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ExternalNameConsumer.this.invoke(externalName);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ExternalNameProvider extends MulticastDelegate {
        public abstract ExternalName invoke();

        public final AsyncResult beginInvoke(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The provider stores its result with pushResult so that endInvoke can return
                    // it through peekResult.
                    ExternalNameProvider.this.pushResult(ExternalNameProvider.this.invoke());
                }
            });
        }

        public final ExternalName endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ExternalName)peekResult();
        }
    }
    // </editor-fold>
}
