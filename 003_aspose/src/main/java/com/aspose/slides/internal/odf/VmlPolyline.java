/*
 * Holds one VML polyline element read from XML and writes it back out. The XmlReader constructor
 * fills the scalar attribute fields through an attribute callback. It then walks the child
 * elements, turning each known child into a typed object that is wrapped in a NamedElement and
 * appended to elements in document order. writeTo emits the attributes that are set in a fixed
 * order, followed by those children in list order. NAMES is the single lookup table shared by
 * reading, writing and findProperty: indices 0 to 53 are attribute names and 54 to 78 are child
 * element names, while null, 0 and NaN mark an absent value throughout.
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
 * Extends DrawingElement and reuses several of its inherited accessors as storage for polyline
 * attributes, so a call such as setWidth changes the o:dgmlayout value that writeTo emits.
 */
public class VmlPolyline extends DrawingElement
{

	/**
	 * Value of the id attribute; null means absent, and writeTo then omits it.
	 */
	private String id;

    /**
     * The inherited uri slot reads the id field, so getUri returns whatever id the reader found.
     */
    @Override
    public String getUri()
    {
        return this.id;
    }

    /**
     * Sets the same id field, so the new value is written out as the id attribute.
     */
    @Override
    public void setUri(String value)
    {
        this.id = value;
    }

	/**
	 * Raw style attribute text, kept unparsed and written back verbatim.
	 */
	private String style;


    /**
     * The inherited prefix slot exposes the style field here, not an XML namespace prefix.
     */
    @Override
    public String getPrefix()
    {
        return this.style;
    }

    @Override
    public void setPrefix(String value)
    {
        this.style = value;
    }

	/**
	 * Raw href attribute; in this class it is only assigned by the reader constructor.
	 */
	private String href;


    @Override
    public String getLocalName()
    {
        return this.coordSize;
    }

	/**
	 * Raw target attribute; getTarget does not read it, because that accessor returns strokeColor.
	 */
	private String target;


    @Override
    public String getRelId()
    {
        return this.coordOrigin;
    }

    @Override
    public void setRelId(String value)
    {
        this.spid = value;
    }

	/**
	 * Holds the class attribute, which is index 4 in NAMES.
	 */
	private String className;

	private String title;

	private String alt;

	/**
	 * Text of the coordsize attribute; getLocalName also returns it.
	 */
	private String coordSize;

	/**
	 * Text of the coordorigin attribute; getRelId also returns it.
	 */
	private String coordOrigin;

	private String wrapCoords;

	/**
	 * On/off attributes such as print hold the int code from OnOffConverter.parse, and 0 marks
	 * them as absent so writeTo skips them; filled, stroked and insetPen follow the same rule.
	 */
	private int print;


    /**
     * The inherited width slot stores o:dgmlayout, an integer parsed with NumberParser and written
     * only when non-zero.
     */
    @Override
    public int getWidth()
    {
        return this.dgmLayout;
    }

    @Override
    public void setWidth(int value)
    {
        this.dgmLayout = value;
    }

	/**
	 * Shape id text from o:spid; setRelId writes this field.
	 */
	private String spid;


    /**
     * The inherited height slot stores o:dgmnodekind, which follows the same non-zero output rule
     * as dgmLayout.
     */
    @Override
    public int getHeight()
    {
        return this.dgmNodeKind;
    }

    @Override
    public void setHeight(int value)
    {
        this.dgmNodeKind = value;
    }

	/**
	 * The o: boolean flags from here on hold BoolValue2 codes, and 0 is their unset value that
	 * writeTo never emits.
	 */
	private int oned;

	/**
	 * Plain integer from o:regroupid; a value of 0 read from input cannot be told apart from
	 * absence, so it is not written back.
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
	 * Uses NaN rather than 0 as its unset marker, so an explicit o:hrpct of 0 survives a read
	 * followed by a write.
	 */
	private float hrPct;

