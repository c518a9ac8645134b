package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

/**
 <p>Represents attributes, events, child elements of a Path element.</p>
 */
public class PathElement extends ElementBase2 {
    /**
     * Copies each recognised attribute of the current element into its field. Names are matched
     * against the prefixed entries of ELEMENT_ATTRIBUTES, indices 6 to 28, so the case numbers
     * here follow that list's order. Attributes that match no case are dropped and are therefore
     * never written back by writeTo.
     */
    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            // Namespace declarations are not path attributes, so they are passed over before the
            // name lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (ELEMENT_ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 6: {
                    pathData = reader.getValue();
                    break;
                }
                case 7: {
                    x = reader.getValue();
                    break;
                }
                case 8: {
                    y = reader.getValue();
                    break;
                }
                case 9: {
                    width = reader.getValue();
                    break;
                }
                case 10: {
                    height = reader.getValue();
                    break;
                }
                case 11: {
                    viewBox = reader.getValue();
                    break;
                }
                case 12: {
                    // A parsed value equal to UNSET_Z_INDEX cannot be told apart from an absent
                    // draw:z-index attribute.
                    zIndex = TypeConverter.convert(XmlValueConverter.parseInt64(reader.getValue()), 11);
                    break;
                }
                case 13: {
                    id = reader.getValue();
                    break;
                }
                case 14: {
                    layer = reader.getValue();
                    break;
                }
                case 15: {
                    styleName = reader.getValue();
                    break;
                }
                case 16: {
                    classNames = reader.getValue();
                    break;
                }
                case 17: {
                    presentationStyleName = reader.getValue();
                    break;
                }
                case 18: {
                    presentationClassNames = reader.getValue();
                    break;
                }
                case 19: {
                    transform = reader.getValue();
                    break;
                }
                case 20: {
                    name = reader.getValue();
                    break;
                }
                case 21: {
                    endCellAddress = reader.getValue();
                    break;
                }
                case 22: {
                    endX = reader.getValue();
                    break;
                }
                case 23: {
                    endY = reader.getValue();
                    break;
                }
                case 24: {
                    // Stored as a tri-state byte: 1 for true, 0 for false, and
                    // UNSET_TABLE_BACKGROUND (-1) only while the attribute is absent.
                    tableBackground = XmlValueConverter.parseBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
                    break;
                }
                case 25: {
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                }
                case 26: {
                    // Same rule as draw:z-index: a page number equal to UNSET_ANCHOR_PAGE cannot
                    // be told apart from an absent attribute.
                    anchorPageNumber = TypeConverter.convert(XmlValueConverter.parseInt64(reader.getValue()), 11);
                    break;
                }
                case 27: {
                    textStyleName = reader.getValue();
                    break;
                }
                case 28: {
                    captionId = reader.getValue();
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node. parseContent's
        // isEmptyElement check and its read loop both start from there.
        reader.moveToElement();
    }

    /**
     <p>Parses the path from an XML reader.</p>
     @param reader XML reader which is used to read the attributes and child
     elements of the path element
     */
    public PathElement(XmlReader reader) {
        super(reader);
    }

    /**
     <p>Creates a simple path.</p>
     */
    public PathElement() {
    }

    /**
     * Sets the unset markers for the numeric, tri-state and enumerated attributes and creates both
     * child lists. The lists start empty, not null, because createGluePoint, createPoint, the add
     * methods, the getters and writeTo all use them without a null check.
     */
    @Override
    protected void reset() {
        zIndex = UNSET_Z_INDEX;
        tableBackground = UNSET_TABLE_BACKGROUND;
        anchorType = NO_ANCHOR_TYPE;
        anchorPageNumber = UNSET_ANCHOR_PAGE;
        gluePoints = new List<GluePoint>();
        points = new List<StyleAttribute>();
    }

    /**
     * Binds the public factory, setter and adder objects to this instance's private methods, so
     * children built through them become children of this path.
     */
    @Override
    protected void initCallbacks() {
        listenerFactory = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke() {
                return createEventListeners();
            }
        };
        listenerSetter = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners aEventListeners) {
                setEventListeners(aEventListeners);
            }
        };
        glueFactory = new GluePoint.GluePointFactory() {
            @Override
            public GluePoint create() {
                return createGluePoint();
            }
        };
        glueAdder = new GluePoint.GluePointHandler() {
            @Override
            public void execute(GluePoint aGluePoint) {
                addGluePoint(aGluePoint);
            }
        };
        pointFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String aName) {
                return createPoint(aName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     <p>Writes this path to an XML writer.</p>
     @param prefix XML prefix
     @param w Xml writer which is used to write the attributes of shape and its child
     elements
     @param name name
     */
    @Override
    public void writeElement(String prefix, XmlWriter w, String name) {
        // Attributes come first, then children in a fixed order: title, desc, event-listeners,
        // glue points, then paragraphs and lists in insertion order. This output order does not
        // depend on the order in which the children were read.
        w.writeStartElement(prefix, name, null);
        // svg:d and svg:viewBox are passed to the writer whether or not they were set. Every other
        // attribute is written only when it is non-null or differs from its unset marker.
        w.writeAttributeString("svg:d", pathData);
        if (x != null) {
            w.writeAttributeString("svg:x", x);
        }
        if (y != null) {
            w.writeAttributeString("svg:y", y);
        }
        if (width != null) {
            w.writeAttributeString("svg:width", width);
        }
        if (height != null) {
            w.writeAttributeString("svg:height", height);
        }
        w.writeAttributeString("svg:viewBox", viewBox);
        if (TypeConverter.convert(Long.valueOf(zIndex), 10) != TypeConverter.convert(Long.valueOf(UNSET_Z_INDEX), 10)) {
            w.writeAttributeString("draw:z-index", XmlValueConverter.format(zIndex));
        }
        if (id != null) {
            w.writeAttributeString("draw:id", id);
        }
        if (layer != null) {
            w.writeAttributeString("draw:layer", layer);
        }
        if (styleName != null) {
            w.writeAttributeString("draw:style-name", styleName);
        }
        if (classNames != null) {
            w.writeAttributeString("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            w.writeAttributeString("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            w.writeAttributeString("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            w.writeAttributeString("draw:transform", transform);
        }
        if (this.name != null) {
            w.writeAttributeString("draw:name", this.name);
        }
        if (endCellAddress != null) {
            w.writeAttributeString("table:end-cell-address", endCellAddress);
        }
        if (endX != null) {
            w.writeAttributeString("table:end-x", endX);
        }
        if (endY != null) {
            w.writeAttributeString("table:end-y", endY);
        }
        // Any value other than 1 that is not UNSET_TABLE_BACKGROUND is written as "false". For
        // example, a stored 2 produces table:table-background="false".
        if (tableBackground != UNSET_TABLE_BACKGROUND) {
            w.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != NO_ANCHOR_TYPE) {
            w.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if (TypeConverter.convert(Long.valueOf(anchorPageNumber), 10) != TypeConverter.convert(Long.valueOf(UNSET_ANCHOR_PAGE), 10)) {
            w.writeAttributeString("text:anchor-page-number", XmlValueConverter.format(anchorPageNumber));
        }
        if (textStyleName != null) {
            w.writeAttributeString("draw:text-style-name", textStyleName);
        }
        if (captionId != null) {
            w.writeAttributeString("draw:caption-id", captionId);
        }
        // All attributes have to be written before this first child element, because an XML writer
        // cannot add attributes to an element once its content has started.
        if (title != null) {
            writeTextElement("svg", w, "title", title, false);
        }
        if (desc != null) {
            writeTextElement("svg", w, "desc", desc, false);
        }
        if (eventListeners != null) {
            eventListeners.writeElement("office", w, "event-listeners");
        }
        for (GluePoint gluePoint : gluePoints) {
            gluePoint.writeElement("draw", w, "glue-point");
        }
        for (StyleAttribute styleAttribute : points) {
            // Entries are dispatched by name. "p" must hold a ParagraphElement and "list" a
            // ListElement, or the cast throws ClassCastException. Entries with any other name are
            // not written. Both kinds are written with the "text" prefix under their own name.
            switch (ELEMENT_ATTRIBUTES.indexOf(styleAttribute.getName())) {
                case 4: {
                    ((ParagraphElement) styleAttribute.readValue()).writeElement("text", w, styleAttribute.getName());
                    break;
                }
                case 5: {
                    ((ListElement) styleAttribute.readValue()).writeTo("text", w, styleAttribute.getName());
                    break;
                }
            }
        }
        w.writeEndElement();
    }

    private EventListeners eventListeners;

    private EventListeners.EventListenersFactory listenerFactory;

    private EventListeners.EventListenersSetter listenerSetter;

    /**
     <p>Gets a factory which is used by the PathElement instance to create
     <see cref="EventListeners"/>.</p>
     */
    public EventListeners.EventListenersFactory getListenerFactory() {
        return listenerFactory;
    }

    /**
     <p>Gets a setter which is used by the PathElement instance to set
     an <em>event-listeners</em> element.</p>
     */
    public EventListeners.EventListenersSetter getListenerSetter() {
        return listenerSetter;
    }

    private EventListeners createEventListeners() {
        // Only this factory enforces a single event-listeners element. setEventListeners and
        // parseContent both replace an existing one without a check.
        if (eventListeners != null) {
            throw new SystemException("Only one <event_listeners> element can be added.");
        }
        return eventListeners = new EventListeners();
    }

    private void setEventListeners(EventListeners aEventListeners) {
        eventListeners = aEventListeners;
    }

    /**
     <p>Gets the <em>event-listeners</em> element of this path.</p>
     */
    public EventListeners getEventListeners() {
        return eventListeners;
    }

    private List<GluePoint> gluePoints;

    private GluePoint.GluePointFactory glueFactory;

    private GluePoint.GluePointHandler glueAdder;

    /**
     <p>Gets a factory which is used by the PathElement instance to create
     <see cref="GluePoint"/>.</p>
     */
    public GluePoint.GluePointFactory getGlueFactory() {
        return glueFactory;
    }

    /**
     <p>Gets an adder which is used by the PathElement instance to add
     a <see cref="GluePoint"/>.</p>
     */
    public GluePoint.GluePointHandler getGlueAdder() {
        return glueAdder;
    }

    /**
     * The glue point is added to the list before it is returned, so the caller fills in a point
     * that already belongs to this path.
     */
    private GluePoint createGluePoint() {
        GluePoint a = new GluePoint();
        gluePoints.addItem(a);
        return a;
    }

    private void addGluePoint(GluePoint a) {
        gluePoints.addItem(a);
    }

    /**
     <p>Gets the glue points of this path.</p>
     */
    public GluePoint[] getGluePoints() {
        return gluePoints.toArray(new GluePoint[0]);
    }

    private List<StyleAttribute> points;

    private StyleAttribute.StyleAttributeSource pointFactory;

    /**
     <p>Gets a factory which is used by the PathElement instance to create
     a <see cref="StyleAttribute"/> with value of a <see cref="ParagraphElement"/>
     or a <see cref="ListElement"/>.</p>
     */
    public StyleAttribute.StyleAttributeSource getPointFactory() {
        return pointFactory;
    }

    /**
     * Accepts only "p" and "list". The entry is named after its element so that writeTo can match
     * it back. Any other name throws SystemException before anything is added.
     */
    private StyleAttribute createPoint(String name) {
        StyleAttribute p;
        switch (ELEMENT_ATTRIBUTES.indexOf(name)) {
            case 4: {
                p = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            }
            case 5: {
                p = StyleAttribute.ofElement("list", new ListElement());
                break;
            }
            default: {
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
            }
        }
        points.addItem(p);
        return p;
    }

    /**
     <p>Adds a <see cref="StyleAttribute"/> holding a paragraph or list element.</p>
     */
    public void addPoint(StyleAttribute value) {
        // Neither the name nor the value is checked here. A mismatched entry shows up only when
        // writeTo casts its value.
        points.addItem(value);
    }

    /**
     <p>Gets the paragraph and list child elements of this path.</p>
     */
    public StyleAttribute[] getPoints() {
        return points.toArray(new StyleAttribute[0]);
    }

    /**
     <p>Provides a visitor object to visit a <see cref="PathElement"/>.</p>
     */
    public abstract static class PathVisitor extends MulticastDelegate {
        /**
         <p>Visits a <see cref="PathElement"/>.</p>
         @param aPath A path
         */
        public abstract void visit(PathElement aPath);

        public final AsyncResult beginVisit(final PathElement aPath, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    PathVisitor.this.visit(aPath);
                }
            });
        }

        public final void endVisit(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     <p>Provides a handler object that handles a <see cref="PathElement"/>.</p>
     */
    public abstract static class PathHandler extends MulticastDelegate {
        /**
         <p>Handles a <see cref="PathElement"/>.</p>
         @param anObject An object
         */
        public abstract void handle(PathElement anObject);

        public final AsyncResult beginHandle(final PathElement anObject, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    PathHandler.this.handle(anObject);
                }
            });
        }

        public final void endHandle(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     <p>Provides a factory object that creates a <see cref="PathElement"/> object.</p>
     */
    public abstract static class PathCreator extends MulticastDelegate {
        /**
         <p>Creates a path.</p>
         @return A <see cref="PathElement"/> object
         */
        public abstract PathElement create();

        public final AsyncResult beginCreate(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    // The created path is pushed as the call's result so that endCreate can read
                    // it back.
                    PathCreator.this.pushResult(PathCreator.this.create());
                }
            });
        }

        /**
         * end runs before peekResult, so the value pushed in invoke is read only after end has
         * returned.
         */
        public final PathElement endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (PathElement) peekResult();
        }
    }

    private String pathData;

    /**
     <p>Gets the <em>svg:d</em> attribute of this path.</p>
     */
    public String getPathData() {
        return pathData;
    }

    /**
     <p>Sets the <em>svg:d</em> attribute of this path.</p>
     */
    public void setPathData(String value) {
        pathData = value;
    }

    private String x;

    /**
     <p>Gets the <em>svg:x</em> attribute of this path.</p>
     */
    public String getX() {
        return x;
    }

    /**
     <p>Sets the <em>svg:x</em> attribute of this path.</p>
     */
    public void setX(String value) {
        x = value;
    }

    private String y;

    /**
     <p>Gets the <em>svg:y</em> attribute of this path.</p>
     */
    public String getY() {
        return y;
    }

    /**
     <p>Sets the <em>svg:y</em> attribute of this path.</p>
     */
    public void setY(String value) {
        y = value;
    }

    private String width;

    /**
     <p>Gets the <em>svg:width</em> attribute of this path.</p>
     */
    public String getWidth() {
        return width;
    }

    /**
     <p>Sets the <em>svg:width</em> attribute of this path.</p>
     */
    public void setWidth(String value) {
        width = value;
    }

    private String height;

    /**
     <p>Gets the <em>svg:height</em> attribute of this path.</p>
     */
    public String getHeight() {
        return height;
    }

    /**
     <p>Sets the <em>svg:height</em> attribute of this path.</p>
     */
    public void setHeight(String value) {
        height = value;
    }

    private String viewBox;

    /**
     <p>Gets the <em>svg:viewBox</em> attribute of this path.</p>
     */
    public String getViewBox() {
        return viewBox;
    }

    /**
     <p>Sets the <em>svg:viewBox</em> attribute of this path.</p>
     */
    public void setViewBox(String value) {
        viewBox = value;
    }

    /**
     * <p>This value of the <code>PathElement.ZIndex</code> property indicates that the
     * <code>draw:z-index</code> attribute is not set.</p>
     */
    public static final long UNSET_Z_INDEX = 4294967295L;

    /**
     * UNSET_Z_INDEX is 4294967295, the same value as UNSET_ANCHOR_PAGE (0xFFFFFFFF). A real
     * z-index of that size is treated as unset.
     */
    private long zIndex;

    /**
     <p>Gets the <em>draw:z-index</em> attribute of this path.</p>
     @return The z-index, or UNSET_Z_INDEX if the attribute has not been set
     */
    public long getZIndex() {
        return zIndex;
    }

    /**
     <p>Sets the <em>draw:z-index</em> attribute of this path.</p>
     @param value The z-index, use <see cref="UNSET_Z_INDEX"/> to clear the attribute
     */
    public void setZIndex(long value) {
        zIndex = value;
    }

    private String id;

    /**
     <p>Gets the <em>draw:id</em> attribute of this path.</p>
     */
    public String getId() {
        return id;
    }

    /**
     <p>Sets the <em>draw:id</em> attribute of this path.</p>
     */
    public void setId(String value) {
        id = value;
    }

    private String layer;

    /**
     <p>Gets the <em>draw:layer</em> attribute of this path.</p>
     */
    public String getLayer() {
        return layer;
    }

    /**
     <p>Sets the <em>draw:layer</em> attribute of this path.</p>
     */
    public void setLayer(String value) {
        layer = value;
    }

    private String styleName;

    /**
     <p>Gets the <em>draw:style-name</em> attribute of this path.</p>
     */
    public String getStyleName() {
        return styleName;
    }

    /**
     <p>Sets the <em>draw:style-name</em> attribute of this path.</p>
     */
    public void setStyleName(String value) {
        styleName = value;
    }

    private String classNames;

    /**
     <p>Gets the <em>draw:class-names</em> attribute of this path.</p>
     */
    public String getClassNames() {
        return classNames;
    }

    /**
     <p>Sets the <em>draw:class-names</em> attribute of this path.</p>
     */
    public void setClassNames(String value) {
        classNames = value;
    }

    private String presentationStyleName;

    /**
     <p>Gets the <em>presentation:style-name</em> attribute of this path.</p>
     */
    public String getPresentationStyleName() {
        return presentationStyleName;
    }

    /**
     <p>Sets the <em>presentation:style-name</em> attribute of this path.</p>
     */
    public void setPresentationStyleName(String value) {
        presentationStyleName = value;
    }

    private String presentationClassNames;

    /**
     <p>Gets the <em>presentation:class-names</em> attribute of this path.</p>
     */
    public String getPresentationClassNames() {
        return presentationClassNames;
    }

    /**
     <p>Sets the <em>presentation:class-names</em> attribute of this path.</p>
     */
    public void setPresentationClassNames(String value) {
        presentationClassNames = value;
    }

    private String transform;

    /**
     <p>Gets the <em>draw:transform</em> attribute of this path.</p>
     */
    public String getTransform() {
        return transform;
    }

    /**
     <p>Sets the <em>draw:transform</em> attribute of this path.</p>
     */
    public void setTransform(String value) {
        transform = value;
    }

    private String name;

    /**
     <p>Gets the <em>draw:name</em> attribute of this path.</p>
     */
    public String getName() {
        return name;
    }

    /**
     <p>Sets the <em>draw:name</em> attribute of this path.</p>
     */
    public void setName(String value) {
        name = value;
    }

    private String endCellAddress;

    /**
     <p>Gets the <em>table:end-cell-address</em> attribute of this path.</p>
     */
    public String getEndCellAddress() {
        return endCellAddress;
    }

    /**
     <p>Sets the <em>table:end-cell-address</em> attribute of this path.</p>
     */
    public void setEndCellAddress(String value) {
        endCellAddress = value;
    }

    private String endX;

    /**
     <p>Gets the <em>table:end-x</em> attribute of this path.</p>
     */
    public String getEndX() {
        return endX;
    }

    /**
     <p>Sets the <em>table:end-x</em> attribute of this path.</p>
     */
    public void setEndX(String value) {
        endX = value;
    }

    private String endY;

    /**
     <p>Gets the <em>table:end-y</em> attribute of this path.</p>
     */
    public String getEndY() {
        return endY;
    }

    /**
     <p>Sets the <em>table:end-y</em> attribute of this path.</p>
     */
    public void setEndY(String value) {
        endY = value;
    }

    /**
     * <p>This value of the <code>PathElement.TableBackground</code> property indicates that the
     * <code>table:table-background</code> attribute is not set.</p>
     */
    public static final byte UNSET_TABLE_BACKGROUND = -1;

    /**
     * Holds 1, 0 or UNSET_TABLE_BACKGROUND; writeTo treats every other value as false.
     */
    private byte tableBackground;

    /**
     <p>Gets the <em>table:table-background</em> attribute of this path.</p>
     @return 1 for true, 0 for false, or UNSET_TABLE_BACKGROUND if the attribute has not been set
     */
    public byte getTableBackground() {
        return tableBackground;
    }

    /**
     <p>Sets the <em>table:table-background</em> attribute of this path.
     Use <see cref="UNSET_TABLE_BACKGROUND"/> to clear the attribute.</p>
     */
    public void setTableBackground(byte value) {
        tableBackground = value;
    }

    /**
     * <p>This value of the <code>PathElement.AnchorType</code> property indicates that the
     * <code>text:anchor-type</code> attribute is not set. It does not correspond to a
     * <code>text:anchor-type</code> attribute value.</p>
     */
    public static final int NO_ANCHOR_TYPE = 0;

    /**
     * NO_ANCHOR_TYPE (0) marks the attribute as absent, and writeTo then omits text:anchor-type.
     */
    private int anchorType;

    /**
     <p>Gets the <em>text:anchor-type</em> attribute of this path.</p>
     */
    public int getAnchorType() {
        return anchorType;
    }

    /**
     <p>Sets the <em>text:anchor-type</em> attribute of this path.</p>
     */
    public void setAnchorType(int value) {
        anchorType = value;
    }

    /**
     * <p>This value of the <code>PathElement.AnchorPageNumber</code> property indicates that the
     * <code>text:anchor-page-number</code> attribute is not set. It does not correspond to a
     * <code>text:anchor-page-number</code> attribute value.</p>
     */
    public static final long UNSET_ANCHOR_PAGE = 0xFFFFFFFFL;

    private long anchorPageNumber;

    /**
     <p>Gets the <em>text:anchor-page-number</em> attribute of this path.</p>
     @return The page number, or UNSET_ANCHOR_PAGE if the attribute has not been set
     */
    public long getAnchorPageNumber() {
        return anchorPageNumber;
    }

    /**
     <p>Sets the <em>text:anchor-page-number</em> attribute of this path.
     Use <see cref="UNSET_ANCHOR_PAGE"/> to clear the attribute.</p>
     */
    public void setAnchorPageNumber(long value) {
        anchorPageNumber = value;
    }

    private String textStyleName;

    /**
     <p>Gets the <em>draw:text-style-name</em> attribute of this path.</p>
     */
    public String getTextStyleName() {
        return textStyleName;
    }

    /**
     <p>Sets the <em>draw:text-style-name</em> attribute of this path.</p>
     */
    public void setTextStyleName(String value) {
        textStyleName = value;
    }

    private String captionId;

    /**
     <p>Gets the <em>draw:caption-id</em> attribute of this path.</p>
     */
    public String getCaptionId() {
        return captionId;
    }

    /**
     <p>Sets the <em>draw:caption-id</em> attribute of this path.</p>
     */
    public void setCaptionId(String value) {
        captionId = value;
    }

    private String title;

    /**
     <p>Gets the title of this path.</p>
     */
    public String getTitle() {
        return title;
    }

    /**
     <p>Sets the title of this path.</p>
     */
    public void setTitle(String aTitle) {
        title = aTitle;
    }

    private String desc;

    /**
     <p>Gets the description of this path.</p>
     */
    public String getDesc() {
        return desc;
    }

    /**
     <p>Sets the description of this path.</p>
     */
    public void setDesc(String aDesc) {
        desc = aDesc;
    }

    /**
     * The order of this list matters. Indices 0 to 5 are child local names used by parseContent,
     * createPoint and writeTo. Indices 6 to 28 are the prefixed attribute names used by
     * readAttributes. Inserting or moving an entry shifts every case number after it.
     */
    private static final StringSwitchMap ELEMENT_ATTRIBUTES = new StringSwitchMap("title", "desc", "event-listeners", "glue-point", "p", "list", "svg:d", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    @Override
    protected void readElement(XmlReader reader) {
        // The element's own local name is taken before the attributes are read, so the loop can
        // stop at the closing tag that carries that name.
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing path has no children. Returning here keeps the loop from reading into the
        // nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        // an unknown child element is skipped instead of read past
        boolean forceForward = false;
        while ((forceForward && !reader.skip() || reader.read()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equal(reader.getLocalName(), name))) {
            forceForward = false;
            // Text, whitespace and other non-element nodes between children are ignored.
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // Children are matched by local name only, so a child's namespace prefix does not
            // change how it is read.
            switch (ELEMENT_ATTRIBUTES.indexOf(reader.getLocalName())) {
                case 0: {
                    // Text is accumulated until an end-element node is reached, so a title split
                    // across several nodes is stored as one concatenated string. A later title
                    // element replaces an earlier one, and the same holds for desc.
                    title = reader.readString();
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    for (; reader.getNodeType() != XmlNodeType.EndElement; ) {
                        reader.read();
                        title = StringHelper.append(title, reader.readString());
                    }
                    break;
                }
                case 1: {
                    desc = reader.readString();
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    for (; reader.getNodeType() != XmlNodeType.EndElement; ) {
                        reader.read();
                        desc = StringHelper.append(desc, reader.readString());
                    }
                    break;
                }
                case 2: {
                    // A second event-listeners child replaces the first here, whereas
                    // createEventListeners would throw.
                    eventListeners = new EventListeners(reader);
                    break;
                }
                case 3: {
                    // Glue points accumulate in document order; none is replaced.
                    GluePoint aGlue = new GluePoint(reader);
                    gluePoints.addItem(aGlue);
                    break;
                }
                case 4: {
                    // Stored under the same names that createPoint uses, so writeTo finds and
                    // writes these entries back in document order.
                    ParagraphElement aP = new ParagraphElement(reader);
                    points.addItem(StyleAttribute.ofElement("p", aP));
                    break;
                }
                case 5: {
                    ListElement aL = new ListElement(reader);
                    points.addItem(StyleAttribute.ofElement("list", aL));
                    break;
                }
                default: {
                    forceForward = true;
                }
            }
        }
    }
}
