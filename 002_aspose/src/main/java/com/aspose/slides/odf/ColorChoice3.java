/*
 * Reads and writes an XML element that has a prst attribute, a dist attribute and a dir attribute,
 * plus at most one color child, and keeps these values in fields between reading and writing.
 * readElement first reads the attributes through parseAttributes. It then walks the child nodes up
 * to the closing tag, building the color object that matches each known child name and skipping
 * all others. writeElement writes the same shape back, scaling the numbers again and choosing a
 * cast by the stored color name. colorFactory lets outside code create the color child by name
 * through createColor, which refuses a second color. The nested delegate types run actions on an
 * instance through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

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

public class ColorChoice3 extends ElementBase2 {

    /**
     * Position of the prst value as returned by ShadowPresets.indexOf; writeElement turns it back
     * into a name with ShadowPresets.nameOf.
     */
    private int preset;
    /**
     * The dist attribute divided by 12700, so dist="38100" is stored as 3.0. Zero means the
     * attribute is left out on write.
     */
    private double distance;
    /**
     * The dir attribute divided by 60000, so dir="5400000" is stored as 90.0. Zero means the
     * attribute is left out on write.
     */
    private float direction;
    /**
     * The single color child, paired with its element name. writeElement uses that name both to
     * choose the cast and as the tag it writes.
     */
    private StyleAttribute colorChoice;
    /**
     * Returned by getColorFactory; it is null until initCallbacks assigns it.
     */
    private StyleAttribute.StyleAttributeSource colorFactory;

    /**
     * writeElement compares against these with exact equality, and reset restores them.
     */
    public static final double ZERO_DOUBLE = 0.0d;
    public static final float  ZERO_FLOAT  = 0.0f;

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are read, so the loop can recognise the end tag that
        // carries this element's name.
        final String tagName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children, so its attributes are all there is to read.
        if (reader.isEmpty()) {
            return;
        }

        boolean ended = false;
        // When ended is true and the reader is not at end of file, the || short-circuits and
        // hasMoreContent() is not called on that turn. Otherwise hasMoreContent() decides whether
        // the loop goes on.
        while (ended && !reader.isEof() || reader.hasMoreContent()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.equals(reader.getName(), tagName)) {
                break;
            }
            ended = false;
            // Text, whitespace and other non-element nodes are passed over.
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // Indices 6 to 8 of colorTypeNames are attribute names. A child element called prst,
            // dist or dir therefore falls to default and is skipped like any unknown name. A later
            // color child replaces an earlier one.
            switch (colorTypeNames.indexOf(reader.getName())) {
                case 0:
                    colorChoice = StyleAttribute.ofElement("scrgbClr", new RgbColor(reader));
                    break;
                case 1:
                    colorChoice = StyleAttribute.ofElement("srgbClr", new SrgbColor(reader));
                    break;
                case 2:
                    colorChoice = StyleAttribute.ofElement("hslClr", new ColorTransformGroup(reader));
                    break;
                case 3:
                    colorChoice = StyleAttribute.ofElement("sysClr", new SystemColor(reader));
                    break;
                case 4:
                    colorChoice = StyleAttribute.ofElement("schemeClr", new SchemeColor(reader));
                    break;
                case 5:
                    colorChoice = StyleAttribute.ofElement("prstClr", new ColorTransforms(reader));
                    break;
                default:
                    // skip() moves past the whole unknown subtree, and ended records that the
                    // reader has already moved forward.
                    reader.skip();
                    ended = true;
                    break;
            }
        }
    }

    /**
     * Walks each attribute of the current element, ignores any named xmlns, and maps prst, dist
     * and dir by their index in colorTypeNames; other names are ignored. moveToElement then moves
     * the reader from the attributes back to the element, so readElement can test isEmpty and read
     * the children.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            Object tempObject = reader.getAttributeName();
            if ("xmlns".equals(tempObject)) {
                continue;
            }
            switch (colorTypeNames.indexOf(getAttributeName(reader))) {
                case 6:
                    preset = ShadowPresets.indexOf(reader.getAttributeValue());
                    break;
                case 7:
                    // The value is parsed as a long and then divided in double arithmetic, so 6350
                    // becomes 0.5 instead of being truncated.
                    distance = (double)NumberParser.parseLong(reader.getAttributeValue()) / 12700.0d;
                    break;
                case 8:
                    // Float division, so 2700000 becomes 45.0.
                    direction = (float)NumberParser.parseInt(reader.getAttributeValue()) / 60000.0f;
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    public ColorChoice3(XmlReader reader) {
        super(reader);
    }

    public ColorChoice3() {
    }

    @Override
    protected void reset() {
        // distance and direction go back to zero, so they are left out of the next write. preset
        // and colorChoice keep their values.
        distance = ZERO_DOUBLE;
        direction = ZERO_FLOAT;
    }

    @Override
    protected void initCallbacks() {
        // Forwards each createStyle call to createColor on this instance, so a color created
        // through the factory ends up in colorChoice.
        colorFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return ColorChoice3.this.createColor(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String caption) {
        writer.writeStartElement(prefix, caption, null);
        // prst is written on every call, while dist and dir below are written only when they are
        // not zero.
        writer.writeAttribute("prst", ShadowPresets.nameOf(preset));
        if (distance != ZERO_DOUBLE) {
            // Reverses the read scaling: distance 3.0 × 12700 = 38100, rounded before formatting.
            writer.writeAttribute("dist", NumberParser.formatLong(TypeConverter.convertLong(MathHelper.round(distance * 12700.0d), 14)));
        }
        if (direction != ZERO_FLOAT) {
            // direction 90.0 × 60000 gives 5400000 after rounding.
            writer.writeAttribute("dir", NumberParser.formatInt(TypeConverter.convertInt(MathHelper.round(direction * 60000.0f), 14)));
        }

        if (colorChoice != null) {
            // The stored name picks the cast, so readValue must hold the class that readElement or
            // createColor pairs with that name, or a ClassCastException follows. A name outside
            // positions 0 to 5 writes no child.
            switch (colorTypeNames.indexOf(colorChoice.getName())) {
                case 0:
                    ((RgbColor) colorChoice.readValue()).writeElement("a", writer, colorChoice.getName());
                    break;
                case 1:
                    ((SrgbColor) colorChoice.readValue()).writeElement("a", writer, colorChoice.getName());
                    break;
                case 2:
                    ((ColorTransformGroup) colorChoice.readValue()).writeElement("a", writer, colorChoice.getName());
                    break;
                case 3:
                    ((SystemColor) colorChoice.readValue()).writeContent("a", writer, colorChoice.getName());
                    break;
                case 4:
                    ((SchemeColor) colorChoice.readValue()).writeContent("a", writer, colorChoice.getName());
                    break;
                case 5:
                    ((ColorTransforms) colorChoice.readValue()).writeElement("a", writer, colorChoice.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getColorFactory() {
        return colorFactory;
    }

    /**
     * Creates an empty color object for the given child name, stores it in colorChoice and returns
     * that wrapper. It throws if a color is already present, and for any name outside positions 0
     * to 5, including prst, dist and dir.
     */
    private StyleAttribute createColor(String elementLocalName) {
        if (colorChoice != null) {
            throw new SystemException("Color already is initialized.");
        }
        switch (colorTypeNames.indexOf(elementLocalName)) {
            case 0:
                colorChoice = StyleAttribute.ofElement("scrgbClr", new RgbColor());
                break;
            case 1:
                colorChoice = StyleAttribute.ofElement("srgbClr", new SrgbColor());
                break;
            case 2:
                colorChoice = StyleAttribute.ofElement("hslClr", new ColorTransformGroup());
                break;
            case 3:
                colorChoice = StyleAttribute.ofElement("sysClr", new SystemColor());
                break;
            case 4:
                colorChoice = StyleAttribute.ofElement("schemeClr", new SchemeColor());
                break;
            case 5:
                colorChoice = StyleAttribute.ofElement("prstClr", new ColorTransforms());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementLocalName));
        }
        return colorChoice;
    }

    public int getPreset() {
        return preset;
    }

    public void setPreset(int value) {
        preset = value;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double value) {
        distance = value;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float value) {
        direction = value;
    }

    public StyleAttribute getColorChoice() {
        return colorChoice;
    }

    /**
     * Replaces the color directly, without the one-color check that createColor applies.
     */
    public void setColorChoice(StyleAttribute value) {
        colorChoice = value;
    }

    private static final NameIndex colorTypeNames;

    static {
        // Positions 0–5 are child element names and 6–8 are attribute names. Every switch in this
        // class tests these positions, so their order must match the case labels.
        colorTypeNames = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "prst",
                "dist", "dir");
    }

    /**
     * beginApply wraps apply(colorContainer) in an AsyncCall with the given context and callback
     * and starts it through AsyncInvoker. endApply hands the returned AsyncResult to endInvoke.
     */
    public static abstract class ColorAction extends MulticastDelegate {
        public abstract void apply(ColorChoice3 colorContainer);

        public final AsyncResult beginApply(final ColorChoice3 colorContainer, StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    ColorAction.this.apply(colorContainer);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same begin/end pairing as ColorAction, here for accept.
     */
    public static abstract class ColorCallback extends MulticastDelegate {
        public abstract void accept(ColorChoice3 colorObject);

        public final AsyncResult beginAccept(final ColorChoice3 colorObject, StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    ColorCallback.this.accept(colorObject);
                }
            });
        }

        public final void endAccept(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ColorSupplier extends MulticastDelegate {
        public abstract ColorChoice3 produce();

        public final AsyncResult beginProduce(StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    // The produced instance is stored with pushResult so that endProduce can
                    // return it.
                    ColorSupplier.this.pushResult(ColorSupplier.this.produce());
                }
            });
        }

        public final ColorChoice3 endProduce(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // Reads back the value that pushResult stored and casts it to ColorChoice3.
            return (ColorChoice3) peekResult();
        }
    }
}
