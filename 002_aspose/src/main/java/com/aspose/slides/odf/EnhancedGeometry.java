/*
 * Holds the shape geometry of one element: type, view box, mirroring, extrusion and lighting,
 * path, glue points, text-path settings and modifiers, plus lists of child equations and handles.
 * readElement fills the fields from attributes and then collects equation and handle children.
 * writeElement writes them back, skipping any attribute that still equals its default. reset,
 * initCallbacks and finish override base-class hooks. reset must run before anything that adds to
 * the lists, because it creates them. The nested delegate classes let a caller run an action or a
 * factory through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.GluePointTypeConverter;
import com.aspose.slides.internal.odf.ProjectionConverter;
import com.aspose.slides.internal.odf.ShadeModeConverter;
import com.aspose.slides.internal.odf.TextPathModeConverter;
import com.aspose.slides.internal.odf.TextPathScaleConverter;

/**
 * Most attribute values live in their own field. Strings are kept verbatim, booleans and numbers
 * are parsed, and enumerations are stored as int codes from their converter classes. Child
 * equations and handles are kept in two lists in the order they were read or added.
 */
public class EnhancedGeometry extends ElementBase2 {
    /**
     * writeElement writes this one unconditionally. The other plain-string attributes with no
     * default constant are written only when non-null.
     */
    private String type;
    /**
     * Stored as the raw attribute text. Nothing here splits or checks its numbers.
     */
    private String viewBox;
    private boolean mirrorVertical;
    private boolean mirrorHorizontal;
    private double textRotateAngle;
    private boolean extrusionAllowed;
    private boolean textPathAllowed;
    private boolean concentricGradientFillAllowed;
    private boolean extrusion;
    private String extrusionBrightness;
    private String extrusionDepth;
    private String extrusionDiffusion;
    private int extrusionLineSegments;
    private boolean extrusionLightFace;
    private boolean firstLightHarsh;
    private boolean secondLightHarsh;
    private String firstLightLevel;
    private String secondLightLevel;
    private String firstLightDirection;
    private String secondLightDirection;
    private boolean extrusionMetal;
    /**
     * An int code produced by ShadeModeConverter.parse and turned back into text by
     * ShadeModeConverter.format on write. projection, gluePointType, textPathMode and
     * textPathScale work the same way with their own converters.
     */
    private int shadeMode;
    private String extrusionRotationAngle;
    private String extrusionRotationCenter;
    private String extrusionShininess;
    private String extrusionSkew;
    private String extrusionSpecularity;
    private int projection;
    private String extrusionViewpoint;
    private String extrusionOrigin;
    private boolean extrusionColor;
    private String enhancedPath;
    private double pathStretchpointX;
    private double pathStretchpointY;
    private String textAreas;
    private String gluePoints;
    private int gluePointType;
    private String gluePointLeavingDirections;
    private boolean textPath;
    private int textPathMode;
    private int textPathScale;
    private boolean textPathSameLetterHeights;
    private String modifiers;
    /**
     * Both lists are created by reset. Until it runs they are null, and reading children or
     * calling the create/add callbacks would fail.
     */
    private List<Equation> equations;
    private List<Handle> handles;
    /**
     * These four adapters are built by initCallbacks and handed out by the getters. Each one
     * forwards to a private method of this instance, so whatever it creates or adds lands in this
     * object's lists.
     */
    private Equation.EquationFactory equationFactory;
    private Equation.EquationAdder equationAdder;
    private Handle.HandleFactory handleFactory;
    private Handle.HandleAdder handleAdder;

    /**
     * Besides being the values reset assigns, these defaults act as write filters: writeElement
     * omits an attribute whose field still equals its default.
     */
    public static final boolean DEFAULT_MIRROR_VERTICAL = false;
    public static final boolean DEFAULT_MIRROR_HORIZONTAL = false;
    public static final double DEFAULT_TEXT_ROTATE_ANGLE = 0.0d;
    public static final boolean DEFAULT_EXTRUSION_ALLOWED = false;
    public static final boolean DEFAULT_TEXT_PATH_ALLOWED = false;
    public static final boolean DEFAULT_CONCENTRIC_GRADIENT_FILL_ALLOWED = false;
    public static final boolean DEFAULT_EXTRUSION = false;
    public static final String DEFAULT_EXTRUSION_BRIGHTNESS = "33%";
    public static final String DEFAULT_EXTRUSION_DEPTH = "36pt 0";
    public static final String DEFAULT_EXTRUSION_DIFFUSION = "0%";
    public static final int DEFAULT_EXTRUSION_LINE_SEGMENTS = 30;
    public static final boolean DEFAULT_EXTRUSION_LIGHT_FACE = true;
    public static final boolean DEFAULT_FIRST_LIGHT_HARSH = true;
    public static final boolean DEFAULT_SECOND_LIGHT_HARSH = true;
    public static final String DEFAULT_FIRST_LIGHT_LEVEL = "66%";
    public static final String DEFAULT_SECOND_LIGHT_LEVEL = "66%";
    public static final String DEFAULT_FIRST_LIGHT_DIRECTION = "(5 0 1)";
    public static final String DEFAULT_SECOND_LIGHT_DIRECTION = "(-5 0 1)";
    public static final boolean DEFAULT_EXTRUSION_METAL = false;
    /**
     * Enumerated defaults are computed at class initialisation by parsing a name through the
     * matching converter. A default therefore always equals whatever code the converter gives that
     * name.
     */
    public static final int DEFAULT_SHADE_MODE = ShadeModeConverter.parse("flat");
    public static final String DEFAULT_EXTRUSION_ROTATION_ANGLE = "0 0";
    public static final String DEFAULT_EXTRUSION_SHININESS = "50%";
    public static final String DEFAULT_EXTRUSION_SKEW = "50 45";
    public static final String DEFAULT_EXTRUSION_SPECULARITY = "0%";
    public static final int DEFAULT_PROJECTION = ProjectionConverter.parse("parallel");
    public static final String DEFAULT_EXTRUSION_VIEWPOINT = "3.5cm -3.5cm 25cm";
    public static final String DEFAULT_EXTRUSION_ORIGIN = "0.5 -0.5";
    public static final boolean DEFAULT_EXTRUSION_COLOR = false;
    public static final double DEFAULT_PATH_STRETCHPOINT_X = 0.0d;
    public static final double DEFAULT_PATH_STRETCHPOINT_Y = 0.0d;
    public static final int DEFAULT_GLUE_POINT_TYPE = GluePointTypeConverter.parse("none");
    public static final boolean DEFAULT_TEXT_PATH = false;
    public static final int DEFAULT_TEXT_PATH_MODE = TextPathModeConverter.parse("normal");
    public static final int DEFAULT_TEXT_PATH_SCALE = TextPathScaleConverter.parse("path");
    public static final boolean DEFAULT_TEXT_PATH_SAME_LETTER_HEIGHTS = false;

