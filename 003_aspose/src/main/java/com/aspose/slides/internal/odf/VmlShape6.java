/*
 * Reads, holds and writes back one VML shape element. The constructor reads up to 53 known
 * attributes into typed fields and 24 kinds of known child elements into an ordered list, and
 * writeTo emits them again. One shared name table drives both directions. A name's position in it
 * selects a case: 0–52 are attribute names and 53–76 child element names, so a child's stored name
 * picks its class and prefix on write. resetFields sets the unset markers first in each
 * constructor: null strings, 0 ints, NaN floats. writeTo uses these markers to leave attributes
 * out, and findProperty adds empty children.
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
 * Build it either from a reader positioned on the shape element, or with the no-argument
 * constructor followed by findProperty and the setters; writeTo then serialises whatever state the
 * fields and the children list hold.
 */
public class VmlShape6 extends DrawingElement
{

    /**
     * Written as the "id" attribute and exposed through getUri and setUri; null means the
     * attribute is absent.
     */
    private String id;

    /**
     * Raw "style" attribute text, kept as read and exposed through getPrefix and setPrefix.
     */
    private String style;

    private String href;

    private String target;

    private String cssClass;

    private String title;

    private String alt;

    /**
     * Raw "coordsize" text with no parsing; getLocalName returns it.
     */
    private String coordSize;

    /**
     * Raw "coordorigin" text with no parsing; getRelId returns it.
     */
    private String coordOrigin;

    private String wrapCoords;

    /**
     * OnOffConverter code of the "print" attribute; 0 is both the reset value and the marker that
     * keeps writeTo from writing it.
     */
    private int print;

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
     * Parsed "o:hrpct"; NaN marks it unset, so unlike the int fields an explicit 0 survives a
     * round trip.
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
     * Integer from "o:dgmlayout", also reached through getWidth and setWidth; 0 means unset.
     */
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
     * Parsed "o:spt" narrowed to float; NaN means unset, and getRatio and setRatio read and
     * replace it directly.
     */
    private float spt;

    /**
     * ConnectorTypeConverter code of "o:connectortype"; setIndex assigns it directly, so callers
     * pass an already converted code.
     */
    private int connectorType;

    private int bwMode;

    private int bwPure;

    private int bwNormal;

    private int forceDash;

    private int oleIcon;

    private int ole;

    /**
     * BoolValue2 code of "o:preferrelative"; setCount assigns it directly.
     */
    private int preferRelative;

    private int clipToWrap;

    private int clip;

    /**
     * Child elements in document order, each tagged with its element name; duplicates are kept,
     * and writeTo emits them in this order.
     */
    private List<NamedElement> children;

    /**
     * Lookup table shared by the attribute handler, the child loop, writeTo and findProperty.
     * Positions 0–52 are attributes and 53–76 child elements, so inserting or reordering an entry
     * shifts every case number below it in all four switches. Prefixed names such as "o:spid" are
     * stored with their prefix.
     */
    private static final NameIndex attributeNames = new NameIndex(new String[]{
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
        "recolorinfo"});

