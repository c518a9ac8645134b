/*
 * Captures the 3-D attributes of one shape element: thirty-three attributes read into typed
 * fields, with children skipped. Enumerated values go through ProjectionAttr, RenderAttr,
 * PlaneAttr and ColorModeAttr, and flags through BoolValue2. Three values are floats, and the rest
 * are strings kept verbatim. writeTo mirrors the read: it emits each field under its original
 * attribute name only when the field differs from its unset marker. That marker is zero for most
 * ints, the DEFAULT_* constants for type, render and plane, NaN for the floats and null for the
 * strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Shape3DData extends ElementReader {
    private int extension;
    private int on;
    private int type;
    private int render;
    /**
     * String-valued attributes are stored exactly as read, without parsing, and passed back to the
     * writer as they are; null means absent.
     */
    private String viewpointOrigin;
    private String viewpoint;
    private int plane;
    /**
     * The float fields use NaN rather than zero as unset, so a parsed angle or shininess of 0 is
     * still written back.
     */
    private float skewAngle;
    private String skewAmount;
    private String foreDepth;
    private String backDepth;
    private String orientation;
    private float orientationAngle;
    private int lockRotationCenter;
    private int autoRotationCenter;
    private String rotationCenter;
    private String rotationAngle;
    private int colorMode;
    private String color;
    private float shininess;
    private String specularity;
    private String diffusity;
    private int metal;
    private String edge;
    private String facet;
    private int lightFace;
    private String brightness;
    private String lightPosition;
    private String lightLevel;
    private int lightHarsh;
    private String lightPosition2;
    private String lightLevel2;
    private int lightHarsh2;

    public Shape3DData(XmlReader reader) {
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The case numbers are positions in ATTRIBUTE_NAMES, so inserting a name into that
                // table means renumbering every case after it. An index with no case returns
                // false.
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    case 0:
                        extension = VersionAttr.parse(value);
                        return true;
                    case 1:
                        on = BoolValue2.parse(value);
                        return true;
                    case 2:
                        type = ProjectionAttr.parse(value);
                        return true;
                    case 3:
                        render = RenderAttr.parse(value);
                        return true;
                    case 4:
                        viewpointOrigin = value;
                        return true;
                    case 5:
                        viewpoint = value;
                        return true;
                    case 6:
                        plane = PlaneAttr.parse(value);
                        return true;
                    case 7:
                        // The text is parsed as a double and narrowed to float; for example,
                        // "22.5" becomes 22.5f.
                        skewAngle = (float) ElementReader.parseDouble(value);
                        return true;
                    case 8:
                        skewAmount = value;
                        return true;
                    case 9:
                        foreDepth = value;
                        return true;
                    case 10:
                        backDepth = value;
                        return true;
                    case 11:
                        orientation = value;
                        return true;
                    case 12:
                        orientationAngle = (float) ElementReader.parseDouble(value);
                        return true;
                    case 13:
                        lockRotationCenter = BoolValue2.parse(value);
                        return true;
                    case 14:
                        autoRotationCenter = BoolValue2.parse(value);
                        return true;
                    case 15:
                        rotationCenter = value;
                        return true;
                    case 16:
                        rotationAngle = value;
                        return true;
                    case 17:
                        colorMode = ColorModeAttr.parse(value);
                        return true;
                    case 18:
                        color = value;
                        return true;
                    case 19:
                        shininess = (float) ElementReader.parseDouble(value);
                        return true;
                    case 20:
                        specularity = value;
                        return true;
                    case 21:
                        diffusity = value;
                        return true;
                    case 22:
                        metal = BoolValue2.parse(value);
                        return true;
                    case 23:
                        edge = value;
                        return true;
                    case 24:
                        facet = value;
                        return true;
                    case 25:
                        lightFace = BoolValue2.parse(value);
                        return true;
                    case 26:
                        brightness = value;
                        return true;
                    case 27:
                        lightPosition = value;
                        return true;
                    case 28:
                        lightLevel = value;
                        return true;
                    case 29:
                        lightHarsh = BoolValue2.parse(value);
                        return true;
                    case 30:
                        lightPosition2 = value;
                        return true;
                    case 31:
                        lightLevel2 = value;
                        return true;
                    case 32:
                        lightHarsh2 = BoolValue2.parse(value);
                        return true;
                }
                return false;
            }
        });
        // Child elements are not interpreted; only this element's attributes are kept.
        skipChildren(reader);
    }

    public Shape3DData() {
        resetFields();
    }

    /**
     * type, render and plane start at their DEFAULT_* values rather than zero, so a fresh instance
     * writes none of the three. Static initialization has already set those constants before any
     * constructor calls this method.
     */
    private void resetFields() {
        extension = 0;
        on = 0;
        type = DEFAULT_TYPE;
        render = DEFAULT_RENDER;
        plane = DEFAULT_PLANE;
        skewAngle = Float.NaN;
        orientationAngle = Float.NaN;
        lockRotationCenter = 0;
        autoRotationCenter = 0;
        colorMode = 0;
        shininess = Float.NaN;
        metal = 0;
        lightFace = 0;
        lightHarsh = 0;
        lightHarsh2 = 0;
    }

    @Override
    public void writeTo(String nsShortName, UriMappingXmlReader writer, String nsName) {
        writer.writeAttribute(nsShortName, nsName, null);

        if (extension != 0)
            writer.writeUriAttribute("v:ext", VersionAttr.format(extension));

        if (on != 0)
            writer.writeUriAttribute("on", BoolValue2.format(on));

        // Comparing against DEFAULT_TYPE means an input that explicitly says "parallel" is dropped
        // on output, because its parsed value equals the default. The same holds for "solid" in
        // render and "XY" in plane.
        if (type != DEFAULT_TYPE)
            writer.writeUriAttribute("type", ProjectionAttr.format(type));

        if (render != DEFAULT_RENDER)
            writer.writeUriAttribute("render", RenderAttr.format(render));

        if (viewpointOrigin != null)
            writer.writeUriAttribute("viewpointorigin", viewpointOrigin);

        if (viewpoint != null)
            writer.writeUriAttribute("viewpoint", viewpoint);

        if (plane != DEFAULT_PLANE)
            writer.writeUriAttribute("plane", PlaneAttr.format(plane));

        // The NaN test must go through isNaN, because NaN compared with != is never equal even to
        // itself. A skewAngle read from "0" is 0.0f, not NaN, so it is written.
        if (!FloatChecker.isNaN(skewAngle))
            writer.writeUriAttribute("skewangle", NumberParser.formatFloat(skewAngle));
        // "skewamt" is the attribute name for skewAmount in both directions, matching index 8 of
        // ATTRIBUTE_NAMES.
        if (skewAmount != null)
            writer.writeUriAttribute("skewamt", skewAmount);
        if (foreDepth != null)
            writer.writeUriAttribute("foredepth", foreDepth);
        if (backDepth != null)
            writer.writeUriAttribute("backdepth", backDepth);
        if (orientation != null)
            writer.writeUriAttribute("orientation", orientation);
        if (!FloatChecker.isNaN(orientationAngle))
            writer.writeUriAttribute("orientationangle", NumberParser.formatFloat(orientationAngle));
        if (lockRotationCenter != 0)
            writer.writeUriAttribute("lockrotationcenter", BoolValue2.format(lockRotationCenter));
        if (autoRotationCenter != 0)
            writer.writeUriAttribute("autorotationcenter", BoolValue2.format(autoRotationCenter));
        if (rotationCenter != null)
            writer.writeUriAttribute("rotationcenter", rotationCenter);
        if (rotationAngle != null)
            writer.writeUriAttribute("rotationangle", rotationAngle);
        if (colorMode != 0)
            writer.writeUriAttribute("colormode", ColorModeAttr.format(colorMode));
        if (color != null)
            writer.writeUriAttribute("color", color);
        if (!FloatChecker.isNaN(shininess))
            writer.writeUriAttribute("shininess", NumberParser.formatFloat(shininess));
        if (specularity != null)
            writer.writeUriAttribute("specularity", specularity);
        if (diffusity != null)
            writer.writeUriAttribute("diffusity", diffusity);
        if (metal != 0)
            writer.writeUriAttribute("metal", BoolValue2.format(metal));
        if (edge != null)
            writer.writeUriAttribute("edge", edge);
        if (facet != null)
            writer.writeUriAttribute("facet", facet);
        if (lightFace != 0)
            writer.writeUriAttribute("lightface", BoolValue2.format(lightFace));
        if (brightness != null)
            writer.writeUriAttribute("brightness", brightness);
        if (lightPosition != null)
            writer.writeUriAttribute("lightposition", lightPosition);
        if (lightLevel != null)
            writer.writeUriAttribute("lightlevel", lightLevel);
        if (lightHarsh != 0)
            writer.writeUriAttribute("lightharsh", BoolValue2.format(lightHarsh));
        if (lightPosition2 != null)
            writer.writeUriAttribute("lightposition2", lightPosition2);
        if (lightLevel2 != null)
            writer.writeUriAttribute("lightlevel2", lightLevel2);
        // The last attribute written before endElement; any new attribute must also be emitted
        // before that call.
        if (lightHarsh2 != 0)
            writer.writeUriAttribute("lightharsh2", BoolValue2.format(lightHarsh2));

        writer.endElement();
    }

    /**
     * The order must match the constructor's switch. The writeTo calls use the same strings in the
     * same sequence, so output attributes follow this order.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            "v:ext",
            "on",
            "type",
            "render",
            "viewpointorigin",
            "viewpoint",
            "plane",
            "skewangle",
            "skewamt",
            "foredepth",
            "backdepth",
            "orientation",
            "orientationangle",
            "lockrotationcenter",
            "autorotationcenter",
            "rotationcenter",
            "rotationangle",
            "colormode",
            "color",
            "shininess",
            "specularity",
            "diffusity",
            "metal",
            "edge",
            "facet",
            "lightface",
            "brightness",
            "lightposition",
            "lightlevel",
            "lightharsh",
            "lightposition2",
            "lightlevel2",
            "lightharsh2");

    /**
     * The defaults are computed by parsing literal attribute texts, so each equals whatever int
     * its parser assigns to that text. These constants appear after ATTRIBUTE_NAMES but are still
     * set during class initialization, before any instance exists.
     */
    public final static int DEFAULT_TYPE = ProjectionAttr.parse("parallel");
    public final static int DEFAULT_RENDER = RenderAttr.parse("solid");
    public final static int DEFAULT_PLANE = PlaneAttr.parse("XY");
}
