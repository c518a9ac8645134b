package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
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

import java.util.Iterator;

/**
 * Ordered list of fills, each one of the six names in fillNames paired with its value object. The
 * order in which entries are parsed or added is the order they are written.
 */
public class FillPropertiesList extends ElementBase2 {
    private List<StyleAttribute> fills;
    private StyleAttribute.StyleAttributeSource fillFactory;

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

            // Every recognised child is appended in document order. Repeated names are kept, and
            // no entry is replaced.
            switch (fillNames.indexOf(reader.getName())) {
            case 0: {
                EmptyEffect noFill = new EmptyEffect(reader);
                fills.addItem(StyleAttribute.ofElement("noFill", noFill));
                break;
            }

            case 1: {
                ColorChoice4 solidFill = new ColorChoice4(reader);
                fills.addItem(StyleAttribute.ofElement("solidFill", solidFill));
                break;
            }

            case 2: {
                GradientFill gradFill = new GradientFill(reader);
                fills.addItem(StyleAttribute.ofElement("gradFill", gradFill));
                break;
            }

            case 3: {
                BlipFill blipFill = new BlipFill(reader);
                fills.addItem(StyleAttribute.ofElement("blipFill", blipFill));
                break;
            }

            case 4: {
                PatternFill pattFill = new PatternFill(reader);
                fills.addItem(StyleAttribute.ofElement("pattFill", pattFill));
                break;
            }

            // The grpFill name is paired with a Picture value. writeElement casts by the same
            // pairing.
            case 5: {
                Picture grpFill = new Picture(reader);
                fills.addItem(StyleAttribute.ofElement("grpFill", grpFill));
                break;
            }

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
    public FillPropertiesList(XmlReader reader) {
        super(reader);
    }


    /** Empty constructor  */
    public FillPropertiesList() {
    }

    @Override
    protected void reset() {
        // The list is created only here. Parsing, createFill, addFill, writeElement and getFills
        // all dereference it.
        this.fills = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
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
    public void writeElement(String elementName, XmlWriter writer, String prefix)
    {
        writer.writeStartElement(elementName, prefix, null);

        // Entries are written in list order. An empty list gives an empty element.
        for (Iterator iterator = fills.iterator(); iterator.hasNext();) {
            StyleAttribute fill = (StyleAttribute) iterator.next();
            // The cast relies on the name matching the value type as paired in createFill. addFill
            // does not check this, and a mismatch fails here with ClassCastException. An entry
            // whose name is outside the six is skipped, and the rest are still written.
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
     * Unlike the single-fill element, there is no once-only rule. Each call appends a new entry,
     * even with a name already present. An unknown name throws before anything is appended, so the
     * list is unchanged.
     */
    private StyleAttribute createFill(String name) {
        StyleAttribute fillAttribute;

        switch (fillNames.indexOf(name))
        {
        case 0:
            fillAttribute = StyleAttribute.ofElement("noFill", new EmptyEffect());
            break;
        case 1:
            fillAttribute = StyleAttribute.ofElement("solidFill", new ColorChoice4());
            break;
        case 2:
            fillAttribute = StyleAttribute.ofElement("gradFill", new GradientFill());
            break;
        case 3:
            fillAttribute = StyleAttribute.ofElement("blipFill", new BlipFill());
            break;
        case 4:
            fillAttribute = StyleAttribute.ofElement("pattFill", new PatternFill());
            break;
        case 5:
            fillAttribute = StyleAttribute.ofElement("grpFill", new Picture());
            break;
        default:
            throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        // The entry is appended here, so a factory call by itself already places the fill in the
        // output.
        fills.addItem(fillAttribute);
        return fillAttribute;
    }


    /**
     * The name is not checked. An entry with a name outside the six is later skipped by
     * writeElement.
     */
    public void addFill(StyleAttribute styleAttribute)
    {
        this.fills.addItem(styleAttribute);
    }

    public StyleAttribute[] getFills()
    {
        // Entries come back in list order. With no fills the array has length zero.
        return fills.toArray(new StyleAttribute[0]);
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
     * Callback, which gets access to {@link FillPropertiesList} and is able to do anything with it.
     */
    public abstract static class FillListCallback extends MulticastDelegate {

        /**
         * Work method, which does anything with an element.
         *
         * @param element {@link FillPropertiesList} element
         */
        public abstract void call(FillPropertiesList element);

        /**
         * Asynchronous caller, which gets access to {@link FillPropertiesList} in an async loop.
         *
         * @param element {@link FillPropertiesList} element
         * @param streamContext Async call context
         * @param state User state object
         * @return Asynchronous call result, which should be passed to {@link #endCall(AsyncResult)}
         */
        public final AsyncResult callAsync(FillPropertiesList element, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    FillListCallback.this.call(element);
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #callAsync(FillPropertiesList, StreamContext, Object)}
         */
        public final void endCall(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Callback, which gets access to {@link FillPropertiesList} and is able to do anything with it.
     */
    public abstract static class FillListApplier extends MulticastDelegate {

        /**
         * Work method, which does anything with an element.
         *
         * @param element {@link FillPropertiesList} element
         */
        public abstract void apply(FillPropertiesList element);

        /**
         * Asynchronous caller, which gets access to {@link FillPropertiesList} in an async loop.
         *
         * @param element {@link FillPropertiesList} element
         * @param streamContext Async call context
         * @param state User state object
         * @return Asynchronous call result, which should be passed to {@link #endApply(AsyncResult)}
         */
        public final AsyncResult applyAsync(FillPropertiesList element, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    FillListApplier.this.apply(element);
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #applyAsync(FillPropertiesList, StreamContext, Object)}
         */
        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Callback, which is able to return a {@link FillPropertiesList} element as result.
     */
    public abstract static class FillListResultSupplier extends MulticastDelegate {

        /**
         * Work method, which does anything and returns result.
         *
         * @return supplied {@link FillPropertiesList}
         */
        public abstract FillPropertiesList compute();

        /**
         * Asynchronous caller, which supplies {@link FillPropertiesList} in an async loop.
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
                    FillListResultSupplier.this.pushResult(FillListResultSupplier.this.compute());
                }
            });
        }

        /**
         * Asynchronous callback completion method.
         *
         * @param asyncResult Asynchronous call result taken from {@link #computeAsync(StreamContext, Object)}
         * @return Supplied {@link FillPropertiesList}
         */
        public final FillPropertiesList endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // The value returned is the one invoke stored with pushResult, and it is read only
            // after endInvoke returns.
            return (FillPropertiesList)peekResult();
        }
    }
}
