/*
 * Reads one drawing-shape XML element into a mutable object and writes it back out. The object
 * holds the shape's geometry, style, anchor and naming attributes, its title and description text,
 * event listeners, glue points and paragraph or list children. readElement first calls
 * readAttributes, then walks the child nodes. Both methods, writeElement and createChild select
 * their case by position in the shared ATTRIBUTE_INDEX list. reset fills the non-string fields
 * with sentinel values, and writeElement compares against those sentinels so that attributes
 * absent on input stay absent on output. The nested delegate classes run shape creation,
 * consumption or processing through AsyncInvoker with begin and end calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AnchorTypeConverter;
import com.aspose.slides.internal.odf.ShapeKind;

/**
 * Holds one shape element's state. String attributes use null for "not present", and the numeric
 * and enum attributes use the UNSET and NO constants declared below.
 */
public class DrawShape2 extends ElementBase2
{
    private String cx;

    private String cy;

    /**
     * Integer code produced by ShapeKind.parse and turned back into text with ShapeKind.format.
     */
    private int kind;

    /**
     * NaN means the attribute was not read or set. writeElement tests this with isNaN, because NaN
     * never compares equal to itself.
     */
    private double startAngle;

    private double endAngle;

    private String rx;

    private String ry;

    private String x;

    private String y;

    private String width;

    private String height;

    /**
     * Held as a long so the full unsigned 32-bit range fits. UNSET_Z_INDEX marks it as absent.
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
     * Three states: -1 is unset, 1 is true and 0 is false. readAttributes only ever stores 0 or 1.
     */
    private byte tableBackground;

    /**
     * Integer code from AnchorTypeConverter, where 0 (NO_ANCHOR_TYPE) means no anchor attribute.
     */
    private int anchorType;

    private long anchorPageNumber;

    private String textStyleName;

    private String captionId;

    private String title;

    private String desc;

    private EventListeners eventListeners;

    private List<GluePoint> gluePoints;

    /**
     * Paragraph and list children share this one list, so their relative input order is kept when
     * they are written.
     */
    private List<StyleAttribute> children;

    /**
     * When kind equals this value, writeElement omits draw:kind. An input of draw:kind="full" is
     * therefore read back in but not written out again.
     */
    public static final int DEFAULT_KIND = ShapeKind.parse("full");

    /**
     * 0.0 / 0.0 evaluates to NaN, which serves as the unset marker for angles.
     */
    public static final double UNSET_START_ANGLE = 0.0 / 0.0;

    public static final double UNSET_END_ANGLE = 0.0 / 0.0;

    /**
     * 4294967295 is the largest unsigned 32-bit value. A z-index equal to it is treated as absent,
     * even if the input actually contained it.
     */
    public static final long UNSET_Z_INDEX = 4294967295L;

    /**
     * Any value other than -1 causes table:table-background to be written.
     */
    public static final byte UNSET_TABLE_BACKGROUND = (byte)-1;

    public static final int NO_ANCHOR_TYPE = 0;

    public static final long UNSET_PAGE_NUMBER = 4294967295L;

