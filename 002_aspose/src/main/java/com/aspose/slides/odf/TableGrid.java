/*
 * Holds an ordered list of grid column entries and writes them back as one gridCol element per
 * entry. The list is filled from gridCol children by readElement, or by the factory and callback
 * objects set up in initCallbacks. The list is assigned only in reset(), so reading, creating or
 * adding columns depends on reset() having run first. Unlike the single-child elements, both the
 * factory and the callback append rather than replace, so any number of columns is allowed and
 * duplicates are kept. The nested abstract classes wrap create, apply or handle steps for
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TableGrid extends ElementBase2 {
    /**
     * Keeps document order; writeElement and getGridColumnArray yield columns in the order they
     * were added.
     */
    private List<GridColumn> gridColumns;
    private GridColumn.GridColumnFactory gridColumnFactory;
    private GridColumn.GridColumnApplier gridColumnCallback;

    /**
     * Only gridCol is recognised; any other child name falls to the default branch and is skipped.
     */
    private static final StringSwitchMap gridColNames = new StringSwitchMap("gridCol");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is taken before attributes are read so the loop can stop at this element's own
        // end tag.
        String prevName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // An unknown child sets skipped, which makes the next loop test call reader.skip() so its
        // subtree is not visited node by node.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (gridColNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each gridCol is parsed from the reader at its current position and
                        // appended, so three gridCol children give a three-entry list in the same
                        // order.
                        GridColumn elem = new GridColumn(reader);
                        gridColumns.addItem(elem);
                        break;
                    }
                    default:
                        skipped = true;
                        break;
                }
            } /* END ELEMENT */
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), prevName)) {
                // This element's own closing tag ends the loop.
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {

    }

    public TableGrid(XmlReader reader) {
        super(reader);
    }

    public TableGrid() {
    }

    @Override
    protected void reset() {
        // This is the only place the list is assigned; without it, addItem in readElement,
        // createGridColumn and addGridColumn would throw NullPointerException.
        gridColumns = new List<GridColumn>();
    }

    @Override
    protected void initCallbacks() {
        gridColumnFactory = new GridColumn.GridColumnFactory() {
            @Override
            public GridColumn create() {
                return createGridColumn();
            }
        };
        gridColumnCallback = new GridColumn.GridColumnApplier() {
            @Override
            public void apply(GridColumn obj) {
                addGridColumn(obj);
            }
        };

    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String nsname, XmlWriter xwriter, String localName) {
        xwriter.writeStartElement(nsname, localName, null);

        // With an empty list, only the enclosing start and end tags are written.
        for (GridColumn x : gridColumns)
            x.writeElement("a", xwriter, "gridCol");
        xwriter.writeEndElement();
    }

    public GridColumn.GridColumnFactory getGridColumnFactory() {
        return gridColumnFactory;
    }

    public GridColumn.GridColumnApplier getGridColumnCallback() {
        return gridColumnCallback;
    }

    /**
     * There is no single-instance check here: each call appends a new empty column and returns it
     * for the caller to fill in.
     */
    private GridColumn createGridColumn() {

        GridColumn elem = new GridColumn();
        gridColumns.addItem(elem);
        return elem;
    }

    private void addGridColumn(GridColumn obj) {
        gridColumns.addItem(obj);
    }

    public GridColumn[] getGridColumnArray() {
        return gridColumns.toArray(new GridColumn[0]);
    }

    //Async API
    public static abstract class TableGridFactory extends MulticastDelegate {
        /**
         * Runs create() through AsyncInvoker and keeps its result with pushResult for endCreate.
         */
        public final AsyncResult beginCreate(StreamContext threadPoolKey, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, threadPoolKey, asyncState) {
                @Override
                public void invoke() { TableGridFactory.this.pushResult(TableGridFactory.this.create()); }
            });
        }

        /**
         * Expects the handle returned by beginCreate; after endInvoke it returns peekResult() cast
         * to TableGrid.
         */
        public final TableGrid endCreate(AsyncResult asyncHandler) {
            AsyncInvoker.endInvoke(this, asyncHandler);
            return (TableGrid)peekResult();
        }


        public abstract TableGrid create();
    }


    public static abstract class TableGridAction extends MulticastDelegate {
        /**
         * The value is captured when the call is built and handed to apply() when it runs;
         * beginHandle follows the same pattern with handle().
         */
        public final AsyncResult beginApply(TableGrid value, StreamContext threadPoolKey, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, threadPoolKey, asyncState) {
                @Override
                public void invoke() { TableGridAction.this.apply(value); }
            });
        }

        public final void endApply(AsyncResult asyncHandler) {
            AsyncInvoker.endInvoke(this, asyncHandler);
        }

        public abstract void apply(TableGrid value);
    }

    public static abstract class TableGridHandler extends MulticastDelegate {
        public final AsyncResult beginHandle(TableGrid value, StreamContext threadPoolKey, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, threadPoolKey, asyncState) {
                @Override
                public void invoke() { TableGridHandler.this.handle(value); }
            });
        }

        public final void endHandle(AsyncResult asyncHandler) {
            AsyncInvoker.endInvoke(this, asyncHandler);
        }

        public abstract void handle(TableGrid value);
    }

}
