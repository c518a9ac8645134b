/*
 * Holds a table style reference: a name plus four flags, each stored as a byte in three states: 1,
 * 0 or the not-set marker -1. readAttributes fills the fields from matching attributes, then
 * readElement skips all child content up to the matching end tag. writeElement writes back only
 * the name and the flags that are set. reset puts every flag to -1 so that flags absent from the
 * input are left out on output instead of being written as 0. Nested delegate types allow an apply
 * or produce step on this element to be scheduled through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class TableStyleInfoElement extends ElementBase2 {
    private String name;
    /**
     * Tri-state: 1 for true, 0 for false, NOT_SET_1 when absent; Java's default is 0, which
     * writeElement emits as false, so only reset marks it as unset.
     */
    private byte showFirstColumn;
    private byte showLastColumn;
    private byte showRowStripes;
    private byte showColumnStripes;
    /**
     * All four markers are -1, a value readAttributes never stores, since it writes only 1 or 0.
     */
    public static final byte NOT_SET_1 = -1;
    public static final byte NOT_SET_2 = -1;
    public static final byte NOT_SET_3 = -1;
    public static final byte NOT_SET_4 = -1;
    /**
     * Indexes 0 to 4 map to name and the four flags in readAttributes. In readElement the same
     * index is looked up on child element names, but no case handles it, so every child is
     * skipped.
     */
    private static final NameIndex attributeNames = new NameIndex("name", "showFirstColumn", "showLastColumn", "showRowStripes",
            "showColumnStripes");

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getName();

        // Read before the empty-element check so a self-closing tag still sets its fields.
        readAttributes(reader);

        // Return right away in case of empty element
        if (reader.isEmptyElement())
            return;

        boolean skip = false;

        // After reader.skip() the reader already sits on the next node; skip makes the loop
        // examine it without another read(), falling back to read() only at end of input.
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;

            // Stop at the matching end element (node type 15); child elements have node type 1
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
                break;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
                continue;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Skip namespace declarations
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    // A repeated attribute overwrites the earlier value; an absent name leaves the
                    // field null, which writeElement treats as not set.
                    name = reader.getValue();
                    break;
                case 1:
                    // Converts the attribute text to the byte form, true giving 1 and false giving
                    // 0, so a flag present in the input is never left at -1. The same mapping
                    // applies to the three cases below.
                    showFirstColumn = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
                    break;
                case 2:
                    showLastColumn = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
                    break;
                case 3:
                    showRowStripes = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
                    break;
                case 4:
                    showColumnStripes = NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
                    break;
            }
        }

        // Moves back from the attributes to the element node before readElement checks
        // isEmptyElement.
        reader.moveToElement();
    }

    public TableStyleInfoElement(XmlReader reader) {
        super(reader);
    }

    public TableStyleInfoElement() {
    }

    /**
     * Sets every flag to its -1 marker; the name field is not touched here.
     */
    @Override
    protected void reset() {
        this.showFirstColumn = NOT_SET_1;
        this.showLastColumn = NOT_SET_2;
        this.showRowStripes = NOT_SET_3;
        this.showColumnStripes = NOT_SET_4;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * The parameter name is the element's tag name and shadows the field, hence this.name for the
     * attribute value.
     */
    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        if (this.name != null)
            writer.writeAttributeString("name", this.name);
        // Example: a showFirstColumn of 1 writes "1", 0 writes "0" and -1 writes nothing. Any
        // other byte set through the setter, such as 5, is not 1 and is written as "0".
        if (showFirstColumn != NOT_SET_1)
            writer.writeAttributeString("showFirstColumn", (showFirstColumn == (byte) 1 ? "1" : "0"));
        if (showLastColumn != NOT_SET_2)
            writer.writeAttributeString("showLastColumn", (showLastColumn == (byte) 1 ? "1" : "0"));
        if (showRowStripes != NOT_SET_3)
            writer.writeAttributeString("showRowStripes", (showRowStripes == (byte) 1 ? "1" : "0"));
        if (showColumnStripes != NOT_SET_4)
            writer.writeAttributeString("showColumnStripes", (showColumnStripes == (byte) 1 ? "1" : "0"));
        writer.writeEndElement();
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public byte getShowFirstColumn() {
        return this.showFirstColumn;
    }

    /**
     * Takes any byte without checking; writeElement treats -1 as unset, 1 as true and every other
     * value as false.
     */
    public void setShowFirstColumn(byte value) {
        this.showFirstColumn = value;
    }

    public byte getShowLastColumn() {
        return this.showLastColumn;
    }

    public void setShowLastColumn(byte value) {
        this.showLastColumn = value;
    }

    public byte getShowRowStripes() {
        return this.showRowStripes;
    }

    public void setShowRowStripes(byte value) {
        this.showRowStripes = value;
    }

    public byte getShowColumnStripes() {
        return this.showColumnStripes;
    }

    public void setShowColumnStripes(byte value) {
        this.showColumnStripes = value;
    }

    public abstract static class StyleInfoAction extends MulticastDelegate {
        public abstract void apply(TableStyleInfoElement item);

        /**
         * apply is called on the captured element when the invoker runs invoke.
         */
        public final AsyncResult schedule(TableStyleInfoElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    StyleInfoAction.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class StyleInfoFunction extends MulticastDelegate {
        public abstract TableStyleInfoElement produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    StyleInfoFunction.this.pushResult(StyleInfoFunction.this.produce());
                }
            });
        }

        /**
         * Call only with the task from schedule; endInvoke runs before peekResult, and the cast
         * assumes produce returned a TableStyleInfoElement or null.
         */
        public final TableStyleInfoElement awaitResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (TableStyleInfoElement) peekResult();
        }
    }

    public abstract static class StyleInfoCallback extends MulticastDelegate {
        public abstract void apply(TableStyleInfoElement item);

        /**
         * Same scheduling as StyleInfoAction.schedule under a separate delegate type.
         */
        public final AsyncResult schedule(TableStyleInfoElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    StyleInfoCallback.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
