/*
 * Holds a list of table column elements plus an optional count attribute, and moves them between
 * XML and objects. readElement reads count through readAttributes, then parses each tableColumn
 * child into a TableColumn2 and appends it in document order, skipping any other child.
 * writeElement writes count only when set and then each column in list order. The getter callback
 * creates and appends a new empty column, and the consumer callback appends a given one; unlike
 * the single children of TableColumn2, any number can be added.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class TableColumns2 extends ElementBase2 {
    /**
     * Stored as read or assigned and written as is; nothing here derives it from the size of the
     * list.
     */
    private long count;
    /**
     * Created in reset; readElement, createTableColumn and addTableColumn all append to it, so
     * they need reset to have run first.
     */
    private List<TableColumn2> tableColumns;
    private TableColumn2.TableColumnGetter tableColumnGetter;
    private TableColumn2.TableColumnConsumer tableColumnSetter;
    /**
     * Index 0 is the only recognized child element and index 1 the only recognized attribute.
     */
    private static final StringSwitchMap childElementNames;
    // 4294967295L marks the count attribute as not set.
    public static final long UNSET_COUNT = 4294967295L;

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipElement = false;

        // Reads child elements up to the matching end element (node type 15).
        while((skipElement && !reader.skip() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            skipElement = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childElementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // TableColumn2's reader constructor consumes the whole child, including
                        // its attributes and nested elements.
                        TableColumn2 column = new TableColumn2(reader);
                        this.tableColumns.addItem(column);
                        continue;
                    default:
                        skipElement = true;
                }
            }
        }

    }

    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                // Only count is handled; other attributes and the child name at index 0 fall
                // through and are ignored.
                switch (childElementNames.indexOf(this.getAttributeName(reader))) {
                    case 1:
                        this.setCount(TypeConverter.changeType(XmlValueConverter.parseNumber(reader.getValue()), 11));
                }
            }
        }

        reader.moveToElement();
    }

    public TableColumns2(XmlReader reader) {
        super(reader);
    }

    public TableColumns2() {
    }

    @Override
    protected void reset() {
        // The unset marker keeps count out of the output until a value is read or set.
        this.setCount(4294967295L);
        this.tableColumns = new List<>();
    }

    @Override
    protected void initCallbacks() {
        // The getter adds a fresh TableColumn2 and returns it for the caller to fill; the consumer
        // appends the given column, with no check for null or duplicates.
        this.tableColumnGetter = new TableColumn2.TableColumnGetter() {
            @Override
            public TableColumn2 get() {
                return TableColumns2.this.createTableColumn();
            }
        };
        this.tableColumnSetter = new TableColumn2.TableColumnConsumer() {
            @Override
            public void accept(TableColumn2 column) {
                TableColumns2.this.addTableColumn(column);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Example: a freshly reset object writes no count attribute, while one read from count="2"
        // writes "2" back even if the list now holds a different number of columns.
        if (TypeConverter.changeType(Long.valueOf(this.getCount()), 10) != TypeConverter.changeType(Long.valueOf(4294967295L), 10)) {
            writer.writeAttribute("count", XmlValueConverter.formatNumber(this.getCount()));
        }

        // Columns are written in insertion order, each as "tableColumn" with the fixed "ssml"
        // prefix.
        Iterator iterator = this.tableColumns.iterator();

        while(iterator.hasNext()) {
            TableColumn2 column = (TableColumn2)iterator.next();
            column.writeElement("ssml", writer, "tableColumn");
        }

        writer.writeEndElement();
    }

    public TableColumn2.TableColumnGetter getTableColumnGetter() {
        return this.tableColumnGetter;
    }

    public TableColumn2.TableColumnConsumer getTableColumnSetter() {
        return this.tableColumnSetter;
    }

    /**
     * The column is appended before it is returned, so later changes to it show up in the written
     * output.
     */
    private TableColumn2 createTableColumn() {
        TableColumn2 column = new TableColumn2();
        this.tableColumns.addItem(column);
        return column;
    }

    private void addTableColumn(TableColumn2 column) {
        this.tableColumns.addItem(column);
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long value) {
        this.count = value;
    }

    /**
     * Returns the columns in list order as an array built by toArray.
     */
    public TableColumn2[] getTableColumns() {
        return this.tableColumns.toArray(new TableColumn2[0]);
    }

    static {
        childElementNames = new StringSwitchMap("tableColumn", "count");
    }

    public abstract static class TableColumnsSetter extends MulticastDelegate {
        public abstract void set(TableColumns2 columns);

        public final AsyncResult beginSet(final TableColumns2 columns, final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TableColumnsSetter.this.set(columns);
                }
            });
        }

        public final void endSet(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class TableColumnsConsumer extends MulticastDelegate {
        public abstract void accept(TableColumns2 columns);

        public final AsyncResult beginAccept(final TableColumns2 columns, final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TableColumnsConsumer.this.accept(columns);
                }
            });
        }

        public final void endAccept(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Produces a column list; beginGet runs get and pushes its result, and endGet returns that
     * pushed value after completing the call.
     */
    public abstract static class TableColumnsGetter extends MulticastDelegate {
        public abstract TableColumns2 get();

        public final AsyncResult beginGet(final StreamContext callback, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    // The result is stored with pushResult so endGet can read it with peekResult.
                    TableColumnsGetter.this.pushResult(TableColumnsGetter.this.get());
                }
            });
        }

        public final TableColumns2 endGet(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TableColumns2)this.peekResult();
        }
    }
}