    /**
     * Parses the element the reader is on. It reads attributes first, returns at once for an empty
     * element, and otherwise dispatches each child element by its local name until the matching
     * end tag.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is captured before readAttributes moves the reader, so the loop can recognise
        // this element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean unparsed = false;
        // After reader.skip() the reader already sits on the node that follows the skipped
        // element, so read() must not be called again. With <x/><text:p>, for example, skipping x
        // lands on p, and the unparsed flag lets p be tested without being passed over. The isEof
        // check stops the loop at the end of input.
        while ((unparsed != (false) && !reader.isEof()) || reader.read())
        {
            // node type 15 is the end of an element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name))
                break;

            // Cleared so that the next iteration advances with read() unless skip() runs again.
            unparsed = false;

            // node type 1 is the start of an element
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Only the local name is looked up, so a child's namespace prefix plays no part in
                // the match. Indices 0 to 5 are the child element names.
                switch (ATTRIBUTE_INDEX.indexOf(reader.getLocalName()))
                {
                    // Assignment rather than append: a second event-listeners child replaces the
                    // first one.
                    case 2:
                        eventListeners = new EventListeners(reader);
                        break;

                    case 3:
                        {
                            // Each glue point is appended in document order. Duplicates are all
                            // kept.
                            GluePoint gluePoint = new GluePoint(reader);
                            gluePoints.addItem(gluePoint);
                        }

                        break;

                    case 4:
                        {
                            ParagraphElement paragraphElement = new ParagraphElement(reader);
                            // The paragraph is wrapped with the key "p", which writeElement later
                            // looks up again to choose how to write it.
                            children.addItem(StyleAttribute.ofElement("p", paragraphElement));
                        }

                        break;

                    case 5:
                        {
                            ListElement listElement = new ListElement(reader);
                            children.addItem(StyleAttribute.ofElement("list", listElement));
                        }

                        break;

                    case 0:
                        // readString gathers the text content. If the reader has not reached an
                        // end element yet, the loop keeps reading and appends further text until
                        // it does.
                        title = reader.readString();
                        if (reader.isEmptyElement())
                            break;

                        while (reader.getNodeType() != XmlNodeType.EndElement)
                        {
                            reader.read();
                            title = StringHelper.concat(title, reader.readString());
                        }
                        break;

                    case 1:
                        // Gathered in the same way as title: the first text is read, then more is
                        // appended until an end element is reached.
                        desc = reader.readString();
                        if (reader.isEmptyElement())
                            break;

                        while (reader.getNodeType() != XmlNodeType.EndElement)
                        {
                            reader.read();
                            desc = StringHelper.concat(desc, reader.readString());
                        }

                        break;

                    default:
                        // Unknown children are skipped and not stored, so writeElement does not
                        // reproduce them.
                        reader.skip();
                        unparsed = true;
                        break;
                }
            }
        }
    }

    /**
     * Copies each recognised attribute into its field and ignores unrecognised ones, which are
     * therefore lost on output.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped before the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The keys at index 6 and above are prefixed names such as "svg:cx", so a match
            // depends on the name getAttributeName returns including that prefix.
            switch (ATTRIBUTE_INDEX.indexOf(getAttributeName(reader)))
            {
                case 6:
                    cx = reader.getValue();
                    break;

                case 7:
                    cy = reader.getValue();
                    break;

                case 8:
                    // An unknown kind string is handled by ShapeKind.parse.
                    kind = ShapeKind.parse(reader.getValue());
                    break;

                case 9:
                    startAngle = parseDouble(reader.getValue());
                    break;

                case 10:
                    endAngle = parseDouble(reader.getValue());
                    break;

                case 11:
                    rx = reader.getValue();
                    break;

                case 12:
                    ry = reader.getValue();
                    break;

                case 13:
                    x = reader.getValue();
                    break;

                case 14:
                    y = reader.getValue();
                    break;

                case 15:
                    width = reader.getValue();
                    break;

                case 16:
                    height = reader.getValue();
                    break;

                case 17:
                    // The value is parsed as an unsigned 32-bit number, so negative or larger text
                    // is rejected by XmlValueConverter rather than stored.
                    zIndex = TypeConverter.toLong(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    break;

                case 18:
                    id = reader.getValue();
                    break;

                case 19:
                    layer = reader.getValue();
                    break;

                case 20:
                    styleName = reader.getValue();
                    break;

                case 21:
                    classNames = reader.getValue();
                    break;

                case 22:
                    presentationStyleName = reader.getValue();
                    break;

                case 23:
                    presentationClassNames = reader.getValue();
                    break;

                case 24:
                    transform = reader.getValue();
                    break;

                case 25:
                    name = reader.getValue();
                    break;

                case 26:
                    endCellAddress = reader.getValue();
                    break;

                case 27:
                    endX = reader.getValue();
                    break;

                case 28:
                    endY = reader.getValue();
                    break;

                case 29:
                    // true becomes 1 and false becomes 0. If the attribute is absent, the -1 that
                    // reset stored remains.
                    tableBackground = XmlValueConverter.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0;
                    break;

                case 30:
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;

                case 31:
                    // Parsed the same way as draw:z-index, so the same unsigned 32-bit range
                    // applies.
                    anchorPageNumber = TypeConverter.toLong(XmlValueConverter.parseUInt32(reader.getValue()), 11);
                    break;

                case 32:
                    textStyleName = reader.getValue();
                    break;

                case 33:
                    captionId = reader.getValue();
                    break;

                default:
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, so that readElement's
        // empty-element check and child loop start from the element itself.
        reader.moveToElement();
    }

    /**
     * Case numbers throughout this class are positions in this list: 0 to 5 are child element
     * local names and 6 to 33 are prefixed attribute names. Inserting or reordering an entry
     * shifts every later case in readElement, readAttributes, writeElement and createChild.
     */
    private static final StringIndex ATTRIBUTE_INDEX = new StringIndex("title", "desc", "event-listeners", "glue-point", "p", "list", "svg:cx", "svg:cy", "draw:kind", "draw:start-angle", "draw:end-angle", "svg:rx", "svg:ry", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    /**
     * Hands the reader to the base class constructor.
     */
    public DrawShape2(XmlReader reader)
    {
        super(reader);
    }

    public DrawShape2()
    {
    }

    /**
     * Sets each non-string field to its unset sentinel and creates the two lists. readElement,
     * createGluePoint, createChild and addChild all append to those lists.
     */
    @Override
    protected void reset()
    {
        this.kind = DrawShape2.DEFAULT_KIND;
        this.startAngle = DrawShape2.UNSET_START_ANGLE;
        this.endAngle = DrawShape2.UNSET_END_ANGLE;
        this.zIndex = DrawShape2.UNSET_Z_INDEX;
        this.tableBackground = DrawShape2.UNSET_TABLE_BACKGROUND;
        this.anchorType = DrawShape2.NO_ANCHOR_TYPE;
        this.anchorPageNumber = DrawShape2.UNSET_PAGE_NUMBER;
        this.gluePoints = new List<GluePoint>();
        this.children = new List<StyleAttribute>();
    }

    @Override
    protected void finish()
    {
    }

    /**
     * The caller chooses the namespace and element name. Attributes are written first and in a
     * fixed order, because an XmlWriter accepts attributes only before any child content.
     */
    @Override
    public void writeElement(String ns, XmlWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);
        if (this.cx != null)
            writer.writeAttributeString("svg:cx", this.cx);

        if (this.cy != null)
            writer.writeAttributeString("svg:cy", this.cy);

        if (this.kind != DrawShape2.DEFAULT_KIND)
            writer.writeAttributeString("draw:kind", ShapeKind.format(this.kind));

        if (!DoubleHelper.isNaN(this.startAngle))
            writer.writeAttributeString("draw:start-angle", XmlValueConverter.formatDouble(this.startAngle));

        if (!DoubleHelper.isNaN(this.endAngle))
            writer.writeAttributeString("draw:end-angle", XmlValueConverter.formatDouble(this.endAngle));

        if (this.rx != null)
            writer.writeAttributeString("svg:rx", this.rx);

        if (this.ry != null)
            writer.writeAttributeString("svg:ry", this.ry);

        if (this.x != null)
            writer.writeAttributeString("svg:x", this.x);

        if (this.y != null)
            writer.writeAttributeString("svg:y", this.y);

        if (this.width != null)
            writer.writeAttributeString("svg:width", this.width);

        if (this.height != null)
            writer.writeAttributeString("svg:height", this.height);

        // A z-index of 3, for example, is written as draw:z-index="3", while 4294967295 is dropped
        // as unset.
        if (TypeConverter.toLong(this.zIndex, 10) != TypeConverter.toLong(DrawShape2.UNSET_Z_INDEX, 10))
            writer.writeAttributeString("draw:z-index", XmlValueConverter.formatLong(this.zIndex));

        if (this.id != null)
            writer.writeAttributeString("draw:id", this.id);

        if (this.layer != null)
            writer.writeAttributeString("draw:layer", this.layer);

        if (this.styleName != null)
            writer.writeAttributeString("draw:style-name", this.styleName);

        if (this.classNames != null)
            writer.writeAttributeString("draw:class-names", this.classNames);

        if (this.presentationStyleName != null)
            writer.writeAttributeString("presentation:style-name", this.presentationStyleName);

        if (this.presentationClassNames != null)
            writer.writeAttributeString("presentation:class-names", this.presentationClassNames);

        if (this.transform != null)
            writer.writeAttributeString("draw:transform", this.transform);

        if (this.name != null)
            writer.writeAttributeString("draw:name", this.name);

        if (this.endCellAddress != null)
            writer.writeAttributeString("table:end-cell-address", this.endCellAddress);

        if (this.endX != null)
            writer.writeAttributeString("table:end-x", this.endX);

        if (this.endY != null)
            writer.writeAttributeString("table:end-y", this.endY);

        // 1 is written as "true" and any other set value as "false".
        if (this.tableBackground != DrawShape2.UNSET_TABLE_BACKGROUND)
            writer.writeAttributeString("table:table-background", (this.tableBackground == 1) ? "true" : "false");

        if (this.anchorType != DrawShape2.NO_ANCHOR_TYPE)
            writer.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(this.anchorType));

