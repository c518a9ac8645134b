/*
 * Holds a text field that carries only a text:fixed flag and its text. readElement takes the flag
 * from the attributes and joins the text nodes, skipping any child element, and writeElement
 * writes both back. The flag is a three-state byte, and its UNSET value (-1) keeps the attribute
 * out of the output. The nested Action, Handler and Supplier types run perform or get on an
 * element through AsyncInvoker; start returns an AsyncResult that end takes back.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class FixedTextField extends ElementBase2 {

    /**
     * UNSET means the attribute is absent; 0 and 1 stand for false and true.
     */
    private byte fixedFlag;

    /**
     * Text collected by readElement; when it is null, nothing is written between the tags.
     */
    private String content;

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Kept to recognise this element's own end tag.
        final String ns1 = xmlReader.getName();

        // readAttributes ends with moveToElement, so isEmptyElement below is asked of the element
        // and not of an attribute.
        readAttributes(xmlReader);

        // An empty element has no content and no end tag to read toward.
        if (xmlReader.isEmptyElement())
            return;

        // text nodes are appended to the content until the element's end tag
        boolean supp1 = false;
        // After skip, the reader already sits on the next node, so supp1 makes the loop examine
        // that node without another read, which would lose it.
        while ((supp1 && !xmlReader.isEof()) ||
                xmlReader.read()) {
            supp1 = false;
            switch (xmlReader.getNodeType()) {
                default:
                    break;
                case XmlNodeType.Whitespace:
                case XmlNodeType.SignificantWhitespace:
                case XmlNodeType.Text:
                    // Text and whitespace are appended in order; for example, "Page", then " ",
                    // then "3" give "Page 3".
                    content = StringHelper.concat(
                            content,
                            xmlReader.getValue());
                    break;
                case XmlNodeType.Element:
                    // Every name falls to the default branch, so all child elements are skipped
                    // with their subtrees and their text is not collected.
                    switch (ATTRIBUTES.indexOf(xmlReader.getName())) {
                        default:
                            xmlReader.skip();
                            supp1 = true;
                            break;
                    }
                    break;
                case XmlNodeType.EndElement:
                    // Since children are skipped whole, an end tag with this name closes this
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
        // Only the flag returns to UNSET; content keeps whatever it held.
        fixedFlag = UNSET;
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // xmlns declarations are skipped before the name lookup.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTES.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    // Stored as 1 when the value parses as true, and as 0 otherwise.
                    fixedFlag = NumberParser.toBoolean(xmlReader
                            .getValue())
                            ? (byte) 1
                            : (byte) 0;
                    break;
                default:
                    break;
            }
        }

        xmlReader.moveToElement();
    }

    public static final byte UNSET = -1;

    /**
     * Only text:fixed is recognised; any other attribute falls to the default branch and is
     * dropped.
     */
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap(
            "text:fixed");

    public FixedTextField(XmlReader xmlReader) {
        super(xmlReader);
    }

    public FixedTextField() {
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
        // UNSET writes nothing; 0, or any value other than 1, is written as false.
        if (fixedFlag != UNSET) {
            xmlWriter.writeAttributeString("text:fixed",
                    fixedFlag == 1 ? "true" : "false");
        }

        if (content != null) {
            xmlWriter.writeString(content);
        }

        xmlWriter.writeEndElement();
    }

    public byte getFixedFlag() {
        return fixedFlag;
    }

    public void setFixedFlag(byte value) {
        fixedFlag = value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        content = value;
    }

    /**
     * start wraps perform on the given element in an AsyncCall for AsyncInvoker and returns the
     * AsyncResult, which end then passes to endInvoke.
     */
    public abstract static class FixedTextFieldAction extends MulticastDelegate {
        public abstract void perform(FixedTextField element);

        public final AsyncResult start(final FixedTextField element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FixedTextFieldAction.this.perform(element);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same structure as FixedTextFieldAction, with perform receiving the captured element.
     */
    public abstract static class FixedTextFieldHandler extends MulticastDelegate {
        public abstract void perform(FixedTextField element);

        public final AsyncResult start(final FixedTextField element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FixedTextFieldHandler.this.perform(element);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke pushes the result of get, and end reads it with peekResult only after endInvoke,
     * casting it to FixedTextField.
     */
    public abstract static class FixedTextFieldSupplier extends MulticastDelegate {
        public abstract FixedTextField get();

        public final AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FixedTextFieldSupplier.this.pushResult(FixedTextFieldSupplier.this.get());
                }
            });
        }

        public final FixedTextField end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (FixedTextField) peekResult();
        }
    }
}
