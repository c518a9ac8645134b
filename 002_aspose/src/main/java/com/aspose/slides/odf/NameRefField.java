/*
 * Reads and writes an element that carries a single text:name attribute. readElement records the
 * attribute, then moves through the element's body to its end tag, keeping no text and skipping
 * child elements whole. writeElement emits the start tag, text:name and the end tag. The nested
 * Action, Handler and Supplier types route perform or get calls on an element through
 * AsyncInvoker, pairing each start with an end on the same AsyncResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class NameRefField extends ElementBase2 {

    /**
     * Holds text:name as read or set; reset does not clear it.
     */
    private String nameValue;

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Start tag name, used to spot the end tag that closes this element.
        final String ns1 = xmlReader.getName();

        // Reading attributes first leaves the reader back on the element, which the empty-element
        // test below depends on.
        readAttributes(xmlReader);

        // A self-closing tag has no body, so there is nothing more to read.
        if (xmlReader.isEmptyElement())
            return;

        // reads on until the element's end tag
        boolean supp1 = false;
        // supp1 is set right after skip, which already advanced the reader; the loop then inspects
        // the current node instead of calling read and stepping past it.
        while ((supp1 && !xmlReader.isEof()) ||
                xmlReader.read()) {
            supp1 = false;
            switch (xmlReader.getNodeType()) {
                default:
                    break;
                case XmlNodeType.Element:
                    // With only a default branch, every child element is skipped, subtree
                    // included.
                    switch (ATTRIBUTES.indexOf(xmlReader.getName())) {
                        default:
                            xmlReader.skip();
                            supp1 = true;
                            break;
                    }
                    break;
                case XmlNodeType.EndElement:
                    // No child survives unskipped, so a same-named end tag closes this element.
                    if (StringHelper.areEqual(xmlReader.getName(), ns1)) {
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    protected void reset() {
        // Has no state to restore.
        ;
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Skips namespace declarations.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            // text:name is the only entry, at index 0; other attributes are dropped.
            switch (ATTRIBUTES.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    nameValue = xmlReader.getValue();
                    break;
                default:
                    break;
            }
        }

        // Moves from the attribute back to the element node before readElement continues.
        xmlReader.moveToElement();
    }

    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap(
            "text:name");

    public NameRefField(XmlReader xmlReader) {
        super(xmlReader);
    }

    public NameRefField() {
        ;
    }

    @Override
    protected void initCallbacks() {
        ;
    }

    @Override
    protected void finish() {
        ;
    }

    @Override
    public void writeElement(String ns, XmlWriter xmlWriter,
                             String qualifiedName) {
        xmlWriter.writeStartElement(ns, qualifiedName, null);
        // Emitted unconditionally, since this type keeps no unset marker.
        xmlWriter.writeAttributeString("text:name", nameValue);
        xmlWriter.writeEndElement();
    }

    public String getNameValue() {
        return nameValue;
    }

    public void setNameValue(String value) {
        nameValue = value;
    }

    /**
     * start places perform on the captured element into an AsyncCall begun by AsyncInvoker and
     * returns its AsyncResult; end completes it through endInvoke.
     */
    public abstract static class NameRefFieldAction extends MulticastDelegate {
        public abstract void perform(NameRefField element);

        public final AsyncResult start(final NameRefField element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NameRefFieldAction.this.perform(element);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Identical in form to NameRefFieldAction.
     */
    public abstract static class NameRefFieldHandler extends MulticastDelegate {
        public abstract void perform(NameRefField element);

        public final AsyncResult start(final NameRefField element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NameRefFieldHandler.this.perform(element);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke pushes the result of get; end calls endInvoke, then peeks at that pushed value and
     * casts it to NameRefField.
     */
    public abstract static class NameRefFieldSupplier extends MulticastDelegate {
        public abstract NameRefField get();

        public final AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NameRefFieldSupplier.this.pushResult(NameRefFieldSupplier.this.get());
                }
            });
        }

        public final NameRefField end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (NameRefField) peekResult();
        }
    }
}
