package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Holds one numeric attribute, z. It is kept as a double equal to z divided by 12700 and is scaled
 * back on write.
 */
public class Depth extends ElementBase2 {
    private double depth;

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) { return; } /* singleTag */
        boolean processed = false;

        while ((processed && !reader.isEof()) || reader.read())
        {
            processed = false;
            // 15: end of this element
            if ((reader.getNodeType() == XmlNodeType.EndElement) && (StringHelper.areEqual(reader.getName(), elementName))) {
                break;
            }
            // 1: start of a child element
            if (reader.getNodeType() != XmlNodeType.Element) { continue; }

            switch (attrNames.indexOf(reader.getName())) {
            default:
                reader.skip();
                processed = true;
                break;
            }
        }
    }

    /**
     * Only z is read, and other attributes are ignored. Namespace declarations are skipped before
     * the name lookup, so an xmlns attribute never reaches the switch.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            /* Skip namespace declarations */
            if ("xmlns".equals(reader.getPrefix())) { continue; }
            switch (attrNames.indexOf(getAttributeName(reader))) {
            case 0:
                // For example, z="25400" gives 2.0 and z="6350" gives 0.5.
                this.depth = ValueConverter.toDouble(reader.getValue()) / 12700.0;
                break;
            }
        }
        // Moves the reader back from the last attribute to the element node, so that
        // isEmptyElement and the child loop in parseChildren start from the element itself.
        reader.moveToElement();
    }

    /** Read element constructor  */
    public Depth(XmlReader reader) {
        super(reader);
    }


    /** Empty constructor  */
    public Depth() {
    }

    @Override
    protected void reset() {
        // Without a z attribute, depth stays at 0.0.
        this.depth = DEFAULT_DEPTH;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Write contents
     *
     * @param elementName Element name
     * @param writer      Writer
     * @param prefix      Element prefix
     */
    @Override
    public void writeElement(String elementName, XmlWriter writer, String prefix)
    {
        writer.writeStartElement(elementName, prefix, null);
        // This is an exact compare with the default. 0.0, and -0.0 (which == treats as equal),
        // leave z out, so z="0" that was read in is not written back. Any other value, however
        // small, is written.
        if (depth != DEFAULT_DEPTH) {
            // The value is scaled back and rounded. 2.0 gives 25400, so a read value round-trips.
            // 0.00001 gives 0.127, which rounds to 0, so a nonzero depth can be written as z of 0.
            writer.writeAttributeString("z", ValueConverter.format(TypeConverter.convert(MathHelper.round(depth * 12700.0), 14)));
        }

        writer.writeEndElement();
    }


    /**
     * The depth property.
     */
    public double getDepth()
    {
        return this.depth;
    }

    /**
     * No range check is made. Negative values are kept and written.
     */
    public void setDepth(double value)
    {
        this.depth = value;
    }


    /*
     * Constants
     */
    public final static double DEFAULT_DEPTH = 0.0;

    private static final StringSwitchMap attrNames = new StringSwitchMap(
            "z" 		// 0
    );

    /*
     * Accessory classes
     */

    /**
     * Callback, which gets access to {@link Depth} and is able to do anything with it.
     */
    public abstract static class DepthCallback extends MulticastDelegate {

        /**
         * Work method, which does anything with an element.
         *
         * @param element {@link Depth} element
         */
        public abstract void call(Depth element);

        /**
         * Asynchronous caller, which gets access to {@link Depth} in an async loop.
         *
         * @param element {@link Depth} element
         * @param streamContext Async call context
         * @param state User state object
         * @return Asynchronous call result, which should be passed to {@link #endCall(AsyncResult)}
         */
        public final AsyncResult callAsync(Depth element, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DepthCallback.this.call(element);
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #callAsync(Depth, StreamContext, Object)}
         */
        public final void endCall(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Callback, which gets access to {@link Depth} and is able to do anything with it.
     */
    public abstract static class DepthApplier extends MulticastDelegate {

        /**
         * Work method, which does anything with an element.
         *
         * @param element {@link Depth} element
         */
        public abstract void apply(Depth element);

        /**
         * Asynchronous caller, which gets access to {@link Depth} in an async loop.
         *
         * @param element {@link Depth} element
         * @param streamContext Async call context
         * @param state User state object
         * @return Asynchronous call result, which should be passed to {@link #endApply(AsyncResult)}
         */
        public final AsyncResult applyAsync(Depth element, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DepthApplier.this.apply(element);
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #applyAsync(Depth, StreamContext, Object)}
         */
        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Callback, which is able to return a {@link Depth} element as result.
     */
    public abstract static class DepthResultSupplier extends MulticastDelegate {

        /**
         * Work method, which does anything and returns result.
         *
         * @return supplied {@link Depth}
         */
        public abstract Depth compute();

        /**
         * Asynchronous caller, which supplies {@link Depth} in an async loop.
         *
         * @param streamContext Async call context
         * @param state User state object
         * @return Asynchronous call result, which should be passed to {@link #endCompute(AsyncResult)}
         */
        public final AsyncResult computeAsync(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    DepthResultSupplier.this.pushResult(DepthResultSupplier.this.compute());
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #computeAsync(StreamContext, Object)}
         * @return Supplied {@link Depth}
         */
        public final Depth endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (Depth)peekResult();
        }
    }
}
