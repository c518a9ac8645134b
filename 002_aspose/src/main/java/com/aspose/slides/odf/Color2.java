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
import com.aspose.slides.internal.odf.FontCollectionIndexConverter;

/**
 * Carries an idx attribute and at most one color child chosen from six names. That name decides
 * the value type on read and the cast on write.
 */
public class Color2 extends ElementBase2 {
    /**
     * Stays 0 unless idx is read or set.
     */
    private byte index;
    private StyleAttribute color;
    private StyleAttribute.StyleAttributeSource colorFactory;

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

            // colorNames also holds "idx" at index 6. A child element with that name matches no
            // case here and goes to the default branch. A later color child replaces an earlier
            // one.
            switch (colorNames.indexOf(reader.getName())) {
            case 0:
                this.color = StyleAttribute.ofElement("scrgbClr", new RgbColor(reader));
                break;

            case 1:
                this.color = StyleAttribute.ofElement("srgbClr", new SrgbColor(reader));
                break;

            case 2:
                this.color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup(reader));
                break;

            case 3:
                this.color = StyleAttribute.ofElement("sysClr", new SystemColor(reader));
                break;

            case 4:
                this.color = StyleAttribute.ofElement("schemeClr", new SchemeColor(reader));
                break;

            case 5:
                this.color = StyleAttribute.ofElement("prstClr", new ColorTransforms(reader));
                break;

