/*
 * Reads and writes a gradient fill element: the flip and rotWithShape attributes, an optional
 * gsLst stop list, one shade child that is either lin or path, and an optional tileRect.
 * readElement parses the attributes and then dispatches child elements until its own end tag.
 * writeElement emits each attribute only when it differs from its unset marker, and it writes the
 * children in a fixed order: gsLst, shade, tileRect, whatever order they were read in.
 * initCallbacks builds factory and setter callbacks that let outside code create or replace the
 * stop list, shade and tile rectangle, and each factory refuses to create a second instance.
 * Nested delegate classes run apply, accept or create through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.FlipMode;

/**
 * Gradient fill element.
 * 
 */
public class GradientFill extends ElementBase2 {
    /**
     * Holds the int that FlipMode.fromName produced, or UNSET_FLIP after reset, in which case no
     * flip attribute is written.
     */
    private int flip;
    /**
     * Tri-state value: UNSET_ROT_WITH_SHAPE (-1) when absent, 1 for true, 0 for false;
     * writeElement writes "1" only for exactly 1 and "0" for any other set value.
     */
    private byte rotWithShape;
    private ShapeGroup gradientStops;
    /**
     * Holds either a lin child with a RotationEffect or a path child with a FillToRect, told apart
     * by the StyleAttribute name.
     */
    private StyleAttribute shade;
    private FillRectangle tileRect;
    /**
     * These factory and setter callbacks are null until initCallbacks assigns them; the factories
     * throw on a second create, while the setters replace without checking.
     */
    private ShapeGroup.CreateAction gradientStopsFactory;
    private ShapeGroup.ApplyAction gradientStopsSetter;
    private StyleAttribute.StyleAttributeSource shadeFactory;
    private FillRectangle.FillRectSupplier tileRectFactory;
    private FillRectangle.FillRectConsumer tileRectSetter;
    /**
     * Marks the flip attribute as not set.
     */
    public static final int UNSET_FLIP = -1;
    /**
     * Marks the rotWithShape attribute as not set.
     */
    public static final byte UNSET_ROT_WITH_SHAPE = -1;

    /**
     * Indices 0 to 3 are child element names and 4 to 5 are attribute names; gsLst and tileRect
     * have their own fields, while lin and path share shade.
     */
    private static final StringSwitchMap ELEMENT_TAGS = new StringSwitchMap("gsLst",
            "lin", "path", "tileRect", "flip", "rotWithShape");

    @Override
    protected void readElement(XmlReader reader) {
        final String elementName = reader.getLocalName();
        // The attributes are read while the reader still sits on this element; parseAttributes
        // moves it back before isEmptyElement is asked.
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Set for a child element that matches no case, so that the next loop test passes it with
        // skip() instead of reading into its children.
        boolean unknown = false;
        // Node type 15 closes this element, node type 1 opens a child element.
        while ((unknown && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ELEMENT_TAGS.indexOf(reader.getLocalName())) {
                case 0:
                    // A second gsLst replaces the first without error; only createGradientStops
                    // enforces a single list.
                    gradientStops = new ShapeGroup(reader);
                    break;
                case 1:
                    // Both lin and path write to shade, so whichever of the two comes last is
                    // kept.
                    shade = StyleAttribute.ofElement("lin",
                            new RotationEffect(reader));
                    break;
                case 2:
                    shade = StyleAttribute.ofElement("path",
                            new FillToRect(reader));
                    break;
                case 3:
                    tileRect = new FillRectangle(reader);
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
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ELEMENT_TAGS.indexOf(getAttributeName(reader))) {
            case 4:
                // The attribute text becomes an int here, and writeElement turns it back into text
                // with FlipMode.toName.
                flip = FlipMode.fromName(reader.getValue());
                break;
            case 5:
                // The parsed boolean is stored as 1 or 0, leaving -1 free to mean unset.
                rotWithShape = (byte) (NumberParser.parseBoolean(reader
                        .getValue()) ? 1 : 0);
                break;
            default:
                break;
            }
        }
        reader.moveToElement();
    }

