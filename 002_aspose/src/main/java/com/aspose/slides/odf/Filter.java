/*
 * Reads and writes an XML element with a cell-range-address string attribute and at most one
 * filter child, held as a FilterElement. readElement parses the attribute, then builds a
 * FilterElement from each filter child it meets. writeElement emits the address and, when present,
 * the child as table:filter. From outside, the factory callback creates the child and refuses a
 * second one, while the setter callback replaces whatever is held. The nested delegate classes let
 * a callback over a Filter be started through AsyncInvoker and awaited.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class Filter extends ElementBase2 {
    /**
     * Stays null until it is read or set. writeElement passes it to writeAttribute even when it is
     * null.
     */
    private String cellRangeAddress;
    /**
     * The single optional child; null means no table:filter is written.
     */
    private FilterElement filter;
    private FilterElement.FilterFactory filterFactory;
    /**
     * Calls setFilter, which replaces the held child without the one-child check.
     */
    private FilterElement.FilterSetter filterAdder;

    @Override
    protected void readElement(XmlReader reader) {
        // The element's name is saved so the loop can find its own end tag.
        String name = reader.getName();
        parseAttributes(reader);
        // An empty element has no children and no end tag to read up to.
        if (reader.isEmptyElement()) {
            return;
        }

        // Walk the child nodes until this element's own end tag; unknown children are skipped.
        boolean skip = false;
        // After reader.skip() the reader is already on the next node, so skip prevents an extra
        // read() from losing it. The isEof test ends the loop at the end of input.
        while (skip && !reader.isEof() || reader.read()) {
            if (!(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), name))) {
                skip = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        case 0:    // filter
                        {
                            // Each filter child overwrites the field, so when the input holds
                            // several, only the last is kept. The check in createFilter does not
                            // apply here.
                            filter = new FilterElement(reader); 

                            break;
                        }
                        // Any other child element is skipped with its subtree.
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
                case 1:    // table:cell-range-address
                    // Stored as the raw string, with no parsing.
                    this.cellRangeAddress = reader.getAttributeValue();
                    break;
            }
        }
        reader.endAttributes();
    }

    public Filter(XmlReader reader) {
        super(reader);
    }

    public Filter() {}

    /**
     * Nothing to initialise: both data fields start null.
     */
    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {    
        filterFactory = new FilterElement.FilterFactory() {
            @Override
            public FilterElement create() {
                // Goes through createFilter, so it throws once a child already exists.
                return Filter.this.createFilter();
            }
        };
        filterAdder = new FilterElement.FilterSetter() {
            @Override
            public void set(FilterElement value) {
                Filter.this.setFilter(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String path, XmlWriter writer, String name) {
        writer.startElement(path, name, null);
        writer.writeAttribute("table:cell-range-address", cellRangeAddress);
        // Omitted when null, so the element is then written with only its attribute.
        if (filter != null) {
            filter.writeElement("table", writer, "filter");
        }
        writer.endElement();
    }

    public FilterElement.FilterFactory getFilterFactory() {
        return this.filterFactory;
    }

    public FilterElement.FilterSetter getFilterAdder() {
        return this.filterAdder;
    }

    /**
     * Throws SystemException when a child is already held, whether it came from reading, from
     * setFilter or from an earlier create. Two calls in a row therefore fail on the second.
     */
    private FilterElement createFilter() {
        if (this.filter != null) {
            throw new SystemException("Only one <filter> element can be added.");
        }
        this.filter = new FilterElement();
        return this.filter;
    }

    /**
     * Replaces the child with no check. Null is accepted and removes the child from the output.
     */
    private void setFilter(FilterElement filter) {
        this.filter = filter;
    }

    public String getCellRangeAddress() {
        return cellRangeAddress;
    }

    public void setCellRangeAddress(String value) {
        cellRangeAddress = value;
    }

    public FilterElement getFilter() {
        return filter;
    }

    /**
     * Index 0 is the child name and index 1 the attribute; the case labels in both parse methods
     * rely on this order.
     */
    private static final NameIndex ATTRIBUTE_NAMES =
        new NameIndex("filter", "table:cell-range-address");

    // --- FilterVisitor
    public abstract static class FilterVisitor
        extends MulticastDelegate
    {
        public abstract void run(Filter self);

        /**
         * Wraps run(self) in an AsyncCall started by AsyncInvoker.beginInvoke; the returned token
         * is what await takes.
         */
        public final AsyncResult schedule(
            final Filter self,
            StreamContext streamContext, Object stateContext)
        {
            final FilterVisitor operation = this;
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

    // --- FilterHandler
    public abstract static class FilterHandler
        extends MulticastDelegate
    {
        public abstract void run(Filter self);

        /**
         * Same scheduling as FilterVisitor: run(self) starts through AsyncInvoker and await ends
         * it with the returned token.
         */
        public final AsyncResult schedule(
            final Filter self,
            StreamContext streamContext, Object stateContext)
        {
            final FilterHandler operation = this;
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


    // --- FilterSupplier
    public abstract static class FilterSupplier
        extends MulticastDelegate
    {
        public abstract Filter compute();

        public final AsyncResult schedule(
            StreamContext streamContext, Object stateContext)
        {
            final FilterSupplier operation = this;
            return AsyncInvoker.beginInvoke(
                new AsyncCall(operation, streamContext, stateContext) {
                    @Override
                    public void invoke() {
                        // The result of compute is stored with pushResult so that awaitResult can
                        // return it after endInvoke.
                        operation.pushResult(operation.compute());
                    }
                }
            );
        }

        public final Filter awaitResult(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
            // peekResult gives back the stored value, cast to Filter.
            return (Filter)peekResult();
        }
    }
}