    /**
     * One lookup table for both child-element names (indices 0 and 1) and attribute names (indices
     * 2 to 44). The switch statements in readElement and readAttributes hard-code these positions.
     */
    private static final NameIndex ELEMENT_NAMES;

    static {
        // Order is significant: inserting or removing a name shifts every later index and silently
        // remaps the cases below. For example, placing a name before "draw:type" would make index
        // 2 refer to that name instead.
        ELEMENT_NAMES = new NameIndex(
                "equation",
                "handle",
                "draw:type",
                "svg:viewBox",
                "draw:mirror-vertical",
                "draw:mirror-horizontal",
                "draw:text-rotate-angle",
                "draw:extrusion-allowed",
                "draw:text-path-allowed",
                "draw:concentric-gradient-fill-allowed",
                "draw:extrusion",
                "draw:extrusion-brightness",
                "draw:extrusion-depth",
                "draw:extrusion-diffusion",
                "draw:extrusion-number-of-line-segments",
                "draw:extrusion-light-face",
                "draw:extrusion-first-light-harsh",
                "draw:extrusion-second-light-harsh",
                "draw:extrusion-first-light-level",
                "draw:extrusion-second-light-level",
                "draw:extrusion-first-light-direction",
                "draw:extrusion-second-light-direction",
                "draw:extrusion-metal",
                "dr3d:shade-mode",
                "draw:extrusion-rotation-angle",
                "draw:extrusion-rotation-center",
                "draw:extrusion-shininess",
                "draw:extrusion-skew",
                "draw:extrusion-specularity",
                "dr3d:projection",
                "draw:extrusion-viewpoint",
                "draw:extrusion-origin",
                "draw:extrusion-color",
                "draw:enhanced-path",
                "draw:path-stretchpoint-x",
                "draw:path-stretchpoint-y",
                "draw:text-areas",
                "draw:glue-points",
                "draw:glue-point-type",
                "draw:glue-point-leaving-directions",
                "draw:text-path",
                "draw:text-path-mode",
                "draw:text-path-scale",
                "draw:text-path-same-letter-heights",
                "draw:modifiers");
    }