    public GradientFill(XmlReader reader) {
        super(reader);
    }

    public GradientFill() {
    }

    @Override
    protected void reset() {
        // Only the two attributes return to their unset markers; the child fields are left as they
        // are.
        flip = UNSET_FLIP;
        rotWithShape = UNSET_ROT_WITH_SHAPE;
    }

    @Override
    protected void initCallbacks() {
        // Each anonymous class forwards to a private method of this instance, so every callback
        // acts on this fill's own fields.
        gradientStopsFactory = new ShapeGroup.CreateAction() {
            @Override
            public ShapeGroup create() {
                return createGradientStops();
            }
        };
        gradientStopsSetter = new ShapeGroup.ApplyAction() {
            @Override
            public void apply(ShapeGroup stops) {
                setGradientStops(stops);
            }
        };
        shadeFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name2) {
                return createShade(name2);
            }
        };
        tileRectFactory = new FillRectangle.FillRectSupplier() {
            @Override
            public FillRectangle create() {
                return createTileRect();
            }
        };
        tileRectSetter = new FillRectangle.FillRectConsumer() {
            @Override
            public void apply(FillRectangle fillRect) {
                setTileRect(fillRect);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name2) {
        writer.writeStartElement(prefix, name2, null);
        if (flip != UNSET_FLIP)
            writer.writeAttributeString("flip", FlipMode.toName(flip));
        // For example, after reading rotWithShape="true" the byte is 1 and is written back as
        // rotWithShape="1".
        if (rotWithShape != UNSET_ROT_WITH_SHAPE)
            writer.writeAttributeString("rotWithShape", rotWithShape == 1 ? "1"
                    : "0");
        // Children are written with prefix a and fixed element names in the order gsLst, shade,
        // tileRect.
        if (gradientStops != null)
            gradientStops.writeElement("a", writer, "gsLst");
        if (shade != null) {
            // The stored name selects the cast for readValue; a shade whose name is neither lin
            // nor path matches no case and writes nothing.
            switch (ELEMENT_TAGS.indexOf(shade.getName())) {
            case 1:
                ((RotationEffect) shade.readValue()).writeElement("a",
                        writer, shade.getName());
                break;
            case 2:
                ((FillToRect) shade.readValue()).writeElement("a",
                        writer, shade.getName());
                break;
            }
        }
        if (tileRect != null)
            tileRect.writeElement("a", writer, "tileRect");
        writer.writeEndElement();
    }

    public ShapeGroup.CreateAction getGradientStopsFactory() {
        return gradientStopsFactory;
    }

    public ShapeGroup.ApplyAction getGradientStopsSetter() {
        return gradientStopsSetter;
    }

    private ShapeGroup createGradientStops() {
        // Throws if a stop list already exists, whether it was read, created earlier or set
        // through gradientStopsSetter.
        if (gradientStops != null)
            throw new SystemException(
                    "Only one <gsLst> element can be added.");
        gradientStops = new ShapeGroup();
        return gradientStops;
    }

    /**
     * Replaces the list without the single-instance check; setting null makes createGradientStops
     * usable again.
     */
    private void setGradientStops(ShapeGroup value) {
        gradientStops = value;
    }

    public FillRectangle.FillRectSupplier getTileRectFactory() {
        return tileRectFactory;
    }

    public FillRectangle.FillRectConsumer getTileRectSetter() {
        return tileRectSetter;
    }

    private FillRectangle createTileRect() {
        // Same rule as for the stop list: a tile rectangle that was read, created or set makes a
        // second create throw.
        if (tileRect != null)
            throw new SystemException(
                    "Only one <tileRect> element can be added.");
        tileRect = new FillRectangle();
        return tileRect;
    }

    private void setTileRect(FillRectangle value) {
        tileRect = value;
    }

    public StyleAttribute.StyleAttributeSource getShadeFactory() {
        return shadeFactory;
    }

    private StyleAttribute createShade(String name2) {
        // Only one shade can be created; a shade already set by reading, by setShade or by an
        // earlier call makes this throw.
        if (shade != null)
            throw new SystemException("ShadeProperties already is initialized.");
        // Only lin (index 1) and path (index 2) are accepted; gsLst, tileRect and the attribute
        // names map to other indices and throw Wrong element.
        switch (ELEMENT_TAGS.indexOf(name2)) {
        case 1:
            shade = StyleAttribute.ofElement("lin",
                    new RotationEffect());
            break;
        case 2:
            shade = StyleAttribute.ofElement("path",
                    new FillToRect());
            break;
        default:
            throw new SystemException(StringHelper.concat(
                    "Wrong element: ", name2));
        }
        return shade;
    }

    // CHECKSTYLE:OFF

    /**
     * Gets the flip property.<br>
     * Default is UNSET_FLIP.<br>
     * 
     * @return value
     */
    public int getFlip() {
        return flip;
    }

    /**
     * Sets the flip property.<br>
     * Default is UNSET_FLIP.<br>
     * @param value
     */
    public void setFlip(int value) {
        flip = value;
    }

    /**
     * Gets the rotWithShape property.<br>
     * Default is UNSET_ROT_WITH_SHAPE.<br>
     * 
     * @return value
     */
    public byte getRotWithShape() {
        return rotWithShape;
    }

    /**
     * Sets the rotWithShape property.<br>
     * Default is UNSET_ROT_WITH_SHAPE.<br>
     * @param value
     */
    public void setRotWithShape(byte value) {
        rotWithShape = value;
    }

    /**
     * Gets the gradient stops.
     * 
     * @return value
     */
    public ShapeGroup getGradientStops() {
        return gradientStops;
    }

    /**
     * Gets the shading properties.
     * 
     * @return value
     */
    public StyleAttribute getShade() {
        return shade;
    }

    /**
     * Sets the shading properties.
     * @param value
     */
    public void setShade(StyleAttribute value) {
        // Replaces any existing shade without the check that createShade makes; null clears it, so
        // no shade child is written.
        shade = value;
    }

    /**
     * Gets the tile rectangle.
     * 
     * @return value
     */
    public FillRectangle getTileRect() {
        return tileRect;
    }

    // CHECKSTYLE:ON

    /**
     * Delegate that applies an action to a {@link GradientFill}.
     *
     */
    public static abstract class GradientFillApplier extends MulticastDelegate {
        /**
         * Applies value to {@link GradientFill}.
         * 
         * @param gradientFill
         *            A {@link GradientFill}.
         */
        public abstract void apply(GradientFill gradientFill);

        public final AsyncResult applyAsync(final GradientFill gradientFill, StreamContext streamContext,
                Object state) {
            // The fill is captured by the anonymous call and passed to apply when AsyncInvoker
            // invokes it; endAsync takes the returned AsyncResult.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    GradientFillApplier.this.apply(gradientFill);
                }
            });
        }

        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Delegate that consumes a {@link GradientFill}.
     *
     */
    public static abstract class GradientFillConsumer extends MulticastDelegate {
        /**
         * Consumes a {@link GradientFill}.
         * 
         * @param gradientFill
         *            A {@link GradientFill}.
         */
        public abstract void accept(GradientFill gradientFill);

        public final AsyncResult acceptAsync(final GradientFill gradientFill, StreamContext streamContext,
                Object state) {
            // Same pattern as applyAsync, with accept called on the captured fill.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    GradientFillConsumer.this.accept(gradientFill);
                }
            });
        }

        public final void endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Producer of {@link GradientFill}.
     *
     */
    public static abstract class GradientFillProducer extends MulticastDelegate {
        /**
         * Creates a {@link GradientFill}.
         * 
         * @return {@link GradientFill}
         */
        public abstract GradientFill create();

        public final AsyncResult createAsync(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The created fill is stored on this delegate with pushResult, where endAsync
                    // later finds it.
                    GradientFillProducer.this.pushResult(GradientFillProducer.this
                            .create());
                }
            });
        }

        /**
         * Returns the GradientFill pushed by the call that createAsync began, read with peekResult
         * after endInvoke has been given the same AsyncResult.
         */
        public final GradientFill endAsync(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (GradientFill) peekResult();
        }
    }
}
