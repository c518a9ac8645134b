/*
 * Reads and writes one sort key element that has a data-type string and an integer order, which
 * DataPilotSortOrder converts to and from text. readElement takes both values from attributes and
 * skips every child element. writeElement always writes the data type, and writes the order only
 * when it differs from the ascending default. The nested delegate classes start a callback over a
 * SortBy through AsyncInvoker and wait for it. Two further plain abstract delegates create a
 * SortBy or hand one on.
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
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.DataPilotSortOrder;

/**
 * Holds one sort key: a data type and an order value produced by DataPilotSortOrder.
 */
public class SortBy extends ElementBase2 {
    private String dataType;
    /**
     * Holds a value from DataPilotSortOrder.parse; reset() sets it to DEFAULT_ORDER.
     */
    private int order;
    public static final int DEFAULT_ORDER;

    static {
        // Computed once when the class loads, with the same parser used for attributes. An
        // attribute of "ascending" therefore compares equal to it and is not written back.
        DEFAULT_ORDER = DataPilotSortOrder.parse("ascending");
    }

    @Override
    protected void readElement(XmlReader reader) {
        // The element's name is saved so the loop can find its own end tag.
        String name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Walk the child nodes until this element's own end tag; all children are skipped.
        boolean skip = false;
        // After reader.skip() the reader is already on the next node, so skip stops read() from
        // stepping over it. The isEof test ends the loop at the end of input.
        while (skip && !reader.isEof() || reader.read()) {
            if (!(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), name))) {
                skip = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    // The switch has no cases, so every child element, whatever its name, is
                    // skipped with its subtree.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        default:    
                            reader.skip();
                            skip = true;
                            break;
                    }
                }
                else 
                {
                    continue;
                }
            }
            else 
            {
                break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:    // table:data-type
                    // Stored as the raw string.
                    this.dataType = reader.getAttributeValue();
                    break;
                case 1:    // table:order
                    // The text is converted by DataPilotSortOrder.parse and kept as its int
                    // result.
                    this.order = DataPilotSortOrder.parse(reader.getAttributeValue());
                    break;
            }
        }
        reader.endAttributes();
    }

    public SortBy(XmlReader reader) {
        super(reader);
    }

    public SortBy() {}

    @Override
    protected void reset() {
        // Without this, an absent table:order would leave order at 0, and writeElement would then
        // write that value whenever it differs from DEFAULT_ORDER.
        this.order = DEFAULT_ORDER;
    }

    @Override
    protected void initCallbacks() {    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String path, XmlWriter writer, String name) {
        writer.startElement(path, name, null);
        // Written in every case, including when dataType is null.
        writer.writeAttribute("table:data-type", dataType);
        // An element read with order "ascending", or with no order at all, writes no table:order.
        // Any other value is turned back to text by DataPilotSortOrder.format.
        if (this.order != DEFAULT_ORDER) {
            writer.writeAttribute("table:order", DataPilotSortOrder.format(this.order));
        }
        writer.endElement();
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String value) {
        dataType = value;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int value) {
        order = value;
    }

    /**
     * Index 0 is data-type and index 1 is order. Both are attribute names, so no child element
     * ever matches a case.
     */
    private static final NameIndex ATTRIBUTE_NAMES =
        new NameIndex("table:data-type", "table:order");

    // --- SortByVisitor
    public abstract static class SortByVisitor
        extends MulticastDelegate
    {
        public abstract void run(SortBy self);

        /**
         * Wraps run(self) in an AsyncCall started by AsyncInvoker.beginInvoke; the returned token
         * is what await takes.
         */
        public final AsyncResult schedule(
            final SortBy self,
            StreamContext streamContext, Object stateContext)
        {
            final SortByVisitor operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        operation.run(self);
                    }
                }
            );
        }

        /**
         * Calls endInvoke for the call that schedule started with this token.
         */
        public final void await(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }
    }

    // --- SortByHandler
    public abstract static class SortByHandler
        extends MulticastDelegate
    {
        public abstract void run(SortBy self);

        /**
         * Same scheduling as SortByVisitor: run(self) starts through AsyncInvoker and await ends
         * it with the returned token.
         */
        public final AsyncResult schedule(
            final SortBy self,
            StreamContext streamContext, Object stateContext)
        {
            final SortByHandler operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        operation.run(self);
                    }
                }
            );
        }

        public final void await(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }
    }


    // --- SortBySupplier
    public abstract static class SortBySupplier
        extends MulticastDelegate
    {
        public abstract SortBy compute();

        public final AsyncResult schedule(
            StreamContext streamContext, Object stateContext)
        {
            final SortBySupplier operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        // The computed SortBy is stored with pushResult so that awaitResult can
                        // return it.
                        operation.pushResult(operation.compute());
                    }
                }
            );
        }

        public final SortBy awaitResult(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
            // peekResult gives back the stored value after endInvoke, cast to SortBy.
            return (SortBy)peekResult();
        }
    }

    /**
     * Makes a new SortBy for its owner.
     */
    public abstract static class Factory extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        /**
         * A bare abstract method with no schedule or await helpers, unlike the delegate classes
         * above.
         */
        public abstract SortBy create();
    }

    /**
     * Hands a value to its owner.
     */
    public abstract static class Applier2 extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        /**
         * Like Factory, this has only the abstract method and no asynchronous helpers.
         */
        public abstract void apply(SortBy value);
    }
}
