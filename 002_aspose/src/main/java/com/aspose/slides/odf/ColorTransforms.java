/*
 * Models a color element with an optional integer "val" attribute, converted by
 * ColorValueConverter, followed by an ordered list of transform children such as tint, shade,
 * alpha, hue, sat and lum, and per-channel red, green and blue values. readElement parses each
 * recognized child with a type-specific constructor, wraps it in a StyleAttribute under its tag
 * name and appends it to children, skipping unknown tags. writeElement replays that list in order
 * with the "a" prefix, casting each stored value back to the type its name maps to. The same name
 * table drives reading, writing and createChild, which childFactory exposes so callers can build
 * empty children by name. The list is created in reset, so reset must have run before any child is
 * added.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.ColorValueConverter;

/**
 * Colour transforms Class.
 */
public class ColorTransforms extends ElementBase2 {

    // attributes

    private int val;

    // children
    private List<StyleAttribute> children;
    /**
     * Built in initCallbacks, and each createStyle call goes to createChild, which both makes and
     * appends the child. A caller must therefore not also pass the result to addChild, or the
     * child would appear twice.
     */
    private StyleAttribute.StyleAttributeSource childFactory;

    /**
     * Attribute value is not set
     */
    public static final int NO_VAL = 0;

    /**
     * Indices 0 to 27 are child element names and index 28 is the val attribute. The case numbers
     * in readElement, readAttributes, writeElement and createChild all depend on this order, so
     * inserting a name shifts every one of them.
     */
    private final static StringSwitchMap TRANSFORM_NAMES = new StringSwitchMap("tint", "shade", "comp", "inv",
            "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff",
            "hueMod", "sat", "satOff", "satMod", "lum", "lumOff",
            "lumMod", "red", "redOff", "redMod", "green", "greenOff",
            "greenMod", "blue", "blueOff", "blueMod", "gamma",
            "invGamma", "val"
    );

