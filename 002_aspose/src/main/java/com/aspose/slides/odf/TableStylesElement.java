/*
 * Holds a collection of table styles with an optional count and optional default table and pivot
 * style names. readAttributes takes count and the two defaults from the start tag. readElement
 * then builds a TableStyle2 from each tableStyle child and appends it to tableStyles, skipping any
 * other child. writeElement writes the set attributes, then each collected style as a tableStyle
 * child. The factory and collector created by initCallbacks give outside code two more ways to add
 * to the same list, which reset must have created before any of these paths run.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class TableStylesElement extends ElementBase2 {
    /**
     * Holds UNSET_COUNT until a count attribute is read or setCount is called; writeElement omits
     * the attribute while it equals that marker.
     */
    private long count;
    private String defaultTableStyle;
    private String defaultPivotStyle;
    /**
     * Created in reset and null before that; every add and write path dereferences it.
     */
    private List<TableStyle2> tableStyles;
    private TableStyle2.TableStyleFactory tableStyleFactory;
    private TableStyle2.TableStyleCollector tableStyleCollector;
    /**
     * Sentinel equal to 2^32 - 1; count is compared against it at write time.
     */
    public static final long UNSET_COUNT = 4294967295L;
    /**
     * Index 0, tableStyle, is a child element name matched in readElement; indexes 1 to 3 are
     * attribute names matched in readAttributes, whose switch has no case 0.
     */
    private static final NameIndex attributeNames = new NameIndex("tableStyle", "count", "defaultTableStyle", "defaultPivotStyle");

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getName();

        // Attributes are taken from the start tag before the empty-element check, so a
        // self-closing element keeps its count and defaults but gets no styles.
        readAttributes(reader);

        // Return right away in case of empty element
        if (reader.isEmptyElement())
            return;

        boolean skip = false;

        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;

            // Stop at the matching end element (node type 15); child elements have node type 1
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
                break;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getName())) {
                    case 0: {
                        // The TableStyle2 constructor is handed the reader positioned on the child
                        // start tag. After the break, skip stays false, so the loop calls read()
                        // to move on from wherever that constructor left the reader.
                        TableStyle2 tableStyle = new TableStyle2(reader);
                        tableStyles.addItem(tableStyle);
                        break;
                    }
                    // Any other child is skipped whole; skip then stops the next iteration from
                    // reading past the node that reader.skip() landed on.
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
                case 1:
                    // The parsed number goes through TypeConverter.convert before being stored in
                    // the long field; a repeated count attribute keeps the last value.
                    count = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                case 2:
                    defaultTableStyle = reader.getValue();
                    break;
                case 3:
                    defaultPivotStyle = reader.getValue();
                    break;
            }
        }

        // Returns to the element node so that readElement's isEmptyElement test applies to the
        // element, not to the last attribute.
        reader.moveToElement();
    }

    public TableStylesElement(XmlReader reader) {
        super(reader);
    }

    public TableStylesElement() {
    }

    @Override
    protected void reset() {
        this.count = UNSET_COUNT;
        // Replaces the list, so any styles collected earlier are dropped if reset runs again.
        this.tableStyles = new List<TableStyle2>();
    }

    @Override
    protected void initCallbacks() {
        // Both callbacks capture this instance, so the styles they add go into this element's list
        // and are written by writeElement.
        this.tableStyleFactory = new TableStyle2.TableStyleFactory() {
            @Override
            public TableStyle2 produce() {
                return TableStylesElement.this.createTableStyle();
            }
        };
        this.tableStyleCollector = new TableStyle2.TableStyleCollector() {
            @Override
            public void apply(TableStyle2 item) {
                TableStylesElement.this.addTableStyle(item);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // Both sides pass through the same conversion before the comparison, so count is written
        // only when it differs from UNSET_COUNT. After reset, with no count attribute read, the
        // attribute is left out.
        if (TypeConverter.convert(Long.valueOf(count), 10) != TypeConverter.convert(Long.valueOf(UNSET_COUNT), 10))
            writer.writeAttributeString("count", NumberParser.toString(count));
        if (this.defaultTableStyle != null)
            writer.writeAttributeString("defaultTableStyle", this.defaultTableStyle);
        if (this.defaultPivotStyle != null)
            writer.writeAttributeString("defaultPivotStyle", this.defaultPivotStyle);
        // Each style is written with the fixed prefix ssml and tag tableStyle, regardless of the
        // ns argument used for this element.
        for (TableStyle2 tStyle : tableStyles)
            tStyle.writeElement("ssml", writer, "tableStyle");
        writer.writeEndElement();
    }

    public TableStyle2.TableStyleFactory getTableStyleFactory() {
        return tableStyleFactory;
    }

    public TableStyle2.TableStyleCollector getTableStyleCollector() {
        return tableStyleCollector;
    }

    /**
     * Creates an empty style and appends it before returning it, so the caller fills in an object
     * that is already in the list.
     */
    private TableStyle2 createTableStyle() {
        TableStyle2 tableStyle = new TableStyle2();
        tableStyles.addItem(tableStyle);
        return tableStyle;
    }

    /**
     * Does not check for duplicates; adding the same style twice writes it twice.
     */
    private void addTableStyle(TableStyle2 tableStyle) {
        tableStyles.addItem(tableStyle);
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long value) {
        this.count = value;
    }

    public String getDefaultTableStyle() {
        return this.defaultTableStyle;
    }

    public void setDefaultTableStyle(String value) {
        this.defaultTableStyle = value;
    }

    public String getDefaultPivotStyle() {
        return this.defaultPivotStyle;
    }

    public void setDefaultPivotStyle(String value) {
        this.defaultPivotStyle = value;
    }

    public TableStyle2[] getTableStyles() {
        return tableStyles.toArray(new TableStyle2[0]);
    }

    public abstract static class TableStylesAction extends MulticastDelegate {
        public abstract void apply(TableStylesElement item);

        public final AsyncResult schedule(TableStylesElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    TableStylesAction.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class TableStylesFunction extends MulticastDelegate {
        public abstract TableStylesElement produce();

        /**
         * produce runs inside invoke, and its result is stored with pushResult for awaitResult.
         */
        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    TableStylesFunction.this.pushResult(TableStylesFunction.this.produce());
                }
            });
        }

        /**
         * endInvoke comes before peekResult so that the value pushed by invoke is what gets cast
         * and returned.
         */
        public final TableStylesElement awaitResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (TableStylesElement) peekResult();
        }
    }

    public abstract static class TableStylesCallback extends MulticastDelegate {
        public abstract void apply(TableStylesElement item);

        /**
         * Same scheduling as TableStylesAction.schedule under a separate delegate type.
         */
        public final AsyncResult schedule(TableStylesElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    TableStylesCallback.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
