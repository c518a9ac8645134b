/*
 * Models a date field whose fixed flag and literal text are read from and written back to XML.
 * readElement takes the text:fixed attribute through parseAttributes, then gathers every text and
 * whitespace node up to the end tag into text, skipping any child element whole. The flag is a
 * three-state byte, UNSET until the attribute is read or set, and writeElement emits the attribute
 * only when it is not UNSET, followed by the text. Nested delegate types run an action on, or
 * produce, an instance through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class FixedDateField extends ElementBase {
    /**
     * -1 (UNSET) means no attribute, 0 false, 1 true; setFixed accepts any byte, and every value
     * other than UNSET and 1 is written as false.
     */
    private byte fixed;
    /**
     * Not cleared by reset; reading appends to whatever it already holds.
     */
    private String text;

    public static final byte UNSET = -1;

    /**
     * Single-entry table whose position 0 is the case in parseAttributes; the child switch in
     * readElement has no case for it.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap FIXED_ATTRIBUTE_NAMES = new com.aspose.slides.ms.lang.StringSwitchMap (
            "text:fixed");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip() so the next pass tests the node skip() left current rather than reading
        // past it.
        boolean shouldRead = false;
        while ((shouldRead && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getName(), elementName)) {
                break;
            }

            shouldRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Every child element reaches default and is consumed with its subtree, so the
                // only end tag met here with the captured name is this element's own.
                switch (FIXED_ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        shouldRead = true;
                        break;
                }
            }
            // The !shouldRead test holds back text met right after a skip; the next pass looks at
            // that node again without read() and appends it then. Whitespace nodes count too, so
            // indentation inside the element becomes part of text.
            if (!shouldRead && (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)) {
                text = com.aspose.slides.ms.convert.StringHelper.concat(text, reader.getValue());
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (FIXED_ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0/*text:fixed*/:
                    // A value that toBoolean reads as true stores 1; any other value stores 0.
                    fixed = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? (byte)1 : (byte)0;
                    break;
                default: break;
            }
        }

        // Puts the reader back on the element so isEmptyElement and the child loop work from
        // there.
        reader.moveToElement();
    }

    public FixedDateField(XmlReader reader) {
        super(reader);
    }

    public FixedDateField() {
    }

    @Override
    protected void reset() {
        // Only the flag is reset; text keeps its value.
        fixed = UNSET;
    }

    @Override
    protected void initCallbacks() {

    }

    @Override
    protected void finish() {

    }

    /**
     * For example, fixed 1 and text "x" write text:fixed="true" and then x as content; fixed UNSET
     * with null text writes an empty element.
     */
    @Override
    public void writeElement(String namespace, XmlWriter writer, String localName) {
        writer.writeStartElement(namespace, localName, null);

        if (fixed != UNSET) {
            writer.writeAttributeString("text:fixed", fixed == 1 ? "true" : "false");
        }
        if (text != null) {
            writer.writeString(text);
        }

        writer.writeEndElement();
    }

    public byte getFixed() {
        return fixed;
    }

    public void setFixed(byte fixed) {
        this.fixed = fixed;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * createTask starts apply on the given field through AsyncInvoker.beginInvoke, and execute
     * completes it with endInvoke.
     */
    public static abstract class ElementAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(FixedDateField action);
        
        public final com.aspose.slides.ms.convert.AsyncResult createTask(final FixedDateField fixedDateField, com.aspose.slides.ms.convert.StreamContext context, Object userState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) { @Override public void invoke() { ElementAction.this.apply(fixedDateField); }});
        }

        public final void execute(com.aspose.slides.ms.convert.AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
        }
    }

    public static abstract class ElementConsumer extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(FixedDateField consumer);

        public final com.aspose.slides.ms.convert.AsyncResult createTask(final FixedDateField fixedDateField, com.aspose.slides.ms.convert.StreamContext context, Object userState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) { @Override public void invoke() { ElementConsumer.this.apply(fixedDateField); }});
        }

        public final void execute(com.aspose.slides.ms.convert.AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
        }
    }

    /**
     * execute returns the value compute pushed during the call, so it must get the AsyncResult
     * from createTask.
     */
    public static abstract class ResultAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract FixedDateField compute();

        public final com.aspose.slides.ms.convert.AsyncResult createTask(com.aspose.slides.ms.convert.StreamContext context, Object userState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) { @Override public void invoke() { ResultAction.this.pushResult(ResultAction.this.compute()); }});
        }

        public final FixedDateField execute(com.aspose.slides.ms.convert.AsyncResult awaitable) {
            AsyncInvoker.endInvoke(this, awaitable);
            return (FixedDateField) peekResult();
        }
    }
}
