package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Tracked-change cell with an optional table:id and one nested cell, written as
 * table:change-track-table-cell.
 */
public class ChangeTrackCell extends ElementBase2 {
    private String tableId;
    private TableCell cellContent;

    @Override
    protected void readElement(XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // With preserveElement true and the stream not ended, read() is skipped and the node skip()
        // left the reader on is examined. The loop stops at the end tag named like this element,
        // or when read() returns false.
        boolean preserveElement = false;
        // node type 15 is an end tag, node type 1 a start tag
        while (preserveElement && !reader.isEof()
                || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getName(), name)) {
                break;
            }
            preserveElement = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    // A child whose name matches entry 0 becomes cellContent. If several appear,
                    // each new one replaces the one before.
                    case 0:
                        cellContent = new TableCell(reader);
                        break;
                    default:
                        reader.skip();
                        preserveElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Entry 0 is the child element name used in readContent, and entry 1 the attribute used in
     * readAttributes. The case numbers in both methods depend on this order.
     */
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("change-track-table-cell", "table:id");


    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
                // Only table:id is kept. An attribute matching entry 0 falls through to default
                // and is ignored.
                case 1:
                    this.tableId = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    public ChangeTrackCell(XmlReader reader) {
        super(reader);
    }

    public ChangeTrackCell() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        // Assigns a fresh TableCell, replacing whatever cellContent held before this call.
        cellContent = new TableCell();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // A null id leaves the attribute out.
        if (tableId != null) {
            writer.writeAttribute("table:id", tableId);
        }
        // cellContent is used without a null check, so it must be set before writing. Prefix and
        // name are fixed, whatever name the child was read under.
        cellContent.writeElement("table", writer, "change-track-table-cell");
        writer.writeEndElement();
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String value) {
        tableId = value;
    }

    public TableCell getCellContent() {
        return cellContent;
    }

    /**
     * Delegate that builds a ChangeTrackCell through createResult, run through AsyncInvoker.
     */
    public static abstract class ChangeTrackCellResult extends MulticastDelegate {


        public abstract ChangeTrackCell createResult();


        public final AsyncResult schedule(final StreamContext context, final Object userContext) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userContext) {
                @Override
                public void invoke() {
                    // The created cell is pushed so that waitFor can read it back with peekResult.
                    ChangeTrackCellResult.this.pushResult(ChangeTrackCellResult.this.createResult());
                }
            });
        }


        /**
         * Ends the invocation before reading the pushed result. The cast assumes it came from
         * createResult.
         */
        public final ChangeTrackCell waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (ChangeTrackCell)peekResult();
        }
    }

    /**
     * Delegate that applies properties to a {@link ChangeTrackCell} and can be invoked asynchronously.
     */
    public static abstract class ChangeTrackCellReader extends MulticastDelegate {

        /**
         * Apply properties on the object given by the <code>obj</code> parameter.
         * @param obj Object for which properties should be applied.
         */
        public abstract void applyTo(ChangeTrackCell obj);

        /**
         * Starts {@link #applyTo(ChangeTrackCell)} asynchronously for the given object.
         * @param obj Instance of object to which properties should be applied.
         * @param streamWriter Callback passed to the asynchronous invocation.
         * @return Handle that can be passed to {@link #waitFor(AsyncResult)}.
         */
        public final AsyncResult schedule(final ChangeTrackCell obj, final StreamContext streamWriter, final
                Object userContext) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamWriter, userContext) {
                @Override
                public void invoke() {
                    ChangeTrackCellReader.this.applyTo(obj);
                }
            });
        }

        /**
         * Ends the invocation started by {@link #schedule(ChangeTrackCell, StreamContext, Object)}.
         * @param task Handle returned by schedule.
         */
        public final void waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }


    /**
     * Delegate that applies properties to a {@link ChangeTrackCell} and can be invoked asynchronously.
     */
    public static abstract class ChangeTrackCellWriter extends MulticastDelegate {

        /**
         * Apply properties on the object given by the <code>obj</code> parameter.
         * @param obj Object for which properties should be applied.
         */
        public abstract void applyTo(ChangeTrackCell obj);

        /**
         * Starts {@link #applyTo(ChangeTrackCell)} asynchronously for the given object.
         * @param obj Instance of object to which properties should be applied.
         * @param streamWriter Callback passed to the asynchronous invocation.
         * @return Handle that can be passed to {@link #waitFor(AsyncResult)}.
         */
        public final AsyncResult schedule(final ChangeTrackCell obj, final StreamContext streamWriter, final
                Object userContext) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamWriter, userContext) {
                @Override
                public void invoke() {
                    ChangeTrackCellWriter.this.applyTo(obj);
                }
            });
        }

        /**
         * Ends the invocation started by {@link #schedule(ChangeTrackCell, StreamContext, Object)}.
         * @param task Handle returned by schedule.
         */
        public final void waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
