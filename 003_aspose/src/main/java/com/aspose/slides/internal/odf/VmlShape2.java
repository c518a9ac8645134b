/*
 * Reads a VML shape element from an XmlReader into typed fields and a list of child elements, and
 * writes it back out through a UriMappingXmlReader. One name table serves both directions: indices
 * 0–56 are attribute names, which the constructor's handler parses into fields, and indices 57–80
 * are child element names, each parsed child being kept in a NamedElement under its table name.
 * writeTo emits the attributes in table order, leaving out any field still at its unset value,
 * then the children in list order with a namespace prefix picked by index. findProperty appends an
 * empty child by name, and getProperties hands out the same list, so children added either way are
 * written by writeTo.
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
 * A shape element with 57 attribute fields and an ordered list of children. Each field has an
 * unset value: null for strings, 0 for ints, NaN for the two floats. writeTo relies on these unset
 * values to decide what to write.
 */
public class VmlShape2 extends DrawingElement
{
    /**
     * String attributes are stored exactly as read and written back unchanged. null means the
     * attribute was absent, and writeTo then leaves it out.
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
     * Int attributes hold whatever the matching converter's parse returned, and format turns the
     * value back into text on write. 0 is the unset value: writeTo skips any of these fields that
     * hold 0, whether it was never read or was read as 0.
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
     * NaN marks hrPct as unset, because 0 is a valid percentage. resetFields sets it, and writeTo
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
     * Parsed as a double and cast to float. Like hrPct, it uses NaN rather than 0 as its unset
     * marker.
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
    private String control1;
    private String control2;
    private String to;

    /**
     * Child elements in the order they were read or added through findProperty. Each entry's name
     * is one of the table names at index 57–80, and writeTo uses that name to pick the cast and
     * the prefix. resetFields creates the list, so both constructors start with an empty one.
     */
    private List<NamedElement> children;

    /**
     * One lookup table for both attributes and child elements. Indices 0–56 are attribute names
     * handled by the attribute handler. Indices 57–80 are child names handled by the element loop,
     * writeTo and findProperty. The case numbers in all four switches are positions in this list,
     * so inserting or reordering a name shifts every later case. A name found in the wrong range
     * is ignored: an attribute named like a child returns false, and a child named like an
     * attribute is skipped.
     */
    private static final NameIndex attributeNames = new NameIndex("id","style",
        "href","target","class","title","alt","coordsize","coordorigin",
        "wrapcoords","print","o:spid","o:oned","o:regroupid","o:doubleclicknotify",
        "o:button","o:userhidden","o:bullet","o:hr","o:hrstd","o:hrnoshade","o:hrpct",
        "o:hralign","o:allowincell","o:allowoverlap","o:userdrawn","o:bordertopcolor",
        "o:borderleftcolor","o:borderbottomcolor","o:borderrightcolor","o:dgmlayout",
        "o:dgmnodekind","o:dgmlayoutmru","o:insetmode","chromakey","filled","fillcolor",
        "opacity","stroked","strokecolor","strokeweight","insetpen","o:spt","o:connectortype",
        "o:bwmode","o:bwpure","o:bwnormal","o:forcedash","o:oleicon","o:ole","o:preferrelative",
        "o:cliptowrap","o:clip","from","control1","control2","to","path","formulas",
        "handles","fill","stroke","shadow","textbox","textpath","imagedata","skew",
        "extrusion","callout","lock","clippath","signatureline","wrap","anchorlock",
        "bordertop","borderbottom","borderleft","borderright","ClientData","textdata",
        "recolorinfo");

