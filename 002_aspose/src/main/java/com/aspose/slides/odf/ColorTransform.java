/*
 * Reads a colour element made of an ordered run of colour children and two enum attributes, meth
 * and hueDir, and writes it back out. readElement first handles the attributes through
 * readAttributes, then walks the children. It wraps each recognised colour object in a
 * StyleAttribute named after its element and appends it to colors in document order. writeElement
 * replays that list, picking the writer from each entry's name, and leaves out attributes equal to
 * their defaults. colors is created only in reset, so reset must run before any reading,
 * createColor or addColor.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ColorTransform extends ElementBase2 {
    private int meth;
    private int hueDir;
    /**
     * Colour entries in the order they were read or added; each entry's name decides how
     * writeElement casts and writes its value.
     */
    private List<StyleAttribute> colors;
    /**
     * Built in initCallbacks; each createStyle call both makes a colour and appends it, through
     * createColor.
     */
    private StyleAttribute.StyleAttributeSource colorFactory;

    /**
     * writeElement compares against these by value, so a meth or hueDir equal to its default is
     * left out of the output.
     */
    public static final int DEFAULT_METH = MethEnum.parse("span");
    public static final int DEFAULT_HUE_DIR = HueDirEnum.parse("cw");

    /**
     * Positions 0 to 5 are child element names and positions 6 and 7 are attribute names.
     * readElement, readAttributes, writeElement and createColor all switch on these indexes, so
     * reordering the names changes all four at once.
     */
    private static final NameIndex COLOR_NAMES =
            new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "meth", "hueDir");


    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops only at the end tag that carries this element's own name, not at
        // an end tag of some nested child.
        String parentName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children, so colors stays as reset left it.
        if (reader.isEmptyElement()) return;

        // After reader.skip() the reader has already moved past the unknown child. The flag makes
        // the next loop test look at the current node instead of calling read() first. At end of
        // file it falls back to read() so the loop can finish.
        boolean needToUseCustomParser = false;
        // reads until the closing tag of this element (event type 15)
        while (((needToUseCustomParser && !reader.isEof()) || reader.read())
                && (reader.getEventType() != 15 || !StringHelper.areEqual(reader.getName(), parentName))) {
            // Cleared on every pass, so only the pass right after a skip avoids read().
            needToUseCustomParser = false;

            // event type 1: start of a child element
            if (reader.getEventType() == 1)
                switch (COLOR_NAMES.indexOf(reader.getName())) {
                    case 0:
                        /* scrgbClr */
                        RgbColor rgb = new RgbColor(reader);
                        colors.addItem(StyleAttribute.ofElement("scrgbClr", rgb));
                        break;
                    case 1:
                        /* srgbClr */
                        SrgbColor srgb = new SrgbColor(reader);
                        colors.addItem(StyleAttribute.ofElement("srgbClr", srgb));
                        break;
                    case 2:
                        /* hslClr */
                        ColorTransformGroup hsl = new ColorTransformGroup(reader);
                        colors.addItem(StyleAttribute.ofElement("hslClr", hsl));

                        break;
                    case 3:
                        /* sysClr */
                        SystemColor sys = new SystemColor(reader);
                        colors.addItem(StyleAttribute.ofElement("sysClr", sys));

                        break;
                    case 4:
                        /* schemeClr */
                        SchemeColor sc = new SchemeColor(reader);
                        colors.addItem(StyleAttribute.ofElement("schemeClr", sc));

                        break;
                    case 5:
                        /* prstClr */
                        ColorTransforms pc = new ColorTransforms(reader);
                        colors.addItem(StyleAttribute.ofElement("prstClr", pc));
                        break;
                    default:
                        reader.skip();
                        needToUseCustomParser = true;
                        break;
                }
        }
    }


    protected void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Namespace declarations are passed over; the inherited getAttributeName below
            // supplies the name that is matched.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            // Only indexes 6 and 7 are handled. Any other attribute is ignored, and its field
            // keeps the value reset gave it.
            switch (COLOR_NAMES.indexOf(getAttributeName(reader))) {
                case 6:
                    /* meth */
                    meth = MethEnum.parse(reader.getAttributeValue());

                    break;
                case 7:
                    /* hueDir */
                    hueDir = HueDirEnum.parse(reader.getAttributeValue());

                    break;
            }
        }

        reader.finishAttributes();
    }


    public ColorTransform(XmlReader reader) {
        super(reader);
    }


    public ColorTransform() {
    }


    /**
     * Restores both attributes to their defaults and replaces colors with a new empty list, so any
     * earlier entries are dropped.
     */
    @Override
    protected void reset() {
        meth = DEFAULT_METH;
        hueDir = DEFAULT_HUE_DIR;

        colors = new List<>();
    }


    @Override
    protected void initCallbacks

            () {
        // Each createStyle call goes to createColor, so the style it returns is already in colors.
        colorFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return ColorTransform.this.createColor(name);
            }
        };
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String localName) {
        // Attributes have to follow the start tag directly, before any child element is written.
        writer.writeStartElement(nsPrefix, localName, null);

        // Example: a meth parsed from "span" equals DEFAULT_METH and is not written, while any
        // other parsed value goes out through MethEnum.toXmlValue.
        if (meth != DEFAULT_METH)
            writer.writeAttribute("meth", MethEnum.toXmlValue(meth));
        if (hueDir != DEFAULT_HUE_DIR)
            writer.writeAttribute("hueDir", HueDirEnum.toXmlValue(hueDir));

        // Children use the fixed prefix "a" and the entry's own name as the local name. An entry
        // whose name is not one of the six colour names matches no case and writes nothing.
        for (StyleAttribute colour : colors) {
            switch (COLOR_NAMES.indexOf(colour.getName())) {
                case 0:
                    ((RgbColor) colour.readValue()).writeElement("a", writer, colour.getName());

                    break;
                case 1:
                    ((SrgbColor) colour.readValue()).writeElement("a", writer, colour.getName());
                    break;
                case 2:
                    ((ColorTransformGroup) colour.readValue()).writeElement("a", writer, colour.getName());
                    break;
                // sysClr and schemeClr values are written through writeTo; the other four types
                // use writeElement.
                case 3:
                    ((SystemColor) colour.readValue()).writeTo("a", writer, colour.getName());
                    break;
                case 4:
                    ((SchemeColor) colour.readValue()).writeTo("a", writer, colour.getName());
                    break;
                case 5:
                    ((ColorTransforms) colour.readValue()).writeElement("a", writer, colour.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }


    public StyleAttribute.StyleAttributeSource getColorFactory() {
        return colorFactory;
    }


    /**
     * Makes an empty colour object for a colour element name, appends it to colors and returns it
     * so the caller can fill it in.
     */
    private StyleAttribute createColor(String name) {
        StyleAttribute attribute;

        // Example: "srgbClr" gives index 1, so a new SrgbColor is wrapped under that name. "meth"
        // gives index 6 and, like any unknown name, reaches the exception.
        switch (COLOR_NAMES.indexOf(name)) {
            case 0:
                /* RgbColor */
                attribute = StyleAttribute.ofElement("scrgbClr", new RgbColor());

                break;
            case 1:
                /* SrgbColor */
                attribute = StyleAttribute.ofElement("srgbClr", new SrgbColor());

                break;
            case 2:
                attribute = StyleAttribute.ofElement("hslClr", new ColorTransformGroup());

                break;
            case 3:
                /* SystemColor */
                attribute = StyleAttribute.ofElement("sysClr", new SystemColor());

                break;
            case 4:
                /* SchemeColor */
                attribute = StyleAttribute.ofElement("schemeClr", new SchemeColor());

                break;
            case 5:
                attribute = StyleAttribute.ofElement("prstClr", new ColorTransforms());

                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        // This step is reached only after a match, so a rejected name leaves colors unchanged.
        colors.addItem(attribute);

        return attribute;
    }

    /**
     * Appends without checking the name; writeElement writes nothing for an entry whose name is
     * not a colour element name.
     */
    public void addColor(StyleAttribute color) {
        colors.addItem(color);
    }


    public int getMeth() {
        return meth;
    }

    public void setMeth(int value) {
        meth = value;
    }

    public int getHueDir() {
        return hueDir;
    }

    public void setHueDir(int value) {
        hueDir = value;
    }

    /**
     * Returns the entries as an array in list order.
     */
    public StyleAttribute[] getColors() {
        return colors.toArray(new StyleAttribute[0]);
    }

    /**
     * begin hands apply for the given object to AsyncInvoker; end must receive the AsyncResult
     * that begin returned.
     */
    public static abstract class ColorTransformCallback extends MulticastDelegate {
        public abstract void apply(ColorTransform object);

        public final AsyncResult begin(final ColorTransform object, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            ColorTransformCallback.this.apply(object);
                        }
                    });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as ColorTransformCallback: begin passes apply for the object to AsyncInvoker, and
     * end completes it with the matching AsyncResult.
     */
    public static abstract class ColorTransformAction extends MulticastDelegate {
        public abstract void apply(ColorTransform object);

        public final AsyncResult begin(final ColorTransform object, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            ColorTransformAction.this.apply(object);
                        }
                    });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke pushes the result of create; end completes the call and returns that pushed value
     * through peekResult, cast to ColorTransform.
     */
    public static abstract class ColorTransformTask extends MulticastDelegate {
        public abstract ColorTransform create();

        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            ColorTransformTask.this.pushResult(ColorTransformTask.this.create());
                        }
                    });
        }

        public final ColorTransform end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ColorTransform) peekResult();
        }
    }

}
