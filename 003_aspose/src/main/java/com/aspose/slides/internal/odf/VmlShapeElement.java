/*
 * Reads a VML shape element from an XmlReader into typed fields and a list of named child
 * elements, and writes the same data back out through writeTo. One NameIndex maps attribute names
 * to indexes 0-54 and child element names to 55-78, and the parsing constructor, writeTo and
 * findProperty all dispatch on those same numbers. The parsing constructor fills the attributes
 * first, then walks the child nodes up to the matching end tag, building one child object for each
 * recognised name. Integer fields use 0 and the two float fields use NaN to mean absent, and
 * writeTo emits only values that differ from those markers or from null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * The overridden accessors near the end map the base class's generic properties onto particular
 * VML fields, for example getWidth onto dgmLayout and getRatio onto spt, so callers working
 * through DrawingElement read and change those attributes.
 */
public class VmlShapeElement extends DrawingElement {
    private String elementId;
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
     * Holds a code from OnOffConverter; 0 marks the attribute as absent, and writeTo then leaves
     * it out.
     */
    private int print;
    private String spid;
    /**
     * A code from BoolValue2.parse; like the other flag fields, 0 means not set and suppresses
     * output in writeTo.
     */
    private int oned;
    /**
     * Parsed with NumberParser.parseInt, so a literal 0 cannot be told apart from absent:
     * regroupid="0" is read as 0 and is not written back.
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
     * Defaults to NaN rather than 0 so that a real percentage of 0 can still be written; writeTo
     * tests it with FloatChecker.isNaN.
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
     * Uses the same NaN-as-absent convention as hrPct; getRatio and setRatio expose it.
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
    private String from;
    private String to;
    /**
     * Child elements in document order, each paired with its element name. writeTo dispatches on
     * that name again, so a name outside indexes 55-78 is skipped on write.
     */
    private List<NamedElement> children;
    // attribute names take indexes 0-54, child element names 55-78
    private static final NameIndex attributeIndex = new NameIndex("id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "from", "to", "path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo");

    /**
     * Parses one shape element from a reader placed on the shape's start tag: first its
     * attributes, then every child node up to the matching end tag.
     */
    public VmlShapeElement(XmlReader reader) {
        // Runs before any parsing so that the children list exists when the loop below appends to
        // it, and so the numeric fields start at their absent markers.
        resetAttributes();
        // The handler returns true only for indexes 0-54; child element names such as fill, and
        // names not in the table, fall to the default branch and return false.
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeIndex.indexOf(name)) {
                    case 0: {
                        elementId = value;
                        return true;
                    }
                    case 1: {
                        // Kept verbatim; no CSS parsing of the style string happens here.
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
                        // print, filled, stroked and insetpen go through OnOffConverter, while
                        // most o: flags use BoolValue2; writeTo formats each field with the
                        // matching converter's format method.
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
                        // The same integer parse serves o:dgmlayout, o:dgmnodekind and
                        // o:dgmlayoutmru below.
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
                        // Parsed as a double and narrowed to float; o:spt further down takes the
                        // same path.
                        hrPct = (float) ElementReader.parseDouble(value);
                        return true;
                    }
                    case 22: {
                        // Stored as an AlignAttribute code, which writeTo turns back into text
                        // with AlignAttribute.format.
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
                        // Converted to an InsetModeConverter code; 0 is treated as absent on
                        // output.
                        insetMode = InsetModeConverter.parse(value);
                        return true;
                    }
                    case 34: {
                        chromaKey = value;
                        return true;
                    }
                    case 35: {
                        filled = OnOffConverter.parse(value);
                        return true;
                    }
                    case 36: {
                        fillColor = value;
                        return true;
                    }
                    case 37: {
                        opacity = value;
                        return true;
                    }
                    case 38: {
                        stroked = OnOffConverter.parse(value);
                        return true;
                    }
                    case 39: {
                        strokeColor = value;
                        return true;
                    }
                    case 40: {
                        strokeWeight = value;
                        return true;
                    }
                    case 41: {
                        insetPen = OnOffConverter.parse(value);
                        return true;
                    }
                    case 42: {
                        spt = (float) ElementReader.parseDouble(value);
                        return true;
                    }
                    case 43: {
                        // Converted through ConnectorTypeConverter; setIndex writes this same
                        // field.
                        connectorType = ConnectorTypeConverter.parse(value);
                        return true;
                    }
                    case 44: {
                        // The three black-and-white attributes share BlackWhiteModeConverter, and
                        // writeTo formats each one with that same converter.
                        bwMode = BlackWhiteModeConverter.parse(value);
                        return true;
                    }
                    case 45: {
                        bwPure = BlackWhiteModeConverter.parse(value);
                        return true;
                    }
                    case 46: {
                        bwNormal = BlackWhiteModeConverter.parse(value);
                        return true;
                    }
                    case 47: {
                        forceDash = BoolValue2.parse(value);
                        return true;
                    }
                    case 48: {
                        oleIcon = BoolValue2.parse(value);
                        return true;
                    }
                    case 49: {
                        // o:ole uses its own OleFlagConverter rather than BoolValue2, unlike
                        // o:oleicon just above.
                        ole = OleFlagConverter.parse(value);
                        return true;
                    }
                    case 50: {
                        preferRelative = BoolValue2.parse(value);
                        return true;
                    }
                    case 51: {
                        clipToWrap = BoolValue2.parse(value);
                        return true;
                    }
                    case 52: {
                        clip = BoolValue2.parse(value);
                        return true;
                    }
                    case 53: {
                        // from and to are kept as raw strings; no coordinate parsing is done here.
                        from = value;
                        return true;
                    }
                    case 54: {
                        to = value;
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        // A self-closing shape has no children and no end tag, so the loop below, which waits for
        // a matching EndElement, must not run.
        if (reader.isEmptyElement()) {
            return;
        }
        // Saved so the loop can recognise the shape's own end tag by name.
        String startName = reader.getName();
        // set when a child has already moved the reader on, so no further read is needed
        int consumed = 0;
        // Groups as (consumed != 0 && !reader.isEndElement()) || reader.advance(). When the last
        // iteration set consumed, the current node is examined again without advancing unless it
        // is an end tag, in which case advance() moves on. Otherwise advance() fetches the next
        // node, and the loop ends once it returns false.
        while (consumed != 0 && !reader.isEndElement() || reader.advance()) {
            // Leaves the loop on the shape's closing tag; end tags with other names fall through
            // to the element check below.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), startName)) {
                break;
            }
            // Cleared before dispatch so that only the branches that set it again (textbox,
            // ClientData and the default for unknown names) skip the next advance.
            consumed = 0;
            // Only start tags are dispatched; text, whitespace and other end tags are passed over.
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // Child names share the attribute table, so an element named like an attribute, for
            // example a child called style, gets index 1, matches no case from 55 up and is
            // skipped as unknown.
            switch (attributeIndex.indexOf(reader.getName())) {
                case 55:
                    VmlShapeAttributes pathAttributes = new VmlShapeAttributes(reader);
                    children.addItem(new NamedElement("path", pathAttributes));
                    continue;
                case 56:
                    FormulaList formulas = new FormulaList(reader);
                    children.addItem(new NamedElement("formulas", formulas));
                    continue;
                case 57:
                    HandleList handles = new HandleList(reader);
                    children.addItem(new NamedElement("handles", handles));
                    continue;
                case 58:
                    // The fill child is held in a VmlShape3 and shadow below in a
                    // VmlFillAttributes; writeTo and findProperty dispatch on the stored name, not
                    // on the object's type.
                    VmlShape3 fill = new VmlShape3(reader);
                    children.addItem(new NamedElement("fill", fill));
                    continue;
                case 59:
                    VmlStroke stroke = new VmlStroke(reader);
                    children.addItem(new NamedElement("stroke", stroke));
                    continue;
                case 60:
                    VmlFillAttributes fillAttributes = new VmlFillAttributes(reader);
                    children.addItem(new NamedElement("shadow", fillAttributes));
                    continue;
                case 61:
                    VmlTextBox textBox = new VmlTextBox(reader);
                    children.addItem(new NamedElement("textbox", textBox));
                    // The textbox branch marks the reader as already moved on, so the next
                    // iteration looks at the current node before advancing.
                    consumed = 1;
                    continue;
                case 62:
                    VmlTextPath textPath = new VmlTextPath(reader);
                    children.addItem(new NamedElement("textpath", textPath));
                    continue;
                case 63:
                    VmlImageData imageData = new VmlImageData(reader);
                    children.addItem(new NamedElement("imagedata", imageData));
                    continue;
                case 64:
                    VmlShapeExtension extension = new VmlShapeExtension(reader);
                    children.addItem(new NamedElement("skew", extension));
                    continue;
                case 65:
                    Shape3DData shape3D = new Shape3DData(reader);
                    children.addItem(new NamedElement("extrusion", shape3D));
                    continue;
                case 66:
                    VmlShapeType shapeType = new VmlShapeType(reader);
                    children.addItem(new NamedElement("callout", shapeType));
                    continue;
                case 67:
                    DiagramLayoutData diagramLayout = new DiagramLayoutData(reader);
                    children.addItem(new NamedElement("lock", diagramLayout));
                    continue;
                case 68:
                    OfficeVersion clipPath = new OfficeVersion(reader);
                    children.addItem(new NamedElement("clippath", clipPath));
                    continue;
                case 69:
                    VmlSignatureLine signatureLine = new VmlSignatureLine(reader);
                    children.addItem(new NamedElement("signatureline", signatureLine));
                    continue;
                case 70:
                    Anchor anchor = new Anchor(reader);
                    children.addItem(new NamedElement("wrap", anchor));
                    continue;
                case 71:
                    VmlAnchorLock anchorLock = new VmlAnchorLock(reader);
                    children.addItem(new NamedElement("anchorlock", anchorLock));
                    continue;
                // The four border children share the LineStyle type and differ only in the name
                // stored with them, which later selects the wvml prefix in writeTo.
                case 72: {
                    LineStyle lineStyle = new LineStyle(reader);
                    children.addItem(new NamedElement("bordertop", lineStyle));
                    continue;
                }
                case 73: {
                    LineStyle lineStyle = new LineStyle(reader);
                    children.addItem(new NamedElement("borderbottom", lineStyle));
                    continue;
                }
                case 74: {
                    LineStyle lineStyle = new LineStyle(reader);
                    children.addItem(new NamedElement("borderleft", lineStyle));
                    continue;
                }
                case 75: {
                    LineStyle lineStyle = new LineStyle(reader);
                    children.addItem(new NamedElement("borderright", lineStyle));
                    continue;
                }
                case 76:
                    VmlClientData clientData = new VmlClientData(reader);
                    children.addItem(new NamedElement("ClientData", clientData));
                    // Handled like textbox: the next iteration starts from the current node
                    // instead of advancing first.
                    consumed = 1;
                    continue;
                case 77:
                    ObjectId objectId = new ObjectId(reader);
                    children.addItem(new NamedElement("textdata", objectId));
                    continue;
                case 78:
                    RecolorInfo recolorInfo = new RecolorInfo(reader);
                    children.addItem(new NamedElement("recolorinfo", recolorInfo));
                    continue;
                default:
                    // skipElement moves the reader past the whole element, so consumed stops the
                    // loop from advancing once more and passing over the node that follows it.
                    reader.skipElement();
                    consumed = 1;
                    continue;
            }
        }
    }

    /**
     * Builds an empty shape with every numeric field at its absent marker, for callers that fill
     * it through the setters and findProperty.
     */
    public VmlShapeElement() {
        resetAttributes();
    }

    /**
     * Int fields go back to 0 and the two float fields to NaN, the values writeTo treats as
     * absent. String fields are left as they are, and children is replaced by a new empty list.
     */
    private void resetAttributes() {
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
        stroked = 0;
        insetPen = 0;
        spt = Float.NaN;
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
        // Replacing the list drops any children already collected, which is why both constructors
        // call this before anything is added.
        children = new List<NamedElement>();
    }

    /**
     * Writes the shape as an element named localName under prefix. The output holds the non-null
     * string attributes and the non-zero, non-NaN numeric ones in table order, then each child in
     * list order, then the end tag.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Paired with writeEndElement at the end of this method; every attribute and child is
        // written between the two calls.
        writer.writeAttribute(prefix, localName, null);
        // Strings are written whenever they are non-null, so an empty string read from the input
        // is still passed to writeUriAttribute.
        if (elementId != null) {
            writer.writeUriAttribute("id", elementId);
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
        // Numeric codes are written only when non-zero; a value whose parsed code is 0 produces no
        // attribute.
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
        // NaN means unset; any other value, including 0, is formatted with
        // NumberParser.formatFloat.
        if (!FloatChecker.isNaN(hrPct)) {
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
        if (chromaKey != null) {
            writer.writeUriAttribute("chromakey", chromaKey);
        }
        if (filled != 0) {
            writer.writeUriAttribute("filled", OnOffConverter.format(filled));
        }
        if (fillColor != null) {
            writer.writeUriAttribute("fillcolor", fillColor);
        }
        if (opacity != null) {
            writer.writeUriAttribute("opacity", opacity);
        }
        if (stroked != 0) {
            writer.writeUriAttribute("stroked", OnOffConverter.format(stroked));
        }
        if (strokeColor != null) {
            writer.writeUriAttribute("strokecolor", strokeColor);
        }
        if (strokeWeight != null) {
            writer.writeUriAttribute("strokeweight", strokeWeight);
        }
        if (insetPen != 0) {
            writer.writeUriAttribute("insetpen", OnOffConverter.format(insetPen));
        }
        if (!FloatChecker.isNaN(spt)) {
            writer.writeUriAttribute("o:spt", NumberParser.formatFloat(spt));
        }
        if (connectorType != 0) {
            writer.writeUriAttribute("o:connectortype", ConnectorTypeConverter.format(connectorType));
        }
        if (bwMode != 0) {
            writer.writeUriAttribute("o:bwmode", BlackWhiteModeConverter.format(bwMode));
        }
        if (bwPure != 0) {
            writer.writeUriAttribute("o:bwpure", BlackWhiteModeConverter.format(bwPure));
        }
        if (bwNormal != 0) {
            writer.writeUriAttribute("o:bwnormal", BlackWhiteModeConverter.format(bwNormal));
        }
        if (forceDash != 0) {
            writer.writeUriAttribute("o:forcedash", BoolValue2.format(forceDash));
        }
        if (oleIcon != 0) {
            writer.writeUriAttribute("o:oleicon", BoolValue2.format(oleIcon));
        }
        if (ole != 0) {
            writer.writeUriAttribute("o:ole", OleFlagConverter.format(ole));
        }
        if (preferRelative != 0) {
            writer.writeUriAttribute("o:preferrelative", BoolValue2.format(preferRelative));
        }
        if (clipToWrap != 0) {
            writer.writeUriAttribute("o:cliptowrap", BoolValue2.format(clipToWrap));
        }
        if (clip != 0) {
            writer.writeUriAttribute("o:clip", BoolValue2.format(clip));
        }
        if (from != null) {
            writer.writeUriAttribute("from", from);
        }
        if (to != null) {
            writer.writeUriAttribute("to", to);
        }
        // Children are written in the order they were read or added by findProperty, and each
        // child's stored name is passed as the local name to its own writeTo.
        Iterator<NamedElement> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement element = iterator.next();
                // The prefix follows the index band: 55-63 use v, 64-69 use o, 70-75 use wvml, 76
                // uses x, and 77-78 use ppt.
                switch (attributeIndex.indexOf(element.getName())) {
                    // Each cast expects the type that the constructor and findProperty store under
                    // that name; a value of another type put in through getProperties throws
                    // ClassCastException here.
                    case 55:
                        ((VmlShapeAttributes) element.getValue()).writeTo("v", writer, element.getName());
                        continue;
                    case 56:
                        ((FormulaList) element.getValue()).writeTo("v", writer, element.getName());
                        continue;
                    case 57:
                        ((HandleList) element.getValue()).writeTo("v", writer, element.getName());
                        continue;
                    case 58:
                        ((VmlShape3) element.getValue()).writeTo("v", writer, element.getName());
                        continue;
                    case 59:
                        ((VmlStroke) element.getValue()).writeTo("v", writer, element.getName());
                        continue;
                    case 60:
                        ((VmlFillAttributes) element.getValue()).writeTo("v", writer, element.getName());
                        continue;
                    case 61:
                        ((VmlTextBox) element.getValue()).writeTo("v", writer, element.getName());
                        continue;
                    case 62:
                        ((VmlTextPath) element.getValue()).writeTo("v", writer, element.getName());
                        continue;
                    case 63:
                        ((VmlImageData) element.getValue()).writeTo("v", writer, element.getName());
                        continue;
                    case 64:
                        ((VmlShapeExtension) element.getValue()).writeTo("o", writer, element.getName());
                        continue;
                    case 65:
                        ((Shape3DData) element.getValue()).writeTo("o", writer, element.getName());
                        continue;
                    case 66:
                        ((VmlShapeType) element.getValue()).writeTo("o", writer, element.getName());
                        continue;
                    case 67:
                        ((DiagramLayoutData) element.getValue()).writeTo("o", writer, element.getName());
                        continue;
                    case 68:
                        ((OfficeVersion) element.getValue()).writeTo("o", writer, element.getName());
                        continue;
                    case 69:
                        ((VmlSignatureLine) element.getValue()).writeTo("o", writer, element.getName());
                        continue;
                    case 70:
                        ((Anchor) element.getValue()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 71:
                        ((VmlAnchorLock) element.getValue()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 72:
                        ((LineStyle) element.getValue()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 73:
                        ((LineStyle) element.getValue()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 74:
                        ((LineStyle) element.getValue()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 75:
                        ((LineStyle) element.getValue()).writeTo("wvml", writer, element.getName());
                        continue;
                    case 76:
                        ((VmlClientData) element.getValue()).writeTo("x", writer, element.getName());
                        continue;
                    case 77:
                        ((ObjectId) element.getValue()).writeTo("ppt", writer, element.getName());
                        continue;
                    case 78:
                        ((RecolorInfo) element.getValue()).writeTo("ppt", writer, element.getName());
                        continue;
                    // Names outside 55-78 produce no output, so such an entry added through
                    // getProperties is dropped when writing.
                    default:
                        continue;
                }
            }
        } finally {
            // Runs even if a child's writeTo throws, and disposes the iterator when ValueConverter
            // reports it as disposable.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Skipped if an exception escapes the loop, because it follows the try block instead of
        // sitting in finally.
        writer.writeEndElement();
    }

    /**
     * Creates an empty child for a known element name, appends it to children and returns it, so
     * the caller can fill it and writeTo will emit it. Each successful call appends a fresh entry
     * even when one with that name already exists, and writing then emits both.
     */
    @Override
    public NamedElement findProperty(String name) {
        NamedElement element;
        switch (attributeIndex.indexOf(name)) {
            case 55:
                element = new NamedElement("path", new VmlShapeAttributes());
                break;
            case 56:
                element = new NamedElement("formulas", new FormulaList());
                break;
            case 57:
                element = new NamedElement("handles", new HandleList());
                break;
            case 58:
                element = new NamedElement("fill", new VmlShape3());
                break;
            case 59:
                element = new NamedElement("stroke", new VmlStroke());
                break;
            case 60:
                element = new NamedElement("shadow", new VmlFillAttributes());
                break;
            case 61:
                element = new NamedElement("textbox", new VmlTextBox());
                break;
            case 62:
                element = new NamedElement("textpath", new VmlTextPath());
                break;
            case 63:
                element = new NamedElement("imagedata", new VmlImageData());
                break;
            case 64:
                element = new NamedElement("skew", new VmlShapeExtension());
                break;
            case 65:
                element = new NamedElement("extrusion", new Shape3DData());
                break;
            case 66:
                element = new NamedElement("callout", new VmlShapeType());
                break;
            case 67:
                element = new NamedElement("lock", new DiagramLayoutData());
                break;
            case 68:
                element = new NamedElement("clippath", new OfficeVersion());
                break;
            case 69:
                element = new NamedElement("signatureline", new VmlSignatureLine());
                break;
            case 70:
                element = new NamedElement("wrap", new Anchor());
                break;
            case 71:
                element = new NamedElement("anchorlock", new VmlAnchorLock());
                break;
            case 72:
                element = new NamedElement("bordertop", new LineStyle());
                break;
            case 73:
                element = new NamedElement("borderbottom", new LineStyle());
                break;
            case 74:
                element = new NamedElement("borderleft", new LineStyle());
                break;
            case 75:
                element = new NamedElement("borderright", new LineStyle());
                break;
            case 76:
                element = new NamedElement("ClientData", new VmlClientData());
                break;
            case 77:
                element = new NamedElement("textdata", new ObjectId());
                break;
            case 78:
                element = new NamedElement("recolorinfo", new RecolorInfo());
                break;
            // Names outside 55-78 throw, attribute names included: findProperty("style") hits
            // index 1 and fails with "Wrong element: style".
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }
        // Appended only after a known name has matched, so a failed lookup leaves children
        // unchanged.
        children.addItem(element);
        return element;
    }

    /**
     * Exposes the shape's id attribute; setUri replaces it, so a later writeTo emits the new value
     * as id.
     */
    @Override
    public String getUri() {
        return elementId;
    }

    @Override
    public void setUri(String uri) {
        elementId = uri;
    }

    /**
     * The prefix accessors read and write the style attribute string.
     */
    @Override
    public String getPrefix() {
        return style;
    }

    @Override
    public void setPrefix(String prefix) {
        style = prefix;
    }

    /**
     * Returns the coordsize value; this class has no matching setter.
     */
    @Override
    public String getLocalName() {
        return coordSize;
    }

    /**
     * Returns the coordorigin attribute string.
     */
    @Override
    public String getRelId() {
        return coordOrigin;
    }

    /**
     * Stores into spid, which writeTo emits as o:spid.
     */
    @Override
    public void setRelId(String relId) {
        spid = relId;
    }

    /**
     * Width and height map to the o:dgmlayout and o:dgmnodekind integers; setting either one to 0
     * removes that attribute from the output.
     */
    @Override
    public int getWidth() {
        return dgmLayout;
    }

    @Override
    public void setWidth(int width) {
        dgmLayout = width;
    }

    @Override
    public int getHeight() {
        return dgmNodeKind;
    }

    @Override
    public void setHeight(int height) {
        dgmNodeKind = height;
    }

    /**
     * Offset maps to the filled OnOff code and duration below maps to stroked; 0 again means the
     * attribute is not written.
     */
    @Override
    public int getOffset() {
        return filled;
    }

    @Override
    public void setOffset(int offset) {
        filled = offset;
    }

    /**
     * Alt text maps to fillcolor, and target and source below map to strokecolor and strokeweight;
     * these strings are written as given whenever they are non-null.
     */
    @Override
    public String getAltText() {
        return fillColor;
    }

    @Override
    public void setAltText(String altText) {
        fillColor = altText;
    }

    @Override
    public int getDuration() {
        return stroked;
    }

    @Override
    public void setDuration(int duration) {
        stroked = duration;
    }

    @Override
    public String getTarget() {
        return strokeColor;
    }

    @Override
    public void setTarget(String target) {
        strokeColor = target;
    }

    @Override
    public String getSource() {
        return strokeWeight;
    }

    @Override
    public void setSource(String source) {
        strokeWeight = source;
    }

    /**
     * Ratio maps to o:spt; passing Float.NaN makes writeTo leave it out.
     */
    @Override
    public float getRatio() {
        return spt;
    }

    @Override
    public void setRatio(float ratio) {
        spt = ratio;
    }

    /**
     * Index sets the o:connectortype code and count below sets o:preferrelative; this class has no
     * getters for either.
     */
    @Override
    public void setIndex(int index) {
        connectorType = index;
    }

    @Override
    public void setCount(int count) {
        preferRelative = count;
    }

    /**
     * Color and style map to the from and to strings, which are written as the from and to
     * attributes.
     */
    @Override
    public String getColor() {
        return from;
    }

    @Override
    public void setColor(String color) {
        from = color;
    }

    @Override
    public String getStyle() {
        return to;
    }

    @Override
    public void setStyle(String style) {
        to = style;
    }

    /**
     * Returns the children field itself, so entries added or removed through it change what
     * writeTo emits.
     */
    @Override
    public List<NamedElement> getProperties() {
        return children;
    }
}
