package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.util.NumberConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.odf.CellFormatElement.CellFormatArgTask;
import com.aspose.slides.odf.CellFormatElement.CellFormatResultTask;

/**
 * A collection of cell formats.
 * <p>
 * This element contains the formatting records (xf) of the workbook.
 * </p>
 * <p>
 * [Example: Consider the following cellXfs element which defines the individual
 * xf records:
 * 
 * <pre>
 * &lt;cellXfs count="4"&gt;
 *   &lt;xf numFmtId="0" fontId="0" fillId="0" borderId="0" xfId="0"/&gt;
 *   &lt;xf numFmtId="9" fontId="1" fillId="0" borderId="0" applyNumberFormat="1"
 * applyFont="1" xfId="0"/&gt;
 *   &lt;xf numFmtId="4" fontId="4" fillId="0" borderId="0" applyNumberFormat="1"
 * applyFont="1" xfId="0"/&gt;
 *   &lt;xf numFmtId="14" fontId="0" fillId="0" borderId="0" applyNumberFormat="1"
 * xfId="0"/&gt;
 * &lt;/cellXfs&gt;
 * </pre>
 * 
 * —end example]
 * </p>
 */

public class CellFormats extends ElementBase2 {
    /**
     * Number of xf records (the count attribute).
     */
    private long count;

    /**
     * Individual cell formatting records.
     */
    private List<CellFormatElement> xfs;

    /**
     * Factory to create the object.
     */
    private CellFormatResultTask xfFactory;

    /**
     * Additional callback fired upon parse completion.
     */
    private CellFormatArgTask xfAdder;

    /**
     * Reads the content node.
     * 
     * @param reader
     * 
     */

    @Override
    protected void readElement(XmlReader reader) {
        final String parentElWrapper = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknownElSkipped = false;
        while ((unknownElSkipped && !reader.isEof()) || reader.read()) {
            // Node type 15 is the end of an element; stop at the end of this one.
            if (((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getName(), parentElWrapper))) {
                return;
            }
            unknownElSkipped = false;

            // Node type 1 is the start of an element.
            if ((reader.getNodeType() == XmlNodeType.Element)) {
                // Index 0 is the xf child and index 1 is the count attribute; both switches depend
                // on this order.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 0: {
                        // Each xf child is appended in document order. A record's position in this
                        // list is the order writeTo emits it in.
                        CellFormatElement xfs = new CellFormatElement(reader);
                        this.xfs.addItem(xfs);
                        break;
                    }
                    default: {
                        // Skip unknown element.
                        reader.skip();
                        unknownElSkipped = true;
                        break;
                    }

                }
            }
        }
    }

    /**
     * Reads element attributes.
     * 
     * @param reader
     */

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Skip namespace declaration attributes
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 1: {
                    // count is stored as read and is never checked against the number of xf
                    // children.
                    this.count = NumberConverter.castToLong(XmlValueConverter.toUInt32(reader.getValue()), 11);
                    break;
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the CellFormats class.
     * 
     * @param reader
     */
    public CellFormats(XmlReader reader) {
        super(reader);
    }

    /**
     * Initializes a new instance of the CellFormats class.
     */
    public CellFormats() {
    }

    /**
     * Names of the child element and attributes of this element.
     */
    private static final NameIndex attributeNames = new NameIndex("xf", "count");
    /**
     * 0xFFFFFFFFL (4294967295) marks count as not set, and writeTo then leaves the attribute out.
     */
    public static final long UNSET_COUNT = 0xFFFFFFFFL;

    /**
     * Initializes members.
     */

    @Override
    protected void reset() {
        // count starts unset, so a collection built in code writes no count until setCount is
        // called.
        count = UNSET_COUNT;
        xfs = new List<CellFormatElement>();
    }

    /**
     * Initializes create and add handlers.
     */

    @Override
    protected void initCallbacks() {
        // The factory makes an empty record and appends it; the adder appends one built by the
        // caller. Passing an object from the factory to the adder as well would list it twice.
        xfFactory = new CellFormatResultTask() {

            @Override
            public CellFormatElement compute() {
                return createXf();
            }
        };
        xfAdder = new CellFormatArgTask() {

            @Override
            public void apply(CellFormatElement item) {
                addXf(item);
            }
        };
    }

    /**
     * Nothing to reset.
     */

    @Override
    protected void finish() {
    }

    /**
     * Save in xml representation
     * 
     * @param prefix
     * @param writer
     * @param name
     */

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // attributes
        if (NumberConverter.castToLong(Long.valueOf(count), 10)
                != NumberConverter.castToLong(Long.valueOf(UNSET_COUNT), 10)) {
            // The stored count is written as is, not xfs' size. After adding records, update it
            // with setCount; the four records in the example above go with count="4".
            writer.writeAttribute("count", XmlValueConverter
                    .toString(this.count));
        }

        // write sub-element collections
        for (CellFormatElement item : xfs) {
            // Records are written with writeElement under the fixed ssml prefix and xf name, in
            // list order.
            item.writeElement("ssml", writer, "xf");
        }

        // Close element
        writer.writeEndElement();
    }

    /**
     * Gets the factory that creates and adds xf records.
     * 
     * @return The xf factory.
     */
    public CellFormatResultTask getXfFactory() {
        return xfFactory;
    }

    /**
     * Gets the handler that adds xf records.
     * 
     * @return The xf handler.
     */
    public CellFormatArgTask getXfAdder() {
        return xfAdder;
    }

    /**
     * Creates an xf record and adds it to the list.
     * 
     * @return created xf record.
     */
    private CellFormatElement createXf() {
        // The record is appended before it is returned, so the caller fills it in place.
        CellFormatElement xfs = new CellFormatElement();
        this.xfs.addItem(xfs);
        return xfs;
    }

    /**
     * Adds an xf record.
     * 
     * @param xfs
     *            The xf record.
     */
    private void addXf(CellFormatElement xfs) {
        this.xfs.addItem(xfs);
    }

    /**
     * Gets value of count attribute.
     * 
     * @return count value or UNSET_COUNT if not set.
     */
    public long getCount() {
        return count;
    }

    /**
     * Sets new value of count attribute.
     * 
     * @param value
     *            count value.
     */
    public void setCount(long value) {
        count = value;
    }

    /**
     * Gets xfs.
     * 
     */
    public CellFormatElement[] getXfs() {
        // The array is built from the list when called, so later additions do not appear in an
        // array already returned.
        return xfs.toArray(new CellFormatElement[0]);
    }

    /**
     * Runs invoke(target) as a BitState work item. Each beginInvoke is paired with endInvoke on
     * the same delegate.
     */
    public static abstract class CellFormatsVoidCall extends MulticastDelegate {
        public abstract void invoke(CellFormats target);

        public final AsyncResult beginInvoke(final CellFormats target, StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    CellFormatsVoidCall.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class CellFormatsCall extends MulticastDelegate {
        public abstract void invoke(CellFormats target);

        public final AsyncResult beginInvoke(final CellFormats target, StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    CellFormatsCall.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class CellFormatsResultCall extends MulticastDelegate {
        public abstract CellFormats invoke();

        /**
         * execute stores the invoke result with pushResult, and endInvoke returns it after
         * BitState.endInvoke.
         */
        public final AsyncResult beginInvoke(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    CellFormatsResultCall.this.pushResult(CellFormatsResultCall.this.invoke());
                }
            });
        }

        public final CellFormats endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CellFormats) peekResult();
        }
    }
}
