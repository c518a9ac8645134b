/*
 * Holds one VML shape element as a flat set of attribute fields plus an ordered list of named
 * child elements, and converts between XML and that form. The reading constructor fills the fields
 * through a shared name table, then walks the element's children and builds a typed object for
 * each recognized one. writeTo emits every field that is set, then each child in stored order
 * under a namespace prefix chosen by its kind. findProperty and the no-argument constructor build
 * the same structure without XML, and the overridden accessors map base-class properties onto
 * particular attribute fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * VML shape element: reads its attributes and child elements from XML and writes them back.
 */
public class VmlShape extends DrawingElement {
    /**
     * String attribute fields use null for "absent": writeTo emits a string attribute only when
     * its field is non-null, so an empty string read from XML is still written back. This one is
     * also what getUri and setUri read and write.
     */
    private String id;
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
     * Determines whether this element and its contents are printed or not.
     */
    private int printFlag;
    private String spid;
    /**
     * Integer attribute fields hold converter or parser results, and 0 means "not set". initFields
     * resets them to 0, and writeTo skips any that are 0. A value that parses to 0 therefore
     * cannot be told apart from a missing attribute and is not written.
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
     * NaN marks this float as unset. initFields starts it at NaN, and writeTo writes o:hrpct only
     * when it is not NaN.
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
     * Uses the same NaN-means-unset rule as hrPct. It is also the value behind getRatio and
     * setRatio.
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
    private String startAngle;
    private String endAngle;
    /**
     * Child elements in document order, each paired with the fixed name it was stored under. The
     * reading constructor and findProperty append to this list, writeTo walks it, and
     * getProperties hands out this same instance.
     */
    private List<NamedElement> children;

