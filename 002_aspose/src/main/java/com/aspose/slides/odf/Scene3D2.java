/*
 * Models a 3D scene element of an ODF drawing: it reads attributes and child elements from an
 * XmlReader into fields and two lists, and writes them back with an XmlWriter. One name table
 * serves both directions. Indices 0–7 are child element names and 8–36 are attribute names, and
 * readElement, readAttributes, writeElement and createChild all switch on those indices. Numeric
 * and enum fields start at the defaults set by reset, and writeElement leaves out an attribute
 * still at its default; lighting-mode is the exception and is always written. Lights and nested
 * scene, extrude, sphere, rotate and cube children are filled either by parsing or through the
 * callback objects built in initCallbacks, and three nested delegate types run scene processing or
 * creation through AsyncInvoker.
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
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;
import com.aspose.slides.internal.odf.AnchorTypeConverter;
import com.aspose.slides.internal.odf.ProjectionConverter;
import com.aspose.slides.internal.odf.ShadeModeConverter;

/**
 * Holds one scene's attributes as raw strings or converted numbers, plus its lights and typed
 * child elements, so that a parsed element can be written back with the same attribute names.
 */
public class Scene3D2 extends ElementBase2 {
    private String vrp;
    private String vpn;
    private String vup;
    /**
     * Enum code parsed and formatted by ProjectionConverter; 0 counts as unset, so writeElement
     * omits dr3d:projection when it is 0.
     */
    private int projection;

    public static final int DEFAULT_PROJECTION = 0;

    private String distance;
    private String focalLength;
    /**
     * Starts at the shared long sentinel assigned in reset; writeElement emits dr3d:shadow-slant
     * only when the value differs from that sentinel.
     */
    private long shadowSlant;

    /**
     * Same value reset assigns to shadowSlant, zIndex and anchorPageNumber, and the value
     * writeElement compares against to decide whether to omit those attributes.
     */
    public static final long DEFAULT_SHADOW_SLANT = 4294967295L;

    private int shadeMode;

    public static final int DEFAULT_SHADE_MODE = 0;

    private String ambientColor;
    /**
     * Not touched by reset, so it stays false unless parsed or set, and writeElement always writes
     * it as "true" or "false", even when the input had no such attribute.
     */
    private boolean lightingMode;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private long zIndex;

    public static final long DEFAULT_Z_INDEX = 4294967295L;

    private String shapeId;
    private String layer;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Three states in one byte: -1 means unset and is not written, 1 is written as "true" and 0 as
     * "false"; readAttributes only ever stores 1 or 0.
     */
    private byte tableBackground;

    public static final byte DEFAULT_TABLE_BACKGROUND = -1;

    private int anchorType;

    public static final int DEFAULT_ANCHOR_TYPE = 0;

    private long anchorPageNumber;

    public static final long DEFAULT_ANCHOR_PAGE_NUMBER = 4294967295L;

    private String transform;
    private String captionId;
    private String title;
    private String desc;
    /**
     * Lights are kept apart from other children and are written before them, so their order in the
     * output follows insertion order here, not their position in the source.
     */
    private List<Light> lights;
    /**
     * Each entry pairs a child element name with its parsed object; writeElement uses the name to
     * pick the cast, so the name and object type must match.
     */
    private List<StyleAttribute> children;
    /**
     * These three adapters are created in initCallbacks and returned by the getters below; they
     * stay null until initCallbacks has run.
     */
    private Light.LightFactory lightFactory;
    private Light.LightAdder lightConsumer;
    private StyleAttribute.StyleAttributeSource childFactory;
    /**
     * Lookup table shared by element and attribute parsing: entries 0–7 are matched against child
     * local names, entries 8–36 against attribute names, and every switch in the class depends on
     * this exact order.
     */
    private static final NameIndex ATTRIBUTE_NAMES
            = new NameIndex(
            "title",
            "desc",
            "light",
            "scene",
            "extrude",
            "sphere",
            "rotate",
            "cube",
            "dr3d:vrp",
            "dr3d:vpn",
            "dr3d:vup",
            "dr3d:projection",
            "dr3d:distance",
            "dr3d:focal-length",
            "dr3d:shadow-slant",
            "dr3d:shade-mode",
            "dr3d:ambient-color",
            "dr3d:lighting-mode",
            "svg:x",
            "svg:y",
            "svg:width",
            "svg:height",
            "draw:style-name",
            "draw:class-names",
            "presentation:style-name",
            "presentation:class-names",
            "draw:z-index",
            "draw:id",
            "draw:layer",
            "table:end-cell-address",
            "table:end-x",
            "table:end-y",
            "table:table-background",
            "text:anchor-type",
            "text:anchor-page-number",
            "dr3d:transform",
            "draw:caption-id"
    );