            default:
                reader.skip();
                processed = true;
                break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            /* Skip namespace declarations */
            if ("xmlns".equals(reader.getPrefix())) { continue; }
            // This uses the same table as the child names, but only idx is acted on. An attribute
            // named like one of the color names (indexes 0 to 5) is ignored.
            switch (colorNames.indexOf(getAttributeName(reader))) {
            case 6:
                // Only the low 8 bits of the parsed int are kept. 5 stays 5, 200 becomes -56, and
                // 300 becomes 44.
                this.index = Integer.valueOf(FontCollectionIndexConverter.parse(reader.getValue())).byteValue();
                break;
            default:
                break;
            }
        }
        reader.moveToElement();
    }

    /** Read element constructor  */
    public Color2(XmlReader reader) {
        super(reader);
    }


    /** Empty constructor  */
    public Color2() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // The factory goes through createColor, so a color built through it is stored in this
        // element's color field.
        colorFactory = new StyleAttribute.StyleAttributeSource ()
        {
            @Override
            public StyleAttribute createStyle(String name) { return createColor(name); }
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
        writer.writeStartElement(elementName, prefix, null);
        // idx is written unconditionally. An element never read or set still carries the field's
        // default of 0.
        writer.writeAttributeString("idx", FontCollectionIndexConverter.format(index));
        if (color != null) {
            // The cast relies on the name matching the value type as paired in createColor.
            // setColor does not check this, and a mismatch fails here with ClassCastException. A
            // name outside the six, including "idx", writes no child.
            switch (colorNames.indexOf(color.getName()))
            {
            case 0:
                ((RgbColor)color.readValue()).writeElement("a", writer, color.getName());
                break;
            case 1:
                ((SrgbColor)color.readValue()).writeElement("a", writer, color.getName());
                break;
            case 2:
                ((ColorTransformGroup)color.readValue()).writeElement("a", writer, color.getName());
                break;
            case 3:
                ((SystemColor)color.readValue()).writeElement("a", writer, color.getName());
                break;
            case 4:
                ((SchemeColor)color.readValue()).writeElement("a", writer, color.getName());
                break;
            case 5:
                ((ColorTransforms)color.readValue()).writeElement("a", writer, color.getName());
                break;
            }
        }

        writer.writeEndElement();
    }


    /**
     * The colorFactory property.
     */
    public StyleAttribute.StyleAttributeSource getColorFactory() {
        return this.colorFactory;
    }

    /**
     * Backs colorFactory and works once per instance. It throws while color is set. "idx" and any
     * unknown name throw "Wrong element: " plus the name and leave color unchanged.
     */
    private StyleAttribute createColor(String name)
    {
        if (color != null) throw new SystemException("Color already is initialized.");

        switch (colorNames.indexOf(name))
        {
        case 0:
            this.color = StyleAttribute.ofElement("scrgbClr", new RgbColor());
            break;
        case 1:
            this.color = StyleAttribute.ofElement("srgbClr", new SrgbColor());
            break;
        case 2:
            this.color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup());
            break;
        case 3:
            this.color = StyleAttribute.ofElement("sysClr", new SystemColor());
            break;
        case 4:
            this.color = StyleAttribute.ofElement("schemeClr", new SchemeColor());
            break;
        case 5:
            this.color = StyleAttribute.ofElement("prstClr", new ColorTransforms());
            break;
        default:
            throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        return color;
    }


    /**
     * The idx attribute.
     */
    public byte getIndex() {
        return this.index;
    }

    /**
     * Any byte is accepted, including negative values.
     */
    public void setIndex(byte value) {
        this.index = value;
    }

    /**
     * The color property
     */
    public StyleAttribute getColor() {
        return this.color;
    }

    /**
     * Neither the name nor the value type is checked. Passing null clears the color and lets
     * createColor run again.
     */
    public void setColor(StyleAttribute value) {
        this.color = value;
    }


    /*
     * Constants
     */
    private static final StringSwitchMap colorNames = new StringSwitchMap(
        "scrgbClr",		// 0
        "srgbClr",		// 1
        "hslClr",		// 2
        "sysClr",		// 3
        "schemeClr",	// 4
        "prstClr",		// 5
        "idx" 			// 6
    );

    /*
     * Accessory classes
     */

    /**
     * Callback, which gets access to {@link Color2} and is able to do anything with it.
     */
    public abstract static class ColorCallback extends MulticastDelegate {

        /**
         * Work method, which does anything with an element.
         *
         * @param element {@link Color2} element
         */
        public abstract void call(Color2 element);

        /**
         * Asynchronous caller, which gets access to {@link Color2} in an async loop.
         *
         * @param element {@link Color2} element
         * @param streamContext Async call context
         * @param state User state object
         * @return Asynchronous call result, which should be passed to {@link #endCall(AsyncResult)}
         */
        public final AsyncResult callAsync(Color2 element, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ColorCallback.this.call(element);
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #callAsync(Color2, StreamContext, Object)}
         */
        public final void endCall(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Callback, which gets access to {@link Color2} and is able to do anything with it.
     */
    public abstract static class ColorApplier extends MulticastDelegate {

        /**
         * Work method, which does anything with an element.
         *
         * @param element {@link Color2} element
         */
        public abstract void apply(Color2 element);

        /**
         * Asynchronous caller, which gets access to {@link Color2} in an async loop.
         *
         * @param element {@link Color2} element
         * @param streamContext Async call context
         * @param state User state object
         * @return Asynchronous call result, which should be passed to {@link #endApply(AsyncResult)}
         */
        public final AsyncResult applyAsync(Color2 element, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ColorApplier.this.apply(element);
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #applyAsync(Color2, StreamContext, Object)}
         */
        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Callback, which is able to return a {@link Color2} element as result.
     */
    public abstract static class ColorResultSupplier extends MulticastDelegate {

        /**
         * Work method, which does anything and returns result.
         *
         * @return supplied {@link Color2}
         */
        public abstract Color2 compute();

        /**
         * Asynchronous caller, which supplies {@link Color2} in an async loop.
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
                    ColorResultSupplier.this.pushResult(ColorResultSupplier.this.compute());
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #computeAsync(StreamContext, Object)}
         * @return Supplied {@link Color2}
         */
        public final Color2 endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // The value returned is the one invoke stored with pushResult, and it is read only
            // after endInvoke returns.
            return (Color2)peekResult();
        }
    }
}
