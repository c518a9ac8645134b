/*
 * Reads one VML shape element from an XmlReader into typed fields and a list of child elements,
 * and writes it back out in the same form. The constructor first maps each attribute name through
 * the shared attributeNames index to a field, parsing flags, numbers and enum values with
 * converter classes. It then walks the child elements up to the shape's own end tag, builds one
 * object per known child and appends it to children as a NamedElement. writeTo emits the set
 * fields in a fixed order and then the children in list order, each with a namespace prefix chosen
 * by its kind. findProperty and addChild add children after reading, and the overridden accessors
 * read and write single fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

//<summary>
//VML shape.
//</summary>
public class VmlShape8 extends DrawingElement {
    /**
     * Text of the id attribute, which writeTo writes back as "id". getUri and setUri read and
     * write this field.
     */
    private String shapeId;
    /**
     * Text of the style attribute, kept unparsed. getPrefix and setPrefix read and write this
     * field.
     */
    private String style;
    private String href;
    private String target;
    private String cssClass;
    private String title;
    private String alt;
    /**
     * Text of the coordsize attribute, which getLocalName returns.
     */
    private String coordSize;
    /**
     * Text of the coordorigin attribute, which getRelId returns.
     */
    private String coordOrigin;
    private String wrapCoords;
    /**
     * Each int field holds the code a converter returned, or the number parsed. The value 0 means
     * unset: initFields starts every int at 0, and writeTo skips any int that is 0. So an
     * attribute whose parsed value is 0 is read but not written back.
     */
    private int print;
    /**
     * Text of o:spid. setRelId writes it and getSpid reads it.
     */
    private String spid;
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
     * Stays NaN until o:hrpct is read, and writeTo writes o:hrpct only when the value is not NaN.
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
    /**
     * Parsed o:dgmlayout, read and written through getWidth and setWidth.
     */
    private int dgmLayout;
    /**
     * Parsed o:dgmnodekind, read and written through getHeight and setHeight.
     */
    private int dgmNodeKind;
    private int dgmLayoutMru;
    private int insetMode;
    private String chromaKey;
    /**
     * OnOffConverter code of filled, read and written through getOffset and setOffset.
     */
    private int filled;
    /**
     * Text of fillcolor, read and written through getAltText and setAltText.
     */
    private String fillColor;
    private String opacity;
    /**
     * OnOffConverter code of stroked, read and written through getDuration and setDuration.
     */
    private int stroked;
    /**
     * Text of strokecolor, read and written through getTarget and setTarget.
     */
    private String strokeColor;
    /**
     * Text of strokeweight, read and written through getSource and setSource.
     */
    private String strokeWeight;
    private int insetPen;
    /**
     * Parsed o:spt narrowed to float, NaN when unset. getRatio and setRatio read and write it.
     */
    private float spt;
    /**
     * ConnectorTypeConverter code of o:connectortype. setIndex writes it.
     */
    private int connectorType;
    private int bwMode;
    private int bwPure;
    private int bwNormal;
    private int forceDash;
    private int oleIcon;
    private int ole;
    /**
     * BoolValue2 code of o:preferrelative. setCount writes it.
     */
    private int preferRelative;
    private int clipToWrap;
    private int clip;
    /**
     * Text of the type attribute, read and written through getClassName and setClassName.
     */
    private String type;
    /**
     * Text of adj, read and written through getConstraint and setConstraint.
     */
    private String adj;
    /**
     * Text of the path attribute, read and written through getFinalValue and setFinalValue. It is
     * separate from any path child element held in children.
     */
    private String path;
    /**
     * Holds the o:gfxdata text. It stays null unless that attribute was read, and writeTo writes
     * o:gfxdata only when it is not null.
     */
    private AnnotationData gfxData;
    private String equationXml;
    /**
     * Child elements in document order, each paired with its element name. writeTo chooses how to
     * write each one by that name.
     */
    private List<NamedElement> children;

    /**
     * Every switch in the constructor, writeTo and findProperty relies on these positions. Indices
     * 0 to 57 are attribute names, and 58 to 82 are child element names. "path" at 55 serves as
     * both an attribute and a child element name. Inserting or reordering an entry shifts every
     * case number after it.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames
            = new com.aspose.slides.internal.conversion.NameIndex(new String[]
            {
                    "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords",
                    "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet",
                    "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap",
                    "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor",
                    "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor",
                    "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode",
                    "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap",
                    "o:clip", "type", "adj", "path", "o:gfxdata", "equationxml", "formulas", "handles", "fill", "stroke",
                    "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath",
                    "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright",
                    "ClientData", "textdata", "recolorinfo", "ink", "iscomment"
            }
    );

    /**
     * The reader must be on the shape's start element. Attributes are read first, because the loop
     * below moves the reader away from that element. initFields runs before both, so the children
     * list exists when children are appended.
     */
    public VmlShape8(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initFields();
        // The handler returns true for a name it stores and false for any other name. What the
        // caller does with false is up to readAttributes.
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attribute, String content) {
                // For example, the attribute o:spt="202" has index 42, so spt becomes 202.0f.
                switch (attributeNames.indexOf(attribute)) {
                    case 0:
                        shapeId = content;
                        return true;
                    case 1:
                        style = content;
                        return true;
                    case 2:
                        href = content;
                        return true;
                    case 3:
                        target = content;
                        return true;
                    case 4:
                        cssClass = content;
                        return true;
                    case 5:
                        title = content;
                        return true;
                    case 6:
                        alt = content;
                        return true;
                    case 7:
                        coordSize = content;
                        return true;
                    case 8:
                        coordOrigin = content;
                        return true;
                    case 9:
                        wrapCoords = content;
                        return true;
                    case 10:
                        // print, filled, stroked and insetpen go through OnOffConverter. writeTo
                        // turns the stored code back into text with OnOffConverter.format.
                        print = OnOffConverter.parse(content);
                        return true;
                    case 11:
                        spid = content;
                        return true;
                    case 12:
                        // The o: flag attributes are stored as BoolValue2 codes. A code of 0 is
                        // treated as unset on write.
                        oned = BoolValue2.parse(content);
                        return true;
                    case 13:
                        // Integer attributes use the XML number parser, and writeTo uses its
                        // formatInt for the reverse step.
                        regroupId = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(content);
                        return true;
                    case 14:
                        doubleClickNotify = BoolValue2.parse(content);
                        return true;
                    case 15:
                        button = BoolValue2.parse(content);
                        return true;
                    case 16:
                        userHidden = BoolValue2.parse(content);
                        return true;
                    case 17:
                        bullet = BoolValue2.parse(content);
                        return true;
                    case 18:
                        hr = BoolValue2.parse(content);
                        return true;
                    case 19:
                        hrStd = BoolValue2.parse(content);
                        return true;
                    case 20:
                        hrNoShade = BoolValue2.parse(content);
                        return true;
                    case 21:
                        // The value is parsed as a double and then narrowed to float. Any
                        // precision beyond float is lost before write.
                        hrPct = (float) ElementReader.parseDouble(content);
                        return true;
                    case 22:
                        // The stored AlignAttribute code is written back with
                        // AlignAttribute.format.
                        hrAlign = AlignAttribute.parse(content);
                        return true;
                    case 23:
                        allowInCell = BoolValue2.parse(content);
                        return true;
                    case 24:
                        allowOverlap = BoolValue2.parse(content);
                        return true;
                    case 25:
                        userDrawn = BoolValue2.parse(content);
                        return true;
                    case 26:
                        borderTopColor = content;
                        return true;
                    case 27:
                        borderLeftColor = content;
                        return true;
                    case 28:
                        borderBottomColor = content;
                        return true;
                    case 29:
                        borderRightColor = content;
                        return true;
                    case 30:
                        dgmLayout = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(content);
                        return true;
                    case 31:
                        dgmNodeKind = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(content);
                        return true;
                    case 32:
                        dgmLayoutMru = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(content);
                        return true;
                    case 33:
                        // The stored InsetModeConverter code is written back with
                        // InsetModeConverter.format.
                        insetMode = InsetModeConverter.parse(content);
                        return true;
                    case 34:
                        chromaKey = content;
                        return true;
                    case 35:
                        filled = OnOffConverter.parse(content);
                        return true;
                    case 36:
                        fillColor = content;
                        return true;
                    case 37:
                        opacity = content;
                        return true;
                    case 38:
                        stroked = OnOffConverter.parse(content);
                        return true;
                    case 39:
                        strokeColor = content;
                        return true;
                    case 40:
                        strokeWeight = content;
                        return true;
                    case 41:
                        insetPen = OnOffConverter.parse(content);
                        return true;
                    case 42:
                        // Parsed like hrPct. A value read here replaces the NaN from initFields,
                        // so writeTo emits o:spt.
                        spt = (float) ElementReader.parseDouble(content);
                        return true;
                    case 43:
                        connectorType = ConnectorTypeConverter.parse(content);
                        return true;
                    case 44:
                        // o:bwmode, o:bwpure and o:bwnormal share BlackWhiteModeConverter but keep
                        // separate fields.
                        bwMode = BlackWhiteModeConverter.parse(content);
                        return true;
                    case 45:
                        bwPure = BlackWhiteModeConverter.parse(content);
                        return true;
                    case 46:
                        bwNormal = BlackWhiteModeConverter.parse(content);
                        return true;
                    case 47:
                        forceDash = BoolValue2.parse(content);
                        return true;
                    case 48:
                        oleIcon = BoolValue2.parse(content);
                        return true;
                    case 49:
                        // o:ole uses its own OleFlagConverter rather than BoolValue2.
                        ole = OleFlagConverter.parse(content);
                        return true;
                    case 50:
                        preferRelative = BoolValue2.parse(content);
                        return true;
                    case 51:
                        clipToWrap = BoolValue2.parse(content);
                        return true;
                    case 52:
                        clip = BoolValue2.parse(content);
                        return true;
                    case 53:
                        type = content;
                        return true;
                    case 54:
                        adj = content;
                        return true;
                    case 55:
                        // Index 55 as an attribute sets this string. The same index met as an
                        // element name in the child loop builds a VmlShapeAttributes child
                        // instead.
                        path = content;
                        return true;
                    case 56:
                        // The attribute text is kept in the new AnnotationData so write can emit
                        // it again.
                        gfxData = new AnnotationData();
                        gfxData.setValue(content);
                        return true;
                    case 57:
                        equationXml = content;
                        return true;
                    // An attribute whose name has an index of 58 or more reaches this case too,
                    // since only 0 to 57 are handled here.
                    default:
                        return false;

                }
            }
        });

        // An empty element has no children and no separate end tag, so reading on would consume
        // nodes that follow the shape.
        if (reader.isEmptyElement()) {
            return;
        }

        // The shape's own name is saved so the loop can stop at the end tag carrying that same
        // name.
        String endElement = reader.getName();
        // Set to true when the handling of a child leaves the reader already on the next node. The
        // loop then looks at that node before reading again.
        boolean needRead = false;
        // node type 15 is an end element, 1 a start element
        while ((needRead && !reader.isAtEnd() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement
                        || !com.aspose.slides.ms.System.StringExtensions.equals(reader.getName(), endElement))) {
            // Cleared on each pass, so only the branch just taken decides whether the next pass
            // skips read().
            needRead = false;
            // Only start elements are handled. Text, whitespace and end tags of children fall
            // through, and the next pass reads past them.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Each known child element name builds its own reader-driven object. The name is
                // stored with it so writeTo and findProperty can dispatch on it later.
                switch (attributeNames.indexOf(reader.getName())) {
                    // "path" here is the child element, not the path attribute. It is kept as a
                    // VmlShapeAttributes under the name "path".
                    case 55: {
                        VmlShapeAttributes path = new VmlShapeAttributes(reader);
                        children.addItem(new NamedElement("path", path));
                        break;
                    }
                    case 58: {
                        FormulaList formulas = new FormulaList(reader);
                        children.addItem(new NamedElement("formulas", formulas));
                        break;
                    }
                    case 59: {
                        HandleList handles = new HandleList(reader);
                        children.addItem(new NamedElement("handles", handles));
                        break;
                    }
                    case 60: {
                        VmlShape3 fill = new VmlShape3(reader);
                        children.addItem(new NamedElement("fill", fill));
                        break;
                    }
                    case 61: {
                        VmlStroke stroke = new VmlStroke(reader);
                        children.addItem(new NamedElement("stroke", stroke));
                        break;
                    }
                    case 62: {
                        VmlFillAttributes shadow = new VmlFillAttributes(reader);
                        children.addItem(new NamedElement("shadow", shadow));
                        break;
                    }
                    case 63: {
                        VmlTextBox textbox = new VmlTextBox(reader);
                        children.addItem(new NamedElement("textbox", textbox));
                        // After a textbox is read, the reader is treated as already on the next
                        // node. Calling read() again would step over a sibling.
                        needRead = true;
                        break;
                    }
                    case 64: {
                        VmlTextPath textpath = new VmlTextPath(reader);
                        children.addItem(new NamedElement("textpath", textpath));
                        break;
                    }
                    case 65: {
                        VmlImageData imagedata = new VmlImageData(reader);
                        children.addItem(new NamedElement("imagedata", imagedata));
                        break;
                    }
                    case 66: {
                        VmlShapeExtension skew = new VmlShapeExtension(reader);
                        children.addItem(new NamedElement("skew", skew));
                        break;
                    }
                    case 67: {
                        Shape3DData extrusion = new Shape3DData(reader);
                        children.addItem(new NamedElement("extrusion", extrusion));
                        break;
                    }
                    case 68: {
                        VmlShapeType callout = new VmlShapeType(reader);
                        children.addItem(new NamedElement("callout", callout));
                        break;
                    }
                    case 69: {
                        DiagramLayoutData lock = new DiagramLayoutData(reader);
                        children.addItem(new NamedElement("lock", lock));
                        break;
                    }
                    case 70: {
                        OfficeVersion clippath = new OfficeVersion(reader);
                        children.addItem(new NamedElement("clippath", clippath));
                        break;
                    }
                    case 71: {
                        VmlSignatureLine signatureline = new VmlSignatureLine(reader);
                        children.addItem(new NamedElement("signatureline", signatureline));
                        break;
                    }
                    case 72: {
                        Anchor wrap = new Anchor(reader);
                        children.addItem(new NamedElement("wrap", wrap));
                        break;
                    }
                    case 73: {
                        VmlAnchorLock anchorlock = new VmlAnchorLock(reader);
                        children.addItem(new NamedElement("anchorlock", anchorlock));
                        break;
                    }
                    case 74: {
                        // The four border elements all use LineStyle. Only the stored name tells
                        // them apart, and writeTo uses that name as the element name.
                        LineStyle bordertop = new LineStyle(reader);
                        children.addItem(new NamedElement("bordertop", bordertop));
                        break;
                    }
                    case 75: {
                        LineStyle borderbottom = new LineStyle(reader);
                        children.addItem(new NamedElement("borderbottom", borderbottom));
                        break;
                    }
                    case 76: {
                        LineStyle borderleft = new LineStyle(reader);
                        children.addItem(new NamedElement("borderleft", borderleft));
                        break;
                    }
                    case 77: {
                        LineStyle borderright = new LineStyle(reader);
                        children.addItem(new NamedElement("borderright", borderright));
                        break;
                    }
                    case 78: {
                        VmlClientData clientData = new VmlClientData(reader);
                        children.addItem(new NamedElement("ClientData", clientData));
                        // Handled like textbox: the reader is treated as already on the next node
                        // after ClientData.
                        needRead = true;
                        break;
                    }
                    case 79: {
                        ObjectId textdata = new ObjectId(reader);
                        children.addItem(new NamedElement("textdata", textdata));
                        break;
                    }
                    case 80: {
                        RecolorInfo recolorinfo = new RecolorInfo(reader);
                        children.addItem(new NamedElement("recolorinfo", recolorinfo));
                        break;
                    }
                    case 81: {
                        AnnotationHolderData ink = new AnnotationHolderData(reader);
                        children.addItem(new NamedElement("ink", ink));
                        break;
                    }
                    case 82: {
                        EmptyMarkElement iscomment = new EmptyMarkElement(reader);
                        children.addItem(new NamedElement("iscomment", iscomment));
                        break;
                    }
                    default:
                        // skip() moves past the whole unknown element, subtree included, to the
                        // node after it. needRead then keeps that node from being passed over. For
                        // example, an unknown element followed by v:fill: skip lands on v:fill,
                        // and the next pass examines it without reading.
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Builds an empty shape with the same defaults, to be filled through setters, addChild or
     * findProperty.
     */
    public VmlShape8() {
        initFields();
    }

    /**
     * Every int becomes 0, the two floats become NaN and children becomes a new empty list. These
     * are the "unset" markers writeTo tests, so every constructor must call this before storing
     * values.
     */
    private void initFields() {
        this.print = 0;
        this.oned = 0;
        this.regroupId = 0;
        this.doubleClickNotify = 0;
        this.button = 0;
        this.userHidden = 0;
        this.bullet = 0;
        this.hr = 0;
        this.hrStd = 0;
        this.hrNoShade = 0;
        // NaN rather than 0 marks an unset float, so a real 0 percentage can still be told apart.
        this.hrPct = Float.NaN;
        this.hrAlign = 0;
        this.allowInCell = 0;
        this.allowOverlap = 0;
        this.userDrawn = 0;
        this.dgmLayout = 0;
        this.dgmNodeKind = 0;
        this.dgmLayoutMru = 0;
        this.insetMode = 0;
        this.filled = 0;
        this.stroked = 0;
        this.insetPen = 0;
        this.spt = Float.NaN;
        this.connectorType = 0;
        this.bwMode = 0;
        this.bwPure = 0;
        this.bwNormal = 0;
        this.forceDash = 0;
        this.oleIcon = 0;
        this.ole = 0;
        this.preferRelative = 0;
        this.clipToWrap = 0;
        this.clip = 0;
        // A fresh list per instance, so shapes never share children.
        this.children = new List<NamedElement>();
    }

    /**
     * The first writer call uses the given prefix and name, and the final endElement follows all
     * attributes and children. Attributes are written in attributeNames order, then the children
     * in list order.
     */
    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
                         String name) {
        // The prefix and element name come from the caller, not from the shape.
        writer.writeAttribute(prefix, name, null);
        if (this.shapeId != null) {
            writer.writeUriAttribute("id", this.shapeId);
        }
        if (this.style != null) {
            writer.writeUriAttribute("style", this.style);
        }
        if (this.href != null) {
            writer.writeUriAttribute("href", this.href);
        }
        if (this.target != null) {
            writer.writeUriAttribute("target", this.target);
        }
        if (this.cssClass != null) {
            writer.writeUriAttribute("class", this.cssClass);
        }
        if (this.title != null) {
            writer.writeUriAttribute("title", this.title);
        }
        if (this.alt != null) {
            writer.writeUriAttribute("alt", this.alt);
        }
        if (this.coordSize != null) {
            writer.writeUriAttribute("coordsize", this.coordSize);
        }
        if (this.coordOrigin != null) {
            writer.writeUriAttribute("coordorigin", this.coordOrigin);
        }
        if (this.wrapCoords != null) {
            writer.writeUriAttribute("wrapcoords", this.wrapCoords);
        }
        // An int field that is 0 is treated as absent and produces no attribute.
        if (this.print != 0) {
            writer.writeUriAttribute("print", OnOffConverter.format(this.print));
        }
        if (this.spid != null) {
            writer.writeUriAttribute("o:spid", this.spid);
        }
        if (this.oned != 0) {
            writer.writeUriAttribute("o:oned", BoolValue2.format(this.oned));
        }
        if (this.regroupId != 0) {
            writer.writeUriAttribute("o:regroupid",
                    com.aspose.slides.ms.System.Xml.NumberParser.formatInt(this.regroupId));
        }
        if (this.doubleClickNotify != 0) {
            writer.writeUriAttribute("o:doubleclicknotify",
                    BoolValue2.format(this.doubleClickNotify));
        }
        if (this.button != 0) {
            writer.writeUriAttribute("o:button", BoolValue2.format(this.button));
        }
        if (this.userHidden != 0) {
            writer.writeUriAttribute("o:userhidden", BoolValue2.format(this.userHidden));
        }
        if (this.bullet != 0) {
            writer.writeUriAttribute("o:bullet", BoolValue2.format(this.bullet));
        }
        if (this.hr != 0) {
            writer.writeUriAttribute("o:hr", BoolValue2.format(this.hr));
        }
        if (this.hrStd != 0) {
            writer.writeUriAttribute("o:hrstd", BoolValue2.format(this.hrStd));
        }
        if (this.hrNoShade != 0) {
            writer.writeUriAttribute("o:hrnoshade", BoolValue2.format(this.hrNoShade));
        }
        // Written only when a value was read or set. NaN from initFields suppresses the attribute.
        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(this.hrPct)) {
            writer.writeUriAttribute("o:hrpct", com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(this.hrPct));
        }
        if (this.hrAlign != 0) {
            writer.writeUriAttribute("o:hralign", AlignAttribute.format(this.hrAlign));
        }
        if (this.allowInCell != 0) {
            writer.writeUriAttribute("o:allowincell", BoolValue2.format(this.allowInCell));
        }
        if (this.allowOverlap != 0) {
            writer.writeUriAttribute("o:allowoverlap", BoolValue2.format(this.allowOverlap));
        }
        if (this.userDrawn != 0) {
            writer.writeUriAttribute("o:userdrawn", BoolValue2.format(this.userDrawn));
        }
        if (this.borderTopColor != null) {
            writer.writeUriAttribute("o:bordertopcolor", this.borderTopColor);
        }
        if (this.borderLeftColor != null) {
            writer.writeUriAttribute("o:borderleftcolor", this.borderLeftColor);
        }
        if (this.borderBottomColor != null) {
            writer.writeUriAttribute("o:borderbottomcolor", this.borderBottomColor);
        }
        if (this.borderRightColor != null) {
            writer.writeUriAttribute("o:borderrightcolor", this.borderRightColor);
        }
        if (this.dgmLayout != 0) {
            writer.writeUriAttribute("o:dgmlayout",
                    com.aspose.slides.ms.System.Xml.NumberParser.formatInt(this.dgmLayout));
        }
        if (this.dgmNodeKind != 0) {
            writer.writeUriAttribute("o:dgmnodekind",
                    com.aspose.slides.ms.System.Xml.NumberParser.formatInt(this.dgmNodeKind));
        }
        if (this.dgmLayoutMru != 0) {
            writer.writeUriAttribute("o:dgmlayoutmru",
                    com.aspose.slides.ms.System.Xml.NumberParser.formatInt(this.dgmLayoutMru));
        }
        if (this.insetMode != 0) {
            writer.writeUriAttribute("o:insetmode", InsetModeConverter.format(this.insetMode));
        }
        if (this.chromaKey != null) {
            writer.writeUriAttribute("chromakey", this.chromaKey);
        }
        if (this.filled != 0) {
            writer.writeUriAttribute("filled", OnOffConverter.format(this.filled));
        }
        if (this.fillColor != null) {
            writer.writeUriAttribute("fillcolor", this.fillColor);
        }
        if (this.opacity != null) {
            writer.writeUriAttribute("opacity", this.opacity);
        }
        if (this.stroked != 0) {
            writer.writeUriAttribute("stroked", OnOffConverter.format(this.stroked));
        }
        if (this.strokeColor != null) {
            writer.writeUriAttribute("strokecolor", this.strokeColor);
        }
        if (this.strokeWeight != null) {
            writer.writeUriAttribute("strokeweight", this.strokeWeight);
        }
        if (this.insetPen != 0) {
            writer.writeUriAttribute("insetpen", OnOffConverter.format(this.insetPen));
        }
        if (!com.aspose.slides.ms.System.FloatChecker.isNaN(this.spt)) {
            // For example, spt 202.0f is written back through formatFloat as the o:spt attribute.
            writer.writeUriAttribute("o:spt", com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(this.spt));
        }
        if (this.connectorType != 0) {
            writer.writeUriAttribute("o:connectortype",
                    ConnectorTypeConverter.format(this.connectorType));
        }
        if (this.bwMode != 0) {
            writer.writeUriAttribute("o:bwmode", BlackWhiteModeConverter.format(this.bwMode));
        }
        if (this.bwPure != 0) {
            writer.writeUriAttribute("o:bwpure", BlackWhiteModeConverter.format(this.bwPure));
        }
        if (this.bwNormal != 0) {
            writer.writeUriAttribute("o:bwnormal", BlackWhiteModeConverter.format(this.bwNormal));
        }
        if (this.forceDash != 0) {
            writer.writeUriAttribute("o:forcedash", BoolValue2.format(this.forceDash));
        }
        if (this.oleIcon != 0) {
            writer.writeUriAttribute("o:oleicon", BoolValue2.format(this.oleIcon));
        }
        if (this.ole != 0) {
            writer.writeUriAttribute("o:ole", OleFlagConverter.format(this.ole));
        }
        if (this.preferRelative != 0) {
            writer.writeUriAttribute("o:preferrelative", BoolValue2.format(this.preferRelative));
        }
        if (this.clipToWrap != 0) {
            writer.writeUriAttribute("o:cliptowrap", BoolValue2.format(this.clipToWrap));
        }
        if (this.clip != 0) {
            writer.writeUriAttribute("o:clip", BoolValue2.format(this.clip));
        }
        if (this.type != null) {
            writer.writeUriAttribute("type", this.type);
        }
        if (this.adj != null) {
            writer.writeUriAttribute("adj", this.adj);
        }
        if (this.path != null) {
            writer.writeUriAttribute("path", this.path);
        }
        if (this.gfxData != null) {
            // The text comes from AnnotationData.getValue(), the string that was read.
            writer.writeUriAttribute("o:gfxdata", this.gfxData.getValue());
        }
        if (this.equationXml != null) {
            writer.writeUriAttribute("equationxml", this.equationXml);
        }

        // Children go out in the order they were read, added by findProperty, or added by
        // addChild.
        Iterator iterator = this.children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement child = (NamedElement) iterator.next();
                // The stored name picks both the cast and the namespace prefix, and it is passed
                // on as the element name.
                switch (attributeNames.indexOf(child.getName())) {
                    // path, formulas, handles, fill, stroke, shadow, textbox, textpath and
                    // imagedata are written with prefix "v".
                    case 55:
                        ((VmlShapeAttributes) child.getElement()).writeTo("v", writer, child.getName());
                        break;
                    case 58:
                        ((FormulaList) child.getElement()).writeTo("v", writer, child.getName());
                        break;
                    case 59:
                        ((HandleList) child.getElement()).writeTo("v", writer, child.getName());
                        break;
                    case 60:
                        ((VmlShape3) child.getElement()).writeTo("v", writer, child.getName());
                        break;
                    case 61:
                        ((VmlStroke) child.getElement()).writeTo("v", writer, child.getName());
                        break;
                    case 62:
                        ((VmlFillAttributes) child.getElement()).writeTo("v", writer, child.getName());
                        break;
                    case 63:
                        ((VmlTextBox) child.getElement()).writeTo("v", writer, child.getName());
                        break;
                    case 64:
                        ((VmlTextPath) child.getElement()).writeTo("v", writer, child.getName());
                        break;
                    case 65:
                        ((VmlImageData) child.getElement()).writeTo("v", writer, child.getName());
                        break;
                    case 66:
                        ((VmlShapeExtension) child.getElement()).writeTo("o", writer, child.getName());
                        break;
                    case 67:
                        ((Shape3DData) child.getElement()).writeTo("o", writer, child.getName());
                        break;
                    case 68:
                        ((VmlShapeType) child.getElement()).writeTo("o", writer, child.getName());
                        break;
                    case 69:
                        ((DiagramLayoutData) child.getElement()).writeTo("o",
                                writer, child.getName());
                        break;
                    case 70:
                        ((OfficeVersion) child.getElement()).writeTo("o", writer, child.getName());
                        break;
                    case 71:
                        ((VmlSignatureLine) child.getElement()).writeTo("o", writer, child.getName());
                        break;
                    case 72:
                        ((Anchor) child.getElement()).writeTo("wvml", writer, child.getName());
                        break;
                    case 73:
                        ((VmlAnchorLock) child.getElement()).writeTo("wvml", writer, child.getName());
                        break;
                    case 74:
                        ((LineStyle) child.getElement()).writeTo("wvml", writer, child.getName());
                        break;
                    case 75:
                        ((LineStyle) child.getElement()).writeTo("wvml", writer, child.getName());
                        break;
                    case 76:
                        ((LineStyle) child.getElement()).writeTo("wvml", writer, child.getName());
                        break;
                    case 77:
                        ((LineStyle) child.getElement()).writeTo("wvml", writer, child.getName());
                        break;
                    case 78:
                        ((VmlClientData) child.getElement()).writeTo("x", writer, child.getName());
                        break;
                    case 79:
                        ((ObjectId) child.getElement()).writeTo("ppt", writer, child.getName());
                        break;
                    case 80:
                        ((RecolorInfo) child.getElement()).writeTo("ppt", writer, child.getName());
                        break;
                    case 81:
                        ((AnnotationHolderData) child.getElement()).writeTo("o",
                                writer, child.getName());
                        break;
                    case 82:
                        ((EmptyMarkElement) child.getElement()).writeTo("ppt", writer, child.getName());
                        // A child whose name matches none of these cases is passed over and
                        // produces no output.
                        break;
                }
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable. This runs even when a
            // child's writeTo throws.
            if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element after all children, so child output stays inside the shape.
        writer.endElement();
    }

    @Override
    public NamedElement findProperty(String name) {
        NamedElement child = null;

        // Only element names, meaning index 55 and indices 58 to 82, are accepted.
        switch (attributeNames.indexOf(name)) {
            case 55:
                child = new NamedElement("path", new VmlShapeAttributes());
                break;
            case 58:
                child = new NamedElement("formulas", new FormulaList());
                break;
            case 59:
                child = new NamedElement("handles", new HandleList());
                break;
            case 60:
                child = new NamedElement("fill", new VmlShape3());
                break;
            case 61:
                child = new NamedElement("stroke", new VmlStroke());
                break;
            case 62:
                child = new NamedElement("shadow", new VmlFillAttributes());
                break;
            case 63:
                child = new NamedElement("textbox", new VmlTextBox());
                break;
            case 64:
                child = new NamedElement("textpath", new VmlTextPath());
                break;
            case 65:
                child = new NamedElement("imagedata", new VmlImageData());
                break;
            case 66:
                child = new NamedElement("skew", new VmlShapeExtension());
                break;
            case 67:
                child = new NamedElement("extrusion", new Shape3DData());
                break;
            case 68:
                child = new NamedElement("callout", new VmlShapeType());
                break;
            case 69:
                child = new NamedElement("lock", new DiagramLayoutData());
                break;
            case 70:
                child = new NamedElement("clippath", new OfficeVersion());
                break;
            case 71:
                child = new NamedElement("signatureline", new VmlSignatureLine());
                break;
            case 72:
                child = new NamedElement("wrap", new Anchor());
                break;
            case 73:
                child = new NamedElement("anchorlock", new VmlAnchorLock());
                break;
            case 74:
                child = new NamedElement("bordertop", new LineStyle());
                break;
            case 75:
                child = new NamedElement("borderbottom", new LineStyle());
                break;
            case 76:
                child = new NamedElement("borderleft", new LineStyle());
                break;
            case 77:
                child = new NamedElement("borderright", new LineStyle());
                break;
            case 78:
                child = new NamedElement("ClientData", new VmlClientData());
                break;
            case 79:
                child = new NamedElement("textdata", new ObjectId());
                break;
            case 80:
                child = new NamedElement("recolorinfo", new RecolorInfo());
                break;
            case 81:
                child = new NamedElement("ink", new AnnotationHolderData());
                break;
            case 82:
                child = new NamedElement("iscomment", new EmptyMarkElement());
                break;
            default:
                // Any other name throws, including attribute names such as "id" whose index is
                // below 58. For example, findProperty("id") throws "Wrong element: id".
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
        }
        // Each call appends a new entry. Two calls with "fill" leave two fill children, and both
        // are written.
        children.addItem(child);
        return child;
    }

    public final void addChild(NamedElement child) {
        // The name is not checked here. A child whose name is unknown to writeTo's switch is kept
        // but never written.
        children.addItem(child);
    }

    @Override
    public String getUri() {
        // Returns the id attribute text, null if it was absent.
        return shapeId;
    }

    @Override
    public void setUri(String value) {
        shapeId = value;
    }

    @Override
    public String getPrefix() {
        return style;
    }

    @Override
    public void setPrefix(String value) {
        style = value;
    }

    @Override
    public String getLocalName() {
        return coordSize;
    }

    @Override
    public String getRelId() {
        // Returns coordOrigin, while setRelId below writes spid. A value set through setRelId is
        // read back through getSpid.
        return coordOrigin;
    }

    public String getSpid() {
        return spid;
    }

    @Override
    public void setRelId(String value) {
        spid = value;
    }

    @Override
    public int getWidth() {
        return dgmLayout;
    }

    @Override
    public void setWidth(int value) {
        dgmLayout = value;
    }

    @Override
    public int getHeight() {
        return dgmNodeKind;
    }

    @Override
    public void setHeight(int value) {
        dgmNodeKind = value;
    }

    @Override
    public int getOffset() {
        return filled;
    }

    @Override
    public void setOffset(int value) {
        filled = value;
    }

    @Override
    public String getAltText() {
        return fillColor;
    }

    @Override
    public void setAltText(String value) {
        fillColor = value;
    }

    @Override
    public int getDuration() {
        return stroked;
    }

    @Override
    public void setDuration(int value) {
        stroked = value;
    }

    @Override
    public String getTarget() {
        return strokeColor;
    }

    @Override
    public void setTarget(String value) {
        strokeColor = value;
    }

    @Override
    public String getSource() {
        return strokeWeight;
    }

    @Override
    public void setSource(String value) {
        strokeWeight = value;
    }

    @Override
    public float getRatio() {
        return spt;
    }

    @Override
    public void setRatio(float value) {
        spt = value;
    }

    @Override
    public void setIndex(int value) {
        connectorType = value;
    }

    @Override
    public void setCount(int value) {
        preferRelative = value;
    }

    @Override
    public String getClassName() {
        return type;
    }

    @Override
    public void setClassName(String value) {
        type = value;
    }

    @Override
    public String getConstraint() {
        return adj;
    }

    @Override
    public void setConstraint(String value) {
        adj = value;
    }

    @Override
    public String getFinalValue() {
        return path;
    }

    @Override
    public void setFinalValue(String value) {
        path = value;
    }

    @Override
    public List<NamedElement> getProperties() {
        // Returns the children field itself, so changes made through the returned list show up in
        // later writeTo calls.
        return children;
    }
}