    @Override
    protected void readElement(XmlReader r) {
        // The element's own local name is saved so the loop can recognise the matching end tag and
        // stop there.
        String s = r.getLocalName();
        // Attributes must be consumed first because readAttributes ends by moving back to the
        // element, which the empty-element check below relies on.
        readAttributes(r);
        // A self-closing scene has no children or end tag, so reading further would run into the
        // parent's content.
        if (r.isEmptyElement())
            return;
        // flag is set when an unknown child element has to be skipped
        readLoop:
        for (boolean flag = false; flag && !r.skip() || r.read(); ) {
            flag = false;
            switch (r.getNodeType()) {
                case XmlNodeType.EndElement:
                    // End tags of other names, such as those of the title or desc text, are passed
                    // over; only the scene's own end tag stops the loop.
                    if (StringHelper.areEqual(r.getLocalName(), s))
                        break readLoop;
                    break;

                case XmlNodeType.Element:
                    // Child elements are matched by local name only, so a title in any namespace
                    // prefix lands in case 0.
                    switch (ATTRIBUTE_NAMES.indexOf(r.getLocalName())) {
                        case 0:
                            // Takes the first text chunk. If the reader is still on an element,
                            // the loop keeps reading and appending text until it reaches an end
                            // tag, so split text nodes are joined into one title.
                            title = r.readString();
                            if (r.isEmptyElement())
                                break;
                            while (r.getNodeType() != XmlNodeType.EndElement) {
                                r.read();
                                title = StringHelper.concat(title, r.readString());
                            }

                            break;

                        case 1:
                            // Same accumulation as for the title: text chunks are concatenated
                            // until an end tag is reached.
                            desc = r.readString();
                            if (r.isEmptyElement())
                                break;
                            while (r.getNodeType() != XmlNodeType.EndElement) {
                                r.read();
                                desc = StringHelper.concat(desc, r.readString());
                            }

                            break;

                        case 2:
                            // The shared reader is handed to the child constructor while
                            // positioned on the child's start tag, so the child reads its own
                            // subtree from the same stream.
                            Light light = new Light(r);
                            lights.addItem(light);
                            break;

                        case 3:
                            // A nested scene is parsed by another instance of this class and
                            // stored as a child named "scene" rather than kept in a separate
                            // field.
                            Scene3D2 scene = new Scene3D2(r);
                            children.addItem(StyleAttribute.ofElement("scene", scene));
                            break;

                        case 4:
                            Extrude extrude = new Extrude(r);
                            children.addItem(StyleAttribute.ofElement("extrude", extrude));
                            break;

                        case 5:
                            Shape3D sphere = new Shape3D(r);
                            children.addItem(StyleAttribute.ofElement("sphere", sphere));
                            break;

                        case 6:
                            DrawShape shape = new DrawShape(r);
                            children.addItem(StyleAttribute.ofElement("rotate", shape));
                            break;

                        case 7:
                            Cube cube = new Cube(r);
                            children.addItem(StyleAttribute.ofElement("cube", cube));
                            break;

                        default:
                            // Any other child element, for example "dr3d:vrp" used as an element
                            // name or an unrecognised tag, is skipped on the next loop test.
                            flag = true;
                            break;
                    }
                    break;
            }
        }

    }

