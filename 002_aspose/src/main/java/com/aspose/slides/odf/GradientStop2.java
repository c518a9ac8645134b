/*
 * Reads and writes one gradient stop: a pos attribute that gives its position and at most one
 * color child chosen from six tag names. parseAttributes accepts pos either as a percentage string
 * or as an integer scaled by 1000, and writeElement always writes it back in the integer form.
 * readElement wraps each recognised color child in a StyleAttribute tagged with its tag name, and
 * writeElement uses that name to pick the concrete color type. The color can also be built through
 * the callback made in initCallbacks, which refuses a second color. Nested delegate classes run
 * apply, accept or create through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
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
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/**
 * Gradient fill gradient stop.<br>
 * 
 */
public class GradientStop2 extends ElementBase2 {
    /**
     * Both attribute forms arrive at the same scale, so "50%" and "50000" each store 50.0.
     */
    private float position;
    /**
     * The single color child, kept with its tag name so writeElement can choose the right cast;
     * when it is null, only pos is written.
     */
    private StyleAttribute color;
    private StyleAttribute.StyleAttributeSource colorFactory;
    /**
     * Indices 0 to 5 are color child names and index 6 is the pos attribute; a child element named
     * pos therefore falls to the unknown branch.
     */
    private static final StringSwitchMap COLOR_TAGS = new StringSwitchMap("scrgbClr",
            "srgbClr", "hslClr", "sysClr", "schemeClr",
            "prstClr", "pos");

