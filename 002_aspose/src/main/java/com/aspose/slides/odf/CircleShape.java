/*
 * Reads, holds and writes one drawing element whose geometry is given by svg:r, svg:cx and svg:cy,
 * together with placement, style, table-anchoring and text-anchoring attributes. readElement first
 * takes every recognised attribute through parseAttributes. It then walks the child nodes up to
 * the matching end tag, filling title, desc, one event-listeners block, a list of glue points and
 * an ordered list of paragraph and list children. Absent values are marked by null strings, NaN
 * angles or the UNSET and DEFAULT constants that reset installs, and writeElement emits only
 * values that differ from those markers. initCallbacks wraps the private create and add helpers in
 * callback objects handed out through getters, and the nested delegate classes run a build or
 * apply step through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.AnchorTypeConverter;
import com.aspose.slides.internal.odf.ShapeKind;

/**
 * Extends ElementBase2, from which getAttributeName, parseDouble and writeTextElement are
 * inherited; the reset, initCallbacks and finish hooks are overridden here.
 */
public class CircleShape extends ElementBase2
{
    /**
     * Geometry and placement attributes are kept as raw attribute text, with null meaning absent,
     * and writeElement emits each only when non-null, so values such as lengths with units are
     * written back exactly as read.
     */
    private String radius;
    private String centerX;
    private String centerY;
    /**
     * This holds a value from ShapeKind. DEFAULT_KIND is never written, so reading and then
     * writing draw:kind="full" drops the attribute.
     */
    private int kind;
    /**
     * NaN marks an unset angle; writeElement tests with isNaN because NaN never compares equal to
     * itself.
     */
    private double startAngle;
    private double endAngle;
    private String x;
    private String y;
    private String width;
    private String height;
    /**
     * Held as a long so every value parseUInt32 accepts fits; UNSET_Z_INDEX marks the absent
     * attribute.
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
     * Three-state flag: UNSET_TABLE_BACKGROUND (-1) for absent, 1 for true and 0 for false.
     */
    private byte tableBackground;
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    /**
     * At most one block is allowed through createEventListeners, but readElement and
     * setEventListeners replace it freely.
     */
    private EventListeners eventListeners;
    private List<GluePoint> gluePoints;
    /**
     * Paragraph and list children share one list, each tagged with its local name, so their
     * interleaved order survives a read and write.
     */
    private List<StyleAttribute> children;
    /**
     * The five callback fields are filled by initCallbacks and only forward to private helpers of
     * this instance.
     */
    private EventListeners.EventListenersFactory eventListenerFactory;
    private EventListeners.EventListenersSetter eventListenerSetter;
    private GluePoint.GluePointFactory gluePointFactory;
    private GluePoint.GluePointHandler gluePointSetter;
    private StyleAttribute.StyleAttributeSource childFactory;
    public static final int DEFAULT_KIND = ShapeKind.parse("full");
    public static final double UNSET_START_ANGLE = Double.NaN;
    public static final double UNSET_END_ANGLE = Double.NaN;
    /**
     * Equals the largest unsigned 32-bit value, so a z-index of exactly 4294967295 read from a
     * document is treated as unset and not written back.
     */
    public static final long UNSET_Z_INDEX = 4294967295L;
    public static final byte UNSET_TABLE_BACKGROUND = -1;
    public static final int DEFAULT_ANCHOR_TYPE = 0;
    public static final long UNSET_ANCHOR_PAGE_NUMBER = 4294967295L;

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is captured before parseAttributes moves the reader onto the attributes; the
        // loop needs it to recognise this element's own closing tag.
        String startName = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has no end tag, so looping here would read past it into the following
        // sibling nodes.
        if (reader.isEmptyElement())
        {
            return;
        }
        // set when the current child element is unknown and has to be skipped
        boolean topLevel = false;
        // node type 1 is an element start, 15 an element end
        while ((topLevel && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName)))
        {
            // Cleared on every pass so that only the node just handled decides whether the next
            // pass skips.
            topLevel = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Child elements are matched by local name alone against entries 0 to 5 of
                // ELEMENT_NAMES. An unknown name yields -1 and falls to default, and so can the
                // prefixed attribute entries, because a local name never contains a colon.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The first readString result is kept, and the loop then appends further
                        // text until the reader rests on an end element, so text split across
                        // nodes is joined in document order.
                        title = reader.readString();
                        if (reader.isEmptyElement())
                        {
                            break;
                        }
                        while (reader.getNodeType() != XmlNodeType.EndElement)
                        {
                            reader.read();
                            title = StringHelper.concat(title, reader.readString());
                        }
                        break;
                    case 1:
                        // Same accumulation as for title, applied to the description text.
                        desc = reader.readString();
                        if (reader.isEmptyElement())
                        {
                            break;
                        }
                        while (reader.getNodeType() != XmlNodeType.EndElement)
                        {
                            reader.read();
                            desc = StringHelper.concat(desc, reader.readString());
                        }
                        break;
                    case 2:
                        // A second event-listeners child replaces the first here, unlike
                        // createEventListeners, which refuses a second one.
                        eventListeners = new EventListeners(reader);
                        break;
                    case 3:
                        // Glue points are appended in document order, and writeElement writes them
                        // back in the same order.
                        GluePoint gluePoint = new GluePoint(reader);
                        gluePoints.addItem(gluePoint);
                        break;
                    case 4:
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        // The tag name stored with the element is what writeElement and
                        // createChild later look up in ELEMENT_NAMES to pick the cast.
                        children.addItem(StyleAttribute.ofElement("p", paragraph));
                        break;
                    case 5:
                        ListElement listElement = new ListElement(reader);
                        children.addItem(StyleAttribute.ofElement("list", listElement));
                        break;
                    default:
                        // Marks the unknown child so the next loop test skips its whole subtree
                        // instead of descending into it.
                        topLevel = true;
                        break;
                }

            }
        }
    }

    /**
     * Visits each attribute of the current element once: every pass tries moveToNextAttribute,
     * continue loops back after handling one, and break ends the loop when none remain.
     */
    private void parseAttributes(XmlReader reader)
    {
        do
        {
            if (reader.moveToNextAttribute())
            {
                // Namespace declarations are passed over so they never reach the name table.
                if ("xmlns".equals(reader.getPrefix()))
                {
                    continue;
                }
                // Attributes are matched by the prefixed name from getAttributeName against
                // entries 6 to 32; an attribute not in the table matches no case and is dropped.
                switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
                {
                    case 6:
                    {
                        radius = reader.getValue();
                        break;
                    }
                    case 7:
                    {
                        centerX = reader.getValue();
                        break;
                    }
                    case 8:
                    {
                        centerY = reader.getValue();
                        break;
                    }
                    case 9:
                    {
                        // Stored as a ShapeKind code; writeElement formats it back only when it
                        // differs from DEFAULT_KIND.
                        kind = ShapeKind.parse(reader.getValue());
                        break;
                    }
                    case 10:
                    {
                        // A parsed angle replaces the NaN marker, so even an explicit 0 is written
                        // back.
                        startAngle = parseDouble(reader.getValue());
                        break;
                    }
                    case 11:
                    {
                        endAngle = parseDouble(reader.getValue());
                        break;
                    }
                    case 12:
                    {
                        x = reader.getValue();
                        break;
                    }
                    case 13:
                    {
                        y = reader.getValue();
                        break;
                    }
                    case 14:
                    {
                        width = reader.getValue();
                        break;
                    }
                    case 15:
                    {
                        height = reader.getValue();
                        break;
                    }
                    case 16:
                    {
                        // The parsed unsigned value goes through TypeConverter into the long
                        // field; an input of 4294967295 is indistinguishable from unset
                        // afterwards.
                        zIndex = TypeConverter.convert(XmlValues.parseUInt32(reader.getValue()), 11);
                        break;
                    }
                    case 17:
                    {
                        id = reader.getValue();
                        break;
                    }
                    case 18:
                    {
                        layer = reader.getValue();
                        break;
                    }
                    case 19:
                    {
                        styleName = reader.getValue();
                        break;
                    }
                    case 20:
                    {
                        classNames = reader.getValue();
                        break;
                    }
                    case 21:
                    {
                        presentationStyleName = reader.getValue();
                        break;
                    }
                    case 22:
                    {
                        presentationClassNames = reader.getValue();
                        break;
                    }
                    case 23:
                    {
                        transform = reader.getValue();
                        break;
                    }
                    case 24:
                    {
                        name = reader.getValue();
                        break;
                    }
                    case 25:
                    {
                        endCellAddress = reader.getValue();
                        break;
                    }
                    case 26:
                    {
                        endX = reader.getValue();
                        break;
                    }
                    case 27:
                    {
                        endY = reader.getValue();
                        break;
                    }
                    case 28:
                    {
                        // Any parsed attribute turns the flag into 0 or 1, so an explicit "false"
                        // still round-trips instead of vanishing.
                        tableBackground = XmlValues.toBoolean(reader.getValue()) ? (byte)1 : (byte)0;
                        break;
                    }
                    case 29:
                    {
                        // A value that AnchorTypeConverter parses to DEFAULT_ANCHOR_TYPE (0) is
                        // not written back.
                        anchorType = AnchorTypeConverter.parse(reader.getValue());
                        break;
                    }
                    case 30:
                    {
                        anchorPageNumber = TypeConverter.convert(XmlValues.parseUInt32(reader.getValue()), 11);
                        break;
                    }
                    case 31:
                    {
                        textStyleName = reader.getValue();
                        break;
                    }
                    case 32:
                    {
                        captionId = reader.getValue();
                        break;
                    }
                }

                continue;
            }
            break;
        }
        while (true);
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the child loop in readElement start from the element itself.
        reader.moveToElement();
    }

    /**
     * Hands the reader to the ElementBase2 constructor; the no-argument constructor builds an
     * instance that is filled through setters and the factory callbacks.
     */
    public CircleShape(XmlReader reader)
    {
        super(reader);
    }

    public CircleShape()
    {
    }

    /**
     * Installs the absent markers and fresh empty lists. readElement, writeElement and the create
     * and add helpers dereference gluePoints and children, so these must be set before any of them
     * run. String fields are not touched here.
     */
    @Override
    protected void reset()
    {
        kind = DEFAULT_KIND;
        startAngle = UNSET_START_ANGLE;
        endAngle = UNSET_END_ANGLE;
        zIndex = UNSET_Z_INDEX;
        tableBackground = UNSET_TABLE_BACKGROUND;
        anchorType = DEFAULT_ANCHOR_TYPE;
        anchorPageNumber = UNSET_ANCHOR_PAGE_NUMBER;
        gluePoints = new List<GluePoint>();
        children = new List<StyleAttribute>();
    }

    /**
     * Each callback forwards to a private helper, giving outside builders a way to create or
     * attach child objects. The create helpers also append what they create, so the caller must
     * not add the result again.
     */
    @Override
    protected void initCallbacks()
    {
        eventListenerFactory =
                new EventListeners.EventListenersFactory()
                {
                    @Override
                    public EventListeners invoke()
                    {
                        return createEventListeners();
                    }
                };
        eventListenerSetter =
                new EventListeners.EventListenersSetter()
                {
                    @Override
                    public void invoke(EventListeners setValue)
                    {
                        setEventListeners(setValue);
                    }
                };
        gluePointFactory =
                new GluePoint.GluePointFactory()
                {
                    @Override
                    public GluePoint create()
                    {
                        return createGluePoint();
                    }
                };
        gluePointSetter =
                new GluePoint.GluePointHandler()
                {
                    @Override
                    public void execute(GluePoint element)
                    {
                        addGluePoint(element);
                    }
                };
        childFactory =
                new StyleAttribute.StyleAttributeSource()
                {
                    @Override
                    public StyleAttribute createStyle(String name)
                    {
                        return createChild(name);
                    }
                };
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Writes the start tag in the given namespace, then the attributes in a fixed order, each only
     * when set, then title, desc, event-listeners, glue points and the paragraph and list
     * children, and finally closes the tag. Attribute names are passed as literal prefixed
     * strings.
     */
    @Override
    public void writeElement(String defaultNamespace, XmlWriter writer, String name)
    {
        writer.writeStartElement(defaultNamespace, name, null);
        if (radius != null)
        {
            writer.writeAttribute("svg:r", radius);
        }
        if (centerX != null)
        {
            writer.writeAttribute("svg:cx", centerX);
        }
        if (centerY != null)
        {
            writer.writeAttribute("svg:cy", centerY);
        }
        // A kind equal to DEFAULT_KIND is left out, so the output carries draw:kind only for other
        // kinds.
        if (kind != DEFAULT_KIND)
        {
            writer.writeAttribute("draw:kind", ShapeKind.format(kind));
        }
        // Setting an angle to NaN through the setter removes it from the output.
        if (!DoubleHelper.isNaN(startAngle))
        {
            writer.writeAttribute("draw:start-angle", XmlValues.formatDouble(startAngle));
        }
        if (!DoubleHelper.isNaN(endAngle))
        {
            writer.writeAttribute("draw:end-angle", XmlValues.formatDouble(endAngle));
        }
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
        // Both sides go through the same TypeConverter call, so the attribute is written exactly
        // when zIndex differs from the unset marker.
        if (TypeConverter.convert(zIndex, 10) != TypeConverter.convert(UNSET_Z_INDEX, 10))
        {
            writer.writeAttribute("draw:z-index", XmlValues.formatLong(zIndex));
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
        // Any byte other than -1 produces the attribute, and only 1 gives "true"; a value of 2 set
        // through the setter, for example, is written as "false".
        if (tableBackground != UNSET_TABLE_BACKGROUND)
        {
            writer.writeAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != DEFAULT_ANCHOR_TYPE)
        {
            writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if (TypeConverter.convert(anchorPageNumber, 10) != TypeConverter.convert(UNSET_ANCHOR_PAGE_NUMBER, 10))
        {
            writer.writeAttribute("text:anchor-page-number", XmlValues.formatLong(anchorPageNumber));
        }
        if (textStyleName != null)
        {
            writer.writeAttribute("draw:text-style-name", textStyleName);
        }
        if (captionId != null)
        {
            writer.writeAttribute("draw:caption-id", captionId);
        }
        // Title and description are written as text elements under the svg prefix, before any
        // other child.
        if (title != null)
        {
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
        for (GluePoint glue : gluePoints)
        {
            glue.writeElement("draw", writer, "glue-point");
        }
        // Entries whose name is neither "p" nor "list" can only come from addChild and are left
        // out of the output without error.
        for (StyleAttribute attr : children)
        {
            switch (ELEMENT_NAMES.indexOf(attr.getName()))
            {
                // The value is cast by name, so an entry named "p" must hold a ParagraphElement
                // and one named "list" a ListElement, or the cast throws.
                case 4:
                    ((ParagraphElement)attr.readValue()).writeElement("text", writer, attr.getName());
                    break;
                case 5:
                    ((ListElement)attr.readValue()).writeElement("text", writer, attr.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public EventListeners.EventListenersFactory getEventListenerFactory()
    {
        return eventListenerFactory;
    }

    public EventListeners.EventListenersSetter getEventListenerSetter()
    {
        return eventListenerSetter;
    }

    /**
     * Creates and stores the single event-listeners block, throwing if one already exists, so a
     * builder cannot silently overwrite it.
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
     * Replaces the block with no check; passing null clears it, and writeElement then omits it.
     */
    private void setEventListeners(EventListeners value)
    {
        this.eventListeners = value;
    }

    public GluePoint.GluePointFactory getGluePointFactory()
    {
        return gluePointFactory;
    }

    public GluePoint.GluePointHandler getGluePointSetter()
    {
        return gluePointSetter;
    }

    /**
     * The new point is appended before it is returned, so the caller fills it in place and it is
     * still written.
     */
    private GluePoint createGluePoint()
    {
        GluePoint gluePoint = new GluePoint();
        gluePoints.addItem(gluePoint);
        return gluePoint;
    }

    /**
     * No duplicate check: adding the same point twice writes it twice.
     */
    private void addGluePoint(GluePoint value)
    {
        gluePoints.addItem(value);
    }

    public StyleAttribute.StyleAttributeSource getChildFactory()
    {
        return childFactory;
    }

    /**
     * Only "p" and "list" are accepted. Any other name, including an attribute entry such as
     * "svg:r" (index 6), throws "Wrong element: svg:r". On success the new child is appended
     * before being returned.
     */
    private StyleAttribute createChild(String name)
    {
        StyleAttribute result;
        switch (ELEMENT_NAMES.indexOf(name))
        {
            case 4:
                result = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            case 5:
                result = StyleAttribute.ofElement("list", new ListElement());
                break;
            default:
                throw new SystemException(StringHelper.concatStrings("Wrong element: ", name));
        }
        children.addItem(result);
        return result;
    }

    /**
     * Appends without checking the name; see writeElement for what happens to unknown names.
     */
    public void addChild(StyleAttribute item)
    {
        children.addItem(item);
    }

    public String getRadius()
    {
        return radius;
    }

    public void setRadius(String value)
    {
        radius = value;
    }

    public String getCenterX()
    {
        return centerX;
    }

    public void setCenterX(String value)
    {
        centerX = value;
    }

    public String getCenterY()
    {
        return centerY;
    }

    public void setCenterY(String value)
    {
        centerY = value;
    }

    /**
     * Returns a ShapeKind code, DEFAULT_KIND when the attribute was absent.
     */
    public int getKind()
    {
        return kind;
    }

    public void setKind(int value)
    {
        kind = value;
    }

    public double getStartAngle()
    {
        return startAngle;
    }

    public void setStartAngle(double value)
    {
        startAngle = value;
    }

    public double getEndAngle()
    {
        return endAngle;
    }

    public void setEndAngle(double value)
    {
        endAngle = value;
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

    /**
     * Returns UNSET_Z_INDEX (4294967295) when no z-index was read or set.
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
     * Returns -1 when unset, otherwise 0 or 1 as parsed or as set.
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
     * Returns UNSET_ANCHOR_PAGE_NUMBER when absent, which uses the same marker value as the
     * z-index.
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
     * Returns the glue points in insertion order as an array built from the list.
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
     * Positions here are the case labels used above: 0 to 5 are child local names and 6 to 32 are
     * attribute names. Inserting or reordering an entry shifts every later index and silently
     * mismatches the switches in readElement, parseAttributes, writeElement and createChild.
     */
    private final static StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
        "title",
        "desc",
        "event-listeners",
        "glue-point",
        "p",
        "list",
        "svg:r",
        "svg:cx",
        "svg:cy",
        "draw:kind",
        "draw:start-angle",
        "draw:end-angle",
        "svg:x",
        "svg:y",
        "svg:width",
        "svg:height",
        "draw:z-index",
        "draw:id",
        "draw:layer",
        "draw:style-name",
        "draw:class-names",
        "presentation:style-name",
        "presentation:class-names",
        "draw:transform",
        "draw:name",
        "table:end-cell-address",
        "table:end-x",
        "table:end-y",
        "table:table-background",
        "text:anchor-type",
        "text:anchor-page-number",
        "draw:text-style-name",
        "draw:caption-id");
    /**
     * Runs run through AsyncInvoker. start returns the handle, the AsyncCall pushes run's
     * CircleShape onto this delegate, and finish must be given that handle.
     */
    public static abstract class ResultAction extends MulticastDelegate
    {
        public abstract CircleShape run();

        public final AsyncResult start(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ResultAction.this.pushResult(ResultAction.this.run());
                }
            });
        }

        /**
         * endInvoke is called before peekResult, so the pushed shape is read only after the
         * invocation has been ended.
         */
        public final CircleShape finish(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (CircleShape)peekResult();
        }
    }

    /**
     * Uses the same start and finish pairing as ResultAction but passes an element to run and
     * yields no result; the element is captured by the anonymous AsyncCall.
     */
    public static abstract class ApplyAction extends MulticastDelegate
    {
        public abstract void run(CircleShape element);

        public final AsyncResult start(CircleShape element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ApplyAction.this.run(element);
                }
            });
        }

        public final void finish(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Has the same members and call order as ApplyAction: start with the element, then finish with
     * the returned handle.
     */
    public static abstract class ApplyTask extends MulticastDelegate
    {
        public abstract void run(CircleShape element);

        public final AsyncResult start(CircleShape element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ApplyTask.this.run(element);
                }
            });
        }

        public final void finish(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