    /**
     * One table for both kinds of name: positions 0 to 54 are attribute names and 55 to 78 are
     * child element names. For example, "path" sits at position 55, the first entry after
     * "endAngle". Every switch in the class uses these positions as case labels, so inserting or
     * reordering an entry shifts all later indices in the constructor, writeTo and findProperty
     * together.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex knownNames = 
            new com.aspose.slides.internal.conversion.NameIndex(new String[] {
        "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print",
        "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr",
        "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn",
        "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout",
        "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked",
        "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal",
        "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "startAngle", "endAngle",
        "path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew",
        "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom",
        "borderleft", "borderright", "ClientData", "textdata", "recolorinfo" });
    
    // constructors
    public VmlShape(XmlReader reader)
    {
        // Defaults must be in place before the handler below overwrites them. The children list
        // must also exist before the loop appends to it.
        initFields();

        // The handler maps each attribute name to its index and stores the value, converting it
        // where the field is not a string.
        readAttributes(reader, new ElementReader.AttributeHandler() { @Override public boolean handle(String name, String value)
        {
            // A name beyond the listed cases, such as a child element name at 55 or above or an
            // unknown attribute, falls through to return false.
            switch (knownNames.indexOf(name))           
            {
                case 0: id = value; return true;
                case 1: style = value; return true;
                case 2: href = value; return true;
                case 3: target = value; return true;
                case 4: className = value; return true;
                case 5: title = value; return true;
                case 6: alt = value; return true;
                case 7: coordSize = value; return true;
                case 8: coordOrigin = value; return true;
                case 9: wrapCoords = value; return true;
                // "print" is parsed with the same OnOffConverter used for filled, stroked and
                // insetPen, and writeTo formats it back with the same converter.
                case 10: printFlag = OnOffConverter.parse(value); return true;
                case 11: spid = value; return true;
                // Most o: flags go through BoolValue2, and writeTo formats them back with
                // BoolValue2.format, so the pair must stay matched.
                case 12: oned = BoolValue2.parse(value); return true;
                case 13: regroupId = NumberParser.parseInt(value); return true;
                case 14: doubleClickNotify = BoolValue2.parse(value); return true;
                case 15: button = BoolValue2.parse(value); return true;
                case 16: userHidden = BoolValue2.parse(value); return true;
                case 17: bullet = BoolValue2.parse(value); return true;
                case 18: hr = BoolValue2.parse(value); return true;
                case 19: hrStd = BoolValue2.parse(value); return true;
                case 20: hrNoShade = BoolValue2.parse(value); return true;
                // The value is parsed as a double and narrowed to float, so the written o:hrpct
                // carries only float precision.
                case 21: hrPct = (float)ElementReader.parseDouble(value); return true;
                case 22: hrAlign = AlignAttribute.parse(value); return true;
                case 23: allowInCell = BoolValue2.parse(value); return true;
                case 24: allowOverlap = BoolValue2.parse(value); return true;
                case 25: userDrawn = BoolValue2.parse(value); return true;
                case 26: borderTopColor = value; return true;
                case 27: borderLeftColor = value; return true;
                case 28: borderBottomColor = value; return true;
                case 29: borderRightColor = value; return true;
                case 30: dgmLayout = NumberParser.parseInt(value); return true;
                case 31: dgmNodeKind = NumberParser.parseInt(value); return true;
                case 32: dgmLayoutMru = NumberParser.parseInt(value); return true;
                case 33: insetMode = InsetModeConverter.parse(value); return true;
                case 34: chromaKey = value; return true;
                case 35: filled = OnOffConverter.parse(value); return true;
                case 36: fillColor = value; return true;
                case 37: opacity = value; return true;
                case 38: stroked = OnOffConverter.parse(value); return true;
                case 39: strokeColor = value; return true;
                case 40: strokeWeight = value; return true;
                case 41: insetPen = OnOffConverter.parse(value); return true;
                // Like hrPct, o:spt is parsed as a double and narrowed to float before it is
                // stored.
                case 42: spt = (float)ElementReader.parseDouble(value); return true;
                case 43: connectorType = ConnectorTypeConverter.parse(value); return true;
                // o:bwmode, o:bwpure and o:bwnormal share one converter, so they accept and emit
                // the same set of values.
                case 44: bwMode = BlackWhiteModeConverter.parse(value); return true;
                case 45: bwPure = BlackWhiteModeConverter.parse(value); return true;
                case 46: bwNormal = BlackWhiteModeConverter.parse(value); return true;
                case 47: forceDash = BoolValue2.parse(value); return true;
                case 48: oleIcon = BoolValue2.parse(value); return true;
                case 49: ole = OleFlagConverter.parse(value); return true;
                case 50: preferRelative = BoolValue2.parse(value); return true;
                case 51: clipToWrap = BoolValue2.parse(value); return true;
                case 52: clip = BoolValue2.parse(value); return true;
                case 53: startAngle = value; return true;
                case 54: endAngle = value; return true;
            }
            // Tells readAttributes that this handler did not consume the attribute.
            return false;
        }});

        // A self-closing element has no children to read, so the fields keep only the attribute
        // values just parsed and children stays empty.
        if (reader.isEmptyElement())
            return;

        // Saved so the loop can stop at the end tag that closes this element and not at a child's
        // end tag.
        String rootName = reader.getName();
        boolean wasTextContent = false;
        // When wasTextContent is set, the reader is treated as already sitting on the next node,
        // so the loop handles that node without calling read() again. If that node is an end
        // element, read() still runs and the reader advances past it.
        while ((wasTextContent && !reader.isEndElement()) || reader.read()) 
        {   
            // node type 15 is an end element
            if (reader.getNodeType() == XmlNodeType.EndElement
                && com.aspose.slides.ms.System.StringExtensions.isEqual(reader.getName(), rootName))
                break;
            // Cleared each pass, so only a branch below that leaves the reader pre-advanced sets
            // it again.
            wasTextContent = false;

            // node type 1 is an element
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Each recognized child is built by its own type's constructor from the shared
                // reader. It is stored under the same string that knownNames holds, so writeTo's
                // lookup of pair.getName() lands on the matching case.
                switch (knownNames.indexOf(reader.getName()))           
                {
                    case 55: 
                        {
                            VmlShapeAttributes data = new VmlShapeAttributes(reader); 
                            children.addItem(new NamedElement("path", data));
                        }
                        break;
                    case 56: 
                        {
                            FormulaList data = new FormulaList(reader); 
                            children.addItem(new NamedElement("formulas", data));
                        }
                        break;
                    case 57: 
                        {
                            HandleList data = new HandleList(reader); 
                            children.addItem(new NamedElement("handles", data));
                        }
                        break;
                    // "fill" entries hold a VmlShape3, and "shadow" entries below hold a
                    // VmlFillAttributes. writeTo's casts and findProperty's constructors use the
                    // same pairing, so changing one type means changing all three switches.
                    case 58: 
                        {
                            VmlShape3 data = new VmlShape3(reader); 
                            children.addItem(new NamedElement("fill", data));
                        }
                        break;
                    case 59: 
                        {
                            VmlStroke data = new VmlStroke(reader); 
                            children.addItem(new NamedElement("stroke", data));
                        }
                        break;
                    case 60: 
                        {
                            VmlFillAttributes data = new VmlFillAttributes(reader); 
                            children.addItem(new NamedElement("shadow", data));
                        }
                        break;
                    case 61: 
                        {
                            VmlTextBox data = new VmlTextBox(reader); 
                            children.addItem(new NamedElement("textbox", data));
                            // After a textbox is read, the reader is taken to be on the following
                            // node already, so the loop must not read again.
                            wasTextContent = true;
                        }
                        break;
                    case 62: 
                        {
                            VmlTextPath data = new VmlTextPath(reader); 
                            children.addItem(new NamedElement("textpath", data));
                        }
                        break;
                    case 63: 
                        {
                            VmlImageData data = new VmlImageData(reader); 
                            children.addItem(new NamedElement("imagedata", data));
                        }
                        break;
                    case 64: 
                        {
                            VmlShapeExtension data = new VmlShapeExtension(reader); 
                            children.addItem(new NamedElement("skew", data));
                        }
                        break;
                    case 65: 
                        {
                            Shape3DData data = new Shape3DData(reader); 
                            children.addItem(new NamedElement("extrusion", data));
                        }
                        break;
                    case 66: 
                        {
                            VmlShapeType data = new VmlShapeType(reader); 
                            children.addItem(new NamedElement("callout", data));
                        }
                        break;
                    case 67: 
                        {
                            DiagramLayoutData data = new DiagramLayoutData(reader); 
                            children.addItem(new NamedElement("lock", data));
                        }
                        break;
                    case 68: 
                        {
                            OfficeVersion data = new OfficeVersion(reader); 
                            children.addItem(new NamedElement("clippath", data));
                        }
                        break;
                    case 69: 
                        {
                            VmlSignatureLine data = new VmlSignatureLine(reader); 
                            children.addItem(new NamedElement("signatureline", data));
                        }
                        break;
                    case 70: 
                        {
                            Anchor data = new Anchor(reader); 
                            children.addItem(new NamedElement("wrap", data));
                        }
                        break;
                    case 71: 
                        {
                            VmlAnchorLock data = new VmlAnchorLock(reader); 
                            children.addItem(new NamedElement("anchorlock", data));
                        }
                        break;
                    case 72: 
                        {
                            // The four border sides share the LineStyle type and differ only in
                            // the name stored with them. That name alone decides which element
                            // name writeTo emits.
                            LineStyle data = new LineStyle(reader); 
                            children.addItem(new NamedElement("bordertop", data));
                        }
                        break;
                    case 73: 
                        {
                            LineStyle data = new LineStyle(reader); 
                            children.addItem(new NamedElement("borderbottom", data));
                        }
                        break;
                    case 74: 
                        {
                            LineStyle data = new LineStyle(reader); 
                            children.addItem(new NamedElement("borderleft", data));
                        }
                        break;
                    case 75: 
                        {
                            LineStyle data = new LineStyle(reader); 
                            children.addItem(new NamedElement("borderright", data));
                        }
                        break;
                    case 76: 
                        {
                            VmlClientData data = new VmlClientData(reader); 
                            children.addItem(new NamedElement("ClientData", data));
                            // Like textbox, ClientData leaves the reader pre-advanced, so the next
                            // pass uses the current node.
                            wasTextContent = true;
                        }
                        break;
                    case 77: 
                        {
                            ObjectId data = new ObjectId(reader); 
                            children.addItem(new NamedElement("textdata", data));
                        }
                        break;
                    case 78: 
                        {
                            RecolorInfo data = new RecolorInfo(reader); 
                            children.addItem(new NamedElement("recolorinfo", data));
                        }
                        break;
                    default:
                        // XmlReader.skip() passes over the unrecognized element and its whole
                        // subtree and moves to the next node. The flag stops the loop from calling
                        // read() and skipping that next node as well.
                        reader.skip();
                        wasTextContent = true;
                        break;
                }
            }
        }
    }

    /**
     * Builds an empty shape with every field at its unset default. Children can then be added
     * through findProperty.
     */
    public VmlShape()
    {
        initFields();
    }

