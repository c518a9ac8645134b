/*
 * Holds one frame element of an OpenDocument drawing. It keeps the frame's attributes, the content
 * shapes it wraps, and its optional event listeners, glue points, image map, title, description
 * and contour. Reading goes through readElement: parseAttributes first maps each attribute onto a
 * field by its position in ELEMENT_NAMES, then each child element is matched by name and built
 * from the same reader. reset must run before any reading or adding, because it creates the two
 * lists and puts sentinel values into the numeric and flag fields. writeElement emits the same
 * data again and leaves out every attribute that is still null or at its sentinel.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;
import com.aspose.slides.internal.odf.AnchorTypeConverter;

public class DrawFrame3 extends ElementBase2 {
    /**
     * Holds 4294967295 after reset, and writeElement treats that value as "not set", so it writes
     * no z-index attribute for it.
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
     * Three-state flag: 1 means true, 0 means false and 255 means unset. placeholder and
     * userTransformed below follow the same rule.
     */
    private byte tableBackground;
    /**
     * Code returned by AnchorTypeConverter.parse. A value of 0 is the reset default and is never
     * written out, and presentationClass follows the same rule.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String x;
    private String y;
    private String width;
    private String height;
    private String relWidth;
    private String relHeight;
    private String captionId;
    private int presentationClass;
    private byte placeholder;
    private byte userTransformed;
    private String copyOf;
    /**
     * Content children in document order. Each is wrapped with its element name, and writeElement
     * uses that name to pick the concrete type again.
     */
    private List<StyleAttribute> shapes;
    private EventListeners eventListeners;
    private List<GluePoint> gluePoints;
    private ImageMap imageMap;
    private String title;
    private String description;
    /**
     * At most one contour per frame, tagged either "contour-polygon" or "contour-path".
     * createContour refuses to replace one that is already set.
     */
    private StyleAttribute contour;
    /**
     * Objects built by initCallbacks that forward to this frame's private create and set methods.
     * The public getters hand them out to other code.
     */
    private StyleAttribute.StyleAttributeSource shapeFactory;
    private EventListeners.EventListenersFactory eventListenersFactory;
    private EventListeners.EventListenersSetter eventListenersSetter;
    private GluePoint.GluePointFactory gluePointFactory;
    private GluePoint.GluePointHandler gluePointSetter;
    private ImageMap.AreaFactory imageMapFactory;
    private ImageMap.AreaAction imageMapSetter;
    private StyleAttribute.StyleAttributeSource contourFactory;

    /**
     * UNSET_LONG_MAX and UNSET_LONG_VALUE are both 2^32 - 1 and act as the "unset" marker for the
     * long fields. UNSET_BYTE_FLAG and UNSET_BYTE_VALUE, (byte) 255, do the same for the flags,
     * and 0 does it for the int codes.
     */
    public static final long UNSET_LONG_MAX = 4294967295L;
    public static final byte UNSET_BYTE = (byte) 255;
    public static final int DEFAULT_INT = 0;
    public static final long UNSET_LONG_VALUE = 4294967295L;
    public static final int DEFAULT_INT_VALUE = 0;
    public static final byte UNSET_BYTE_FLAG = (byte) 255;
    public static final byte UNSET_BYTE_VALUE = (byte) 255;
    /**
     * A single lookup table serves every switch in the class. Positions 0-7 are content child
     * names, 8-14 are the other child names, and 15-41 are qualified attribute names; for example,
     * "svg:x" sits at position 31. readElement, parseAttributes, writeElement, createShape and
     * createContour all switch on these positions, so inserting or reordering an entry shifts
     * every case number.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(new String[]{
            "text-box",
            "image",
            "object",
            "object-ole",
            "applet",
            "floating-frame",
            "plugin",
            "table",
            "event-listeners",
            "glue-point",
            "image-map",
            "title",
            "desc",
            "contour-polygon",
            "contour-path",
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
            "svg:x",
            "svg:y",
            "svg:width",
            "svg:height",
            "style:rel-width",
            "style:rel-height",
            "draw:caption-id",
            "presentation:class",
            "presentation:placeholder",
            "presentation:user-transformed",
            "draw:copy-of"});

    @Override
    protected void readElement(XmlReader reader) {
        // The element's own name is saved before anything moves the reader, so the loop can tell
        // its own closing node apart from nested nodes.
        String name = reader.getName();
        parseAttributes(reader);
        // A self-closing frame has no children, so only its attributes are taken, and the lists
        // stay as reset left them.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipping = false;
        // Reads child nodes until the end element with the same name is reached.
        while ((!skipping || reader.isDone()) ? reader.read() : true) {
            // The loop ends only at a node of this event type that also carries the frame's own
            // name. A nested closing node with a different name is passed over.
            if (reader.getEventType() == 15 && StringHelper.isEqual(reader.getName(), name)) {
                break;
            }
            // Cleared on each pass, so only the pass right after a skip avoids the extra read.
            skipping = false;
            // Only nodes of event type 1 are dispatched, and nodes of any other type are passed
            // over by the next read.
            if (reader.getEventType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                    case 0: {
                        // Each content child is built straight from the reader, which consumes its
                        // subtree, and is then appended under its literal element name. Several
                        // content children can therefore stack up in one frame.
                        ShapeContainerElement textBox = new ShapeContainerElement(reader);
                        shapes.addItem(StyleAttribute.ofElement("text-box", textBox));
                        break;
                    }
                    case 1: {
                        ImageData image = new ImageData(reader);
                        shapes.addItem(StyleAttribute.ofElement("image", image));
                        break;
                    }
                    case 2: {
                        ObjectElement object = new ObjectElement(reader);
                        shapes.addItem(StyleAttribute.ofElement("object", object));
                        break;
                    }
                    case 3: {
                        OleObjectElement oleObject = new OleObjectElement(reader);
                        shapes.addItem(StyleAttribute.ofElement("object-ole", oleObject));
                        break;
                    }
                    case 4: {
                        DrawApplet applet = new DrawApplet(reader);
                        shapes.addItem(StyleAttribute.ofElement("applet", applet));
                        break;
                    }
                    case 5: {
                        DrawFrameElement frame = new DrawFrameElement(reader);
                        shapes.addItem(StyleAttribute.ofElement("floating-frame", frame));
                        break;
                    }
                    case 6: {
                        ObjectElement2 plugin = new ObjectElement2(reader);
                        shapes.addItem(StyleAttribute.ofElement("plugin", plugin));
                        break;
                    }
                    case 7: {
                        TableElement2 table = new TableElement2(reader);
                        shapes.addItem(StyleAttribute.ofElement("table", table));
                        break;
                    }
                    case 8: {
                        // A second event-listeners child replaces the first one here.
                        // createEventListeners, by contrast, throws in that case.
                        eventListeners = new EventListeners(reader);
                        break;
                    }
                    case 9: {
                        GluePoint gluePoint = new GluePoint(reader);
                        // Glue points are appended without limit or duplicate checks, so each
                        // glue-point child adds one entry.
                        gluePoints.addItem(gluePoint);
                        break;
                    }
                    case 10: {
                        // Like event listeners, a later image-map child overwrites an earlier one.
                        imageMap = new ImageMap(reader);
                        break;
                    }
                    case 11: {
                        // The title starts with the text at the current node and then joins the
                        // text of every following node until the event type reaches 15. An empty
                        // title element keeps only that first text.
                        title = reader.getText();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getEventType() != 15) {
                            reader.read();
                            title = StringHelper.concat(title, reader.getText());
                        }
                        break;
                    }
                    case 12: {
                        // Collected the same way as the title, by joining node text until event
                        // type 15 is reached.
                        description = reader.getText();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getEventType() != 15) {
                            reader.read();
                            description = StringHelper.concat(description, reader.getText());
                        }
                        break;
                    }
                    case 13: {
                        // The two contour kinds share one field, so whichever contour child comes
                        // last wins.
                        contour = StyleAttribute.ofElement("contour-polygon", new PolylineElement(reader));
                        break;
                    }
                    case 14: {
                        contour = StyleAttribute.ofElement("contour-path", new PathShapeElement(reader));
                        break;
                    }
                    default: {
                        // Unknown children are skipped whole. The flag stops the loop condition
                        // from reading once more and stepping over the node that follows.
                        reader.skip();
                        skipping = true;
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        // Attributes are walked one by one. Names missing from ELEMENT_NAMES match no case and are
        // dropped, and so are the child-name positions 0-14.
        while (reader.nextAttribute()) {
            // Namespace declarations are skipped before the lookup.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                case 15:
                    // The text is parsed as a long and passed through TypeConverter.convert before
                    // it is stored. A document value of 4294967295 therefore reads back as "unset"
                    // and is not written out again.
                    zIndex = com.aspose.slides.ms.lang.TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 16:
                    id = reader.getAttributeValue();
                    break;
                case 17:
                    layer = reader.getAttributeValue();
                    break;
                case 18:
                    styleName = reader.getAttributeValue();
                    break;
                case 19:
                    classNames = reader.getAttributeValue();
                    break;
                case 20:
                    presentationStyleName = reader.getAttributeValue();
                    break;
                case 21:
                    presentationClassNames = reader.getAttributeValue();
                    break;
                case 22:
                    transform = reader.getAttributeValue();
                    break;
                case 23:
                    name = reader.getAttributeValue();
                    break;
                case 24:
                    endCellAddress = reader.getAttributeValue();
                    break;
                case 25:
                    endX = reader.getAttributeValue();
                    break;
                case 26:
                    endY = reader.getAttributeValue();
                    break;
                case 27:
                    // Any text that parseBoolean accepts as true stores 1, and everything else
                    // stores 0. This means a present attribute never leaves the 255 "unset"
                    // marker.
                    tableBackground = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : 0;
                    break;
                case 28:
                    // The parsed code is kept as it is. If it parses to 0, it matches the default
                    // and writeElement leaves it out.
                    anchorType = AnchorTypeConverter.parse(reader.getAttributeValue());
                    break;
                case 29:
                    anchorPageNumber = com.aspose.slides.ms.lang.TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 30:
                    textStyleName = reader.getAttributeValue();
                    break;
                case 31:
                    x = reader.getAttributeValue();
                    break;
                case 32:
                    y = reader.getAttributeValue();
                    break;
                case 33:
                    width = reader.getAttributeValue();
                    break;
                case 34:
                    height = reader.getAttributeValue();
                    break;
                case 35:
                    relWidth = reader.getAttributeValue();
                    break;
                case 36:
                    relHeight = reader.getAttributeValue();
                    break;
                case 37:
                    captionId = reader.getAttributeValue();
                    break;
                case 38:
                    // The class name is turned into an int code. A code of 0 matches
                    // DEFAULT_INT_VALUE and is not written back.
                    presentationClass = PresentationClassNames.fromName(reader.getAttributeValue());
                    break;
                case 39:
                    placeholder = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : 0;
                    break;
                case 40:
                    userTransformed = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : 0;
                    break;
                case 41:
                    copyOf = reader.getAttributeValue();
                    break;
            }
        }
        // Called once after the whole attribute loop, so the reader can go on to child content.
        reader.endAttributes();
    }

    /**
     * Passes the reader to the base constructor. This class's own parsing entry point is
     * readElement.
     */
    public DrawFrame3(XmlReader reader) {
        super(reader);
    }

    public DrawFrame3() {
    }

    @Override
    protected void reset() {
        zIndex = UNSET_LONG_VALUE;
        tableBackground = UNSET_BYTE_FLAG;
        anchorType = DEFAULT_INT_VALUE;
        anchorPageNumber = UNSET_LONG_VALUE;
        presentationClass = DEFAULT_INT_VALUE;
        placeholder = UNSET_BYTE_FLAG;
        userTransformed = UNSET_BYTE_FLAG;
        shapes = new List<StyleAttribute>();
        gluePoints = new List<GluePoint>();
    }

    @Override
    protected void initCallbacks() {
        // Shape and contour factories share the StyleAttributeSource interface. This one builds
        // content shapes, while contourFactory below builds contours.
        shapeFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public final StyleAttribute createStyle(String name) {
                return DrawFrame3.this.createShape(name);
            }
        };
        eventListenersFactory = new EventListeners.EventListenersFactory() {
            @Override
            public final EventListeners invoke() {
                return DrawFrame3.this.createEventListeners();
            }
        };
        eventListenersSetter = new EventListeners.EventListenersSetter() {
            @Override
            public final void invoke(EventListeners value) {
                DrawFrame3.this.setEventListeners(value);
            }
        };
        gluePointFactory = new GluePoint.GluePointFactory() {
            @Override
            public final GluePoint create() {
                return DrawFrame3.this.createGluePoint();
            }
        };
        gluePointSetter = new GluePoint.GluePointHandler() {
            @Override
            public final void execute(GluePoint value) {
                DrawFrame3.this.addGluePoint(value);
            }
        };
        imageMapFactory = new ImageMap.AreaFactory() {
            @Override
            public final ImageMap invoke() {
                return DrawFrame3.this.createImageMap();
            }
        };
        imageMapSetter = new ImageMap.AreaAction() {
            @Override
            public final void invoke(ImageMap value) {
                DrawFrame3.this.setImageMap(value);
            }
        };
        contourFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public final StyleAttribute createStyle(String name) {
                return DrawFrame3.this.createContour(name);
            }
        };
    }

    @Override
    protected  void finish() {

    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // All attributes are written before any child element, since XML attributes belong to the
        // start tag. Moving an addAttribute call below the child loops would put it after content.
        writer.writeStartElement(prefix, localName, null);
        // Both sides go through the same TypeConverter.convert call before they are compared. A
        // zIndex of 3 writes "3", while the reset value is left out.
        if (com.aspose.slides.ms.lang.TypeConverter.convert(zIndex, 10) != com.aspose.slides.ms.lang.TypeConverter.convert(UNSET_LONG_MAX, 10)) {
            writer.addAttribute("draw:z-index", NumberParser.format(zIndex));
        }
        if (id != null) {
            writer.addAttribute("draw:id", id);
        }
        if (layer != null) {
            writer.addAttribute("draw:layer", layer);
        }
        if (styleName != null) {
            writer.addAttribute("draw:style-name", styleName);
        }
        if (classNames != null) {
            writer.addAttribute("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            writer.addAttribute("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            writer.addAttribute("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            writer.addAttribute("draw:transform", transform);
        }
        if (name != null) {
            writer.addAttribute("draw:name", name);
        }
        if (endCellAddress != null) {
            writer.addAttribute("table:end-cell-address", endCellAddress);
        }
        if (endX != null) {
            writer.addAttribute("table:end-x", endX);
        }
        if (endY != null) {
            writer.addAttribute("table:end-y", endY);
        }
        // Only the value 1 writes "true". Any other byte except 255, for example 0 or 2, writes
        // "false".
        if (tableBackground != UNSET_BYTE_VALUE) {
            writer.addAttribute("table:table-background", (tableBackground == 1) ? "true" : "false");
        }
        // An anchor type of 0 is the reset default, so it is never emitted, even if a document
        // supplied it.
        if (anchorType != DEFAULT_INT_VALUE) {
            writer.addAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        // Same sentinel test as the z-index, here against UNSET_LONG_VALUE, which has the same
        // value.
        if (com.aspose.slides.ms.lang.TypeConverter.convert(anchorPageNumber, 10) != com.aspose.slides.ms.lang.TypeConverter.convert(UNSET_LONG_VALUE, 10)) {
            writer.addAttribute("text:anchor-page-number", NumberParser.format(anchorPageNumber));
        }
        if (textStyleName != null) {
            writer.addAttribute("draw:text-style-name", textStyleName);
        }
        if (x != null) {
            writer.addAttribute("svg:x", x);
        }
        if (y != null) {
            writer.addAttribute("svg:y", y);
        }
        if (width != null) {
            writer.addAttribute("svg:width", width);
        }
        if (height != null) {
            writer.addAttribute("svg:height", height);
        }
        if (relWidth != null) {
            writer.addAttribute("style:rel-width", relWidth);
        }
        if (relHeight != null) {
            writer.addAttribute("style:rel-height", relHeight);
        }
        if (captionId != null) {
            writer.addAttribute("draw:caption-id", captionId);
        }
        // The int code is turned back into its attribute text only when it differs from the
        // default 0.
        if (presentationClass != DEFAULT_INT_VALUE) {
            writer.addAttribute("presentation:class", PresentationClassNames.toName(presentationClass));
        }
        // Written the same way as table-background: 1 becomes "true", and any other non-255 byte
        // becomes "false".
        if (placeholder != UNSET_BYTE_VALUE) {
            writer.addAttribute("presentation:placeholder", (placeholder == 1) ? "true" : "false");
        }
        if (userTransformed != UNSET_BYTE_VALUE) {
            writer.addAttribute("presentation:user-transformed", (userTransformed == 1) ? "true" : "false");
        }
        if (copyOf != null) {
            writer.addAttribute("draw:copy-of", copyOf);
        }
        // Content shapes are written in list order. Each shape's stored name picks both the cast
        // and the element name written, so a shape added with a name outside positions 0-7 matches
        // no case and writes nothing.
        Iterator<StyleAttribute> shapeIterator = shapes.iterator();
        try {
            while (shapeIterator.hasNext()) {
                StyleAttribute shape = shapeIterator.next();
                switch (ELEMENT_NAMES.indexOf(shape.getName())) {
                    case 0:
                        ShapeContainerElement textBox = (ShapeContainerElement) shape.readValue();

                        textBox.writeElement("draw", writer, shape.getName());
                        break;
                    case 1:
                        ImageData image = (ImageData) shape.readValue();

                        image.writeElement("draw", writer, shape.getName());
                        break;
                    case 2:
                        ObjectElement object = (ObjectElement) shape.readValue();

                        object.writeElement("draw", writer, shape.getName());
                        break;
                    case 3:
                        OleObjectElement oleObject = (OleObjectElement) shape.readValue();

                        oleObject.writeElement("draw", writer, shape.getName());
                        break;
                    case 4:
                        DrawApplet applet = (DrawApplet) shape.readValue();

                        applet.writeElement("draw", writer, shape.getName());
                        break;
                    case 5:
                        DrawFrameElement frame = (DrawFrameElement) shape.readValue();

                        frame.writeElement("draw", writer, shape.getName());
                        break;
                    case 6:
                        ObjectElement2 plugin = (ObjectElement2) shape.readValue();

                        plugin.writeElement("draw", writer, shape.getName());
                        break;
                    case 7:
                        TableElement2 table = (TableElement2) shape.readValue();

                        // Tables are the one content child written with the "table" prefix. Every
                        // other content child uses "draw".
                        table.writeElement("table", writer, shape.getName());
                        break;
                }
            }
        } finally {
            // The iterator is released if it holds resources.
            if (com.aspose.slides.ms.lang.TypeConverter.isInstanceOf(shapeIterator, IDisposable.class)) {
                ((IDisposable) shapeIterator).dispose();
            }
        }
        // Event listeners come after the content shapes and use the "office" prefix.
        if (eventListeners != null) {
            eventListeners.writeElement("office", writer, "event-listeners");
        }
        // Each glue point is written under "draw:glue-point" in insertion order, and this iterator
        // is released in finally as well.
        Iterator<GluePoint> gluePointIterator = gluePoints.iterator();
        try {
            while (gluePointIterator.hasNext()) {
                GluePoint gluePoint = gluePointIterator.next();

                gluePoint.writeElement("draw", writer, "glue-point");
            }
        } finally {
            if (com.aspose.slides.ms.lang.TypeConverter.isInstanceOf(gluePointIterator, IDisposable.class)) {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        // The order of the optional children here, after the glue points, is image map, title,
        // description and then contour.
        if (imageMap != null) {
            imageMap.writeElement("draw", writer, "image-map");
        }
        if (title != null) {
            // Title and description are both written through the base helper writeTextElement
            // under the "svg" prefix.
            writeTextElement("svg", writer, "title", title, false);
        }
        if (description != null) {
            writeTextElement("svg", writer, "desc", description, false);
        }
        if (contour != null) {
            // The contour's stored name picks a polygon or path writer. Any other name writes
            // nothing.
            switch (ELEMENT_NAMES.indexOf(contour.getName())) {
                case 13:
                    PolylineElement element1 = (PolylineElement) contour.readValue();

                    element1.writeElement("draw", writer, contour.getName());
                    break;
                case 14:
                    PathShapeElement element2 = (PathShapeElement) contour.readValue();

                    element2.writeElement("draw", writer, contour.getName());
                    break;
            }

        }
        // Closes the element opened at the start, after every child has been written.
        writer.endElement();
    }

    public EventListeners.EventListenersFactory getEventListenersFactory() {
        return eventListenersFactory;
    }

    public EventListeners.EventListenersSetter getEventListenersSetter() {
        return eventListenersSetter;
    }

    /**
     * Only one event-listeners object is allowed through this path: a second call throws instead
     * of replacing the first. The new empty object is stored before it is returned, so the caller
     * fills the instance this frame will write.
     */
    private EventListeners createEventListeners() {
        if (eventListeners != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <event_listeners> element can be added.");
        }
        eventListeners = new EventListeners();

        return eventListeners;
    }

    /**
     * Replaces any existing listeners without a check, unlike createEventListeners.
     */
    private void setEventListeners(EventListeners listeners) {
        eventListeners = listeners;
    }

    public GluePoint.GluePointFactory getGluePointFactory() {
        return gluePointFactory;
    }

    public GluePoint.GluePointHandler getGluePointSetter() {
        return gluePointSetter;
    }

    /**
     * Each call appends a fresh glue point and returns it. Calling it twice gives two entries.
     */
    private GluePoint createGluePoint() {
        GluePoint point = new GluePoint();

        gluePoints.addItem(point);

        return point;
    }

    /**
     * Appends as given, so the same instance added twice is written twice.
     */
    private void addGluePoint(GluePoint value) {
        gluePoints.addItem(value);
    }

    public ImageMap.AreaFactory getImageMapFactory() {
        return imageMapFactory;
    }

    public ImageMap.AreaAction getImageMapSetter() {
        return imageMapSetter;
    }

    /**
     * Same single-instance rule as createEventListeners: a second call throws, and the first call
     * stores and returns an empty map.
     */
    private ImageMap createImageMap() {
        if (imageMap != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Only one <image_map> element can be added.");
        }
        imageMap = new ImageMap();

        return imageMap;
    }

    private void setImageMap(ImageMap value) {
        imageMap = value;
    }

    public StyleAttribute.StyleAttributeSource getContourFactory() {
        return contourFactory;
    }

    /**
     * The "already set" check comes first, so a second call throws that error even for an invalid
     * name. For example, "contour-path" maps to position 14 and creates an empty PathShapeElement.
     */
    private StyleAttribute createContour(String name) {
        if (contour != null) {
            throw new com.aspose.slides.ms.convert.SystemException("Contour already is initialized.");
        }
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 13:
                contour = StyleAttribute.ofElement("contour-polygon", new PolylineElement());
                break;
            case 14:
                contour = StyleAttribute.ofElement("contour-path", new PathShapeElement());
                break;
            // Any name outside positions 13 and 14 is rejected, including content names such as
            // "image".
            default:
                throw new com.aspose.slides.ms.convert.SystemException(StringHelper.combine("Wrong element: ", name));
        }
        return contour;

    }

    public StyleAttribute.StyleAttributeSource getShapeFactory() {
        return shapeFactory;
    }

    /**
     * The name must be one of positions 0-7. For example, "glue-point" maps to 9, reaches default
     * and throws before anything is added, while "image" maps to 1 and appends an empty ImageData.
     */
    private StyleAttribute createShape(String name) {
        StyleAttribute element = null;
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 0:
                element = StyleAttribute.ofElement("text-box", new ShapeContainerElement());
                break;
            case 1:
                element = StyleAttribute.ofElement("image", new ImageData());
                break;
            case 2:
                element = StyleAttribute.ofElement("object", new ObjectElement());
                break;
            case 3:
                element = StyleAttribute.ofElement("object-ole", new OleObjectElement());
                break;
            case 4:
                element = StyleAttribute.ofElement("applet", new DrawApplet());
                break;
            case 5:
                element = StyleAttribute.ofElement("floating-frame", new DrawFrameElement());
                break;
            case 6:
                element = StyleAttribute.ofElement("plugin", new ObjectElement2());
                break;
            case 7:
                element = StyleAttribute.ofElement("table", new TableElement2());
                break;
            default:
                throw new com.aspose.slides.ms.convert.SystemException(StringHelper.combine("Wrong element: ", name));
        }
        // The new shape is appended before it is returned, so the caller fills an element that is
        // already part of this frame.
        shapes.addItem(element);
        return element;
    }

    /**
     * Takes any StyleAttribute with no check. writeElement only emits it if its name is one of the
     * eight content names.
     */
    public void addShape(StyleAttribute value) {
        shapes.addItem(value);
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
     * Returns 1, 0 or 255 after reading. The setter takes any byte, and writeElement only tests
     * for 1 and 255.
     */
    public byte getTableBackground() {
        return tableBackground;
    }

    public void setTableBackground(byte value) {
        tableBackground = value;
    }

    /**
     * Returns the raw int code, with 0 meaning "not set".
     */
    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int value) {
        anchorType = value;
    }

    /**
     * Returns 4294967295 when the attribute is absent.
     */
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

    public String getRelWidth() {
        return relWidth;
    }

    public void setRelWidth(String value) {
        relWidth = value;
    }

    public String getRelHeight() {
        return relHeight;
    }

    public void setRelHeight(String value) {
        relHeight = value;
    }

    public String getCaptionId() {
        return captionId;
    }

    public void setCaptionId(String value) {
        captionId = value;
    }

    public int getPresentationClass() {
        return presentationClass;
    }

    public void setPresentationClass(int value) {
        presentationClass = value;
    }

    public byte getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(byte value) {
        placeholder = value;
    }

    public byte getUserTransformed() {
        return userTransformed;
    }

    public void setUserTransformed(byte value) {
        userTransformed = value;
    }

    public String getCopyOf() {
        return copyOf;
    }

    public void setCopyOf(String value) {
        copyOf = value;
    }

    public StyleAttribute[] getShapes() {
        return shapes.toArray(new StyleAttribute[0]);
    }

    public EventListeners getEventListeners() {
        return eventListeners;
    }

    public GluePoint[] getGluePoints() {
        return gluePoints.toArray(new GluePoint[0]);
    }

    public ImageMap getImageMap() {
        return imageMap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public StyleAttribute getContour() {
        return contour;
    }

    public void setContour(StyleAttribute value) {
        contour = value;
    }

    /**
     * Asynchronous callback that takes a frame. beginApply passes AsyncInvoker.beginInvoke an
     * AsyncCall that calls apply with the given frame, along with the callback and state, and
     * returns its AsyncResult. endApply then gives that result to AsyncInvoker.endInvoke.
     */
    public static abstract class FrameVoidAction extends MulticastDelegate {

        public abstract void apply(DrawFrame3 param1);

        public final AsyncResult beginApply(final DrawFrame3 frame, StreamContext callback,
                                            Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    FrameVoidAction.this.apply(frame);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Has the same shape and behaviour as FrameVoidAction: beginApply starts a call to apply with
     * the frame, and endApply finishes it through AsyncInvoker.endInvoke.
     */
    public static abstract class FrameAction extends MulticastDelegate {

        public abstract void apply(DrawFrame3 param1);

        public final AsyncResult beginApply(final DrawFrame3 frame, StreamContext callback,
                                            Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    FrameAction.this.apply(frame);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Asynchronous producer of a frame. The invoked call stores compute's result with pushResult,
     * and endCompute runs endInvoke before reading that stored value back with peekResult and
     * casting it to DrawFrame3.
     */
    public static abstract class FrameFactory extends MulticastDelegate {

        public abstract DrawFrame3 compute();

        public final AsyncResult beginCompute(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    callback, state) {
                @Override
                public void invoke() {
                    FrameFactory.this.pushResult(FrameFactory.this.compute());
                }
            });
        }

        /**
         * endInvoke is called before peekResult, so the value read is the one that the matching
         * beginCompute call pushed.
         */
        public final DrawFrame3 endCompute(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (DrawFrame3) peekResult();
        }

    }
}
