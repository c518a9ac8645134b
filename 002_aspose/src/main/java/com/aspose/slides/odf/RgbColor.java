/*
 * Holds one RGB color element: three channel values plus an ordered list of named color
 * transforms, read from XML and written back to it. readElement first takes the r, g and b
 * attributes through readAttributes, then turns each recognised child element into a
 * StyleAttribute that pairs the child's name with a typed value object, appending it to
 * transforms. writeElement emits each channel multiplied by 1000 and rounded, then replays
 * transforms in list order, picking the class to cast each value to from the same name table. The
 * factory returned by getFactory builds empty transforms by name through createTransform, which
 * also appends them, so parsing, the factory and addTransform all feed one list. The nested
 * delegate classes run a callback over an RgbColor, or produce one, through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class RgbColor extends ElementBase2 {
    /**
     * Channel values in the units readAttributes produces: an attribute of "50%" and one of
     * "50000" both give 50.0. They are NaN after reset until an attribute or a setter supplies a
     * value.
     */
    private float red;
    private float green;
    private float blue;
    /**
     * Ordered transforms, each a name from transformNames paired with a value object whose class
     * depends on that name; readElement, createTransform and addTransform all append here, and
     * writeElement replays the list in this order.
     */
    private List<StyleAttribute> transforms;

    /**
     * Set only by initCallbacks; until then getFactory returns null.
     */
    private StyleAttribute.StyleAttributeSource factory;

    @Override
    protected void readElement(XmlReader xmlReader)
    {
        // Captured before readAttributes runs, while the reader is still on the start element, so
        // the loop can recognise this element's own end tag.
        final String endElement = xmlReader.getName();

        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so scanning on would read into
        // the content that follows it.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // True only right after an unknown child was skipped; it tells the loop condition that the
        // reader may already sit on the next node.
        boolean emptyRead = false;

        // && binds tighter than ||, and || short-circuits: right after a skip, while
        // isEndOfElement is false, hasNext is not called and the node the skip left the reader on
        // is examined as it is; in every other case hasNext is called before the next check.
        while (emptyRead && !xmlReader.isEndOfElement() || xmlReader.hasNext())
        {
            // node type 15: end element
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(xmlReader.getName(), endElement)) {
                // Only an end tag whose name equals the captured one ends the loop; any other end
                // tag fails the element check below and is passed over.
                break;
            }

            emptyRead = false;
            // node type 1: element
            if (xmlReader.getNodeType() != XmlNodeType.Element)
            {
                // Text, whitespace, comments and other end tags are not children to read;
                // emptyRead is false here, so the next pass moves on through hasNext.
                continue;
            }

            // Looks the child name up in the table shared with the attributes; only indexes 0 to
            // 27 have cases, so a child named r, g or b (28 to 30), or any unlisted name, reaches
            // default.
            switch (RgbColor.transformNames.indexOf(xmlReader.getName()))
            {
                case 0:
                    {
                        // Each case builds its value object from the reader positioned on the
                        // child and wraps it under the same name the table gives, so writeElement
                        // and createTransform can map that name back to this class.
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("tint", fv));
                    }
                    break;
                case 1:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("shade", fv));
                    }
                    break;
                case 2:
                    {
                        // comp is the only transform held as a ThemeExtension. The same
                        // name-to-class pairing is repeated in writeElement and createTransform,
                        // and all three switches must agree or the cast in writeElement fails.
                        ThemeExtension fv = new ThemeExtension(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("comp", fv));
                    }
                    break;
                case 3:
                    {
                        // inv is read as a FlagElement, and gray, below, as a Transform.
                        FlagElement fv = new FlagElement(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("inv", fv));
                    }
                    break;
                case 4:
                    {
                        Transform t = new Transform(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("gray", t));
                    }
                    break;
                case 5:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("alpha", fv));
                    }
                    break;
                case 6:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("alphaOff", fv));
                    }
                    break;
                case 7:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("alphaMod", fv));
                    }
                    break;
                case 8:
                    {
                        // hue and hueOff use HueModifier, while hueMod, two cases later, is a
                        // plain FloatValue.
                        HueModifier fv = new HueModifier(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("hue", fv));
                    }
                    break;
                case 9:
                    {
                        HueModifier fv = new HueModifier(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("hueOff", fv));
                    }
                    break;
                case 10:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("hueMod", fv));
                    }
                    break;
                case 11:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("sat", fv));
                    }
                    break;
                case 12:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("satOff", fv));
                    }
                    break;
                case 13:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("satMod", fv));
                    }
                    break;
                case 14:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("lum", fv));
                    }
                    break;
                case 15:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("lumOff", fv));
                    }
                    break;
                case 16:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("lumMod", fv));
                    }
                    break;
                case 17:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("red", fv));
                    }
                    break;
                case 18:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("redOff", fv));
                    }
                    break;
                case 19:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("redMod", fv));
                    }
                    break;
                case 20:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("green", fv));
                    }
                    break;
                case 21:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("greenOff", fv));
                    }
                    break;
                case 22:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("greenMod", fv));
                    }
                    break;
                case 23:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("blue", fv));
                    }
                    break;
                case 24:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("blueOff", fv));
                    }
                    break;
                case 25:
                    {
                        FloatValue fv = new FloatValue(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("blueMod", fv));
                    }
                    break;
                case 26:
                    {
                        // gamma and invGamma carry no number; they are held as EmptyElement2 and
                        // MarkerElement.
                        EmptyElement2 e = new EmptyElement2(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("gamma", e));
                    }
                    break;
                case 27:
                    {
                        MarkerElement mr = new MarkerElement(xmlReader);
                        transforms.addItem(StyleAttribute.ofElement("invGamma", mr));
                    }
                    break;
                default:
                    // The whole unknown subtree is passed over, and emptyRead lets the loop
                    // condition avoid an extra hasNext step past the node the skip lands on.
                    xmlReader.skip();
                    emptyRead = true;
                    break;
            }
        }
    }

    /**
     * Each name's position is its index in all four switches: 0 to 27 are transform child names
     * and 28 to 30 are the r, g and b attribute names. Inserting or reordering a name shifts every
     * later index, so each switch would need renumbering.
     */
    private static final NameIndex transformNames = new NameIndex(
        "tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff"
        , "blueMod", "gamma", "invGamma",
        "r", "g", "b"
    );

    /**
     * Fills red, green and blue from the r, g and b attributes; a channel with no attribute keeps
     * its previous value, which is NaN after reset. Names go through the shared table, so an
     * attribute named like a transform (tint, index 0) matches no case and is ignored.
     */
    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // A plain xmlns declaration is not a color attribute and is skipped before the lookup.
            if ("xmlns".equals(xmlReader.getAttributeName()))
            {
                continue;
            }

            // type code 14: the converted value is a double
            switch (RgbColor.transformNames.indexOf(getAttributeName(xmlReader)))
            {
                // Two encodings give the same value. With a trailing '%', r="50%" drops the sign
                // and parses 50 as a double, giving 50.0F; without it, r="50000" parses as an int
                // and is divided by 1000.0F, also giving 50.0F. An empty value has no last
                // character, so charAt throws.
                case 28:
                    {
                        red = (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%'
                            ? TypeConverter.toFloat(NumberParser.parseDouble(StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1)), 14)
                            : (NumberParser.parseInt(xmlReader.getValue()) / 1000.0F));
                    }
                    break;
                // Same two encodings as r, applied to green; blue below follows the same rule.
                case 29:
                    {
                        green = (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%'
                            ? TypeConverter.toFloat(NumberParser.parseDouble(StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1)), 14)
                            : (NumberParser.parseInt(xmlReader.getValue()) / 1000.0F));
                    }
                    break;
                case 30:
                    {
                        blue = (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%'
                            ? TypeConverter.toFloat(NumberParser.parseDouble(StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1)), 14)
                            : (NumberParser.parseInt(xmlReader.getValue()) / 1000.0F));
                    }
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the child loop in readElement start from the element itself.
        xmlReader.moveToElement();

    }

    public RgbColor(XmlReader xmlReader)
    {
        super(xmlReader);
    }

    public RgbColor()
    {
    }

    /**
     * Puts the color back into its unread state: NaN marks every channel as not given, and a fresh
     * empty list drops all transforms. transforms is assigned only here, so this must run before
     * anything appends to it.
     */
    @Override
    protected void reset()
    {
        red = Float.NaN;
        green = Float.NaN;
        blue = Float.NaN;
        transforms = new List<StyleAttribute>();

    }

    @Override
    protected void initCallbacks()
    {
        // The factory forwards each name to createTransform, so any transform obtained through it
        // is already appended to this color's list when it is returned.
        factory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return RgbColor.this.createTransform(name);
            }

        };
    }

    /**
     * Nothing to settle after reading; any channel not given stays NaN.
     */
    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String ns, XmlWriter xmlWriter, String name)
    {
        // r, g and b are written on every call, even when a channel still holds NaN; one child per
        // transform follows them.
        xmlWriter.writeStartElement(ns, name, null);


        // type code 14: the rounded value is a double
        xmlWriter.writeAttributeString("r", NumberParser.toString(TypeConverter.toInt(MathHelper.round(red * 1000), 14)));
        // Same scaling as r: the channel is multiplied by 1000 and rounded, so a green of 12.3456
        // gives 12345.6 and is written as 12346, losing digits past the thousandth, while 50.0
        // writes back as 50000.
        xmlWriter.writeAttributeString("g", NumberParser.toString(TypeConverter.toInt(MathHelper.round(green * 1000), 14)));
        xmlWriter.writeAttributeString("b", NumberParser.toString(TypeConverter.toInt(MathHelper.round(blue * 1000), 14)));

        // Children come out in list order, which is document order for parsed colors and creation
        // order for built ones.
        for (StyleAttribute style : transforms)
        {
            // The value's class is chosen from the name through the same table used for reading; a
            // transform whose name has no case here, whether r, g, b or an unlisted name, writes
            // nothing.
            switch (RgbColor.transformNames.indexOf(((style.getName()))))
            {
                // Every child goes in the a namespace under its own name. The cast throws
                // ClassCastException if the stored value is not the class that readElement and
                // createTransform pair with that name, and addTransform does not check this.
                case 0:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 1:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 2:
                    ((ThemeExtension)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 3:
                    ((FlagElement)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 4:
                    ((Transform)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 5:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 6:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 7:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 8:
                    ((HueModifier)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 9:
                    ((HueModifier)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 10:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 11:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 12:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 13:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 14:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 15:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 16:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 17:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 18:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 19:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 20:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 21:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 22:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 23:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 24:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 25:
                    ((FloatValue)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 26:
                    ((EmptyElement2)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
                case 27:
                    ((MarkerElement)style.readValue()).writeElement("a", xmlWriter, style.getName());
                    break;
            }
        }


        xmlWriter.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getFactory()
    {
        return factory;
    }

    /**
     * Builds an empty value object of the class paired with the name, wraps it, appends it and
     * returns that same instance, so filling in the returned value fills in the listed transform.
     */
    private StyleAttribute createTransform(String name)
    {
        StyleAttribute element;
        switch (RgbColor.transformNames.indexOf((name)))
        {
            case 0:
                element = StyleAttribute.ofElement("tint", new FloatValue());
                break;
            case 1:
                element = StyleAttribute.ofElement("shade", new FloatValue());
                break;
            case 2:
                element = StyleAttribute.ofElement("comp", new ThemeExtension());
                break;
            case 3:
                element = StyleAttribute.ofElement("inv", new FlagElement());
                break;
            case 4:
                element = StyleAttribute.ofElement("gray", new Transform());
                break;
            case 5:
                element = StyleAttribute.ofElement("alpha", new FloatValue());
                break;
            case 6:
                element = StyleAttribute.ofElement("alphaOff", new FloatValue());
                break;
            case 7:
                element = StyleAttribute.ofElement("alphaMod", new FloatValue());
                break;
            case 8:
                element = StyleAttribute.ofElement("hue", new HueModifier());
                break;
            case 9:
                element = StyleAttribute.ofElement("hueOff", new HueModifier());
                break;
            case 10:
                element = StyleAttribute.ofElement("hueMod", new FloatValue());
                break;
            case 11:
                element = StyleAttribute.ofElement("sat", new FloatValue());
                break;
            case 12:
                element = StyleAttribute.ofElement("satOff", new FloatValue());
                break;
            case 13:
                element = StyleAttribute.ofElement("satMod", new FloatValue());
                break;
            case 14:
                element = StyleAttribute.ofElement("lum", new FloatValue());
                break;
            case 15:
                element = StyleAttribute.ofElement("lumOff", new FloatValue());
                break;
            case 16:
                element = StyleAttribute.ofElement("lumMod", new FloatValue());
                break;
            case 17:
                element = StyleAttribute.ofElement("red", new FloatValue());
                break;
            case 18:
                element = StyleAttribute.ofElement("redOff", new FloatValue());
                break;
            case 19:
                element = StyleAttribute.ofElement("redMod", new FloatValue());
                break;
            case 20:
                element = StyleAttribute.ofElement("green", new FloatValue());
                break;
            case 21:
                element = StyleAttribute.ofElement("greenOff", new FloatValue());
                break;
            case 22:
                element = StyleAttribute.ofElement("greenMod", new FloatValue());
                break;
            case 23:
                element = StyleAttribute.ofElement("blue", new FloatValue());
                break;
            case 24:
                element = StyleAttribute.ofElement("blueOff", new FloatValue());
                break;
            case 25:
                element = StyleAttribute.ofElement("blueMod", new FloatValue());
                break;
            case 26:
                element = StyleAttribute.ofElement("gamma", new EmptyElement2());
                break;
            case 27:
                element = StyleAttribute.ofElement("invGamma", new MarkerElement());
                break;
            // Any name outside 0 to 27 throws, r, g and b included: createTransform("r") finds
            // index 28 and lands here, and nothing is appended.
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        transforms.addItem(element);
        return element;
    }

    /**
     * Appends without looking at the name or the value. writeElement later casts by name, so the
     * pair must match the table's pairing, and a name with no case is kept in the list but never
     * written.
     */
    public void addTransform(StyleAttribute style)
    {
        transforms.addItem(style);
    }

    /**
     * NaN when the r attribute was absent and nothing has set red since reset.
     */
    public float getRed()
    {
        return red;
    }

    /**
     * Takes the same units readAttributes yields: 50.0 is written as r="50000".
     */
    public void setRed(float value)
    {
        red = value;
    }

    public float getGreen()
    {
        return green;
    }

    public void setGreen(float value)
    {
        green = value;
    }

    public float getBlue()
    {
        return blue;
    }

    public void setBlue(float value)
    {
        blue = value;
    }
    /**
     * Hands back the list contents as an array in list order; transforms are added through
     * addTransform or the factory instead.
     */
    public StyleAttribute[] getTransforms()
    {
        return transforms.toArray(new StyleAttribute[0]);
    }

    /**
     * Wraps a callback over one RgbColor so that it can be started with schedule and finished with
     * complete; ColorAction below has the same shape.
     */
    public static abstract class ColorTask extends MulticastDelegate
    {
        public abstract void apply(RgbColor rgbColor);

        /**
         * Binds the color into an AsyncCall with the given stream context and state object, whose
         * invoke calls apply on it, and returns the handle from AsyncInvoker.beginInvoke that
         * complete expects.
         */
        public final AsyncResult schedule(final RgbColor rgbColor, StreamContext streamContext, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke()
                {
                    ColorTask.this.apply(rgbColor);
                }
            });
        }

        /**
         * Passes the handle from schedule to AsyncInvoker.endInvoke; apply returns nothing, so
         * there is no value to hand back.
         */
        public final void complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same schedule and complete pair as ColorTask, for a callback that takes one RgbColor.
     */
    public static abstract class ColorAction extends MulticastDelegate
    {
        public abstract void apply(RgbColor rgbColor);

        public final AsyncResult schedule(final RgbColor rgbColor, StreamContext streamContext, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke()
                {
                    ColorAction.this.apply(rgbColor);
                }
            });
        }

        public final void complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Produces an RgbColor instead of consuming one; the result travels through the delegate's
     * pushResult and peekResult rather than through the handle.
     */
    public static abstract class ColorFunc extends MulticastDelegate
    {
        public abstract RgbColor compute();

        public final AsyncResult schedule(StreamContext streamContext, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke()
                {
                    // The computed color is stored on the delegate itself, where complete reads it
                    // back.
                    ColorFunc.this.pushResult(ColorFunc.this.compute());
                }
            });
        }

        public final RgbColor complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            // Read only after endInvoke returns; the cast assumes the stored result is the
            // RgbColor that compute produced.
            return (RgbColor) peekResult();
        }
    }
}
