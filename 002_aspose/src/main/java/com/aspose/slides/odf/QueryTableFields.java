/*
 * Holds a count attribute and an ordered list of query table field children. readElement appends
 * each queryTableField child in document order, and the supplier and consumer built in
 * initCallbacks append further fields. writeElement writes count only when it is not 0, then each
 * field in list order under the ssml prefix. count is kept exactly as read or set and is never
 * derived from the list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringIndexMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class QueryTableFields extends ElementBase2 {
    private long count;
    /**
     * Created in reset. readElement, createQueryTableField and addQueryTableField all call addItem
     * on it, so they need the list that reset creates.
     */
    private List<QueryTableField> queryTableFields;
    private QueryTableField.QueryTableFieldSupplier queryTableFieldSupplier;
    private QueryTableField.QueryTableFieldConsumer queryTableFieldConsumer;

    public static final long DEFAULT_COUNT = 0L;

    /**
     * Index 0 is the child element name and index 1 the count attribute; each switch handles only
     * its own index.
     */
    private static final StringIndexMap attributeNames = new StringIndexMap(
            "queryTableField",
            "count"
    );

    @Override
    protected void readElement(XmlReader reader) {

        String parentTag = reader.getLocalName();
        parseAttributes(reader);
        
        if (reader.isEmptyElement())
            return;

        boolean unknownChild = false;
        // An unrecognised child sets unknownChild, so the next test calls reader.skip(). read()
        // follows only when skip() returns true.
        while ((unknownChild && !reader.skip()) || reader.read()) {
            unknownChild = false;
            if ((reader.getNodeType() == XmlNodeType.Element)) { // element
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: { // queryTableField
                        // Fields are appended, never replaced, so repeated children all stay, in
                        // document order.
                        QueryTableField value = new QueryTableField(reader);
                        queryTableFields.addItem(value);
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
            if ("xmlns".equals(reader.getPrefix())) continue;

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 1: { // count
                    // count is parsed on its own and is not checked against the number of
                    // children.
                    count = TypeConverter.toLong(XmlValueConverter.parseLong(reader.getValue()), 11);
                    break;
                }
            }
        }
        reader.moveToElement();
    }

    public QueryTableFields(XmlReader reader) {
        super(reader);
    }

    public QueryTableFields() {
        super();
    }

    @Override
    protected void reset() {
        count = DEFAULT_COUNT;
        // Starts each reset with an empty field list alongside the default count.
        queryTableFields = new List<>();
    }

    @Override
    protected void initCallbacks() {
        // Unlike the single-child suppliers, this one has no limit: each get call appends a new
        // empty field and returns it for the caller to fill.
        this.queryTableFieldSupplier = new QueryTableField.QueryTableFieldSupplier() {
            @Override
            public QueryTableField get() {
                return QueryTableFields.this.createQueryTableField();
            }
        };
        this.queryTableFieldConsumer = new QueryTableField.QueryTableFieldConsumer() {
            @Override
            public void accept(QueryTableField value) {
                QueryTableFields.this.addQueryTableField(value);
            }
        };

    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        // count is written from the stored value, not the list size. With two fields in the list
        // and count 0, no count attribute appears.
        if (TypeConverter.toLong(Long.valueOf(count), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_COUNT), 10)) writer.writeAttributeString("count", XmlValueConverter.formatLong(count));

        // Fields are written in list order, each under the ssml prefix.
        for (QueryTableField field : queryTableFields)
            field.writeElement("ssml", writer, "queryTableField");

        writer.writeEndElement();
    }

    public QueryTableField.QueryTableFieldSupplier getQueryTableFieldSupplier() { return queryTableFieldSupplier; }

    public QueryTableField.QueryTableFieldConsumer getQueryTableFieldConsumer() { return queryTableFieldConsumer; }

    private QueryTableField createQueryTableField() {
        QueryTableField value = new QueryTableField();
        queryTableFields.addItem(value);
        return value;
    }

    /**
     * Appends the value with no check here for null or for an instance already in the list.
     */
    private void addQueryTableField(QueryTableField value) {
        queryTableFields.addItem(value);
    }

    public long getCount() {
        return count;
    }

    public void setCount(long value) {
        count = value;
    }

    /**
     * Returns the list contents as an array of QueryTableField.
     */
    public QueryTableField[] getQueryTableFields() {
        return (queryTableFields.toArray(new QueryTableField[]{}));
    }

    /**
     * Delegate that runs accept with the given value through AsyncInvoker; await needs the handle
     * returned by schedule.
     */
    public static abstract class QueryTableFieldsCallback extends MulticastDelegate {
        public abstract void accept(QueryTableFields value);


        public final AsyncResult schedule(QueryTableFields value, StreamContext streamContext, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
                @Override public void invoke() {
                    QueryTableFieldsCallback.this.accept(value);
                }
            });
        }

        public final void await(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
    /**
     * Supplier delegate: get's result is stored with pushResult, and await reads it with
     * peekResult after endInvoke.
     */
    public static abstract class QueryTableFieldsSupplier extends MulticastDelegate
    {
        public abstract QueryTableFields get();


        public final AsyncResult schedule(StreamContext streamContext, Object context)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context)
            {
                @Override public void invoke()
                {
                    QueryTableFieldsSupplier.this.pushResult(QueryTableFieldsSupplier.this.get());
                }
            });
        }

        public final QueryTableFields await(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
            return (QueryTableFields)peekResult();
        }
    }

    public static abstract class QueryTableFieldsConsumer extends MulticastDelegate {
        public abstract void accept(QueryTableFields value);


        public final AsyncResult schedule(QueryTableFields value, StreamContext streamContext, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, context) {
                @Override public void invoke() {
                    QueryTableFieldsConsumer.this.accept(value);
                }
            });
        }

        public final void await(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
}