        if (TypeConverter.toLong(this.anchorPageNumber, 10) != TypeConverter.toLong(DrawShape2.UNSET_PAGE_NUMBER, 10))
            writer.writeAttributeString("text:anchor-page-number", XmlValueConverter.formatLong(this.anchorPageNumber));

        if (this.textStyleName != null)
            writer.writeAttributeString("draw:text-style-name", this.textStyleName);

        if (this.captionId != null)
            writer.writeAttributeString("draw:caption-id", this.captionId);

        // Title and description are written as child elements in the "svg" namespace, after all
        // attributes.
        if (this.title != null)
            writeTextElement("svg", writer, "title", this.title, false);

        if (this.desc != null)
            writeTextElement("svg", writer, "desc", this.desc, false);

        if (this.eventListeners != null)
            this.eventListeners.writeElement("office", writer, "event-listeners");

        // All glue points are written before any paragraph or list, whatever their order in the
        // input.
        for (GluePoint gluePoint : gluePoints)
        {
            gluePoint.writeElement("draw", writer, "glue-point");
        }

        for (StyleAttribute child : children)
        {
            // Only children named "p" or "list" are written, both in the "text" namespace. A
            // StyleAttribute added through addChild under any other name is silently left out.
            switch (ATTRIBUTE_INDEX.indexOf(child.getName()))
            {
                case 4:
                    ((ParagraphElement)child.readValue()).writeElement("text", writer, child.getName());
                    break;

                case 5:
                    ((ListElement)child.readValue()).writeElement("text", writer, child.getName());
                    break;

                default:
                    break;
            }
        }