    /**
     * Reads attributes first, then walks the content, keeping equation and handle children and
     * passing over everything else. It returns once the end tag with this element's name is
     * reached or the reader stops.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before any child is read, because later the reader's current name
        // belongs to children. The loop needs it to recognise its own closing tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so waiting for an end element
        // here would run past it.
        if (reader.isEmptyElement()) {
            return;
        }

        // Reads child elements until the matching end element (node type 15).
        boolean foundUnknown = false;
        // The short-circuit decides how to advance. skip is called only when the previous child
        // matched neither case. read is called on all other passes, and also after a skip that
        // returns true. The loop stops when advancing fails, or on an end element whose name
        // equals the captured one. A nested end tag with a different name keeps it going.
        while ((foundUnknown && !reader.skip() || reader.read())
                && ((reader.getNodeType() != XmlNodeType.EndElement)
                || !StringHelper.equals(reader.getName(), elementName))) {

            // Cleared on every pass, so only a child just seen as unknown causes a skip on the
            // next advance.
            foundUnknown = false;
            // Text, whitespace, comments and nested end tags carry nothing this class keeps, so
            // they fall through without setting foundUnknown.
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // Because the table is shared, a child element named like an attribute, say
            // "draw:type" at index 2, matches no case here. It is treated as unknown and skipped.
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 0:
                {
                    // The Equation constructor receives the reader positioned on the equation
                    // element. The result is appended in document order.
                    Equation equation = new Equation(reader);
                    equations.addItem(equation);
                    break;
                }
                case 1:
                {
                    Handle handle = new Handle(reader);
                    handles.addItem(handle);
                    break;
                }
                default:
                    // Flagged so the loop condition calls skip on the next pass instead of read.
                    foundUnknown = true;
            }
        }
    }

    /**
     * Copies each recognised attribute into its field. A field whose attribute is absent keeps its
     * current value. If a name repeats, the last occurrence wins because each case simply assigns.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Attributes whose name is exactly "xmlns" are not looked up at all.
            if (!"xmlns".equals(reader.getAttributeName())) {
                // The lookup uses the inherited getAttributeName(reader) rather than the reader's
                // own name. The table entries carry their "draw:", "svg:" or "dr3d:" prefixes.
                switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                    case 2:
                        type = reader.getAttributeValue();
                        break;
                    case 3:
                        viewBox = reader.getAttributeValue();
                        break;
                    case 4:
                        // Boolean attributes go through NumberParser.parseBoolean. The remaining
                        // flag cases follow the same pattern.
                        mirrorVertical = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 5:
                        mirrorHorizontal = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 6:
                        // Double attributes use the inherited parseDouble helper.
                        // pathStretchpointX and pathStretchpointY are parsed the same way.
                        textRotateAngle = parseDouble(reader.getAttributeValue());
                        break;
                    case 7:
                        extrusionAllowed = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 8:
                        textPathAllowed = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 9:
                        concentricGradientFillAllowed = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 10:
                        extrusion = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 11:
                        extrusionBrightness = reader.getAttributeValue();
                        break;
                    case 12:
                        extrusionDepth = reader.getAttributeValue();
                        break;
                    case 13:
                        extrusionDiffusion = reader.getAttributeValue();
                        break;
                    case 14:
                        // The only integer attribute. It is parsed with NumberParser.parseInt.
                        extrusionLineSegments = NumberParser.parseInt(reader.getAttributeValue());
                        break;
                    case 15:
                        extrusionLightFace = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 16:
                        firstLightHarsh = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 17:
                        secondLightHarsh = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 18:
                        firstLightLevel = reader.getAttributeValue();
                        break;
                    case 19:
                        secondLightLevel = reader.getAttributeValue();
                        break;
                    case 20:
                        firstLightDirection = reader.getAttributeValue();
                        break;
                    case 21:
                        secondLightDirection = reader.getAttributeValue();
                        break;
                    case 22:
                        extrusionMetal = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 23:
                        // Enumerated attributes are stored as converter codes. writeElement
                        // converts them back to text.
                        shadeMode = ShadeModeConverter.parse(reader.getAttributeValue());
                        break;
                    case 24:
                        extrusionRotationAngle = reader.getAttributeValue();
                        break;
                    case 25:
                        extrusionRotationCenter = reader.getAttributeValue();
                        break;
                    case 26:
                        extrusionShininess = reader.getAttributeValue();
                        break;
                    case 27:
                        extrusionSkew = reader.getAttributeValue();
                        break;
                    case 28:
                        extrusionSpecularity = reader.getAttributeValue();
                        break;
                    case 29:
                        projection = ProjectionConverter.parse(reader.getAttributeValue());
                        break;
                    case 30:
                        extrusionViewpoint = reader.getAttributeValue();
                        break;
                    case 31:
                        extrusionOrigin = reader.getAttributeValue();
                        break;
                    case 32:
                        extrusionColor = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 33:
                        enhancedPath = reader.getAttributeValue();
                        break;
                    case 34:
                        pathStretchpointX = parseDouble(reader.getAttributeValue());
                        break;
                    case 35:
                        pathStretchpointY = parseDouble(reader.getAttributeValue());
                        break;
                    case 36:
                        textAreas = reader.getAttributeValue();
                        break;
                    case 37:
                        gluePoints = reader.getAttributeValue();
                        break;
                    case 38:
                        gluePointType = GluePointTypeConverter.parse(reader.getAttributeValue());
                        break;
                    case 39:
                        gluePointLeavingDirections = reader.getAttributeValue();
                        break;
                    case 40:
                        textPath = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 41:
                        textPathMode = TextPathModeConverter.parse(reader.getAttributeValue());
                        break;
                    case 42:
                        textPathScale = TextPathScaleConverter.parse(reader.getAttributeValue());
                        break;
                    case 43:
                        textPathSameLetterHeights = NumberParser.parseBoolean(reader.getAttributeValue());
                        break;
                    case 44:
                        modifiers = reader.getAttributeValue();
                        break;
                    // Names matching no case, including the child-element entries at indices 0 and
                    // 1, are ignored.
                    default:
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node. readElement's
        // isEmptyElement check and the following reads then start from the element itself.
        reader.moveToElement();
    }

    /**
     * Passes the reader straight to the base-class constructor. Whatever reading happens on
     * construction is driven from there.
     */
    public EnhancedGeometry(XmlReader reader) {
        super(reader);
    }

    /**
     * Used when building a geometry in code rather than from XML. Fields and lists then depend on
     * what the base constructor does with the hooks.
     */
    public EnhancedGeometry() {
    }