    /**
     * Precondition: the reader is on the shape's start element, since its attributes, emptiness
     * and name are all taken from the current node before children are read.
     */
    public VmlShape6(XmlReader source)
    {
        // Must come before readAttributes so that absent attributes keep their unset markers and
        // the children list exists before the child loop appends to it.
        resetFields();
        readAttributes(source, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String AttName, String AttValue) {
                // Example: "o:hrpct" sits at position 21, so its text goes through parseDouble and
                // is narrowed to float into hrPct. A child name such as "fill" sits at 56 and
                // matches no case here.
                switch (attributeNames.indexOf(AttName))
                {
                case 0:
                    id = AttValue;
                    return true;

                case 1:
                    style = AttValue;
                    return true;

                case 2:
                    href = AttValue;
                    return true;

                case 3:
                    target = AttValue;
                    return true;

                case 4:
                    cssClass = AttValue;
                    return true;

                case 5:
                    title = AttValue;
                    return true;

                case 6:
                    alt = AttValue;
                    return true;

                case 7:
                    coordSize = AttValue;
                    return true;

                case 8:
                    coordOrigin = AttValue;
                    return true;

                case 9:
                    wrapCoords = AttValue;
                    return true;

                case 10:
                    // print, filled, stroked and insetpen use OnOffConverter, while the o: flags
                    // below use BoolValue2; writeTo formats each field with the same converter it
                    // was parsed with.
                    print = OnOffConverter.parse(AttValue);
                    return true;

                case 11:
                    spid = AttValue;
                    return true;

                case 12:
                    // A parsed value that maps to 0 is indistinguishable from an absent attribute,
                    // so writeTo would leave it out.
                    oned = BoolValue2.parse(AttValue);
                    return true;

                case 13:
                    // regroupid="0" parses to 0, the unset marker, so writeTo does not write it
                    // back; the same holds for the three dgm integers.
                    regroupId = NumberParser.parseInt(AttValue);
                    return true;

                case 14:
                    doubleClickNotify = BoolValue2.parse(AttValue);
                    return true;

                case 15:
                    button = BoolValue2.parse(AttValue);
                    return true;

                case 16:
                    userHidden = BoolValue2.parse(AttValue);
                    return true;

                case 17:
                    bullet = BoolValue2.parse(AttValue);
                    return true;

                case 18:
                    hr = BoolValue2.parse(AttValue);
                    return true;

                case 19:
                    hrStd = BoolValue2.parse(AttValue);
                    return true;

                case 20:
                    hrNoShade = BoolValue2.parse(AttValue);
                    return true;

                case 21:
                    // A parsed value of 0 stays 0, not NaN, so it is written back; only a missing
                    // attribute leaves the NaN marker.
                    hrPct = (float)ElementReader.parseDouble(AttValue);
                    return true;

                case 22:
                    hrAlign = AlignAttribute.parse(AttValue);
                    return true;

                case 23:
                    allowInCell = BoolValue2.parse(AttValue);
                    return true;

                case 24:
                    allowOverlap = BoolValue2.parse(AttValue);
                    return true;

                case 25:
                    userDrawn = BoolValue2.parse(AttValue);
                    return true;

                case 26:
                    borderTopColor = AttValue;
                    return true;

                case 27:
                    borderLeftColor = AttValue;
                    return true;

                case 28:
                    borderBottomColor = AttValue;
                    return true;

                case 29:
                    borderRightColor = AttValue;
                    return true;

                case 30:
                    dgmLayout = NumberParser.parseInt(AttValue);
                    return true;

                case 31:
                    dgmNodeKind = NumberParser.parseInt(AttValue);
                    return true;

                case 32:
                    dgmLayoutMru = NumberParser.parseInt(AttValue);
                    return true;

                case 33:
                    insetMode = InsetModeConverter.parse(AttValue);
                    return true;

                case 34:
                    chromaKey = AttValue;
                    return true;

                case 35:
                    filled = OnOffConverter.parse(AttValue);
                    return true;

                case 36:
                    fillColor = AttValue;
                    return true;

                case 37:
                    opacity = AttValue;
                    return true;

                case 38:
                    stroked = OnOffConverter.parse(AttValue);
                    return true;

                case 39:
                    strokeColor = AttValue;
                    return true;

                case 40:
                    strokeWeight = AttValue;
                    return true;

                case 41:
                    insetPen = OnOffConverter.parse(AttValue);
                    return true;

                case 42:
                    spt = (float)ElementReader.parseDouble(AttValue);
                    return true;

                case 43:
                    connectorType = ConnectorTypeConverter.parse(AttValue);
                    return true;

                case 44:
                    bwMode = BlackWhiteModeConverter.parse(AttValue);
                    return true;

                case 45:
                    bwPure = BlackWhiteModeConverter.parse(AttValue);
                    return true;

                case 46:
                    bwNormal = BlackWhiteModeConverter.parse(AttValue);
                    return true;

                case 47:
                    forceDash = BoolValue2.parse(AttValue);
                    return true;

                case 48:
                    oleIcon = BoolValue2.parse(AttValue);
                    return true;

                case 49:
                    ole = OleFlagConverter.parse(AttValue);
                    return true;

                case 50:
                    preferRelative = BoolValue2.parse(AttValue);
                    return true;

                case 51:
                    clipToWrap = BoolValue2.parse(AttValue);
                    return true;

                case 52:
                    clip = BoolValue2.parse(AttValue);
                    return true;

                }
                // Reached for any name outside positions 0–52, including child element names and
                // names not in the table.
                return false;
            }});


        // A self-closing shape has no children, so the child loop is skipped and the list stays
        // empty.
        if (!source.isEmptyElement())
        {
            // Captured before any child is read because the reader moves on; the loop ends only on
            // an end element carrying this same name.
            String name = source.getName();
            // Starts false, so the first pass depends only on hasMore(). Once raised, the loop
            // also goes on while the reader is not done, even if hasMore() reports false.
            boolean needMoveToContent = false;
            while (needMoveToContent && !source.isDone() ||
                    source.hasMore())
            {
                // node type 15: end element
                if (source.getNodeType() == XmlNodeType.EndElement
                        && StringExtensions.equals(source.getName(), name))
                    break;

                // Cleared on every pass so the extra continuation applies only right after a
                // textbox, ClientData or skipped element.
                needMoveToContent = false;
                // node type 1: element
                if (source.getNodeType() == XmlNodeType.Element)
                {
                    // Only positions 53–76 have cases. A name from the attribute part of the
                    // table, for example an element called "id", falls to default and is skipped.
                    // Nodes that are neither elements nor the closing tag get no handling in the
                    // pass.
                    switch (attributeNames.indexOf(source.getName()))
                    {
                    case 53:
                        // Each child constructor reads from the same reader. It is stored under
                        // the literal table name, so writeTo and findProperty can map it back to
                        // this case through indexOf.
                        VmlShapeAttributes path = new VmlShapeAttributes(source);
                        children.addItem(new NamedElement("path", path));
                        break;

                    case 54:
                        FormulaList formulas = new FormulaList(source);
                        children.addItem(new NamedElement("formulas", formulas));
                        break;

                    case 55:
                        HandleList handles = new HandleList(source);
                        children.addItem(new NamedElement("handles", handles));
                        break;

                    case 56:
                        VmlShape3 fill = new VmlShape3(source);
                        children.addItem(new NamedElement("fill", fill));
                        break;

                    case 57:
                        VmlStroke stroke = new VmlStroke(source);
                        children.addItem(new NamedElement("stroke", stroke));
                        break;

                    case 58:
                        VmlFillAttributes shadow = new VmlFillAttributes(source);
                        children.addItem(new NamedElement("shadow", shadow));
                        break;

                    case 59:
                        VmlTextBox textbox = new VmlTextBox(source);
                        children.addItem(new NamedElement("textbox", textbox));
                        // After a textbox child, the flag keeps the loop running while the reader
                        // is not done, as after ClientData and skipped elements.
                        needMoveToContent = true;
                        break;

                    case 60:
                        VmlTextPath textPath = new VmlTextPath(source);
                        children.addItem(new NamedElement("textpath", textPath));
                        break;

                    case 61:
                        VmlImageData imagedata = new VmlImageData(source);
                        children.addItem(new NamedElement("imagedata", imagedata));
                        break;

                    case 62:
                        VmlShapeExtension skew = new VmlShapeExtension(source);
                        children.addItem(new NamedElement("skew", skew));
                        break;

                    case 63:
                        Shape3DData extrusion = new Shape3DData(source);
                        children.addItem(new NamedElement("extrusion", extrusion));
                        break;

                    case 64:
                        VmlShapeType callout = new VmlShapeType(source);
                        children.addItem(new NamedElement("callout", callout));
                        break;

                    case 65:
                        DiagramLayoutData lock = new DiagramLayoutData(source);
                        children.addItem(new NamedElement("lock", lock));
                        break;

                    case 66:
                        OfficeVersion clippath = new OfficeVersion(source);
                        children.addItem(new NamedElement("clippath", clippath));
                        break;

                    case 67:
                        VmlSignatureLine signatureline = new VmlSignatureLine(source);
                        children.addItem(new NamedElement("signatureline", signatureline));
                        break;

                    case 68:
                        Anchor wrap = new Anchor(source);
                        children.addItem(new NamedElement("wrap", wrap));
                        break;

                    case 69:
                        VmlAnchorLock anchorLock = new VmlAnchorLock(source);
                        children.addItem(new NamedElement("anchorlock", anchorLock));
                        break;

                    case 70:
                        // The four border children all use LineStyle and differ only in the name
                        // stored with them, which is what later selects their case in writeTo.
                        LineStyle bordertop = new LineStyle(source);
                        children.addItem(new NamedElement("bordertop", bordertop));
                        break;

                    case 71:
                        LineStyle borderbottom = new LineStyle(source);
                        children.addItem(new NamedElement("borderbottom", borderbottom));
                        break;

                    case 72:
                        LineStyle borderleft = new LineStyle(source);
                        children.addItem(new NamedElement("borderleft", borderleft));
                        break;

                    case 73:
                        LineStyle borderright = new LineStyle(source);
                        children.addItem(new NamedElement("borderright", borderright));
                        break;

                    case 74:
                        VmlClientData clientData = new VmlClientData(source);
                        children.addItem(new NamedElement("ClientData", clientData));
                        needMoveToContent = true;
                        break;

                    case 75:
                        ObjectId textdata = new ObjectId(source);
                        children.addItem(new NamedElement("textdata", textdata));
                        break;

                    case 76:
                        RecolorInfo recolorinfo = new RecolorInfo(source);
                        children.addItem(new NamedElement("recolorinfo", recolorinfo));
                        break;

                    default:
                        // An element with no matching case is passed over with skip and is not
                        // kept, so writeTo will not reproduce it.
                        source.skip();
                        needMoveToContent = true;
                        break;
                    }
                }
            }
        }

    }

    /**
     * Only the constructors call this. Calling it again would replace children with a new empty
     * list. String fields are not touched and keep Java's null default from construction.
     */
    private void resetFields()
    {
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
        // NaN rather than 0 so writeTo can tell "absent" from an explicit zero percentage.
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
        // A fresh list per instance, so shapes never share children.
        children = new List<NamedElement>();
    }

    /**
     * Yields a shape with every field unset and no children; writeTo on it writes only the opening
     * and closing of the element.
     */
    public VmlShape6()
    {
        resetFields();
    }

    /**
     * Writes attributes in the fixed table order, whatever order the input had, then children in
     * list order. Each attribute is written only when its field differs from its unset marker.
     */
    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name)
    {
        // The null third argument comes before any attribute. writeEndElement at the end closes
        // what this call opened, so attributes and children are written between the two.
        writer.writeAttribute(ns, name, null);
        if (id != null)
            writer.writeUriAttribute("id", id);

        if (style != null)
            writer.writeUriAttribute("style", style);

        if (href != null)
            writer.writeUriAttribute("href", href);

        if (target != null)
            writer.writeUriAttribute("target", target);

        if (cssClass != null)
            writer.writeUriAttribute("class", cssClass);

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

        // The zero test is the unset check. A field that is 0 after parsing or after a setter
        // produces no attribute.
        if (print != 0)
            writer.writeUriAttribute("print", OnOffConverter.format(print));

        if (spid != null)
            writer.writeUriAttribute("o:spid", spid);

        if (oned != 0)
            writer.writeUriAttribute("o:oned", BoolValue2.format(oned));

        if (regroupId != 0)
            writer.writeUriAttribute("o:regroupid", NumberParser.formatInt(regroupId));

        if (doubleClickNotify != 0)
            writer.writeUriAttribute("o:doubleclicknotify",
                    BoolValue2.format(doubleClickNotify));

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

        // NaN, the reset value, suppresses the attribute; any parsed number, including 0, is
        // formatted with formatFloat.
        if (!FloatChecker.isNaN(hrPct))
            writer.writeUriAttribute("o:hrpct", NumberParser.formatFloat(hrPct));

        if (hrAlign != 0)
            writer.writeUriAttribute("o:hralign", AlignAttribute.format(hrAlign));

        if (allowInCell != 0)
            writer.writeUriAttribute("o:allowincell", BoolValue2.format(allowInCell));

        if (allowOverlap != 0)
            writer.writeUriAttribute("o:allowoverlap",
                    BoolValue2.format(allowOverlap));

        if (userDrawn != 0)
            writer.writeUriAttribute("o:userdrawn", BoolValue2.format(userDrawn));

        if (borderTopColor != null)
            writer.writeUriAttribute("o:bordertopcolor", borderTopColor);

        if (borderLeftColor != null)
            writer.writeUriAttribute("o:borderleftcolor", borderLeftColor);

        if (borderBottomColor != null)
            writer.writeUriAttribute("o:borderbottomcolor",
                    borderBottomColor);

        if (borderRightColor != null)
            writer.writeUriAttribute("o:borderrightcolor",
                    borderRightColor);

        if (dgmLayout != 0)
            writer.writeUriAttribute("o:dgmlayout", NumberParser.formatInt(dgmLayout));

        if (dgmNodeKind != 0)
            writer.writeUriAttribute("o:dgmnodekind",
                    NumberParser.formatInt(dgmNodeKind));

        if (dgmLayoutMru != 0)
            writer.writeUriAttribute("o:dgmlayoutmru",
                    NumberParser.formatInt(dgmLayoutMru));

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
            writer.writeUriAttribute("o:connectortype",
                    ConnectorTypeConverter.format(connectorType));

        if (bwMode != 0)
            writer.writeUriAttribute("o:bwmode", BlackWhiteModeConverter.format(bwMode));

        if (bwPure != 0)
            writer.writeUriAttribute("o:bwpure", BlackWhiteModeConverter.format(bwPure));

        if (bwNormal != 0)
            writer.writeUriAttribute("o:bwnormal",
                    BlackWhiteModeConverter.format(bwNormal));

        if (forceDash != 0)
            writer.writeUriAttribute("o:forcedash", BoolValue2.format(forceDash));

        if (oleIcon != 0)
            writer.writeUriAttribute("o:oleicon", BoolValue2.format(oleIcon));

        if (ole != 0)
            writer.writeUriAttribute("o:ole", OleFlagConverter.format(ole));

        if (preferRelative != 0)
            writer.writeUriAttribute("o:preferrelative",
                    BoolValue2.format(preferRelative));

        if (clipToWrap != 0)
            writer.writeUriAttribute("o:cliptowrap", BoolValue2.format(clipToWrap));

        if (clip != 0)
            writer.writeUriAttribute("o:clip", BoolValue2.format(clip));

        // Entries appear in insertion order, so a child added twice through findProperty or the
        // list from getProperties is written twice.
        Iterator<NamedElement> iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement item = iterator.next();
                // The position also picks the prefix: 53–61 use "v", 62–67 "o", 68–73 "wvml", 74
                // "x" and 75–76 "ppt". An entry whose name is outside 53–76 matches no case and is
                // not written.
                switch (attributeNames.indexOf(item.getName()))
                {
                // The cast relies on the name/value pairing made by the constructor or
                // findProperty. A mismatched value added through getProperties would throw
                // ClassCastException here.
                case 53:
                    ((VmlShapeAttributes) item.getValue()).writeTo("v", writer,
                            item.getName());
                    break;

                case 54:
                    ((FormulaList) item.getValue()).writeTo("v", writer, item.getName());
                    break;

                case 55:
                    ((HandleList) item.getValue()).writeTo("v", writer, item.getName());
                    break;

                case 56:
                    ((VmlShape3) item.getValue()).writeTo("v", writer, item.getName());
                    break;

                case 57:
                    ((VmlStroke) item.getValue()).writeTo("v", writer, item.getName());
                    break;

                case 58:
                    ((VmlFillAttributes) item.getValue()).writeTo("v", writer, item.getName());
                    break;

                case 59:
                    ((VmlTextBox) item.getValue()).writeTo("v", writer, item.getName());
                    break;

                case 60:
                    ((VmlTextPath) item.getValue()).writeTo("v", writer, item.getName());
                    break;

                case 61:
                    ((VmlImageData) item.getValue()).writeTo("v", writer, item.getName());
                    break;

                case 62:
                    ((VmlShapeExtension) item.getValue()).writeTo("o", writer,
                            item.getName());
                    break;

                case 63:
                    ((Shape3DData) item.getValue()).writeTo("o", writer, item.getName());
                    break;

                case 64:
                    ((VmlShapeType) item.getValue()).writeTo("o", writer, item.getName());
                    break;

                case 65:
                    ((DiagramLayoutData) item.getValue()).writeTo("o", writer, item.getName());
                    break;

                case 66:
                    ((OfficeVersion) item.getValue()).writeTo("o", writer,
                            item.getName());
                    break;

                case 67:
                    ((VmlSignatureLine) item.getValue()).writeTo("o", writer,
                            item.getName());
                    break;

                // The wrap child and the following anchor lock and border children all share the
                // "wvml" prefix.
                case 68:
                    ((Anchor) item.getValue()).writeTo("wvml", writer, item.getName());
                    break;

                case 69:
                    ((VmlAnchorLock) item.getValue()).writeTo("wvml", writer,
                            item.getName());
                    break;

                case 70:
                    ((LineStyle) item.getValue()).writeTo("wvml", writer, item.getName());
                    break;

                case 71:
                    ((LineStyle) item.getValue()).writeTo("wvml", writer, item.getName());
                    break;

                case 72:
                    ((LineStyle) item.getValue()).writeTo("wvml", writer, item.getName());
                    break;

                case 73:
                    ((LineStyle) item.getValue()).writeTo("wvml", writer, item.getName());
                    break;

                case 74:
                    ((VmlClientData) item.getValue()).writeTo("x", writer,
                            item.getName());
                    break;

                case 75:
                    ((ObjectId) item.getValue()).writeTo("ppt", writer, item.getName());
                    break;

                case 76:
                    ((RecolorInfo) item.getValue()).writeTo("ppt", writer,
                            item.getName());
                    break;

                }
            }
        }
        finally
        {
            // Runs even when a child's writeTo throws, so a disposable iterator is always
            // released.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Closes the element opened at the start, after all children.
        writer.writeEndElement();
    }

    /**
     * Appends a new empty child of the class tied to name and returns it for the caller to fill.
     * Each call appends another entry: asking twice for "fill" gives two fill children. Attribute
     * names such as "id" and unknown names reach default and throw.
     */
    @Override
    public NamedElement findProperty(String name)
    {
        NamedElement element = null;
        switch (attributeNames.indexOf(name))
        {
        case 53:
            element = new NamedElement("path", new VmlShapeAttributes());
            break;

        case 54:
            element = new NamedElement("formulas", new FormulaList());
            break;

        case 55:
            element = new NamedElement("handles", new HandleList());
            break;

        case 56:
            element = new NamedElement("fill", new VmlShape3());
            break;

        case 57:
            element = new NamedElement("stroke", new VmlStroke());
            break;

        case 58:
            element = new NamedElement("shadow", new VmlFillAttributes());
            break;

        case 59:
            element = new NamedElement("textbox", new VmlTextBox());
            break;

        case 60:
            element = new NamedElement("textpath", new VmlTextPath());
            break;

        case 61:
            element = new NamedElement("imagedata", new VmlImageData());
            break;

        case 62:
            element = new NamedElement("skew", new VmlShapeExtension());
            break;

        case 63:
            element = new NamedElement("extrusion", new Shape3DData());
            break;

        case 64:
            element = new NamedElement("callout", new VmlShapeType());
            break;

        case 65:
            element = new NamedElement("lock", new DiagramLayoutData());
            break;

        case 66:
            element = new NamedElement("clippath", new OfficeVersion());
            break;

        case 67:
            element = new NamedElement("signatureline", new VmlSignatureLine());
            break;

        case 68:
            element = new NamedElement("wrap", new Anchor());
            break;

        case 69:
            element = new NamedElement("anchorlock", new VmlAnchorLock());
            break;

        case 70:
            element = new NamedElement("bordertop", new LineStyle());
            break;

        case 71:
            element = new NamedElement("borderbottom", new LineStyle());
            break;

        case 72:
            element = new NamedElement("borderleft", new LineStyle());
            break;

        case 73:
            element = new NamedElement("borderright", new LineStyle());
            break;

        case 74:
            element = new NamedElement("ClientData", new VmlClientData());
            break;

        case 75:
            element = new NamedElement("textdata", new ObjectId());
            break;

        case 76:
            element = new NamedElement("recolorinfo", new RecolorInfo());
            break;

        default:
            // The message is "Wrong element: " followed by the requested name, for example "Wrong
            // element: id".
            throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));

        }
        // Reached only after a matching case, because default throws, so element is never null
        // here.
        children.addItem(element);
        return element;
    }

    @Override
    public String getUri()
    {
        // Returns the raw "id" attribute, or null if it was absent.
        return id;
    }

    @Override
    public void setUri(String value)
    {
        id = value;
    }

    @Override
    public String getPrefix()
    {
        // Returns the raw style text, or null if no style attribute was read or set.
        return style;
    }

    @Override
    public void setPrefix(String value)
    {
        style = value;
    }

    @Override
    public String getLocalName()
    {
        // Returns the coordsize text unparsed; there is no matching setter in this class.
        return coordSize;
    }

    @Override
    public String getRelId()
    {
        return coordOrigin;
    }

    @Override
    public void setRelId(String value)
    {
        spid = value;
    }

    @Override
    public int getWidth()
    {
        // A value set here is written as "o:dgmlayout"; 0 leaves the attribute out.
        return dgmLayout;
    }

    @Override
    public void setWidth(int value)
    {
        dgmLayout = value;
    }

    @Override
    public int getHeight()
    {
        // Reads and writes dgmNodeKind, which writeTo emits as "o:dgmnodekind" when nonzero.
        return dgmNodeKind;
    }

    @Override
    public void setHeight(int value)
    {
        dgmNodeKind = value;
    }

    @Override
    public int getOffset()
    {
        // Returns the raw OnOffConverter code of "filled", not a formatted string.
        return filled;
    }

    @Override
    public void setOffset(int value)
    {
        filled = value;
    }

    @Override
    public String getAltText()
    {
        // fillColor is written as the "fillcolor" attribute, and null leaves it out.
        return fillColor;
    }

    @Override
    public void setAltText(String value)
    {
        fillColor = value;
    }

    @Override
    public int getDuration()
    {
        // Returns the raw OnOffConverter code of "stroked"; setDuration writes that code directly.
        return stroked;
    }

    @Override
    public void setDuration(int value)
    {
        stroked = value;
    }

    @Override
    public String getTarget()
    {
        // The value is written as "strokecolor", and null leaves it out.
        return strokeColor;
    }

    @Override
    public void setTarget(String value)
    {
        strokeColor = value;
    }

    @Override
    public String getSource()
    {
        // Holds the raw "strokeweight" text as read.
        return strokeWeight;
    }

    @Override
    public void setSource(String value)
    {
        strokeWeight = value;
    }

    @Override
    public float getRatio()
    {
        // Returns NaN when "o:spt" was absent; setting NaN makes writeTo leave the attribute out.
        return spt;
    }

    @Override
    public void setRatio(float value)
    {
        spt = value;
    }

    @Override
    public void setIndex(int value)
    {
        connectorType = value;
    }

    @Override
    public void setCount(int value)
    {
        preferRelative = value;
    }

    @Override
    public List<NamedElement> getProperties()
    {
        // Returns the live list, not a copy, so entries added or removed by the caller change what
        // writeTo emits.
        return children;
    }

}
