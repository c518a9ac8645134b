/*
 * Reads and writes a drawing-shape element that carries a points list, position, size, style,
 * anchoring and table-end attributes, plus optional title, desc, event-listeners, glue-point,
 * paragraph and list children. readElement first copies attributes through readAttributes, then
 * walks the child nodes until the element's own end tag. writeElement emits the same data, leaving
 * out fields that are null or still hold a sentinel. One static NameIndex maps both child names
 * and attribute names to the case numbers used by reading, writing and createChild. Callbacks
 * built in initCallbacks let outside code create or attach children, and three nested delegates
 * run an action, visit or construction as an async call.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

public class Polyline extends ElementBase2 {

    private String points;
    private String x;
    private String y;
    private String width;
    private String height;
    private String viewBox;
    /**
     * Holds UNSET_LONG until a draw:z-index attribute is read or the setter is called, and
     * writeElement uses that sentinel to decide whether to emit the attribute.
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
     * Tri-state: 1 means true, 0 means false, and UNSET_BYTE means the attribute was absent, in
     * which case nothing is written.
     */
    private byte tableBackground;
    /**
     * Integer code produced by AnchorTypeConverter; NONE_INT (0) stands for no anchor type and
     * suppresses text:anchor-type on output.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    private EventListeners eventListeners;
    /**
     * Glue points in the order they were read or added; duplicates are kept and all are written
     * back in this order.
     */
    private List<GluePoint> gluePoints;
    /**
     * Paragraph and list children kept interleaved in document order, each wrapped with its
     * element name so writeElement can look the name up again and pick the matching writer.
     */
    private List<StyleAttribute> children;
    /**
     * These five callbacks are created in initCallbacks and handed out by the public getters, so
     * outside code can build children that land in this element's fields and lists.
     */
    private EventListeners.EventListenersFactory eventListenerFactory;
    private EventListeners.EventListenersSetter eventListenerSink;
    private GluePoint.GluePointFactory gluePointFactory;
    private GluePoint.GluePointHandler gluePointSink;
    private StyleAttribute.StyleAttributeSource childFactory;

    public Polyline(XmlReader reader) {
        super(reader);
    }

    public Polyline() {
    }

    @Override
    protected void reset() {
        // Puts the numeric fields back to their "absent" sentinels so writeElement skips them
        // until a real value is read or set.
        zIndex = UNSET_LONG;
        tableBackground = UNSET_BYTE;
        anchorType = NONE_INT;
        anchorPageNumber = UNSET_LONG;
        // Both lists must exist before readElement or any create or add method runs, because those
        // methods append to them without a null check.
        gluePoints = new List<GluePoint>();
        children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        eventListenerFactory = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke() {
                return createEventListeners();
            }
        };
        eventListenerSink = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners value) {
                setEventListeners(value);
            }
        };
        gluePointFactory = new GluePoint.GluePointFactory() {
            @Override
            public GluePoint create() {
                return createGluePoint();
            }
        };
        gluePointSink = new GluePoint.GluePointHandler() {
            @Override
            public void execute(GluePoint value) {
                addGluePoint(value);
            }
        };
        childFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String element) {
                return createChild(element);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    protected void readElement(XmlReader reader) {

        // The name is captured before the attributes are walked so the loop below can recognise
        // the closing tag of this element.
        final String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading further would consume the
        // nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set by the default case for an unrecognised child; the next loop test then calls skip
        // before read, so that child's subtree is not parsed here.
        boolean invalidElement = false;
        // an unknown element is skipped, otherwise the next node is read
        while ((invalidElement && !reader.skip()) || reader.read()) {
            // node type 15: end element
            if ((reader.getNodeType() == XmlNodeType.EndElement)
                    && (StringHelper.areEqual(reader.getName(), elementName))) {
                break;
            }
            invalidElement = false;
            // node type 1: element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The index covers element and attribute names together; for example "glue-point"
                // sits at position 3 and lands in case 3, while a child element named
                // "draw:points" maps to 6, matches no case and is skipped.
                switch (Integer.valueOf(attributeIndex.indexOf(reader.getName()))) {
                    case 0:
                        //title
                        title = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            title = StringHelper.append(title, reader.readString());
                        }
                        break;
                    case 1:
                        //desc
                        desc = reader.readString();
                        if (reader.isEmptyElement()) {
                            continue;
                        }
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            desc = StringHelper.append(desc, reader.readString());
                        }
                        break;
                    case 2:
                        //event_listeners
                        eventListeners = new EventListeners(reader);
                        break;
                    case 3:
                        //glue_point
                        final GluePoint glue_point = new GluePoint(reader);
                        // Each glue-point element becomes its own entry; nothing checks for
                        // repeats.
                        gluePoints.addItem(glue_point);
                        break;
                    case 4:
                        //p
                        final ParagraphElement p = new ParagraphElement(reader);
                        // The "p" tag stored with the wrapper must stay equal to index entry 4,
                        // because writeElement and createChild switch on that lookup.
                        children.addItem(StyleAttribute.ofElement("p", p));
                        break;
                    case 5:
                        //list
                        final ListElement list = new ListElement(reader);
                        children.addItem(StyleAttribute.ofElement("list", list));
                        break;
                    default:
                        invalidElement = true;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element; namespace declarations (prefix xmlns) are
     * passed over, and names that match no case below, including the six child names, are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (Integer.valueOf(attributeIndex.indexOf(getAttributeName(reader)))) {
                case 6:
                    //points
                    points = reader.getValue();
                    break;
                case 7:
                    //x
                    x = reader.getValue();
                    break;
                case 8:
                    //y
                    y = reader.getValue();
                    break;
                case 9:
                    //width
                    width = reader.getValue();
                    break;
                case 10:
                    //height
                    height = reader.getValue();
                    break;
                case 11:
                    //view_box
                    viewBox = reader.getValue();
                    break;
                case 12:
                    //z_index
                    zIndex = TypeConverter.toLong(XmlValueConverter.parseNumber(reader.getValue()), 11);
                    break;
                case 13:
                    //id
                    id = reader.getValue();
                    break;
                case 14:
                    //layer
                    layer = reader.getValue();
                    break;
                case 15:
                    //style_name
                    styleName = reader.getValue();
                    break;
                case 16:
                    //class_names
                    classNames = reader.getValue();
                    break;
                case 17:
                    //presentation_style_name
                    presentationStyleName = reader.getValue();
                    break;
                case 18:
                    //presentation_class_names
                    presentationClassNames = reader.getValue();
                    break;
                case 19:
                    //transform
                    transform = reader.getValue();
                    break;
                case 20:
                    //name
                    name = reader.getValue();
                    break;
                case 21:
                    //end_cell_address
                    endCellAddress = reader.getValue();
                    break;
                case 22:
                    //end_x
                    endX = reader.getValue();
                    break;
                case 23:
                    //end_y
                    endY = reader.getValue();
                    break;
                case 24:
                    //table_background
                    tableBackground = XmlValueConverter.parseBoolean(reader.getValue()) ? (byte) 1 : 0;
                    break;
                case 25:
                    //anchor_type
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 26:
                    //anchor_page_number
                    anchorPageNumber = TypeConverter.toLong(XmlValueConverter.parseNumber(reader.getValue()), 11);
                    break;
                case 27:
                    //text_style_name
                    textStyleName = reader.getValue();
                    break;
                case 28:
                    //caption_id
                    captionId = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the getName and
        // isEmptyElement calls that follow in readElement see the element itself.
        reader.moveToElement();
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name) {
        // Attributes have to be written after the start tag and before any child element, so the
        // order of the blocks below matters.
        writer.writeStartElement(namespace, name, null);
        //attributes
        writer.writeAttributeString("draw:points", points);
        if (x != null) {
            writer.writeAttributeString("svg:x", x);
        }
        if (y != null) {
            writer.writeAttributeString("svg:y", y);
        }
        if (width != null) {
            writer.writeAttributeString("svg:width", width);
        }
        if (height != null) {
            writer.writeAttributeString("svg:height", height);
        }
        writer.writeAttributeString("svg:viewBox", viewBox);
        // Only a value different from UNSET_LONG is written, so a z-index of exactly 4294967295
        // read from input cannot be told apart from "absent" and is dropped on output.
        if (TypeConverter.toLong(Long.valueOf(zIndex), 10) != TypeConverter.toLong(Long.valueOf(UNSET_LONG), 10)) {
            writer.writeAttributeString("draw:z-index", XmlValueConverter.formatNumber(zIndex));
        }
        if (id != null) {
            writer.writeAttributeString("draw:id", id);
        }
        if (layer != null) {
            writer.writeAttributeString("draw:layer", layer);
        }
        if (styleName != null) {
            writer.writeAttributeString("draw:style-name", styleName);
        }
        if (classNames != null) {
            writer.writeAttributeString("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            writer.writeAttributeString("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            writer.writeAttributeString("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            writer.writeAttributeString("draw:transform", transform);
        }
        // this.name is needed because the name parameter, which is the element's tag name, hides
        // the field.
        if (this.name != null) {
            writer.writeAttributeString("draw:name", this.name);
        }
        if (endCellAddress != null) {
            writer.writeAttributeString("table:end-cell-address", endCellAddress);
        }
        if (endX != null) {
            writer.writeAttributeString("table:end-x", endX);
        }
        if (endY != null) {
            writer.writeAttributeString("table:end-y", endY);
        }
        if (tableBackground != UNSET_BYTE) {
            // Only 1 becomes "true"; any other stored value that is not UNSET_BYTE, for example
            // (byte) 2 from setTableBackground, is written as "false".
            writer.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != NONE_INT) {
            writer.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if (TypeConverter.toLong(Long.valueOf(anchorPageNumber), 10) != TypeConverter.toLong(Long.valueOf(UNSET_LONG), 10)) {
            writer.writeAttributeString("text:anchor-page-number", XmlValueConverter.formatNumber(anchorPageNumber));
        }
        if (textStyleName != null) {
            writer.writeAttributeString("draw:text-style-name", textStyleName);
        }
        if (captionId != null) {
            writer.writeAttributeString("draw:caption-id", captionId);
        }
        //children     
        if (title != null) {
            writeTextElement("svg", writer, "title", title, false);
        }
        if (desc != null) {
            writeTextElement("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null) {
            eventListeners.writeElement("office", writer, "event-listeners");
        }
        for (final GluePoint glue_point : gluePoints) {
            glue_point.writeElement("draw", writer, "glue-point");
        }
        for (final StyleAttribute child : children) {
            // A child whose name is neither "p" nor "list", which addChild can store, matches no
            // case and is not written.
            switch (Integer.valueOf(attributeIndex.indexOf(child.getName()))) {
                case 4:
                    ((ParagraphElement) child.readValue()).writeElement("text", writer, child.getName());
                    break;
                // Lists are written through writeTo, whereas paragraphs use writeElement.
                case 5:
                    ((ListElement) child.readValue()).writeTo("text", writer, child.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public EventListeners.EventListenersFactory getEventListenerFactory() {
        return eventListenerFactory;
    }

    public EventListeners.EventListenersSetter getEventListenerSink() {
        return eventListenerSink;
    }

    /**
     * Backs the factory callback: it builds an empty EventListeners, stores it and returns it for
     * the caller to fill, and throws if one is already present.
     */
    private EventListeners createEventListeners() {
        if (this.eventListeners != null) {
            throw new SystemException("Only one <event_listeners> element can be added.");
        }
        eventListeners = new EventListeners();
        return eventListeners;
    }

    /**
     * Backs the setter callback; unlike createEventListeners it replaces any existing value
     * without a check, and null clears it.
     */
    private void setEventListeners(EventListeners value) {
        this.eventListeners = value;
    }

    public GluePoint.GluePointFactory getGluePointFactory() {
        return gluePointFactory;
    }

    public GluePoint.GluePointHandler getGluePointSink() {
        return gluePointSink;
    }

    /**
     * The new empty glue point is appended before it is returned, so the caller fills in an
     * instance that is already part of this element.
     */
    private GluePoint createGluePoint() {
        final GluePoint gluePoint = new GluePoint();
        gluePoints.addItem(gluePoint);
        return gluePoint;
    }

    /**
     * Appends a glue point the caller has already built; the same instance can be appended more
     * than once.
     */
    private void addGluePoint(GluePoint value) {
        gluePoints.addItem(value);
    }

    public StyleAttribute.StyleAttributeSource getChildFactory() {
        return childFactory;
    }

    /**
     * Accepts only "p" (entry 4) or "list" (entry 5); any other name, even a known one such as
     * "title", throws a SystemException that quotes the name, and the new child is appended before
     * it is returned.
     */
    private StyleAttribute createChild(String element) {
        StyleAttribute child;
        switch (Integer.valueOf(attributeIndex.indexOf(element))) {
            case 4:
                //<p>
                final ParagraphElement paragraph = new ParagraphElement();
                child = StyleAttribute.ofElement("p", paragraph);
                break;
            case 5:
                //<list>
                final ListElement list = new ListElement();
                child = StyleAttribute.ofElement("list", list);
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", element));
        }
        children.addItem(child);
        return child;
    }

    /**
     * Appends without checking the name, so a wrapper whose name is not "p" or "list" is kept in
     * the list but left out by writeElement.
     */
    public void addChild(StyleAttribute child) {
        children.addItem(child);
    }

    /**
     * Callback that applies an operation to a Polyline; createTask starts apply through
     * AsyncInvoker, and the AsyncResult it returns is what awaitResult passes to endInvoke to wait
     * for completion.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        
        public abstract void apply(Polyline element);

        public final AsyncResult createTask(final Polyline element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(element);
                }            
            });
        }

        public final void awaitResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }


    }

    /**
     * Same async pattern as ElementAction, but the callback is visit.
     */
    public static abstract class ElementVisitor extends MulticastDelegate {
        
        public abstract void visit(Polyline element);

        public final AsyncResult createTask(final Polyline element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementVisitor.this.visit(element); 
                }            
            });
        }

        public final void awaitResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }

    }

    /**
     * The async call stores the produced element with pushResult; awaitResult calls endInvoke
     * first so the task has finished, then reads that value back with peekResult and casts it to
     * Polyline.
     */
    public static abstract class ElementFactory extends MulticastDelegate {
        
        public abstract Polyline produce();

        public final AsyncResult createTask(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.produce());
                }            
            });
        }

        public final Polyline awaitResult(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (Polyline) peekResult();
        }

    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String value) {
        points = value;
    }

    public String getX() {
        return x;
    }

    public void setX(String value) {
        x = value;
    }

    public String getY() {
        return y;
    }

    public void setY(String value) {
        y = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        width = value;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String value) {
        height = value;
    }

    public String getViewBox() {
        return viewBox;
    }

    public void setViewBox(String value) {
        viewBox = value;
    }

    public long getZIndex() {
        return zIndex;
    }

    public void setZIndex(long value) {
        zIndex = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String value) {
        layer = value;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String value) {
        classNames = value;
    }

    public String getPresentationStyleName() {
        return presentationStyleName;
    }

    public void setPresentationStyleName(String value) {
        presentationStyleName = value;
    }

    public String getPresentationClassNames() {
        return presentationClassNames;
    }

    public void setPresentationClassNames(String value) {
        presentationClassNames = value;
    }

    public String getTransform() {
        return transform;
    }

    public void setTransform(String value) {
        transform = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getEndCellAddress() {
        return endCellAddress;
    }

    public void setEndCellAddress(String value) {
        endCellAddress = value;
    }

    public String getEndX() {
        return endX;
    }

    public void setEndX(String value) {
        endX = value;
    }

    public String getEndY() {
        return endY;
    }

    public void setEndY(String value) {
        endY = value;
    }

    /**
     * Returns the raw tri-state byte, so callers must compare it with UNSET_BYTE and 1 themselves
     * rather than treat it as a boolean.
     */
    public byte getTableBackground() {
        return tableBackground;
    }

    public void setTableBackground(byte value) {
        tableBackground = value;
    }

    /**
     * The returned code is only meaningful through AnchorTypeConverter, and 0 (NONE_INT) means
     * unset.
     */
    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int value) {
        anchorType = value;
    }

    public long getAnchorPageNumber() {
        return anchorPageNumber;
    }

    public void setAnchorPageNumber(long value) {
        anchorPageNumber = value;
    }

    public String getTextStyleName() {
        return textStyleName;
    }

    public void setTextStyleName(String value) {
        textStyleName = value;
    }

    public String getCaptionId() {
        return captionId;
    }

    public void setCaptionId(String value) {
        captionId = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String value) {
        desc = value;
    }

    public EventListeners getEventListeners() {
        return eventListeners;
    }

    /**
     * Returns an array built from the list; to add glue points use the factory or sink callbacks
     * instead.
     */
    public GluePoint[] getGluePoints() {
        return gluePoints.toArray(new GluePoint[0]);
    }

    /**
     * Each entry is a name-tagged wrapper; readValue holds a ParagraphElement for "p" or a
     * ListElement for "list" when the child was built here or in readElement.
     */
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[0]);
    }

    /**
     * Position in this list is the case number used by every switch in the class: entries 0 to 5
     * are child element names and 6 to 28 are qualified attribute names, so inserting or
     * reordering entries changes which branch each name reaches.
     */
    private final static NameIndex attributeIndex = new NameIndex(
            "title",
            "desc",
            "event-listeners",
            "glue-point",
            "p",
            "list",
            "draw:points",
            "svg:x",
            "svg:y",
            "svg:width",
            "svg:height",
            "svg:viewBox",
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
            "draw:caption-id"
    );
    /**
     * Sentinel for "absent" in zIndex and anchorPageNumber, checked by writeElement before it
     * writes those attributes.
     */
    public static final long UNSET_LONG = 4294967295L;
    /**
     * The cast makes this byte -1 in Java's signed range, which is the value tableBackground holds
     * while it is unset.
     */
    public static final byte UNSET_BYTE = (byte) 255;
    /**
     * Anchor-type code meaning "not set"; reset assigns it and writeElement skips the attribute
     * while it stays.
     */
    public static final int NONE_INT = 0;
    public static final long MAX_UNSIGNED_INT = 4294967295L;
}
