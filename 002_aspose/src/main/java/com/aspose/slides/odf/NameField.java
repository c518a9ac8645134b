/*
 * Holds an element whose only data is its text:name attribute. readElement stores that attribute,
 * then reads past everything up to the element's end tag, keeping no text and skipping any child
 * element. writeElement writes the start tag, the text:name attribute and the end tag. The nested
 * Action, Handler and Supplier types run perform or get on an element through AsyncInvoker; start
 * returns an AsyncResult that end takes back.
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

public class NameField extends ElementBase2 {

    /**
     * Value of text:name; reset leaves it alone, so it keeps its last value.
     */
    private String nameValue;

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Element name, compared with each end tag to find where this element closes.
        final String ns1 = xmlReader.getName();

        readAttributes(xmlReader);

        // Self-closing elements end here, because no end tag follows.
        if (xmlReader.isEmptyElement())
            return;

        // reads on until the element's end tag
        boolean supp1 = false;
        // When skip has just moved the reader past a child, supp1 lets the loop look at the node
        // it landed on instead of reading beyond it.
        while ((supp1 && !xmlReader.isEof()) ||
                xmlReader.read()) {
            supp1 = false;
            switch (xmlReader.getNodeType()) {
                default:
                    break;
                case XmlNodeType.Element:
                    // The lookup has only a default branch, so any child element is skipped whole.
                    switch (ATTRIBUTES.indexOf(xmlReader.getName())) {
                        default:
                            xmlReader.skip();
                            supp1 = true;
                            break;
                    }
                    break;
                case XmlNodeType.EndElement:
                    // Children are skipped entirely, so an end tag with this name belongs to this
                    // element.
                    if (StringHelper.areEqual(xmlReader.getName(), ns1)) {
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    protected void reset() {
        // Nothing to restore: nameValue has no unset marker.
        ;
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not looked up.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            // Only text:name, at index 0, is kept; any other attribute is ignored.
            switch (ATTRIBUTES.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    nameValue = xmlReader.getValue();
                    break;
                default:
                    break;
            }
        }

        // Puts the reader back on the element so readElement can test isEmptyElement.
        xmlReader.moveToElement();
    }

    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap(
            "text:name");

    public NameField(XmlReader xmlReader) {
        super(xmlReader);
    }

    public NameField() {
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
        // Written on every call; there is no unset value that would leave it out.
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
     * start captures the element in an AsyncCall whose invoke runs perform, passes it to
     * AsyncInvoker.beginInvoke and returns the AsyncResult that end needs.
     */
    public abstract static class NameFieldAction extends MulticastDelegate {
        public abstract void perform(NameField element);

        public final AsyncResult start(final NameField element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NameFieldAction.this.perform(element);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Built the same way as NameFieldAction.
     */
    public abstract static class NameFieldHandler extends MulticastDelegate {
        public abstract void perform(NameField element);

        public final AsyncResult start(final NameField element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NameFieldHandler.this.perform(element);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke stores the result of get with pushResult; end calls endInvoke first and then returns
     * that stored value cast to NameField.
     */
    public abstract static class NameFieldSupplier extends MulticastDelegate {
        public abstract NameField get();

        public final AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    NameFieldSupplier.this.pushResult(NameFieldSupplier.this.get());
                }
            });
        }

        public final NameField end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (NameField) peekResult();
        }
    }
}