    /**
     * Restores every attribute that has a default and replaces both child lists with new empty
     * ones, dropping any equations or handles held before. Optional strings without defaults, such
     * as type, viewBox or enhancedPath, are not assigned here.
     */
    @Override
    protected void reset() {
        mirrorVertical = EnhancedGeometry.DEFAULT_MIRROR_VERTICAL;
        mirrorHorizontal = EnhancedGeometry.DEFAULT_MIRROR_HORIZONTAL;
        textRotateAngle = EnhancedGeometry.DEFAULT_TEXT_ROTATE_ANGLE;
        extrusionAllowed = EnhancedGeometry.DEFAULT_EXTRUSION_ALLOWED;
        textPathAllowed = EnhancedGeometry.DEFAULT_TEXT_PATH_ALLOWED;
        concentricGradientFillAllowed = EnhancedGeometry.DEFAULT_CONCENTRIC_GRADIENT_FILL_ALLOWED;
        extrusion = EnhancedGeometry.DEFAULT_EXTRUSION;
        extrusionBrightness = EnhancedGeometry.DEFAULT_EXTRUSION_BRIGHTNESS;
        extrusionDepth = EnhancedGeometry.DEFAULT_EXTRUSION_DEPTH;
        extrusionDiffusion = EnhancedGeometry.DEFAULT_EXTRUSION_DIFFUSION;
        extrusionLineSegments = EnhancedGeometry.DEFAULT_EXTRUSION_LINE_SEGMENTS;
        extrusionLightFace = EnhancedGeometry.DEFAULT_EXTRUSION_LIGHT_FACE;
        firstLightHarsh = EnhancedGeometry.DEFAULT_FIRST_LIGHT_HARSH;
        secondLightHarsh = EnhancedGeometry.DEFAULT_SECOND_LIGHT_HARSH;
        firstLightLevel = EnhancedGeometry.DEFAULT_FIRST_LIGHT_LEVEL;
        secondLightLevel = EnhancedGeometry.DEFAULT_SECOND_LIGHT_LEVEL;
        firstLightDirection = EnhancedGeometry.DEFAULT_FIRST_LIGHT_DIRECTION;
        secondLightDirection = EnhancedGeometry.DEFAULT_SECOND_LIGHT_DIRECTION;
        extrusionMetal = EnhancedGeometry.DEFAULT_EXTRUSION_METAL;
        shadeMode = EnhancedGeometry.DEFAULT_SHADE_MODE;
        extrusionRotationAngle = EnhancedGeometry.DEFAULT_EXTRUSION_ROTATION_ANGLE;
        extrusionShininess = EnhancedGeometry.DEFAULT_EXTRUSION_SHININESS;
        extrusionSkew = EnhancedGeometry.DEFAULT_EXTRUSION_SKEW;
        extrusionSpecularity = EnhancedGeometry.DEFAULT_EXTRUSION_SPECULARITY;
        projection = EnhancedGeometry.DEFAULT_PROJECTION;
        extrusionViewpoint = EnhancedGeometry.DEFAULT_EXTRUSION_VIEWPOINT;
        extrusionOrigin = EnhancedGeometry.DEFAULT_EXTRUSION_ORIGIN;
        extrusionColor = EnhancedGeometry.DEFAULT_EXTRUSION_COLOR;
        pathStretchpointX = EnhancedGeometry.DEFAULT_PATH_STRETCHPOINT_X;
        pathStretchpointY = EnhancedGeometry.DEFAULT_PATH_STRETCHPOINT_Y;
        gluePointType = EnhancedGeometry.DEFAULT_GLUE_POINT_TYPE;
        textPath = EnhancedGeometry.DEFAULT_TEXT_PATH;
        textPathMode = EnhancedGeometry.DEFAULT_TEXT_PATH_MODE;
        textPathScale = EnhancedGeometry.DEFAULT_TEXT_PATH_SCALE;
        textPathSameLetterHeights = EnhancedGeometry.DEFAULT_TEXT_PATH_SAME_LETTER_HEIGHTS;
        // Fresh lists mean objects obtained from an earlier getEquations or getHandles are no
        // longer tied to this geometry.
        equations = new List<>();
        handles = new List<>();
    }

    /**
     * Builds the four callback adapters as anonymous subclasses bound to this instance. They
     * should be created after reset, because their targets append to the lists reset creates.
     */
    @Override
    protected void initCallbacks() {
        // create both builds and registers an empty Equation. A caller does not need to call the
        // adder for it.
        equationFactory = new Equation.EquationFactory() {
            @Override
            public Equation create() {
                return EnhancedGeometry.this.createEquation();
            }
        };
        equationAdder = new Equation.EquationAdder() {
            @Override
            public void add(Equation equation) {
                EnhancedGeometry.this.addEquation(equation);
            }
        };
        handleFactory = new Handle.HandleFactory() {
            @Override
            public Handle create() {
                return EnhancedGeometry.this.createHandle();
            }
        };
        handleAdder = new Handle.HandleAdder() {
            @Override
            public void add(Handle handle) {
                EnhancedGeometry.this.addHandle(handle);
            }
        };
    }

    /**
     * Left empty: nothing needs to happen after reading.
     */
    @Override
    protected void finish() {
    }

