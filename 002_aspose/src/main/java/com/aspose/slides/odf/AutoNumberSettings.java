package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * <p>
 * Auto-numbering settings element.
 * </p>
 *
 */
public class AutoNumberSettings extends ElementBase2 {
    /** Start number */
    private long start;
    /** Restart numbering flag */
    private boolean restart;
    /** Default value for property {@link #isRestart()} */
    public static final boolean DEFAULT_RESTART = false;

    /**
     * Index 0 is "x" and index 1 is "s". readAttributes maps them to start and restart.
     * readElement looks child element names up in the same table, but it has no case for any
     * index.
     */
    private static final NameIndex ATTR_MAP = new NameIndex("x", "s");

    /**
     * <p>
     * Applier of auto numbering data properties to source object.
     * </p>
     */
    public abstract static class Applier extends MulticastDelegate {
        public abstract void apply(AutoNumberSettings settings);

        /**
         * <p>
         * Apply instances data to source object.
         * </p>
         * 
         * @param settings
         *            auto numbering data.
         * @param context
         *            async context.
         * @param obj
         *            async state object.
         * @return {@link AsyncResult} object.
         */
        public final AsyncResult beginApply(final AutoNumberSettings settings, final StreamContext context, final Object obj) {
            // The call runs apply on the settings captured here. context and obj are passed to
            // AsyncCall unchanged. The returned result must be handed to endApply to complete the
            // call.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Applier.this.apply(settings);
                }
            });
        }

        /**
         * <p>
         * Completes the applying begun by {@link #beginApply(AutoNumberSettings, StreamContext, Object)} method.
         * {@code beginApply} and {@code endApply} methods represents an asynchronous analog of one
         * {@link #apply(AutoNumberSettings)}
         * method.
         * </p>
         * 
         * @param result
         *            object obtained from {@link #beginApply(AutoNumberSettings, StreamContext, Object)} method.
         */
        public final void endApply(final AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * <p>
     * Listener of auto numbering data properties to source object.
     * </p>
     */
    public abstract static class Consumer extends MulticastDelegate {
        public abstract void accept(AutoNumberSettings settings);

        /**
         * <p>
         * Consume instances data to source object.
         * </p>
         * 
         * @param settings
         *            auto numbering data.
         * @param context
         *            async context.
         * @param obj
         *            async state object.
         * @return {@link AsyncResult} object.
         */
        public final AsyncResult beginAccept(final AutoNumberSettings settings, final StreamContext context, final Object obj) {
            // The call runs accept on the settings captured here. The returned result must be
            // handed to endAccept to complete the call.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Consumer.this.accept(settings);
                }
            });
        }

        /**
         * <p>
         * Completes the accepting begun by {@link #beginAccept(AutoNumberSettings, StreamContext, Object)} method.
         * {@code beginAccept} and {@code endAccept} methods represents an asynchronous analog of one
         * {@link #accept(AutoNumberSettings)}
         * method.
         * </p>
         * 
         * @param result
         *            object obtained from {@link #beginAccept(AutoNumberSettings, StreamContext, Object)} method.
         */
        public final void endAccept(final AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * <p>
     * Producer auto numbering data properties from source object.
     * </p>
     */
    public abstract static class Producer extends MulticastDelegate {
        public abstract AutoNumberSettings produce();

        /**
         * <p>
         * Produce instances data from source object.
         * </p>
         * 
         * @param context
         *            async context.
         * @param obj
         *            async state object.
         * @return {@link AsyncResult} object.
         */
        public final AsyncResult beginProduce(StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    // The produced value is stored with pushResult so that endProduce can read it
                    // back once the call has completed.
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        /**
         * <p>
         * Completes the producing begun by {@link #beginProduce(StreamContext, Object)} method. {@code beginProduce} and
         * {@code endProduce} methods represents an asynchronous analog of one {@link #produce()} method.
         * </p>
         * 
         * @param result
         *            object obtained from {@link #beginProduce(StreamContext, Object)} method.
         * @return the {@link AutoNumberSettings} object.
         */
        public final AutoNumberSettings endProduce(final AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // peekResult is read only after endInvoke returns, so the value pushed by invoke is
            // already in place. The cast holds because only the output of produce() is pushed in
            // this class.
            return (AutoNumberSettings) peekResult();
        }
    }

    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured first so the loop below can stop at the closing tag that carries
        // this name.
        String tagName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no closing tag. Reading further would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }

        // No child element name has a case below, so every child is flagged unknown and child
        // content never sets a field.
        boolean unknown = false;
        // read child nodes until the closing tag of this element
        while ((unknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), tagName))) {
            unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTR_MAP.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    unknown = true;
                    break;
                }
            }

        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not settings attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Attributes whose names have no case are ignored and leave the fields unchanged.
            switch (ATTR_MAP.indexOf(getAttributeName(reader))) {
            case 0: {
                start = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
                break;
            }
            case 1: {
                restart = NumberParser.parseBoolean(reader.getValue());
                break;
            }
            }
        }

        // This moves the reader from the last attribute back to the element node. readElement
        // tests isEmptyElement and reads children from this position.
        reader.moveToElement();
    }

    /**
     * <p>
     * Initialize new instance of <b>AutoNumberSettings</b> class with specified {@link XmlReader} object.
     * </p>
     *
     * @param reader
     *            an {@link XmlReader} object.
     */
    public AutoNumberSettings(XmlReader reader) {
        super(reader);
    }

    /**
     * <p>
     * Initialize new instance of <b>AutoNumberSettings</b> class.
     * </p>
     */
    public AutoNumberSettings() {
    }

    @Override
    protected void reset() {
        // Only restart is given its default. start is not touched here and keeps the value it
        // already holds.
        restart = DEFAULT_RESTART;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // start is always written, even when it is 0, so every output carries the x attribute.
        writer.writeAttribute("x", NumberParser.formatNumber(start));
        // s is omitted when restart equals DEFAULT_RESTART (false), so an absent attribute reads
        // back as the same default.
        if (restart != DEFAULT_RESTART) {
            writer.writeAttribute("s", restart ? "1" : "0");
        }

        writer.writeEndElement();
    }

    /**
     * <p>
     * Gets start number.
     * </p>
     *
     * @return the {@link #start} value.
     */
    public long getStart() {
        return start;
    }

    /**
     * <p>
     * Sets start number.
     * </p>
     *
     * @param value
     *            a value for {@link #start} property.
     */
    public void setStart(long value) {
        start = value;
    }

    /**
     * <p>
     * Gets restart numbering flag.
     * </p>
     *
     * @return the {@link #restart} value.
     */
    public boolean isRestart() {
        return restart;
    }

    /**
     * <p>
     * Sets restart numbering flag.
     * </p>
     *
     * @param value
     *            a value for {@link #restart} property.
     */
    public void setRestart(boolean value) {
        restart = value;
    }
}
