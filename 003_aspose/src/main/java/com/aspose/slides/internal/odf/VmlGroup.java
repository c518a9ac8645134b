/*
 * Holds one VML group element as typed attribute fields plus an ordered list of named child
 * elements, and carries it from an XmlReader back out to the writer. The XmlReader constructor
 * fills the fields through readAttributes, then walks the element's content, building one child
 * object per recognised child tag and skipping the rest; writeTo later emits namespace
 * declarations, the set attributes and each child in stored order, then closes the element. One
 * shared name table, attributeIndex, drives every switch: indexes 0–38 are attribute names and
 * 39–74 are child names. Unset state is null for strings, 0 for ints and NaN for hrPct, and
 * writeTo omits any field holding its unset value. The overridden accessors map generic names such
 * as getUri or getWidth onto specific VML fields, and getProperties exposes the same child list
 * that findProperty appends to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeChecks;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Parsing in the constructor and emitting in writeTo mirror each other over the same fields and
 * the same child names, so a field or child added on one side needs the matching branch on the
 * other.
 */
public class VmlGroup extends DrawingElement {
    /**
     * Plain-text attributes are kept exactly as read; null means the attribute was absent, and
     * writeTo then leaves it out.
     */
    private String id;
    private String style;
    private String href;
    private String target;
    private String cssClass;
    private String title;
    private String alt;
    private String coordSize;
    private String coordOrigin;
    private String wrapCoords;
    /**
     * Enumerated and flag attributes are stored as ints from OnOffConverter, BoolValue2,
     * AlignAttribute, InsetModeConverter or EditAsValue; 0 is the unset value, so an input that
     * parses to 0 is read but never written back.
     */
    private int print;
    private String spid;
    private int oned;
    /**
     * Plain integer attribute where 0 also means unset: o:regroupid="5" is written back as
     * formatInt(5), while o:regroupid="0" is dropped on output.
     */
    private int regroupId;
    private int doubleClickNotify;
    private int button;
    private int userHidden;
    private int bullet;
    private int hr;
    private int hrStd;
    private int hrNoShade;
    /**
     * Held as a float so NaN can mark it unset; unlike the int fields, a parsed 0 is a real value
     * and is written back.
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
    private int filled;
    private String fillColor;
    private int editAs;
    private String tableProperties;
    private String tableLimits;
    /**
     * Child elements in document order, each tagged with its tag name from attributeIndex; writeTo
     * looks that name up again to choose the cast and the output prefix, so the stored object's
     * type has to match its name.
     */
    private List<NamedElement> children;
    /**
     * One lookup table for both attribute names (indexes 0–38) and child element names (indexes
     * 39–74). The constructor, writeTo and findProperty all switch on these positions, so
     * inserting or reordering a name shifts every later index and all three switches must be
     * renumbered together.
     */
    private static final NameIndex attributeIndex
            = new NameIndex("id", "style", "href", "target", "class", "title", "alt", "coordsize",
            "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify",
            "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct",
            "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor",
            "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru",
            "o:insetmode", "filled", "fillcolor", "editas", "o:tableproperties", "o:tablelimits", "path",
            "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew",
            "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop",
            "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "group",
            "shape", "shapetype", "arc", "curve", "image", "line", "oval", "polyline", "rect", "roundrect",
            "diagram");

