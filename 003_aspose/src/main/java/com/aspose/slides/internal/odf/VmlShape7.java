/*
 * Parses one VML shape element from an XmlReader into typed attribute fields plus an ordered list
 * of named child elements, and writes the same element back out through a UriMappingXmlReader. The
 * reading constructor first resets defaults, then routes each attribute through nameIndex
 * positions 0–53 and each child element through positions 54–77, where each child is built by its
 * own class's reader constructor. writeTo emits only attributes that differ from their reset
 * value, then writes the children in stored order, choosing a namespace prefix by kind.
 * findProperty appends empty children on demand. All three switches depend on the order of names
 * in nameIndex, so inserting or moving a name shifts every case number after it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeChecker;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * A shape element with about fifty attributes and a list of sub-elements; several overridden
 * accessors map to VML fields whose names differ from the accessor names.
 */
public class VmlShape7 extends DrawingElement
{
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
	 * Int-coded flags and enums use 0 for an absent attribute; writeTo omits any of them that
	 * equals 0.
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
	 * NaN marks an absent value here, so an explicit 0 can still be written; writeTo skips only
	 * NaN.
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
	 * Same NaN-for-absent rule as hrPct.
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
	private String arcSize;
	/**
	 * Holds sub-elements in read or insertion order; the same name may occur more than once, and
	 * each entry is written.
	 */
	private List<NamedElement> children;
	
	/**
	 * A name's position in this list is the case number used in every switch below: 0–53 are
	 * attributes, and 54–77 (path through recolorinfo) are child elements.
	 */
	private static final NameIndex nameIndex;
	
	static
	{
		nameIndex = new NameIndex("id", "style", "href", "target", "class", "title", "alt", "coordsize",
			"coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify",
			"o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign",
			"o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor",
			"o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru",
			"o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight",
			"insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon",
			"o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "arcsize", "path", "formulas", "handles",
			"fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout",
			"lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft",
			"borderright", "ClientData", "textdata", "recolorinfo");
	}
	
