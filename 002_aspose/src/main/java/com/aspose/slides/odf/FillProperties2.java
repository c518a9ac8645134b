package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Holds at most one fill for the element: one of the six names in fillNames, paired with its value
 * object. That name decides the value type created on read and the cast used on write, so the
 * pairings in parseChildren, createFill and writeElement must stay in step.
 */
public class FillProperties2 extends ElementBase2 {
    private StyleAttribute fill;
    private StyleAttribute.StyleAttributeSource fillFactory;

    @Override
    protected void readElement(XmlReader reader) {
        // The name is taken before any reading so that the closing node of this element can be
        // matched by name below.
        String elementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children and no end node of its own, so the loop below
        // would not find its end.
        if (reader.isEmptyElement()) { return; } /* singleTag */
        boolean processed = false;

        // read() is skipped only while processed is set and the reader is not at EOF, so the
        // current node is examined again; a false read() ends the loop at end of input.
        while ((processed && !reader.isEof()) || reader.read())
        {
            processed = false;
            // 15: end of this element
            if ((reader.getNodeType() == XmlNodeType.EndElement) && (StringHelper.areEqual(reader.getName(), elementName))) {
                break;
            }
            // 1: start of a child element
            if (reader.getNodeType() != XmlNodeType.Element) { continue; }

            // Each recognised fill child replaces any earlier one, so with several fill children
            // the last one wins. Unlike createFill, no exception is raised here.
            switch (fillNames.indexOf(reader.getName())) {
            case 0:
                fill = StyleAttribute.ofElement("noFill", new EmptyEffect(reader));
                break;

            case 1:
                fill = StyleAttribute.ofElement("solidFill", new ColorChoice4(reader));
                break;

            case 2:
                fill = StyleAttribute.ofElement("gradFill", new GradientFill(reader));
                break;

            case 3:
                fill = StyleAttribute.ofElement("blipFill", new BlipFill(reader));
                break;

            case 4:
                fill = StyleAttribute.ofElement("pattFill", new PatternFill(reader));
                break;

            case 5:
                fill = StyleAttribute.ofElement("grpFill", new Picture(reader));
                break;

            default:
                reader.skip();
                processed = true;
                break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    /** Read element constructor  */
    public FillProperties2(XmlReader reader) {
        super(reader);
    }


    /** Empty constructor  */
    public FillProperties2() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // The factory goes through createFill, so a fill built through it is stored in this
        // element's fill field.
        fillFactory = new StyleAttribute.StyleAttributeSource ()
        {
            @Override
            public StyleAttribute createStyle(String name) { return createFill(name); }
        };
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
    public void writeElement(String elementName, XmlWriter writer, String prefix) {
        // With no fill set, only an empty element is written.
        writer.writeStartElement(elementName, prefix, null);

        if (fill != null) {
            // The cast relies on the name matching the value type as paired in createFill. setFill
            // does not check this, and a mismatch fails here with ClassCastException. A name
            // outside the six writes no child at all.
            switch (fillNames.indexOf(fill.getName()))
            {
            case 0:
                ((EmptyEffect)fill.readValue()).writeElement("a", writer, fill.getName());
                break;
            case 1:
                ((ColorChoice4)fill.readValue()).writeElement("a", writer, fill.getName());
                break;
            case 2:
                ((GradientFill)fill.readValue()).writeElement("a", writer, fill.getName());
                break;
            case 3:
                ((BlipFill)fill.readValue()).writeElement("a", writer, fill.getName());
                break;
            case 4:
                ((PatternFill)fill.readValue()).writeElement("a", writer, fill.getName());
                break;
            case 5:
                ((Picture)fill.readValue()).writeElement("a", writer, fill.getName());
                break;
            }
        }

        writer.writeEndElement();
    }


    /**
     * The fillFactory property.
     */
    public StyleAttribute.StyleAttributeSource getFillFactory() {
        return this.fillFactory;
    }

    /**
     * Backs fillFactory and works once per instance. A second call throws while fill is set,
     * whether it was set by parsing, setFill or an earlier call. An unknown name throws "Wrong
     * element: " plus the name and leaves fill unchanged.
     */
    private StyleAttribute createFill(String name)
    {
        if (fill != null) throw new SystemException("FillProperties already is initialized.");

        switch (fillNames.indexOf(name))
        {
        case 0:
            this.fill = StyleAttribute.ofElement("noFill", new EmptyEffect());
            break;
        case 1:
            this.fill = StyleAttribute.ofElement("solidFill", new ColorChoice4());
            break;
        case 2:
            this.fill = StyleAttribute.ofElement("gradFill", new GradientFill());
            break;
        case 3:
            this.fill = StyleAttribute.ofElement("blipFill", new BlipFill());
            break;
        case 4:
            this.fill = StyleAttribute.ofElement("pattFill", new PatternFill());
            break;
        case 5:
            this.fill = StyleAttribute.ofElement("grpFill", new Picture());
            break;
        default:
            throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        // The stored attribute is returned so the caller can fill in its value.
        return fill;
    }


    /**
     * The fill property.
     */
    public StyleAttribute getFill() {
        return this.fill;
    }

    /**
     * Neither the name nor the value type is checked. Passing null clears the fill and lets
     * createFill run again.
     */
    public void setFill(StyleAttribute value) {
        this.fill = value;
    }


    /*
     * Constants
     */
    private static final StringSwitchMap fillNames = new StringSwitchMap(
        "noFill",		// 0
        "solidFill",	// 1
        "gradFill",		// 2
        "blipFill",		// 3
        "pattFill",		// 4
        "grpFill" 		// 5
    );

    /*
     * Accessory classes
     */

    /**
     * Callback, which gets access to {@link FillProperties2} and is able to do anything with it.
     */
    public abstract static class FillCallback extends MulticastDelegate {
        /**
         * Work method, which does anything with an element.
         *
         * @param element {@link FillProperties2} element
         */
        public abstract void call(FillProperties2 element);

        /**
         * Asynchronous caller, which gets access to {@link FillProperties2} in an async loop.
         *
         * @param element {@link FillProperties2} element
         * @param streamContext Async call context
         * @param state User state object
         * @return Asynchronous call result, which should be passed to {@link #endCall(AsyncResult)}
         */
        public final AsyncResult callAsync(FillProperties2 element, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    FillCallback.this.call(element);
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #callAsync(FillProperties2, StreamContext, Object)}
         */
        public final void endCall(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Callback, which gets access to {@link FillProperties2} and is able to do anything with it.
     */
    public abstract static class FillApplier extends MulticastDelegate {
        /**
         * Work method, which does anything with an element.
         *
         * @param element {@link FillProperties2} element
         */
        public abstract void apply(FillProperties2 element);

        /**
         * Asynchronous caller, which gets access to {@link FillProperties2} in an async loop.
         *
         * @param element {@link FillProperties2} element
         * @param streamContext Async call context
         * @param state User state object
         * @return Asynchronous call result, which should be passed to {@link #endApply(AsyncResult)}
         */
        public final AsyncResult applyAsync(FillProperties2 element, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    FillApplier.this.apply(element);
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #applyAsync(FillProperties2, StreamContext, Object)}
         */
        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Callback, which is able to return a {@link FillProperties2} element as result.
     */
    public abstract static class FillResultSupplier extends MulticastDelegate {
        /**
         * Work method, which does anything and returns result.
         *
         * @return supplied {@link FillProperties2}
         */
        public abstract FillProperties2 compute();

        /**
         * Asynchronous caller, which supplies {@link FillProperties2} in an async loop.
         *
         * @param streamContext Async call context
         * @param state User state object
         * @return Asynchronous call result, which should be passed to {@link #endCompute(AsyncResult)}
         */
        public final AsyncResult computeAsync(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The result is stored with pushResult so that endCompute can return it.
                    FillResultSupplier.this.pushResult(FillResultSupplier.this.compute());
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #computeAsync(StreamContext, Object)}
         * @return Supplied {@link FillProperties2}
         */
        public final FillProperties2 endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // The value returned is the one invoke stored with pushResult, and it is read only
            // after endInvoke returns.
            return (FillProperties2)peekResult();
        }
    }
}
