/*
 * Models a 2D transform (rotation, horizontal and vertical flips, an offset and extents, plus
 * child offset and extents) and converts it between XML and objects. readAttributes turns the rot,
 * flipH and flipV attributes into fields, and readElement then builds the four child objects from
 * their tags; writeElement writes them back, omitting defaults and absent children. Delegates
 * built in initCallbacks expose guarded creation and plain replacement of the four children, in
 * the same pattern ShapeProperties uses for its own transform.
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
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.AnchorExtent.ExtentsFactory;
import com.aspose.slides.odf.AnchorExtent.ExtentsSetter;
import com.aspose.slides.odf.Position.OffsetFactory;
import com.aspose.slides.odf.Position.OffsetSetter;

public class Transform2D extends ElementBase2
{
    /**
     * Rotation in degrees, converted from and back to the XML integer unit when reading and
     * writing.
     */
    private float rotation;
    private boolean flipH;
    private boolean flipV;
    private Position offset;
    private AnchorExtent extents;
    /**
     * Child offset and extents are kept apart from offset and extents and written under their own
     * tags.
     */
    private Position chOffset;
    private AnchorExtent chExtents;

    /**
     * These delegate fields are null until initCallbacks runs.
     */
    private OffsetFactory offsetFactory;
    private OffsetSetter offsetSetter;
    private ExtentsFactory extentsFactory;
    private ExtentsSetter extentsSetter;
    private OffsetFactory chOffsetFactory;
    private OffsetSetter chOffsetSetter;
    private ExtentsFactory chExtentsFactory;
    private ExtentsSetter chExtentsSetter;

    public static final float DEFAULT_ROTATION = (float)0.0;
    public static final boolean DEFAULT_FLIP_H = false;
    public static final boolean DEFAULT_FLIP_V = false;

    /**
     * Indexes 0 to 3 are the child elements and 4 to 6 the attributes; both readElement and
     * readAttributes look names up in this one table.
     */
    private static final NameIndex childTags = new NameIndex("off", "ext", "chOff", "chExt",
                                                             "rot", "flipH", "flipV");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept for the end-tag comparison that stops the child loop.
        final String elementName = reader.getName();
        readAttributes(reader);
        // An empty element carries only attributes, so no child reading is needed.
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean unknownElement = false;
        // The flag lets the loop re-enter without calling hasNextElement after a skip, so the node
        // skip left the reader on is examined directly.
        while ((unknownElement && !reader.isEof()) || reader.hasNextElement())
        {
            // 15: end element
            if (reader.getEventType() == 15 && StringHelper.equals(reader.getName(), elementName))
            {
                return;
            }
            unknownElement = false;
            // 1: start element
            if (reader.getEventType() == 1)
            {
                // For example "chOff" has index 2 and becomes chOffset; repeated tags overwrite
                // the earlier object.
                switch(childTags.indexOf(reader.getName()))
                {
                    case 0:
                        offset = new Position(reader);
                        break;
                    case 1:
                        extents = new AnchorExtent(reader);
                        break;
                    case 2:
                        chOffset = new Position(reader);
                        break;
                    case 3:
                        chExtents = new AnchorExtent(reader);
                        break;
                    default:
                        // Attribute names used as tags, such as "rot", fall here with unknown tags
                        // and are skipped.
                        reader.skip();
                        unknownElement = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while(reader.hasNextAttribute())
        {
            // Namespace declarations carry no transform data.
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
            // Only indexes 4 to 6 have cases; child-element names or unknown attributes fall
            // through and are ignored.
            switch(childTags.indexOf(getAttributeName(reader)))
            {
                case 4:
                    // rotation is stored in 60000ths of a degree
                    rotation = XmlValueConverter.parseInt(reader.getAttributeValue()) / 60000.0F;
                    break;
                case 5:
                    flipH = XmlValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 6:
                    flipV = XmlValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
            }
        }
        // Moves back from the attributes to the element node before isEmptyElement is checked.
        reader.moveToElement();
    }

    public Transform2D(XmlReader reader)
    {
        super(reader);
    }

    public Transform2D()
    {
    }

    @Override
    protected void reset()
    {
        // Defaults match what writeElement leaves out, so an unchanged transform writes no
        // attributes.
        rotation = DEFAULT_ROTATION;
        flipH = DEFAULT_FLIP_H;
        flipV = DEFAULT_FLIP_V;
    }

    @Override
    protected void initCallbacks()
    {
        // Each delegate forwards to a private method of this instance; factories refuse a second
        // child, while setters replace without checking.
        offsetFactory = new OffsetFactory()
        {
            @Override
            public Position create()
            {
                return Transform2D.this.createOffset();
            }
        };

        offsetSetter = new OffsetSetter()
        {
            @Override
            public void set(Position position)
            {
                Transform2D.this.setOffset(position);
            }
        };

        extentsFactory = new ExtentsFactory()
        {
            @Override
            public AnchorExtent create()
            {
                return Transform2D.this.createExtents();
            }
        };

        extentsSetter = new ExtentsSetter()
        {
            @Override
            public void set(AnchorExtent anchorExtent)
            {
                Transform2D.this.setExtents(anchorExtent);
            }
        };

        chOffsetFactory = new OffsetFactory()
        {
            @Override
            public Position create()
            {
                return Transform2D.this.createChOffset();
            }
        };

        chOffsetSetter = new OffsetSetter()
        {
            @Override
            public void set(Position position)
            {
                Transform2D.this.setChOffset(position);
            }
        };

        chExtentsFactory = new ExtentsFactory()
        {
            @Override
            public AnchorExtent create()
            {
                return Transform2D.this.createChExtents();
            }
        };

        chExtentsSetter = new ExtentsSetter()
        {
            @Override
            public void set(AnchorExtent anchorExtent)
            {
                Transform2D.this.setChExtents(anchorExtent);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String uri, XmlWriter writer, String name)
    {
        writer.writeStartElement(uri, name, null);
        // Zero rotation is the default and is not written.
        if (rotation != DEFAULT_ROTATION)
        {
            // Degrees are scaled back and rounded; 90.0 becomes 5400000 and 0.5 becomes 30000.
            writer.writeAttribute("rot", XmlValueConverter.format(TypeConverter.toLong(MathHelper.round(rotation*60000), 14)));
        }
        // Flips are written only when true, so the value emitted is always "1".
        if (flipH)
        {
            writer.writeAttribute("flipH", flipH ? "1" : "0");
        }
        if (flipV)
        {
            writer.writeAttribute("flipV", flipV ? "1" : "0");
        }
        // Children are written in the order off, ext, chOff, chExt, each only when present.
        if (offset != null)
        {
            offset.writeTo("a", writer, "off");
        }
        if (extents != null)
        {
            extents.writeTo("a", writer, "ext");
        }
        if (chOffset != null)
        {
            chOffset.writeTo("a", writer, "chOff");
        }
        if (chExtents != null)
        {
            chExtents.writeTo("a", writer, "chExt");
        }
        writer.writeEndElement();
    }

    public OffsetFactory getOffsetFactory()
    {
        return offsetFactory;
    }

    public OffsetSetter getOffsetSetter()
    {
        return offsetSetter;
    }

    private Position createOffset()
    {
        // One offset per transform; a second create call throws, while setOffset replaces freely.
        if (offset != null)
        {
            throw new SystemException("Only one <off> element can be added.");
        }
        offset = new Position();
        return offset;
    }

    private void setOffset(Position offset)
    {
        this.offset = offset;
    }

    public ExtentsFactory getExtentsFactory()
    {
        return extentsFactory;
    }

    public ExtentsSetter getExtentsSetter()
    {
        return extentsSetter;
    }

    private AnchorExtent createExtents()
    {
        // Same one-instance rule, applied to the extents.
        if (extents != null)
        {
            throw new SystemException("Only one <ext> element can be added.");
        }
        extents = new AnchorExtent();
        return extents;
    }

    private void setExtents(AnchorExtent extents)
    {
        this.extents = extents;
    }

    public OffsetFactory getChOffsetFactory()
    {
        return chOffsetFactory;
    }

    public OffsetSetter getChOffsetSetter()
    {
        return chOffsetSetter;
    }

    private Position createChOffset()
    {
        // Same one-instance rule, applied to the child offset.
        if (chOffset != null)
        {
            throw new SystemException("Only one <chOff> element can be added.");
        }
        chOffset = new Position();
        return chOffset;
    }

    private void setChOffset(Position chOffset)
    {
        this.chOffset = chOffset;
    }

    public ExtentsFactory getChExtentsFactory()
    {
        return chExtentsFactory;
    }

    public ExtentsSetter getChExtentsSetter()
    {
        return chExtentsSetter;
    }

    private AnchorExtent createChExtents()
    {
        // Same one-instance rule, applied to the child extents.
        if (chExtents != null)
        {
            throw new SystemException("Only one <chExt> element can be added.");
        }
        chExtents = new AnchorExtent();
        return chExtents;
    }

    private void setChExtents(AnchorExtent chExtents)
    {
        this.chExtents = chExtents;
    }

    public float getRotation()
    {
        return rotation;
    }

    /**
     * Takes degrees; writeElement scales by 60000 when writing.
     */
    public void setRotation(float rotation)
    {
        this.rotation = rotation;
    }

    public boolean isFlipH()
    {
        return flipH;
    }

    public void setFlipH(boolean flipH)
    {
        this.flipH = flipH;
    }

    public boolean isFlipV()
    {
        return flipV;
    }

    public void setFlipV(boolean flipV)
    {
        this.flipV = flipV;
    }

    public Position getOffset()
    {
        return offset;
    }

    public AnchorExtent getExtents()
    {
        return extents;
    }

    public Position getChOffset()
    {
        return chOffset;
    }

    public AnchorExtent getChExtents()
    {
        return chExtents;
    }

    public static abstract class Transform2DHandler extends MulticastDelegate {
        /**
         * handle runs inside an AsyncCall begun by AsyncInvoker; finish ends it with the returned
         * AsyncResult.
         */
        public final AsyncResult invoke(Transform2D transform2D, StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    Transform2DHandler.this.handle(transform2D);
                }
            });
        }

        public abstract void handle(Transform2D transform2D);

        public final void finish(AsyncResult valueSource) {
            AsyncInvoker.endInvoke(this, valueSource);
        }
    }

    public static abstract class Transform2DAction extends MulticastDelegate {
        /**
         * Same structure as Transform2DHandler, with invoke starting handle and finish ending it.
         */
        public final AsyncResult invoke(Transform2D transform2D, StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    Transform2DAction.this.handle(transform2D);
                }
            });
        }

        public abstract void handle(Transform2D transform2D);

        public final void finish(AsyncResult valueSource) {
            AsyncInvoker.endInvoke(this, valueSource);
        }
    }

    public static abstract class Transform2DFactory extends MulticastDelegate {
        public final AsyncResult invoke(StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    // The new transform is pushed as the call's result and later read back by
                    // finish.
                    Transform2DFactory.this.pushResult(Transform2DFactory.this.create());
                }
            });
        }

        public abstract Transform2D create();

        public final Transform2D finish(AsyncResult valueSource) {
            // endInvoke runs before peekResult so the pushed result is in place when it is read.
            AsyncInvoker.endInvoke(this, valueSource);
            return (Transform2D) peekResult();
        }
    }
}
