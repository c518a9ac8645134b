/*
 * Models one XML element whose only kept data is a cell-range address attribute. Reading stores
 * that attribute and skips every child element, and writing emits an element that has no children.
 * The three nested delegate types wrap create() or apply() in begin/end pairs run through
 * AsyncInvoker, and ChartElement2 uses two of them to create or attach an instance.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ChartCategories extends ElementBase2 {
    /**
     * Null until read or set, and writeElement leaves the attribute out while it is null.
     */
    private String cellRangeAddress;
    /**
     * The attribute is index 0 of this table, so any other name takes the default branch of a
     * switch.
     */
    private static final NameIndex CELL_NAMES = new NameIndex(
            "table:cell-range-address");
    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are walked, so the end-tag check below compares against
        // this element's own name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skipping = false;
        // After reader.skip() the reader already stands on the next node, so the skipping flag
        // makes the loop examine that node without calling moveNext(), unless it is an end
        // element; otherwise each pass advances with moveNext() and the loop stops when input runs
        // out.
        while (skipping && !reader.isEndElement() || reader.moveNext()) {
            skipping = false;
            // node type 15: end element
            if (reader.getEventType() == 15
                    && StringHelper.isEqual(reader.getName(), elementName))
                break;

            // node type 1: element
            if (reader.getEventType() == 1) {
                // The only branch is default, so every child element, whatever its name, is
                // skipped along with its content.
                switch (CELL_NAMES.indexOf(reader.getName())) {
                    default:
                            reader.skip();
                            skipping = true;
                            break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            // Attributes other than the cell-range address are dropped, so writeElement cannot
            // reproduce them.
            switch (CELL_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    cellRangeAddress = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToContent();
    }

    
    public ChartCategories(XmlReader reader) {
        super(reader);
    }
    
    public ChartCategories() {
    }

    @Override
    protected void reset() {
        
    }

    @Override
    protected void initCallbacks() {
        
    }

    @Override
    protected void finish() {
        
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // The output is the start tag, at most one attribute and the end tag; ChartElement2, for
        // example, calls this with prefix "chart" and name "categories".
        writer.writeStartElement(prefix, name, null);
        
        if (cellRangeAddress != null)
            writer.writeAttribute("table:cell-range-address", cellRangeAddress);

        writer.writeEndElement();
    }

    
    public String getCellRangeAddress()
    {
        return cellRangeAddress;
    }
    public void setCellRangeAddress(String value)
    {
        cellRangeAddress = value;
    }
    /**
     * beginCreate runs create() inside an AsyncCall and stores its return value with pushResult;
     * endCreate takes the AsyncResult from that call, finishes it with endInvoke and returns the
     * stored value through peekResult.
     */
    public static abstract class  CategoriesFactory extends com.aspose.slides.ms.convert.MulticastDelegate 
    {
        public abstract ChartCategories  create();

        public final AsyncResult beginCreate(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                this, context, state)
            {
                @Override
                public void invoke()
                {
                    CategoriesFactory.this.pushResult(CategoriesFactory.this.create());
                }
            } );
        }

        public final ChartCategories endCreate(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ChartCategories)peekResult();
        }
    }
    /**
     * beginApply passes the argument to apply() inside an AsyncCall, and endApply only finishes
     * that call and returns nothing.
     */
    public static abstract class  CategoriesCallback extends com.aspose.slides.ms.convert.MulticastDelegate 
    {
        public abstract void  apply(ChartCategories parameter);

        public final AsyncResult beginApply(ChartCategories parameter, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                this, context, state)
            {
                @Override
                public void invoke()
                {
                    CategoriesCallback.this.apply(parameter);
                }
            } );
        }

        public final void endApply(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    /**
     * Same shape as CategoriesCallback; ChartElement2 uses this type for the setter that attaches
     * a categories element.
     */
    public static abstract class  CategoriesAction extends com.aspose.slides.ms.convert.MulticastDelegate 
    {
        public abstract void  apply(ChartCategories parameter);

        public final AsyncResult beginApply(ChartCategories parameter, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                this, context, state)
            {
                @Override
                public void invoke()
                {
                    CategoriesAction.this.apply(parameter);
                }
            } );
        }

        public final void endApply(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