    /**
     * Writes the start tag, then the attributes, then the equations and handles, then the end tag.
     * Attributes come first because a writer can only add them before child content starts.
     * Example: a geometry with default settings and an enhancedPath writes draw:type and
     * draw:enhanced-path only.
     */
    @Override
    public void writeElement(String ns, XmlWriter writer, String localName) {
        writer.startElement(ns, localName, null);
        // Written before the default checks, with no null test.
        writer.writeAttribute("draw:type", type);

        // Optional strings without a default constant are emitted only when set, so an unset view
        // box leaves no attribute at all.
        if (viewBox != null) {
            writer.writeAttribute("svg:viewBox", viewBox);
        }

        // Booleans are written as the literals "true"/"false", and only when they differ from the
        // default. Example: mirrorVertical true is written, false is omitted.
        if (mirrorVertical != EnhancedGeometry.DEFAULT_MIRROR_VERTICAL) {
            writer.writeAttribute("draw:mirror-vertical", mirrorVertical ? "true" : "false");
        }

        if (mirrorHorizontal != EnhancedGeometry.DEFAULT_MIRROR_HORIZONTAL) {
            writer.writeAttribute("draw:mirror-horizontal", mirrorHorizontal ? "true" : "false");
        }

        // Doubles use a primitive comparison. In Java, -0.0 != 0.0 is false, so a negative zero
        // angle is omitted like 0.0. NaN compares unequal and is written.
        if (textRotateAngle != EnhancedGeometry.DEFAULT_TEXT_ROTATE_ANGLE) {
            writer.writeAttribute("draw:text-rotate-angle", NumberParser.formatDouble(textRotateAngle));
        }

        if (extrusionAllowed != EnhancedGeometry.DEFAULT_EXTRUSION_ALLOWED) {
            writer.writeAttribute("draw:extrusion-allowed", extrusionAllowed ? "true" : "false");
        }

        if (textPathAllowed != EnhancedGeometry.DEFAULT_TEXT_PATH_ALLOWED) {
            writer.writeAttribute("draw:text-path-allowed", textPathAllowed ? "true" : "false");
        }

        if (concentricGradientFillAllowed != EnhancedGeometry.DEFAULT_CONCENTRIC_GRADIENT_FILL_ALLOWED) {
            writer.writeAttribute("draw:concentric-gradient-fill-allowed", concentricGradientFillAllowed ? "true" : "false");
        }

        if (extrusion != EnhancedGeometry.DEFAULT_EXTRUSION) {
            writer.writeAttribute("draw:extrusion", extrusion ? "true" : "false");
        }

        // Strings are compared with the default's equals, so only an exact text match is omitted.
        // Example: "33.0%" differs from "33%" and is written even though it may mean the same
        // brightness.
        if (!EnhancedGeometry.DEFAULT_EXTRUSION_BRIGHTNESS.equals(extrusionBrightness)) {
            writer.writeAttribute("draw:extrusion-brightness", extrusionBrightness);
        }

        if (!EnhancedGeometry.DEFAULT_EXTRUSION_DEPTH.equals(extrusionDepth)) {
            writer.writeAttribute("draw:extrusion-depth", extrusionDepth);
        }

        if (!EnhancedGeometry.DEFAULT_EXTRUSION_DIFFUSION.equals(extrusionDiffusion)) {
            writer.writeAttribute("draw:extrusion-diffusion", extrusionDiffusion);
        }

        // Example: 30 segments equals the default and is omitted; 40 is written as "40".
        if (extrusionLineSegments != EnhancedGeometry.DEFAULT_EXTRUSION_LINE_SEGMENTS) {
            writer.writeAttribute("draw:extrusion-number-of-line-segments", NumberParser.formatInt(extrusionLineSegments));
        }

        if (extrusionLightFace != EnhancedGeometry.DEFAULT_EXTRUSION_LIGHT_FACE) {
            writer.writeAttribute("draw:extrusion-light-face", extrusionLightFace ? "true" : "false");
        }

        if (firstLightHarsh != EnhancedGeometry.DEFAULT_FIRST_LIGHT_HARSH) {
            writer.writeAttribute("draw:extrusion-first-light-harsh", firstLightHarsh ? "true" : "false");
        }

        if (secondLightHarsh != EnhancedGeometry.DEFAULT_SECOND_LIGHT_HARSH) {
            writer.writeAttribute("draw:extrusion-second-light-harsh", secondLightHarsh ? "true" : "false");
        }

        if (!EnhancedGeometry.DEFAULT_FIRST_LIGHT_LEVEL.equals(firstLightLevel)) {
            writer.writeAttribute("draw:extrusion-first-light-level", firstLightLevel);
        }

        if (!EnhancedGeometry.DEFAULT_SECOND_LIGHT_LEVEL.equals(secondLightLevel)) {
            writer.writeAttribute("draw:extrusion-second-light-level", secondLightLevel);
        }

        if (!EnhancedGeometry.DEFAULT_FIRST_LIGHT_DIRECTION.equals(firstLightDirection)) {
            writer.writeAttribute("draw:extrusion-first-light-direction", firstLightDirection);
        }

        if (!EnhancedGeometry.DEFAULT_SECOND_LIGHT_DIRECTION.equals(secondLightDirection)) {
            writer.writeAttribute("draw:extrusion-second-light-direction", secondLightDirection);
        }

        if (extrusionMetal != EnhancedGeometry.DEFAULT_EXTRUSION_METAL) {
            writer.writeAttribute("draw:extrusion-metal", extrusionMetal ? "true" : "false");
        }

        // The code is turned back into text only when it differs from the code the default name
        // parsed to.
        if (shadeMode != EnhancedGeometry.DEFAULT_SHADE_MODE) {
            writer.writeAttribute("dr3d:shade-mode", ShadeModeConverter.format(shadeMode));
        }

        if (!EnhancedGeometry.DEFAULT_EXTRUSION_ROTATION_ANGLE.equals(extrusionRotationAngle)) {
            writer.writeAttribute("draw:extrusion-rotation-angle", extrusionRotationAngle);
        }

        // This attribute has no default constant, so a null check decides whether it is written.
        if (extrusionRotationCenter != null) {
            writer.writeAttribute("draw:extrusion-rotation-center", extrusionRotationCenter);
        }

        if (!EnhancedGeometry.DEFAULT_EXTRUSION_SHININESS.equals(extrusionShininess)) {
            writer.writeAttribute("draw:extrusion-shininess", extrusionShininess);
        }

        if (!EnhancedGeometry.DEFAULT_EXTRUSION_SKEW.equals(extrusionSkew)) {
            writer.writeAttribute("draw:extrusion-skew", extrusionSkew);
        }

        if (!EnhancedGeometry.DEFAULT_EXTRUSION_SPECULARITY.equals(extrusionSpecularity)) {
            writer.writeAttribute("draw:extrusion-specularity", extrusionSpecularity);
        }

        if (projection != EnhancedGeometry.DEFAULT_PROJECTION) {
            writer.writeAttribute("dr3d:projection", ProjectionConverter.format(projection));
        }

        if (!EnhancedGeometry.DEFAULT_EXTRUSION_VIEWPOINT.equals(extrusionViewpoint)) {
            writer.writeAttribute("draw:extrusion-viewpoint", extrusionViewpoint);
        }

        if (!EnhancedGeometry.DEFAULT_EXTRUSION_ORIGIN.equals(extrusionOrigin)) {
            writer.writeAttribute("draw:extrusion-origin", extrusionOrigin);
        }

        if (extrusionColor != EnhancedGeometry.DEFAULT_EXTRUSION_COLOR) {
            writer.writeAttribute("draw:extrusion-color", extrusionColor ? "true" : "false");
        }

        if (enhancedPath != null) {
            writer.writeAttribute("draw:enhanced-path", enhancedPath);
        }

        if (pathStretchpointX != EnhancedGeometry.DEFAULT_PATH_STRETCHPOINT_X) {
            writer.writeAttribute("draw:path-stretchpoint-x", NumberParser.formatDouble(pathStretchpointX));
        }

        if (pathStretchpointY != EnhancedGeometry.DEFAULT_PATH_STRETCHPOINT_Y) {
            writer.writeAttribute("draw:path-stretchpoint-y", NumberParser.formatDouble(pathStretchpointY));
        }

        if (textAreas != null) {
            writer.writeAttribute("draw:text-areas", textAreas);
        }

        if (gluePoints != null) {
            writer.writeAttribute("draw:glue-points", gluePoints);
        }

        // The glue-point type and both text-path enumerations are written through their
        // converters' toName. Shade mode and projection use format.
        if (gluePointType != EnhancedGeometry.DEFAULT_GLUE_POINT_TYPE) {
            writer.writeAttribute("draw:glue-point-type", GluePointTypeConverter.toName(gluePointType));
        }

        if (gluePointLeavingDirections != null) {
            writer.writeAttribute("draw:glue-point-leaving-directions", gluePointLeavingDirections);
        }

        if (textPath != EnhancedGeometry.DEFAULT_TEXT_PATH) {
            writer.writeAttribute("draw:text-path", textPath ? "true" : "false");
        }

        if (textPathMode != EnhancedGeometry.DEFAULT_TEXT_PATH_MODE) {
            writer.writeAttribute("draw:text-path-mode", TextPathModeConverter.toName(textPathMode));
        }

        if (textPathScale != EnhancedGeometry.DEFAULT_TEXT_PATH_SCALE) {
            writer.writeAttribute("draw:text-path-scale", TextPathScaleConverter.toName(textPathScale));
        }

        if (textPathSameLetterHeights != EnhancedGeometry.DEFAULT_TEXT_PATH_SAME_LETTER_HEIGHTS) {
            writer.writeAttribute("draw:text-path-same-letter-heights", textPathSameLetterHeights ? "true" : "false");
        }

        if (modifiers != null) {
            writer.writeAttribute("draw:modifiers", modifiers);
        }

        // Each child is written as "equation" or "handle" with the "draw" prefix argument.
        // Equations come before handles, whatever order they were read in.
        for(Equation e : equations) {
            e.writeTo("draw", writer, "equation");
        }

        for(Handle h : handles) {
            h.writeTo("draw", writer, "handle");
        }

        // Closes the element opened by startElement above.
        writer.endElement();
    }