	public VmlShape7(XmlReader reader)
	{
		// Must run before attributes are read, because parsed attributes overwrite its defaults
		// and the child loop below adds to the list it creates.
		resetFields();
		
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// An attribute whose name maps to a child index (54 and above) or to no index
				// falls through to false, so it is reported as not consumed.
				switch (nameIndex.indexOf(name))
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
						// print, filled, stroked and insetpen go through OnOffConverter; most
						// other o: flags go through BoolValue2. The two encodings are kept
						// separate on write as well.
						print = OnOffConverter.parse(value);
						return true;
					case 11:
						spid = value;
						return true;
					case 12:
						oned = BoolValue2.parse(value);
						return true;
					case 13:
						// regroupid and the three dgm values are stored as plain integers, so an
						// explicit 0 is indistinguishable from absent when written.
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
						// Parsed as a double and narrowed to float; writeTo formats it back with
						// formatFloat.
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
						spt = (float)ElementReader.parseDouble(value);
						return true;
					case 43:
						connectorType = ConnectorTypeConverter.parse(value);
						return true;
					case 44:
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
						arcSize = value;
						return true;
				}
				return false;
			}
		}
		);
		
		// An empty element has no content and no end tag, so reading further would consume sibling
		// nodes of the parent.
		if (reader.isEmptyElement())
			return;
		
		// Kept so that the loop can recognise this element's own end tag by its local name.
		String rootName = reader.getLocalName();
		
		// flag is set when the reader already stands on the next node, so no further read is needed
		for(boolean flag = false; (flag && !reader.isEof()) || reader.read();)
		{
			// Cleared on every pass, so the next iteration calls read() unless a case below sets
			// it again.
			flag = false;
			
			// Stops on this element's end tag and leaves the reader on that tag.
			if ((reader.getNodeType() == XmlNodeType.EndElement) && StringExtensions.areEqual(reader.getLocalName(), rootName))
				break;

			// Text, whitespace and other non-element nodes inside the shape are ignored.
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			// Child lookup uses the local name; an element whose name maps to an attribute index
			// such as "id" (0) reaches the default branch and is skipped.
			switch (nameIndex.indexOf(reader.getLocalName()))
			{
				case 54:
					VmlShapeAttributes shapeAttributes = new VmlShapeAttributes(reader);
					// The stored name is what writeTo and findProperty use to recover the value's
					// type, so it must match the nameIndex entry for this case.
					children.addItem(new NamedElement("path", shapeAttributes));
					break;
				case 55:
					FormulaList formulaList = new FormulaList(reader);
					children.addItem(new NamedElement("formulas", formulaList));
					break;
				case 56:
					HandleList handleList = new HandleList(reader);
					children.addItem(new NamedElement("handles", handleList));
					break;
				case 57:
					VmlShape3 fill = new VmlShape3(reader);
					children.addItem(new NamedElement("fill", fill));
					break;
				case 58:
					VmlStroke stroke = new VmlStroke(reader);
					children.addItem(new NamedElement("stroke", stroke));
					break;
				case 59:
					VmlFillAttributes shadow = new VmlFillAttributes(reader);
					children.addItem(new NamedElement("shadow", shadow));
					break;
				case 60:
					VmlTextBox textBox = new VmlTextBox(reader);
					children.addItem(new NamedElement("textbox", textBox));
					// After VmlTextBox finishes, the next iteration does not call read(), so the
					// next node is taken from wherever that constructor left the reader.
					flag = true;
					break;
				case 61:
					VmlTextPath textPath = new VmlTextPath(reader);
					children.addItem(new NamedElement("textpath", textPath));
					break;
				case 62:
					VmlImageData imageData = new VmlImageData(reader);
					children.addItem(new NamedElement("imagedata", imageData));
					break;
				case 63:
					VmlShapeExtension skew = new VmlShapeExtension(reader);
					children.addItem(new NamedElement("skew", skew));
					break;
				case 64:
					Shape3DData extrusion = new Shape3DData(reader);
					children.addItem(new NamedElement("extrusion", extrusion));
					break;
				case 65:
					VmlShapeType callout = new VmlShapeType(reader);
					children.addItem(new NamedElement("callout", callout));
					break;
				case 66:
					DiagramLayoutData lock = new DiagramLayoutData(reader);
					children.addItem(new NamedElement("lock", lock));
					break;
				case 67:
					OfficeVersion clipPath = new OfficeVersion(reader);
					children.addItem(new NamedElement("clippath", clipPath));
					break;
				case 68:
					VmlSignatureLine signatureLine = new VmlSignatureLine(reader);
					children.addItem(new NamedElement("signatureline", signatureLine));
					break;
				case 69:
					Anchor wrap = new Anchor(reader);
					children.addItem(new NamedElement("wrap", wrap));
					break;
				case 70:
					VmlAnchorLock anchorLock = new VmlAnchorLock(reader);
					children.addItem(new NamedElement("anchorlock", anchorLock));
					break;
				case 71:
					LineStyle borderTop = new LineStyle(reader);
					children.addItem(new NamedElement("bordertop", borderTop));
					break;
				case 72:
					LineStyle borderBottom = new LineStyle(reader);
					children.addItem(new NamedElement("borderbottom", borderBottom));
					break;
				case 73:
					LineStyle borderLeft = new LineStyle(reader);
					children.addItem(new NamedElement("borderleft", borderLeft));
					break;
				case 74:
					LineStyle borderRight = new LineStyle(reader);
					children.addItem(new NamedElement("borderright", borderRight));
					break;
				case 75:
					VmlClientData clientData = new VmlClientData(reader);
					children.addItem(new NamedElement("ClientData", clientData));
					// Like the textbox case, the next iteration does not call read() after
					// VmlClientData.
					flag = true;
					break;
				case 76:
					ObjectId objectId = new ObjectId(reader);
					children.addItem(new NamedElement("textdata", objectId));
					break;
				case 77:
					RecolorInfo recolorInfo = new RecolorInfo(reader);
					children.addItem(new NamedElement("recolorinfo", recolorInfo));
					break;
				default:
					// skip() passes over the whole unknown subtree. For example, in
					// <foo><bar/></foo>, bar is never looked up, and the reader is already on the
					// following node, hence the flag.
					reader.skip();
					flag = true;
					break;
			}
		}
	}
	
	/**
	 * Builds an empty shape: ints 0, floats NaN, strings null and no children. writeTo then
	 * produces a bare element.
	 */
	public VmlShape7()
	{
		resetFields();
	}
	
	/**
	 * String fields are not touched; they stay null by Java default because this runs only from
	 * the constructors.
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
		// hrPct and spt are the only float fields and both start as NaN, not 0.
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
		children = new List<NamedElement>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader uriReader, String elementName)
	{
		// Opens the element under prefix and elementName; every attribute below must be written
		// before the first child, and writeEndElement closes it at the end.
		uriReader.writeAttribute(prefix, elementName, null);
		
		// Each string attribute is written only when non-null, so an empty string is still
		// emitted.
		if (id != null)
			uriReader.writeUriAttribute("id", id);
		
		if (style != null)
			uriReader.writeUriAttribute("style", style);
		
		if (href != null)
			uriReader.writeUriAttribute("href", href);
		
		if (target != null)
			uriReader.writeUriAttribute("target", target);
		
		if (cssClass != null)
			uriReader.writeUriAttribute("class", cssClass);
		
		if (title != null)
			uriReader.writeUriAttribute("title", title);
		
		if (alt != null)
			uriReader.writeUriAttribute("alt", alt);
		
		if (coordSize != null)
			uriReader.writeUriAttribute("coordsize", coordSize);
		
		if (coordOrigin != null)
			uriReader.writeUriAttribute("coordorigin", coordOrigin);
		
		if (wrapCoords != null)
			uriReader.writeUriAttribute("wrapcoords", wrapCoords);
		
		// A value that parses to 0 behaves like an absent attribute and is not written back.
		if (print != 0)
			uriReader.writeUriAttribute("print", OnOffConverter.format(print));
		
		if (spid != null)
			uriReader.writeUriAttribute("o:spid", spid);
		
		if (oned != 0)
			uriReader.writeUriAttribute("o:oned", BoolValue2.format(oned));
		
		if (regroupId != 0)
			uriReader.writeUriAttribute("o:regroupid", NumberParser.formatInt(regroupId));
		
		if (doubleClickNotify != 0)
			uriReader.writeUriAttribute("o:doubleclicknotify", BoolValue2.format(doubleClickNotify));
		
		if (button != 0)
			uriReader.writeUriAttribute("o:button", BoolValue2.format(button));
		
		if (userHidden != 0)
			uriReader.writeUriAttribute("o:userhidden", BoolValue2.format(userHidden));
		
		if (bullet != 0)
			uriReader.writeUriAttribute("o:bullet", BoolValue2.format(bullet));
		
		if (hr != 0)
			uriReader.writeUriAttribute("o:hr", BoolValue2.format(hr));
		
		if (hrStd != 0)
			uriReader.writeUriAttribute("o:hrstd", BoolValue2.format(hrStd));
		
		if (hrNoShade != 0)
			uriReader.writeUriAttribute("o:hrnoshade", BoolValue2.format(hrNoShade));
		
		// For example, hrPct 50 is written as o:hrpct through formatFloat, while NaN writes
		// nothing.
		if(!FloatChecker.isNaN(hrPct))
			uriReader.writeUriAttribute("o:hrpct", NumberParser.formatFloat(hrPct));
		
		if (hrAlign != 0)
			uriReader.writeUriAttribute("o:hralign", AlignAttribute.format(hrAlign));
		
		if (allowInCell != 0)
			uriReader.writeUriAttribute("o:allowincell", BoolValue2.format(allowInCell));
		
		if (allowOverlap != 0)
			uriReader.writeUriAttribute("o:allowoverlap", BoolValue2.format(allowOverlap));
		
		if (userDrawn != 0)
			uriReader.writeUriAttribute("o:userdrawn", BoolValue2.format(userDrawn));
		
		if (borderTopColor != null)
			uriReader.writeUriAttribute("o:bordertopcolor", borderTopColor);
		
		if (borderLeftColor != null)
			uriReader.writeUriAttribute("o:borderleftcolor", borderLeftColor);
		
		if (borderBottomColor != null)
			uriReader.writeUriAttribute("o:borderbottomcolor", borderBottomColor);
		
		if (borderRightColor != null)
			uriReader.writeUriAttribute("o:borderrightcolor", borderRightColor);
		
		if (dgmLayout != 0)
			uriReader.writeUriAttribute("o:dgmlayout", NumberParser.formatInt(dgmLayout));
		
		if (dgmNodeKind != 0)
			uriReader.writeUriAttribute("o:dgmnodekind", NumberParser.formatInt(dgmNodeKind));
		
		if (dgmLayoutMru != 0)
			uriReader.writeUriAttribute("o:dgmlayoutmru", NumberParser.formatInt(dgmLayoutMru));
		
		if (insetMode != 0)
			uriReader.writeUriAttribute("o:insetmode", InsetModeConverter.format(insetMode));
		
		if (chromaKey != null)
			uriReader.writeUriAttribute("chromakey", chromaKey);
		
		if (filled != 0)
			uriReader.writeUriAttribute("filled", OnOffConverter.format(filled));
		
		if (fillColor != null)
			uriReader.writeUriAttribute("fillcolor", fillColor);
		
		if (opacity != null)
			uriReader.writeUriAttribute("opacity", opacity);
		
		if (stroked != 0)
			uriReader.writeUriAttribute("stroked", OnOffConverter.format(stroked));
		
		if (strokeColor != null)
			uriReader.writeUriAttribute("strokecolor", strokeColor);
		
		if (strokeWeight != null)
			uriReader.writeUriAttribute("strokeweight", strokeWeight);
		
		if (insetPen != 0)
			uriReader.writeUriAttribute("insetpen", OnOffConverter.format(insetPen));
		
		if (!FloatChecker.isNaN(spt))
			uriReader.writeUriAttribute("o:spt", NumberParser.formatFloat(spt));
		
		if (connectorType != 0)
			uriReader.writeUriAttribute("o:connectortype", ConnectorTypeConverter.format(connectorType));
		
		if (bwMode != 0)
			uriReader.writeUriAttribute("o:bwmode", BlackWhiteModeConverter.format(bwMode));
		
		if (bwPure != 0)
			uriReader.writeUriAttribute("o:bwpure", BlackWhiteModeConverter.format(bwPure));
		
		if (bwNormal != 0)
			uriReader.writeUriAttribute("o:bwnormal", BlackWhiteModeConverter.format(bwNormal));
		
		if (forceDash != 0)
			uriReader.writeUriAttribute("o:forcedash", BoolValue2.format(forceDash));
		
		if (oleIcon != 0)
			uriReader.writeUriAttribute("o:oleicon", BoolValue2.format(oleIcon));
		
		if (ole != 0)
			uriReader.writeUriAttribute("o:ole", OleFlagConverter.format(ole));
		
		if (preferRelative != 0)
			uriReader.writeUriAttribute("o:preferrelative", BoolValue2.format(preferRelative));
		
		if (clipToWrap != 0)
			uriReader.writeUriAttribute("o:cliptowrap", BoolValue2.format(clipToWrap));
		
		if (clip != 0)
			uriReader.writeUriAttribute("o:clip", BoolValue2.format(clip));
		
		if (arcSize != null)
			uriReader.writeUriAttribute("arcsize", arcSize);
		
		// Iterates in stored order, so children come out in the order they were read or added by
		// findProperty.
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement child = (NamedElement)iterator.next();
				// A child whose name is not at positions 54–77 matches no case and is not written.
				switch (nameIndex.indexOf(child.getName()))
				{
					// Prefix depends on the index range: 54–62 use "v", 63–68 "o", 69–74 "wvml",
					// 75 "x", and 76–77 "ppt". Each cast relies on the name-to-type pairing set up
					// at read time or in findProperty.
					case 54:
						((VmlShapeAttributes)child.getValue()).writeTo("v", uriReader, child.getName());
						break;
					case 55:
						((FormulaList)child.getValue()).writeTo("v", uriReader, child.getName());
						break;
					case 56:
						((HandleList)child.getValue()).writeTo("v", uriReader, child.getName());
						break;
					case 57:
						((VmlShape3)child.getValue()).writeTo("v", uriReader, child.getName());
						break;
					case 58:
						((VmlStroke)child.getValue()).writeTo("v", uriReader, child.getName());
						break;
					case 59:
						((VmlFillAttributes)child.getValue()).writeTo("v", uriReader, child.getName());
						break;
					case 60:
						((VmlTextBox)child.getValue()).writeTo("v", uriReader, child.getName());
						break;
					case 61:
						((VmlTextPath)child.getValue()).writeTo("v", uriReader, child.getName());
						break;
					case 62:
						((VmlImageData)child.getValue()).writeTo("v", uriReader, child.getName());
						break;
					case 63:
						((VmlShapeExtension)child.getValue()).writeTo("o", uriReader, child.getName());
						break;
					case 64:
						((Shape3DData)child.getValue()).writeTo("o", uriReader, child.getName());
						break;
					case 65:
						((VmlShapeType)child.getValue()).writeTo("o", uriReader, child.getName());
						break;
					case 66:
						((DiagramLayoutData)child.getValue()).writeTo("o", uriReader, child.getName());
						break;
					case 67:
						((OfficeVersion)child.getValue()).writeTo("o", uriReader, child.getName());
						break;
					case 68:
						((VmlSignatureLine)child.getValue()).writeTo("o", uriReader, child.getName());
						break;
					case 69:
						((Anchor)child.getValue()).writeTo("wvml", uriReader, child.getName());
						break;
					case 70:
						((VmlAnchorLock)child.getValue()).writeTo("wvml", uriReader, child.getName());
						break;
					case 71:
						((LineStyle)child.getValue()).writeTo("wvml", uriReader, child.getName());
						break;
					case 72:
						((LineStyle)child.getValue()).writeTo("wvml", uriReader, child.getName());
						break;
					case 73:
						((LineStyle)child.getValue()).writeTo("wvml", uriReader, child.getName());
						break;
					case 74:
						((LineStyle)child.getValue()).writeTo("wvml", uriReader, child.getName());
						break;
					case 75:
						((VmlClientData)child.getValue()).writeTo("x", uriReader, child.getName());
						break;
					case 76:
						((ObjectId)child.getValue()).writeTo("ppt", uriReader, child.getName());
						break;
					case 77:
						((RecolorInfo)child.getValue()).writeTo("ppt", uriReader, child.getName());
						break;
				}
			}
		}
		finally
		{
			// Runs in finally, so an iterator that implements IDisposable is disposed even when a
			// child's writeTo throws.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		
		// Closes the element opened at the top, after all children.
		uriReader.writeEndElement();
	}
	
	@Override
	public NamedElement findProperty(String name)
	{
		NamedElement element;
		// Creates a fresh, empty child of the type bound to the name, appends it to the children
		// and returns it. Calling it twice with "fill" adds two fill entries, and both are
		// written.
		switch (nameIndex.indexOf(name))
		{
			case 54:
				element = new NamedElement("path", new VmlShapeAttributes());
				break;
			case 55:
				element = new NamedElement("formulas", new FormulaList());
				break;
			case 56:
				element = new NamedElement("handles", new HandleList());
				break;
			case 57:
				element = new NamedElement("fill", new VmlShape3());
				break;
			case 58:
				element = new NamedElement("stroke", new VmlStroke());
				break;
			case 59:
				element = new NamedElement("shadow", new VmlFillAttributes());
				break;
			case 60:
				element = new NamedElement("textbox", new VmlTextBox());
				break;
			case 61:
				element = new NamedElement("textpath", new VmlTextPath());
				break;
			case 62:
				element = new NamedElement("imagedata", new VmlImageData());
				break;
			case 63:
				element = new NamedElement("skew", new VmlShapeExtension());
				break;
			case 64:
				element = new NamedElement("extrusion", new Shape3DData());
				break;
			case 65:
				element = new NamedElement("callout", new VmlShapeType());
				break;
			case 66:
				element = new NamedElement("lock", new DiagramLayoutData());
				break;
			case 67:
				element = new NamedElement("clippath", new OfficeVersion());
				break;
			case 68:
				element = new NamedElement("signatureline", new VmlSignatureLine());
				break;
			case 69:
				element = new NamedElement("wrap", new Anchor());
				break;
			case 70:
				element = new NamedElement("anchorlock", new VmlAnchorLock());
				break;
			case 71:
				element = new NamedElement("bordertop", new LineStyle());
				break;
			case 72:
				element = new NamedElement("borderbottom", new LineStyle());
				break;
			case 73:
				element = new NamedElement("borderleft", new LineStyle());
				break;
			case 74:
				element = new NamedElement("borderright", new LineStyle());
				break;
			case 75:
				element = new NamedElement("ClientData", new VmlClientData());
				break;
			case 76:
				element = new NamedElement("textdata", new ObjectId());
				break;
			case 77:
				element = new NamedElement("recolorinfo", new RecolorInfo());
				break;
			default:
				// Any name outside 54–77, including attribute names such as "style", throws, for
				// example "Wrong element: style".
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}
		
		// Appended last, so writeTo emits it after every child already present.
		children.addItem(element);
		return element;
	}
	
	@Override
	public String getUri()
	{
		// Returns the id attribute; null until read or set.
		return id;
	}
	
	@Override
	public void setUri(String id)
	{
		this.id = id;
	}
	
	@Override
	public String getPrefix()
	{
		// Returns the style attribute string.
		return style;
	}
	
	@Override
	public void setPrefix(String style)
	{
		this.style = style;
	}
	
	@Override
	public String getLocalName()
	{
		// Returns the coordsize attribute string.
		return coordSize;
	}
	
	@Override
	public String getRelId()
	{
		// Returns the coordorigin attribute string.
		return coordOrigin;
	}
	
	@Override
	public void setRelId(String spid)
	{
		// Stores into spid (written as o:spid), not into coordOrigin, which getRelId returns.
		this.spid = spid;
	}
	
	@Override
	public int getWidth()
	{
		// Backed by dgmLayout, written as o:dgmlayout only when non-zero.
		return dgmLayout;
	}
	
	@Override
	public void setWidth(int dgmLayout)
	{
		this.dgmLayout = dgmLayout;
	}
	
	@Override
	public int getHeight()
	{
		// Backed by dgmNodeKind, written as o:dgmnodekind only when non-zero.
		return dgmNodeKind;
	}
	
	@Override
	public void setHeight(int dgmNodeKind)
	{
		this.dgmNodeKind = dgmNodeKind;
	}
	
	@Override
	public int getOffset()
	{
		// Backed by filled, which writeTo encodes with OnOffConverter and omits at 0.
		return filled;
	}
	
	@Override
	public void setOffset(int filled)
	{
		this.filled = filled;
	}
	
	@Override
	public String getAltText()
	{
		// Backed by fillColor, written as the fillcolor attribute when non-null.
		return fillColor;
	}
	
	@Override
	public void setAltText(String fillColor)
	{
		this.fillColor = fillColor;
	}
	
	@Override
	public int getDuration()
	{
		// Backed by stroked, encoded with OnOffConverter and omitted at 0.
		return stroked;
	}
	
	@Override
	public void setDuration(int stroked)
	{
		this.stroked = stroked;
	}
	
	@Override
	public String getTarget()
	{
		// Returns strokeColor, not the field parsed from the target attribute.
		return strokeColor;
	}
	
	@Override
	public void setTarget(String strokeColor)
	{
		this.strokeColor = strokeColor;
	}
	
	@Override
	public String getSource()
	{
		// Backed by strokeWeight, written as strokeweight when non-null.
		return strokeWeight;
	}
	
	@Override
	public void setSource(String strokeWeight)
	{
		this.strokeWeight = strokeWeight;
	}
	
	@Override
	public float getRatio()
	{
		// Returns spt, which is NaN when o:spt was neither read nor set.
		return spt;
	}
	
	@Override
	public void setRatio(float spt)
	{
		this.spt = spt;
	}
	
	@Override
	public void setIndex(int connectorType)
	{
		// Stores the value as connectorType, formatted with ConnectorTypeConverter and omitted at
		// 0.
		this.connectorType = connectorType;
	}
	
	@Override
	public void setCount(int preferRelative)
	{
		// Stores the value as preferRelative, formatted with BoolValue2 and omitted at 0.
		this.preferRelative = preferRelative;
	}
	
	@Override
	public List<NamedElement> getProperties()
	{
		// Returns the live list itself, so items a caller adds or removes change what writeTo
		// emits.
		return children;
	}
}