    /**
     * Puts each int field at 0 and each float at NaN, the unset markers that writeTo checks, and
     * creates a fresh children list. String fields stay null from Java's defaults.
     */
    private void initFields()
    {
        printFlag = 0;
        oned = 0;
        regroupId = 0;
        doubleClickNotify = 0;
        button = 0;
        userHidden = 0;
        bullet = 0;
        hr = 0;
        hrStd = 0;
        hrNoShade = 0;
        // NaN, not 0, is the unset marker here because 0 is a valid percentage that should still
        // be written.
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
        // A new list per instance, so shapes never share children.
        children = new List<NamedElement>();
    }

    /**
     * Writes the element's opening, then all set attributes, then the children, then the closing.
     * Attributes must come before child content for the writer to attach them to this element.
     */
    @Override
    public void writeTo(String writerPrefix, UriMappingXmlReader writer, String name)
    {
        // This call opens the element under the caller's prefix and name. It pairs with
        // writeEndElement at the end of the method.
        writer.writeAttribute(writerPrefix, name, null);

        // Attributes are written in the fixed order of the field list, not the order they had in
        // the source XML.
        if (id != null)
            writer.writeUriAttribute("id", id);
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
        // Each int attribute is written only when nonzero, formatted by the converter that parsed
        // it.
        if (printFlag != 0)
            writer.writeUriAttribute("print", OnOffConverter.format(printFlag));
        if (spid != null)
            writer.writeUriAttribute("o:spid", spid);
        if (oned != 0)
            writer.writeUriAttribute("o:oned", BoolValue2.format(oned));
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
        // Float attributes use isNaN as the presence test, so a stored 0 is still written.
        if (!FloatChecker.isNaN(hrPct))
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
        if (!FloatChecker.isNaN(spt))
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
        if (startAngle != null)
            writer.writeUriAttribute("startAngle", startAngle);
        if (endAngle != null)
            writer.writeUriAttribute("endAngle", endAngle);

        // Children are written in list order, which is document order for a parsed shape or call
        // order for findProperty.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement pair = (NamedElement)iterator.next();
                // Entries whose name maps to no listed index are passed over without output.
                switch (knownNames.indexOf(pair.getName()))
                {
                    // Path through imagedata (indices 55 to 63) are written with the "v" prefix.
                    case 55:
                        ((VmlShapeAttributes)pair.getElement()).writeTo("v", writer, pair.getName());
                        break;
                    case 56:
                        ((FormulaList)pair.getElement()).writeTo("v", writer, pair.getName());
                        break;
                    case 57:
                        ((HandleList)pair.getElement()).writeTo("v", writer, pair.getName());
                        break;
                    case 58:
                        ((VmlShape3)pair.getElement()).writeTo("v", writer, pair.getName());
                        break;
                    case 59:
                        ((VmlStroke)pair.getElement()).writeTo("v", writer, pair.getName());
                        break;
                    case 60:
                        ((VmlFillAttributes)pair.getElement()).writeTo("v", writer, pair.getName());
                        break;
                    case 61:
                        ((VmlTextBox)pair.getElement()).writeTo("v", writer, pair.getName());
                        break;
                    case 62:
                        ((VmlTextPath)pair.getElement()).writeTo("v", writer, pair.getName());
                        break;
                    case 63:
                        ((VmlImageData)pair.getElement()).writeTo("v", writer, pair.getName());
                        break;
                    // Skew through signatureline (64 to 69) use the "o" prefix.
                    case 64:
                        ((VmlShapeExtension)pair.getElement()).writeTo("o", writer, pair.getName());
                        break;
                    case 65:
                        ((Shape3DData)pair.getElement()).writeTo("o", writer, pair.getName());
                        break;
                    case 66:
                        ((VmlShapeType)pair.getElement()).writeTo("o", writer, pair.getName());
                        break;
                    case 67:
                        ((DiagramLayoutData)pair.getElement()).writeTo("o", writer, pair.getName());
                        break;
                    case 68:
                        ((OfficeVersion)pair.getElement()).writeTo("o", writer, pair.getName());
                        break;
                    case 69:
                        ((VmlSignatureLine)pair.getElement()).writeTo("o", writer, pair.getName());
                        break;
                    // Wrap, anchorlock and the four borders (70 to 75) use the "wvml" prefix.
                    case 70:
                        ((Anchor)pair.getElement()).writeTo("wvml", writer, pair.getName());
                        break;
                    case 71:
                        ((VmlAnchorLock)pair.getElement()).writeTo("wvml", writer, pair.getName());
                        break;
                    case 72:
                        ((LineStyle)pair.getElement()).writeTo("wvml", writer, pair.getName());
                        break;
                    case 73:
                        ((LineStyle)pair.getElement()).writeTo("wvml", writer, pair.getName());
                        break;
                    case 74:
                        ((LineStyle)pair.getElement()).writeTo("wvml", writer, pair.getName());
                        break;
                    case 75:
                        ((LineStyle)pair.getElement()).writeTo("wvml", writer, pair.getName());
                        break;
                    // ClientData alone uses the "x" prefix. Its capital C comes from the stored
                    // name.
                    case 76:
                        ((VmlClientData)pair.getElement()).writeTo("x", writer, pair.getName());
                        break;
                    // Textdata and recolorinfo (77 and 78) use the "ppt" prefix.
                    case 77:
                        ((ObjectId)pair.getElement()).writeTo("ppt", writer, pair.getName());
                        break;
                    case 78:
                        ((RecolorInfo)pair.getElement()).writeTo("ppt", writer, pair.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if a child's writeTo throws.
            if (Operators.is(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // Closes the element opened at the start of the method.
        writer.writeEndElement();
    }

    /**
     * Creates a new, empty child of the type tied to name, appends it to children and returns it.
     * For example, "stroke" maps to index 59, so a new VmlStroke is appended under "stroke".
     * Calling it twice with the same name appends two entries; it never returns an existing child.
     */
    @Override
    public NamedElement findProperty(String name)
    {
        NamedElement result;
        // Only child element names, indices 55 to 78, are accepted here. An attribute name such as
        // "id" maps to 0 and reaches the default branch.
        switch (knownNames.indexOf(name))
        {
            case 55:
                result = new NamedElement("path", new VmlShapeAttributes());
                break;
            case 56:
                result = new NamedElement("formulas", new FormulaList());
                break;
            case 57:
                result = new NamedElement("handles", new HandleList());
                break;
            case 58:
                result = new NamedElement("fill", new VmlShape3());
                break;
            case 59:
                result = new NamedElement("stroke", new VmlStroke());
                break;
            case 60:
                result = new NamedElement("shadow", new VmlFillAttributes());
                break;
            case 61:
                result = new NamedElement("textbox", new VmlTextBox());
                break;
            case 62:
                result = new NamedElement("textpath", new VmlTextPath());
                break;
            case 63:
                result = new NamedElement("imagedata", new VmlImageData());
                break;
            case 64:
                result = new NamedElement("skew", new VmlShapeExtension());
                break;
            case 65:
                result = new NamedElement("extrusion", new Shape3DData());
                break;
            case 66:
                result = new NamedElement("callout", new VmlShapeType());
                break;
            case 67:
                result = new NamedElement("lock", new DiagramLayoutData());
                break;
            case 68:
                result = new NamedElement("clippath", new OfficeVersion());
                break;
            case 69:
                result = new NamedElement("signatureline", new VmlSignatureLine());
                break;
            case 70:
                result = new NamedElement("wrap", new Anchor());
                break;
            case 71:
                result = new NamedElement("anchorlock", new VmlAnchorLock());
                break;
            case 72:
                result = new NamedElement("bordertop", new LineStyle());
                break;
            case 73:
                result = new NamedElement("borderbottom", new LineStyle());
                break;
            case 74:
                result = new NamedElement("borderleft", new LineStyle());
                break;
            case 75:
                result = new NamedElement("borderright", new LineStyle());
                break;
            case 76:
                result = new NamedElement("ClientData", new VmlClientData());
                break;
            case 77:
                result = new NamedElement("textdata", new ObjectId());
                break;
            case 78:
                result = new NamedElement("recolorinfo", new RecolorInfo());
                break;
            default:
                // For example, "id" produces the message "Wrong element: id", and nothing is added
                // to children.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }

        // The child is appended before it is returned, so the caller fills in an object that
        // writeTo will already emit.
        children.addItem(result);
        return result;
    }

    /**
     * getUri and setUri read and write the field written as the "id" attribute.
     */
    @Override
    public String getUri() { return id; }
    @Override
    public void setUri(String value) { id = value; }
    /**
     * The prefix accessors read and write the field written as "style".
     */
    @Override
    public String getPrefix() { return style; }
    @Override
    public void setPrefix(String value) { style = value; }
    /**
     * Returns the field written as "coordsize". There is no matching setter here.
     */
    @Override
    public String getLocalName() { return coordSize; }

    /**
     * getRelId returns the "coordorigin" field, while setRelId stores into spid. A value set
     * through setRelId is therefore written as o:spid and is not what getRelId returns.
     */
    @Override
    public String getRelId() { return coordOrigin; }
    @Override
    public void setRelId(String value) { spid = value; }
    /**
     * Width and height read and write the fields written as o:dgmlayout and o:dgmnodekind. Setting
     * 0 removes the attribute from output.
     */
    @Override
    public int getWidth() { return dgmLayout; }
    @Override
    public void setWidth(int value) { dgmLayout = value; }
    @Override
    public int getHeight() { return dgmNodeKind; }
    @Override
    public void setHeight(int value) { dgmNodeKind = value; }
    /**
     * The offset accessors read and write the "filled" field. A nonzero value is formatted through
     * OnOffConverter on output.
     */
    @Override
    public int getOffset() { return filled; }
    @Override
    public void setOffset(int value) { filled = value; }
    /**
     * Alt text is read and written through the "fillcolor" field, not the "alt" field.
     */
    @Override
    public String getAltText() { return fillColor; }
    @Override
    public void setAltText(String value) { fillColor = value; }
    /**
     * The duration accessors read and write the "stroked" field. 0 suppresses it on output.
     */
    @Override
    public int getDuration() { return stroked; }
    @Override
    public void setDuration(int value) { stroked = value; }
    /**
     * The target accessors read and write the "strokecolor" field; the "target" attribute field is
     * left untouched.
     */
    @Override
    public String getTarget() { return strokeColor; }
    @Override
    public void setTarget(String value) { strokeColor = value; }
    /**
     * The source accessors read and write the "strokeweight" field.
     */
    @Override
    public String getSource() { return strokeWeight; }
    @Override
    public void setSource(String value) { strokeWeight = value; }
    /**
     * The ratio accessors read and write spt. Storing NaN keeps o:spt out of the output.
     */
    @Override
    public float getRatio() { return spt; }
    @Override
    public void setRatio(float value) { spt = value; }
    /**
     * Write-only: stores into the field formatted by ConnectorTypeConverter as o:connectortype.
     */
    @Override
    public void setIndex(int value) { connectorType = value; }
    /**
     * Write-only: stores into the field written as o:preferrelative through BoolValue2.
     */
    @Override
    public void setCount(int value) { preferRelative = value; }
    
    /**
     * Returns the live children list, so additions or removals by the caller change what writeTo
     * emits.
     */
    @Override
    public List<NamedElement> getProperties() { return children; }
}