        writer.writeEndElement();
    }

    /**
     * Returns the callback that routes to createEventListeners. This field is assigned only in
     * initCallbacks.
     */
    public EventListeners.EventListenersFactory getEventListenersFactory()
    {
        return this.eventListenersFactory;
    }

    public EventListeners.EventListenersSetter getEventListenersSetter()
    {
        return this.eventListenersSetter;
    }

    /**
     * Used through the factory callback, this method enforces a single listeners object and throws
     * on a second call. setEventListeners and readElement replace the object without that check.
     */
    private EventListeners createEventListeners()
    {
        if (this.eventListeners != null)
            throw new SystemException("Only one <event_listeners> element can be added.");

        this.eventListeners = new EventListeners();
        return this.eventListeners;
    }

    private void setEventListeners(EventListeners eventListeners)
    {
        this.eventListeners = eventListeners;
    }

    public GluePoint.GluePointFactory getGluePointFactory()
    {
        return this.gluePointFactory;
    }

    public GluePoint.GluePointHandler getGluePointSetter()
    {
        return this.gluePointSetter;
    }

    /**
     * The new glue point is added before it is returned, so the caller fills in an object that is
     * already part of this shape.
     */
    private GluePoint createGluePoint()
    {
        GluePoint gluePoint = new GluePoint();
        gluePoints.addItem(gluePoint);
        return gluePoint;
    }

    private void addGluePoint(GluePoint gluePoint)
    {
        gluePoints.addItem(gluePoint);
    }

    public StyleAttribute.StyleAttributeSource getChildFactory()
    {
        return this.childFactory;
    }

    /**
     * Creates an empty paragraph or list child from its name and appends it. Any other name throws
     * before anything is added.
     */
    private StyleAttribute createChild(String name)
    {
        StyleAttribute child;
        switch (ATTRIBUTE_INDEX.indexOf(name))
        {
            case 4:
                child = StyleAttribute.ofElement("p", new ParagraphElement());
                break;

            case 5:
                child = StyleAttribute.ofElement("list", new ListElement());
                break;

            default:
                throw new SystemException(StringHelper.concatValues("Wrong element: ", name));
        }

        children.addItem(child);
        return child;
    }

    /**
     * Appends the child without any name check. Only the names "p" and "list" are later written by
     * writeElement.
     */
    public void addChild(StyleAttribute child)
    {
        children.addItem(child);
    }

    public String getCx()
    {
        return cx;
    }

    public void setCx(String cx)
    {
        this.cx = cx;
    }

    public String getCy()
    {
        return cy;
    }

    public void setCy(String cy)
    {
        this.cy = cy;
    }

    public int getKind()
    {
        return kind;
    }

    public void setKind(int kind)
    {
        this.kind = kind;
    }

    public double getStartAngle()
    {
        return startAngle;
    }

    public void setStartAngle(double startAngle)
    {
        this.startAngle = startAngle;
    }

    public double getEndAngle()
    {
        return endAngle;
    }

    public void setEndAngle(double endAngle)
    {
        this.endAngle = endAngle;
    }

    public String getRx()
    {
        return rx;
    }

    public void setRx(String rx)
    {
        this.rx = rx;
    }

    public String getRy()
    {
        return ry;
    }

    public void setRy(String ry)
    {
        this.ry = ry;
    }

    public String getX()
    {
        return x;
    }

    public void setX(String x)
    {
        this.x = x;
    }

    public String getY()
    {
        return y;
    }

    public void setY(String y)
    {
        this.y = y;
    }

    public String getWidth()
    {
        return width;
    }

    public void setWidth(String width)
    {
        this.width = width;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = height;
    }

    public long getZIndex()
    {
        return zIndex;
    }

    public void setZIndex(long zIndex)
    {
        this.zIndex = zIndex;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getLayer()
    {
        return layer;
    }

    public void setLayer(String layer)
    {
        this.layer = layer;
    }

    public String getStyleName()
    {
        return styleName;
    }

    public void setStyleName(String styleName)
    {
        this.styleName = styleName;
    }

    public String getClassNames()
    {
        return classNames;
    }

    public void setClassNames(String classNames)
    {
        this.classNames = classNames;
    }

    public String getPresentationStyleName()
    {
        return presentationStyleName;
    }

    public void setPresentationStyleName(String presentationStyleName)
    {
        this.presentationStyleName = presentationStyleName;
    }

    public String getPresentationClassNames()
    {
        return presentationClassNames;
    }

    public void setPresentationClassNames(String presentationClassNames)
    {
        this.presentationClassNames = presentationClassNames;
    }

    public String getTransform()
    {
        return transform;
    }

    public void setTransform(String transform)
    {
        this.transform = transform;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getEndCellAddress()
    {
        return endCellAddress;
    }

    public void setEndCellAddress(String endCellAddress)
    {
        this.endCellAddress = endCellAddress;
    }

    public String getEndX()
    {
        return endX;
    }

    public void setEndX(String endX)
    {
        this.endX = endX;
    }

    public String getEndY()
    {
        return endY;
    }

    public void setEndY(String endY)
    {
        this.endY = endY;
    }

    public byte getTableBackground()
    {
        return tableBackground;
    }

    public void setTableBackground(byte tableBackground)
    {
        this.tableBackground = tableBackground;
    }

    public int getAnchorType()
    {
        return anchorType;
    }

    public void setAnchorType(int anchorType)
    {
        this.anchorType = anchorType;
    }

    public long getAnchorPageNumber()
    {
        return anchorPageNumber;
    }

    public void setAnchorPageNumber(long anchorPageNumber)
    {
        this.anchorPageNumber = anchorPageNumber;
    }

    public String getTextStyleName()
    {
        return textStyleName;
    }

    public void setTextStyleName(String textStyleName)
    {
        this.textStyleName = textStyleName;
    }

    public String getCaptionId()
    {
        return captionId;
    }

    public void setCaptionId(String captionId)
    {
        this.captionId = captionId;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public EventListeners getEventListeners()
    {
        return eventListeners;
    }

    /**
     * Exposes the glue points as an array built by toArray.
     */
    public GluePoint[] getGluePoints()
    {
        return gluePoints.toArray(new GluePoint[0]);
    }

    public StyleAttribute[] getChildren()
    {
        return children.toArray(new StyleAttribute[0]);
    }

    /**
     * The five callback fields below stay null until initCallbacks runs, so the getters above
     * return null before that.
     */
    private EventListeners.EventListenersFactory eventListenersFactory;

    private EventListeners.EventListenersSetter eventListenersSetter;

    private GluePoint.GluePointFactory gluePointFactory;

    private GluePoint.GluePointHandler gluePointSetter;

    private StyleAttribute.StyleAttributeSource childFactory;

    /**
     * Wraps the private create, set and add methods in delegate objects, so outside code can build
     * or attach child objects through the public getters.
     */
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
            public void invoke(EventListeners value)
            {
                setEventListeners(value);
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

        gluePointSetter = new GluePoint.GluePointHandler()
        {
            @Override
            public void execute(GluePoint obj)
            {
                addGluePoint(obj);
            }
        };

        childFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return createChild(name);
            }
        };
    }

    /**
     * A delegate that produces a shape. beginCreate runs createElement through AsyncInvoker and
     * stores the result with pushResult.
     */
    public static abstract class ShapeFactory extends MulticastDelegate
    {
        public abstract DrawShape2 createElement();

        public final AsyncResult beginCreate(StreamContext sc, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state)
            {
                @Override
                public void invoke()
                {
                    ShapeFactory.this.pushResult(ShapeFactory.this.createElement());
                }
            });
        }

        /**
         * endInvoke is called before peekResult reads the stored shape, so endCreate must be given
         * the AsyncResult returned by beginCreate.
         */
        public final DrawShape2 endCreate(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
            return (DrawShape2) peekResult();
        }
    }

    /**
     * A delegate that receives a shape. beginAccept queues accept through AsyncInvoker, and
     * endAccept calls endInvoke with the AsyncResult from beginAccept.
     */
    public static abstract class ShapeConsumer extends MulticastDelegate
    {
        public abstract void accept(DrawShape2 shape);

        public final AsyncResult beginAccept(DrawShape2 shape, StreamContext sc, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state)
            {
                @Override
                public void invoke()
                {
                    ShapeConsumer.this.accept(shape);
                }
            });
        }

        public final void endAccept(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * Built the same way as ShapeConsumer: beginHandle queues handle through AsyncInvoker, and
     * endHandle calls endInvoke with the AsyncResult from beginHandle.
     */
    public static abstract class ShapeProcessor extends MulticastDelegate
    {
        public abstract void handle(DrawShape2 shape);

        public final AsyncResult beginHandle(DrawShape2 shape, StreamContext sc, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state)
            {
                @Override
                public void invoke()
                {
                    ShapeProcessor.this.handle(shape);
                }
            });
        }

        public final void endHandle(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
        }
    }
}
