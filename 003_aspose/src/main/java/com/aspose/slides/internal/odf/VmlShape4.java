/*
 * Reads one shape element from an XML reader into typed fields plus an ordered list of named child
 * parts, and writes it back out with writeTo. The constructor first passes each attribute to a
 * handler that maps the attribute name through ATTRIBUTE_INDEX to a field, converting on/off,
 * boolean, integer, float and enumerated values with small converter classes. It then walks the
 * child elements and wraps each recognised one in a NamedElement. writeTo emits only fields that
 * differ from their unset marker (null, 0 or NaN), then writes each child under a namespace prefix
 * chosen by its index. findProperty appends empty children by name, and the overridden base-class
 * accessors read and write selected fields directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * The instance state is shared by the reading constructor, writeTo and the accessors. resetFields
 * must have run before any of them, because it creates the children list and sets the NaN markers
 * that writeTo tests.
 */
public class VmlShape4 extends DrawingElement {
    private String elementId;
    private String style;
    private String href;
    private String target;
    private String className;
    private String title;
    private String alt;
    private String coordSize;
    private String coordOrigin;
    private String wrapCoords;
    /**
     * Holds an OnOffConverter code, where 0 means the attribute was absent. writeTo leaves a 0
     * out, so a value that parses to 0 is not written back.
     */
    private int print;
    private String spid;
    /**
     * Holds a BoolValue2 code with the same 0-as-absent rule as the other int fields.
     */
    private int oned;
    private int regroupId;
    private int doubleClickNotify;
    private int button;
    private int userHidden;
    private int bullet;
    private int hr;
    private int hrStd;
    private int hrNoShade;
    /**
     * Uses NaN as its unset marker instead of 0, so writeTo tests it with isNaN, and an explicit 0
     * is a real value that is written.
     */
    private float hrPct;
    private int hrAlign;
    private int allowInCell;
    private int allowOverlap;
    private int userDrawn;
    private String borderTopColor;
    private String borderLeftColor;
    private String borderBottomColor;
    private String borderRightColor;
    private int dgmLayout;
    private int dgmNodeKind;
    private int dgmLayoutMru;
    private int insetMode;
    private String chromaKey;
    private int filled;
    private String fillColor;
    private String opacity;
    private int stroked;
    private String strokeColor;
    private String strokeWeight;
    private int insetPen;
    /**
     * Uses NaN when absent, as hrPct does; getRatio and setRatio read and write this field.
     */
    private float spt;
    private int connectorType;
    private int bwMode;
    private int bwPure;
    private int bwNormal;
    private int forceDash;
    private int oleIcon;
    private int ole;
    private int preferRelative;
    private int clipToWrap;
    private int clip;
    private String src;
    private String cropLeft;
    private String cropTop;
    private String cropRight;
    private String cropBottom;
    private String gain;
    private String blackLevel;
    private String gamma;
    private int grayScale;
    private int biLevel;
    /**
     * Child parts in the order they were read or added, each tagged with the name that writeTo
     * maps back through ATTRIBUTE_INDEX to choose a cast and a prefix. resetFields replaces it
     * with a new empty list.
     */
    private List<NamedElement> children;
    // Indices 0..62 are attributes, 63..86 are child elements
    private static final NameIndex ATTRIBUTE_INDEX = new NameIndex(
        "id",
        "style",
        "href",
        "target",
        "class",
        "title",
        "alt",
        "coordsize",
        "coordorigin",
        "wrapcoords",
        "print",
        "o:spid",
        "o:oned",
        "o:regroupid",
        "o:doubleclicknotify",
        "o:button",
        "o:userhidden",
        "o:bullet",
        "o:hr",
        "o:hrstd",
        "o:hrnoshade",
        "o:hrpct",
        "o:hralign",
        "o:allowincell",
        "o:allowoverlap",
        "o:userdrawn",
        "o:bordertopcolor",
        "o:borderleftcolor",
        "o:borderbottomcolor",
        "o:borderrightcolor",
        "o:dgmlayout",
        "o:dgmnodekind",
        "o:dgmlayoutmru",
        "o:insetmode",
        "chromakey",
        "filled",
        "fillcolor",
        "opacity",
        "stroked",
        "strokecolor",
        "strokeweight",
        "insetpen",
        "o:spt",
        "o:connectortype",
        "o:bwmode",
        "o:bwpure",
        "o:bwnormal",
        "o:forcedash",
        "o:oleicon",
        "o:ole",
        "o:preferrelative",
        "o:cliptowrap",
        "o:clip",
        "src",
        "cropleft",
        "croptop",
        "cropright",
        "cropbottom",
        "gain",
        "blacklevel",
        "gamma",
        "grayscale",
        "bilevel",
        "path",
        "formulas",
        "handles",
        "fill",
        "stroke",
        "shadow",
        "textbox",
        "textpath",
        "imagedata",
        "skew",
        "extrusion",
        "callout",
        "lock",
        "clippath",
        "signatureline",
        "wrap",
        "anchorlock",
        "bordertop",
        "borderbottom",
        "borderleft",
        "borderright",
        "ClientData",
        "textdata",
        "recolorinfo");

