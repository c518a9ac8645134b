/*
 * Reads and writes a blip fill element: a picture reference (blip), an optional source rectangle,
 * one fill mode that is either a tile or a stretch child, and the dpi and rotWithShape attributes.
 * readElement reads the attributes first and then walks the child elements. It builds a Blip, a
 * FillRectangle, and a named StyleAttribute that wraps either TileProperties or BackgroundFill.
 * writeElement emits the same structure, leaving out attributes still at their unset sentinels and
 * children that are null. The callback fields expose create-once factories and plain setters for
 * building the children in code, and each factory throws if its child already exists.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

public class BlipFill extends com.aspose.slides.odf.ElementBase2 {

    /**
     * Action delegate over a BlipFill: beginApply wraps apply in an AsyncCall handed to
     * AsyncInvoker, and endApply completes that call through endInvoke with the result beginApply
     * returned.
     */
    public static abstract class BlipFillApplier extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(com.aspose.slides.odf.BlipFill target);

        public final AsyncResult beginApply(final com.aspose.slides.odf.BlipFill target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    BlipFillApplier.this.apply(target);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Same shape as BlipFillApplier: apply runs directly, while beginApply and endApply run it
     * through AsyncInvoker.
     */
    public static abstract class BlipFillUpdater extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(com.aspose.slides.odf.BlipFill target);

        public final AsyncResult beginApply(final com.aspose.slides.odf.BlipFill target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    BlipFillUpdater.this.apply(target);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Producing delegate: the async call stores compute's result with pushResult, and endCompute
     * reads it back with peekResult after endInvoke and casts it to BlipFill, so endCompute has to
     * be paired with the matching beginCompute.
     */
    public static abstract class BlipFillCreator extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract com.aspose.slides.odf.BlipFill compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    BlipFillCreator.this.pushResult(BlipFillCreator.this.compute());
                }
            });
        }

        public final com.aspose.slides.odf.BlipFill endCompute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (com.aspose.slides.odf.BlipFill) peekResult();
        }

    }

    /**
     * Holds DPI_UNSPECIFIED after reset until a dpi attribute or setDpi supplies a value;
     * writeElement emits it only when it differs from that sentinel.
     */
    private long dpi;
    /**
     * Tri-state flag: ROT_UNSPECIFIED (-1) means absent, 1 means true and 0 means false; any other
     * byte set through setRotWithShape is written as "0".
     */
    private byte rotWithShape;
    private com.aspose.slides.odf.Blip blip;
    private com.aspose.slides.odf.FillRectangle srcRect;
    /**
     * Single fill-mode child kept as a StyleAttribute; its name, "tile" or "stretch", decides
     * whether the payload is TileProperties or BackgroundFill.
     */
    private com.aspose.slides.odf.StyleAttribute fillMode;

    /**
     * These callback fields are assigned in initCallbacks; before that they hold Java's default
     * null, which the getters then return.
     */
    private com.aspose.slides.odf.Blip.BlipFunction blipFactory;
    private com.aspose.slides.odf.Blip.BlipSetterAction blipSetter;

    private com.aspose.slides.odf.FillRectangle.FillRectSupplier srcRectFactory;
    private com.aspose.slides.odf.FillRectangle.FillRectConsumer srcRectSetter;

    private com.aspose.slides.odf.StyleAttribute.StyleAttributeSource fillModeFactory;

    @Override
    protected void readElement(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The element's own name is kept so the loop below stops at the end tag carrying that same
        // name.
        final String localName = reader.getLocalName();
        // Attributes are consumed before the empty-element check because an empty element can
        // still carry dpi and rotWithShape.
        readAttributes(reader);

        // An empty element has no children and no separate end tag, so returning here keeps the
        // loop from reading on into the parent's content.
        if (reader.isEmptyElement())
            return;

        // After an unknown child is skipped, unexpectedElement lets the next pass examine the
        // current node without first calling hasNextElement, unless the reader reports isSkipped;
        // a handled child resets the flag to false.
        for (boolean unexpectedElement = false; (unexpectedElement && !reader.isSkipped()) || reader.hasNextElement(); ) {
            unexpectedElement = false;
            // node type 15 ends an element, node type 1 starts one
            if (reader.getEventType() == 15
                    && com.aspose.slides.ms.convert.StringHelper.equals(reader.getLocalName(), localName))
                break;

            if (reader.getEventType() == 1)
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    // Cases follow ELEMENT_NAMES order: 0 blip, 1 srcRect, 2 tile, 3 stretch. A
                    // repeated child replaces the earlier one, and a tile followed by a stretch
                    // (or the reverse) keeps only the later fill mode.
                    case 0: {
                        blip = new com.aspose.slides.odf.Blip(reader);
                        break;
                    }
                    case 1: {
                        srcRect = new com.aspose.slides.odf.FillRectangle(reader);
                        break;
                    }
                    case 2: {
                        fillMode = com.aspose.slides.odf.StyleAttribute.ofElement("tile", new com.aspose.slides.odf.TileProperties(reader));
                        break;
                    }
                    case 3: {
                        fillMode = com.aspose.slides.odf.StyleAttribute.ofElement("stretch", new com.aspose.slides.odf.BackgroundFill(reader));
                        break;
                    }
                    // Unknown children are skipped whole, including elements named dpi or
                    // rotWithShape, whose indexes 4 and 5 have no case here.
                    default: {
                        reader.skip();
                        unexpectedElement = true;
                    }
                }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Namespace declarations are ignored; the continue relies on hasNextAttribute moving
            // to the next attribute.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Only index 4 (dpi) and index 5 (rotWithShape) are handled; any other attribute name
            // falls through the switch and is ignored.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                case 4: {
                    dpi = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.convert.formula.XmlValueConverter.parseLong(reader.getAttributeValue()), 11);
                    break;
                }
                case 5: {
                    // The parsed boolean becomes 1 or 0, so a present rotWithShape attribute
                    // always replaces the -1 sentinel.
                    rotWithShape = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0;
                    break;
                }
            }
        }
        // Moves the reader from its last attribute back to the element node, so isEmptyElement and
        // the child loop see the element itself.
        reader.moveToElement();
    }

    public BlipFill(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);

    }

    public BlipFill() {
        super();

    }

    @Override
    protected void reset() {
        // Both attributes start at their sentinels, which lets writeElement omit them when no
        // value was read or set.
        dpi = com.aspose.slides.odf.BlipFill.DPI_UNSPECIFIED;
        rotWithShape = com.aspose.slides.odf.BlipFill.ROT_UNSPECIFIED;
    }

    @Override
    protected void initCallbacks() {

        blipFactory = new com.aspose.slides.odf.Blip.BlipFunction() {
            @Override
            public com.aspose.slides.odf.Blip apply() {
                return createBlip();
            }
        };
        blipSetter = new com.aspose.slides.odf.Blip.BlipSetterAction() {
            @Override
            public void set(com.aspose.slides.odf.Blip blip) {
                setBlip(blip);
            }
        };
        srcRectFactory = new com.aspose.slides.odf.FillRectangle.FillRectSupplier() {
            @Override
            public com.aspose.slides.odf.FillRectangle create() {
                return createSrcRect();
            }
        };
        srcRectSetter = new com.aspose.slides.odf.FillRectangle.FillRectConsumer() {
            @Override
            public void apply(com.aspose.slides.odf.FillRectangle fillRect) {
                setSrcRect(fillRect);
            }
        };
        fillModeFactory = new com.aspose.slides.odf.StyleAttribute.StyleAttributeSource() {
            @Override
            public com.aspose.slides.odf.StyleAttribute createStyle(String style) {
                return createFillMode(style);
            }
        };
    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // Both sides pass through the same conversion, so a dpi still at DPI_UNSPECIFIED writes no
        // attribute, while any value set by setDpi or read from the source is compared against the
        // converted sentinel.
        if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(dpi), 10) != com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(com.aspose.slides.odf.BlipFill.DPI_UNSPECIFIED), 10)) {
            writer.writeAttribute("dpi", com.aspose.slides.ms.convert.formula.XmlValueConverter.formatLong(dpi));
        }

        // Example: a field of 1 writes rotWithShape="1", a field of 0 writes "0", and the -1 left
        // by reset writes nothing.
        if (rotWithShape != com.aspose.slides.odf.BlipFill.ROT_UNSPECIFIED) {
            writer.writeAttribute("rotWithShape", rotWithShape == 1 ? "1" : "0");
        }

        // Children are always written in the fixed order blip, srcRect, fill mode, whatever order
        // they were read in.
        if (blip != null) {
            blip.writeElement("a", writer, "blip");
        }

        if (srcRect != null) {
            srcRect.writeElement("a", writer, "srcRect");
        }

        if (fillMode != null) {
            // The fill mode's name picks the cast. A StyleAttribute given through setFillMode with
            // any other name is not written, and one whose payload does not match its name fails
            // the cast.
            switch (ELEMENT_NAMES.indexOf(fillMode.getName())) {
                case 2: {
                    ((com.aspose.slides.odf.TileProperties) fillMode.readValue()).writeElement("a", writer, fillMode.getName());
                    break;
                }
                case 3: {
                    ((com.aspose.slides.odf.BackgroundFill) fillMode.readValue()).writeElement("a", writer, fillMode.getName());
                    break;
                }
            }
        }

        writer.writeEndElement();
    }

    public com.aspose.slides.odf.Blip.BlipFunction getBlipFactory() {
        return blipFactory;
    }

    public com.aspose.slides.odf.Blip.BlipSetterAction getBlipSetter() {
        return blipSetter;
    }

    /**
     * Create-once: the first call stores and returns a new empty Blip, and any later call while
     * blip is non-null throws. setBlip replaces or clears the blip without this check.
     */
    private com.aspose.slides.odf.Blip createBlip() {
        if (blip == null) {
            blip = new com.aspose.slides.odf.Blip();
            return blip;
        } else {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <blip> element can be added.");
        }
    }

    private void setBlip(com.aspose.slides.odf.Blip blip) {
        this.blip = blip;
    }

    public com.aspose.slides.odf.FillRectangle.FillRectSupplier getSrcRectFactory() {
        return srcRectFactory;
    }

    public com.aspose.slides.odf.FillRectangle.FillRectConsumer getSrcRectSetter() {
        return srcRectSetter;
    }

    /**
     * Same create-once rule for the source rectangle; setSrcRect(null) clears it so this factory
     * can run again.
     */
    private com.aspose.slides.odf.FillRectangle createSrcRect() {
        if (srcRect == null) {
            srcRect = new com.aspose.slides.odf.FillRectangle();
            return srcRect;
        } else {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <srcRect> element can be added.");
        }
    }

    private void setSrcRect(com.aspose.slides.odf.FillRectangle srcRect) {
        this.srcRect = srcRect;
    }

    public com.aspose.slides.odf.StyleAttribute.StyleAttributeSource getFillModeFactory() {
        return fillModeFactory;
    }

    /**
     * Accepts only "tile" or "stretch". For example, "blip" maps to index 0 and throws "Wrong
     * element: blip". The already-set check runs first, so a second call throws the initialization
     * message even for a valid name.
     */
    private com.aspose.slides.odf.StyleAttribute createFillMode(String tileOrStretch) {
        if (fillMode == null) {
            switch (ELEMENT_NAMES.indexOf(tileOrStretch)) {
                case 2: {
                    fillMode = com.aspose.slides.odf.StyleAttribute.ofElement("tile", new com.aspose.slides.odf.TileProperties());
                    break;
                }
                case 3: {
                    fillMode = com.aspose.slides.odf.StyleAttribute.ofElement("stretch", new com.aspose.slides.odf.BackgroundFill());
                    break;
                }
                default: {
                    throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Wrong element: ", tileOrStretch));
                }
            }
            return fillMode;
        } else {
            throw new com.aspose.slides.ms.convert.SystemException(com.aspose.slides.odf.BlipFill.BLIPFILL_EXC_FILLMODE_INIT);
        }
    }

    public long getDpi() {
        return dpi;
    }

    public void setDpi(long value) {
        dpi = value;
    }

    public byte getRotWithShape() {
        return rotWithShape;
    }

    public void setRotWithShape(byte value) {
        rotWithShape = value;
    }

    public com.aspose.slides.odf.Blip getBlip() {
        return blip;
    }

    public com.aspose.slides.odf.FillRectangle getSrcRect() {
        return srcRect;
    }

    public com.aspose.slides.odf.StyleAttribute getFillMode() {
        return fillMode;
    }

    /**
     * Unlike createFillMode, this setter has no once-only check and accepts any name, but
     * writeElement emits only the names tile and stretch.
     */
    public void setFillMode(com.aspose.slides.odf.StyleAttribute value) {
        fillMode = value;
    }

    /**
     * One lookup table serves both children (indexes 0 to 3) and attributes (4 and 5); every
     * switch in this class uses these positions, so reordering the table changes all of them.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex ELEMENT_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
            "blip",
            "srcRect",
            "tile",
            "stretch",
            "dpi",
            "rotWithShape"
    );

    private static final String BLIPFILL_EXC_FILLMODE_INIT = "FillModeProperties already is initialized.";
    /**
     * Sentinel for an absent dpi, equal to 2^32 - 1.
     */
    public static final long DPI_UNSPECIFIED = 4294967295L;
    /**
     * Sentinel for an absent rotWithShape, distinct from the 0 and 1 produced when the attribute
     * is read.
     */
    public static final byte ROT_UNSPECIFIED = -1;

}