	/**
	 * Code produced by AlignAttribute.parse and turned back into text by AlignAttribute.format.
	 */
	private int hrAlign;

	private int allowInCell;

	private int allowOverlap;

	private int userDrawn;

	/**
	 * The four border colours are kept as raw text and written only when non-null.
	 */
	private String borderTopColor;

	private String borderLeftColor;

	private String borderBottomColor;

	private String borderRightColor;

	private int dgmLayout;

	private int dgmNodeKind;

	private int dgmLayoutMru;

	/**
	 * Code from InsetModeConverter; 0 means unset.
	 */
	private int insetMode;

	private String chromaKey;

    /**
     * The inherited offset slot holds the filled on/off code.
     */
    @Override
    public int getOffset()
    {
        return this.filled;
    }

    @Override
    public void setOffset(int value)
    {
        this.filled = value;
    }

	private int filled;


    /**
     * The inherited alt-text slot holds fillcolor; the separate alt field keeps the alt attribute.
     */
    @Override
    public String getAltText()
    {
        return this.fillColor;
    }

    @Override
    public void setAltText(String value)
    {
        this.fillColor = value;
    }

	private String fillColor;


    /**
     * The inherited duration slot holds the stroked on/off code.
     */
    @Override
    public int getDuration()
    {
        return this.stroked;
    }

    @Override
    public void setDuration(int value)
    {
        this.stroked = value;
    }

	/**
	 * Kept as raw text, so no numeric parsing or range check is applied to opacity.
	 */
	private String opacity;

	private int stroked;


    /**
     * The inherited target slot returns strokeColor, not the target field.
     */
    @Override
    public String getTarget()
    {
        return this.strokeColor;
    }

    @Override
    public void setTarget(String value)
    {
        this.strokeColor = value;
    }

	private String strokeColor;


    /**
     * The inherited source slot holds the strokeweight text.
     */
    @Override
    public String getSource()
    {
        return this.strokeWeight;
    }

    @Override
    public void setSource(String value)
    {
        this.strokeWeight = value;
    }

	private String strokeWeight;

	private int insetPen;


    /**
     * The inherited ratio slot holds o:spt, which is parsed as a double, narrowed to float, and
     * treated as unset while NaN.
     */
    @Override
    public float getRatio()
    {
        return this.spt;
    }

    @Override
    public void setRatio(float value)
    {
        this.spt = value;
    }

	private float spt;


    /**
     * Only the setter is overridden here; the value is a ConnectorTypeConverter code, written as
     * o:connectortype when non-zero.
     */
    @Override
    public void setIndex(int value)
    {
        this.connectorType = value;
    }

	private int connectorType;

	/**
	 * bwMode, bwPure and bwNormal all store BlackWhiteModeConverter codes.
	 */
	private int bwMode;

	private int bwPure;

	private int bwNormal;

	private int forceDash;

	private int oleIcon;

	/**
	 * Code from OleFlagConverter rather than BoolValue2, unlike the neighbouring o: flags.
	 */
	private int ole;


    /**
     * Only the setter is overridden; it stores the o:preferrelative BoolValue2 code.
     */
    @Override
    public void setCount(int value)
    {
        this.preferRelative = value;
    }

	private int preferRelative;

	private int clipToWrap;

	private int clip;

	/**
	 * Raw points list text, written back as is with no coordinate parsing.
	 */
	private String points;

