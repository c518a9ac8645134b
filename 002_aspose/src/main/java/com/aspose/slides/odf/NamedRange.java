/*
 * Holds one named cell range: its name, cell range address, optional base cell address and a
 * range-usable-as value, all read from the element's attributes and written back as table-prefixed
 * attributes. reset gives range-usable-as its default of "none" before anything is read, so a
 * missing attribute leaves that value. readElement takes the attributes first and then skips every
 * child element. writeElement always writes the name and cell range address, and writes the other
 * two only when they differ from their defaults. The nested Applier, Consumer and Supplier
 * schedule calls on a NamedRange through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class NamedRange extends ElementBase2 {
    private String tableName;
    private String cellRangeAddress;
    private String baseCellAddress;
    private String rangeUsableAs;

    // Default for table:range-usable-as; it is not written when equal to this
    public static final String DEFAULT_RANGE_USABLE_AS = "none";

    @Override
    protected void readElement(XmlReader reader) {
        // Set after reader.skip(), which already stands on the next node, so the following pass
        // must not call read() and skip that node too.
        boolean shortFlag = false;
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Read child nodes until the matching end element is reached
        for (; (!shortFlag || reader.isEof()) ? reader.read() : true; ) {
            shortFlag = false;
            int nodeType = reader.getNodeType();

            if ((nodeType == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), localName)) {
                break;
            }

            switch (nodeType) {
                case XmlNodeType.Element: {
                    // No child element is recognized here, so each one is skipped along with its
                    // subtree.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        default: {
                            reader.skip();
                            shortFlag = true;
                            break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Each attribute name from getAttributeName is looked up in attributeNames: index 0 sets
     * tableName, 1 cellRangeAddress, 2 baseCellAddress and 3 rangeUsableAs; unmatched names are
     * ignored and a repeated one overwrites.
     */
    private void readAttributes(XmlReader reader) {
        attributeLoop:
        while (reader.moveToNextAttribute()) {
            String name = reader.getName();

            // A declaration named exactly xmlns is not a data attribute and is passed over.
            if ("xmlns".equals(name)) {
                continue attributeLoop;
            }

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0: {
                    tableName = reader.getValue();
                    break;
                }
                case 1: {
                    cellRangeAddress = reader.getValue();
                    break;
                }
                case 2: {
                    baseCellAddress = reader.getValue();
                    break;
                }
                case 3: {
                    rangeUsableAs = reader.getValue();
                    break;
                }
            }
        }

        // Moves the reader back from the attributes to the element node so readElement can test
        // isEmptyElement and read its children.
        reader.moveToElement();
    }

    public NamedRange(XmlReader reader) {
        super(reader);
    }

    public NamedRange() {
    }

    @Override
    protected void reset() {
        // Only rangeUsableAs gets a default; the other three fields stay null until they are read
        // or set.
        rangeUsableAs = DEFAULT_RANGE_USABLE_AS;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // These two attributes are written unconditionally, whatever their values.
        writer.writeAttributeString("table:name", tableName);
        writer.writeAttributeString("table:cell-range-address", cellRangeAddress);
        // A null base cell address means it was never read or set, so the attribute is left out.
        if (null != baseCellAddress) {
            writer.writeAttributeString("table:base-cell-address", baseCellAddress);
        }
        // A value of "none" is omitted, so an element read with range-usable-as="none" is written
        // back without that attribute; any other value is written as it stands.
        if (!DEFAULT_RANGE_USABLE_AS.equals(rangeUsableAs)) {
            writer.writeAttributeString("table:range-usable-as", rangeUsableAs);
        }

        writer.writeEndElement();
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String value) {
        tableName = value;
    }

    public String getCellRangeAddress() {
        return cellRangeAddress;
    }

    public void setCellRangeAddress(String value) {
        cellRangeAddress = value;
    }

    public String getBaseCellAddress() {
        return baseCellAddress;
    }

    public void setBaseCellAddress(String value) {
        baseCellAddress = value;
    }

    public String getRangeUsableAs() {
        return rangeUsableAs;
    }

    public void setRangeUsableAs(String value) {
        rangeUsableAs = value;
    }

    private static final StringSwitchMap attributeNames;

    static {
        // The position of each name is the case number in readAttributes; reordering the list
        // changes which field each attribute fills.
        attributeNames = new StringSwitchMap(
                "table:name",
                "table:cell-range-address",
                "table:base-cell-address",
                "table:range-usable-as");
    }

    public static abstract class Applier extends MulticastDelegate {
        public abstract void apply(NamedRange node);

        public final AsyncResult schedule(NamedRange node, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Applier.this.apply(node);
                }
            });
        }

        public final void execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class Consumer extends MulticastDelegate {
        public abstract void accept(NamedRange node);

        public final AsyncResult schedule(NamedRange node, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Consumer.this.accept(node);
                }
            });
        }

        public final void execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class Supplier extends MulticastDelegate {
        public abstract NamedRange create();

        /**
         * create() runs inside the scheduled call and its result is pushed onto the delegate;
         * execute ends the call and returns that result through peekResult, cast to NamedRange.
         */
        public final AsyncResult schedule(StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Supplier.this.pushResult(Supplier.this.create());
                }
            });
        }

        public final NamedRange execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
            return (NamedRange) peekResult();
        }
    }
}
