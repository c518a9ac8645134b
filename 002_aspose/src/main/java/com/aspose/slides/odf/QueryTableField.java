/*
 * Models one query table field element. parseAttributes reads up to seven attributes into fields,
 * readElement then takes an optional extLst child, and writeElement writes them back. id is
 * written on every call, name whenever it is non-null, and the other attributes only when they
 * differ from their DEFAULT constants. An extension-list supplier and consumer built in
 * initCallbacks let other code add or replace the extLst child, and the nested delegate classes
 * run a callback, supplier or consumer through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringIndexMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class QueryTableField extends ElementBase2 {
    private long id;
    private String name;
    private boolean dataBound;
    private boolean rowNumbers;
    private boolean fillFormulas;
    private boolean clipped;
    private long tableColumnId;
    private ExtensionList5 extLst;
    private ExtensionList5.ExtensionFactory extLstSupplier;
    /**
     * Adapters created in initCallbacks and returned by the two getters; they wrap createExtLst
     * and setExtLst.
     */
    private ExtensionList5.ExtensionProcessor extLstConsumer;

    public static final boolean DEFAULT_DATA_BOUND = true;
    public static final boolean DEFAULT_ROW_NUMBERS = false;
    public static final boolean DEFAULT_FILL_FORMULAS = false;
    public static final boolean DEFAULT_CLIPPED = false;
    public static final long DEFAULT_TABLE_COLUMN_ID = 0L;

    /**
     * Index 0 is the only child element name and 1 to 7 are attribute names. readElement and
     * parseAttributes each react only to their own range, and the case numbers follow this order.
     */
    private static final StringIndexMap attributeNames = new StringIndexMap(
            "extLst",
            "id",
            "name",
            "dataBound",
            "rowNumbers",
            "fillFormulas",
            "clipped",
            "tableColumnId"
    );

    @Override
    protected void readElement(XmlReader reader) {

        // Taken before the reader moves onto attributes, so it names this element and can be
        // matched against its end tag.
        String parentTag = reader.getLocalName();
        parseAttributes(reader);
        
        // A self-closing field has no children or end tag to read.
        if (reader.isEmptyElement())
            return;

        boolean unknownChild = false;
        // After an unrecognised child, unknownChild makes this test call reader.skip(). read() is
        // then evaluated only when skip() returns true; a false return runs the body again on the
        // current node.
        while ((unknownChild && !reader.skip()) || reader.read()) {
            unknownChild = false;
            if ((reader.getNodeType() == XmlNodeType.Element)) { // element
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: { // extLst
                        // A second extLst child replaces the first.
                        extLst = new ExtensionList5(reader);
                        break;
                    }
                    default: { unknownChild = true; break; }
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), parentTag)) break; // end of this element
        }
    }

    private void parseAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not field attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 1: { // id
                    id = TypeConverter.toLong(XmlValueConverter.parseLong(reader.getValue()), 11);
                    break;
                }
                case 2: { // name
                    // name keeps the raw attribute text; it is the only attribute stored without
                    // conversion.
                    name = reader.getValue();
                    break;
                }
                case 3: { // dataBound
                    dataBound = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 4: { // rowNumbers
                    rowNumbers = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 5: { // fillFormulas
                    fillFormulas = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 6: { // clipped
                    clipped = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                case 7: { // tableColumnId
                    tableColumnId = TypeConverter.toLong(XmlValueConverter.parseLong(reader.getValue()), 11);
                    break;
                }
            }
        }
        // Moves back from the last attribute to the element node so that isEmptyElement in
        // readElement tests the element itself.
        reader.moveToElement();
    }

    public QueryTableField(XmlReader reader) {
        super(reader);
    }

    public QueryTableField() {
        super();
    }

    @Override
    protected void reset() {
        dataBound = DEFAULT_DATA_BOUND;
        rowNumbers = DEFAULT_ROW_NUMBERS;
        fillFormulas = DEFAULT_FILL_FORMULAS;
        clipped = DEFAULT_CLIPPED;
        tableColumnId = DEFAULT_TABLE_COLUMN_ID;

    }

    @Override
    protected void initCallbacks() {
        this.extLstSupplier = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return QueryTableField.this.createExtLst();
            }
        };
        this.extLstConsumer = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 item) {
                QueryTableField.this.setExtLst(item);
            }
        };

    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        // id has no default constant and is always written. A field whose id was never read or
        // assigned is written with the long field's initial value of 0.
        writer.writeAttributeString("id", XmlValueConverter.formatLong(id));
        if (name != null) writer.writeAttributeString("name", name);
        // Flags are written as 1 or 0 only when they differ from the default. For example,
        // dataBound false writes dataBound="0", while dataBound true writes nothing.
        if (dataBound != DEFAULT_DATA_BOUND) writer.writeAttributeString("dataBound", dataBound ? "1" : "0");
        if (rowNumbers != DEFAULT_ROW_NUMBERS) writer.writeAttributeString("rowNumbers", rowNumbers ? "1" : "0");
        if (fillFormulas != DEFAULT_FILL_FORMULAS) writer.writeAttributeString("fillFormulas", fillFormulas ? "1" : "0");
        if (clipped != DEFAULT_CLIPPED) writer.writeAttributeString("clipped", clipped ? "1" : "0");
        // A tableColumnId of 0 equals the default and is omitted; any other value, such as 3, is
        // written through formatLong.
        if (TypeConverter.toLong(Long.valueOf(tableColumnId), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_TABLE_COLUMN_ID), 10)) writer.writeAttributeString("tableColumnId", XmlValueConverter.formatLong(tableColumnId));

        // The extension list is written under the ssml prefix regardless of the prefix argument.
        if (extLst != null) extLst.writeElement("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    public ExtensionList5.ExtensionFactory getExtLstSupplier() { return extLstSupplier; }

    public ExtensionList5.ExtensionProcessor getExtLstConsumer() { return extLstConsumer; }

    /**
     * Throws SystemException if an extension list was already parsed, created or set; otherwise it
     * stores and returns a new empty one.
     */
    private ExtensionList5 createExtLst() {
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");

        extLst = new ExtensionList5();
        return extLst;
    }

    /**
     * Replaces the extension list without the one-instance check; null means none is written.
     */
    private void setExtLst(ExtensionList5 value) {
        extLst = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public boolean isDataBound() {
        return dataBound;
    }

    public void setDataBound(boolean value) {
        dataBound = value;
    }

    public boolean isRowNumbers() {
        return rowNumbers;
    }

    public void setRowNumbers(boolean value) {
        rowNumbers = value;
    }

    public boolean isFillFormulas() {
        return fillFormulas;
    }

    public void setFillFormulas(boolean value) {
        fillFormulas = value;
    }

    public boolean isClipped() {
        return clipped;
    }

    public void setClipped(boolean value) {
        clipped = value;
    }

    public long getTableColumnId() {
        return tableColumnId;
    }

    public void setTableColumnId(long value) {
        tableColumnId = value;
    }

    public ExtensionList5 getExtLst() {
        return extLst;
    }

    /**
     * Delegate that runs accept with the given field through AsyncInvoker. await must receive the
     * handle that schedule returned.
     */
    public static abstract class QueryTableFieldCallback extends MulticastDelegate {
        public abstract void accept(QueryTableField value);


        public final AsyncResult schedule(QueryTableField value, StreamContext streamContext, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
                @Override public void invoke() {
                    QueryTableFieldCallback.this.accept(value);
                }
            });
        }

        public final void await(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    /**
     * Supplier delegate: the scheduled call stores get's result with pushResult, and await reads
     * it with peekResult only after endInvoke.
     */
    public static abstract class QueryTableFieldSupplier extends MulticastDelegate
    {
        public abstract QueryTableField get();


        public final AsyncResult schedule(StreamContext streamContext, Object context)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context)
            {
                @Override public void invoke()
                {
                    QueryTableFieldSupplier.this.pushResult(QueryTableFieldSupplier.this.get());
                }
            });
        }

        public final QueryTableField await(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
            return (QueryTableField)peekResult();
        }
    }

    /**
     * Consumer delegate; accept receives the value captured when schedule was called.
     */
    public static abstract class QueryTableFieldConsumer extends MulticastDelegate {
        public abstract void accept(QueryTableField value);


        public final AsyncResult schedule(QueryTableField value, StreamContext streamContext, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
                @Override public void invoke() {
                    QueryTableFieldConsumer.this.accept(value);
                }
            });
        }

        public final void await(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
}