    /**
     * Read xml children.
     * 
     * @param reader
     *          xml reader
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Saved before the reader moves, so the loop below can recognize this element's own end
        // tag by its local name.
        String end = reader.getLocalName();
        readAttributes(reader);

        // Tested after readAttributes has returned to the element node. A self-closing element has
        // no content and no end tag, so reading on would run into the following siblings.
        if (reader.isEmptyElement()) {
            return;
        }

        // an unknown child is skipped instead of read; the loop ends at this element's end tag
        boolean proceed = false;
        // When proceed is set, skip() has already left the reader on the next node, so read() is
        // not called again and that node is examined. Otherwise read() advances, and a false
        // return at end of input stops the loop.
        while (((proceed && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), end))) {
            proceed = false;
            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    // Known children, including repeats, are appended in document order, so a
                    // later write reproduces their sequence. Parsing of each child's content is
                    // left to that child's own constructor.
                    switch (TRANSFORM_NAMES.indexOf(reader.getLocalName())) {
                        case 0: {
                            FloatValue tint = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("tint", tint));
                            break;
                        }
                        case 1: {
                            FloatValue shade = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("shade", shade));
                            break;
                        }
                        case 2: {
                            // comp maps to ThemeExtension instead of FloatValue. writeElement and
                            // createChild use the same type for this name, and the three places
                            // must agree or the cast on write fails.
                            ThemeExtension comp = new ThemeExtension(reader);
                            children.addItem(StyleAttribute.ofElement("comp", comp));
                            break;
                        }
                        case 3: {
                            FlagElement inv = new FlagElement(reader);
                            children.addItem(StyleAttribute.ofElement("inv", inv));
                            break;
                        }
                        case 4: {
                            Transform gray = new Transform(reader);
                            children.addItem(StyleAttribute.ofElement("gray", gray));
                            break;
                        }
                        case 5: {
                            FloatValue alpha = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("alpha", alpha));
                            break;
                        }
                        case 6: {
                            FloatValue alphaOff = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("alphaOff", alphaOff));
                            break;
                        }
                        case 7: {
                            FloatValue alphaMod = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("alphaMod", alphaMod));
                            break;
                        }
                        case 8: {
                            // hue and hueOff are read into HueModifier, which writeElement
                            // serializes through writeTo instead of writeElement.
                            HueModifier hue = new HueModifier(reader);
                            children.addItem(StyleAttribute.ofElement("hue", hue));
                            break;
                        }
                        case 9: {
                            HueModifier hueOff = new HueModifier(reader);
                            children.addItem(StyleAttribute.ofElement("hueOff", hueOff));
                            break;
                        }
                        case 10: {
                            FloatValue hueMod = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("hueMod", hueMod));
                            break;
                        }
                        case 11: {
                            FloatValue sat = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("sat", sat));
                            break;
                        }
                        case 12: {
                            FloatValue satOff = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("satOff", satOff));
                            break;
                        }
                        case 13: {
                            FloatValue satMod = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("satMod", satMod));
                            break;
                        }
                        case 14: {
                            FloatValue lum = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("lum", lum));
                            break;
                        }
                        case 15: {
                            FloatValue lumOff = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("lumOff", lumOff));
                            break;
                        }
                        case 16: {
                            FloatValue lumMod = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("lumMod", lumMod));
                            break;
                        }
                        case 17: {
                            FloatValue red = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("red", red));
                            break;
                        }
                        case 18: {
                            FloatValue redOff = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("redOff", redOff));
                            break;
                        }
                        case 19: {
                            FloatValue redMod = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("redMod", redMod));
                            break;
                        }
                        case 20: {
                            FloatValue green = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("green", green));
                            break;
                        }
                        case 21: {
                            FloatValue greenOff = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("greenOff", greenOff));
                            break;
                        }
                        case 22: {
                            FloatValue greenMod = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("greenMod", greenMod));
                            break;
                        }
                        case 23: {
                            FloatValue blue = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("blue", blue));
                            break;
                        }
                        case 24: {
                            FloatValue blueOff = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("blueOff", blueOff));
                            break;
                        }
                        case 25: {
                            FloatValue blueMod = new FloatValue(reader);
                            children.addItem(StyleAttribute.ofElement("blueMod", blueMod));
                            break;
                        }
                        case 26: {
                            // gamma and invGamma are read into EmptyElement2 and MarkerElement
                            // rather than FloatValue, and the write and create switches use the
                            // same two types.
                            EmptyElement2 gamma = new EmptyElement2(reader);
                            children.addItem(StyleAttribute.ofElement("gamma", gamma));
                            break;
                        }
                        case 27: {
                            MarkerElement invGamma = new MarkerElement(reader);
                            children.addItem(StyleAttribute.ofElement("invGamma", invGamma));
                            break;
                        }
                        // Index 28, the val attribute name, also falls here, so a child element
                        // named val is skipped like any unknown tag.
                        default: {
                            reader.skip();
                            proceed = true;
                            break;
                        }
                    }

                    break;
            }
        }

    }

    private void readAttributes(XmlReader reader) {

        // Namespace-declaration attributes are ignored. Every other attribute name except val
        // matches no case and is dropped, so a stray tint attribute has no effect.
        while (!!reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (TRANSFORM_NAMES.indexOf(getAttributeName(reader))) {
                case 28: {
                    // The converted integer replaces any earlier value. A val that converts to 0
                    // cannot be told apart from an absent one, since writeElement omits NO_VAL.
                    val = (ColorValueConverter.parse(reader.getValue()));
                    break;
                }
            }
        }

        // Moves back from the last attribute to the element, so isEmptyElement and the child loop
        // in readElement see the element node.
        reader.moveToElement();

    }

    /**
     * Initializes a new instance of the {@link ColorTransforms}
     * class for reading from XML.
     * 
     * @param reader
     *          xml reader
     */
    public ColorTransforms(XmlReader reader) {
        super(reader);
    }

    /**
     * Initializes a new instance of the {@link ColorTransforms}
     * class for creating in memory.
     */
    public ColorTransforms() {

    }

    @Override
    protected void reset() {
        val = 0;
        // children is created only here, so reset must run before readElement, addChild or
        // createChild touch the list. val goes back to NO_VAL.
        children = (new List<StyleAttribute>());
    }