    /**
     * Parses the element the reader stands on: first its attributes, then, unless it is empty, its
     * child nodes up to the end tag that carries the same name. The name is read only after
     * readAttributes returns, so the reader must still be on this element at that point.
     */
    public VmlShape4(XmlReader reader) {
        // Must run first, so that children exists before the child loop adds to it and absent
        // attributes keep their unset markers.
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Looks up the attribute name. For example, "o:spid" gives 11 and is stored as the
                // raw string. Names of child elements (63..86) and unknown names reach default and
                // return false, which tells readAttributes the attribute was not taken.
                switch (ATTRIBUTE_INDEX.indexOf(name)) {
                    case 0:
                        elementId = value;
                        return true;
                    case 1:
                        style = value;
                        return true;
                    case 2:
                        href = value;
                        return true;
                    case 3:
                        target = value;
                        return true;
                    case 4:
                        className = value;
                        return true;
                    case 5:
                        title = value;
                        return true;
                    case 6:
                        alt = value;
                        return true;
                    case 7:
                        coordSize = value;
                        return true;
                    case 8:
                        coordOrigin = value;
                        return true;
                    case 9:
                        wrapCoords = value;
                        return true;
                    case 10:
                        // Each attribute is parsed with the converter whose format method writeTo
                        // later uses for the same field, so a parse/format pair has to change
                        // together.
                        print = OnOffConverter.parse(value);
                        return true;
                    case 11:
                        spid = value;
                        return true;
                    case 12:
                        oned = BoolValue2.parse(value);
                        return true;
                    case 13:
                        // Parsed as an integer. A value of "0" equals the unset default, so
                        // writeTo drops it.
                        regroupId = NumberParser.parseInt(value);
                        return true;
                    case 14:
                        doubleClickNotify = BoolValue2.parse(value);
                        return true;
                    case 15:
                        button = BoolValue2.parse(value);
                        return true;
                    case 16:
                        userHidden = BoolValue2.parse(value);
                        return true;
                    case 17:
                        bullet = BoolValue2.parse(value);
                        return true;
                    case 18:
                        hr = BoolValue2.parse(value);
                        return true;
                    case 19:
                        hrStd = BoolValue2.parse(value);
                        return true;
                    case 20:
                        hrNoShade = BoolValue2.parse(value);
                        return true;
                    case 21:
                        // Parsed as a double and narrowed to float. For example, "50" becomes
                        // 50.0f, which writeTo later emits through formatFloat because it is not
                        // NaN.
                        hrPct = (float) ElementReader.parseDouble(value);
                        return true;
                    case 22:
                        // Stored as an AlignAttribute code, and written back only when that code
                        // is nonzero.
                        hrAlign = AlignAttribute.parse(value);
                        return true;
                    case 23:
                        allowInCell = BoolValue2.parse(value);
                        return true;
                    case 24:
                        allowOverlap = BoolValue2.parse(value);
                        return true;
                    case 25:
                        userDrawn = BoolValue2.parse(value);
                        return true;
                    case 26:
                        borderTopColor = value;
                        return true;
                    case 27:
                        borderLeftColor = value;
                        return true;
                    case 28:
                        borderBottomColor = value;
                        return true;
                    case 29:
                        borderRightColor = value;
                        return true;
                    case 30:
                        dgmLayout = NumberParser.parseInt(value);
                        return true;
                    case 31:
                        dgmNodeKind = NumberParser.parseInt(value);
                        return true;
                    case 32:
                        dgmLayoutMru = NumberParser.parseInt(value);
                        return true;
                    case 33:
                        // Enumerated value held as an int code from InsetModeConverter, with 0
                        // meaning unset.
                        insetMode = InsetModeConverter.parse(value);
                        return true;
                    case 34:
                        chromaKey = value;
                        return true;
                    case 35:
                        filled = OnOffConverter.parse(value);
                        return true;
                    case 36:
                        fillColor = value;
                        return true;
                    case 37:
                        opacity = value;
                        return true;
                    case 38:
                        stroked = OnOffConverter.parse(value);
                        return true;
                    case 39:
                        strokeColor = value;
                        return true;
                    case 40:
                        strokeWeight = value;
                        return true;
                    case 41:
                        insetPen = OnOffConverter.parse(value);
                        return true;
                    case 42:
                        spt = (float) ElementReader.parseDouble(value);
                        return true;
                    case 43:
                        // Uses ConnectorTypeConverter. setIndex writes this same field.
                        connectorType = ConnectorTypeConverter.parse(value);
                        return true;
                    case 44:
                        // bwMode, bwPure and bwNormal all use BlackWhiteModeConverter, so they
                        // share one set of codes.
                        bwMode = BlackWhiteModeConverter.parse(value);
                        return true;
                    case 45:
                        bwPure = BlackWhiteModeConverter.parse(value);
                        return true;
                    case 46:
                        bwNormal = BlackWhiteModeConverter.parse(value);
                        return true;
                    case 47:
                        forceDash = BoolValue2.parse(value);
                        return true;
                    case 48:
                        oleIcon = BoolValue2.parse(value);
                        return true;
                    case 49:
                        // Uses its own OleFlagConverter rather than BoolValue2, unlike the
                        // neighbouring o: flags.
                        ole = OleFlagConverter.parse(value);
                        return true;
                    case 50:
                        preferRelative = BoolValue2.parse(value);
                        return true;
                    case 51:
                        clipToWrap = BoolValue2.parse(value);
                        return true;
                    case 52:
                        clip = BoolValue2.parse(value);
                        return true;
                    case 53:
                        // src and the crop, gain, blacklevel and gamma values are kept as unparsed
                        // strings and written back unchanged.
                        src = value;
                        return true;
                    case 54:
                        cropLeft = value;
                        return true;
                    case 55:
                        cropTop = value;
                        return true;
                    case 56:
                        cropRight = value;
                        return true;
                    case 57:
                        cropBottom = value;
                        return true;
                    case 58:
                        gain = value;
                        return true;
                    case 59:
                        blackLevel = value;
                        return true;
                    case 60:
                        gamma = value;
                        return true;
                    case 61:
                        grayScale = OnOffConverter.parse(value);
                        return true;
                    case 62:
                        biLevel = OnOffConverter.parse(value);
                        return true;
                    // Any index of 63 or more, or -1 for an unknown name, ends up here.
                    default:
                        return false;
                }
            }
        });
        // An empty element has no children to read, so the list stays empty and the reader is not
        // moved past this element.
        if (reader.isEmptyElement())
            return;
        // Keeps this element's name for the end-tag test, so a nested element whose end tag has a
        // different name does not stop the loop.
        String prefix = reader.getName();
        // set when the reader already stands on the next node and must not be advanced
        boolean start = false;
        // While start is true and the reader is not on an end element, the || short-circuits and
        // hasMore is not called, so the node a child parser left behind is examined without
        // advancing. Otherwise hasMore moves on, and the loop ends when it returns false.
        while ((start && !reader.isEndElement()) || reader.hasMore()) {
            // node type 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                StringExtensions.equals(reader.getName(), prefix))
                break;
            // Cleared before dispatch, so only a child parser known to leave the reader on the
            // next node, or the skip in default, sets it again. Text and other non-element nodes
            // fall through and the loop advances normally.
            start = false;
            // node type 1: element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Each child constructor reads its own element from the reader. For example,
                // "fill" gives 66 and becomes a VmlShape3 tagged "fill". Attribute names used as
                // element names (0..62) and unknown names go to default.
                switch (ATTRIBUTE_INDEX.indexOf(reader.getName())) {
                    case 63:
                        VmlShapeAttributes path = new VmlShapeAttributes(reader);
                        // The tag stored here is the same string that writeTo and findProperty map
                        // back to index 63, so the tags must match the ATTRIBUTE_INDEX entries
                        // exactly.
                        children.addItem(new NamedElement("path", path));
                        break;
                    case 64:
                        FormulaList formulas = new FormulaList(reader);
                        children.addItem(new NamedElement("formulas", formulas));
                        break;
                    case 65:
                        HandleList handles = new HandleList(reader);
                        children.addItem(new NamedElement("handles", handles));
                        break;
                    case 66:
                        VmlShape3 fill = new VmlShape3(reader);
                        children.addItem(new NamedElement("fill", fill));
                        break;
                    case 67:
                        VmlStroke stroke = new VmlStroke(reader);
                        children.addItem(new NamedElement("stroke", stroke));
                        break;
                    case 68:
                        VmlFillAttributes shadow = new VmlFillAttributes(reader);
                        children.addItem(new NamedElement("shadow", shadow));
                        break;
                    case 69:
                        VmlTextBox textBox = new VmlTextBox(reader);
                        children.addItem(new NamedElement("textbox", textBox));
                        // The textbox parser leaves the reader on the node after its element.
                        // Without start set, the next iteration would advance again and miss that
                        // node.
                        start = true;
                        break;
                    case 70:
                        VmlTextPath textPath = new VmlTextPath(reader);
                        children.addItem(new NamedElement("textpath", textPath));
                        break;
                    case 71:
                        VmlImageData imageData = new VmlImageData(reader);
                        children.addItem(new NamedElement("imagedata", imageData));
                        break;
                    case 72:
                        VmlShapeExtension skew = new VmlShapeExtension(reader);
                        children.addItem(new NamedElement("skew", skew));
                        break;
                    case 73:
                        Shape3DData extrusion = new Shape3DData(reader);
                        children.addItem(new NamedElement("extrusion", extrusion));
                        break;
                    case 74:
                        VmlShapeType callout = new VmlShapeType(reader);
                        children.addItem(new NamedElement("callout", callout));
                        break;
                    case 75:
                        // Each case pairs one name with one part type. findProperty and writeTo
                        // repeat the same pairing, so a change here has to be made in all three
                        // switches.
                        DiagramLayoutData lock = new DiagramLayoutData(reader);
                        children.addItem(new NamedElement("lock", lock));
                        break;
                    case 76:
                        OfficeVersion clipPath = new OfficeVersion(reader);
                        children.addItem(new NamedElement("clippath", clipPath));
                        break;
                    case 77:
                        VmlSignatureLine signatureLine = new VmlSignatureLine(reader);
                        children.addItem(new NamedElement("signatureline", signatureLine));
                        break;
                    case 78:
                        Anchor wrap = new Anchor(reader);
                        children.addItem(new NamedElement("wrap", wrap));
                        break;
                    case 79:
                        VmlAnchorLock anchorLock = new VmlAnchorLock(reader);
                        children.addItem(new NamedElement("anchorlock", anchorLock));
                        break;
                    case 80:
                        // The four border children share the LineStyle type and differ only by the
                        // tag stored with them, which is what keeps them apart on output.
                        LineStyle lineStyle1 = new LineStyle(reader);
                        children.addItem(new NamedElement("bordertop", lineStyle1));
                        break;
                    case 81:
                        LineStyle lineStyle2 = new LineStyle(reader);
                        children.addItem(new NamedElement("borderbottom", lineStyle2));
                        break;
                    case 82:
                        LineStyle lineStyle3 = new LineStyle(reader);
                        children.addItem(new NamedElement("borderleft", lineStyle3));
                        break;
                    case 83:
                        LineStyle lineStyle4 = new LineStyle(reader);
                        children.addItem(new NamedElement("borderright", lineStyle4));
                        break;
                    case 84:
                        VmlClientData clientData = new VmlClientData(reader);
                        children.addItem(new NamedElement("ClientData", clientData));
                        // The ClientData parser also ends on the following node, like textbox, so
                        // the loop must not advance before looking at it.
                        start = true;
                        break;
                    case 85:
                        ObjectId textData = new ObjectId(reader);
                        children.addItem(new NamedElement("textdata", textData));
                        break;
                    case 86:
                        RecolorInfo recolorInfo = new RecolorInfo(reader);
                        children.addItem(new NamedElement("recolorinfo", recolorInfo));
                        break;
                    default:
                        // Skips the unrecognised element together with its content, which leaves
                        // the reader on the next node; start is set for that reason.
                        reader.skip();
                        start = true;
                        break;
                }
            }
        }
    }

    /**
     * Builds an empty shape with every field unset and no children, to be filled through the
     * setters, findProperty or getProperties.
     */
    public VmlShape4() {
        resetFields();
    }
    /**
     * Sets every int field to 0 and the two float fields to NaN, which are the unset markers
     * writeTo checks. String fields are not touched here and keep their null default. Calling it
     * again would drop all children.
     */
    private void resetFields() {
        print = 0;
        oned = 0;
        regroupId = 0;
        doubleClickNotify = 0;
        button = 0;
        userHidden = 0;
        bullet = 0;
        hr = 0;
        hrStd = 0;
        hrNoShade = 0;
        hrPct = (float) Double.NaN;
        hrAlign = 0;
        allowInCell = 0;
        allowOverlap = 0;
        userDrawn = 0;
        dgmLayout = 0;
        dgmNodeKind = 0;
        dgmLayoutMru = 0;
        insetMode = 0;
        filled = 0;
        stroked = 0;
        spt = (float) Double.NaN;
        insetPen = 0;
        connectorType = 0;
        bwMode = 0;
        bwPure = 0;
        bwNormal = 0;
        forceDash = 0;
        oleIcon = 0;
        ole = 0;
        preferRelative = 0;
        clipToWrap = 0;
        clip = 0;
        grayScale = 0;
        biLevel = 0;
        children = new List<NamedElement>();
    }
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // Begins the output element with the given prefix and element name. It is closed by
        // writeEndElement at the end, so all attributes must be written before the first child.
        writer.writeAttribute(prefix, elementName, null);
        // Attributes are written in the fixed order of ATTRIBUTE_INDEX, not in the order they were
        // read, and null string fields are left out.
        if (elementId != null)
            writer.writeUriAttribute("id", elementId);
        if (style != null)
            writer.writeUriAttribute("style", style);
        if (href != null)
            writer.writeUriAttribute("href", href);
        if (target != null)
            writer.writeUriAttribute("target", target);
        if (className != null)
            writer.writeUriAttribute("class", className);
        if (title != null)
            writer.writeUriAttribute("title", title);
        if (alt != null)
            writer.writeUriAttribute("alt", alt);
        if (coordSize != null)
            writer.writeUriAttribute("coordsize", coordSize);
        if (coordOrigin != null)
            writer.writeUriAttribute("coordorigin", coordOrigin);
        if (wrapCoords != null)
            writer.writeUriAttribute("wrapcoords", wrapCoords);
        // Int fields are written only when nonzero, through the same converter that parsed them.
        if (print != 0)
            writer.writeUriAttribute("print", OnOffConverter.format(print));
        if (spid != null)
            writer.writeUriAttribute("o:spid", spid);
        if (oned != 0)
            writer.writeUriAttribute("o:oned", BoolValue2.format(oned));
        // Written as a plain integer with NumberParser.formatInt, the counterpart of the parseInt
        // call used when reading.
        if (regroupId != 0)
            writer.writeUriAttribute("o:regroupid", NumberParser.formatInt(regroupId));
        if (doubleClickNotify != 0)
            writer.writeUriAttribute("o:doubleclicknotify", BoolValue2.format(doubleClickNotify));
        if (button != 0)
            writer.writeUriAttribute("o:button", BoolValue2.format(button));
        if (userHidden != 0)
            writer.writeUriAttribute("o:userhidden", BoolValue2.format(userHidden));
        if (bullet != 0)
            writer.writeUriAttribute("o:bullet", BoolValue2.format(bullet));
        if (hr != 0)
            writer.writeUriAttribute("o:hr", BoolValue2.format(hr));
        if (hrStd != 0)
            writer.writeUriAttribute("o:hrstd", BoolValue2.format(hrStd));
        if (hrNoShade != 0)
            writer.writeUriAttribute("o:hrnoshade", BoolValue2.format(hrNoShade));
        // Float fields use a NaN test rather than a zero test, so an hrPct of 0.0f is still
        // written.
        if (!SingleExtensions.isNaN(hrPct))
            writer.writeUriAttribute("o:hrpct", NumberParser.formatFloat(hrPct));
        if (hrAlign != 0)
            writer.writeUriAttribute("o:hralign", AlignAttribute.format(hrAlign));
        if (allowInCell != 0)
            writer.writeUriAttribute("o:allowincell", BoolValue2.format(allowInCell));
        if (allowOverlap != 0)
            writer.writeUriAttribute("o:allowoverlap", BoolValue2.format(allowOverlap));
        if (userDrawn != 0)
            writer.writeUriAttribute("o:userdrawn", BoolValue2.format(userDrawn));
        if (borderTopColor != null)
            writer.writeUriAttribute("o:bordertopcolor", borderTopColor);
        if (borderLeftColor != null)
            writer.writeUriAttribute("o:borderleftcolor", borderLeftColor);
        if (borderBottomColor != null)
            writer.writeUriAttribute("o:borderbottomcolor", borderBottomColor);
        if (borderRightColor != null)
            writer.writeUriAttribute("o:borderrightcolor", borderRightColor);
        if (dgmLayout != 0)
            writer.writeUriAttribute("o:dgmlayout", NumberParser.formatInt(dgmLayout));
        if (dgmNodeKind != 0)
            writer.writeUriAttribute("o:dgmnodekind", NumberParser.formatInt(dgmNodeKind));
        if (dgmLayoutMru != 0)
            writer.writeUriAttribute("o:dgmlayoutmru", NumberParser.formatInt(dgmLayoutMru));
        if (insetMode != 0)
            writer.writeUriAttribute("o:insetmode", InsetModeConverter.format(insetMode));
        if (chromaKey != null)
            writer.writeUriAttribute("chromakey", chromaKey);
        if (filled != 0)
            writer.writeUriAttribute("filled", OnOffConverter.format(filled));
        if (fillColor != null)
            writer.writeUriAttribute("fillcolor", fillColor);
        if (opacity != null)
            writer.writeUriAttribute("opacity", opacity);
        if (stroked != 0)
            writer.writeUriAttribute("stroked", OnOffConverter.format(stroked));
        if (strokeColor != null)
            writer.writeUriAttribute("strokecolor", strokeColor);
        if (strokeWeight != null)
            writer.writeUriAttribute("strokeweight", strokeWeight);
        if (insetPen != 0)
            writer.writeUriAttribute("insetpen", OnOffConverter.format(insetPen));
        // spt follows the same NaN rule; a value stored through setRatio is written whenever it is
        // not NaN.
        if (!SingleExtensions.isNaN(spt))
            writer.writeUriAttribute("o:spt", NumberParser.formatFloat(spt));
        if (connectorType != 0)
            writer.writeUriAttribute("o:connectortype", ConnectorTypeConverter.format(connectorType));
        if (bwMode != 0)
            writer.writeUriAttribute("o:bwmode", BlackWhiteModeConverter.format(bwMode));
        if (bwPure != 0)
            writer.writeUriAttribute("o:bwpure", BlackWhiteModeConverter.format(bwPure));
        if (bwNormal != 0)
            writer.writeUriAttribute("o:bwnormal", BlackWhiteModeConverter.format(bwNormal));
        if (forceDash != 0)
            writer.writeUriAttribute("o:forcedash", BoolValue2.format(forceDash));
        if (oleIcon != 0)
            writer.writeUriAttribute("o:oleicon", BoolValue2.format(oleIcon));
        if (ole != 0)
            writer.writeUriAttribute("o:ole", OleFlagConverter.format(ole));
        if (preferRelative != 0)
            writer.writeUriAttribute("o:preferrelative", BoolValue2.format(preferRelative));
        if (clipToWrap != 0)
            writer.writeUriAttribute("o:cliptowrap", BoolValue2.format(clipToWrap));
        if (clip != 0)
            writer.writeUriAttribute("o:clip", BoolValue2.format(clip));
        if (src != null)
            writer.writeUriAttribute("src", src);
        if (cropLeft != null)
            writer.writeUriAttribute("cropleft", cropLeft);
        if (cropTop != null)
            writer.writeUriAttribute("croptop", cropTop);
        if (cropRight != null)
            writer.writeUriAttribute("cropright", cropRight);
        if (cropBottom != null)
            writer.writeUriAttribute("cropbottom", cropBottom);
        if (gain != null)
            writer.writeUriAttribute("gain", gain);
        if (blackLevel != null)
            writer.writeUriAttribute("blacklevel", blackLevel);
        if (gamma != null)
            writer.writeUriAttribute("gamma", gamma);
        if (grayScale != 0)
            writer.writeUriAttribute("grayscale", OnOffConverter.format(grayScale));
        if (biLevel != 0)
            writer.writeUriAttribute("bilevel", OnOffConverter.format(biLevel));

        // Children are written after all attributes, in list order, which is the read order
        // followed by any entries added later through findProperty or getProperties.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement child = (NamedElement) iterator.next();
                // Maps the child's tag to its type and namespace prefix: 63..71 use "v", 72..77
                // use "o", 78..83 use "wvml", 84 uses "x", and 85..86 use "ppt". For example, a
                // child tagged "bordertop" gives 80 and is written as a LineStyle under "wvml".
                switch (ATTRIBUTE_INDEX.indexOf(child.getName())) {
                    case 63:
                        ((VmlShapeAttributes)child.getValue()).writeTo("v", writer, child.getName());
                        continue;
                    case 64:
                        ((FormulaList)child.getValue()).writeTo("v", writer, child.getName());
                        continue;
                    case 65:
                        ((HandleList)child.getValue()).writeTo("v", writer, child.getName());
                        continue;
                    case 66:
                        ((VmlShape3)child.getValue()).writeTo("v", writer, child.getName());
                        continue;
                    case 67:
                        ((VmlStroke)child.getValue()).writeTo("v", writer, child.getName());
                        continue;
                    case 68:
                        ((VmlFillAttributes)child.getValue()).writeTo("v", writer, child.getName());
                        continue;
                    case 69:
                        ((VmlTextBox)child.getValue()).writeTo("v", writer, child.getName());
                        continue;
                    case 70:
                        ((VmlTextPath)child.getValue()).writeTo("v", writer, child.getName());
                        continue;
                    case 71:
                        ((VmlImageData)child.getValue()).writeTo("v", writer, child.getName());
                        continue;
                    case 72:
                        ((VmlShapeExtension)child.getValue()).writeTo("o", writer, child.getName());
                        continue;
                    case 73:
                        ((Shape3DData)child.getValue()).writeTo("o", writer, child.getName());
                        continue;
                    case 74:
                        ((VmlShapeType)child.getValue()).writeTo("o", writer, child.getName());
                        continue;
                    case 75:
                        ((DiagramLayoutData)child.getValue()).writeTo("o", writer, child.getName());
                        continue;
                    case 76:
                        ((OfficeVersion)child.getValue()).writeTo("o", writer, child.getName());
                        continue;
                    case 77:
                        ((VmlSignatureLine)child.getValue()).writeTo("o", writer, child.getName());
                        continue;
                    case 78:
                        ((Anchor)child.getValue()).writeTo("wvml", writer, child.getName());
                        continue;
                    case 79:
                        ((VmlAnchorLock)child.getValue()).writeTo("wvml", writer, child.getName());
                        continue;
                    case 80:
                        ((LineStyle)child.getValue()).writeTo("wvml", writer, child.getName());
                        continue;
                    case 81:
                        ((LineStyle)child.getValue()).writeTo("wvml", writer, child.getName());
                        continue;
                    case 82:
                        ((LineStyle)child.getValue()).writeTo("wvml", writer, child.getName());
                        continue;
                    case 83:
                        ((LineStyle)child.getValue()).writeTo("wvml", writer, child.getName());
                        continue;
                    case 84:
                        ((VmlClientData)child.getValue()).writeTo("x", writer, child.getName());
                        continue;
                    case 85:
                        ((ObjectId)child.getValue()).writeTo("ppt", writer, child.getName());
                        continue;
                    case 86:
                        ((RecolorInfo)child.getValue()).writeTo("ppt", writer, child.getName());
                        continue;
                    default:
                        // A tag that maps outside 63..86 writes nothing and does not stop the
                        // loop.
                        continue;
                }
            }
        } finally {
            // Disposes the iterator only if it implements IDisposable, and does so even when a
            // child's writeTo throws.
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start of this method, after the last child.
        writer.writeEndElement();
    }
    @Override
    public NamedElement findProperty(String name) {
        // Creates an empty part of the type paired with the given name, appends it to children and
        // returns it so the caller can fill it. Each call appends a new entry, so calling
        // findProperty("stroke") twice gives two VmlStroke children, and writeTo writes both.
        NamedElement namedElement = null;
        switch (ATTRIBUTE_INDEX.indexOf(name)) {
            case 63:
                namedElement = new NamedElement("path", new VmlShapeAttributes());
                break;
            case 64:
                namedElement = new NamedElement("formulas", new FormulaList());
                break;
            case 65:
                namedElement = new NamedElement("handles", new HandleList());
                break;
            case 66:
                namedElement = new NamedElement("fill", new VmlShape3());
                break;
            case 67:
                namedElement = new NamedElement("stroke", new VmlStroke());
                break;
            case 68:
                namedElement = new NamedElement("shadow", new VmlFillAttributes());
                break;
            case 69:
                namedElement = new NamedElement("textbox", new VmlTextBox());
                break;
            case 70:
                namedElement = new NamedElement("textpath", new VmlTextPath());
                break;
            case 71:
                namedElement = new NamedElement("imagedata", new VmlImageData());
                break;
            case 72:
                namedElement = new NamedElement("skew", new VmlShapeExtension());
                break;
            case 73:
                namedElement = new NamedElement("extrusion", new Shape3DData());
                break;
            case 74:
                namedElement = new NamedElement("callout", new VmlShapeType());
                break;
            case 75:
                namedElement = new NamedElement("lock", new DiagramLayoutData());
                break;
            case 76:
                namedElement = new NamedElement("clippath", new OfficeVersion());
                break;
            case 77:
                namedElement = new NamedElement("signatureline", new VmlSignatureLine());
                break;
            case 78:
                namedElement = new NamedElement("wrap", new Anchor());
                break;
            case 79:
                namedElement = new NamedElement("anchorlock", new VmlAnchorLock());
                break;
            case 80:
                namedElement = new NamedElement("bordertop", new LineStyle());
                break;
            case 81:
                namedElement = new NamedElement("borderbottom", new LineStyle());
                break;
            case 82:
                namedElement = new NamedElement("borderleft", new LineStyle());
                break;
            case 83:
                namedElement = new NamedElement("borderright", new LineStyle());
                break;
            case 84:
                namedElement = new NamedElement("ClientData", new VmlClientData());
                break;
            case 85:
                namedElement = new NamedElement("textdata", new ObjectId());
                break;
            case 86:
                namedElement = new NamedElement("recolorinfo", new RecolorInfo());
                break;
            default:
                // Attribute names (indices 0..62) and unknown names are both rejected here,
                // because only child-element names create parts.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }
        // Reached only for indices 63..86; the default case throws before this point, so a failed
        // call adds nothing to the list.
        children.addItem(namedElement);
        return namedElement;
    }
    /**
     * The base-class Uri property reads and writes elementId, the field written as the id
     * attribute.
     */
    @Override
    public String getUri() {
        return elementId;
    }
    @Override
    public void setUri(String value) {
        this.elementId = value;
    }
    /**
     * The Prefix property is stored in style, so setting it changes the style attribute that
     * writeTo emits.
     */
    @Override
    public String getPrefix() {
        return style;
    }
    @Override
    public void setPrefix(String value) {
        this.style = value;
    }
    /**
     * Returns coordSize. No setter for it is defined here.
     */
    @Override
    public String getLocalName() {
        return coordSize;
    }
    @Override
    public String getRelId() {
        return coordOrigin;
    }
    /**
     * Stores into spid, the field written as o:spid.
     */
    @Override
    public void setRelId(String value) {
        this.spid = value;
    }
    /**
     * Width maps to dgmLayout. A width of 0 is treated as unset and is not written.
     */
    @Override
    public int getWidth() {
        return dgmLayout;
    }
    @Override
    public void setWidth(int value) {
        this.dgmLayout = value;
    }
    /**
     * Height maps to dgmNodeKind, under the same 0-as-unset rule.
     */
    @Override
    public int getHeight() {
        return dgmNodeKind;
    }
    @Override
    public void setHeight(int value) {
        this.dgmNodeKind = value;
    }
    /**
     * Offset maps to filled, which writeTo formats with OnOffConverter, so the int has to be a
     * code that converter understands.
     */
    @Override
    public int getOffset() {
        return filled;
    }
    @Override
    public void setOffset(int value) {
        this.filled = value;
    }
    /**
     * AltText maps to fillColor, which is written as the fillcolor attribute whenever it is not
     * null.
     */
    @Override
    public String getAltText() {
        return fillColor;
    }
    @Override
    public void setAltText(String value) {
        this.fillColor = value;
    }
    /**
     * Duration maps to stroked, which is also an OnOffConverter code.
     */
    @Override
    public int getDuration() {
        return stroked;
    }
    @Override
    public void setDuration(int value) {
        this.stroked = value;
    }
    /**
     * Target maps to strokeColor, not to the target field read from the target attribute.
     */
    @Override
    public String getTarget() {
        return strokeColor;
    }
    @Override
    public void setTarget(String value) {
        this.strokeColor = value;
    }
    /**
     * Source maps to strokeWeight, which is written unchanged as the strokeweight attribute.
     */
    @Override
    public String getSource() {
        return strokeWeight;
    }
    @Override
    public void setSource(String value) {
        this.strokeWeight = value;
    }
    /**
     * Returns spt, which is NaN when the attribute was absent and no value has been set.
     */
    @Override
    public float getRatio() {
        return spt;
    }
    @Override
    public void setRatio(float value) {
        this.spt = value;
    }
    /**
     * Stores a connector-type code, which writeTo formats with ConnectorTypeConverter when it is
     * nonzero.
     */
    @Override
    public void setIndex(int value) {
        this.connectorType = value;
    }
    /**
     * Stores into preferRelative, which writeTo formats with BoolValue2 when it is nonzero.
     */
    @Override
    public void setCount(int value) {
        this.preferRelative = value;
    }
    /**
     * Returns the live list rather than a copy, so entries a caller adds or removes change what
     * writeTo emits.
     */
    @Override
    public List<NamedElement> getProperties() {
        return children;
    }
}
