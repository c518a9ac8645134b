package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.TableNameConverter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConvert;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeCast;

/**
 * Element that stores table:name as a numeric index and table:index as a sequence number. Both
 * attributes are always written.
 */
public class TableIndex extends ElementBase2 {
    private int index;
    private long sequence;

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
                // No case is listed, so every child start tag takes the default branch.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        preserveElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Entry order fixes the case numbers in readAttributes: 0 is table:name, 1 is table:index.
     */
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("table:name", "table:index");


    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 0:
                    // The name is turned into a number here and back into a name by
                    // TableNameConverter.toName in writeElement. A value round-trips only if the
                    // two conversions match.
                    this.index = TableNameConverter.parse(reader.getValue());
                    break;
                case 1:
                    // The parsed number is converted by TypeCast before being stored in the long
                    // field.
                    this.sequence = TypeCast.toLong(XmlValueConvert.parseNumber(reader.getValue()), 11);
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    public TableIndex(XmlReader reader) {
        super(reader);
    }

    public TableIndex() {
    }

    @Override
    protected void reset() {
        // Only index is reset. sequence is not touched here and starts at the Java default of 0.
        index = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Written even when index is 0, unlike DateCell, which omits default values.
        writer.writeAttribute("table:name", TableNameConverter.format(index));
        // Also written unconditionally, so a sequence of 0 still appears in the output.
        writer.writeAttribute("table:index", XmlValueConvert.formatNumber(sequence));
        writer.writeEndElement();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long value) {
        sequence = value;
    }

    /**
     * Delegate that builds a TableIndex through createResult, run through AsyncInvoker.
     */
    public static abstract class TableIndexResult extends MulticastDelegate {


        public abstract TableIndex createResult();


        public final AsyncResult schedule(final StreamContext context, final Object userContext) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userContext) {
                @Override
                public void invoke() {
                    // The created element is pushed so that waitFor can read it back with
                    // peekResult.
                    TableIndexResult.this.pushResult(TableIndexResult.this.createResult());
                }
            });
        }


        /**
         * Ends the invocation before reading the pushed result. The cast assumes it came from
         * createResult.
         */
        public final TableIndex waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (TableIndex)peekResult();
        }
    }

    /**
     * Delegate that applies properties to a {@link TableIndex} and can be invoked asynchronously.
     */
    public static abstract class TableIndexReader extends MulticastDelegate {

        /**
         * Apply properties on the object given by the <code>obj</code> parameter.
         * @param obj Object for which properties should be applied.
         */
        public abstract void applyTo(TableIndex obj);

        /**
         * Starts {@link #applyTo(TableIndex)} asynchronously for the given object.
         * @param obj Instance of object to which properties should be applied.
         * @param streamWriter Callback passed to the asynchronous invocation.
         * @return Handle that can be passed to {@link #waitFor(AsyncResult)}.
         */
        public final AsyncResult schedule(final TableIndex obj, final StreamContext streamWriter, final
                Object userContext) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamWriter, userContext) {
                @Override
                public void invoke() {
                    TableIndexReader.this.applyTo(obj);
                }
            });
        }

        /**
         * Ends the invocation started by {@link #schedule(TableIndex, StreamContext, Object)}.
         * @param task Handle returned by schedule.
         */
        public final void waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }


    /**
     * Delegate that applies properties to a {@link TableIndex} and can be invoked asynchronously.
     */
    public static abstract class TableIndexWriter extends MulticastDelegate {

        /**
         * Apply properties on the object given by the <code>obj</code> parameter.
         * @param obj Object for which properties should be applied.
         */
        public abstract void applyTo(TableIndex obj);

        /**
         * Starts {@link #applyTo(TableIndex)} asynchronously for the given object.
         * @param obj Instance of object to which properties should be applied.
         * @param streamWriter Callback passed to the asynchronous invocation.
         * @return Handle that can be passed to {@link #waitFor(AsyncResult)}.
         */
        public final AsyncResult schedule(final TableIndex obj, final StreamContext streamWriter, final
                Object userContext) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamWriter, userContext) {
                @Override
                public void invoke() {
                    TableIndexWriter.this.applyTo(obj);
                }
            });
        }

        /**
         * Ends the invocation started by {@link #schedule(TableIndex, StreamContext, Object)}.
         * @param task Handle returned by schedule.
         */
        public final void waitFor(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