    /**
     * Walks every attribute on the current element and stores the ones whose names are in the
     * table at indices 8–36; unknown attributes and names at indices 0–7 fall through the switch
     * and are ignored.
     */
    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            // Namespace declarations are not scene data and are never stored.
            if ("xmlns".equals(r.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(r))) {
                case 8:
                    vrp = r.getValue();
                    break;

                case 9:
                    vpn = r.getValue();
                    break;

                case 10:
                    vup = r.getValue();
                    break;

                case 11:
                    projection = ProjectionConverter.parse(r.getValue());
                    break;

                case 12:
                    distance = r.getValue();
                    break;

                case 13:
                    focalLength = r.getValue();
                    break;

                case 14:
                    // The text is parsed as a number and converted to long; the same pattern fills
                    // zIndex and anchorPageNumber below.
                    shadowSlant = TypeConverter.toLong(
                            ValueConverter.parseNumber(r.getValue()),
                            11);
                    break;

                case 15:
                    shadeMode = ShadeModeConverter.parse(r.getValue());
                    break;

                case 16:
                    ambientColor = r.getValue();
                    break;

                case 17:
                    lightingMode = ValueConverter.toBoolean(r.getValue());
                    break;

                case 18:
                    svgX = r.getValue();
                    break;

                case 19:
                    svgY = r.getValue();
                    break;

                case 20:
                    svgWidth = r.getValue();
                    break;

                case 21:
                    svgHeight = r.getValue();
                    break;

                case 22:
                    styleName = r.getValue();
                    break;

                case 23:
                    classNames = r.getValue();
                    break;

                case 24:
                    presentationStyleName = r.getValue();
                    break;

                case 25:
                    presentationClassNames = r.getValue();
                    break;

                case 26:
                    zIndex = TypeConverter.toLong(
                            ValueConverter.parseNumber(r.getValue()),
                            11);
                    break;

                case 27:
                    shapeId = r.getValue();
                    break;

                case 28:
                    layer = r.getValue();
                    break;

                case 29:
                    endCellAddress = r.getValue();
                    break;

                case 30:
                    endX = r.getValue();
                    break;

                case 31:
                    endY = r.getValue();
                    break;

                case 32:
                    // Any value toBoolean rejects stores 0, so once the attribute is present the
                    // field can no longer hold the unset value -1.
                    tableBackground = ValueConverter.toBoolean(r.getValue())
                            ? (byte) 1
                            : (byte) 0;
                    break;

                case 33:
                    anchorType = AnchorTypeConverter.parse(r.getValue());
                    break;

                case 34:
                    anchorPageNumber = TypeConverter.toLong(
                            ValueConverter.parseNumber(r.getValue()),
                            11);
                    break;

                case 35:
                    transform = r.getValue();
                    break;

                case 36:
                    captionId = r.getValue();
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, so later isEmptyElement
        // and read calls act on the element itself.
        r.moveToElement();
    }

    public Scene3D2(XmlReader r) {
        super(r);
    }

    public Scene3D2() {
    }