    @Override
    protected void initCallbacks() {
        // The anonymous source keeps a reference to this instance, so the children it creates land
        // in this object's list.
        childFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createChild(name);
            }
        };
    }

    @Override
    protected void finish() {

    }

    /**
     * Writes this element to stream.
     * 
     * @param nsQualifier
     *          Namespace qualifier
     * @param writer
     *          Element writer
     * @param localName
     *          Local name
     */
    @Override
    public void writeElement(String nsQualifier, XmlWriter writer, String localName) {
        writer.writeStartElement(nsQualifier, localName, null);

        // The attribute is written before any child because an XML writer accepts attributes only
        // while the start tag is still open.
        if (val != NO_VAL) {
            writer.writeAttributeString("val", ColorValueConverter.format(val));
        }

        // Children are emitted in list order with the fixed "a" prefix and each StyleAttribute's
        // name as the local name, whatever prefix the source document used.
        for (StyleAttribute it : children) {
            // A child whose name is not among the first 28 entries matches no case and is left out
            // of the output without an error.
            switch (TRANSFORM_NAMES.indexOf(it.getName())) {
                case 0: {
                    // readValue must return the type this name was created with. A StyleAttribute
                    // added through addChild under "tint" but holding another type fails here with
                    // a ClassCastException.
                    FloatValue tint = (FloatValue) it.readValue();
                    tint.writeElement("a", writer, it.getName());
                    break;
                }
                case 1: {
                    FloatValue shade = (FloatValue) it.readValue();
                    shade.writeElement("a", writer, it.getName());
                    break;
                }
                case 2: {
                    ThemeExtension comp = (ThemeExtension) it.readValue();
                    comp.writeElement("a", writer, it.getName());
                    break;
                }
                case 3: {
                    FlagElement inv = (FlagElement) it.readValue();
                    inv.writeElement("a", writer, it.getName());
                    break;
                }
                case 4: {
                    Transform gray = (Transform) it.readValue();
                    gray.writeElement("a", writer, it.getName());
                    break;
                }
                case 5: {
                    FloatValue alpha = (FloatValue) it.readValue();
                    alpha.writeElement("a", writer, it.getName());
                    break;
                }
                case 6: {
                    FloatValue alphaOff = (FloatValue) it.readValue();
                    alphaOff.writeElement("a", writer, it.getName());
                    break;
                }
                case 7: {
                    FloatValue alphaMod = (FloatValue) it.readValue();
                    alphaMod.writeElement("a", writer, it.getName());
                    break;
                }
                case 8: {
                    HueModifier hue = (HueModifier) it.readValue();
                    // HueModifier is written through writeTo rather than writeElement, with the
                    // same prefix, writer and name arguments.
                    hue.writeTo("a", writer, it.getName());
                    break;
                }
                case 9: {
                    HueModifier hueOff = (HueModifier) it.readValue();
                    hueOff.writeTo("a", writer, it.getName());
                    break;
                }
                case 10: {
                    FloatValue hueMod = (FloatValue) it.readValue();
                    hueMod.writeElement("a", writer, it.getName());
                    break;
                }
                case 11: {
                    FloatValue sat = (FloatValue) it.readValue();
                    sat.writeElement("a", writer, it.getName());
                    break;
                }
                case 12: {
                    FloatValue satOff = (FloatValue) it.readValue();
                    satOff.writeElement("a", writer, it.getName());
                    break;
                }
                case 13: {
                    FloatValue satMod = (FloatValue) it.readValue();
                    satMod.writeElement("a", writer, it.getName());
                    break;
                }
                case 14: {
                    FloatValue lum = (FloatValue) it.readValue();
                    lum.writeElement("a", writer, it.getName());
                    break;
                }
                case 15: {
                    FloatValue lumOff = (FloatValue) it.readValue();
                    lumOff.writeElement("a", writer, it.getName());
                    break;
                }
                case 16: {
                    FloatValue lumMod = (FloatValue) it.readValue();
                    lumMod.writeElement("a", writer, it.getName());
                    break;
                }
                case 17: {
                    FloatValue red = (FloatValue) it.readValue();
                    red.writeElement("a", writer, it.getName());
                    break;
                }
                case 18: {
                    FloatValue redOff = (FloatValue) it.readValue();
                    redOff.writeElement("a", writer, it.getName());
                    break;
                }
                case 19: {
                    FloatValue redMod = (FloatValue) it.readValue();
                    redMod.writeElement("a", writer, it.getName());
                    break;
                }
                case 20: {
                    FloatValue green = (FloatValue) it.readValue();
                    green.writeElement("a", writer, it.getName());
                    break;
                }
                case 21: {
                    FloatValue greenOff = (FloatValue) it.readValue();
                    greenOff.writeElement("a", writer, it.getName());
                    break;
                }
                case 22: {
                    FloatValue greenMod = (FloatValue) it.readValue();
                    greenMod.writeElement("a", writer, it.getName());
                    break;
                }
                case 23: {
                    FloatValue blue = (FloatValue) it.readValue();
                    blue.writeElement("a", writer, it.getName());
                    break;
                }
                case 24: {
                    FloatValue blueOff = (FloatValue) it.readValue();
                    blueOff.writeElement("a", writer, it.getName());
                    break;
                }
                case 25: {
                    FloatValue blueMod = (FloatValue) it.readValue();
                    blueMod.writeElement("a", writer, it.getName());
                    break;
                }
                case 26: {
                    EmptyElement2 gamma = (EmptyElement2) it.readValue();
                    gamma.writeElement("a", writer, it.getName());
                    break;
                }
                case 27: {
                    MarkerElement invGamma = (MarkerElement) it.readValue();
                    invGamma.writeElement("a", writer, it.getName());
                    break;
                }
            }
        }

        // Closes the element opened at the start. An instance with neither val nor children
        // produces an empty element.
        writer.writeEndElement();

    }

    /**
     * Gets the child factory.
     * 
     * @return The child factory.
     */
    public StyleAttribute.StyleAttributeSource getChildFactory() {
        // Null until initCallbacks has run.
        return childFactory;
    }

    /**
     * Creates a child holding a default-constructed value, appends it to children and returns it,
     * so the caller fills in the returned value afterwards. For example, createChild("lumMod")
     * adds a StyleAttribute named lumMod holding a new FloatValue as the last child.
     */
    private StyleAttribute createChild(String name) {
        StyleAttribute att;

        switch (TRANSFORM_NAMES.indexOf(name)) {
            case 0:
                att = StyleAttribute.ofElement("tint", new FloatValue());
                break;
            case 1:
                att = StyleAttribute.ofElement("shade", new FloatValue());
                break;
            case 2:
                att = StyleAttribute.ofElement("comp", new ThemeExtension());
                break;
            case 3:
                att = StyleAttribute.ofElement("inv", new FlagElement());
                break;
            case 4:
                att = StyleAttribute.ofElement("gray", new Transform());
                break;
            case 5:
                att = StyleAttribute.ofElement("alpha", new FloatValue());
                break;
            case 6:
                att = StyleAttribute.ofElement("alphaOff", new FloatValue());
                break;
            case 7:
                att = StyleAttribute.ofElement("alphaMod", new FloatValue());
                break;
            case 8:
                att = StyleAttribute.ofElement("hue", new HueModifier());
                break;
            case 9:
                att = StyleAttribute.ofElement("hueOff", new HueModifier());
                break;
            case 10:
                att = StyleAttribute.ofElement("hueMod", new FloatValue());
                break;
            case 11:
                att = StyleAttribute.ofElement("sat", new FloatValue());
                break;
            case 12:
                att = StyleAttribute.ofElement("satOff", new FloatValue());
                break;
            case 13:
                att = StyleAttribute.ofElement("satMod", new FloatValue());
                break;
            case 14:
                att = StyleAttribute.ofElement("lum", new FloatValue());
                break;
            case 15:
                att = StyleAttribute.ofElement("lumOff", new FloatValue());
                break;
            case 16:
                att = StyleAttribute.ofElement("lumMod", new FloatValue());
                break;
            case 17:
                att = StyleAttribute.ofElement("red", new FloatValue());
                break;
            case 18:
                att = StyleAttribute.ofElement("redOff", new FloatValue());
                break;
            case 19:
                att = StyleAttribute.ofElement("redMod", new FloatValue());
                break;
            case 20:
                att = StyleAttribute.ofElement("green", new FloatValue());
                break;
            case 21:
                att = StyleAttribute.ofElement("greenOff", new FloatValue());
                break;
            case 22:
                att = StyleAttribute.ofElement("greenMod", new FloatValue());
                break;
            case 23:
                att = StyleAttribute.ofElement("blue", new FloatValue());
                break;
            case 24:
                att = StyleAttribute.ofElement("blueOff", new FloatValue());
                break;
            case 25:
                att = StyleAttribute.ofElement("blueMod", new FloatValue());
                break;
            case 26:
                att = StyleAttribute.ofElement("gamma", new EmptyElement2());
                break;
            case 27:
                att = StyleAttribute.ofElement("invGamma", new MarkerElement());
                break;
            default:
                // Any name outside the 28 child names, including "val", is rejected before
                // anything is appended.
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        children.addItem(att);
        return att;
    }

    /**
     * Adds the given StyleAttribute
     * 
     * @param child
     *          StyleAttribute
     */
    public void addChild(StyleAttribute child) {
        // Appends without checking the name or the value type, and keeps duplicates. writeElement
        // later relies on both the name and the type matching the table.
        children.addItem(child);
    }

    /**
     * The val attribute of the color transform.
     * 
     * @return Value. The default value is 0.
     */
    public int getVal() {
        return val;
    }

    /**
     * The val attribute of the color transform.
     * 
     * @param value
     *          Value. The default value is 0.
     */
    public void setVal(int value) {
        // Setting NO_VAL (0) removes the attribute from writeElement's output.
        val = value;
    }

    /**
     * Child style attributes.
     * 
     * @return Style attributes.
     */
    public StyleAttribute[] getChildren() {
        // Returns the children as an array in insertion order.
        return children.toArray(new StyleAttribute[0]);
    }

    /**
     * ColorTransforms action
     */
    public static abstract class ColorTransformsAction extends MulticastDelegate {
        public abstract void apply(ColorTransforms element);

        /**
         * Performs the action for current element.
         * 
         * @param element
         *          current element.
         */
        public final AsyncResult invoke(final ColorTransforms element, StreamContext context, Object yieldValue) {
            // The element is captured by the anonymous AsyncCall and passed to apply when
            // AsyncInvoker runs the call. The returned AsyncResult must be handed to complete to
            // end it.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, yieldValue) {
                @Override
                public void invoke() {
                    ColorTransformsAction.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * ColorTransforms action.
     */
    public static abstract class ColorTransformsVoidAction extends MulticastDelegate {
        public abstract void apply(ColorTransforms element);

        /**
         * Performs the action for current element.
         * 
         * @param element
         *          current element.
         */
        public final AsyncResult invoke(final ColorTransforms element, StreamContext context, Object yieldValue) {
            // Behaves the same as ColorTransformsAction: apply runs on the captured element inside
            // the AsyncInvoker call.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, yieldValue) {
                @Override
                public void invoke() {
                    ColorTransformsVoidAction.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * ColorTransforms function with ColorTransforms return type.
     */
    public static abstract class ColorTransformsResultAction extends MulticastDelegate {
        public abstract ColorTransforms compute();

        /**
         * Performs evaluation for current element.
         * 
         * @return the evaluation result.
         */
        public final AsyncResult invoke(StreamContext context, Object yieldValue) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, yieldValue) {
                @Override
                public void invoke() {
                    // compute runs inside the async call, and its result is stored with pushResult
                    // so complete can retrieve it.
                    ColorTransformsResultAction.this.pushResult(ColorTransformsResultAction.this.compute());
                }
            });
        }

        public final ColorTransforms complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // endInvoke ends the call before peekResult reads the stored value and casts it to
            // ColorTransforms.
            return (ColorTransforms) peekResult();
        }

    }
}
