/*
 * Models a drawing shape or connector element: it keeps its attributes as fields, its title and
 * description text, an optional event-listeners block, a list of glue points and a list of
 * paragraph and list children. readElement copies attributes through parseAttributes, then walks
 * the child elements, building sub-objects for the known ones and skipping the rest; writeElement
 * emits attributes and then children in a fixed order. reset supplies the unset sentinels and the
 * two lists, which readElement, the create and add methods and writeElement all use. initCallbacks
 * wraps the private create and add methods in delegate objects returned by the getters, so outside
 * code can build children into this element.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

public class ShapeElement2 extends ElementBase2 {

    /**
     * Callback taking a ShapeElement2; beginApply schedules apply on AsyncInvoker and returns the
     * AsyncResult that endApply waits on.
     */
    public static abstract class ShapeApplier extends MulticastDelegate {
        public abstract void apply(ShapeElement2 component);

        public final AsyncResult beginApply(ShapeElement2 component, StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    ShapeApplier.this.apply(component);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate built the same way as ShapeApplier, with its own type but the same pairing of
     * beginApply and endApply.
     */
    public static abstract class ShapeRunner extends MulticastDelegate {
        public abstract void apply(ShapeElement2 component);

        public final AsyncResult beginApply(ShapeElement2 component, StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    ShapeRunner.this.apply(component);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ShapeCreator extends MulticastDelegate {
        public abstract ShapeElement2 create();

        public final AsyncResult beginCreate(StreamContext streamContext, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, obj) {
                @Override
                public void invoke() {
                    // pushResult stores the new element so that endCreate can return it through
                    // peekResult after endInvoke.
                    ShapeCreator.this.pushResult(ShapeCreator.this.create());
                }
            });
        }

        public final ShapeElement2 endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ShapeElement2) peekResult();
        }
    }

    /**
     * 4294967295 is the largest unsigned 32-bit value; the glue point, z-index and anchor page
     * fields use it to mean unset, so a parsed value equal to it is left out by writeElement just
     * like a missing one.
     */
    public static final long UNSET_START_GLUE_POINT = 4294967295L;
    public static final long UNSET_END_GLUE_POINT = 4294967295L;
    public static final long UNSET_Z_INDEX = 4294967295L;
    /**
     * -1 means unset; parsing stores 1 for true and 0 for false, and writeElement emits the
     * attribute only when the value differs from -1.
     */
    public static final byte UNSET_TABLE_BACKGROUND = -1;
    /**
     * Anchor type 0 means none; writeElement omits text:anchor-type for it.
     */
    public static final int NO_ANCHOR_TYPE = 0;
    public static final long UNSET_ANCHOR_PAGE_NUMBER = 4294967295L;
    /**
     * One map serves two lookups: indices 0 to 5 are child element local names used by
     * readElement, createChild and writeElement, and indices 6 to 32 are qualified attribute names
     * used by parseAttributes. The case numbers in all those switches depend on this order.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:type",
            "svg:x1", "svg:y1", "draw:start-shape", "draw:start-glue-point", "svg:x2", "svg:y2", "draw:end-shape",
            "draw:end-glue-point", "draw:line-skew", "draw:z-index", "draw:id", "draw:layer", "draw:style-name",
            "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name",
            "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type",
            "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");
    /**
     * Created in reset; glue points are kept in the order they were read or added and written in
     * that order.
     */
    private List<GluePoint> gluePoints;
    /**
     * Paragraph and list children, each wrapped in a StyleAttribute whose name ("p" or "list")
     * decides how writeElement casts and emits it.
     */
    private List<StyleAttribute> children;
    /**
     * Delegates built in initCallbacks and handed out by the getters; each forwards to a private
     * method of this element and so changes this instance.
     */
    private GluePoint.GluePointFactory gluePointFactory;
    private GluePoint.GluePointHandler gluePointAdder;
    private EventListeners.EventListenersFactory eventListenersFactory;
    private EventListeners.EventListenersSetter eventListenersSetter;
    private StyleAttribute.StyleAttributeSource childFactory;
    private String x1;
    private int anchorType;
    private long endGluePoint;
    private byte tableBackground;
    /**
     * At most one block is created through createEventListeners, while setEventListeners and
     * reading an event-listeners child replace it directly.
     */
    private EventListeners eventListeners;
    private long startGluePoint;
    private String endX;
    private String layer;
    private String startShape;
    private String presentationStyleName;
    private String id;
    private String title;
    private String textStyleName;
    private String lineSkew;
    private String transform;
    private int type;
    private long zIndex;
    private String captionId;
    private String y2;
    private String endCellAddress;
    private String x2;
    private long anchorPageNumber;
    private String presentationClassNames;
    private String desc;
    private String styleName;
    private String endShape;
    private String endY;
    private String name;
    private String classNames;
    private String y1;

    @Override
    protected void readElement(XmlReader xmlReader) {

        String elementName = xmlReader.getLocalName();

        parseAttributes(xmlReader);

        // Attributes are read first while the reader sits on the start tag; an empty element has
        // no children to walk.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // 1 while an unknown child element has to be skipped
        int importResult = 0;

        // node type 1 starts an element, 15 ends one
        while ((importResult != 0 && !xmlReader.skip() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(xmlReader.getLocalName(), elementName))) {
            importResult = 0;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // Children are matched by local name, so title, desc, p and list are accepted
                // under any prefix.
                int elementIndex = ATTRIBUTE_NAMES.getIndex(xmlReader.getLocalName());
                switch (elementIndex) {
                    case 0: {
                        // readString takes the element's text; if more text follows, the loop
                        // keeps reading and appending until an end tag is reached, so the title
                        // becomes the concatenation of every text run.
                        title = xmlReader.readString();
                        if (xmlReader.isEmptyElement()) {
                            continue;
                        }

                        while (xmlReader.getNodeType() != XmlNodeType.EndElement) {
                            xmlReader.read();
                            title = StringHelper.concat(title, xmlReader.readString());
                        }
                        continue;
                    }
                    case 1: {
                        // The description is gathered the same way as the title.
                        desc = xmlReader.readString();
                        if (xmlReader.isEmptyElement()) {
                            continue;
                        }

                        while (xmlReader.getNodeType() != XmlNodeType.EndElement) {
                            xmlReader.read();
                            desc = StringHelper.concat(desc, xmlReader.readString());
                        }
                        continue;
                    }
                    case 2: {
                        // A later event-listeners child replaces an earlier one here, whereas
                        // createEventListeners throws in that case.
                        eventListeners = new EventListeners(xmlReader);
                        continue;
                    }
                    case 3: {
                        GluePoint gluePoint = new GluePoint(xmlReader);
                        // Glue points accumulate in document order.
                        gluePoints.addItem(gluePoint);
                        continue;
                    }
                    case 4: {
                        ParagraphElement paragraph = new ParagraphElement(xmlReader);
                        // Wrapped under the name "p" so writeElement can map it back to index 4
                        // and cast it to ParagraphElement.
                        children.addItem(StyleAttribute.ofElement("p", paragraph));
                        continue;
                    }
                    case 5: {
                        ListElement list = new ListElement(xmlReader);
                        // Wrapped under the name "list" so writeElement can map it back to index 5
                        // and cast it to ListElement.
                        children.addItem(StyleAttribute.ofElement("list", list));
                        continue;
                    }
                    default: {
                        // Unknown child: the flag makes the loop condition skip its subtree
                        // instead of stepping into it.
                        importResult = 1;
                        continue;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        String reader;
        while (xmlReader.moveToNextAttribute()) {
            reader = xmlReader.getPrefix();
            if ("xmlns".equals(reader)) {
                continue;
            }

            // Looked up with the qualified name from getAttributeName; indices 0 to 5 and names
            // outside the map reach no case and are ignored.
            int readerName = ATTRIBUTE_NAMES.getIndex(getAttributeName(xmlReader));

            switch (readerName) {
                case 6: {
                    type = com.aspose.slides.internal.odf.ConnectorType.parse(xmlReader.getValue());
                    break;
                }
                case 7: {
                    x1 = xmlReader.getValue();
                    break;
                }
                case 8: {
                    y1 = xmlReader.getValue();
                    break;
                }
                case 9: {
                    startShape = xmlReader.getValue();
                    break;
                }
                case 10: {
                    // The text is parsed as an unsigned 32-bit number and stored widened to long
                    // by TypeConverter.toLong.
                    startGluePoint = TypeConverter.toLong(NumberParser.parseUInt32(xmlReader.getValue()), 11);
                    break;
                }
                case 11: {
                    x2 = xmlReader.getValue();
                    break;
                }
                case 12: {
                    y2 = xmlReader.getValue();
                    break;
                }
                case 13: {
                    endShape = xmlReader.getValue();
                    break;
                }
                case 14: {
                    endGluePoint = TypeConverter.toLong(NumberParser.parseUInt32(xmlReader.getValue()), 11);
                    break;
                }
                case 15: {
                    lineSkew = xmlReader.getValue();
                    break;
                }
                case 16: {
                    // Parsed the same way as the glue points, so a z-index of 4294967295 reads
                    // back as unset.
                    zIndex = TypeConverter.toLong(NumberParser.parseUInt32(xmlReader.getValue()), 11);
                    break;
                }
                case 17: {
                    id = xmlReader.getValue();
                    break;
                }
                case 18: {
                    layer = xmlReader.getValue();
                    break;
                }
                case 19: {
                    styleName = xmlReader.getValue();
                    break;
                }
                case 20: {
                    classNames = xmlReader.getValue();
                    break;
                }
                case 21: {
                    presentationStyleName = xmlReader.getValue();
                    break;
                }
                case 22: {
                    presentationClassNames = xmlReader.getValue();
                    break;
                }
                case 23: {
                    transform = xmlReader.getValue();
                    break;
                }
                case 24: {
                    name = xmlReader.getValue();
                    break;
                }
                case 25: {
                    endCellAddress = xmlReader.getValue();
                    break;
                }
                case 26: {
                    endX = xmlReader.getValue();
                    break;
                }
                case 27: {
                    endY = xmlReader.getValue();
                    break;
                }
                case 28: {
                    // true becomes 1 and false becomes 0, which moves the field off its unset
                    // value of -1.
                    tableBackground = NumberParser.parseBoolean(xmlReader.getValue()) ? (byte) (1) : (byte) (0);
                    break;
                }
                case 29: {
                    // AnchorTypeConverter turns the text into the int code that writeElement later
                    // formats back to text.
                    anchorType = AnchorTypeConverter.parse(xmlReader.getValue());
                    break;
                }
                case 30: {
                    anchorPageNumber = TypeConverter.toLong(NumberParser.parseUInt32(xmlReader.getValue()), 11);
                    break;
                }
                case 31: {
                    textStyleName = xmlReader.getValue();
                    break;
                }
                case 32: {
                    captionId = xmlReader.getValue();
                    break;
                }
            }
        }

        // Returns the reader to the element node so readElement's isEmptyElement and read act on
        // the element rather than on the last attribute.
        xmlReader.moveToElement();
    }

    public ShapeElement2(XmlReader xmlReader) {
        super(xmlReader);
    }

    public ShapeElement2() {
    }

    @Override
    protected void reset() {
        // Type 0 is the starting connector type; it is still written, because draw:type is emitted
        // unconditionally.
        type = 0;
        // Every optional number starts at its sentinel, so writeElement leaves out the attributes
        // that were never read or set.
        startGluePoint = UNSET_START_GLUE_POINT;
        endGluePoint = UNSET_END_GLUE_POINT;
        zIndex = UNSET_Z_INDEX;
        tableBackground = UNSET_TABLE_BACKGROUND;
        anchorType = NO_ANCHOR_TYPE;
        anchorPageNumber = UNSET_ANCHOR_PAGE_NUMBER;
        // New lists replace the old ones each time reset runs, dropping any glue points and
        // children held before.
        gluePoints = new List<GluePoint>();
        children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Each anonymous delegate calls back into this instance, so a caller holding the delegate
        // changes this element's state.
        eventListenersFactory = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke() {
                return createEventListeners();
            }
        };
        eventListenersSetter = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners eventListeners) {
                setEventListeners(eventListeners);
            }
        };
        gluePointFactory = new GluePoint.GluePointFactory() {
            @Override
            public GluePoint create() {
                return createGluePoint();
            }
        };
        gluePointAdder = new GluePoint.GluePointHandler() {
            @Override
            public void execute(GluePoint gluePoint) {
                addGluePoint(gluePoint);
            }
        };
        childFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String elementName) {
                return createChild(elementName);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // draw:type is written first and in every case, formatted from the int by
        // ConnectorType.format.
        xmlWriter.writeAttributeString("draw:type", com.aspose.slides.internal.odf.ConnectorType.format(type));
        if (x1 != null) {
            xmlWriter.writeAttributeString("svg:x1", x1);
        }
        if (y1 != null) {
            xmlWriter.writeAttributeString("svg:y1", y1);
        }
        if (startShape != null) {
            xmlWriter.writeAttributeString("draw:start-shape", startShape);
        }
        // Both sides go through the same TypeConverter.toLong conversion, so a value of 4294967295
        // compares equal to the sentinel and the attribute is skipped.
        if (TypeConverter.toLong(startGluePoint, 10) != TypeConverter.toLong(UNSET_START_GLUE_POINT, 10)) {
            xmlWriter.writeAttributeString("draw:start-glue-point", NumberParser.toString(startGluePoint));
        }
        if (x2 != null) {
            xmlWriter.writeAttributeString("svg:x2", x2);
        }
        if (y2 != null) {
            xmlWriter.writeAttributeString("svg:y2", y2);
        }
        if (endShape != null) {
            xmlWriter.writeAttributeString("draw:end-shape", endShape);
        }
        if (TypeConverter.toLong(endGluePoint, 10) != TypeConverter.toLong(UNSET_END_GLUE_POINT, 10)) {
            xmlWriter.writeAttributeString("draw:end-glue-point", NumberParser.toString(endGluePoint));
        }
        if (lineSkew != null) {
            xmlWriter.writeAttributeString("draw:line-skew", lineSkew);
        }
        if (TypeConverter.toLong(zIndex, 10) != TypeConverter.toLong(UNSET_Z_INDEX, 10)) {
            xmlWriter.writeAttributeString("draw:z-index", NumberParser.toString(zIndex));
        }
        if (id != null) {
            xmlWriter.writeAttributeString("draw:id", id);
        }
        if (layer != null) {
            xmlWriter.writeAttributeString("draw:layer", layer);
        }
        if (styleName != null) {
            xmlWriter.writeAttributeString("draw:style-name", styleName);
        }
        if (classNames != null) {
            xmlWriter.writeAttributeString("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            xmlWriter.writeAttributeString("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            xmlWriter.writeAttributeString("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            xmlWriter.writeAttributeString("draw:transform", transform);
        }
        if (name != null) {
            xmlWriter.writeAttributeString("draw:name", name);
        }
        if (endCellAddress != null) {
            xmlWriter.writeAttributeString("table:end-cell-address", endCellAddress);
        }
        if (endX != null) {
            xmlWriter.writeAttributeString("table:end-x", endX);
        }
        if (endY != null) {
            xmlWriter.writeAttributeString("table:end-y", endY);
        }
        // Only 1 is written as "true"; any other set value, including 0, is written as "false".
        if (tableBackground != UNSET_TABLE_BACKGROUND) {
            xmlWriter.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != NO_ANCHOR_TYPE) {
            xmlWriter.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if (TypeConverter.toLong(anchorPageNumber, 10) != TypeConverter.toLong(UNSET_ANCHOR_PAGE_NUMBER, 10)) {
            xmlWriter.writeAttributeString("text:anchor-page-number", NumberParser.toString(anchorPageNumber));
        }
        if (textStyleName != null) {
            xmlWriter.writeAttributeString("draw:text-style-name", textStyleName);
        }
        if (captionId != null) {
            xmlWriter.writeAttributeString("draw:caption-id", captionId);
        }
        // Child content follows all attributes: title, desc, event listeners, glue points, then
        // the p and list children, each list in stored order.
        if (title != null) {
            writeTextElement("svg", xmlWriter, "title", title, false);
        }
        if (desc != null) {
            writeTextElement("svg", xmlWriter, "desc", desc, false);
        }
        if (eventListeners != null) {
            eventListeners.writeElement("office", xmlWriter, "event-listeners");
        }
        for (GluePoint gluePoint : gluePoints) {
            gluePoint.writeElement("draw", xmlWriter, "glue-point");
        }
        for (StyleAttribute attr : children) {
            // The stored name is mapped back through ATTRIBUTE_NAMES to choose the cast: index 4
            // writes a ParagraphElement, index 5 a ListElement, both under the text prefix.
            int elementIndex = ATTRIBUTE_NAMES.getIndex(attr.getName());
            switch (elementIndex) {
                case 4: {
                    ((ParagraphElement) attr.readValue()).writeElement("text", xmlWriter, attr.getName());
                    break;
                }
                case 5: {
                    ((ListElement) attr.readValue()).write("text", xmlWriter, attr.getName());
                    break;
                }
            }
        }
        xmlWriter.writeEndElement();
    }

    public EventListeners.EventListenersFactory getEventListenersFactory() {
        return eventListenersFactory;
    }

    public EventListeners.EventListenersSetter getEventListenersSetter() {
        return eventListenersSetter;
    }

    private EventListeners createEventListeners() {
        if (eventListeners != null) {
            // A second call throws, so at most one event-listeners block is created this way.
            throw new SystemException("Only one <event_listeners> element can be added.");
        }

        eventListeners = new EventListeners();
        return eventListeners;
    }

    private void setEventListeners(EventListeners eventListeners) {
        this.eventListeners = eventListeners;
    }

    public GluePoint.GluePointFactory getGluePointFactory() {
        return gluePointFactory;
    }

    public GluePoint.GluePointHandler getGluePointAdder() {
        return gluePointAdder;
    }

    private GluePoint createGluePoint() {
        // The new glue point is added before it is returned, so the caller fills in a point that
        // already belongs to this element.
        GluePoint gluePoint = new GluePoint();
        gluePoints.addItem(gluePoint);
        return gluePoint;
    }

    private void addGluePoint(GluePoint gluePoint) {
        gluePoints.addItem(gluePoint);
    }

    public StyleAttribute.StyleAttributeSource getChildFactory() {
        return childFactory;
    }

    /* ***
     * Creates a child element of the given name ("p" or "list"), adds it to the children
     * and returns it.
     *
     * @param elementName Name of the child element
     * @return StyleAttribute containing the child element
     */
    private StyleAttribute createChild(String elementName) {
        StyleAttribute child;
        // Only "p" and "list" are accepted; any other name, including "title" or an attribute name
        // present in the map, throws.
        switch (ATTRIBUTE_NAMES.getIndex(elementName)) {
            case 4: {
                child = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            }
            case 5: {
                child = StyleAttribute.ofElement("list", new ListElement());
                break;
            }
            default: {
                throw new SystemException(StringHelper.concatValues("Wrong element: ", elementName));
            }
        }

        // The child is added before it is returned, so whatever the caller puts into it appears
        // when this element is written.
        children.addItem(child);
        return child;
    }

    /* ***
     * Adds a StyleAttribute containing a child element.
     *
     * @param child StyleAttribute containing the child element
     */
    public void addChild(StyleAttribute child) {
        // No name check is made here; a child whose name is neither "p" nor "list" is kept but
        // writeElement skips it.
        children.addItem(child);
    }

    public int getType() {
        return type;
    }

    /**
     * The value is passed to ConnectorType.format whenever writeElement runs.
     */
    public void setType(int value) {
        type = value;
    }

    public String getX1() {
        return x1;
    }

    public void setX1(String value) {
        x1 = value;
    }

    public String getY1() {
        return y1;
    }

    public void setY1(String value) {
        y1 = value;
    }

    public String getStartShape() {
        return startShape;
    }

    public void setStartShape(String value) {
        startShape = value;
    }

    /**
     * Returns 4294967295 when no start glue point was read or set.
     */
    public long getStartGluePoint() {
        return startGluePoint;
    }

    /**
     * Setting 4294967295 makes writeElement leave out draw:start-glue-point.
     */
    public void setStartGluePoint(long value) {
        startGluePoint = value;
    }

    public String getX2() {
        return x2;
    }

    public void setX2(String value) {
        x2 = value;
    }

    public String getY2() {
        return y2;
    }

    public void setY2(String value) {
        y2 = value;
    }

    public String getEndShape() {
        return endShape;
    }

    public void setEndShape(String value) {
        endShape = value;
    }

    public long getEndGluePoint() {
        return endGluePoint;
    }

    /**
     * Setting UNSET_END_GLUE_POINT makes writeElement leave out draw:end-glue-point.
     */
    public void setEndGluePoint(long value) {
        endGluePoint = value;
    }

    public String getLineSkew() {
        return lineSkew;
    }

    public void setLineSkew(String value) {
        lineSkew = value;
    }

    public long getZIndex() {
        return zIndex;
    }

    /**
     * Setting UNSET_Z_INDEX makes writeElement leave out draw:z-index.
     */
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
     * Returns -1 when unset, 1 for true and 0 for false.
     */
    public byte getTableBackground() {
        return tableBackground;
    }

    /**
     * -1 omits the attribute and 1 writes "true"; any other value writes "false".
     */
    public void setTableBackground(byte value) {
        tableBackground = value;
    }

    /**
     * Returns 0 when no anchor type was read or set.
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

    /**
     * Passing UNSET_ANCHOR_PAGE_NUMBER removes text:anchor-page-number from the written output.
     */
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

    /**
     * A non-null title is written as an svg:title child; null omits it.
     */
    public void setTitle(String value) {
        title = value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * A non-null description is written as an svg:desc child; null omits it.
     */
    public void setDesc(String value) {
        this.desc = value;
    }

    /**
     * Null until an event-listeners child is read, created through the factory or set.
     */
    public EventListeners getEventListeners() {
        return eventListeners;
    }

    /**
     * Returns the glue points as an array in stored order, rather than the list itself.
     */
    public GluePoint[] getGluePoints() {
        return gluePoints.toArray(new GluePoint[]{});
    }

    /**
     * Returns the p and list children as an array in stored order, rather than the list itself.
     */
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[]{});
    }
}