    @Override
    protected void reset() {
        // These values mark each field as unset, and writeElement checks for the same values
        // before writing the matching attribute.
        projection = 0;
        shadowSlant = 4294967295L;
        shadeMode = 0;
        zIndex = 4294967295L;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        // Both lists are created only here, so parsing, createLight, addLight, createChild and
        // addChild all require reset to have run first.
        lights = new List<Light>();
        children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Each adapter forwards to a private method of this instance, so outside code can add
        // lights or children without access to the lists.
        lightFactory = new Light.LightFactory() {
            @Override
            public Light create() {
                return Scene3D2.this.createLight();
            }
        };
        lightConsumer = new Light.LightAdder() {
            @Override
            public void add(Light light) {
                Scene3D2.this.addLight(light);
            }
        };
        childFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return Scene3D2.this.createChild(name);
            }
        };
    }

    @Override
    protected void finish() {
    }


    /**
     * Writes the start tag, then every attribute, then text children and child elements, then the
     * end tag. Attributes must be written while the start tag is still open, so this order cannot
     * change. The p argument is the prefix and nm the local name of the written element.
     */
    @Override
    public void writeElement(String p, XmlWriter w, String nm) {
        w.writeStartElement(p, nm, null);
        if (vrp != null)
            w.writeAttributeString("dr3d:vrp", vrp);
        if (vpn != null)
            w.writeAttributeString("dr3d:vpn", vpn);
        if (vup != null)
            w.writeAttributeString("dr3d:vup", vup);
        if (projection != 0)
            w.writeAttributeString("dr3d:projection", ProjectionConverter.format(projection));
        if (distance != null)
            w.writeAttributeString("dr3d:distance", distance);
        if (focalLength != null)
            w.writeAttributeString("dr3d:focal-length", focalLength);
        // Both sides go through the same conversion, so the test is true exactly when shadowSlant
        // no longer equals the reset sentinel. Example: a parsed value of 45 is written as
        // dr3d:shadow-slant="45", while the reset value writes nothing.
        if (TypeConverter.toLong(Long.valueOf(shadowSlant), 10) != TypeConverter.toLong(Long.valueOf(4294967295L), 10))
            w.writeAttributeString("dr3d:shadow-slant", ValueConverter.toString(shadowSlant));
        if (shadeMode != 0)
            w.writeAttributeString("dr3d:shade-mode", ShadeModeConverter.format(shadeMode));
        if (ambientColor != null)
            w.writeAttributeString("dr3d:ambient-color", ambientColor);
        // Written unconditionally, unlike the other attributes, so a round trip always adds
        // dr3d:lighting-mode.
        w.writeAttributeString("dr3d:lighting-mode", lightingMode ? "true" : "false");
        if (svgX != null)
            w.writeAttributeString("svg:x", svgX);
        if (svgY != null)
            w.writeAttributeString("svg:y", svgY);
        if (svgWidth != null)
            w.writeAttributeString("svg:width", svgWidth);
        if (svgHeight != null)
            w.writeAttributeString("svg:height", svgHeight);
        if (styleName != null)
            w.writeAttributeString("draw:style-name", styleName);
        if (classNames != null)
            w.writeAttributeString("draw:class-names", classNames);
        if (presentationStyleName != null)
            w.writeAttributeString("presentation:style-name", presentationStyleName);
        if (presentationClassNames != null)
            w.writeAttributeString("presentation:class-names", presentationClassNames);
        if (TypeConverter.toLong(Long.valueOf(zIndex), 10) != TypeConverter.toLong(Long.valueOf(4294967295L), 10))
            w.writeAttributeString("draw:z-index", ValueConverter.toString(zIndex));
        if (shapeId != null)
            w.writeAttributeString("draw:id", shapeId);
        if (layer != null)
            w.writeAttributeString("draw:layer", layer);
        if (endCellAddress != null)
            w.writeAttributeString("table:end-cell-address", endCellAddress);
        if (endX != null)
            w.writeAttributeString("table:end-x", endX);
        if (endY != null)
            w.writeAttributeString("table:end-y", endY);
        // Example: a parsed "true" stored as 1 writes "true"; a field left at -1 writes no
        // table:table-background at all.
        if (tableBackground != -1)
            w.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
        if (anchorType != 0)
            w.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(anchorType));
        if (TypeConverter.toLong(Long.valueOf(anchorPageNumber), 10) != TypeConverter.toLong(Long.valueOf(4294967295L), 10))
            w.writeAttributeString("text:anchor-page-number", ValueConverter.toString(anchorPageNumber));
        if (transform != null)
            w.writeAttributeString("dr3d:transform", transform);
        if (captionId != null)
            w.writeAttributeString("draw:caption-id", captionId);
        // Title and desc are written as svg-prefixed text elements ahead of the lights and
        // children.
        if (title != null)
            writeTextElement("svg", w, "title", title, false);
        if (desc != null)
            writeTextElement("svg", w, "desc", desc, false);
        Light light;
        // The update clause writes each light after the body has fetched it, so every light in the
        // list is written once, in order, as a dr3d:light element.
        for (Iterator iterator = lights.iterator(); iterator.hasNext(); light.writeElement("dr3d", w, "light"))
            light = (Light) iterator.next();

        StyleAttribute child;
        for (Iterator iterator = children.iterator(); iterator.hasNext(); ) {
            child = (StyleAttribute) iterator.next();
            // The child's stored name chooses both the cast and the written tag name. A child
            // whose name is not one of the five element names at indices 3–7 is silently left out
            // of the output.
            switch (ATTRIBUTE_NAMES.indexOf(child.getName())) {
                case 3:
                    ((Scene3D2) child.readValue()).writeElement("dr3d", w, child.getName());
                    break;

                case 4:
                    ((Extrude) child.readValue()).writeElement("dr3d", w, child.getName());
                    break;

                case 5:
                    ((Shape3D) child.readValue()).writeElement("dr3d", w, child.getName());
                    break;

                case 6:
                    ((DrawShape) child.readValue()).writeElement("dr3d", w, child.getName());
                    break;

                case 7:
                    ((Cube) child.readValue()).writeElement("dr3d", w, child.getName());
                    break;
            }
        }

        w.writeEndElement();
    }

    /**
     * Returns the adapter from initCallbacks; each create call on it appends a new empty light to
     * this scene.
     */
    public Light.LightFactory getLightFactory() {
        return lightFactory;
    }

    public Light.LightAdder getLightConsumer() {
        return lightConsumer;
    }

    /**
     * The light is listed before it is returned, so the caller fills in an object that already
     * belongs to this scene.
     */
    private Light createLight() {
        Light light = new Light();
        lights.addItem(light);
        return light;
    }

    private void addLight(Light light) {
        lights.addItem(light);
    }

    public StyleAttribute.StyleAttributeSource getChildFactory() {
        return childFactory;
    }

    /**
     * Maps an element name through the shared table to a new empty child of the matching type,
     * records it, and returns it. Example: "cube" has index 7 and yields a new Cube stored under
     * "cube". Any name outside indices 3–7, including "light", "title" or an attribute name,
     * throws SystemException with "Wrong element: " followed by the name.
     */
    private StyleAttribute createChild(String elementName) {
        StyleAttribute child;
        switch (ATTRIBUTE_NAMES.indexOf(elementName)) {
            case 3:
                child = StyleAttribute.ofElement("scene", new Scene3D2());
                break;

            case 4:
                child = StyleAttribute.ofElement("extrude", new Extrude());
                break;

            case 5:
                child = StyleAttribute.ofElement("sphere", new Shape3D());
                break;

            case 6:
                child = StyleAttribute.ofElement("rotate", new DrawShape());
                break;

            case 7:
                child = StyleAttribute.ofElement("cube", new Cube());
                break;

            default:
                throw new SystemException(StringHelper.concatValues("Wrong element: ", elementName));
        }
        children.addItem(child);
        return child;
    }

    /**
     * Adds the child unchecked; writeElement will only output it if its name is one of the five
     * element names it switches on.
     */
    public void addChild(StyleAttribute child) {
        children.addItem(child);
    }

    public String getVrp() {
        return vrp;
    }

    public void setVrp(String value) {
        vrp = value;
    }

    public String getVpn() {
        return vpn;
    }

    public void setVpn(String value) {
        vpn = value;
    }

    public String getVup() {
        return vup;
    }

    public void setVup(String value) {
        vup = value;
    }

    public int getProjection() {
        return projection;
    }

    public void setProjection(int value) {
        projection = value;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String value) {
        distance = value;
    }

    public String getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(String value) {
        focalLength = value;
    }

    public long getShadowSlant() {
        return shadowSlant;
    }

    public void setShadowSlant(long value) {
        shadowSlant = value;
    }

    public int getShadeMode() {
        return shadeMode;
    }

    public void setShadeMode(int value) {
        shadeMode = value;
    }

    public String getAmbientColor() {
        return ambientColor;
    }

    public void setAmbientColor(String value) {
        ambientColor = value;
    }

    public boolean getLightingMode() {
        return lightingMode;
    }

    public void setLightingMode(boolean value) {
        lightingMode = value;
    }

    public String getSvgX() {
        return svgX;
    }

    public void setSvgX(String value) {
        svgX = value;
    }

    public String getSvgY() {
        return svgY;
    }

    public void setSvgY(String value) {
        svgY = value;
    }

    public String getSvgWidth() {
        return svgWidth;
    }

    public void setSvgWidth(String value) {
        svgWidth = value;
    }

    public String getSvgHeight() {
        return svgHeight;
    }

    public void setSvgHeight(String value) {
        svgHeight = value;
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

    public long getZIndex() {
        return zIndex;
    }

    public void setZIndex(long value) {
        zIndex = value;
    }

    public String getShapeId() {
        return shapeId;
    }

    public void setShapeId(String value) {
        shapeId = value;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String value) {
        layer = value;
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
     * Returns -1 for unset, 1 for true and 0 for false, matching the encoding used by
     * writeElement.
     */
    public byte getTableBackground() {
        return tableBackground;
    }

    /**
     * Callers should pass -1, 0 or 1. Any value other than -1 and 1 is written as "false".
     */
    public void setTableBackground(byte value) {
        tableBackground = value;
    }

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

    public String getTransform() {
        return transform;
    }

    public void setTransform(String value) {
        transform = value;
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

    /**
     * Returns the lights in list order as an array; lights are added through parsing, the light
     * factory, the light adder and createLight.
     */
    public Light[] getLights() {
        return lights.toArray(new Light[0]);
    }

    /**
     * Returns the children in list order, each still paired with the element name that
     * writeElement uses to choose its type.
     */
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[0]);
    }

    /**
     * Delegate that runs process on a given scene through AsyncInvoker. beginProcess starts the
     * call and returns an AsyncResult, and endProcess must be given that same result to finish the
     * call.
     */
    public static abstract class SceneAction extends MulticastDelegate {
        public final AsyncResult beginProcess(Scene3D2 scene, StreamContext context, Object state) {
            // The anonymous call captures the scene and runs this delegate's process on it when
            // the invoker runs it.
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            SceneAction.this.process(scene);
                        }

                    });
        }

        public abstract void process(Scene3D2 scene3dscene);

        public final void endProcess(AsyncResult async) {
            AsyncInvoker.endInvoke(this, async);
        }
    }

    /**
     * Has the same shape as SceneAction: beginProcess wraps process(scene) in an AsyncCall, and
     * endProcess passes the returned AsyncResult back to AsyncInvoker.
     */
    public static abstract class SceneCallback extends MulticastDelegate {
        public final AsyncResult beginProcess(Scene3D2 scene, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            SceneCallback.this.process(scene);
                        }
                    });
        }

        public abstract void process(Scene3D2 scene3dscene);

        public final void endProcess(AsyncResult async) {
            AsyncInvoker.endInvoke(this, async);
        }
    }

    /**
     * Asynchronous wrapper around create: beginCreate starts the call, and endCreate finishes it
     * and returns the created scene.
     */
    public static abstract class SceneFactory extends MulticastDelegate {
        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke() {
                            // The created scene is stored with pushResult inside the call, so
                            // endCreate can read it back after the invocation ends.
                            SceneFactory.this.pushResult(SceneFactory.this.create());
                        }
                    });
        }

        public abstract Scene3D2 create();

        /**
         * endInvoke runs before peekResult, so the cast reads the value stored by create; this is
         * only valid with the AsyncResult returned by beginCreate on this delegate.
         */
        public final Scene3D2 endCreate(AsyncResult async) {
            AsyncInvoker.endInvoke(this, async);
            return (Scene3D2) peekResult();
        }
    }

}
