package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;

/**
 * Defines the wrap serialization class: wrap type, wrap side and anchors.
 */
public class FrameElement extends ElementBase2 {
    /**
     * Gets or sets the type. A element has a wrap type and a wrap side.
     * The wrap type is one of top-and-bottom, square, none, tight, through.
     */
    private int type;

    /**
     * Gets or sets the side. A element has a wrap type and a wrap side.
     * The wrap side is one of both, left, right, largest.
     */
    private int side;

    /**
     * A frame can be anchored horizontally.
     */
    private int anchorX;

    /**
     * Gets or sets the anchor y.
     * A frame can be anchored vertically.
     * The vertical anchor is one of margin, page, text, line.
     */
    private int anchorY;

    public final static int typeIndex = 0;
    public final static int sideIndex = 0;
    public final static int anchorXIndex = 0;
    public final static int anchorYIndex = 0;

    /**
     * Positions 0 to 3 map to type, side, anchorx and anchory in readAttributes, so this order
     * must follow the case labels. The XML names are lower case.
     */
    private static final NameLookup attributeNames = new NameLookup(
            "type",
            "side",
            "anchorx",
            "anchory");

    /// <summary>
    /// Reads current XML element: its attributes first, then its content
    /// up to the matching end element.
    /// </summary>
    @Override
    protected void readElement(XmlReader reader) {
        // Taken before readAttributes moves the reader onto the attributes.
        String startName = reader.getName();
        readAttributes(reader);

        // readAttributes ends with moveToElement, so this check sees the element and not its last
        // attribute.
        if (reader.isEmptyElement()) {
            return;
        }

        // When endLoop is set and the reader is not on an end element, the short-circuit skips
        // hasNext() for that pass.
        for (boolean endLoop = false; ((endLoop && !reader.isEndElement()) || reader.hasNext()); ) {
            endLoop = false;
            // Only an end element with the same name as the start element ends the loop.
            if (reader.getNodeType() == XmlNodeType.EndElement && (StringHelper.equals(reader.getName(), startName))) {
                break;
            }

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child names are looked up in the attribute table. With no case labels, every
                // child start element takes the default branch.
                switch (attributeNames.indexOf(reader.getName())) {
                    default:
                        // No child element is known here.
                        reader.skip();
                        endLoop = true;
                        break;
                }
            }
        }
    }

    /// <summary>
    /// Reads all attributes of current XML element.
    /// If any attribute is not found in element definition then ignores this value.
    /// </summary>
    private void readAttributes(XmlReader reader) {
        // An attribute whose name is not in attributeNames leaves every field unchanged. A
        // repeated attribute overwrites the earlier value.
        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly "xmlns" is skipped. All other attributes are matched
            // by local name.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    type = WrapTypeConverter.parseWrapType(reader.getAttributeValue());
                    break;
                case 1:
                    side = WrapSideConverter.parseWrapSide(reader.getAttributeValue());
                    break;
                case 2:
                    // The anchorx text goes through HorizontalAlignmentConverter, and the anchory
                    // text goes through VerticalAlignmentConverter.
                    anchorX = HorizontalAlignmentConverter.parseHorizontalAlignment(reader.getAttributeValue());
                    break;
                case 3:
                    anchorY = VerticalAlignmentConverter.parseVerticalAlignment(reader.getAttributeValue());
                    break;
                default:
                    break;
            }
        }
        // Returns the reader to the element so that readElement can test isEmptyElement and go on
        // with the content.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of <see cref="FrameElement"/> class.
     *
     * @param reader Source reader.
     */
    public FrameElement(XmlReader reader) {
        super(reader);
    }

    /**
     * Initializes a new instance of <see cref="FrameElement"/> class.
     */
    public FrameElement() {
    }

    @Override
    protected void reset() {
        // 0 marks each field as unset, matching writeElement, which omits any attribute whose
        // value is 0.
        type = 0;
        side = 0;
        anchorX = 0;
        anchorY = 0;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /// <summary>
    /// Writes the <see cref="FrameElement"/> instance to <see cref="XmlWriter"/>.
    /// </summary>
    /// <param name="prefix">prefix</param>
    /// <param name="writer">Destination writer stream.</param>
    /// <param name="name">Name of the current element.</param>
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // Attributes are written in the order type, side, anchorx, anchory, each only when
        // non-zero.
        writer.writeStartElement(prefix, name, null);

        // A type of 0 writes nothing. WrapType.None is 3, so "no wrapping" is still written.
        if (type != 0) {
            writer.writeAttributeString("type", WrapTypeConverter.formatWrapType(type));
        }

        if (side != 0) {
            writer.writeAttributeString("side", WrapSideConverter.formatWrapSide(side));
        }

        if (anchorX != 0) {
            writer.writeAttributeString("anchorx", HorizontalAlignmentConverter.formatHorizontalAlignment(anchorX));
        }

        if (anchorY != 0) {
            writer.writeAttributeString("anchory", VerticalAlignmentConverter.formatVerticalAlignment(anchorY));
        }

        writer.writeEndElement();
    }

    /// <summary>
    /// Gets or sets the type. A element has a wrap type and a wrap side.
    /// The wrap type is one of top-and-bottom, square, none, tight, through.
    /// </summary>
    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    /// <summary>
    /// Gets or sets the side. A element has a wrap type and a wrap side.
    /// The wrap side is one of both, left, right, largest.
    /// </summary>
    public int getSide() {
        return side;
    }

    public void setSide(int value) {
        side = value;
    }

    /**
     * Gets or sets the anchor x.
     * A frame can be anchored horizontally.
     */
    public int getAnchorX() {
        return anchorX;
    }

    public void setAnchorX(int value) {
        anchorX = value;
    }

    /**
     * Gets or sets the anchor y.
     * A frame can be anchored vertically.
     * The vertical anchor is one of margin, page, text, line.
     */
    public int getAnchorY() {
        return anchorY;
    }

    public void setAnchorY(int value) {
        anchorY = value;
    }

    public static abstract class FrameApplier extends MulticastDelegate {
        public abstract void apply(FrameElement element);

        /**
         * The element is captured by the Work, and apply runs when the scheduler executes the job.
         */
        public final AsyncResult beginInvoke(FrameElement element, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    FrameApplier.this.apply(element);
                }
            });
        }

        public final void endInvoke(AsyncResult job) {
            AsyncInvoker.endInvoke(this, job);
        }
    }

    public static abstract class FrameUpdater extends MulticastDelegate {
        public abstract void apply(FrameElement element);

        public final AsyncResult beginInvoke(FrameElement element, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    FrameUpdater.this.apply(element);
                }
            });
        }

        public final void endInvoke(AsyncResult job) {
            AsyncInvoker.endInvoke(this, job);
        }
    }

    public static abstract class FrameFactory extends MulticastDelegate {
        public abstract FrameElement create();

        public final AsyncResult beginInvoke(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    // The created element is pushed as the result, and endInvoke reads it back
                    // with peekResult.
                    FrameFactory.this.pushResult(FrameFactory.this.create());
                }
            });
        }

        public final FrameElement endInvoke(AsyncResult job) {
            AsyncInvoker.endInvoke(this, job);
            return (FrameElement) peekResult();
        }
    }
}
