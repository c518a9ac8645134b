/*
 * Holds one checkbox form item read from XML attributes and body text, and writes it back.
 * readElement first reads four known attributes through readAttributes, then gathers text nodes
 * until the matching end tag, passing over any child element. writeElement emits attributes that
 * are set or differ from their defaults, then the text. The three nested abstract delegate classes
 * wrap a create or apply call so it can run through AsyncInvoker and be awaited.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringLookup;

public class FormCheckbox extends ElementBase2 {

    /**
     * Expects the reader on this element's start tag and stops at the end tag whose local name
     * matches it.
     */
    @Override
    protected void readElement(XmlReader xmlReader) {
        // Taken before readAttributes runs, so the name compared against each end tag is this
        // element's own.
        String endElName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no body, so text keeps whatever value it already had.
        if (xmlReader.isEmptyElement()) return;

        boolean nextRead = false;
        // While nextRead is true, skip() passes the child and, unless input has ended, the body
        // runs on the node after it without calling hasMoreContent.
        while ((nextRead && !xmlReader.skip()) || xmlReader.hasMoreContent()) {
            // node type 15: end element
            nextRead = xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSameName(xmlReader.getLocalName(), endElName);
            // Leaves the loop on this element's own end tag; any other node, including end tags
            // with other names, is handled below.
            if (!nextRead) break;
            nextRead = false;

            // node type 1: element
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // The switch holds only a default, so every child element, whatever its name, sets
                // nextRead and is skipped; nothing inside a child is added to text.
                switch (ATTRIBUTE_KEYS.lookup(xmlReader.getLocalName())) {
                    default:
                        nextRead = true;
                        break;
                }
            }

            // node types 3, 13, 14: text, whitespace, significant whitespace
            if (xmlReader.getNodeType() == XmlNodeType.Text ||
                xmlReader.getNodeType() == XmlNodeType.Whitespace ||
                xmlReader.getNodeType() == XmlNodeType.SignificantWhitespace) {
                // Text and whitespace nodes are appended in document order to what text already
                // holds, so split runs of text end up joined.
                text = StringHelper.concat(text, xmlReader.getValue());
            }
        }
    }

    /**
     * Parsed from form:current-selected; reset sets it false and writeElement emits it only when
     * true.
     */
    private boolean currentSelected;

    /**
     * Parsed from form:selected, with the same default and write rule as currentSelected.
     */
    private boolean selected;

    /**
     * Stays null unless the attribute or setLabel supplies it, and writeElement then omits
     * form:label.
     */
    private String label;

    /**
     * Written as form:value on every call of writeElement, whether or not it was ever set.
     */
    private String value;

    /**
     * Accumulated body text; writeElement writes no text while it is null.
     */
    private String text;

    public static final boolean DEFAULT_CURRENT_SELECTED = false;

    public static final boolean DEFAULT_SELECTED = false;

    /**
     * Walks all attributes of the element. Names absent from ATTRIBUTE_KEYS match no case and are
     * ignored, and a later duplicate overwrites an earlier value.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.hasNextAttribute()) {
            // Namespace declarations are passed over before the lookup.
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;

            switch (ATTRIBUTE_KEYS.lookup(getAttributeName(xmlReader))) {
                case 0:
                    currentSelected = NumberParser.parseBoolean(xmlReader.getValue());
                    break;
                case 1:
                    selected = NumberParser.parseBoolean(xmlReader.getValue());
                    break;
                case 2:
                    label = xmlReader.getValue();
                    break;
                case 3:
                    value = xmlReader.getValue();
                    break;
            }

        }

        // Called once after the loop to close the attribute walk before readElement moves on to
        // the body.
        xmlReader.endAttributes();
    }

    /**
     * Index order is the case number in readAttributes: 0 current-selected, 1 selected, 2 label, 3
     * value. readElement also looks up child names here.
     */
    private static final StringLookup ATTRIBUTE_KEYS = new StringLookup("form:current-selected", "form:selected", "form:label", "form:value");

    public FormCheckbox(XmlReader xmlReader) {
        super(xmlReader);
    }

    public FormCheckbox() {
    }

    /**
     * Restores only the two booleans; label, value and text keep their values.
     */
    @Override
    protected void reset() {
        currentSelected = DEFAULT_CURRENT_SELECTED;
        selected = DEFAULT_SELECTED;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes the start tag, then attributes, then text, then the end tag. For example, selected
     * true with label and text null gives form:selected="true" and form:value only.
     */
    @Override
    public void writeElement(String prefix, XmlWriter w, String name) {
        w.writeStartElement(prefix, name, null);
        if (currentSelected != DEFAULT_CURRENT_SELECTED)
            w.writeAttribute("form:current-selected", currentSelected ? "true" : "false");
        if (selected != DEFAULT_SELECTED)
            w.writeAttribute("form:selected", selected ? "true" : "false");
        if (label != null)
            w.writeAttribute("form:label", label);
        w.writeAttribute("form:value", value);

        if (text != null)
            w.writeText(text);

        w.writeEndElement();
    }

    public boolean getCurrentSelected() {
        return currentSelected;
    }

    public void setCurrentSelected(boolean value) {
        currentSelected = value;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean value) {
        selected = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        label = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    /**
     * create runs synchronously. createAsync hands it to AsyncInvoker and stores the result with
     * pushResult, so await can return it through peekResult after endInvoke.
     */
    public abstract static class CheckboxSupplier extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract FormCheckbox create();

        /**
         * Pass the AsyncResult returned by createAsync; endInvoke finishes that call before the
         * stored result is read.
         */
        public final FormCheckbox await(com.aspose.slides.ms.convert.AsyncResult state) {
            AsyncInvoker.endInvoke(this, state);
            return (FormCheckbox) this.peekResult();
        }

        public final com.aspose.slides.ms.convert.AsyncResult createAsync(com.aspose.slides.ms.convert.StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    CheckboxSupplier.this.pushResult(CheckboxSupplier.this.create());
                }
            });
        }

        public CheckboxSupplier() {
            super();
        }
    }
    /**
     * Wraps apply so it can run through AsyncInvoker; await ends the call and returns nothing.
     */
    public abstract static class CheckboxAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(FormCheckbox checkbox);

        public final void await(com.aspose.slides.ms.convert.AsyncResult state) {
            AsyncInvoker.endInvoke(this, state);
        }

        public final com.aspose.slides.ms.convert.AsyncResult applyAsync(FormCheckbox checkbox, com.aspose.slides.ms.convert.StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    CheckboxAction.this.apply(checkbox);
                }
            });
        }

        public CheckboxAction() {
            super();
        }
    }
    /**
     * Same shape as CheckboxAction: apply may run directly or through applyAsync, with await
     * ending the call.
     */
    public abstract static class CheckboxVisitor extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(FormCheckbox checkbox);

        public final void await(com.aspose.slides.ms.convert.AsyncResult state) {
            AsyncInvoker.endInvoke(this, state);
        }

        public final com.aspose.slides.ms.convert.AsyncResult applyAsync(FormCheckbox checkbox, com.aspose.slides.ms.convert.StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    CheckboxVisitor.this.apply(checkbox);
                }
            });
        }

        public CheckboxVisitor() {
            super();
        }
    }
}
