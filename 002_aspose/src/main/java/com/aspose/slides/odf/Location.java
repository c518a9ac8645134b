/*
 * Models an attribute-only element with a ref string and five unsigned counters. readAttributes
 * parses each counter as an unsigned 32-bit value and keeps it in a long. readElement then skips
 * every child element, since none is recognised. writeElement emits ref and the three first-row
 * and first-column values, and writes each page count only under a condition on its value. Getters
 * and setters expose all six fields directly, and reset clears only the two page counts. Nested
 * delegate types run an action on, or produce, a Location through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class Location extends ElementBase2 {
    private String ref;
    /**
     * The counters are long because they come from unsigned 32-bit values: 4294967295 fits in a
     * long but not in an int.
     */
    private long firstHeaderRow;
    private long firstDataRow;
    private long firstDataCol;
    private long rowPageCount;
    private long colPageCount;

    public static final long DEFAULT_HEADER_ROW = 0;
    public static final long DEFAULT_DATA_ROW = 0;

    /**
     * Used only for attribute names; the switch in readElement has no case, so every child element
     * goes to the default branch and is skipped.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
        new String[] {
            "ref",
            "firstHeaderRow",
            "firstDataRow",
            "firstDataCol",
            "rowPageCount",
            "colPageCount"
        }
    );

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at the end tag with this local name.
        String startName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no children and no end tag, so nothing more is read.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isInvalid = false;
        // Walk the child nodes until the end tag of this element is reached (node type 15).
        while (((isInvalid && !reader.skip()) || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            isInvalid = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // No children are accepted; each one is marked so that the next loop test calls
                // skip() on it.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default: {
                        isInvalid = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not attributes of the location and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0: {
                    ref = reader.getValue();
                    break;
                }
                case 1: {
                    // parseUInt32 reads the text as an unsigned 32-bit number, so
                    // firstHeaderRow="3" stores 3; TypeConverter then converts that value into the
                    // long field.
                    firstHeaderRow = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                case 2: {
                    // Same unsigned parse as firstHeaderRow; an attribute that is missing leaves
                    // the field at its current value.
                    firstDataRow = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                case 3: {
                    firstDataCol = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                case 4: {
                    rowPageCount = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
                case 5: {
                    colPageCount = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which readElement needs
        // before it tests isEmptyElement and walks the children.
        reader.moveToElement();
    }

    public Location(XmlReader reader) {
        super(reader);
    }

    public Location() {
        super();
    }

    @Override
    protected void reset() {
        // Only the page counts are cleared here; ref and the three first-row and first-column
        // fields keep whatever values they already had.
        this.rowPageCount = 0;
        this.colPageCount = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespacePrefix, XmlWriter writer,
                         String elementLocalName) {
        // The element is written with the given prefix and local name; Location writes attributes
        // only, never children.
        writer.writeStartElement(namespacePrefix, elementLocalName, null);

        //region Attributes
        writer.writeAttributeString("ref", ref);
        // Written every time, even when the value is 0, unlike the two page counts below.
        writer.writeAttributeString("firstHeaderRow", NumberParser.formatLong(firstHeaderRow));
        writer.writeAttributeString("firstDataRow", NumberParser.formatLong(firstDataRow));
        writer.writeAttributeString("firstDataCol", NumberParser.formatLong(firstDataCol));
        if(TypeConverter.convert(Long.valueOf(rowPageCount), 10) != TypeConverter.convert(Long.valueOf(0L), 10)) {
            writer.writeAttributeString("rowPageCount", NumberParser.formatLong(rowPageCount));
        }
        if(TypeConverter.convert(Long.valueOf(colPageCount), 10) != TypeConverter.convert(Long.valueOf(0L), 10)) {
            writer.writeAttributeString("colPageCount", NumberParser.formatLong(colPageCount));
        }
        //endregion

        writer.writeEndElement();
    }

    //region Attributes properties
    public String getRef() {
        return ref;
    }

    public void setRef(String value) {
        ref = value;
    }

    public long getFirstHeaderRow() {
        return firstHeaderRow;
    }

    public void setFirstHeaderRow(long value) {
        firstHeaderRow = value;
    }

    public long getFirstDataRow() {
        return firstDataRow;
    }

    public void setFirstDataRow(long value) {
        firstDataRow = value;
    }

    public long getFirstDataCol() {
        return firstDataCol;
    }

    public void setFirstDataCol(long value) {
        firstDataCol = value;
    }

    public long getRowPageCount() {
        return rowPageCount;
    }

    /**
     * Setters accept any long with no range check, although reading only produces values in the
     * unsigned 32-bit range.
     */
    public void setRowPageCount(long value) {
        rowPageCount = value;
    }

    public long getColPageCount() {
        return colPageCount;
    }

    public void setColPageCount(long value) {
        colPageCount = value;
    }
    //endregion //attributes properties

    public abstract static class ElementApplier extends MulticastDelegate {
        /**
         * createTask wraps apply(element) in an AsyncCall for AsyncInvoker.beginInvoke; execute
         * passes the AsyncResult that createTask returned to endInvoke.
         */
        public abstract void apply(Location element);

        public final AsyncResult createTask(final Location element, StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    ElementApplier.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * Same shape as ElementApplier: apply(element) is started through AsyncInvoker and finished by
     * execute.
     */
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(Location element);

        public final AsyncResult createTask(final Location element, StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * Produces a Location instead of taking one; invoke stores compute()'s value with pushResult.
     */
    public abstract static class ElementSupplier extends MulticastDelegate {
        public abstract Location compute();

        public final AsyncResult createTask(StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    ElementSupplier.this.pushResult(ElementSupplier.this.compute());
                }
            });
        }

        public final Location execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
            // peekResult returns the value pushed in invoke; the cast relies on compute() having
            // returned a Location.
            return (Location)peekResult();
        }
    }
}
