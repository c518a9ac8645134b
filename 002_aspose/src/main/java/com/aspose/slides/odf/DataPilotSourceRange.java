/*
 * Models the data-pilot source-range element, which holds a label cell range address, a data cell
 * range address and an integer orientation code. readElement stores the three attributes through
 * readAttributes and then passes over any child content until the matching end tag, keeping none
 * of it. writeElement writes the element back with all three attributes and turns the orientation
 * code into text. Three nested delegate types wrap a callback that takes or produces an instance,
 * so it can be started through AsyncInvoker and awaited later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.OrientationConverter;

/**
 * A source range.
 * <p>The element contains the attributes <em>label-cell-range-address</em>, <em>data-cell-range-address</em>
 * and <em>orientation</em>. Child elements are not read.</p>
 * <p>The label-cell-range-address attribute contains the address of the cell range of the labels.</p>
 * <p>The data-cell-range-address attribute contains the address of the cell range of the data.</p>
 * <p>The orientation attribute contains the orientation of the source data.</p>
 */
public class DataPilotSourceRange extends ElementBase2 {
    // Table Data

    private String labelCellRangeAddress;

    private String dataCellRangeAddress;

    /**
     * Only this field gets a value in reset, which sets it to 0. writeElement always writes it
     * through OrientationConverter.format.
     */
    private int orientation;

    // Table Config

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            "table:label-cell-range-address",
            "table:data-cell-range-address",
            "table:orientation");

    // Reading

    @Override
    protected void readElement(XmlReader reader) {
        // The local name is taken before the attributes are visited because the child loop below
        // stops at the end tag with this same local name. The prefix takes no part in that match.
        String elementPath = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Set to true after reader.skip(), which already leaves the reader on the node after the
        // skipped child. While it is true, the loop test uses that node instead of calling read(),
        // which would step past it. For a child <x/>, read() lands on x, skip() moves onto this
        // element's end tag, and the test ends the loop without another read.
        boolean elementFinished = false;

        // Reads child nodes until the end tag of this element.
        while ((elementFinished && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementPath))) {
            elementFinished = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // The only branch is default, so every child element is skipped together with its
                // whole subtree.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        elementFinished = true;
                        break;
                } //switch
            }

        } //while

    }

    /**
     * Visits each attribute once and ignores namespace declarations, whose prefix is xmlns. It
     * stores the values of the three known names. Unknown attributes leave the fields untouched,
     * and a repeated attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            if (!"xmlns".equals(reader.getPrefix())) {
                switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                    case 0:
                        labelCellRangeAddress = reader.getValue();
                        break;
                    case 1:
                        dataCellRangeAddress = reader.getValue();
                        break;
                    case 2:
                        // Orientation text becomes its int code through OrientationConverter.parse;
                        // OrientationConverter.format turns it back into text in writeElement.
                        orientation = OrientationConverter.parse(reader.getValue());
                        break;
                }
            }

        } //while

        // Moves the reader from its last attribute back to the element node, so that readElement's
        // isEmptyElement check and its later read() calls act on the element itself.
        reader.moveToElement();


    }

    /**
     * Creates an instance from the given reader.
     *
     * @param reader         Element reader.
     */
    public DataPilotSourceRange(XmlReader reader) {
        // Passes the reader straight to the ElementBase2 constructor and does nothing else.
        super(reader);
    }

    /**
     * Builds an instance without a reader. Its address fields are assigned only by readAttributes
     * or the setters, so here they are filled through the setters.
     */
    public DataPilotSourceRange() {
    }

    @Override
    protected void reset() {
        // The two address fields have no default and are left as they are.
        this.orientation = 0;
    }

    @Override
    protected void initCallbacks() {
        /* no callbacks needed */
    }

    @Override
    protected void finish() {
        /* no child elements used */
    }

    /**
     * Writes the start tag with no namespace URI, then all three attributes in every case, then
     * the end tag. No children are written, which matches readElement keeping none.
     */
    @Override
    public void writeElement(String odNamespace, XmlWriter writer, String odName) {

        writer.writeStartElement(odNamespace, odName, null);

        writer.writeAttribute("table:label-cell-range-address", this.labelCellRangeAddress);
        writer.writeAttribute("table:data-cell-range-address", this.dataCellRangeAddress);
        writer.writeAttribute("table:orientation", OrientationConverter.format(this.orientation));

        writer.writeEndElement();
    }
    public String getLabelCellRangeAddress() {
        return this.labelCellRangeAddress;
    }
    public void setLabelCellRangeAddress(String value) {
        this.labelCellRangeAddress = value;
    }
    public String getDataCellRangeAddress() {
        return this.dataCellRangeAddress;
    }
    public void setDataCellRangeAddress(String value) {
        this.dataCellRangeAddress = value;
    }
    public int getOrientation() {
        return this.orientation;
    }
    public void setOrientation(int value) {
        this.orientation = value;
    }
    /**
     * Subclasses implement run. runAsync wraps a call to run(obj) in an AsyncCall and passes it to
     * AsyncInvoker.beginInvoke, and await passes the returned AsyncResult to
     * AsyncInvoker.endInvoke.
     */
    public static abstract class DataPilotSourceRangeAction extends MulticastDelegate
    {
        public abstract void run(DataPilotSourceRange obj);

        public final AsyncResult runAsync(final DataPilotSourceRange obj, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    DataPilotSourceRangeAction.this.run(obj);
                }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same shape as DataPilotSourceRangeAction: run is abstract, runAsync starts it through
     * AsyncInvoker, and await ends it.
     */
    public static abstract class DataPilotSourceRangeVisitor extends MulticastDelegate
    {
        public abstract void run(DataPilotSourceRange obj);

        public final AsyncResult runAsync(final DataPilotSourceRange obj, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    DataPilotSourceRangeVisitor.this.run(obj);
                }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * compute's result is stored with pushResult inside the asynchronous call. await reads it back
     * with peekResult after endInvoke, so the instance comes back through this delegate, not
     * through the AsyncResult.
     */
    public static abstract class DataPilotSourceRangeFactory extends MulticastDelegate
    {
        public abstract DataPilotSourceRange compute();

        public final AsyncResult computeAsync(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    DataPilotSourceRangeFactory.this.pushResult(DataPilotSourceRangeFactory.this.compute());
                }
            });
        }

        public final DataPilotSourceRange await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // The cast assumes that the value peekResult returns was pushed by computeAsync on
            // this delegate.
            return (DataPilotSourceRange) peekResult();
        }
    }
}
