/*
 * Holds one polygon-style drawing element as mostly raw attribute strings plus its child content,
 * and moves it between XML and memory. readElement first collects attributes through
 * readAttributes, then walks child nodes up to the matching end tag, filling title, desc, the
 * single event-listeners object, the glue-point list and an ordered list of named p/list children.
 * writeElement emits the same data back out, skipping attributes that are null or still hold the
 * sentinels set in reset. The callback objects built in initCallbacks let outside builders create
 * or attach children through the same lists that reading fills. ATTRIBUTE_NAMES is the shared
 * lookup table whose positions drive every switch in the class.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.lang.AttributeNameTable;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

public class OdfPolyShape extends ElementBase2
{
	private String points;
	private String x;
	private String y;
	private String width;
	private String height;
	private String viewBox;
	/**
	 * 4294967295 marks this as absent; reset puts it there and writeElement then leaves
	 * draw:z-index out.
	 */
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String name;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * 1 for true, 0 for false, UNSET_BYTE (255) when the attribute was never given.
	 */
	private byte tableBackground;
	/**
	 * Code produced by AnchorTypeConverter; UNSET_INT (0) means absent, so a value of 0 is never
	 * written.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	/**
	 * At most one through createEventListeners, which refuses a second; setEventListeners and
	 * reading overwrite without that check.
	 */
	private EventListeners eventListeners;
	private List<GluePoint> gluePoints;
	/**
	 * Ordered mix of p and list children, each tagged with the name stored in its StyleAttribute;
	 * that name picks the cast in writeElement.
	 */
	private List<StyleAttribute> elements;
	
	/**
	 * Delegates built in initCallbacks and handed out by the getters; each forwards to a private
	 * method of this instance, so it edits this shape's own fields and lists.
	 */
	private EventListeners.EventListenersFactory eventListenersFactory;
	private EventListeners.EventListenersSetter eventListenersSetter;
	private GluePoint.GluePointFactory gluePointFactory;
	private GluePoint.GluePointHandler gluePointAdder;
	private StyleAttribute.StyleAttributeSource elementFactory;
	
	/**
	 * Sentinel for an absent unsigned 32-bit value; UNSIGNED_INT_MAX2 holds the same number, and
	 * reset and writeElement mix the two.
	 */
	public static final long UNSIGNED_INT_MAX = 4294967295L;
	/**
	 * Sentinel for an unset tableBackground.
	 */
	public static final byte UNSET_BYTE = (byte)255;
	public static final int UNSET_INT = 0;
	public static final long UNSIGNED_INT_MAX2 = 4294967295L;
	
	/**
	 * Positions 0 to 5 are child element names matched in readElement, writeElement and
	 * createElement; positions 6 to 28 are attribute names matched in readAttributes. Case labels
	 * use these positions, so inserting or reordering a name shifts every switch here. Example:
	 * "draw:z-index" sits at index 12, hence case 12.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:points", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop stops at the end tag of this element rather than at the end of a nested
        // element with another name.
        String startName = reader.getName();

        readAttributes(reader);
        // A self-closing element has no children, so only its attributes are kept.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Starts false so the first pass calls read(). At end of input the left side is false and
        // the condition falls through to read().
        boolean unhandled = false;
        // an unhandled node is inspected again without advancing the reader
        while (unhandled && !reader.isEof() || reader.read())
        {
            // 15 is the end-element node type
            if (reader.getEventType() == 15 && StringHelper.equals(reader.getName(), startName))
            {
                break;
            }

            // Cleared before classifying the node, so only the default branch can leave it set for
            // the next pass.
            unhandled = false;
            // 1 is the element node type
            if (reader.getEventType() == 1)
            {
                // Only indices 0 to 5 are handled here; any other name, attribute names from the
                // same table included, goes to default.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 0:
                        // title begins with reader.getText() at the start tag and then grows by
                        // the text of each node read, up to and including the first end-element
                        // node. An empty element keeps just this first value.
                        title = reader.getText();
                        if (reader.isEmptyElement())
                        {
                            break;
                        }


                        // The read happens before each append, so the end-element node's own text
                        // is the last piece added.
                        while (reader.getEventType() != 15)
                        {
                            reader.read();
                            title = StringHelper.concat(title, reader.getText());
                        }

                        break;
                    case 1:
                        // Gathered the same way as title.
                        desc = reader.getText();
                        if (reader.isEmptyElement())
                        {
                            break;
                        }


                        while (reader.getEventType() != 15)
                        {
                            reader.read();
                            desc = StringHelper.concat(desc, reader.getText());
                        }

                        break;
                    case 2:
                        // A later event-listeners child replaces an earlier one here, whereas the
                        // factory path throws on a second.
                        eventListeners = new EventListeners(reader);
                        break;
                    case 3:
                        GluePoint gluePoint = new GluePoint(reader);
                        // gluePoints must already exist; reset() is what creates it.
                        gluePoints.addItem(gluePoint);
                        break;
                    case 4:
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        // The name "p" equals ATTRIBUTE_NAMES entry 4, which is how writeElement
                        // knows to cast the value back to ParagraphElement.
                        elements.addItem(StyleAttribute.ofElement("p", paragraph));
                        break;
                    case 5:
                        ListElement list = new ListElement(reader);
                        elements.addItem(StyleAttribute.ofElement("list", list));
                        break;
                    default:
                        // skip() has already moved the reader onto the next node, so the flag
                        // stops another read() from passing over it.
                        reader.skip();
                        unhandled = true;
                        break;
                }

            }
        }

    }

    /**
     * Copies known attributes into fields as raw strings, except z-index and anchor-page-number
     * (numbers), table-background (byte flag) and anchor-type (converter code). Names not in the
     * table are ignored, since the switch has no default. It ends by calling reader.skipElement(),
     * and readElement runs its child loop afterwards.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            // Namespace declarations are not stored.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // getAttributeName is inherited; it must give the prefixed form, such as "svg:x", for
            // any case here to match entries 6 to 28.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 6:
                    points = reader.getAttributeValue();
                    break;
                case 7:
                    x = reader.getAttributeValue();
                    break;
                case 8:
                    y = reader.getAttributeValue();
                    break;
                case 9:
                    width = reader.getAttributeValue();
                    break;
                case 10:
                    height = reader.getAttributeValue();
                    break;
                case 11:
                    viewBox = reader.getAttributeValue();
                    break;
                case 12:
                    // Parsed as a double and passed through TypeConverter with code 11;
                    // anchor-page-number takes the same path.
                    zIndex = TypeConverter.convert(NumberParser.parseDouble(reader.getAttributeValue()), 11);

                    break;
                case 13:
                    id = reader.getAttributeValue();
                    break;
                case 14:
                    layer = reader.getAttributeValue();
                    break;
                case 15:
                    styleName = reader.getAttributeValue();
                    break;
                case 16:
                    classNames = reader.getAttributeValue();
                    break;
                case 17:
                    presentationStyleName = reader.getAttributeValue();
                    break;
                case 18:
                    presentationClassNames = reader.getAttributeValue();
                    break;
                case 19:
                    transform = reader.getAttributeValue();
                    break;
                case 20:
                    name = reader.getAttributeValue();
                    break;
                case 21:
                    endCellAddress = reader.getAttributeValue();
                    break;
                case 22:
                    endX = reader.getAttributeValue();
                    break;
                case 23:
                    endY = reader.getAttributeValue();
                    break;
                case 24:
                    // Any parsed value maps to 1 or 0, so the field leaves UNSET_BYTE and will be
                    // written back.
                    tableBackground = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte)1 : (byte)0;
                    break;
                case 25:
                    // If the converter returns UNSET_INT (0), the attribute counts as absent and
                    // is dropped on write.
                    anchorType = AnchorTypeConverter.parse(reader.getAttributeValue());
                    break;
                case 26:
                    anchorPageNumber = TypeConverter.convert(NumberParser.parseDouble(reader.getAttributeValue()), 11);

                    break;
                case 27:
                    textStyleName = reader.getAttributeValue();
                    break;
                case 28:
                    captionId = reader.getAttributeValue();
                    break;
            }
        }

        reader.skipElement();
    }

    public OdfPolyShape(XmlReader reader)
    {
        super(reader);
    }

    public OdfPolyShape()
    {
    }

    /**
     * Puts every sentinel in place and creates empty child lists; readElement and the add and
     * create methods depend on those lists being non-null. Fields not set here keep Java defaults,
     * so the strings start as null and count as absent.
     */
    @Override
    protected void reset()
    {
        // 4294967295 is the largest unsigned 32-bit value and stands for "no z-index" until
        // something replaces it.
        zIndex = UNSIGNED_INT_MAX2;
        tableBackground = UNSET_BYTE;
        anchorType = UNSET_INT;
        anchorPageNumber = UNSIGNED_INT_MAX2;
        gluePoints = new List<GluePoint >();
        elements = new List<StyleAttribute >();
    }

    @Override
    protected void initCallbacks()
    {
        eventListenersFactory = new EventListeners.EventListenersFactory()
        {
            @Override
            public EventListeners invoke()
            {
                return createEventListeners();
            }
        };
        eventListenersSetter = new EventListeners.EventListenersSetter()
        {
            @Override
            public void invoke(EventListeners listeners)
            {
                setEventListeners(listeners);
            }
        };
        gluePointFactory = new GluePoint.GluePointFactory()
        {
            @Override
            public GluePoint create()
            {
                return createGluePoint();
            }
        };
        gluePointAdder = new GluePoint.GluePointHandler()
        {
            @Override
            public void execute(GluePoint gluePoint)
            {
                addGluePoint(gluePoint);
            }
        };
        elementFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return createElement(name);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Writes the start tag, then attributes in table order, then children in a fixed order:
     * svg:title, svg:desc, office:event-listeners, each draw:glue-point, then the p and list
     * children in insertion order, and closes the tag. The element's prefix and local name come
     * from the caller.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // points and viewBox are passed even when null, unlike the other string attributes, which
        // are checked first.
        writer.writeAttribute("draw:points", points);
        if (x != null)
        {
            writer.writeAttribute("svg:x", x);
        }
        if (y != null)
        {
            writer.writeAttribute("svg:y", y);
        }
        if (width != null)
        {
            writer.writeAttribute("svg:width", width);
        }
        if (height != null)
        {
            writer.writeAttribute("svg:height", height);
        }
        writer.writeAttribute("svg:viewBox", viewBox);
        // Both sides go through TypeConverter code 10 before comparing. With zIndex still at its
        // reset value of 4294967295 they match and the attribute is left out, so an explicit
        // z-index of 4294967295 is left out too.
        if (TypeConverter.convert(zIndex, 10) != TypeConverter.convert(UNSIGNED_INT_MAX, 10))
        {
            writer.writeAttribute("draw:z-index", NumberParser.formatLong(zIndex));
        }
        if (id != null)
        {
            writer.writeAttribute("draw:id", id);
        }
        if (layer != null)
        {
            writer.writeAttribute("draw:layer", layer);
        }
        if (styleName != null)
        {
            writer.writeAttribute("draw:style-name", styleName);
        }
        if (classNames != null)
        {
            writer.writeAttribute("draw:class-names", classNames);
        }
        if (presentationStyleName != null)
        {
            writer.writeAttribute("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null)
        {
            writer.writeAttribute("presentation:class-names", presentationClassNames);
        }
        if (transform != null)
        {
            writer.writeAttribute("draw:transform", transform);
        }
        if (name != null)
        {
            writer.writeAttribute("draw:name", name);
        }
        if (endCellAddress != null)
        {
            writer.writeAttribute("table:end-cell-address", endCellAddress);
        }
        if (endX != null)
        {
            writer.writeAttribute("table:end-x", endX);
        }
        if (endY != null)
        {
            writer.writeAttribute("table:end-y", endY);
        }
        if (tableBackground != UNSET_BYTE)
        {
            // Only 1 becomes "true"; 0, or any other value set through setTableBackground except
            // 255, becomes "false".
            writer.writeAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != UNSET_INT)
        {
            writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        // Same sentinel test as z-index: 4294967295 means no anchor page number is written.
        if (TypeConverter.convert(anchorPageNumber, 10) != TypeConverter.convert(UNSIGNED_INT_MAX2, 10))
        {
            writer.writeAttribute("text:anchor-page-number", NumberParser.formatLong(anchorPageNumber));
        }
        if (textStyleName != null)
        {
            writer.writeAttribute("draw:text-style-name", textStyleName);
        }
        if (captionId != null)
        {
            writer.writeAttribute("draw:caption-id", captionId);
        }
        if (title != null)
        {
            // writeTextElement is inherited; both texts go out under the svg prefix.
            writeTextElement("svg", writer, "title", title, false);
        }
        if (desc != null)
        {
            writeTextElement("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null)
        {
            eventListeners.writeElement("office", writer, "event-listeners");
        }

        for (GluePoint el : gluePoints)
        {
            el.writeElement("draw", writer, "glue-point");
        }

        // Entries named neither "p" nor "list" (possible through addElement) match no case and are
        // not written. For "p" the stored value must be a ParagraphElement and for "list" a
        // ListElement, or the cast fails.
        for (StyleAttribute element : elements)
        {
            switch (ATTRIBUTE_NAMES.indexOf(element.getName()))
            {
                case 4:
                    ((ParagraphElement)element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 5:
                    ((ListElement)element.readValue()).writeElement("text", writer, element.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    /**
     * Returns the same delegate each time; it stays null until initCallbacks has run.
     */
    public EventListeners.EventListenersFactory getEventListenersFactory()
    {
        return eventListenersFactory;
    }

    public EventListeners.EventListenersSetter getEventListenersSetter()
    {
        return eventListenersSetter;
    }

    /**
     * Creates and stores a fresh EventListeners so the caller fills it in place. A second call
     * throws SystemException instead of replacing it, and so does a call after reading a shape
     * that had an event-listeners child.
     */
    private EventListeners createEventListeners()
    {
        if (eventListeners != null)
        {
            throw new SystemException("Only one <event_listeners> element can be added.");
        }

        eventListeners = new EventListeners();
        return eventListeners;
    }

    /**
     * Replaces any existing listeners without the one-only check, null included.
     */
    private void setEventListeners(EventListeners evLs)
    {
        eventListeners = evLs;
    }

    public GluePoint.GluePointFactory getGluePointFactory()
    {
        return gluePointFactory;
    }

    public GluePoint.GluePointHandler getGluePointAdder()
    {
        return gluePointAdder;
    }

    /**
     * The new glue point is in the list before it is returned, so the caller's later edits appear
     * when writing.
     */
    private GluePoint createGluePoint()
    {
        GluePoint gluePoint = new GluePoint();
        gluePoints.addItem(gluePoint);
        return gluePoint;
    }

    private void addGluePoint(GluePoint glPoint)
    {
        gluePoints.addItem(glPoint);
    }

    public StyleAttribute.StyleAttributeSource getElementFactory()
    {
        return elementFactory;
    }

    /**
     * Only "p" and "list" are accepted. createElement("p") appends a wrapped empty
     * ParagraphElement and returns it, while createElement("span") throws SystemException with
     * "Wrong element: span" and adds nothing.
     */
    private StyleAttribute createElement(String name)
    {
        StyleAttribute element;

        switch (ATTRIBUTE_NAMES.indexOf(name))
        {
            case 4:
                element = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            case 5:
                element = StyleAttribute.ofElement("list", new ListElement());
                break;
            default:
                throw new SystemException(StringHelper.concatAll("Wrong element: ", name));
        }

        elements.addItem(element);
        return element;
    }

    /**
     * Adds without checking the name, so an element writeElement cannot handle is kept but never
     * written.
     */
    public void addElement(StyleAttribute element)
    {
        elements.addItem(element);
    }

    public String getPoints()
    {
        return points;
    }

    public void setPoints(String value)
    {
        points = value;
    }

    public String getX()
    {
        return x;
    }

    public void setX(String value)
    {
        x = value;
    }

    public String getY()
    {
        return y;
    }

    public void setY(String value)
    {
        y = value;
    }

    public String getWidth()
    {
        return width;
    }

    public void setWidth(String value)
    {
        width = value;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String value)
    {
        height = value;
    }

    public String getViewBox()
    {
        return viewBox;
    }

    public void setViewBox(String value)
    {
        viewBox = value;
    }

    /**
     * Returns 4294967295 when no z-index was read or set.
     */
    public long getZIndex()
    {
        return zIndex;
    }

    public void setZIndex(long value)
    {
        zIndex = value;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String value)
    {
        id = value;
    }

    public String getLayer()
    {
        return layer;
    }

    public void setLayer(String value)
    {
        layer = value;
    }

    public String getStyleName()
    {
        return styleName;
    }

    public void setStyleName(String value)
    {
        styleName = value;
    }

    public String getClassNames()
    {
        return classNames;
    }

    public void setClassNames(String value)
    {
        classNames = value;
    }

    public String getPresentationStyleName()
    {
        return presentationStyleName;
    }

    public void setPresentationStyleName(String value)
    {
        presentationStyleName = value;
    }

    public String getPresentationClassNames()
    {
        return presentationClassNames;
    }

    public void setPresentationClassNames(String value)
    {
        presentationClassNames = value;
    }

    public String getTransform()
    {
        return transform;
    }

    public void setTransform(String value)
    {
        transform = value;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    public String getEndCellAddress()
    {
        return endCellAddress;
    }

    public void setEndCellAddress(String value)
    {
        endCellAddress = value;
    }

    public String getEndX()
    {
        return endX;
    }

    public void setEndX(String value)
    {
        endX = value;
    }

    public String getEndY()
    {
        return endY;
    }

    public void setEndY(String value)
    {
        endY = value;
    }

    /**
     * 255 means unset, 1 true, 0 false.
     */
    public byte getTableBackground()
    {
        return tableBackground;
    }

    public void setTableBackground(byte value)
    {
        tableBackground = value;
    }

    public int getAnchorType()
    {
        return anchorType;
    }

    public void setAnchorType(int value)
    {
        anchorType = value;
    }

    /**
     * Returns 4294967295 when no page number was read or set.
     */
    public long getAnchorPageNumber()
    {
        return anchorPageNumber;
    }

    public void setAnchorPageNumber(long value)
    {
        anchorPageNumber = value;
    }

    public String getTextStyleName()
    {
        return textStyleName;
    }

    public void setTextStyleName(String value)
    {
        textStyleName = value;
    }

    public String getCaptionId()
    {
        return captionId;
    }

    public void setCaptionId(String value)
    {
        captionId = value;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String value)
    {
        desc = value;
    }

    public EventListeners getEventListeners()
    {
        return eventListeners;
    }

    /**
     * Glue points come back in the order they were added or read.
     */
    public GluePoint[] getGluePoints()
    {
        return gluePoints.toArray(new GluePoint[]{});
    }

    public StyleAttribute[] getElements()
    {
        return elements.toArray(new StyleAttribute[]{});
    }

    /**
     * Delegate whose schedule hands a call to visit(shape) to AsyncInvoker.beginInvoke together
     * with the stream context and state object, and whose execute passes an AsyncResult on to
     * AsyncInvoker.endInvoke.
     */
    public abstract static class ShapeVisitor extends MulticastDelegate
    {
        public abstract void visit(OdfPolyShape shape);

        public final AsyncResult schedule(final OdfPolyShape shape, StreamContext context, Object jsState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, jsState)
            {
                @Override
                public void invoke()
                {
                    // The shape is captured as a final parameter, so visit later receives the
                    // exact instance passed to schedule.
                    ShapeVisitor.this.visit(shape);
                }
            });
        }

        /**
         * Takes the AsyncResult that schedule returned.
         */
        public final void execute(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same delegate pattern as ShapeVisitor: schedule wraps visit(shape) for beginInvoke and
     * execute hands the result to endInvoke.
     */
    public abstract static class ShapeReader extends MulticastDelegate
    {
        public abstract void visit(OdfPolyShape shape);

        public final AsyncResult schedule(final OdfPolyShape shape, StreamContext context, Object jsState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, jsState)
            {
                @Override
                public void invoke()
                {
                    ShapeReader.this.visit(shape);
                }
            });
        }

        public final void execute(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate that produces a shape: the scheduled call stores the result of create() with
     * pushResult, and execute reads it back with peekResult after endInvoke.
     */
    public abstract static class ShapeFactory extends MulticastDelegate
    {
        public abstract OdfPolyShape create();

        public final AsyncResult schedule(StreamContext context, Object jsState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, jsState)
            {
                @Override
                public void invoke()
                {
                    // The result is kept on the delegate itself, since invoke returns nothing.
                    ShapeFactory.this.pushResult(ShapeFactory.this.create());
                }
            });
        }

        public final OdfPolyShape execute(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            // Returns whatever peekResult holds; the cast assumes it was put there by create().
            return (OdfPolyShape)peekResult();
        }
    }
}