    /**
     * Returns null until initCallbacks has run.
     */
    public Equation.EquationFactory getEquationFactory() {
        return equationFactory;
    }

    public Equation.EquationAdder getEquationAdder() {
        return equationAdder;
    }

    /**
     * Backs the factory adapter. The new Equation is appended before it is returned, so the caller
     * fills in an object that is already part of this geometry.
     */
    private Equation createEquation() {
        Equation equation = new Equation();
        equations.addItem(equation);
        return equation;
    }

    /**
     * Backs the adder adapter. No duplicate check is made, so adding the same Equation twice
     * writes it twice.
     */
    private void addEquation(Equation equation) {
        equations.addItem(equation);
    }

    public Handle.HandleFactory getHandleFactory() {
        return handleFactory;
    }

    public Handle.HandleAdder getHandleAdder() {
        return handleAdder;
    }

    /**
     * Same pattern as createEquation, for handles.
     */
    private Handle createHandle() {
        Handle handle = new Handle();
        handles.addItem(handle);
        return handle;
    }

    /**
     * Appends without checks. Duplicates are kept and written once per entry.
     */
    private void addHandle(Handle handle) {
        handles.addItem(handle);
    }

    public String getType() {
        return type;
    }

    /**
     * No validation; the value is written as given on the next writeElement.
     */
    public void setType(String value) {
        type = value;
    }

