/*
 * Reads and writes a glow effect element: a rad attribute and at most one child color element
 * chosen from six tag names. readElement reads the attributes first through parseAttributes, then
 * walks the child elements up to its own end tag, wrapping each recognised color in a
 * StyleAttribute tagged with its tag name. writeElement reverses this: it emits rad only when it
 * differs from the default and uses the stored tag name to pick the concrete color type to write.
 * The color can also be built through the callback that initCallbacks creates, which refuses a
 * second color, and the nested delegate classes run apply, accept or create calls through
 * AsyncInvoker.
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
 * Glow effect.
 * 
 */
public class Glow extends ElementBase2 {
    /**
     * The default radius value.
     */
    public static final double DEFAULT_RADIUS = 0d;
    /**
     * Held in the unit getRadius documents; parseAttributes divides the raw attribute by 12700 and
     * writeElement multiplies back, so rad="63500" is stored as 5.0.
     */
    private double radius;
    /**
     * The single color child, kept with its tag name so writeElement can tell which concrete color
     * class readValue holds; when it is null, no color element is written.
     */
    private StyleAttribute color;
    /**
     * Handed out by getColorFactory; it stays null until initCallbacks assigns it.
     */
    private StyleAttribute.StyleAttributeSource colorFactory;
    /**
     * Serves both the child element names (indices 0 to 5) and the rad attribute (index 6). Each
     * switch acts only on the indices that belong to its context, so a child element named rad
     * falls to the unknown branch.
     */
    private static final StringSwitchMap COLOR_TAGS = new StringSwitchMap("scrgbClr", "srgbClr",
            "hslClr", "sysClr", "schemeClr", "prstClr",
            "rad");

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before parseAttributes moves the reader across the attributes; the loop
        // compares end tags against it to find where this element stops.
        final String elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on here would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement())
            return;

        // Set when a child element matches no case; the next loop test then passes that element
        // with skip() rather than reading into its children.
        boolean unknown = false;
        // Node type 15 closes this element, node type 1 opens a child element.
        while ((unknown && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknown = false;
            // Text, whitespace and child end tags fall through without any action; only element
            // starts are dispatched.
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (COLOR_TAGS.indexOf(reader.getLocalName())) {
                case 0:
                    // Each color child overwrites color, so if several appear, the last one wins
                    // and no error is raised, unlike createColor.
                    color = StyleAttribute.ofElement("scrgbClr", new RgbColor(
                            reader));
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
            // Namespace declarations carry no glow data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (COLOR_TAGS.indexOf(getAttributeName(reader))) {
            case 6:
                // The value is parsed as an integer and then divided, for example rad="25400"
                // gives 2.0.
                radius = NumberParser.parseLong(reader.getValue())
                        / (double) 12700;
                break;
            default:
                break;
            }
        }
        // Returns the reader from the last attribute to the element node, which readElement needs
        // before it asks isEmptyElement and reads on.
        reader.moveToElement();
    }

    public Glow(XmlReader reader) {
        super(reader);
    }

    public Glow() {
    }

    @Override
    protected void reset() {
        // Only the radius is restored; color is left untouched.
        radius = DEFAULT_RADIUS;
    }

    @Override
    protected void initCallbacks() {
        // Forwards to the private createColor, so outside code can have this glow create its own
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
        // At the default of 0 the attribute is omitted, so a zero radius is written as no rad at
        // all; otherwise 1.5 becomes round(1.5 × 12700) = 19050.
        if (radius != DEFAULT_RADIUS)
            writer.writeAttributeString(
                    "rad",
                    NumberParser.longToString(TypeConverter.toLong(MathHelper.round(radius
                            * (double) 12700), 14)));
        if (color != null) {
            // The stored tag name selects the cast for readValue. A name outside the six color
            // tags matches no case, so no color is written, but the element is still closed.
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
                ((ColorTransformGroup) color.readValue()).writeElement("a", writer, color.getName());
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
        // For example, createStyle("schemeClr") stores and returns a StyleAttribute that wraps a
        // new SchemeColor; rad or any other name throws Wrong element.
        switch (COLOR_TAGS.indexOf(name2)) {
        case 0:
            color = StyleAttribute.ofElement("scrgbClr", new RgbColor());
            break;
        case 1:
            color = StyleAttribute.ofElement("srgbClr", new SrgbColor());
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
     * Gets the radius of glow.<br>
     * The glow radius of the effect in points.<br>
     * The default value is 0.0.<br>
     * 
     * @return value
     */
    public double getRadius() {
        return radius;
    }

    /**
     * Sets the radius of glow.<br>
     * The glow radius of the effect in points.<br>
     * The default value is 0.0.<br>
     * @param value
     */
    public void setRadius(double value) {
        radius = value;
    }

    /**
     * Gets the color of glow.
     * 
     * @return value
     */
    public StyleAttribute getColor() {
        return color;
    }

    /**
     * Sets the color of glow.
     * @param value
     */
    public void setColor(StyleAttribute value) {
        // Replaces any existing color without the check that createColor makes; null clears it, so
        // writeElement emits no color.
        color = value;
    }

    // CHECKSTYLE:ON

    /**
     * Delegate that applies an action to a {@link Glow}.
     *
     */
    public static abstract class GlowApplier extends MulticastDelegate {
        /**
         * Applies value to {@link Glow}.
         * 
         * @param glow
         *            A {@link Glow}.
         */
        public abstract void apply(Glow glow);

        public final AsyncResult applyAsync(final Glow glow, StreamContext streamContext,
                Object state) {
            // The glow is captured by the anonymous call and passed to apply when AsyncInvoker
            // invokes it; the returned AsyncResult is what endAsync expects.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    GlowApplier.this.apply(glow);
                }
            });
        }

        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Delegate that consumes a {@link Glow}.
     *
     */
    public static abstract class GlowConsumer extends MulticastDelegate {
        /**
         * Consumes a {@link Glow}.
         * 
         * @param glow
         *            A {@link Glow}.
         */
        public abstract void accept(Glow glow);

        public final AsyncResult acceptAsync(final Glow glow, StreamContext streamContext,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    GlowConsumer.this.accept(glow);
                }
            });
        }

        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Producer of {@link Glow}.
     *
     */
    public static abstract class GlowProducer extends MulticastDelegate {
        /**
         * Creates a {@link Glow}.
         * 
         * @return {@link Glow}
         */
        public abstract Glow create();

        public final AsyncResult createAsync(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The created glow is stored on this delegate with pushResult, and endAsync
                    // reads it back from there.
                    GlowProducer.this.pushResult(GlowProducer.this.create());
                }
            });
        }

        /**
         * Returns the Glow pushed by the call that createAsync began, read with peekResult after
         * endInvoke has been given the same AsyncResult.
         */
        public final Glow endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (Glow) peekResult();
        }
    }
}
