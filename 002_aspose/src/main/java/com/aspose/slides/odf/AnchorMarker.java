/*
 * Holds one anchor position as a column index and a row index, each with a fractional offset, and
 * moves it between XML and these fields. readElement walks the col, colOff, row and rowOff child
 * elements and parses each text value. The offsets are stored divided by 12700, and writeElement
 * multiplies them back and rounds, so an integer value survives a read-write round trip. Three
 * nested abstract task types wrap a callback so that it can be started through AsyncInvoker and
 * later awaited.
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
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;

public class AnchorMarker extends ElementBase2 {

    private long column;
    private double columnOffset;
    private long row;
    private double rowOffset;

    /**
     * Each name's position in this list is the case label used in readElement, so reordering the
     * names changes which field each child element fills.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "col", "colOff", "row", "rowOff");

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already leaves the reader on the next node. The loop then
        // uses that node instead of calling read() again, which would step past it.
        boolean r = false;
        // reads child nodes until the end of this element
        while ((r && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), name))) {
            r = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Moves from the start tag onto its text content, whose value is then
                        // parsed.
                        reader.read();
                        column = Operators.castToLong(ValueConverter.parseLong(reader.getValue()), 11);
                        break;
                    case 1:
                        reader.read();
                        // For example, a colOff text of 25400 is stored as 2.0, and a text of 100
                        // becomes about 0.00787.
                        columnOffset = ValueConverter.parseLong(reader.getValue()) / 12700d;
                        break;
                    case 2:
                        reader.read();
                        row = Operators.castToLong(ValueConverter.parseLong(reader.getValue()), 11);
                        break;
                    case 3:
                        reader.read();
                        rowOffset = ValueConverter.parseLong(reader.getValue()) / 12700d;
                        break;
                    default:
                        // Unknown children are passed over together with their whole subtree.
                        reader.skip();
                        r = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public AnchorMarker(XmlReader reader) {
        super(reader);
    }

    public AnchorMarker() {
    }

    @Override
    protected void reset() {
        // Offsets start as NaN rather than 0. If an offset is still NaN when written, Math.round
        // of NaN gives 0, so the output shows 0.
        columnOffset = Double.NaN;
        rowOffset = Double.NaN;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespaceName, XmlWriter writer, String name) {
        writer.writeStartElement(namespaceName, name, null);

        // The children are written in the fixed order col, colOff, row, rowOff under the xdr
        // prefix, whatever namespaceName the outer element uses.
        writeTextElement("xdr", writer, "col", ValueConverter.longToString(column), false);
        // Reverses the division done on reading: 2.0 becomes 25400, and an offset of 0.00004 gives
        // 0.508, which rounds to 1.
        writeTextElement("xdr", writer, "colOff", ValueConverter.longToString(Math.round(columnOffset * 12700d)), false);

        writeTextElement("xdr", writer, "row", ValueConverter.longToString(row), false);
        writeTextElement("xdr", writer, "rowOff", ValueConverter.longToString(Math.round(rowOffset * 12700d)), false);

        writer.writeEndElement();
    }

    public long getColumn() {
        return column;
    }

    public void setColumn(long value) {
        column = value;
    }

    public double getColumnOffset() {
        return columnOffset;
    }

    public void setColumnOffset(double value) {
        columnOffset = value;
    }

    public long getRow() {
        return row;
    }

    public void setRow(long value) {
        row = value;
    }

    public double getRowOffset() {
        return rowOffset;
    }

    public void setRowOffset(double value) {
        rowOffset = value;
    }

    /**
     * startAsync wraps apply on the given marker in an AsyncCall with the context and state and
     * hands it to AsyncInvoker.beginInvoke. await passes the returned AsyncResult to endInvoke.
     */
    public static abstract class AnchorMarkerWriteTask extends MulticastDelegate {
        public abstract void apply(AnchorMarker anchorMarker);

        public final AsyncResult startAsync(AnchorMarker anchorMarker, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    AnchorMarkerWriteTask.this.apply(anchorMarker);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Built the same way as AnchorMarkerWriteTask; only the type name differs.
     */
    public static abstract class AnchorMarkerReadTask extends MulticastDelegate {
        public abstract void apply(AnchorMarker anchorMarker);

        public final AsyncResult startAsync(AnchorMarker anchorMarker, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    AnchorMarkerReadTask.this.apply(anchorMarker);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * produce() runs inside the async call and its result is stored with pushResult. await ends
     * the call, then returns that stored result through peekResult, cast to AnchorMarker.
     */
    public static abstract class AnchorMarkerLoadTask extends MulticastDelegate {
        public abstract AnchorMarker produce();

        public final AsyncResult startAsync(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    AnchorMarkerLoadTask.this.pushResult(AnchorMarkerLoadTask.this.produce());
                }
            });
        }

        public final AnchorMarker await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (AnchorMarker) peekResult();
        }
    }
}