    /**
     * Parses one shape element in three steps. First it reads its attributes, then it returns at
     * once if the element is self-closing, and otherwise it reads child nodes until the end tag
     * with the same name. When it finishes, the reader stands on that end tag, or on the last node
     * it reached.
     */
    public VmlShape2(XmlReader reader)
    {
        // Must run before readAttributes: it sets the unset defaults and creates the children
        // list. Running it afterwards would wipe the parsed values.
        resetFields();
        // The handler is called with each attribute's name and value. It stores the value in the
        // field at that name's table index and returns true. Names outside 0–56 get false.
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Each case converts the raw text with the parser that the matching writeTo branch
                // formats with, so a read followed by a write passes each value through the same
                // converter pair.
                switch (attributeNames.indexOf(name))
                {
                    case 0:
                        id = value;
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
                        cssClass = value;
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
                        // print, filled, stroked and insetpen use OnOffConverter. The o: flags use
                        // BoolValue2, so the two groups may accept different spellings.
                        print = OnOffConverter.parse(value);
                        return true;
                    case 11:
                        spid = value;
                        return true;
                    case 12:
                        oned = BoolValue2.parse(value);
                        return true;
                    case 13:
                        // regroupid and the three dgm values are plain integers. Because 0 is
                        // their unset value, an input value of 0 is read but not written back.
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
                        // Parsed as a double and then narrowed to float. For example, "50" gives
                        // 50.0f, and writeTo later writes it through NumberParser.formatFloat.
                        hrPct = (float)ElementReader.parseDouble(value);
                        return true;
                    case 22:
                        // hralign is the only field parsed with AlignAttribute. writeTo formats it
                        // back with AlignAttribute.format.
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
                        // Parsed through its own converter. A result of 0 is treated as unset and
                        // is not written.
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
                        // o:spt shares the float and NaN handling of hrPct.
                        spt = (float)ElementReader.parseDouble(value);
                        return true;
                    case 43:
                        // connectortype and ole each use their own converter. The three bw
                        // attributes share BlackWhiteModeConverter.
                        connectorType = ConnectorTypeConverter.parse(value);
                        return true;
                    case 44:
                        // bwmode, bwpure and bwnormal all parse with the same converter, so each
                        // field holds a value from one shared set.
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
                        from = value;
                        return true;
                    case 54:
                        control1 = value;
                        return true;
                    case 55:
                        control2 = value;
                        return true;
                    case 56:
                        to = value;
                        return true;
                }
                // Reached for every name outside 0–56, including the child element names at 57 and
                // above.
                return false;
            }
        });
        // A self-closing element has no children and no end tag. Entering the loop would therefore
        // read on into the parent's content.
        if (reader.isEmptyElement())
            {
                return;
            }
        // Saved so that only the end tag matching this element's own name stops the loop. End tags
        // of nested children with other names fall through as ordinary nodes.
        String startName = reader.getName();
        // skipRead: the reader already stands on the next node, so no read is needed
        boolean skipRead = false;
        // node type 15 is an end element, 1 is an element
        while ((skipRead && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.isEqual(reader.getName(),
                startName)))
        {
            // Cleared at the top of every pass. Only the branches that leave the reader on a fresh
            // node set it again, so every other pass reads one node forward.
            skipRead = false;
            // Text, whitespace, comments and end tags of nested elements reach this point but are
            // not elements, so they are passed over.
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Each known child is parsed by its own constructor, which consumes it from the
                // reader. The child is then appended under its table name, so the list keeps
                // document order.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 57:
                        {
                            VmlShapeAttributes atts = new VmlShapeAttributes(reader);
                            children.addItem(new NamedElement("path", atts));
                            break;
                        }
                    case 58:
                        {
                            FormulaList atts2 = new FormulaList(reader);
                            children.addItem(new NamedElement("formulas", atts2));
                            break;
                        }
                    case 59:
                        {
                            HandleList atts3 = new HandleList(reader);
                            children.addItem(new NamedElement("handles", atts3));
                            break;
                        }
                    case 60:
                        {
                            VmlShape3 atts4 = new VmlShape3(reader);
                            children.addItem(new NamedElement("fill", atts4));
                            break;
                        }
                    case 61:
                        {
                            VmlStroke atts5 = new VmlStroke(reader);
                            children.addItem(new NamedElement("stroke", atts5));
                            break;
                        }
                    case 62:
                        {
                            VmlFillAttributes atts6 = new VmlFillAttributes(reader);
                            children.addItem(new NamedElement("shadow", atts6));
                            break;
                        }
                    case 63:
                        {
                            VmlTextBox atts7 = new VmlTextBox(reader);
                            children.addItem(new NamedElement("textbox", atts7));
                            // The VmlTextBox constructor leaves the reader already on the
                            // following node, so the next pass must not call read() again.
                            skipRead = true;
                            break;
                        }
                    case 64:
                        {
                            VmlTextPath atts8 = new VmlTextPath(reader);
                            children.addItem(new NamedElement("textpath", atts8));
                            break;
                        }
                    case 65:
                        {
                            VmlImageData atts9 = new VmlImageData(reader);
                            children.addItem(new NamedElement("imagedata", atts9));
                            break;
                        }
                    case 66:
                        {
                            VmlShapeExtension atts10 = new VmlShapeExtension(reader);
                            children.addItem(new NamedElement("skew", atts10));
                            break;
                        }
                    case 67:
                        {
                            Shape3DData atts11 = new Shape3DData(reader);
                            children.addItem(new NamedElement("extrusion", atts11));
                            break;
                        }
                    case 68:
                        {
                            VmlShapeType atts12 = new VmlShapeType(reader);
                            children.addItem(new NamedElement("callout", atts12));
                            break;
                        }
                    case 69:
                        {
                            DiagramLayoutData atts13 = new DiagramLayoutData(reader);
                            children.addItem(new NamedElement("lock", atts13));
                            break;
                        }
                    case 70:
                        {
                            OfficeVersion atts14 = new OfficeVersion(reader);
                            children.addItem(new NamedElement("clippath", atts14));
                            break;
                        }
                    case 71:
                        {
                            VmlSignatureLine atts15 = new VmlSignatureLine(reader);
                            children.addItem(new NamedElement("signatureline", atts15));
                            break;
                        }
                    case 72:
                        {
                            Anchor atts16 = new Anchor(reader);
                            children.addItem(new NamedElement("wrap", atts16));
                            break;
                        }
                    case 73:
                        {
                            VmlAnchorLock atts17 = new VmlAnchorLock(reader);
                            children.addItem(new NamedElement("anchorlock", atts17));
                            break;
                        }
                    case 74:
                        {
                            LineStyle atts18 = new LineStyle(reader);
                            children.addItem(new NamedElement("bordertop", atts18));
                            break;
                        }
                    case 75:
                        {
                            LineStyle atts19 = new LineStyle(reader);
                            children.addItem(new NamedElement("borderbottom", atts19));
                            break;
                        }
                    case 76:
                        {
                            LineStyle atts20 = new LineStyle(reader);
                            children.addItem(new NamedElement("borderleft", atts20));
                            break;
                        }
                    case 77:
                        {
                            LineStyle atts21 = new LineStyle(reader);
                            children.addItem(new NamedElement("borderright", atts21));
                            break;
                        }
                    case 78:
                        {
                            VmlClientData atts22 = new VmlClientData(reader);
                            children.addItem(new NamedElement("ClientData", atts22));
                            // Like textbox, the VmlClientData constructor leaves the reader on the
                            // next node, so it needs skipRead.
                            skipRead = true;
                            break;
                        }
                    case 79:
                        {
                            ObjectId atts23 = new ObjectId(reader);
                            children.addItem(new NamedElement("textdata", atts23));
                            break;
                        }
                    case 80:
                        {
                            RecolorInfo atts24 = new RecolorInfo(reader);
                            children.addItem(new NamedElement("recolorinfo", atts24));
                            break;
                        }
                    default:
                        {
                            // Unknown children, and children whose names fall in the attribute
                            // range, are dropped. skipElement moves past the whole subtree, so the
                            // loop condition must not read again. The continue goes straight to
                            // that condition.
                            reader.skipElement();
                            skipRead = true;
                            continue;
                        }
                }
            }
        }
    }

    /**
     * Creates an empty shape: every attribute unset and no children. findProperty and the setters
     * fill it in.
     */
    public VmlShape2()
    {
        resetFields();
    }

    /**
     * Puts every int field at 0 and both floats at NaN, which writeTo treats as unset, and creates
     * a new empty children list. String fields are not touched here; they keep their null
     * defaults.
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
        // NaN rather than 0, so that an explicit 0 percentage read from input is still written
        // back.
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
        // A fresh list is needed per instance, because the parsing loop and findProperty append to
        // it.
        children = new List<NamedElement>();
    }

    /**
     * Writes the element under the given prefix and local name, then the set attributes in table
     * order, then the children. The attribute order in the output follows this method, not the
     * order in the input.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // Everything written between this call and endElement() at the end belongs to this
        // element. The null third argument is passed as is.
        writer.writeAttribute(prefix, localName, null);
        if (id != null)
        {
            writer.writeUriAttribute("id", id);
        }
        if (style != null)
        {
            writer.writeUriAttribute("style", style);
        }
        if (href != null)
        {
            writer.writeUriAttribute("href", href);
        }
        if (target != null)
        {
            writer.writeUriAttribute("target", target);
        }
        if (cssClass != null)
        {
            writer.writeUriAttribute("class", cssClass);
        }
        if (title != null)
        {
            writer.writeUriAttribute("title", title);
        }
        if (alt != null)
        {
            writer.writeUriAttribute("alt", alt);
        }
        if (coordSize != null)
        {
            writer.writeUriAttribute("coordsize", coordSize);
        }
        if (coordOrigin != null)
        {
            writer.writeUriAttribute("coordorigin", coordOrigin);
        }
        if (wrapCoords != null)
        {
            writer.writeUriAttribute("wrapcoords", wrapCoords);
        }
        // Only values other than 0 are written, and each is formatted with the same converter that
        // parsed it.
        if (print != 0)
        {
            writer.writeUriAttribute("print", OnOffConverter.format(print));
        }
        if (spid != null)
        {
            writer.writeUriAttribute("o:spid", spid);
        }
        if (oned != 0)
        {
            writer.writeUriAttribute("o:oned", BoolValue2.format(oned));
        }
        // A regroupid of 0 is indistinguishable from unset here, so it is not written.
        if (regroupId != 0)
        {
            writer.writeUriAttribute("o:regroupid", NumberParser.formatInt(regroupId));
        }
        if (doubleClickNotify != 0)
        {
            writer.writeUriAttribute("o:doubleclicknotify", BoolValue2.format(doubleClickNotify));
        }
        if (button != 0)
        {
            writer.writeUriAttribute("o:button", BoolValue2.format(button));
        }
        if (userHidden != 0)
        {
            writer.writeUriAttribute("o:userhidden", BoolValue2.format(userHidden));
        }
        if (bullet != 0)
        {
            writer.writeUriAttribute("o:bullet", BoolValue2.format(bullet));
        }
        if (hr != 0)
        {
            writer.writeUriAttribute("o:hr", BoolValue2.format(hr));
        }
        if (hrStd != 0)
        {
            writer.writeUriAttribute("o:hrstd", BoolValue2.format(hrStd));
        }
        if (hrNoShade != 0)
        {
            writer.writeUriAttribute("o:hrnoshade", BoolValue2.format(hrNoShade));
        }
        // NaN marks an unset float, so any parsed number, including 0, is written.
        if (!FloatChecker.isNaN(hrPct))
        {
            writer.writeUriAttribute("o:hrpct", NumberParser.formatFloat(hrPct));
        }
        if (hrAlign != 0)
        {
            writer.writeUriAttribute("o:hralign", AlignAttribute.format(hrAlign));
        }
        if (allowInCell != 0)
        {
            writer.writeUriAttribute("o:allowincell", BoolValue2.format(allowInCell));
        }
        if (allowOverlap != 0)
        {
            writer.writeUriAttribute("o:allowoverlap", BoolValue2.format(allowOverlap));
        }
        if (userDrawn != 0)
        {
            writer.writeUriAttribute("o:userdrawn", BoolValue2.format(userDrawn));
        }
        if (borderTopColor != null)
        {
            writer.writeUriAttribute("o:bordertopcolor", borderTopColor);
        }
        if (borderLeftColor != null)
        {
            writer.writeUriAttribute("o:borderleftcolor", borderLeftColor);
        }
        if (borderBottomColor != null)
        {
            writer.writeUriAttribute("o:borderbottomcolor", borderBottomColor);
        }
        if (borderRightColor != null)
        {
            writer.writeUriAttribute("o:borderrightcolor", borderRightColor);
        }
        if (dgmLayout != 0)
        {
            writer.writeUriAttribute("o:dgmlayout", NumberParser.formatInt(dgmLayout));
        }
        if (dgmNodeKind != 0)
        {
            writer.writeUriAttribute("o:dgmnodekind", NumberParser.formatInt(dgmNodeKind));
        }
        if (dgmLayoutMru != 0)
        {
            writer.writeUriAttribute("o:dgmlayoutmru", NumberParser.formatInt(dgmLayoutMru));
        }
        if (insetMode != 0)
        {
            writer.writeUriAttribute("o:insetmode", InsetModeConverter.format(insetMode));
        }
        if (chromaKey != null)
        {
            writer.writeUriAttribute("chromakey", chromaKey);
        }
        if (filled != 0)
        {
            writer.writeUriAttribute("filled", OnOffConverter.format(filled));
        }
        if (fillColor != null)
        {
            writer.writeUriAttribute("fillcolor", fillColor);
        }
        if (opacity != null)
        {
            writer.writeUriAttribute("opacity", opacity);
        }
        if (stroked != 0)
        {
            writer.writeUriAttribute("stroked", OnOffConverter.format(stroked));
        }
        if (strokeColor != null)
        {
            writer.writeUriAttribute("strokecolor", strokeColor);
        }
        if (strokeWeight != null)
        {
            writer.writeUriAttribute("strokeweight", strokeWeight);
        }
        if (insetPen != 0)
        {
            writer.writeUriAttribute("insetpen", OnOffConverter.format(insetPen));
        }
        if (!FloatChecker.isNaN(spt))
        {
            writer.writeUriAttribute("o:spt", NumberParser.formatFloat(spt));
        }
        if (connectorType != 0)
        {
            writer.writeUriAttribute("o:connectortype", ConnectorTypeConverter.format(connectorType));
        }
        if (bwMode != 0)
        {
            writer.writeUriAttribute("o:bwmode", BlackWhiteModeConverter.format(bwMode));
        }
        if (bwPure != 0)
        {
            writer.writeUriAttribute("o:bwpure", BlackWhiteModeConverter.format(bwPure));
        }
        if (bwNormal != 0)
        {
            writer.writeUriAttribute("o:bwnormal", BlackWhiteModeConverter.format(bwNormal));
        }
        if (forceDash != 0)
        {
            writer.writeUriAttribute("o:forcedash", BoolValue2.format(forceDash));
        }
        if (oleIcon != 0)
        {
            writer.writeUriAttribute("o:oleicon", BoolValue2.format(oleIcon));
        }
        if (ole != 0)
        {
            writer.writeUriAttribute("o:ole", OleFlagConverter.format(ole));
        }
        if (preferRelative != 0)
        {
            writer.writeUriAttribute("o:preferrelative", BoolValue2.format(preferRelative));
        }
        if (clipToWrap != 0)
        {
            writer.writeUriAttribute("o:cliptowrap", BoolValue2.format(clipToWrap));
        }
        if (clip != 0)
        {
            writer.writeUriAttribute("o:clip", BoolValue2.format(clip));
        }
        if (from != null)
        {
            writer.writeUriAttribute("from", from);
        }
        if (control1 != null)
        {
            writer.writeUriAttribute("control1", control1);
        }
        if (control2 != null)
        {
            writer.writeUriAttribute("control2", control2);
        }
        if (to != null)
        {
            writer.writeUriAttribute("to", to);
        }

        {
            // Children are written in list order, which is the order they were parsed or added
            // through findProperty.
            Iterator<NamedElement> iterator = children.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    NamedElement child = iterator.next();
                    // The stored name selects both the cast and the prefix. Indices 57–65 write
                    // with "v", 66–71 with "o", 72–77 with "wvml", 78 with "x", and 79–80 with
                    // "ppt". A child whose name has no case here is silently not written.
                    switch (attributeNames.indexOf(child.getName()))
                    {
                        case 57:
                            ((VmlShapeAttributes) child.getElement())
                                .writeTo("v", writer, child.getName());
                            break;
                        case 58:
                            ((FormulaList) child.getElement())
                                .writeTo("v", writer, child.getName());
                            break;
                        case 59:
                            ((HandleList) child.getElement()).writeTo("v",
                                writer, child.getName());
                            break;
                        case 60:
                            ((VmlShape3) child.getElement())
                                .writeTo("v", writer, child.getName());
                            break;
                        case 61:
                            ((VmlStroke) child.getElement())
                                .writeTo("v", writer, child.getName());
                            break;
                        case 62:
                            ((VmlFillAttributes) child.getElement())
                                .writeTo("v", writer, child.getName());
                            break;
                        case 63:
                            ((VmlTextBox) child.getElement())
                                .writeTo("v", writer, child.getName());
                            break;
                        case 64:
                            ((VmlTextPath) child.getElement()).writeTo(
                                "v", writer, child.getName());
                            break;
                        case 65:
                            ((VmlImageData) child.getElement()).writeTo(
                                "v", writer, child.getName());
                            break;
                        // From this index on the prefix changes to "o". The element name still
                        // comes from the child entry.
                        case 66:
                            ((VmlShapeExtension) child.getElement())
                                .writeTo("o", writer, child.getName());
                            break;
                        case 67:
                            ((Shape3DData) child.getElement()).writeTo(
                                "o", writer, child.getName());
                            break;
                        case 68:
                            ((VmlShapeType) child.getElement()).writeTo(
                                "o", writer, child.getName());
                            break;
                        case 69:
                            ((DiagramLayoutData) child.getElement())
                                .writeTo("o", writer, child.getName());
                            break;
                        case 70:
                            ((OfficeVersion) child.getElement()).writeTo(
                                "o", writer, child.getName());
                            break;
                        case 71:
                            ((VmlSignatureLine) child.getElement())
                                .writeTo("o", writer, child.getName());
                            break;
                        // The four border children share LineStyle but are told apart by their
                        // stored names, which are passed through as the local name.
                        case 72:
                            ((Anchor) child.getElement()).writeTo(
                                "wvml", writer, child.getName());
                            break;
                        case 73:
                            ((VmlAnchorLock) child.getElement())
                                .writeTo("wvml", writer, child.getName());
                            break;
                        case 74:
                            ((LineStyle) child.getElement()).writeTo(
                                "wvml", writer, child.getName());
                            break;
                        case 75:
                            ((LineStyle) child.getElement()).writeTo(
                                "wvml", writer, child.getName());
                            break;
                        case 76:
                            ((LineStyle) child.getElement()).writeTo(
                                "wvml", writer, child.getName());
                            break;
                        case 77:
                            ((LineStyle) child.getElement()).writeTo(
                                "wvml", writer, child.getName());
                            break;
                        // ClientData is the only child written with the "x" prefix.
                        case 78:
                            ((VmlClientData) child.getElement())
                                .writeTo("x", writer, child.getName());
                            break;
                        // The last two children, textdata and recolorinfo, use the "ppt" prefix.
                        case 79:
                            ((ObjectId) child.getElement()).writeTo(
                                "ppt", writer, child.getName());
                            break;
                        case 80:
                            ((RecolorInfo) child.getElement())
                                .writeTo("ppt", writer, child.getName());
                            break;
                    }
                }
            }
            finally
            {
                // Runs even when a child's writeTo throws. The iterator is disposed only when
                // ValueConverter reports it as disposable.
                if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
        }
        // Closes the element opened at the start. The children must already be written by now,
        // because they are nested inside it.
        writer.endElement();
    }

    /**
     * Creates an empty child for a table name from 57–80, appends it to children and returns it so
     * the caller can fill it in. Calling it twice with the same name adds two entries, and writeTo
     * writes both.
     */
    @Override
    public NamedElement findProperty(String elementName)
    {
        NamedElement element;
        switch (attributeNames.indexOf(elementName))
        {
            case 57:
                element = new NamedElement("path", new VmlShapeAttributes());
                break;
            case 58:
                element = new NamedElement("formulas", new FormulaList());
                break;
            case 59:
                element = new NamedElement("handles", new HandleList());
                break;
            case 60:
                element = new NamedElement("fill", new VmlShape3());
                break;
            case 61:
                element = new NamedElement("stroke", new VmlStroke());
                break;
            case 62:
                element = new NamedElement("shadow", new VmlFillAttributes());
                break;
            case 63:
                element = new NamedElement("textbox", new VmlTextBox());
                break;
            case 64:
                element = new NamedElement("textpath", new VmlTextPath());
                break;
            case 65:
                element = new NamedElement("imagedata", new VmlImageData());
                break;
            case 66:
                element = new NamedElement("skew", new VmlShapeExtension());
                break;
            case 67:
                element = new NamedElement("extrusion", new Shape3DData());
                break;
            case 68:
                element = new NamedElement("callout", new VmlShapeType());
                break;
            case 69:
                element = new NamedElement("lock", new DiagramLayoutData());
                break;
            case 70:
                element = new NamedElement("clippath", new OfficeVersion());
                break;
            case 71:
                element = new NamedElement("signatureline", new VmlSignatureLine());
                break;
            case 72:
                element = new NamedElement("wrap", new Anchor());
                break;
            case 73:
                element = new NamedElement("anchorlock", new VmlAnchorLock());
                break;
            case 74:
                element = new NamedElement("bordertop", new LineStyle());
                break;
            case 75:
                element = new NamedElement("borderbottom", new LineStyle());
                break;
            case 76:
                element = new NamedElement("borderleft", new LineStyle());
                break;
            case 77:
                element = new NamedElement("borderright", new LineStyle());
                break;
            case 78:
                element = new NamedElement("ClientData", new VmlClientData());
                break;
            case 79:
                element = new NamedElement("textdata", new ObjectId());
                break;
            case 80:
                element = new NamedElement("recolorinfo", new RecolorInfo());
                break;
            default:
                // Any name outside 57–80, including attribute names, is rejected with the name in
                // the message, and nothing is added.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ",
                    elementName));
        }
        // The new child goes at the end of the list, so it is written after every child already
        // present.
        children.addItem(element);
        return element;
    }

    /**
     * The DrawingElement accessors map straight onto attribute fields. This one returns id, the
     * "id" attribute.
     */
    @Override
    public String getUri()
    {
        return id;
    }

    @Override
    public void setUri(String value)
    {
        id = value;
    }

    /**
     * Returns and sets style, the "style" attribute.
     */
    @Override
    public String getPrefix()
    {
        return style;
    }

    @Override
    public void setPrefix(String value)
    {
        style = value;
    }

    /**
     * Returns coordSize, the "coordsize" attribute. There is no setter.
     */
    @Override
    public String getLocalName()
    {
        return coordSize;
    }

    /**
     * Returns coordOrigin, the "coordorigin" attribute.
     */
    @Override
    public String getRelId()
    {
        return coordOrigin;
    }

    /**
     * Stores into spid, which is written as "o:spid".
     */
    @Override
    public void setRelId(String value)
    {
        spid = value;
    }

    /**
     * Width and height read and write dgmLayout and dgmNodeKind. A value of 0 means writeTo leaves
     * that attribute out.
     */
    @Override
    public int getWidth()
    {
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
        return dgmNodeKind;
    }

    @Override
    public void setHeight(int value)
    {
        dgmNodeKind = value;
    }

    /**
     * Reads and writes filled as its raw int. writeTo formats it with OnOffConverter only when it
     * is not 0.
     */
    @Override
    public int getOffset()
    {
        return filled;
    }

    @Override
    public void setOffset(int value)
    {
        filled = value;
    }

    /**
     * Reads and writes fillColor, the "fillcolor" attribute.
     */
    @Override
    public String getAltText()
    {
        return fillColor;
    }

    @Override
    public void setAltText(String value)
    {
        fillColor = value;
    }

    /**
     * Duration, target and source read and write stroked, strokeColor and strokeWeight, in that
     * order.
     */
    @Override
    public int getDuration()
    {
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
        return strokeWeight;
    }

    @Override
    public void setSource(String value)
    {
        strokeWeight = value;
    }

    /**
     * Reads and writes spt directly. Setting NaN makes writeTo leave o:spt out.
     */
    @Override
    public float getRatio()
    {
        return spt;
    }

    @Override
    public void setRatio(float value)
    {
        spt = value;
    }

    /**
     * Stores into connectorType, which writeTo formats with ConnectorTypeConverter when it is not
     * 0.
     */
    @Override
    public void setIndex(int value)
    {
        connectorType = value;
    }

    /**
     * Stores into preferRelative, which writeTo formats with BoolValue2 when it is not 0.
     */
    @Override
    public void setCount(int value)
    {
        preferRelative = value;
    }

    /**
     * Color and style read and write the "from" and "to" strings.
     */
    @Override
    public String getColor()
    {
        return from;
    }

    @Override
    public void setColor(String value)
    {
        from = value;
    }

    @Override
    public String getStyle()
    {
        return to;
    }

    @Override
    public void setStyle(String value)
    {
        to = value;
    }

    /**
     * Returns the children list itself rather than a copy, so entries a caller adds or removes
     * change what writeTo writes.
     */
    @Override
    public List<NamedElement> getProperties()
    {
        return children;
    }
}