    public String getViewBox() {
        return viewBox;
    }

    public void setViewBox(String value) {
        viewBox = value;
    }

    public boolean isMirrorVertical() {
        return mirrorVertical;
    }

    public void setMirrorVertical(boolean value) {
        mirrorVertical = value;
    }

    public boolean isMirrorHorizontal() {
        return mirrorHorizontal;
    }

    public void setMirrorHorizontal(boolean value) {
        mirrorHorizontal = value;
    }

    public double getTextRotateAngle() {
        return textRotateAngle;
    }

    /**
     * Any double is accepted. A value equal to 0.0 is dropped on write.
     */
    public void setTextRotateAngle(double value) {
        textRotateAngle = value;
    }

    public boolean isExtrusionAllowed() {
        return extrusionAllowed;
    }

    public void setExtrusionAllowed(boolean value) {
        extrusionAllowed = value;
    }

    public boolean isTextPathAllowed() {
        return textPathAllowed;
    }

    public void setTextPathAllowed(boolean value) {
        textPathAllowed = value;
    }

    public boolean isConcentricGradientFillAllowed() {
        return concentricGradientFillAllowed;
    }

    public void setConcentricGradientFillAllowed(boolean value) {
        concentricGradientFillAllowed = value;
    }

    public boolean isExtrusion() {
        return extrusion;
    }

    public void setExtrusion(boolean value) {
        extrusion = value;
    }

    public String getExtrusionBrightness() {
        return extrusionBrightness;
    }

    public void setExtrusionBrightness(String value) {
        extrusionBrightness = value;
    }

    public String getExtrusionDepth() {
        return extrusionDepth;
    }

    public void setExtrusionDepth(String value) {
        extrusionDepth = value;
    }

    public String getExtrusionDiffusion() {
        return extrusionDiffusion;
    }

    public void setExtrusionDiffusion(String value) {
        extrusionDiffusion = value;
    }

    public int getExtrusionLineSegments() {
        return extrusionLineSegments;
    }

    /**
     * Any int is accepted. Setting 30 suppresses the attribute on write because it matches the
     * default.
     */
    public void setExtrusionLineSegments(int value) {
        extrusionLineSegments = value;
    }

    public boolean isExtrusionLightFace() {
        return extrusionLightFace;
    }

    public void setExtrusionLightFace(boolean value) {
        extrusionLightFace = value;
    }

    public boolean isFirstLightHarsh() {
        return firstLightHarsh;
    }

    public void setFirstLightHarsh(boolean value) {
        firstLightHarsh = value;
    }

    public boolean isSecondLightHarsh() {
        return secondLightHarsh;
    }

    public void setSecondLightHarsh(boolean value) {
        secondLightHarsh = value;
    }

    public String getFirstLightLevel() {
        return firstLightLevel;
    }

    public void setFirstLightLevel(String value) {
        firstLightLevel = value;
    }

    public String getSecondLightLevel() {
        return secondLightLevel;
    }

    public void setSecondLightLevel(String value) {
        secondLightLevel = value;
    }

    public String getFirstLightDirection() {
        return firstLightDirection;
    }

    public void setFirstLightDirection(String value) {
        firstLightDirection = value;
    }

    public String getSecondLightDirection() {
        return secondLightDirection;
    }

    public void setSecondLightDirection(String value) {
        secondLightDirection = value;
    }

    public boolean isExtrusionMetal() {
        return extrusionMetal;
    }

    public void setExtrusionMetal(boolean value) {
        extrusionMetal = value;
    }

    /**
     * Returns the converter code, not the attribute text.
     */
    public int getShadeMode() {
        return shadeMode;
    }

    /**
     * The code is not checked against the converter. writeElement passes whatever is stored to
     * ShadeModeConverter.format.
     */
    public void setShadeMode(int value) {
        shadeMode = value;
    }

    public String getExtrusionRotationAngle() {
        return extrusionRotationAngle;
    }

    public void setExtrusionRotationAngle(String value) {
        extrusionRotationAngle = value;
    }

    public String getExtrusionRotationCenter() {
        return extrusionRotationCenter;
    }

    public void setExtrusionRotationCenter(String value) {
        extrusionRotationCenter = value;
    }

    public String getExtrusionShininess() {
        return extrusionShininess;
    }

    public void setExtrusionShininess(String value) {
        extrusionShininess = value;
    }

    public String getExtrusionSkew() {
        return extrusionSkew;
    }