    @Override
    protected void readElement(XmlReader reader) {
        final String elementName = reader.getLocalName();
        // The attributes are read while the reader still sits on this element; parseAttributes
        // moves it back before isEmptyElement is asked.
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Set for an unmatched child element so that the next loop test passes it with skip()
        // instead of reading into its children.
        boolean unknown = false;
        // Node type 15 closes this element, node type 1 opens a child element.
        while ((unknown && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (COLOR_TAGS.indexOf(reader.getLocalName())) {
                case 0:
                    // Each color child overwrites color, so if several appear the last one wins,
                    // with no error unlike createColor.
                    color = StyleAttribute.ofElement("scrgbClr",
                            new RgbColor(reader));
                    break;
                case 1:
                    color = StyleAttribute.ofElement("srgbClr",
                            new SrgbColor(reader));
                    break;
                case 2:
                    color = StyleAttribute.ofElement("hslClr",
                            new ColorTransformGroup(reader));
                    break;
                case 3:
                    color = StyleAttribute.ofElement("sysClr",
                            new SystemColor(reader));
                    break;
                case 4:
                    color = StyleAttribute.ofElement("schemeClr",
                            new SchemeColor(reader));
                    break;
                case 5:
                    color = StyleAttribute.ofElement("prstClr",
                            new ColorTransforms(reader));
                    break;
                default:
                    unknown = true;
                    break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no stop data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (COLOR_TAGS.indexOf(getAttributeName(reader))) {
            case 6:
                // Only the last character decides the form; an empty pos value makes charAt
                // receive -1 and throw.
                boolean percentage = reader.getValue().charAt(
                        reader.getValue().length() - 1) == '%';
                // In the percentage form the % is cut off and the rest is parsed as a double and
                // narrowed to float, so "37.5%" gives 37.5. In the integer form the value is
                // parsed as an int and divided by 1000, so "37500" also gives 37.5.
                position = percentage ? TypeConverter.toFloat(Double.valueOf(NumberParser
                        .parseDouble(StringHelper.substring(reader
                                .getValue(), 0, reader.getValue()
                                .length() - 1))), 14) : NumberParser
                        .parseInt(reader.getValue()) / 1000.0F;
                break;
            default:
                break;
            }
        }
        // Returns the reader from the last attribute to the element node, as readElement needs
        // before it checks isEmptyElement.
        reader.moveToElement();
    }

    public GradientStop2(XmlReader reader) {
        super(reader);
    }

    public GradientStop2() {
    }

    @Override
    protected void reset() {
        // The position stays NaN until a pos attribute or setPosition replaces it; color is not
        // touched here.
        position = Float.NaN;
    }

    @Override
    protected void initCallbacks() {
        // Forwards to the private createColor, so outside code can have this stop create its own
        // color by tag name.
        colorFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name2) {
                return createColor(name2);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name2) {
        writer.writeStartElement(prefix, name2, null);
        // pos is written on every call, always in the integer form: round(37.5 × 1000) = 37500, so
        // a stop read as "37.5%" is written back as pos="37500".
        writer.writeAttributeString("pos",
                NumberParser.intToString(TypeConverter.toInt(MathHelper.round(position
                        * 1000.0F), 14)));
        if (color != null) {
            // The stored tag name selects the cast for readValue; a name outside the six color
            // tags matches no case, so no color is written, while the element is still closed.
            switch (COLOR_TAGS.indexOf(color.getName())) {
            case 0:
                ((RgbColor) color.readValue()).writeElement("a",
                        writer, color.getName());
                break;
            case 1:
                ((SrgbColor) color.readValue()).writeElement("a",
                        writer, color.getName());
                break;
            case 2:
                ((ColorTransformGroup) color.readValue()).writeElement("a",
                        writer, color.getName());
                break;
            case 3:
                ((SystemColor) color.readValue()).writeElement("a",
                        writer, color.getName());
                break;
            case 4:
                ((SchemeColor) color.readValue()).writeElement("a",
                        writer, color.getName());
                break;
            case 5:
                ((ColorTransforms) color.readValue()).writeElement("a",
                        writer, color.getName());
                break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getColorFactory() {
        return colorFactory;
    }

    private StyleAttribute createColor(String name2) {
        // Only one color can be created this way; a color already set by reading, by setColor or
        // by an earlier call makes this throw.
        if (color != null)
            throw new SystemException("Color already is initialized.");
        // For example, createStyle("srgbClr") stores and returns a StyleAttribute that wraps a new
        // SrgbColor; pos or any unknown name throws Wrong element.
        switch (COLOR_TAGS.indexOf(name2)) {
        case 0:
            color = StyleAttribute.ofElement("scrgbClr",
                    new RgbColor());
            break;
        case 1:
            color = StyleAttribute.ofElement("srgbClr",
                    new SrgbColor());
            break;
        case 2:
            color = StyleAttribute.ofElement("hslClr",
                    new ColorTransformGroup());
            break;
        case 3:
            color = StyleAttribute.ofElement("sysClr",
                    new SystemColor());
            break;
        case 4:
            color = StyleAttribute.ofElement("schemeClr",
                    new SchemeColor());
            break;
        case 5:
            color = StyleAttribute.ofElement("prstClr",
                    new ColorTransforms());
            break;
        default:
            throw new SystemException(StringHelper.concat(
                    "Wrong element: ", name2));
        }
        return color;
    }

    // CHECKSTYLE:OFF

    /**
     * Gets the gradient stop position.<br>
     * 
     * @return value
     */
    public float getPosition() {
        return position;
    }

    /**
     * Sets the gradient stop position.<br>
     * @param value
     */
    public void setPosition(float value) {
        position = value;
    }

    /**
     * Gets the gradient stop color.
     * @return {@link StyleAttribute}
     */
    public StyleAttribute getColor() {
        return color;
    }

    /**
     * Sets the gradient stop color.
     * @param value {@link StyleAttribute}
     */
    public void setColor(StyleAttribute value) {
        // Replaces any existing color without the check that createColor makes; null clears it.
        color = value;
    }

    // CHECKSTYLE:ON

    /**
     * Delegate that applies an action to a {@link GradientStop2}.
     *
     */
    public static abstract class GradientStopApplier extends MulticastDelegate {
        /**
         * Applies value to {@link GradientStop2}.
         * 
         * @param gradientStop
         *            A {@link GradientStop2}.
         */
        public abstract void apply(GradientStop2 gradientStop);

        public final AsyncResult applyAsync(final GradientStop2 gradientStop,
                StreamContext streamContext, Object state) {
            // The stop is captured by the anonymous call and passed to apply when AsyncInvoker
            // invokes it; endAsync takes the returned AsyncResult.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    GradientStopApplier.this.apply(gradientStop);
                }
            });
        }

        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Delegate that consumes a {@link GradientStop2}.
     *
     */
    public static abstract class GradientStopConsumer extends MulticastDelegate {
        /**
         * Consumes a {@link GradientStop2}.
         * 
         * @param gradientStop
         *            A {@link GradientStop2}.
         */
        public abstract void accept(GradientStop2 gradientStop);

        public final AsyncResult acceptAsync(final GradientStop2 gradientStop,
                StreamContext streamContext, Object state) {
            // Same pattern as applyAsync, with accept called on the captured stop.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext,
                    state) {
                @Override
                public void invoke() {
                    GradientStopConsumer.this.accept(gradientStop);
                }
            });
        }

        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Producer of {@link GradientStop2}.
     *
     */
    public static abstract class GradientStopProducer extends MulticastDelegate {
        /**
         * Creates a {@link GradientStop2}.
         * 
         * @return {@link GradientStop2}
         */
        public abstract GradientStop2 create();

        public final AsyncResult createAsync(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The created stop is stored on this delegate with pushResult, where endAsync
                    // later finds it.
                    GradientStopProducer.this.pushResult(GradientStopProducer.this
                            .create());
                }
            });
        }

        /**
         * Returns the GradientStop2 pushed by the call that createAsync began, read with
         * peekResult after endInvoke has been given the same AsyncResult.
         */
        public final GradientStop2 endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (GradientStop2) peekResult();
        }
    }
}
