/*
 * Reads one VML shape element from an XmlReader into typed fields plus an ordered list of named
 * child elements, and writes the same element back through a UriMappingXmlReader. One static
 * NameIndex drives every switch in the class. Positions 0–55 map attribute names to fields,
 * position 54 ("path") and positions 56–78 map child element names to their classes, and position
 * 79 is a single extension kept apart in complex. Construction always runs resetFields first, so
 * the markers 0, NaN and null stand for "absent". writeTo emits only values that differ from those
 * markers, then the children in list order, then complex. findProperty and the overridden
 * accessors let callers build or change a shape without a reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Each instance owns its children list and its complex extension. The parsing constructor consumes
 * input up to this element's end tag, so on return the reader stands on that end tag, or read has
 * failed at the end of input.
 */
public class VmlShape9 extends DrawingElement {
    /**
     * Parsing runs in a fixed order: reset the markers, read the attributes, then, unless the
     * element is self-closing, read children until the matching end tag.
     */
    public VmlShape9(XmlReader reader) {
        // This must come before readAttributes, because it installs the 0/NaN markers and the
        // children list. The attribute cases then overwrite only the fields that actually appear.
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                // indexOf gives the name's position in attributeNames, so case k stores into the
                // field for the k-th entry; for example "o:hrpct" is at position 21. Names at
                // positions 56 and later, and names not in the list, match no case and fall
                // through to return false.
                switch (VmlShape9.attributeNames.indexOf(localName)) {
                    // String-valued attributes are kept verbatim, so writeTo emits exactly the
                    // text that was read.
                    case 0:
                        shapeId = value;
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
                        // print, filled, stroked and insetPen go through OnOffConverter. The
                        // resulting int 0 is also the "absent" marker that writeTo tests, so a
                        // value that parses to 0 is not written back.
                        print = OnOffConverter.parse(value);
                        return true;
                    case 11:
                        spid = value;
                        return true;
                    case 12:
                        // BoolValue2 turns flag attributes into int codes. As with every int field
                        // here, writeTo leaves the attribute out when the code is 0.
                        oned = BoolValue2.parse(value);
                        return true;
                    case 13:
                        // A plain int is parsed here. o:regroupid="7" is written back through
                        // formatInt, while o:regroupid="0" becomes indistinguishable from absent
                        // and is dropped on write.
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
                        // The parseDouble result is narrowed to float, so "12.5" stores 12.5f.
                        // Because only NaN keeps the attribute out of the output, a parsed 0 is
                        // still written.
                        hrPct = (float)ElementReader.parseDouble(value);
                        return true;
                    case 22:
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
                        // o:spt is read the same way as o:hrpct, a double narrowed to float. If
                        // the attribute is missing, the NaN from resetFields remains and means
                        // absent.
                        spt = (float)ElementReader.parseDouble(value);
                        return true;
                    case 43:
                        connectorType = ConnectorTypeConverter.parse(value);
                        return true;
                    case 44:
                        // The three black-and-white attributes share BlackWhiteModeConverter, and
                        // writeTo formats each one back with the same converter.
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
                        adj = value;
                        return true;
                    // Position 54 is "path" used as an attribute, stored as a string. The same
                    // index also selects the path child element in the loop below; the two are
                    // kept separately.
                    case 54:
                        path = value;
                        return true;
                    case 55:
                        master = value;
                        return true;
                }
                // Reached for any name without a case above, which leaves that attribute
                // unconsumed by this handler.
                return false;
            }
        });

        // A self-closing element has no content to read, so children stays the empty list made by
        // resetFields and complex stays null.
        if (reader.isEmptyElement())
            return;

        // The start tag's local name is captured here so the loop can recognise its own matching
        // end tag.
        String name = reader.getLocalName();
        // set when the reader already stands on the next node, so no read is needed
        boolean needSwitch = false;

        // Each pass calls read() unless needSwitch says the reader already stands on an
        // unprocessed node. If needSwitch is set but the reader is at EOF, read() is called
        // instead. The loop ends when read() fails or when the reader reaches an EndElement whose
        // local name equals this element's name.
        while ((needSwitch && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.equals(reader.getLocalName(), name))) {
            // Cleared on every pass, so only the branches below that set it skip the next read.
            needSwitch = false;

            // Text, whitespace and any other non-element nodes get no action; the loop simply
            // reads on.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // This uses the same index as the attributes, and child names sit at 54 and 56–79.
                // Each child constructor gets the reader to consume its own subtree. The child is
                // stored under a fixed name, which must equal its attributeNames entry because
                // writeTo looks it up by that name to choose the cast and prefix.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 54:
                        children.addItem(new NamedElement("path", new VmlShapeAttributes(reader)));
                        continue;
                    case 56:
                        children.addItem(new NamedElement("formulas", new FormulaList(reader)));
                        continue;
                    case 57:
                        children.addItem(new NamedElement("handles", new HandleList(reader)));
                        continue;
                    case 58:
                        children.addItem(new NamedElement("fill", new VmlShape3(reader)));
                        continue;
                    case 59:
                        children.addItem(new NamedElement("stroke", new VmlStroke(reader)));
                        continue;
                    case 60:
                        children.addItem(new NamedElement("shadow", new VmlFillAttributes(reader)));
                        continue;
                    case 61:
                        children.addItem(new NamedElement("textbox", new VmlTextBox(reader)));
                        // After a textbox child, the next node is examined directly instead of
                        // reading first.
                        needSwitch = true;
                        continue;
                    case 62:
                        children.addItem(new NamedElement("textpath", new VmlTextPath(reader)));
                        continue;
                    case 63:
                        children.addItem(new NamedElement("imagedata", new VmlImageData(reader)));
                        continue;
                    case 64:
                        children.addItem(new NamedElement("skew", new VmlShapeExtension(reader)));
                        continue;
                    case 65:
                        children.addItem(new NamedElement("extrusion", new Shape3DData(reader)));
                        continue;
                    case 66:
                        children.addItem(new NamedElement("callout", new VmlShapeType(reader)));
                        continue;
                    case 67:
                        children.addItem(new NamedElement("lock", new DiagramLayoutData(reader)));
                        continue;
                    case 68:
                        children.addItem(new NamedElement("clippath", new OfficeVersion(reader)));
                        continue;
                    case 69:
                        children.addItem(new NamedElement("signatureline", new VmlSignatureLine(reader)));
                        continue;
                    case 70:
                        children.addItem(new NamedElement("wrap", new Anchor(reader)));
                        continue;
                    case 71:
                        children.addItem(new NamedElement("anchorlock", new VmlAnchorLock(reader)));
                        continue;
                    case 72:
                        // All four border children are built as LineStyle and differ only in the
                        // name they are stored under; writeTo keeps that name on output.
                        children.addItem(new NamedElement("bordertop", new LineStyle(reader)));
                        continue;
                    case 73:
                        children.addItem(new NamedElement("borderbottom", new LineStyle(reader)));
                        continue;
                    case 74:
                        children.addItem(new NamedElement("borderleft", new LineStyle(reader)));
                        continue;
                    case 75:
                        children.addItem(new NamedElement("borderright", new LineStyle(reader)));
                        continue;
                    case 76:
                        children.addItem(new NamedElement("ClientData", new VmlClientData(reader)));
                        // As with textbox, the node after ClientData is handled without an extra
                        // read.
                        needSwitch = true;
                        continue;
                    case 77:
                        children.addItem(new NamedElement("textdata", new ObjectId(reader)));
                        continue;
                    case 78:
                        children.addItem(new NamedElement("recolorinfo", new RecolorInfo(reader)));
                        continue;
                    case 79:
                        // complex goes into its own field, not into children. A second complex
                        // element replaces the first, and complex is written after all the
                        // children regardless of where it appeared.
                        complex = new VmlExtensionMinimal(reader);
                        continue;
                    default:
                        // An unknown element is skipped together with its subtree. The reader then
                        // rests on the following node, so needSwitch makes the loop inspect that
                        // node before reading again.
                        reader.skip();
                        needSwitch = true;
                        continue;
                }
            }
        }
    }

    /**
     * Builds an empty shape with the absent markers and an empty children list, for callers that
     * fill it through setters and findProperty.
     */
    public VmlShape9()
    {
        resetFields();
    }

    /**
     * 0 for ints and NaN for floats are the "not present" values that writeTo checks. String
     * fields rely on Java's null default and are not touched here.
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
        // NaN, not 0, marks absence for the float fields, so a stored 0.0 is still written, unlike
        // the int fields.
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

        // Each instance gets a fresh list. The parsing constructor and findProperty both append to
        // it, and writeTo writes it in that order.
        children = new List<NamedElement>();
    }

    /**
     * Writes the element. The caller supplies the prefix and local name. Attributes follow the
     * order of attributeNames, then come the children in list order, then complex, and endElement
     * closes the element.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Paired with the endElement call at the end of the method; every attribute and child
        // written in between belongs to this element.
        writer.writeAttribute(prefix, localName, null);

        // Each string attribute is written only when non-null, so an empty string read from input
        // is still written out.
        if (shapeId != null) {
            writer.writeUriAttribute("id", shapeId);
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
        // Int-coded attributes are written only when nonzero, turned back into text by the same
        // converter that parsed them.
        if (print != 0) {
            writer.writeUriAttribute("print", OnOffConverter.format(print));
        }
        if (spid != null) {
            // The o: prefix is part of the literal attribute name passed to the writer.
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
        // The float fields skip on NaN instead of 0, so hrPct = 0 is written through formatFloat.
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
        if (adj != null) {
            writer.writeUriAttribute("adj", adj);
        }
        if (path != null) {
            writer.writeUriAttribute("path", path);
        }
        if (master != null) {
            writer.writeUriAttribute("o:master", master);
        }

        // Children are written in list order, that is, the order they were parsed or added through
        // findProperty.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement item = (NamedElement) iterator.next();
                // The stored name picks the cast and the namespace prefix by index range: 54 and
                // 56–63 get "v", 64–69 get "o", 70–75 get "wvml", 76 gets "x", and 77–78 get
                // "ppt".
                switch (attributeNames.indexOf(item.getName())) {
                    case 54:
                        ((VmlShapeAttributes)item.getElement()).writeTo("v", writer, item.getName());
                        break;
                    case 56:
                        ((FormulaList)item.getElement()).writeTo("v", writer, item.getName());
                        break;
                    case 57:
                        ((HandleList)item.getElement()).writeTo("v", writer, item.getName());
                        break;
                    case 58:
                        ((VmlShape3)item.getElement()).writeTo("v", writer, item.getName());
                        break;
                    case 59:
                        ((VmlStroke)item.getElement()).writeTo("v", writer, item.getName());
                        break;
                    case 60:
                        ((VmlFillAttributes)item.getElement()).writeTo("v", writer, item.getName());
                        break;
                    case 61:
                        ((VmlTextBox)item.getElement()).writeTo("v", writer, item.getName());
                        break;
                    case 62:
                        ((VmlTextPath)item.getElement()).writeTo("v", writer, item.getName());
                        break;
                    case 63:
                        ((VmlImageData)item.getElement()).writeTo("v", writer, item.getName());
                        break;
                    case 64:
                        ((VmlShapeExtension)item.getElement()).writeTo("o", writer, item.getName());
                        break;
                    case 65:
                        ((Shape3DData)item.getElement()).writeTo("o", writer, item.getName());
                        break;
                    case 66:
                        ((VmlShapeType)item.getElement()).writeTo("o", writer, item.getName());
                        break;
                    case 67:
                        ((DiagramLayoutData)item.getElement()).writeTo("o", writer, item.getName());
                        break;
                    case 68:
                        ((OfficeVersion)item.getElement()).writeTo("o", writer, item.getName());
                        break;
                    case 69:
                        ((VmlSignatureLine)item.getElement()).writeTo("o", writer, item.getName());
                        break;
                    case 70:
                        ((Anchor)item.getElement()).writeTo("wvml", writer, item.getName());
                        break;
                    case 71:
                        ((VmlAnchorLock)item.getElement()).writeTo("wvml", writer, item.getName());
                        break;
                    // All four border names share LineStyle and the "wvml" prefix; each child's
                    // own name tells them apart on output.
                    case 72:
                    case 73:
                    case 74:
                    case 75:
                        ((LineStyle)item.getElement()).writeTo("wvml", writer, item.getName());
                        break;
                    case 76:
                        ((VmlClientData)item.getElement()).writeTo("x", writer, item.getName());
                        break;
                    case 77:
                        ((ObjectId)item.getElement()).writeTo("ppt", writer, item.getName());
                        break;
                    case 78:
                        ((RecolorInfo)item.getElement()).writeTo("ppt", writer, item.getName());
                        break;
                    // A child whose name matches none of these cases is not written.
                    default:
                        break;
                }
            }
        } finally {
            // If the iterator implements IDisposable, it is disposed even when a child's writeTo
            // throws.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // complex is written after every child, with the fixed name "complex" and prefix "o".
        if (complex != null) {
            complex.writeTo("o", writer, "complex");
        }

        // Closes the element opened at the start of writeTo.
        writer.endElement();
    }

    /**
     * Creates a new empty child for tagname, appends it to children and returns it so the caller
     * can fill it in. Every call appends, so asking twice for "fill" gives two fill children, and
     * writeTo writes both.
     */
    @Override
    public NamedElement findProperty(String tagname) {
        NamedElement next;
        // Only child element names are accepted. Attribute names other than "path", the name
        // "complex", and unknown names all reach default and throw.
        switch (attributeNames.indexOf(tagname)) {
            case 54:
                next = new NamedElement("path", new VmlShapeAttributes());
                break;
            case 56:
                next = new NamedElement("formulas", new FormulaList());
                break;
            case 57:
                next = new NamedElement("handles", new HandleList());
                break;
            case 58:
                next = new NamedElement("fill", new VmlShape3());
                break;
            case 59:
                next = new NamedElement("stroke", new VmlStroke());
                break;
            case 60:
                next = new NamedElement("shadow", new VmlFillAttributes());
                break;
            case 61:
                next = new NamedElement("textbox", new VmlTextBox());
                break;
            case 62:
                next = new NamedElement("textpath", new VmlTextPath());
                break;
            case 63:
                next = new NamedElement("imagedata", new VmlImageData());
                break;
            case 64:
                next = new NamedElement("skew", new VmlShapeExtension() );
                break;
            case 65:
                next = new NamedElement("extrusion", new Shape3DData() );
                break;
            case 66:
                next = new NamedElement("callout", new VmlShapeType() );
                break;
            case 67:
                next = new NamedElement("lock", new DiagramLayoutData() );
                break;
            case 68:
                next = new NamedElement("clippath", new OfficeVersion() );
                break;
            case 69:
                next = new NamedElement("signatureline", new VmlSignatureLine() );
                break;
            case 70:
                next = new NamedElement("wrap", new Anchor() );
                break;
            case 71:
                next = new NamedElement("anchorlock", new VmlAnchorLock() );
                break;
            case 72:
                next = new NamedElement("bordertop", new LineStyle() );
                break;
            case 73:
                next = new NamedElement("borderbottom", new LineStyle() );
                break;
            case 74:
                next = new NamedElement("borderleft", new LineStyle() );
                break;
            case 75:
                next = new NamedElement("borderright", new LineStyle() );
                break;
            case 76:
                next = new NamedElement("ClientData", new VmlClientData() );
                break;
            case 77:
                next = new NamedElement("textdata", new ObjectId()  );
                break;
            case 78:
                next = new NamedElement("recolorinfo", new RecolorInfo() );
                break;
            default:
                // The message carries the rejected name; for "foo" it reads "Wrong element: foo".
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", tagname));
        }

        // The child goes into the same list that writeTo iterates, so it is written at the
        // position where it was added.
        children.addItem(next);
        return next;
    }

    /**
     * The base class's accessors are mapped onto this class's fields. The URI is shapeId, which is
     * written as the "id" attribute.
     */
    @Override
    public String getUri() {
        return shapeId;
    }

    @Override
    public void setUri(String value) {
        shapeId = value;
    }

    /**
     * The prefix accessors read and write style, which is emitted as the "style" attribute.
     */
    @Override
    public String getPrefix() {
        return style;
    }

    @Override
    public void setPrefix(String value) {
        style = value;
    }

    /**
     * getLocalName returns coordSize, written as "coordsize"; setCoordSize below stores into the
     * same field.
     */
    @Override
    public String getLocalName() {
        return coordSize;
    }

    public void setCoordSize(String value) {
        coordSize = value;
    }

    /**
     * getRelId returns coordOrigin, which is written as "coordorigin".
     */
    @Override
    public String getRelId() {
        return coordOrigin;
    }

    /**
     * setRelId stores into spid, which is emitted as "o:spid".
     */
    @Override
    public void setRelId(String value) {
        spid = value;
    }

    /**
     * Stores a raw int code; a nonzero value is formatted with BoolValue2 when written.
     */
    public  void setOned(int val)
    {
        oned = val;
    }

    /**
     * Width and height map to dgmLayout and dgmNodeKind. Both are written with formatInt, and only
     * when nonzero.
     */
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

    /**
     * Offset maps to filled, an OnOffConverter code; setting 0 removes "filled" from the output.
     */
    @Override
    public int getOffset() {
        return filled;
    }

    @Override
    public void setOffset(int value) {
        filled = value;
    }

    /**
     * Alt text maps to fillColor, written as "fillcolor" when non-null.
     */
    @Override
    public String getAltText() {
        return fillColor;
    }

    @Override
    public void setAltText(String value) {
        fillColor = value;
    }

    /**
     * Duration maps to stroked; as with filled, 0 means the attribute is not written.
     */
    @Override
    public int getDuration()
    {
        return stroked;
    }

    @Override
    public void setDuration(int value) {
        stroked = value;
    }

    /**
     * Target and source map to strokeColor and strokeWeight, written as "strokecolor" and
     * "strokeweight".
     */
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

    /**
     * Ratio maps to spt; setting Float.NaN removes "o:spt" from the output.
     */
    @Override
    public float getRatio() {
        return spt;
    }

    @Override
    public void setRatio(float value) {
        spt = value;
    }

    /**
     * setIndex stores a ConnectorTypeConverter code and setCount stores a BoolValue2 code; neither
     * field has a getter in this class.
     */
    @Override
    public void setIndex(int connectorType) {
        this.connectorType = connectorType;
    }

    @Override
    public void setCount(int preferRelative) {
        this.preferRelative = preferRelative;
    }

    /**
     * Constraint maps to adj, and the final value maps to the path attribute string, which is
     * separate from any path child in children.
     */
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

    /**
     * Returns the live list rather than a copy, so changes the caller makes show up in the next
     * writeTo.
     */
    @Override
    public List<NamedElement> getProperties() {
        return children;
    }


    /**
     * String fields hold attribute text verbatim; null means absent.
     */
    private String shapeId;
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
     * Int fields hold converter codes or plain numbers; 0 means absent.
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
     * Float fields use NaN to mean absent.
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
    private String adj;
    private String path;
    private String master;

    /**
     * Child elements in document or insertion order, each tagged with the name that writeTo
     * switches on.
     */
    private List<NamedElement> children;
    private VmlExtensionMinimal complex;

    /**
     * Order matters, because every switch in this class uses positions in this list; inserting or
     * reordering an entry shifts the case numbers after it. Positions 0–55 are attributes, 54
     * ("path") also serves as a child element, 56–78 are child elements, and 79 is complex.
     */
    private static final NameIndex attributeNames = new NameIndex(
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
            "adj",
            "path",
            "o:master",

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
            "recolorinfo",

            "complex"
    );

}