    public void setExtrusionSkew(String value) {
        extrusionSkew = value;
    }

    public String getExtrusionSpecularity() {
        return extrusionSpecularity;
    }

    public void setExtrusionSpecularity(String value) {
        extrusionSpecularity = value;
    }

    public int getProjection() {
        return projection;
    }

    /**
     * Same contract as setShadeMode, using ProjectionConverter on write.
     */
    public void setProjection(int value) {
        projection = value;
    }

    public String getExtrusionViewpoint() {
        return extrusionViewpoint;
    }

    public void setExtrusionViewpoint(String value) {
        extrusionViewpoint = value;
    }

    public String getExtrusionOrigin() {
        return extrusionOrigin;
    }

    public void setExtrusionOrigin(String value) {
        extrusionOrigin = value;
    }

    public boolean isExtrusionColor() {
        return extrusionColor;
    }

    public void setExtrusionColor(boolean value) {
        extrusionColor = value;
    }

    public String getEnhancedPath() {
        return enhancedPath;
    }

    public void setEnhancedPath(String value) {
        enhancedPath = value;
    }

    public double getPathStretchpointX() {
        return pathStretchpointX;
    }

    public void setPathStretchpointX(double value) {
        pathStretchpointX = value;
    }

    public double getPathStretchpointY() {
        return pathStretchpointY;
    }

    public void setPathStretchpointY(double value) {
        pathStretchpointY = value;
    }

    public String getTextAreas() {
        return textAreas;
    }

    public void setTextAreas(String value) {
        textAreas = value;
    }

    public String getGluePoints() {
        return gluePoints;
    }

    public void setGluePoints(String value) {
        gluePoints = value;
    }

    public int getGluePointType() {
        return gluePointType;
    }

    /**
     * Stored as a code. On write it goes through GluePointTypeConverter.toName unless it equals
     * the default.
     */
    public void setGluePointType(int value) {
        gluePointType = value;
    }

    public String getGluePointLeavingDirections() {
        return gluePointLeavingDirections;
    }

    public void setGluePointLeavingDirections(String value) {
        gluePointLeavingDirections = value;
    }

    public boolean isTextPath() {
        return textPath;
    }

    public void setTextPath(boolean value) {
        textPath = value;
    }

    public int getTextPathMode() {
        return textPathMode;
    }

    public void setTextPathMode(int value) {
        textPathMode = value;
    }

    public int getTextPathScale() {
        return textPathScale;
    }

    public void setTextPathScale(int value) {
        textPathScale = value;
    }

    public boolean isTextPathSameLetterHeights() {
        return textPathSameLetterHeights;
    }

    public void setTextPathSameLetterHeights(boolean value) {
        textPathSameLetterHeights = value;
    }

    public String getModifiers() {
        return modifiers;
    }

    /**
     * Kept and written verbatim when non-null. Nothing here parses the value.
     */
    public void setModifiers(String value) {
        modifiers = value;
    }

    /**
     * Returns the current equations as an array in list order. The list itself is not exposed
     * through this method.
     */
    public Equation[] getEquations() {
        return equations.toArray(new Equation[]{});
    }

    /**
     * Returns the current handles as an array in list order.
     */
    public Handle[] getHandles() {
        return handles.toArray(new Handle[]{});
    }

    /**
     * A delegate type for actions that take a geometry. beginRun queues run through AsyncInvoker,
     * and endRun completes that call.
     */
    public static abstract class EnhancedGeometryTask extends MulticastDelegate {
        public abstract void run(EnhancedGeometry geometry);

        /**
         * The geometry is captured in the AsyncCall so the deferred invoke passes it to run. owner
         * and callback go to AsyncCall unchanged.
         */
        public final AsyncResult beginRun(final EnhancedGeometry geometry, StreamContext owner, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, owner, callback) {
                @Override
                public void invoke() {
                    EnhancedGeometryTask.this.run(geometry);
                }
            });
        }

        /**
         * Pass the AsyncResult returned by the matching beginRun.
         */
        public final void endRun(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as EnhancedGeometryTask: run takes a geometry and can be started with beginRun
     * and completed with endRun.
     */
    public static abstract class EnhancedGeometryAction extends MulticastDelegate {
        public abstract void run(EnhancedGeometry geometry);

        public final AsyncResult beginRun(final EnhancedGeometry geometry, StreamContext owner, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, owner, callback) {
                @Override
                public void invoke() {
                    EnhancedGeometryAction.this.run(geometry);
                }
            });
        }

        public final void endRun(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * A delegate that produces a geometry. The asynchronous form hands its result back through the
     * delegate's result slot, not a return value.
     */
    public static abstract class EnhancedGeometryFactory extends MulticastDelegate {
        public abstract EnhancedGeometry create();

        public final AsyncResult beginCreate(StreamContext owner, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, owner, callback) {
                @Override
                public void invoke() {
                    // pushResult stores the created geometry so endCreate can retrieve it after
                    // the call completes.
                    EnhancedGeometryFactory.this.pushResult(EnhancedGeometryFactory.this.create());
                }
            });
        }

        /**
         * endInvoke runs first so the pushed result is in place. Then peekResult reads it and
         * casts it back to EnhancedGeometry.
         */
        public final EnhancedGeometry endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (EnhancedGeometry)peekResult();
        }
    }
}