    /**
     * Expects the reader on the group's start tag, because the attribute read, isEmptyElement and
     * the end-name capture all use the current node. Attributes are applied before the
     * empty-element check, so a self-closing group still keeps its attributes but gets no
     * children.
     */
    public VmlGroup(XmlReader reader) {
        // Runs before any attribute is read so absent attributes keep their unset values and the
        // child list exists before the loop appends to it.
        initFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only indexes 0–38 are attributes; each case stores the value in its field and
                // reports true.
                switch (attributeIndex.indexOf(name)) {
                    case 0: {
                        id = value;
                        return true;
                    }
                    case 1: {
                        style = value;
                        return true;
                    }
                    case 2: {
                        href = value;
                        return true;
                    }
                    case 3: {
                        target = value;
                        return true;
                    }
                    case 4: {
                        cssClass = value;
                        return true;
                    }
                    case 5: {
                        title = value;
                        return true;
                    }
                    case 6: {
                        alt = value;
                        return true;
                    }
                    case 7: {
                        coordSize = value;
                        return true;
                    }
                    case 8: {
                        coordOrigin = value;
                        return true;
                    }
                    case 9: {
                        wrapCoords = value;
                        return true;
                    }
                    case 10: {
                        // The print flag goes through OnOffConverter, as does filled, while the o:
                        // flags use BoolValue2; writeTo formats each with the same converter it
                        // was parsed with.
                        print = OnOffConverter.parse(value);
                        return true;
                    }
                    case 11: {
                        spid = value;
                        return true;
                    }
                    case 12: {
                        oned = BoolValue2.parse(value);
                        return true;
                    }
                    case 13: {
                        // Parsed straight to int; the same NumberParser is used for the three
                        // o:dgm values below.
                        regroupId = NumberParser.parseInt(value);
                        return true;
                    }
                    case 14: {
                        doubleClickNotify = BoolValue2.parse(value);
                        return true;
                    }
                    case 15: {
                        button = BoolValue2.parse(value);
                        return true;
                    }
                    case 16: {
                        userHidden = BoolValue2.parse(value);
                        return true;
                    }
                    case 17: {
                        bullet = BoolValue2.parse(value);
                        return true;
                    }
                    case 18: {
                        hr = BoolValue2.parse(value);
                        return true;
                    }
                    case 19: {
                        hrStd = BoolValue2.parse(value);
                        return true;
                    }
                    case 20: {
                        hrNoShade = BoolValue2.parse(value);
                        return true;
                    }
                    case 21: {
                        // Parsed as a double and narrowed to float, so digits beyond float
                        // precision are not kept when the value is written back.
                        hrPct = (float) ElementReader.parseDouble(value);
                        return true;
                    }
                    case 22: {
                        // Stored as an int code from AlignAttribute and turned back into text by
                        // AlignAttribute.format on output.
                        hrAlign = AlignAttribute.parse(value);
                        return true;
                    }
                    case 23: {
                        allowInCell = BoolValue2.parse(value);
                        return true;
                    }
                    case 24: {
                        allowOverlap = BoolValue2.parse(value);
                        return true;
                    }
                    case 25: {
                        userDrawn = BoolValue2.parse(value);
                        return true;
                    }
                    case 26: {
                        borderTopColor = value;
                        return true;
                    }
                    case 27: {
                        borderLeftColor = value;
                        return true;
                    }
                    case 28: {
                        borderBottomColor = value;
                        return true;
                    }
                    case 29: {
                        borderRightColor = value;
                        return true;
                    }
                    case 30: {
                        dgmLayout = NumberParser.parseInt(value);
                        return true;
                    }
                    case 31: {
                        dgmNodeKind = NumberParser.parseInt(value);
                        return true;
                    }
                    case 32: {
                        dgmLayoutMru = NumberParser.parseInt(value);
                        return true;
                    }
                    case 33: {
                        insetMode = InsetModeConverter.parse(value);
                        return true;
                    }
                    case 34: {
                        filled = OnOffConverter.parse(value);
                        return true;
                    }
                    case 35: {
                        fillColor = value;
                        return true;
                    }
                    case 36: {
                        editAs = EditAsValue.parse(value);
                        return true;
                    }
                    case 37: {
                        tableProperties = value;
                        return true;
                    }
                    case 38: {
                        tableLimits = value;
                        return true;
                    }
                    // Any name outside 0–38 is reported as not handled, including a child name
                    // such as path used as an attribute, because both kinds share the table.
                    default:
                        return false;
                }
            }
        });
        // A self-closing group has no content to walk, so the child list stays empty.
        if (reader.isEmptyElement()) {
            return;
        }
        // Captured now because the reader moves on; the loop stops at the EndElement carrying this
        // same name.
        String endName = reader.getName();
        // pending: a child already left the reader on the next node, so no further read is needed
        boolean pending = false;
        // Because && binds tighter than ||, when pending is set and the reader is not at EOF,
        // hasNextNode is short-circuited away and the current node is examined again. In every
        // other case hasNextNode is called, and a false result ends the loop.
        while (pending && !reader.isEof() || reader.hasNextNode()) {
            // An end tag with a different name does not stop the loop; it falls through as a
            // non-element node.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), endName)) {
                break;
            }
            // Cleared on each pass so only a branch that sets it again carries it into the next
            // loop check.
            pending = false;
            // Text, whitespace, comments and foreign end tags are passed over without being
            // stored.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child names map to 39–74; an element whose name is an attribute name, such as
                // style, lands in the default branch and is skipped.
                switch (attributeIndex.indexOf(reader.getName())) {
                    case 39: {
                        // Each recognised tag builds its own child object from the same reader and
                        // appends it under the tag's name; a tag that appears twice produces two
                        // entries, kept in document order.
                        VmlShapeAttributes child = new VmlShapeAttributes(reader);
                        children.addItem(new NamedElement("path", child));
                        continue;
                    }
                    case 40: {
                        FormulaList child = new FormulaList(reader);
                        children.addItem(new NamedElement("formulas", child));
                        continue;
                    }
                    case 41: {
                        HandleList child = new HandleList(reader);
                        children.addItem(new NamedElement("handles", child));
                        continue;
                    }
                    case 42: {
                        VmlShape3 child = new VmlShape3(reader);
                        children.addItem(new NamedElement("fill", child));
                        continue;
                    }
                    case 43: {
                        VmlStroke child = new VmlStroke(reader);
                        children.addItem(new NamedElement("stroke", child));
                        continue;
                    }
                    case 44: {
                        VmlFillAttributes child = new VmlFillAttributes(reader);
                        children.addItem(new NamedElement("shadow", child));
                        continue;
                    }
                    case 45: {
                        VmlTextBox child = new VmlTextBox(reader);
                        children.addItem(new NamedElement("textbox", child));
                        // The text box child leaves the reader already on the following node, so
                        // pending stops the loop from moving past that node unseen.
                        pending = true;
                        continue;
                    }
                    case 46: {
                        VmlTextPath child = new VmlTextPath(reader);
                        children.addItem(new NamedElement("textpath", child));
                        continue;
                    }
                    case 47: {
                        VmlImageData child = new VmlImageData(reader);
                        children.addItem(new NamedElement("imagedata", child));
                        continue;
                    }
                    case 48: {
                        VmlShapeExtension child = new VmlShapeExtension(reader);
                        children.addItem(new NamedElement("skew", child));
                        continue;
                    }
                    case 49: {
                        Shape3DData child = new Shape3DData(reader);
                        children.addItem(new NamedElement("extrusion", child));
                        continue;
                    }
                    case 50: {
                        VmlShapeType child = new VmlShapeType(reader);
                        children.addItem(new NamedElement("callout", child));
                        continue;
                    }
                    case 51: {
                        DiagramLayoutData child = new DiagramLayoutData(reader);
                        children.addItem(new NamedElement("lock", child));
                        continue;
                    }
                    case 52: {
                        OfficeVersion child = new OfficeVersion(reader);
                        children.addItem(new NamedElement("clippath", child));
                        continue;
                    }
                    case 53: {
                        VmlSignatureLine child = new VmlSignatureLine(reader);
                        children.addItem(new NamedElement("signatureline", child));
                        continue;
                    }
                    case 54: {
                        Anchor child = new Anchor(reader);
                        children.addItem(new NamedElement("wrap", child));
                        continue;
                    }
                    case 55: {
                        VmlAnchorLock child = new VmlAnchorLock(reader);
                        children.addItem(new NamedElement("anchorlock", child));
                        continue;
                    }
                    case 56: {
                        LineStyle child = new LineStyle(reader);
                        children.addItem(new NamedElement("bordertop", child));
                        continue;
                    }
                    case 57: {
                        LineStyle child = new LineStyle(reader);
                        children.addItem(new NamedElement("borderbottom", child));
                        continue;
                    }
                    case 58: {
                        LineStyle child = new LineStyle(reader);
                        children.addItem(new NamedElement("borderleft", child));
                        continue;
                    }
                    case 59: {
                        LineStyle child = new LineStyle(reader);
                        children.addItem(new NamedElement("borderright", child));
                        continue;
                    }
                    case 60: {
                        VmlClientData child = new VmlClientData(reader);
                        children.addItem(new NamedElement("ClientData", child));
                        // ClientData is the only other child besides textbox that sets pending
                        // after it is built.
                        pending = true;
                        continue;
                    }
                    case 61: {
                        ObjectId child = new ObjectId(reader);
                        children.addItem(new NamedElement("textdata", child));
                        continue;
                    }
                    case 62: {
                        RecolorInfo child = new RecolorInfo(reader);
                        children.addItem(new NamedElement("recolorinfo", child));
                        continue;
                    }
                    case 63: {
                        // A nested group is read by this same constructor, recursing to whatever
                        // depth the document has.
                        VmlGroup child = new VmlGroup(reader);
                        children.addItem(new NamedElement("group", child));
                        continue;
                    }
                    case 64: {
                        VmlShape8 child = new VmlShape8(reader);
                        children.addItem(new NamedElement("shape", child));
                        continue;
                    }
                    case 65: {
                        VmlShape9 child = new VmlShape9(reader);
                        children.addItem(new NamedElement("shapetype", child));
                        continue;
                    }
                    case 66: {
                        VmlShape child = new VmlShape(reader);
                        children.addItem(new NamedElement("arc", child));
                        continue;
                    }
                    case 67: {
                        VmlShape2 child = new VmlShape2(reader);
                        children.addItem(new NamedElement("curve", child));
                        continue;
                    }
                    case 68: {
                        VmlShape4 child = new VmlShape4(reader);
                        children.addItem(new NamedElement("image", child));
                        continue;
                    }
                    case 69: {
                        VmlShapeElement child = new VmlShapeElement(reader);
                        children.addItem(new NamedElement("line", child));
                        continue;
                    }
                    case 70: {
                        VmlShape5 child = new VmlShape5(reader);
                        children.addItem(new NamedElement("oval", child));
                        continue;
                    }
                    case 71: {
                        VmlPolyline child = new VmlPolyline(reader);
                        children.addItem(new NamedElement("polyline", child));
                        continue;
                    }
                    case 72: {
                        VmlShape6 child = new VmlShape6(reader);
                        children.addItem(new NamedElement("rect", child));
                        continue;
                    }
                    case 73: {
                        VmlShape7 child = new VmlShape7(reader);
                        children.addItem(new NamedElement("roundrect", child));
                        continue;
                    }
                    case 74: {
                        DiagramStyleData child = new DiagramStyleData(reader);
                        children.addItem(new NamedElement("diagram", child));
                        continue;
                    }
                    default:
                        // Skipping an unrecognised element positions the reader on the node after
                        // it, so pending is set to examine that node before reading further.
                        reader.skip();
                        pending = true;
                        continue;
                }
            }
        }
    }

    /**
     * Builds an empty group with every field unset and no children; findProperty uses it to create
     * a nested group.
     */
    public VmlGroup() {
        initFields();
    }

    /**
     * Sets the unset values that writeTo tests against and allocates the child list; both
     * constructors call it, and it is the only place children is created.
     */
    private void initFields() {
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
        // NaN rather than 0 marks hrPct as unset, which writeTo checks with FloatChecker.isNaN.
        hrPct = Float.NaN;
        hrAlign = 0;
        allowInCell = 0;
        allowOverlap = 0;
        userDrawn = 0;
        dgmLayout = 0;
        dgmNodeKind = 0;
        dgmLayoutMru = 0;
        insetMode = 0;
        filled = 0;
        editAs = 0;
        children = new List<NamedElement>();
    }

    /**
     * Emits the group as a v-prefixed element named localName in the VML namespace; the prefix
     * argument is not used. Steps run in a fixed order: namespace declarations, then attributes,
     * then children, then the end tag.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute("v", localName, "urn:schemas-microsoft-com:vml");
        // Each namespace declaration is written only when resolveValue returns null for that
        // namespace URI; the o, wvml, x and ppt prefixes declared here are the ones the child loop
        // writes under.
        if (writer.resolveValue("urn:schemas-microsoft-com:office:office") == null) {
            writer.writeQualifiedAttribute("xmlns", "o", null, "urn:schemas-microsoft-com:office:office");
        }
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (writer.resolveValue("urn:schemas-microsoft-com:office:word") == null) {
            writer.writeQualifiedAttribute("xmlns", "wvml", null, "urn:schemas-microsoft-com:office:word");
        }
        if (writer.resolveValue("urn:schemas-microsoft-com:office:excel") == null) {
            writer.writeQualifiedAttribute("xmlns", "x", null, "urn:schemas-microsoft-com:office:excel");
        }
        if (writer.resolveValue("urn:schemas-microsoft-com:office:powerpoint") == null) {
            writer.writeQualifiedAttribute("xmlns", "ppt", null, "urn:schemas-microsoft-com:office:powerpoint");
        }
        if (writer.resolveValue("http://www.w3.org/2001/XMLSchema") == null) {
            writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
        }
        // Attributes are written in table order, not input order, and all of them come before any
        // child because an XML element's attributes cannot follow its content.
        if (id != null) {
            writer.writeUriAttribute("id", id);
        }
        if (style != null) {
            writer.writeUriAttribute("style", style);
        }
        if (href != null) {
            writer.writeUriAttribute("href", href);
        }
        if (target != null) {
            writer.writeUriAttribute("target", target);
        }
        if (cssClass != null) {
            writer.writeUriAttribute("class", cssClass);
        }
        if (title != null) {
            writer.writeUriAttribute("title", title);
        }
        if (alt != null) {
            writer.writeUriAttribute("alt", alt);
        }
        if (coordSize != null) {
            writer.writeUriAttribute("coordsize", coordSize);
        }
        if (coordOrigin != null) {
            writer.writeUriAttribute("coordorigin", coordOrigin);
        }
        if (wrapCoords != null) {
            writer.writeUriAttribute("wrapcoords", wrapCoords);
        }
        // Skipped when 0, so for example setOffset(0) also keeps filled out of the output.
        if (print != 0) {
            writer.writeUriAttribute("print", OnOffConverter.format(print));
        }
        if (spid != null) {
            writer.writeUriAttribute("o:spid", spid);
        }
        if (oned != 0) {
            writer.writeUriAttribute("o:oned", BoolValue2.format(oned));
        }
        if (regroupId != 0) {
            writer.writeUriAttribute("o:regroupid", NumberParser.formatInt(regroupId));
        }
        if (doubleClickNotify != 0) {
            writer.writeUriAttribute("o:doubleclicknotify", BoolValue2.format(doubleClickNotify));
        }
        if (button != 0) {
            writer.writeUriAttribute("o:button", BoolValue2.format(button));
        }
        if (userHidden != 0) {
            writer.writeUriAttribute("o:userhidden", BoolValue2.format(userHidden));
        }
        if (bullet != 0) {
            writer.writeUriAttribute("o:bullet", BoolValue2.format(bullet));
        }
        if (hr != 0) {
            writer.writeUriAttribute("o:hr", BoolValue2.format(hr));
        }
        if (hrStd != 0) {
            writer.writeUriAttribute("o:hrstd", BoolValue2.format(hrStd));
        }
        if (hrNoShade != 0) {
            writer.writeUriAttribute("o:hrnoshade", BoolValue2.format(hrNoShade));
        }
        // Any non-NaN value, including 0 or a negative number, is formatted and written.
        if (FloatChecker.isNaN(hrPct) == false) {
            writer.writeUriAttribute("o:hrpct", NumberParser.formatFloat(hrPct));
        }
        if (hrAlign != 0) {
            writer.writeUriAttribute("o:hralign", AlignAttribute.format(hrAlign));
        }
        if (allowInCell != 0) {
            writer.writeUriAttribute("o:allowincell", BoolValue2.format(allowInCell));
        }
        if (allowOverlap != 0) {
            writer.writeUriAttribute("o:allowoverlap", BoolValue2.format(allowOverlap));
        }
        if (userDrawn != 0) {
            writer.writeUriAttribute("o:userdrawn", BoolValue2.format(userDrawn));
        }
        if (borderTopColor != null) {
            writer.writeUriAttribute("o:bordertopcolor", borderTopColor);
        }
        if (borderLeftColor != null) {
            writer.writeUriAttribute("o:borderleftcolor", borderLeftColor);
        }
        if (borderBottomColor != null) {
            writer.writeUriAttribute("o:borderbottomcolor", borderBottomColor);
        }
        if (borderRightColor != null) {
            writer.writeUriAttribute("o:borderrightcolor", borderRightColor);
        }
        if (dgmLayout != 0) {
            writer.writeUriAttribute("o:dgmlayout", NumberParser.formatInt(dgmLayout));
        }
        if (dgmNodeKind != 0) {
            writer.writeUriAttribute("o:dgmnodekind", NumberParser.formatInt(dgmNodeKind));
        }
        if (dgmLayoutMru != 0) {
            writer.writeUriAttribute("o:dgmlayoutmru", NumberParser.formatInt(dgmLayoutMru));
        }
        if (insetMode != 0) {
            writer.writeUriAttribute("o:insetmode", InsetModeConverter.format(insetMode));
        }
        if (filled != 0) {
            writer.writeUriAttribute("filled", OnOffConverter.format(filled));
        }
        if (fillColor != null) {
            writer.writeUriAttribute("fillcolor", fillColor);
        }
        if (editAs != 0) {
            writer.writeUriAttribute("editas", EditAsValue.format(editAs));
        }
        if (tableProperties != null) {
            writer.writeUriAttribute("o:tableproperties", tableProperties);
        }
        if (tableLimits != null) {
            writer.writeUriAttribute("o:tablelimits", tableLimits);
        }
        // Children are written in list order, which is document order for parsed groups with
        // findProperty additions appended after them.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement element = (NamedElement) iterator.next();
                // The stored name is looked up again to choose the cast and the prefix; an entry
                // whose name maps outside 39–74 matches no case and is passed over without output.
                switch (attributeIndex.indexOf(element.getName())) {
                    // Indexes 39–47 and 63–73 are written under the v prefix.
                    case 39:
                        ((VmlShapeAttributes) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 40:
                        ((FormulaList) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 41:
                        ((HandleList) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 42:
                        ((VmlShape3) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 43:
                        ((VmlStroke) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 44:
                        ((VmlFillAttributes) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 45:
                        ((VmlTextBox) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 46:
                        ((VmlTextPath) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 47:
                        ((VmlImageData) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    // Indexes 48–53 and the diagram child at 74 use the o prefix.
                    case 48:
                        ((VmlShapeExtension) element.getElement()).writeTo("o", writer, element.getName());
                        continue;
                    case 49:
                        ((Shape3DData) element.getElement()).writeTo("o", writer, element.getName());
                        continue;
                    case 50:
                        ((VmlShapeType) element.getElement()).writeTo("o", writer, element.getName());
                        continue;
                    case 51:
                        ((DiagramLayoutData) element.getElement()).writeTo("o", writer, element.getName());
                        continue;
                    case 52:
                        ((OfficeVersion) element.getElement()).writeTo("o", writer, element.getName());
                        continue;
                    case 53:
                        ((VmlSignatureLine) element.getElement()).writeTo("o", writer, element.getName());
                        continue;
                    // The wrap, anchorlock and four border children use the wvml prefix.
                    case 54:
                        ((Anchor) element.getElement()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 55:
                        ((VmlAnchorLock) element.getElement()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 56:
                        ((LineStyle) element.getElement()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 57:
                        ((LineStyle) element.getElement()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 58:
                        ((LineStyle) element.getElement()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 59:
                        ((LineStyle) element.getElement()).writeTo("wvml", writer, element.getName());
                        continue;
                    // ClientData is the only child written under the x prefix.
                    case 60:
                        ((VmlClientData) element.getElement()).writeTo("x", writer, element.getName());
                        continue;
                    // textdata and recolorinfo are written under the ppt prefix.
                    case 61:
                        ((ObjectId) element.getElement()).writeTo("ppt", writer, element.getName());
                        continue;
                    case 62:
                        ((RecolorInfo) element.getElement()).writeTo("ppt", writer, element.getName());
                        continue;
                    // A nested group writes itself through this same method, so it runs its own
                    // namespace checks and closes its own element before the loop continues.
                    case 63:
                        ((VmlGroup) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 64:
                        ((VmlShape8) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 65:
                        ((VmlShape9) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 66:
                        ((VmlShape) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 67:
                        ((VmlShape2) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 68:
                        ((VmlShape4) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 69:
                        ((VmlShapeElement) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 70:
                        ((VmlShape5) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 71:
                        ((VmlPolyline) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 72:
                        ((VmlShape6) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 73:
                        ((VmlShape7) element.getElement()).writeTo("v", writer, element.getName());
                        continue;
                    case 74:
                        ((DiagramStyleData) element.getElement()).writeTo("o", writer, element.getName());
                        continue;
                }
            }
        } finally {
            // Runs in finally so an iterator that implements IDisposable is disposed even when a
            // child's writeTo throws.
            if (TypeChecks.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the group element only after every child has been written inside it.
        writer.writeEndElement();
    }

    /**
     * Always creates and appends a new empty child, even when one with that name is already
     * present; calling it twice with "fill" leaves two fill entries, and both are written.
     */
    @Override
    public NamedElement findProperty(String name) {
        NamedElement element;
        // Only child names at indexes 39–74 are accepted; the chosen type matches what the reading
        // constructor builds for the same name.
        switch (attributeIndex.indexOf(name)) {
            case 39:
                element = new NamedElement("path", new VmlShapeAttributes());
                break;
            case 40:
                element = new NamedElement("formulas", new FormulaList());
                break;
            case 41:
                element = new NamedElement("handles", new HandleList());
                break;
            case 42:
                element = new NamedElement("fill", new VmlShape3());
                break;
            case 43:
                element = new NamedElement("stroke", new VmlStroke());
                break;
            case 44:
                element = new NamedElement("shadow", new VmlFillAttributes());
                break;
            case 45:
                element = new NamedElement("textbox", new VmlTextBox());
                break;
            case 46:
                element = new NamedElement("textpath", new VmlTextPath());
                break;
            case 47:
                element = new NamedElement("imagedata", new VmlImageData());
                break;
            case 48:
                element = new NamedElement("skew", new VmlShapeExtension());
                break;
            case 49:
                element = new NamedElement("extrusion", new Shape3DData());
                break;
            case 50:
                element = new NamedElement("callout", new VmlShapeType());
                break;
            case 51:
                element = new NamedElement("lock", new DiagramLayoutData());
                break;
            case 52:
                element = new NamedElement("clippath", new OfficeVersion());
                break;
            case 53:
                element = new NamedElement("signatureline", new VmlSignatureLine());
                break;
            case 54:
                element = new NamedElement("wrap", new Anchor());
                break;
            case 55:
                element = new NamedElement("anchorlock", new VmlAnchorLock());
                break;
            case 56:
                element = new NamedElement("bordertop", new LineStyle());
                break;
            case 57:
                element = new NamedElement("borderbottom", new LineStyle());
                break;
            case 58:
                element = new NamedElement("borderleft", new LineStyle());
                break;
            case 59:
                element = new NamedElement("borderright", new LineStyle());
                break;
            case 60:
                element = new NamedElement("ClientData", new VmlClientData());
                break;
            case 61:
                element = new NamedElement("textdata", new ObjectId());
                break;
            case 62:
                element = new NamedElement("recolorinfo", new RecolorInfo());
                break;
            case 63:
                element = new NamedElement("group", new VmlGroup());
                break;
            case 64:
                element = new NamedElement("shape", new VmlShape8());
                break;
            case 65:
                element = new NamedElement("shapetype", new VmlShape9());
                break;
            case 66:
                element = new NamedElement("arc", new VmlShape());
                break;
            case 67:
                element = new NamedElement("curve", new VmlShape2());
                break;
            case 68:
                element = new NamedElement("image", new VmlShape4());
                break;
            case 69:
                element = new NamedElement("line", new VmlShapeElement());
                break;
            case 70:
                element = new NamedElement("oval", new VmlShape5());
                break;
            case 71:
                element = new NamedElement("polyline", new VmlPolyline());
                break;
            case 72:
                element = new NamedElement("rect", new VmlShape6());
                break;
            case 73:
                element = new NamedElement("roundrect", new VmlShape7());
                break;
            case 74:
                element = new NamedElement("diagram", new DiagramStyleData());
                break;
            default:
                // Attribute names are rejected as well: findProperty("style") maps to index 1 and
                // throws "Wrong element: style".
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }
        // Appended at the end of the list, so a child added here is written after all children
        // that were parsed.
        children.addItem(element);
        return element;
    }

    /**
     * The inherited URI accessor pair reads and writes the group's id attribute.
     */
    @Override
    public String getUri() {
        return id;
    }

    @Override
    public void setUri(String id) {
        this.id = id;
    }

    /**
     * The inherited prefix accessor pair holds the style attribute text, not an XML namespace
     * prefix.
     */
    @Override
    public String getPrefix() {
        return style;
    }

    @Override
    public void setPrefix(String style) {
        this.style = style;
    }

    /**
     * Returns coordSize; its setter, setCoordSize, is not an override.
     */
    @Override
    public String getLocalName() {
        return coordSize;
    }

    public void setCoordSize(String coordSize) {
        this.coordSize = coordSize;
    }

    /**
     * Returns coordOrigin, while setRelId stores spid, which getSpid reads; a value set through
     * setRelId is therefore not what getRelId returns.
     */
    @Override
    public String getRelId() {
        return coordOrigin;
    }

    public void setCoordOrigin(String coordOrigin) {
        this.coordOrigin = coordOrigin;
    }

    public String getSpid() {
        return spid;
    }

    @Override
    public void setRelId(String spid) {
        this.spid = spid;
    }

    /**
     * Width maps to the integer o:dgmlayout value; setting 0 removes the attribute from output.
     */
    @Override
    public int getWidth() {
        return dgmLayout;
    }

    @Override
    public void setWidth(int dgmLayout) {
        this.dgmLayout = dgmLayout;
    }

    /**
     * Height maps to o:dgmnodekind, with 0 again meaning the attribute is not written.
     */
    @Override
    public int getHeight() {
        return dgmNodeKind;
    }

    @Override
    public void setHeight(int dgmNodeKind) {
        this.dgmNodeKind = dgmNodeKind;
    }

    /**
     * Offset maps to the filled flag, holding the int code from OnOffConverter.
     */
    @Override
    public int getOffset() {
        return filled;
    }

    @Override
    public void setOffset(int filled) {
        this.filled = filled;
    }

    /**
     * The alt-text accessors read and write fillColor; the alt attribute field is separate and has
     * no accessor here.
     */
    @Override
    public String getAltText() {
        return fillColor;
    }

    @Override
    public void setAltText(String fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Timeout maps to the editAs code from EditAsValue.
     */
    @Override
    public int getTimeout() {
        return editAs;
    }

    @Override
    public void setTimeout(int editAs) {
        this.editAs = editAs;
    }

    /**
     * Returns the group's own child list, so entries added or removed by the caller change what
     * writeTo emits.
     */
    @Override
    public List<NamedElement> getProperties() {
        return children;
    }
}