	/**
	 * Child elements in the order they were read or added. Each NamedElement pairs a NAMES child
	 * name with its typed object, and repeated names are all kept.
	 */
	private List<NamedElement> elements;
	/**
	 * Every switch in the class depends on the index order here: 0 to 53 are attribute names and
	 * 54 to 78 are child element names. Inserting or reordering an entry shifts the cases in the
	 * reader, writeTo and findProperty. For example, stroke sits at 58, which is the case that
	 * builds and writes a VmlStroke.
	 */
	private static final NameIndex NAMES = new NameIndex("id", "style", "href",
			"target", "class", "title", "alt", "coordsize", "coordorigin",
			"wrapcoords", "print", "o:spid", "o:oned",
			"o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden",
			"o:bullet", "o:hr", "o:hrstd", "o:hrnoshade",
			"o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap",
			"o:userdrawn", "o:bordertopcolor", "o:borderleftcolor",
			"o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout",
			"o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode",
			"chromakey", "filled", "fillcolor", "opacity", "stroked",
			"strokecolor", "strokeweight", "insetpen", "o:spt",
			"o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal",
			"o:forcedash", "o:oleicon", "o:ole", "o:preferrelative",
			"o:cliptowrap", "o:clip", "points", "path", "formulas",
			"handles", "fill", "stroke", "shadow", "textbox", "textpath",
			"imagedata", "skew", "extrusion", "callout", "lock", "clippath",
			"signatureline", "wrap", "anchorlock", "bordertop", "borderbottom",
			"borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "ink");
	/**
	 * Builds an empty polyline with every attribute unset and an empty child list, ready to be
	 * filled through findProperty and the accessors.
	 */
	public VmlPolyline()
	{
		// Needed because hrPct and spt use NaN as their unset marker instead of Java's default 0,
		// and because writeTo iterates elements, which must therefore be non-null.
		initFields();
	}

    /**
     * Writes the attributes in the fixed NAMES order, then the children in list order, then closes
     * the element. Each attribute is tested against its unset marker: null for text, 0 for codes
     * and integers, and NaN for the two floats.
     */
    @Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
    {
        // Starts this element's output; endElement at the end closes it, so every attribute and
        // child must be written between the two calls.
        writer.writeAttribute(prefix, elementName, null);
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
        // The format call turns the stored int code back into attribute text with the same
        // converter that parsed it: print uses OnOffConverter, while the o: flags below use
        // BoolValue2.
        if (print != 0)
            writer.writeUriAttribute("print", OnOffConverter.format(print));
        if (spid != null)
            writer.writeUriAttribute("o:spid", spid);
        if (oned != 0)
            writer.writeUriAttribute("o:oned", BoolValue2.format(oned));
        // Integers are formatted with NumberParser, so a regroupId of 5 is written as o:regroupid
        // with the text 5.
        if (regroupId != 0)
            writer.writeUriAttribute("o:regroupid", NumberParser.intToString(regroupId));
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
        // Because the test is for NaN rather than 0, an hrPct of 0.0 read from input is still
        // written.
        if (!FloatChecker.isNaN(hrPct))
            writer.writeUriAttribute("o:hrpct", NumberParser.floatToString(hrPct));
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
            writer.writeUriAttribute("o:dgmlayout", NumberParser.intToString(dgmLayout));
        if (dgmNodeKind != 0)
            writer.writeUriAttribute("o:dgmnodekind", NumberParser.intToString(dgmNodeKind));
        if (dgmLayoutMru != 0)
            writer.writeUriAttribute("o:dgmlayoutmru", NumberParser.intToString(dgmLayoutMru));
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
        // Same NaN test as hrPct, so any parsed o:spt value, including 0, is emitted.
        if (!FloatChecker.isNaN(spt))
            writer.writeUriAttribute("o:spt", NumberParser.floatToString(spt));
        if (connectorType != 0)
            writer.writeUriAttribute("o:connectortype", ConnectorTypeConverter.format(connectorType));
        // All three black-and-white attributes are formatted with BlackWhiteModeConverter.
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
        if (points != null)
            writer.writeUriAttribute("points", points);

        // Children are emitted in list order, which matches document order for parsed input and
        // call order for children added through findProperty.
        Iterator iterator = elements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement element = (NamedElement) iterator.next();
                // The name stored in each NamedElement selects the cast and the output prefix; a
                // name outside 54 to 78 matches no case, so that child is not written.
                switch (NAMES.indexOf(element.getName()))
                {
                    // The v prefix covers the children from path through imagedata.
                    case 54:
                        ((VmlShapeAttributes)element.getValue()).writeTo("v", writer, element.getName());
                        break;
                    case 55:
                        ((FormulaList)element.getValue()).writeTo("v", writer, element.getName());
                        break;
                    case 56:
                        ((HandleList)element.getValue()).writeTo("v", writer, element.getName());
                        break;
                    case 57:
                        ((VmlShape3)element.getValue()).writeTo("v", writer, element.getName());
                        break;
                    case 58:
                        ((VmlStroke)element.getValue()).writeTo("v", writer, element.getName());
                        break;
                    case 59:
                        ((VmlFillAttributes)element.getValue()).writeTo("v", writer, element.getName());
                        break;
                    case 60:
                        ((VmlTextBox)element.getValue()).writeTo("v", writer, element.getName());
                        break;
                    case 61:
                        ((VmlTextPath)element.getValue()).writeTo("v", writer, element.getName());
                        break;
                    case 62:
                        ((VmlImageData)element.getValue()).writeTo("v", writer, element.getName());
                        break;
                    // The o prefix covers skew through signatureline, and ink further down.
                    case 63:
                        ((VmlShapeExtension)element.getValue()).writeTo("o", writer, element.getName());
                        break;
                    case 64:
                        ((Shape3DData)element.getValue()).writeTo("o", writer, element.getName());
                        break;
                    case 65:
                        ((VmlShapeType)element.getValue()).writeTo("o", writer, element.getName());
                        break;
                    case 66:
                        ((DiagramLayoutData)element.getValue()).writeTo("o", writer, element.getName());
                        break;
                    case 67:
                        ((OfficeVersion)element.getValue()).writeTo("o", writer, element.getName());
                        break;
                    case 68:
                        ((VmlSignatureLine)element.getValue()).writeTo("o", writer, element.getName());
                        break;
                    // The wvml prefix covers wrap, anchorlock and the four border elements.
                    case 69:
                        ((Anchor)element.getValue()).writeTo("wvml", writer, element.getName());
                        break;
                    case 70:
                        ((VmlAnchorLock)element.getValue()).writeTo("wvml", writer, element.getName());
                        break;
                    case 71:
                        ((LineStyle)element.getValue()).writeTo("wvml", writer, element.getName());
                        break;
                    case 72:
                        ((LineStyle)element.getValue()).writeTo("wvml", writer, element.getName());
                        break;
                    // All four borders share the LineStyle type and differ only in the element
                    // name passed on.
                    case 73:
                        ((LineStyle)element.getValue()).writeTo("wvml", writer, element.getName());
                        break;
                    case 74:
                        ((LineStyle)element.getValue()).writeTo("wvml", writer, element.getName());
                        break;
                    // ClientData is the only child written with the x prefix.
                    case 75:
                        ((VmlClientData)element.getValue()).writeTo("x", writer, element.getName());
                        break;
                    // textdata and recolorinfo are written with the ppt prefix.
                    case 76:
                        ((ObjectId)element.getValue()).writeTo("ppt", writer, element.getName());
                        break;
                    case 77:
                        ((RecolorInfo)element.getValue()).writeTo("ppt", writer, element.getName());
                        break;
                    case 78:
                        ((AnnotationHolderData)element.getValue()).writeTo("o", writer, element.getName());
                        break;
                }
            }
        }
        finally
        {
            // Runs even when a child's writeTo throws, and disposes the iterator only when it
            // implements IDisposable.
            if (TypeCheck.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Closes the element opened at the start of writeTo, after all attributes and children.
        writer.endElement();
    }

	/**
	 * Sets every scalar to its unset marker and creates the child list; both constructors call it
	 * first.
	 */
	private void initFields()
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
		// NaN, not 0, is the unset marker for this float, so writeTo's isNaN test skips it until a
		// value is set.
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
		// Each instance gets its own new list, so children are never shared between polylines.
		elements = new com.aspose.slides.Collections.Generic.List<NamedElement>();
	}

