/*
 * Reads and writes an element defined only by its text:name attribute. readElement stores that
 * attribute, then advances to the element's end tag, ignoring text and skipping every child
 * element. writeElement produces the start tag, the text:name attribute and the end tag. The
 * nested Action, Handler and Supplier types run perform or get on an element through AsyncInvoker,
 * with start returning the AsyncResult that end must receive.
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

public class NameValueField extends ElementBase2 {

    /**
     * The text:name value; it has no unset marker, and reset keeps it.
     */
    private String nameValue;

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Remembered so the loop can tell which end tag closes this element.
        final String ns1 = xmlReader.getName();

        // readAttributes returns the reader to the element, so isEmptyElement below checks the
        // element itself.
        readAttributes(xmlReader);

        // An element like <x/> has no body or end tag, so reading ends at once.
        if (xmlReader.isEmptyElement())
            return;

        // reads on until the element's end tag
        boolean supp1 = false;
        // Once skip has moved past a child, the reader already holds the next node; supp1 makes
        // the loop process it without a read that would discard it.
        while ((supp1 && !xmlReader.isEof()) ||
                xmlReader.read()) {
            supp1 = false;
            switch (xmlReader.getNodeType()) {
                default:
                    break;
                case XmlNodeType.Element:
                    // Only a default branch exists, so each child element is skipped in full.
                    switch (ATTRIBUTES.indexOf(xmlReader.getName())) {
                        default:
                            xmlReader.skip();
                            supp1 = true;
                            break;
                    }
                    break;
                case XmlNodeType.EndElement:
                    // Because children are skipped whole, a matching end tag is this element's
                    // own.
                    if (StringHelper.areEqual(xmlReader.getName(), ns1)) {
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    protected void reset() {
        // Nothing here needs resetting.
        ;
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // xmlns declarations are ignored.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            // Index 0 is text:name; any other attribute falls to default and is not kept.
            switch (ATTRIBUTES.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    nameValue = xmlReader.getValue();
                    break;
                default:
                    break;
            }
        }

        // Returns the reader to the element after the attribute loop.
        xmlReader.moveToElement();
    }

    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap(
            "text:name");

    public NameValueField(XmlReader xmlReader) {
        super(xmlReader);
    }

    public NameValueField() {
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
        // Always written, because this type has no marker for an absent name.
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
     * start binds perform and the element into an AsyncCall for AsyncInvoker.beginInvoke and
     * returns the AsyncResult; end hands it to endInvoke.
     */
    public abstract static class NameValueFieldAction extends MulticastDelegate {
        public abstract void perform(NameValueField element);

        public final AsyncResult start(final NameValueField element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NameValueFieldAction.this.perform(element);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same pattern as NameValueFieldAction.
     */
    public abstract static class NameValueFieldHandler extends MulticastDelegate {
        public abstract void perform(NameValueField element);

        public final AsyncResult start(final NameValueField element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NameValueFieldHandler.this.perform(element);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke saves the result of get with pushResult; end calls endInvoke, then takes that saved
     * value with peekResult as a NameValueField.
     */
    public abstract static class NameValueFieldSupplier extends MulticastDelegate {
        public abstract NameValueField get();

        public final AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NameValueFieldSupplier.this.pushResult(NameValueFieldSupplier.this.get());
                }
            });
        }

        public final NameValueField end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (NameValueField) peekResult();
        }
    }
}
