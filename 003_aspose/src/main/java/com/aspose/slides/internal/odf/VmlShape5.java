/*
 * Reads and writes one XML element that has a fixed set of attributes and child elements. The
 * reader constructor fills string, integer and float fields from the element's attributes. It also
 * collects each recognised child element as a named entry in an ordered list, and writeTo emits
 * the same attributes and children again. A single NameIndex table maps attribute names to indices
 * 0 to 52 and child element names to 53 to 76, and the read, write and findProperty switches all
 * key on those indices. In the fields, 0 for integers, NaN for floats and null for strings mean
 * "not set", and writeTo omits those attributes. findProperty and getProperties let callers build
 * or edit children without a reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

/**
 * Overrides writeTo, findProperty, getProperties and several accessors of DrawingElement; each
 * accessor reads or writes one backing field directly, with no conversion.
 */
public class VmlShape5 extends DrawingElement
{
	/**
	 * String fields are stored and written back verbatim; null means the attribute is absent and
	 * writeTo skips it.
	 */
	private java.lang.String id;
	private java.lang.String style;
	private java.lang.String href;
	private java.lang.String target;
	private java.lang.String cssClass;
	private java.lang.String title;
	private java.lang.String alt;
	private java.lang.String coordSize;
	private java.lang.String coordOrigin;
	private java.lang.String wrapCoords;
	/**
	 * Integer fields hold converter or parser results, and 0 marks the attribute as absent:
	 * resetFields sets them to 0 and writeTo emits them only when nonzero.
	 */
	private int print;
	private java.lang.String spid;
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
	 * NaN marks this float as absent; resetFields sets it and writeTo tests it with
	 * FloatChecker.isNaN before writing.
	 */
	private float hrPct;
	private int hrAlign;
	private int allowInCell;
	private int allowOverlap;
	private int userDrawn;
	private java.lang.String borderTopColor;
	private java.lang.String borderLeftColor;
	private java.lang.String borderBottomColor;
	private java.lang.String borderRightColor;
	private int dgmLayout;
	private int dgmNodeKind;
	private int dgmLayoutMru;
	private int insetMode;
	private java.lang.String chromaKey;
	private int filled;
	private java.lang.String fillColor;
	private java.lang.String opacity;
	private int stroked;
	private java.lang.String strokeColor;
	private java.lang.String strokeWeight;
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
	/**
	 * Child elements in document order, or in call order when added through findProperty; each
	 * entry's name is looked up in attributeNames by writeTo to choose the cast and the output
	 * prefix.
	 */
	private com.aspose.slides.Collections.Generic.List<NamedElement> children;
	/**
	 * Indices 0 to 52 are attribute names used by the constructor's attribute handler, and 53 to
	 * 76 are child element names used by the read loop, writeTo and findProperty; inserting or
	 * removing an entry shifts every later index and breaks all the switches that rely on it.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex("id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign",
			"o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative",
			"o:cliptowrap", "o:clip", "path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo");

	/**
	 * Must be called with the reader on this element's start tag, because readAttributes and
	 * reader.getName() both read from it; attributes are taken first, then child nodes until the
	 * matching end tag unless the element is empty.
	 */
	public VmlShape5(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// resetFields has to run before readAttributes so that attributes left out of the input
		// keep their 0 or NaN sentinels, and so that children exists before the loop adds to it.
		resetFields();
		readAttributes(reader, new ElementReader.AttributeHandler() {

			@Override
			public boolean handle(java.lang.String name, java.lang.String value)
			{
				// Because the same table holds child names, an attribute whose name maps to 53 or
				// above, such as one called path, falls through to default and returns false, just
				// like a name not in the table.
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
						// print, filled, stroked and insetpen use OnOffConverter while the o:
						// flags use BoolValue2, and writeTo formats each field with the same
						// converter it was parsed with.
						print = OnOffConverter.parse(value);
						return true;
					case 11: 
						spid = value;
						return true;
					case 12: 
						oned = BoolValue2.parse(value);
						return true;
					case 13: 
						// Parsed as a plain int: an input of "0" becomes 0, which writeTo treats
						// as absent, so that attribute is dropped on output, while "5" is written
						// back as NumberParser.toString(5).
						regroupId = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value);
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
						// Parsed as a double and narrowed to float, so any precision beyond float
						// is lost when the value is written back.
						hrPct = (float)ElementReader.parseDouble(value);
						return true;
					case 22: 
						// Stored as the integer code from AlignAttribute.parse and turned back
						// into text with AlignAttribute.format on output.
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
						dgmLayout = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value);
						return true;
					case 31: 
						dgmNodeKind = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value);
						return true;
					case 32: 
						dgmLayoutMru = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value);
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
						// The three black-and-white attributes share BlackWhiteModeConverter for
						// both parsing and formatting.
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
					default: 
						return false;
				}
			}

		});
		// An empty element has no children and no end tag, so returning here leaves children as
		// the empty list from resetFields; reading on would consume nodes that belong to the
		// parent.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Saved so that the loop stops only at an end tag carrying this same name.
		java.lang.String startName = reader.getName();
		// readNext: the reader is already positioned on the next node, so no further advance is needed
		boolean readNext = false;
		// When readNext is true and the reader is not at its end, read() is not called; otherwise
		// read() advances one node and a false result ends the loop.
		while ((readNext && !reader.isAtEnd()) || reader.read())
		{
			// node type 15 is an end element
			if ((reader.getNodeType() == XmlNodeType.EndElement) && (com.aspose.slides.ms.System.StringExtensions.isEqual(reader.getName(), startName)))
			{
				// Breaking here leaves the reader on this element's own end tag for the caller.
				break;
			}

			// Cleared on each node so that a readNext set after one child applies to a single
			// iteration only.
			readNext = false;
			// node type 1 is an element
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				// Text, whitespace, comments and any other non-element nodes between children are
				// passed over.
				continue;
			}

			// Child names go through the same table, so a child named like an attribute, for
			// example id, gets index 0 and ends up in default.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 53: 
					{
						// Each child constructor reads its own element from the reader; readNext
						// stays false afterwards, so the loop calls read() to move past it.
						VmlShapeAttributes shapeAttributes = new VmlShapeAttributes(reader);
						children.addItem(new NamedElement("path", shapeAttributes));
					}

					break;
				case 54: 
					{
						FormulaList formulaList = new FormulaList(reader);
						children.addItem(new NamedElement("formulas", formulaList));
					}

					break;
				case 55: 
					{
						HandleList handleList = new HandleList(reader);
						children.addItem(new NamedElement("handles", handleList));
					}

					break;
				case 56: 
					{
						VmlShape3 fill = new VmlShape3(reader);
						children.addItem(new NamedElement("fill", fill));
					}

					break;
				case 57: 
					{
						VmlStroke stroke = new VmlStroke(reader);
						children.addItem(new NamedElement("stroke", stroke));
					}

					break;
				case 58: 
					{
						VmlFillAttributes shadow = new VmlFillAttributes(reader);
						children.addItem(new NamedElement("shadow", shadow));
					}

					break;
				case 59: 
					{
						VmlTextBox textBox = new VmlTextBox(reader);
						children.addItem(new NamedElement("textbox", textBox));
						// After a VmlTextBox is built, the reader is treated as already on the
						// next node; calling read() again would step over a sibling.
						readNext = true;
					}

					break;
				case 60: 
					{
						VmlTextPath textPath = new VmlTextPath(reader);
						children.addItem(new NamedElement("textpath", textPath));
					}

					break;
				case 61: 
					{
						VmlImageData imageData = new VmlImageData(reader);
						children.addItem(new NamedElement("imagedata", imageData));
					}

					break;
				case 62: 
					{
						VmlShapeExtension skew = new VmlShapeExtension(reader);
						children.addItem(new NamedElement("skew", skew));
					}

					break;
				case 63: 
					{
						Shape3DData extrusion = new Shape3DData(reader);
						children.addItem(new NamedElement("extrusion", extrusion));
					}

					break;
				case 64: 
					{
						VmlShapeType callout = new VmlShapeType(reader);
						children.addItem(new NamedElement("callout", callout));
					}

					break;
				case 65: 
					{
						DiagramLayoutData lock = new DiagramLayoutData(reader);
						children.addItem(new NamedElement("lock", lock));
					}

					break;
				case 66: 
					{
						OfficeVersion clipPath = new OfficeVersion(reader);
						children.addItem(new NamedElement("clippath", clipPath));
					}

					break;
				case 67: 
					{
						VmlSignatureLine signatureLine = new VmlSignatureLine(reader);
						children.addItem(new NamedElement("signatureline", signatureLine));
					}

					break;
				case 68: 
					{
						Anchor wrap = new Anchor(reader);
						children.addItem(new NamedElement("wrap", wrap));
					}

					break;
				case 69: 
					{
						VmlAnchorLock anchorLock = new VmlAnchorLock(reader);
						children.addItem(new NamedElement("anchorlock", anchorLock));
					}

					break;
				case 70: 
					{
						LineStyle borderTop = new LineStyle(reader);
						children.addItem(new NamedElement("bordertop", borderTop));
					}

					break;
				case 71: 
					{
						LineStyle borderBottom = new LineStyle(reader);
						children.addItem(new NamedElement("borderbottom", borderBottom));
					}

					break;
				case 72: 
					{
						LineStyle borderLeft = new LineStyle(reader);
						children.addItem(new NamedElement("borderleft", borderLeft));
					}

					break;
				case 73: 
					{
						LineStyle borderRight = new LineStyle(reader);
						children.addItem(new NamedElement("borderright", borderRight));
					}

					break;
				case 74: 
					{
						VmlClientData clientData = new VmlClientData(reader);
						children.addItem(new NamedElement("ClientData", clientData));
						// Like textbox, VmlClientData is treated as leaving the reader on the
						// following node.
						readNext = true;
					}

					break;
				case 75: 
					{
						ObjectId textData = new ObjectId(reader);
						children.addItem(new NamedElement("textdata", textData));
					}

					break;
				case 76: 
					{
						RecolorInfo recolorInfo = new RecolorInfo(reader);
						children.addItem(new NamedElement("recolorinfo", recolorInfo));
					}

					break;
				default: 
					// Unrecognised children are skipped whole, and skipElement is treated as
					// leaving the reader on the following node, hence readNext.
					reader.skipElement();
					readNext = true;
					break;
			}
		}

	}

	/**
	 * Builds an element with no attributes and no children, to be filled through findProperty and
	 * the setters.
	 */
	public VmlShape5()
	{
		resetFields();
	}

	/**
	 * Only numeric fields and the list are set here; strings start as null from Java field
	 * defaults, and null already means absent to writeTo.
	 */
	private void resetFields()
	{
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
		// NaN rather than 0 marks hrPct absent, so an explicit 0 percent from the input is still
		// written back.
		this.hrPct = java.lang.Float.NaN;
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
		this.spt = java.lang.Float.NaN;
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
		this.children = new com.aspose.slides.Collections.Generic.List<NamedElement>();
	}

	/**
	 * Emits attributes in table order, keeping only those not at their absent value, then each
	 * child in list order, and ends with writeEndElement. Children get a prefix fixed by their
	 * index: v for 53 to 61, o for 62 to 67, wvml for 68 to 73, x for 74 and ppt for 75 and 76.
	 */
	@Override
	public void writeTo(java.lang.String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, java.lang.String name)
	{
		// This opening call comes before every writeUriAttribute and child write, and
		// writeEndElement comes last, so all of them are emitted between the two.
		writer.writeAttribute(prefix, name, null);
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

		// Integer fields equal to 0 are skipped, so a flag whose converter returned 0 for its
		// input is not written back.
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

		if (regroupId != 0)
		{
			writer.writeUriAttribute("o:regroupid", com.aspose.slides.ms.System.Xml.NumberParser.toString(regroupId));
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

		// Uses a NaN test instead of != 0, so an hrPct of 0 is still emitted, as
		// NumberParser.toString(0).
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(hrPct))
		{
			writer.writeUriAttribute("o:hrpct", com.aspose.slides.ms.System.Xml.NumberParser.toString(hrPct));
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
			writer.writeUriAttribute("o:dgmlayout", com.aspose.slides.ms.System.Xml.NumberParser.toString(dgmLayout));
		}

		if (dgmNodeKind != 0)
		{
			writer.writeUriAttribute("o:dgmnodekind", com.aspose.slides.ms.System.Xml.NumberParser.toString(dgmNodeKind));
		}

		if (dgmLayoutMru != 0)
		{
			writer.writeUriAttribute("o:dgmlayoutmru", com.aspose.slides.ms.System.Xml.NumberParser.toString(dgmLayoutMru));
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

		// Same NaN test as hrPct, so the spt value is written whenever it was parsed or set,
		// including 0.
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(spt))
		{
			writer.writeUriAttribute("o:spt", com.aspose.slides.ms.System.Xml.NumberParser.toString(spt));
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


		// Each child's stored name picks both the cast type and the prefix, and the name is passed
		// on unchanged; for example ClientData keeps its capital C in the output.
		Iterator<NamedElement> iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement child = iterator.next();
				// There is no default case, so a child whose name is outside 53 to 76, such as one
				// added by hand to getProperties(), is left out of the output without error.
				switch (attributeNames.indexOf(child.getName()))
				{
					case 53: 
						((VmlShapeAttributes)child.getElement()).writeTo("v", writer, child.getName());
						break;
					case 54: 
						((FormulaList)child.getElement()).writeTo("v", writer, child.getName());
						break;
					case 55: 
						((HandleList)child.getElement()).writeTo("v", writer, child.getName());
						break;
					case 56: 
						((VmlShape3)child.getElement()).writeTo("v", writer, child.getName());
						break;
					case 57: 
						((VmlStroke)child.getElement()).writeTo("v", writer, child.getName());
						break;
					case 58: 
						((VmlFillAttributes)child.getElement()).writeTo("v", writer, child.getName());
						break;
					case 59: 
						((VmlTextBox)child.getElement()).writeTo("v", writer, child.getName());
						break;
					case 60: 
						((VmlTextPath)child.getElement()).writeTo("v", writer, child.getName());
						break;
					case 61: 
						((VmlImageData)child.getElement()).writeTo("v", writer, child.getName());
						break;
					case 62: 
						((VmlShapeExtension)child.getElement()).writeTo("o", writer, child.getName());
						break;
					case 63: 
						((Shape3DData)child.getElement()).writeTo("o", writer, child.getName());
						break;
					case 64: 
						((VmlShapeType)child.getElement()).writeTo("o", writer, child.getName());
						break;
					case 65: 
						((DiagramLayoutData)child.getElement()).writeTo("o", writer, child.getName());
						break;
					case 66: 
						((OfficeVersion)child.getElement()).writeTo("o", writer, child.getName());
						break;
					case 67: 
						((VmlSignatureLine)child.getElement()).writeTo("o", writer, child.getName());
						break;
					case 68: 
						((Anchor)child.getElement()).writeTo("wvml", writer, child.getName());
						break;
					case 69: 
						((VmlAnchorLock)child.getElement()).writeTo("wvml", writer, child.getName());
						break;
					case 70: 
						((LineStyle)child.getElement()).writeTo("wvml", writer, child.getName());
						break;
					case 71: 
						((LineStyle)child.getElement()).writeTo("wvml", writer, child.getName());
						break;
					case 72: 
						((LineStyle)child.getElement()).writeTo("wvml", writer, child.getName());
						break;
					case 73: 
						((LineStyle)child.getElement()).writeTo("wvml", writer, child.getName());
						break;
					case 74: 
						((VmlClientData)child.getElement()).writeTo("x", writer, child.getName());
						break;
					case 75: 
						((ObjectId)child.getElement()).writeTo("ppt", writer, child.getName());
						break;
					case 76: 
						((RecolorInfo)child.getElement()).writeTo("ppt", writer, child.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable, and does so in finally so
			// that it runs even if a child's writeTo throws.
			if (com.aspose.slides.ms.lang.TypeCast.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// Runs only after every child has been written; if a child write throws, the element is
		// not closed here.
		writer.writeEndElement();
	}

	/**
	 * Creates a fresh, empty child for a child-element name, appends it to children and returns it
	 * for the caller to fill. Each call appends a new entry even when one with that name already
	 * exists, so two calls with "fill" give two fill children, and writeTo writes both.
	 */
	@Override
	public NamedElement findProperty(java.lang.String name)
	{
		NamedElement element;
		switch (attributeNames.indexOf(name))
		{
			case 53: 
				// For example, findProperty("path") maps to index 53 and returns a new
				// NamedElement wrapping an empty VmlShapeAttributes, which writeTo later emits
				// with prefix v.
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
				// Names below 53, including attribute names such as id, and names not in the table
				// throw, so this method only creates child entries and never sets attributes.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}
		// Appending happens before the return, so the caller fills an element that is already part
		// of the output.
		children.addItem(element);
		return element;
	}

	/**
	 * The overridden accessors below pass values straight to and from single fields, so setters
	 * must supply values in the form writeTo expects, where 0, null or NaN means the attribute is
	 * omitted.
	 */
	@Override
	public java.lang.String getUri()
	{
		return id;
	}

	@Override
	public void setUri(java.lang.String Value)
	{
		id = Value;
	}

	@Override
	public java.lang.String getPrefix()
	{
		return style;
	}

	@Override
	public void setPrefix(java.lang.String Value)
	{
		style = Value;
	}

	@Override
	public java.lang.String getLocalName()
	{
		return coordSize;
	}

	@Override
	public java.lang.String getRelId()
	{
		return coordOrigin;
	}

	@Override
	public void setRelId(java.lang.String Value)
	{
		spid = Value;
	}

	@Override
	public int getWidth()
	{
		return dgmLayout;
	}

	@Override
	public void setWidth(int Value)
	{
		dgmLayout = Value;
	}

	@Override
	public int getHeight()
	{
		return dgmNodeKind;
	}

	@Override
	public void setHeight(int Value)
	{
		dgmNodeKind = Value;
	}

	@Override
	public int getOffset()
	{
		return filled;
	}

	@Override
	public void setOffset(int Value)
	{
		filled = Value;
	}

	@Override
	public java.lang.String getAltText()
	{
		return fillColor;
	}

	@Override
	public void setAltText(java.lang.String Value)
	{
		fillColor = Value;
	}

	@Override
	public int getDuration()
	{
		return stroked;
	}

	@Override
	public void setDuration(int Value)
	{
		stroked = Value;
	}

	@Override
	public java.lang.String getTarget()
	{
		return strokeColor;
	}

	@Override
	public void setTarget(java.lang.String Value)
	{
		strokeColor = Value;
	}

	@Override
	public java.lang.String getSource()
	{
		return strokeWeight;
	}

	@Override
	public void setSource(java.lang.String Value)
	{
		strokeWeight = Value;
	}

	/**
	 * Returns spt as stored, which is NaN when the attribute was absent and nothing was set.
	 */
	@Override
	public float getRatio()
	{
		return spt;
	}

	@Override
	public void setRatio(float Value)
	{
		spt = Value;
	}

	/**
	 * Stores the raw integer that writeTo later passes to ConnectorTypeConverter.format, and 0
	 * leaves the attribute out.
	 */
	@Override
	public void setIndex(int Value)
	{
		connectorType = Value;
	}

	@Override
	public void setCount(int Value)
	{
		preferRelative = Value;
	}

	/**
	 * Returns the live list, not a copy, so callers' additions and removals change what writeTo
	 * emits. Entries need a name from indices 53 to 76 and an element of the matching type,
	 * otherwise writeTo skips them or the cast throws ClassCastException.
	 */
	@Override
	public com.aspose.slides.Collections.Generic.List<NamedElement> getProperties()
	{
		return children;
	}
}