	/**
	 * Reads one polyline from reader, which must stand on the polyline start tag: first the
	 * attributes, then the children up to the matching end tag.
	 */
	public VmlPolyline(XmlReader reader)
	{
		this.initFields();
		// The callback receives each attribute name and value and returns true when it has stored
		// it.
		readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler() {
            @Override
			public boolean handle(String name, String value) {
                switch (NAMES.indexOf(name))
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
                        // Coded attributes are parsed with the same converter that writeTo uses
                        // for output, so a value is written back in that converter's format.
                        print = OnOffConverter.parse(value);
                        return true;
                    case 11:
                        spid = value;
                        return true;
                    case 12:
                        oned = BoolValue2.parse(value);
                        return true;
                    case 13:
                        // Integer attributes use NumberParser.parseInt; dgmlayout, dgmnodekind and
                        // dgmlayoutmru below use the same parser.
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
                        // Parsed as a double and then narrowed to float, so any precision beyond
                        // float is lost on a round trip.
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
                        // Same double-to-float narrowing as o:hrpct.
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
                        points = value;
                        return true;
                    // Any other name, including the child element names at index 54 and above, is
                    // reported as unhandled.
                    default:
                        return false;
                }
            }
        });
        // A self-closing polyline has no children and no end tag, so the child loop must not run;
        // otherwise moveNext would step into whatever follows the element.
        if (reader.isEmptyElement())
        {
            return;
        }
        // Saved so that the loop stops at the end tag with exactly this name.
        String rootName = reader.getName();
        // toNext: the reader already stands on the next node, so no read is needed
        boolean toNext = false;
        // When toNext is set and the reader is not at EOF, it already stands on an unread node, so
        // moveNext is skipped; otherwise moveNext advances, and a false result ends the loop. For
        // example, after skip() passes an unknown child, the reader sits on the next sibling,
        // which must be examined rather than jumped over.
        while ((toNext && !reader.isEOF() || reader.moveNext()) && !(
            reader.getNodeType() == XmlNodeType.EndElement
            && StringExtensions.equals(reader.getName(), rootName)))
        {
            // Reset on every pass; only the branches below that leave the reader on the next node
            // set it again.
            toNext = false;
            // Only Element nodes are handled; text, whitespace, comments and end tags other than
            // the root's fall through, and the loop reads on.
            switch (reader.getNodeType())
            {
                case XmlNodeType.Element:
                {
                    switch (NAMES.indexOf(reader.getName()))
                    {
                        // Each known child's constructor reads its own subtree from reader. The
                        // result is appended under its NAMES name, so repeated children are all
                        // kept in document order.
                        case 54:
                            VmlShapeAttributes path = new VmlShapeAttributes(reader);
                            elements.addItem(new NamedElement("path", path));
                            break;
                        case 55:
                            FormulaList formulas = new FormulaList(reader);
                            elements.addItem(new NamedElement("formulas", formulas));
                            break;
                        case 56:
                            HandleList handles = new HandleList(reader);
                            elements.addItem(new NamedElement("handles", handles));
                            break;
                        case 57:
                            VmlShape3 fill = new VmlShape3(reader);
                            elements.addItem(new NamedElement("fill", fill));
                            break;
                        case 58:
                            VmlStroke stroke = new VmlStroke(reader);
                            elements.addItem(new NamedElement("stroke", stroke));
                            break;
                        case 59:
                            VmlFillAttributes shadow = new VmlFillAttributes(reader);
                            elements.addItem(new NamedElement("shadow", shadow));
                            break;
                        case 60:
                            VmlTextBox textbox = new VmlTextBox(reader);
                            elements.addItem(new NamedElement("textbox", textbox));
                            // VmlTextBox's reader leaves the stream on the node after its element,
                            // so toNext keeps the loop from skipping that node.
                            toNext = true;
                            break;
                        case 61:
                            VmlTextPath textpath = new VmlTextPath(reader);
                            elements.addItem(new NamedElement("textpath", textpath));
                            break;
                        case 62:
                            VmlImageData imagedata = new VmlImageData(reader);
                            elements.addItem(new NamedElement("imagedata", imagedata));
                            break;
                        case 63:
                            VmlShapeExtension skew = new VmlShapeExtension(reader);
                            elements.addItem(new NamedElement("skew", skew));
                            break;
                        case 64:
                            Shape3DData extrusion = new Shape3DData(reader);
                            elements.addItem(new NamedElement("extrusion", extrusion));
                            break;
                        case 65:
                            VmlShapeType callout = new VmlShapeType(reader);
                            elements.addItem(new NamedElement("callout", callout));
                            break;
                        case 66:
                            DiagramLayoutData lock = new DiagramLayoutData(reader);
                            elements.addItem(new NamedElement("lock", lock));
                            break;
                        case 67:
                            OfficeVersion clippath = new OfficeVersion(reader);
                            elements.addItem(new NamedElement("clippath", clippath));
                            break;
                        case 68:
                            VmlSignatureLine signatureline = new VmlSignatureLine(reader);
                            elements.addItem(new NamedElement("signatureline", signatureline));
                            break;
                        case 69:
                            Anchor wrap = new Anchor(reader);
                            elements.addItem(new NamedElement("wrap", wrap));
                            break;
                        case 70:
                            VmlAnchorLock anchorlock = new VmlAnchorLock(reader);
                            elements.addItem(new NamedElement("anchorlock", anchorlock));
                            break;
                        case 71:
                            LineStyle bordertop = new LineStyle(reader);
                            elements.addItem(new NamedElement("bordertop", bordertop));
                            break;
                        case 72:
                            LineStyle borderbottom = new LineStyle(reader);
                            elements.addItem(new NamedElement("borderbottom", borderbottom));
                            break;
                        case 73:
                            LineStyle borderleft = new LineStyle(reader);
                            elements.addItem(new NamedElement("borderleft", borderleft));
                            break;
                        case 74:
                            LineStyle borderright = new LineStyle(reader);
                            elements.addItem(new NamedElement("borderright", borderright));
                            break;
                        case 75:
                            VmlClientData clientData = new VmlClientData(reader);
                            elements.addItem(new NamedElement("ClientData", clientData));
                            // Same toNext handling as textbox, applied after VmlClientData has
                            // read its subtree.
                            toNext = true;
                            break;
                        case 76:
                            ObjectId textdata = new ObjectId(reader);
                            elements.addItem(new NamedElement("textdata", textdata));
                            break;
                        case 77:
                            RecolorInfo recolorinfo = new RecolorInfo(reader);
                            elements.addItem(new NamedElement("recolorinfo", recolorinfo));
                            break;
                        case 78:
                            AnnotationHolderData ink = new AnnotationHolderData(reader);
                            elements.addItem(new NamedElement("ink", ink));
                            break;
                        default:
                            // Unknown child elements are skipped together with their subtree and
                            // are not stored, so writeTo will not reproduce them; skip leaves the
                            // reader on the next node, hence toNext.
                            reader.skip();
                            toNext = true;
                            break;
                    }
                    break;
                }
            }
        }
	}

	/**
	 * Creates an empty child object for a known child element name, appends it to elements and
	 * returns it so the caller can fill it in. Every call adds a new entry, even when a child with
	 * that name already exists.
	 */
	@Override
	public NamedElement findProperty(String name)
    {

        NamedElement element;

        switch (NAMES.indexOf(name))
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
            case 78:
                element = new NamedElement("ink", new AnnotationHolderData());
                break;
            default:
                // Attribute names (indices 0 to 53) and unknown names are rejected with an
                // exception, and nothing is added to the list.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }

        // Appended before returning, so writeTo emits it after any children already present.
        elements.addItem(element);
        return element;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes to it appear in writeTo
     * output.
     */
    @Override
    public List<NamedElement> getProperties()
    {
        return elements;
    }
}
