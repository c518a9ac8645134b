/*
 * Models the character formatting of a text run: tri-state or NaN-sentinel attributes such as
 * size, bold, language and baseline, plus child elements for outline, fill, effects, highlight,
 * underline styling, four font slots, two hyperlinks and an extension list. readElement parses
 * attributes first and then dispatches each child start tag into the matching field; writeElement
 * emits only attributes that differ from their unset sentinel or default, then writes the children
 * in a fixed order under prefix "a". The ELEMENT_INDEX map is used by reading, writing and the
 * create methods alike, so its positions tie all of those switch statements together. Builders
 * reach the children through the callback objects built in initCallbacks, whose create methods
 * reject a second instance of the same child while the setters replace it freely.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.UnderlineStyleMapper;
import com.aspose.slides.internal.odf.StrikeType;
import com.aspose.slides.internal.odf.CapType;

public class TextCharacterProperties2 extends ElementBase2
{
	/**
	 * Tri-state flag: -1 means the attribute was never given, 0 means false and 1 means true; the
	 * same scheme is used by bold, italic, normalizeH and noProof.
	 */
	private byte kumimoji;
	private String lang;
	private String altLang;
	/**
	 * Stored as the XML value divided by 100 (an sz of 1800 becomes 18.0); NaN marks it unset, as
	 * for kern, spacing and baseline.
	 */
	private float size;
	private byte bold;
	private byte italic;
	/**
	 * Holds the byte code produced by UnderlineStyleMapper; strike and cap hold codes from
	 * StrikeType and CapType in the same way.
	 */
	private byte underline;
	private byte strike;
	private float kern;
	private byte cap;
	private float spacing;
	private byte normalizeH;
	private float baseline;
	private byte noProof;
	/**
	 * Unlike the tri-state fields, these four flags always hold a value and are written only when
	 * they differ from the DEFAULT_ constants below.
	 */
	private boolean dirty;
	private boolean err;
	private boolean smtClean;
	/**
	 * Kept in a long so that an unsigned 32-bit value read from XML stays non-negative.
	 */
	private long smtId;
	private String bookmark;
	private LineProperties lineProperties;
	/**
	 * Pairs the element name with its value object; the name is what writeElement switches on to
	 * pick the concrete class, so the two must match.
	 */
	private StyleAttribute fillProperties;
	private StyleAttribute effectProperties;
	private ColorChoice highlight;
	private StyleAttribute underlineLine;
	private StyleAttribute underlineFill;
	private FontFace latin;
	private FontFace ea;
	private FontFace cs;
	private FontFace sym;
	private HyperlinkElement hlinkClick;
	private HyperlinkElement hlinkMouseOver;
	private ExtensionList extLst;
	/**
	 * Each delegate below is built in initCallbacks and only forwards to a private create or set
	 * method of this instance.
	 */
	private LineProperties.LinePropertiesProvider lineFactory;
	private LineProperties.LinePropertiesCallback lineSetter;
	private StyleAttribute.StyleAttributeSource fillFactory;
	private StyleAttribute.StyleAttributeSource effectFactory;
	private ColorChoice.ColorChoiceCreator highlightFactory;
	private ColorChoice.ColorChoiceApplier highlightSetter;
	private StyleAttribute.StyleAttributeSource underlineLineFactory;
	private StyleAttribute.StyleAttributeSource underlineFillFactory;
	private FontFace.Query latinFactory;
	private FontFace.Action latinSetter;
	private FontFace.Query eaFactory;
	private FontFace.Action eaSetter;
	private FontFace.Query csFactory;
	private FontFace.Action csSetter;
	private FontFace.Query symFactory;
	private FontFace.Action symSetter;
	private HyperlinkElement.HyperlinkFactory hlinkClickFactory;
	private HyperlinkElement.HyperlinkConsumer hlinkClickSetter;
	private HyperlinkElement.HyperlinkFactory hlinkMouseOverFactory;
	private HyperlinkElement.HyperlinkConsumer hlinkMouseOverSetter;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstSetter;

	/**
	 * Sentinels meaning "attribute absent"; writeElement compares against these to decide what to
	 * omit, and NaN ones must be tested with isNaN because NaN never equals itself.
	 */
	public static final byte UNSET_KUMIMOJI = -1;
	public static final float UNSET_SIZE = Float.NaN;
	public static final byte UNSET_BOLD = -1;
	public static final byte UNSET_ITALIC = -1;
	public static final byte UNSET_UNDERLINE = -1;
	public static final byte UNSET_STRIKE = -1;
	public static final float UNSET_KERN = Float.NaN;
	public static final byte UNSET_CAP = -1;
	public static final float UNSET_SPACING = Float.NaN;
	public static final byte UNSET_NORMALIZE_H = -1;
	public static final float UNSET_BASELINE = Float.NaN;
	public static final byte UNSET_NO_PROOF = -1;
	/**
	 * Defaults for the flags that are always present; a value equal to its default is left out of
	 * the written XML.
	 */
	public static final boolean DEFAULT_DIRTY = true;
	public static final boolean DEFAULT_ERR = false;
	public static final boolean DEFAULT_SMT_CLEAN = true;
	public static final long DEFAULT_SMT_ID = 0;

	/**
	 * Positions 0 to 20 are child element names and 21 to 39 are attribute names; every switch
	 * case number in this class depends on this order, so inserting a name shifts all of them.
	 */
	private static final StringSwitchMap ELEMENT_INDEX = new StringSwitchMap("ln", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "highlight", "uLnTx", "uLn", "uFillTx", "uFill", "latin", "ea", "cs", "sym", "hlinkClick", "hlinkMouseOver", "extLst", "kumimoji", "lang", "altLang", "sz", "b", "i", "u", "strike", "kern", "cap", "spc", "normalizeH", "baseline", "noProof", "dirty", "err", "smtClean", "smtId", "bmk");

	@Override
	protected void readElement(XmlReader reader) {
		// Remembered so the loop can recognise the end tag of this same element and stop there.
		String startName = reader.getLocalName();

		// Attributes are read while the reader sits on the start tag; readAttributes moves it back
		// to the element before returning.
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading on would consume the
		// following sibling.
		if (reader.isEmptyElement()) return;

		// Primes the loop state: next records whether the reader was not at end of file before the
		// read, ncn whether the read succeeded, and kend with kecn whether the new node is the end
		// tag carrying this element's name.
		boolean useNext = false;
		boolean next = !reader.isEof();
		boolean ncn = reader.read();
		boolean kend = reader.getNodeType() == XmlNodeType.EndElement;
		boolean kecn = StringHelper.areEqual(reader.getLocalName(), startName);
		// The loop continues while the last read succeeded, or after an unrecognised child as long
		// as the reader was not at end of file.
		while ((useNext && next) || ncn)
		{
			// stop at the end tag of this element
			if (kend && kecn) break;
			useNext = false;
			// Only start tags are dispatched; text, whitespace and comment nodes fall through to
			// the next read.
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				Object obj;
				switch (ELEMENT_INDEX.indexOf(reader.getLocalName()))
				{
					case 0:

						// The child is built from the reader positioned on its start tag; a
						// repeated ln simply replaces the earlier one because the field is
						// assigned, not checked.
						obj = new LineProperties(reader);
						lineProperties = (LineProperties) ((obj instanceof LineProperties) ? obj : null);
						break;
					case 1:

						obj = new EmptyEffect(reader);
						// All six fill alternatives share one field, so whichever fill child
						// appears last wins; the name string passed here is what writeElement
						// later switches on.
						fillProperties = StyleAttribute.ofElement("noFill", (EmptyEffect) ((obj instanceof EmptyEffect) ? obj : null));
						break;
					case 2:

						obj = new ColorChoice4(reader);
						fillProperties = StyleAttribute.ofElement("solidFill", (ColorChoice4) ((obj instanceof ColorChoice4) ? obj : null));
						break;
					case 3:

						obj = new GradientFill(reader);
						fillProperties = StyleAttribute.ofElement("gradFill", (GradientFill) ((obj instanceof GradientFill) ? obj : null));
						break;
					case 4:

						obj = new BlipFill(reader);
						fillProperties = StyleAttribute.ofElement("blipFill", (BlipFill) ((obj instanceof BlipFill) ? obj : null));
						break;
					case 5:

						obj = new PatternFill(reader);
						fillProperties = StyleAttribute.ofElement("pattFill", (PatternFill) ((obj instanceof PatternFill) ? obj : null));
						break;
					case 6:

						obj = new Picture(reader);
						fillProperties = StyleAttribute.ofElement("grpFill", (Picture) ((obj instanceof Picture) ? obj : null));
						break;
					case 7:

						obj = new EffectListProperties(reader);
						// effectLst and effectDag are alternatives sharing effectProperties, with
						// the same last-one-wins behaviour as the fills.
						effectProperties = StyleAttribute.ofElement("effectLst", (EffectListProperties) ((obj instanceof EffectListProperties) ? obj : null));
						break;
					case 8:

						obj = new EffectContainer(reader);
						effectProperties = StyleAttribute.ofElement("effectDag", (EffectContainer) ((obj instanceof EffectContainer) ? obj : null));
						break;
					case 9:

						obj = new ColorChoice(reader);
						highlight = (ColorChoice) ((obj instanceof ColorChoice) ? obj : null);
						break;
					case 10:

						obj = new SimpleElementB(reader);
						// uLnTx and uLn share underlineLine, and uFillTx and uFill below share
						// underlineFill, each tagged with its element name.
						underlineLine = StyleAttribute.ofElement("uLnTx", (SimpleElementB) ((obj instanceof SimpleElementB) ? obj : null));
						break;
					case 11:

						obj = new LineProperties(reader);
						underlineLine = StyleAttribute.ofElement("uLn", (LineProperties) ((obj instanceof LineProperties) ? obj : null));
						break;
					case 12:

						obj = new SimpleElementA(reader);
						underlineFill = StyleAttribute.ofElement("uFillTx", (SimpleElementA) ((obj instanceof SimpleElementA) ? obj : null));
						break;
					case 13:

						obj = new FillProperties3(reader);
						underlineFill = StyleAttribute.ofElement("uFill", (FillProperties3) ((obj instanceof FillProperties3) ? obj : null));
						break;
					case 14:

						// The four font slots use the same FontFace class and differ only in which
						// field receives the result.
						obj = new FontFace(reader);
						latin = (FontFace) ((obj instanceof FontFace) ? obj : null);
						break;
					case 15:

						obj = new FontFace(reader);
						ea = (FontFace) ((obj instanceof FontFace) ? obj : null);
						break;
					case 16:

						obj = new FontFace(reader);
						cs = (FontFace) ((obj instanceof FontFace) ? obj : null);
						break;
					case 17:

						obj = new FontFace(reader);
						sym = (FontFace) ((obj instanceof FontFace) ? obj : null);
						break;
					case 18:

						obj = new HyperlinkElement(reader);
						hlinkClick = (HyperlinkElement) ((obj instanceof HyperlinkElement) ? obj : null);
						break;
					case 19:

						obj = new HyperlinkElement(reader);
						hlinkMouseOver = (HyperlinkElement) ((obj instanceof HyperlinkElement) ? obj : null);
						break;
					case 20:

						obj = new ExtensionList(reader);
						extLst = (ExtensionList) ((obj instanceof ExtensionList) ? obj : null);
						break;
					default:
						// An unrecognised child is not stored; setting useNext lets the loop
						// condition keep going after it as long as the reader was not at end of
						// file.
						useNext = true;
						break;
				}
			}
			// Advances one node and recomputes all four loop flags so the while test and the
			// end-tag check see the new position.
			next = !reader.isEof();
			ncn = reader.read();
			kend = reader.getNodeType() == XmlNodeType.EndElement;
			kecn = StringHelper.areEqual(reader.getLocalName(), startName);
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Walks every attribute of the current element in document order; a repeated name would
		// overwrite the earlier value.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations with the xmlns prefix carry no formatting and are skipped.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// An attribute whose name matches a child element entry (positions 0 to 20) falls into
			// no case and is ignored.
			switch (ELEMENT_INDEX.indexOf(getAttributeName(reader)))
			{
				case 21:

					// Parsed booleans become 1 or 0 so they stay distinguishable from the -1 unset
					// sentinel.
					kumimoji = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					break;
				case 22:

					lang = reader.getValue();
					break;
				case 23:

					altLang = reader.getValue();
					break;
				case 24:

					// Example: sz="1850" parses to 1850 and divides to 18.5.
					size = com.aspose.slides.ms.System.Xml.NumberParser.toInt32(reader.getValue()) / 100.0F;
					break;
				case 25:

					bold = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					break;
				case 26:

					italic = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					break;
				case 27:

					underline = UnderlineStyleMapper.toByte(reader.getValue());
					break;
				case 28:

					strike = StrikeType.parse(reader.getValue());
					break;
				case 29:

					// Same hundredths scaling as size: kern="1200" becomes 12.0.
					kern = com.aspose.slides.ms.System.Xml.NumberParser.toInt32(reader.getValue()) / 100.0F;
					break;
				case 30:

					cap = CapType.parse(reader.getValue());
					break;
				case 31:

					// Spacing may be negative: spc="-50" becomes -0.5.
					spacing = com.aspose.slides.ms.System.Xml.NumberParser.toInt32(reader.getValue()) / 100.0F;
					break;
				case 32:

					normalizeH = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					break;
				case 33:

					// the value is either a percentage ("50%") or thousandths of a percent
					baseline = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? com.aspose.slides.ms.lang.TypeConverter.castToFloat(com.aspose.slides.ms.System.Xml.NumberParser.toDouble(StringHelper.substring(reader.getValue(), (0), reader.getValue().length() - 1)), 14) : com.aspose.slides.ms.System.Xml.NumberParser.parseInteger(reader.getValue()) / 1000.0F;
					break;
				case 34:

					noProof = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
					break;
				case 35:

					dirty = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
					break;
				case 36:

					err = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
					break;
				case 37:

					smtClean = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
					break;
				case 38:

					// Parsed as an unsigned 32-bit number and widened into the long field.
					smtId = com.aspose.slides.ms.lang.TypeConverter.castToUInt32(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(reader.getValue()), 11);
					break;
				case 39:

					bookmark = reader.getValue();
					break;
			}
		}

		// Returns the reader from the last attribute to the element node, which readElement needs
		// before calling isEmptyElement and read.
		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of TextCharacterProperties2 class.
	 * @param reader XML reader.
	 */
	public TextCharacterProperties2(XmlReader reader) {
		super(reader);
	}

	public TextCharacterProperties2() {
	}

	@Override
	protected void reset()
	{
		// These are the values writeElement treats as absent; string and child element fields are
		// not touched here.
		kumimoji = UNSET_KUMIMOJI;
		size = UNSET_SIZE;
		bold = UNSET_BOLD;
		italic = UNSET_ITALIC;
		underline = UNSET_UNDERLINE;
		strike = UNSET_STRIKE;
		kern = UNSET_KERN;
		cap = UNSET_CAP;
		spacing = UNSET_SPACING;
		normalizeH = UNSET_NORMALIZE_H;
		baseline = UNSET_BASELINE;
		noProof = UNSET_NO_PROOF;
		dirty = DEFAULT_DIRTY;
		err = DEFAULT_ERR;
		smtClean = DEFAULT_SMT_CLEAN;
		smtId = DEFAULT_SMT_ID;
	}

	@Override
	protected void initCallbacks() {
		// Each anonymous class only forwards to a private method, so outside builders can create
		// or replace a child through the public getters without reaching the fields.
		lineFactory = new LineProperties.LinePropertiesProvider() {
			@Override
			public LineProperties create()
			{
				return createLine();
			}
		};
		lineSetter = new LineProperties.LinePropertiesCallback() {
			@Override
			public void handle(LineProperties line2)
			{
				setLine(line2);
			}
		};
		fillFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String str)
			{
				return createFill(str);
			}
		};
		effectFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String str)
			{
				return createEffect(str);
			}
		};
		highlightFactory = new ColorChoice.ColorChoiceCreator() {
			@Override
			public ColorChoice compute()
			{
				return createHighlight();
			}
		};
		highlightSetter = new ColorChoice.ColorChoiceApplier() {
			@Override
			public void apply(ColorChoice color)
			{
				setHighlight(color);
			}
		};
		underlineLineFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String str)
			{
				return createUnderlineLine(str);
			}
		};
		underlineFillFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String str)
			{
				return createUnderlineFill(str);
			}
		};
		latinFactory = new FontFace.Query() {
			@Override
			public FontFace compute()
			{
				return createLatin();
			}
		};
		latinSetter = new FontFace.Action() {
			@Override
			public void execute(FontFace fontFace)
			{
				setLatin(fontFace);
			}
		};
		eaFactory = new FontFace.Query() {
			@Override
			public FontFace compute()
			{
				return createEa();
			}
		};
		eaSetter = new FontFace.Action() {
			@Override
			public void execute(FontFace fontFace)
			{
				setEa(fontFace);
			}
		};
		csFactory = new FontFace.Query() {
			@Override
			public FontFace compute()
			{
				return createCs();
			}
		};
		csSetter = new FontFace.Action() {
			@Override
			public void execute(FontFace fontFace)
			{
				setCs(fontFace);
			}
		};
		symFactory = new FontFace.Query() {
			@Override
			public FontFace compute()
			{
				return createSym();
			}
		};
		symSetter = new FontFace.Action() {
			@Override
			public void execute(FontFace fontFace)
			{
				setSym(fontFace);
			}
		};
		hlinkClickFactory = new HyperlinkElement.HyperlinkFactory() {
			@Override
			public HyperlinkElement produce()
			{
				return createHlinkClick();
			}
		};
		hlinkClickSetter = new HyperlinkElement.HyperlinkConsumer() {
			@Override
			public void accept(HyperlinkElement hyperlinkElement)
			{
				setHlinkClick(hyperlinkElement);
			}
		};
		hlinkMouseOverFactory = new HyperlinkElement.HyperlinkFactory() {
			@Override
			public HyperlinkElement produce()
			{
				return createHlinkMouseOver();
			}
		};
		hlinkMouseOverSetter = new HyperlinkElement.HyperlinkConsumer() {
			@Override
			public void accept(HyperlinkElement hyperlinkElement)
			{
				setHlinkMouseOver(hyperlinkElement);
			}
		};
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create()
			{
				return createExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase extension)
			{
				setExtLst(extension);
			}
		};
	}

	@Override
	protected void finish() {
	}

	/**
	 * Generates XML element for this class object.
	 * @param prefix XML namespace prefix
	 * @param wr Writer
	 * @param localName XML element name
	 */
	@Override
	public void writeElement(String prefix, XmlWriter wr, String localName)
	{
		// The namespace argument is null, so the element is written with only the prefix the
		// caller passes.
		wr.writeStartElement(prefix, localName, null);

		// Attributes are written in a fixed order, each only when it is not at its unset sentinel.
		if (kumimoji != UNSET_KUMIMOJI)
			wr.writeAttributeString("kumimoji", kumimoji == 1 ? "1" : "0");

		if (lang != null)
		{
			wr.writeAttributeString("lang", lang);
		}

		if (altLang != null)
		{
			wr.writeAttributeString("altLang", altLang);
		}

		if (!FloatUtils.isNaN(size))
			wr.writeAttributeString("sz", com.aspose.slides.ms.System.Xml.NumberParser.toString(com.aspose.slides.ms.lang.TypeConverter.castToInt32(MathHelper.round(size * 100), 14)));

		if (bold != UNSET_BOLD)
			wr.writeAttributeString("b", bold == 1 ? "1" : "0");

		if (italic != UNSET_ITALIC)
			wr.writeAttributeString("i", italic == 1 ? "1" : "0");

		if (underline != UNSET_UNDERLINE)
		{
			wr.writeAttributeString("u", UnderlineStyleMapper.toName(underline));
		}

		if (strike != UNSET_STRIKE)
		{
			wr.writeAttributeString("strike", StrikeType.format(strike));
		}

		if (!FloatUtils.isNaN(kern))
			wr.writeAttributeString("kern", com.aspose.slides.ms.System.Xml.NumberParser.toString(com.aspose.slides.ms.lang.TypeConverter.castToInt32(MathHelper.round(kern * 100), 14)));

		if (cap != UNSET_CAP)
		{
			wr.writeAttributeString("cap", CapType.format(cap));
		}

		if (!FloatUtils.isNaN(spacing))
			wr.writeAttributeString("spc", com.aspose.slides.ms.System.Xml.NumberParser.toString(com.aspose.slides.ms.lang.TypeConverter.castToInt32(MathHelper.round(spacing * 100), 14)));

		if (normalizeH != UNSET_NORMALIZE_H)
			wr.writeAttributeString("normalizeH", normalizeH == 1 ? "1" : "0");

		if (!FloatUtils.isNaN(baseline))
			wr.writeAttributeString("baseline", com.aspose.slides.ms.System.Xml.NumberParser.toString(com.aspose.slides.ms.lang.TypeConverter.castToInt32(MathHelper.round(baseline * 1000), 14)));

		if (noProof != UNSET_NO_PROOF)
			wr.writeAttributeString("noProof", noProof == 1 ? "1" : "0");

		// dirty defaults to true, so only a false value produces output, written as "0".
		if (dirty != DEFAULT_DIRTY)
			wr.writeAttributeString("dirty", dirty ? "1" : "0");

		if (err != DEFAULT_ERR)
			wr.writeAttributeString("err", err ? "1" : "0");

		if (smtClean != DEFAULT_SMT_CLEAN)
			wr.writeAttributeString("smtClean", smtClean ? "1" : "0");

		// Both sides are compared as unsigned 32-bit values, so smtId is written only when it is
		// non-zero.
		if (com.aspose.slides.ms.lang.TypeConverter.castToUInt32(Long.valueOf(smtId), 10) != com.aspose.slides.ms.lang.TypeConverter.castToUInt32(Long.valueOf(DEFAULT_SMT_ID), 10))
			wr.writeAttributeString("smtId", com.aspose.slides.ms.System.Xml.NumberParser.toString(smtId));

		if (bookmark != null)
		{
			wr.writeAttributeString("bmk", bookmark);
		}

		// Children are always written in this order (outline, fill, effect, highlight, underline
		// line, underline fill, the four fonts, the two hyperlinks, extensions), whatever order
		// they were read in.
		if (lineProperties != null)
		{
			lineProperties.writeElement("a", wr, "ln");
		}

		if (fillProperties != null)
		{
			// The stored name picks the concrete class to cast to; a name outside positions 1 to 6
			// matches no case and nothing is written for the fill.
			switch (ELEMENT_INDEX.indexOf(fillProperties.getName()))
			{
				case 1:

					((EmptyEffect) fillProperties.readValue()).writeElement("a", wr, fillProperties.getName());
					break;
				case 2:

					((ColorChoice4) fillProperties.readValue()).writeElement("a", wr, fillProperties.getName());
					break;
				case 3:

					((GradientFill) fillProperties.readValue()).writeElement("a", wr, fillProperties.getName());
					break;
				case 4:

					((BlipFill) fillProperties.readValue()).writeElement("a", wr, fillProperties.getName());
					break;
				case 5:

					((PatternFill) fillProperties.readValue()).writeElement("a", wr, fillProperties.getName());
					break;
				case 6:

					((Picture) fillProperties.readValue()).writeElement("a", wr, fillProperties.getName());
					break;
			}
		}

		if (effectProperties != null)
		{
			// Only effectLst and effectDag names produce output; any other name stored in
			// effectProperties is skipped silently.
			switch (ELEMENT_INDEX.indexOf(effectProperties.getName()))
			{
				case 7:

					((EffectListProperties) effectProperties.readValue()).writeElement("a", wr, effectProperties.getName());
					break;
				case 8:

					((EffectContainer) effectProperties.readValue()).writeElement("a", wr, effectProperties.getName());
					break;
			}
		}

		if (highlight != null)
		{
			highlight.writeElement("a", wr, "highlight");
		}

		if (underlineLine != null)
		{
			// The underline switches below work the same way, each accepting only its own two
			// names.
			switch (ELEMENT_INDEX.indexOf(underlineLine.getName()))
			{
				case 10:

					((SimpleElementB) underlineLine.readValue()).writeElement("a", wr, underlineLine.getName());
					break;
				case 11:

					((LineProperties) underlineLine.readValue()).writeElement("a", wr, underlineLine.getName());
					break;
			}
		}

		if (underlineFill != null)
		{
			switch (ELEMENT_INDEX.indexOf(underlineFill.getName()))
			{
				case 12:

					((SimpleElementA) underlineFill.readValue()).writeElement("a", wr, underlineFill.getName());
					break;
				case 13:

					((FillProperties3) underlineFill.readValue()).writeElement("a", wr, underlineFill.getName());
					break;
			}
		}

		if (latin != null)
		{
			latin.writeElement("a", wr, "latin");
		}

		if (ea != null)
		{
			ea.writeElement("a", wr, "ea");
		}

		if (cs != null)
		{
			cs.writeElement("a", wr, "cs");
		}

		if (sym != null)
		{
			sym.writeElement("a", wr, "sym");
		}

		if (hlinkClick != null)
		{
			hlinkClick.writeElement("a", wr, "hlinkClick");
		}

		if (hlinkMouseOver != null)
		{
			hlinkMouseOver.writeElement("a", wr, "hlinkMouseOver");
		}

		if (extLst != null)
		{
			extLst.writeElement("a", wr, "extLst");
		}

		wr.writeEndElement();
	}

	public LineProperties.LinePropertiesProvider getLineFactory()
	{
		return lineFactory;
	}

	public LineProperties.LinePropertiesCallback getLineSetter()
	{
		return lineSetter;
	}

	private LineProperties createLine()
	{
		// A second create call throws instead of replacing; the new instance is stored and also
		// returned so the caller can fill it in place.
		if (lineProperties != null)
			throw new SystemException("Only one <ln> element can be added.");

		lineProperties = new LineProperties();
		return lineProperties;
	}

	private void setLine(LineProperties line2)
	{
		// Unlike createLine this replaces any existing outline without a check, and null clears it
		// so writeElement omits ln.
		lineProperties = line2;
	}

	public ColorChoice.ColorChoiceCreator getHighlightFactory()
	{
		return highlightFactory;
	}

	public ColorChoice.ColorChoiceApplier getHighlightSetter()
	{
		return highlightSetter;
	}

	private ColorChoice createHighlight()
	{
		// The highlight, font, hyperlink and extension create methods below follow the same
		// throw-if-present, store-then-return pattern.
		if (highlight != null)
			throw new SystemException("Only one <highlight> element can be added.");

		highlight = new ColorChoice();
		return highlight;
	}

	private void setHighlight(ColorChoice color)
	{
		highlight = color;
	}

	public FontFace.Query getLatinFactory()
	{
		return latinFactory;
	}

	public FontFace.Action getLatinSetter()
	{
		return latinSetter;
	}

	private FontFace createLatin()
	{
		if (latin != null)
			throw new SystemException("Only one <latin> element can be added.");

		latin = new FontFace();
		return latin;
	}

	private void setLatin(FontFace fontFace)
	{
		latin = fontFace;
	}

	public FontFace.Query getEaFactory()
	{
		return eaFactory;
	}

	public FontFace.Action getEaSetter()
	{
		return eaSetter;
	}

	private FontFace createEa()
	{
		if (ea != null)
			throw new SystemException("Only one <ea> element can be added.");

		ea = new FontFace();
		return ea;
	}

	private void setEa(FontFace fontFace)
	{
		ea = fontFace;
	}

	public FontFace.Query getCsFactory()
	{
		return csFactory;
	}

	public FontFace.Action getCsSetter()
	{
		return csSetter;
	}

	private FontFace createCs()
	{
		if (cs != null)
			throw new SystemException("Only one <cs> element can be added.");

		cs = new FontFace();
		return cs;
	}

	private void setCs(FontFace fontFace)
	{
		cs = fontFace;
	}

	public FontFace.Query getSymFactory()
	{
		return symFactory;
	}

	public FontFace.Action getSymSetter()
	{
		return symSetter;
	}

	private FontFace createSym()
	{
		if (sym != null)
			throw new SystemException("Only one <sym> element can be added.");

		sym = new FontFace();
		return sym;
	}

	private void setSym(FontFace fontFace)
	{
		sym = fontFace;
	}

	public HyperlinkElement.HyperlinkFactory getHlinkClickFactory()
	{
		return hlinkClickFactory;
	}

	public HyperlinkElement.HyperlinkConsumer getHlinkClickSetter()
	{
		return hlinkClickSetter;
	}

	private HyperlinkElement createHlinkClick()
	{
		if (hlinkClick != null)
			throw new SystemException("Only one <hlinkClick> element can be added.");

		hlinkClick = new HyperlinkElement();
		return hlinkClick;
	}

	private void setHlinkClick(HyperlinkElement hyperlinkElement)
	{
		hlinkClick = hyperlinkElement;
	}

	public HyperlinkElement.HyperlinkFactory getHlinkMouseOverFactory()
	{
		return hlinkMouseOverFactory;
	}

	public HyperlinkElement.HyperlinkConsumer getHlinkMouseOverSetter()
	{
		return hlinkMouseOverSetter;
	}

	private HyperlinkElement createHlinkMouseOver()
	{
		if (hlinkMouseOver != null)
			throw new SystemException("Only one <hlinkMouseOver> element can be added.");

		hlinkMouseOver = new HyperlinkElement();
		return hlinkMouseOver;
	}

	private void setHlinkMouseOver(HyperlinkElement hyperlinkElement)
	{
		hlinkMouseOver = hyperlinkElement;
	}

	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}

	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtensionBase createExtLst()
	{
		if (extLst != null)
			throw new SystemException("Only one <extLst> element can be added.");

		// An ExtensionList is stored but returned as ExtensionBase to fit the factory interface.
		extLst = new ExtensionList();
		return extLst;
	}

	private void setExtLst(ExtensionBase extension)
	{
		// The cast means the setter accepts only an ExtensionList or null; any other ExtensionBase
		// subtype throws ClassCastException.
		extLst = (ExtensionList)extension;
	}

	public StyleAttribute.StyleAttributeSource getEffectFactory()
	{
		return effectFactory;
	}

	private StyleAttribute createEffect(String elementName)
	{
		// Throws whenever an effect is already present, even when the requested alternative
		// differs from the stored one.
		if (effectProperties != null)
			throw new SystemException("EffectProperties already is initialized.");

		// Example: "effectDag" maps to position 8 and creates an empty EffectContainer; a name
		// such as "solidFill" maps to 2 and throws "Wrong element".
		switch (ELEMENT_INDEX.indexOf(elementName))
		{
			case 7:

				effectProperties = StyleAttribute.ofElement("effectLst", new EffectListProperties());
				break;
			case 8:

				effectProperties = StyleAttribute.ofElement("effectDag", new EffectContainer());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}

		return effectProperties;
	}

	public StyleAttribute.StyleAttributeSource getFillFactory()
	{
		return fillFactory;
	}

	private StyleAttribute createFill(String elementName)
	{
		if (fillProperties != null)
			throw new SystemException("FillProperties already is initialized.");

		// Example: "solidFill" maps to position 2 and wraps a new ColorChoice4; "ln" maps to 0 and
		// falls to the default, which throws.
		switch (ELEMENT_INDEX.indexOf(elementName))
		{
			case 1:

				fillProperties = StyleAttribute.ofElement("noFill", new EmptyEffect());
				break;
			case 2:

				fillProperties = StyleAttribute.ofElement("solidFill", new ColorChoice4());
				break;
			case 3:

				fillProperties = StyleAttribute.ofElement("gradFill", new GradientFill());
				break;
			case 4:

				fillProperties = StyleAttribute.ofElement("blipFill", new BlipFill());
				break;
			case 5:

				fillProperties = StyleAttribute.ofElement("pattFill", new PatternFill());
				break;
			case 6:

				fillProperties = StyleAttribute.ofElement("grpFill", new Picture());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}

		return fillProperties;
	}

	public StyleAttribute.StyleAttributeSource getUnderlineFillFactory()
	{
		return underlineFillFactory;
	}

	private StyleAttribute createUnderlineFill(String elementName)
	{
		if (underlineFill != null)
			throw new SystemException("TextUnderlineFill already is initialized.");

		// Only "uFillTx" (12) and "uFill" (13) are accepted here.
		switch (ELEMENT_INDEX.indexOf(elementName))
		{
			case 12:

				underlineFill = StyleAttribute.ofElement("uFillTx", new SimpleElementA());
				break;
			case 13:

				underlineFill = StyleAttribute.ofElement("uFill", new FillProperties3());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}

		return underlineFill;
	}

	public StyleAttribute.StyleAttributeSource getUnderlineLineFactory()
	{
		return underlineLineFactory;
	}

	private StyleAttribute createUnderlineLine(String elementName)
	{
		if (underlineLine != null)
			throw new SystemException("TextUnderlineLine already is initialized.");

		// Only "uLnTx" (10) and "uLn" (11) are accepted here.
		switch (ELEMENT_INDEX.indexOf(elementName))
		{
			case 10:

				underlineLine = StyleAttribute.ofElement("uLnTx", new SimpleElementB());
				break;
			case 11:

				underlineLine = StyleAttribute.ofElement("uLn", new LineProperties());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}

		return underlineLine;
	}

	/**
	 * Returns the raw tri-state byte, so -1 means the attribute was not set.
	 */
	public byte getKumimoji()
	{
		return kumimoji;
	}

	/**
	 * Any byte is stored as given; writeElement writes "1" only for exactly 1 and "0" for every
	 * other value except -1.
	 */
	public void setKumimoji(byte value)
	{
		kumimoji = value;
	}

	public String getLang()
	{
		return lang;
	}

	public void setLang(String value)
	{
		lang = value;
	}

	public String getAltLang()
	{
		return altLang;
	}

	public void setAltLang(String value)
	{
		altLang = value;
	}

	public float getSize()
	{
		return size;
	}

	/**
	 * Pass UNSET_SIZE (NaN) to drop the sz attribute on write.
	 */
	public void setSize(float value)
	{
		size = value;
	}

	public byte getBold()
	{
		return bold;
	}

	public void setBold(byte value)
	{
		bold = value;
	}

	public byte getItalic()
	{
		return italic;
	}

	public void setItalic(byte value)
	{
		italic = value;
	}

	public byte getUnderline()
	{
		return underline;
	}

	public void setUnderline(byte value)
	{
		underline = value;
	}

	public byte getStrike()
	{
		return strike;
	}

	public void setStrike(byte value)
	{
		strike = value;
	}

	public float getKern()
	{
		return kern;
	}

	public void setKern(float value)
	{
		kern = value;
	}

	public byte getCap()
	{
		return cap;
	}

	public void setCap(byte value)
	{
		cap = value;
	}

	public float getSpacing()
	{
		return spacing;
	}

	public void setSpacing(float value)
	{
		spacing = value;
	}

	public byte getNormalizeH()
	{
		return normalizeH;
	}

	public void setNormalizeH(byte value)
	{
		normalizeH = value;
	}

	public float getBaseline()
	{
		return baseline;
	}

	/**
	 * The value is in percent: 30.0 is written back as 30000.
	 */
	public void setBaseline(float value)
	{
		baseline = value;
	}

	public byte getNoProof()
	{
		return noProof;
	}

	public void setNoProof(byte value)
	{
		noProof = value;
	}

	public boolean getDirty()
	{
		return dirty;
	}

	public void setDirty(boolean value)
	{
		dirty = value;
	}

	public boolean getErr()
	{
		return err;
	}

	public void setErr(boolean value)
	{
		err = value;
	}

	public boolean getSmtClean()
	{
		return smtClean;
	}

	public void setSmtClean(boolean value)
	{
		smtClean = value;
	}

	public long getSmtId()
	{
		return smtId;
	}

	/**
	 * writeElement omits the attribute when this is 0.
	 */
	public void setSmtId(long value)
	{
		smtId = value;
	}

	public String getBookmark()
	{
		return bookmark;
	}

	public void setBookmark(String value)
	{
		bookmark = value;
	}

	/**
	 * No public setter exists for the outline; replacement goes through getLineSetter.
	 */
	public LineProperties getLine()
	{
		return lineProperties;
	}

	public StyleAttribute getFill()
	{
		return fillProperties;
	}

	/**
	 * Accepts any StyleAttribute, but writeElement only emits one whose name is a fill name at
	 * positions 1 to 6.
	 */
	public void setFill(StyleAttribute value)
	{
		fillProperties = value;
	}

	public StyleAttribute getEffect()
	{
		return effectProperties;
	}

	public void setEffect(StyleAttribute value)
	{
		effectProperties = value;
	}

	public ColorChoice getHighlight()
	{
		return highlight;
	}

	public StyleAttribute getUnderlineLine()
	{
		return underlineLine;
	}

	public void setUnderlineLine(StyleAttribute value)
	{
		underlineLine = value;
	}

	public StyleAttribute getUnderlineFill()
	{
		return underlineFill;
	}

	public void setUnderlineFill(StyleAttribute value)
	{
		underlineFill = value;
	}

	public FontFace getLatin()
	{
		return latin;
	}

	public FontFace getEa()
	{
		return ea;
	}

	public FontFace getCs()
	{
		return cs;
	}

	public FontFace getSym()
	{
		return sym;
	}

	public HyperlinkElement getHlinkClick()
	{
		return hlinkClick;
	}

	public HyperlinkElement getHlinkMouseOver()
	{
		return hlinkMouseOver;
	}

	/**
	 * Returns the field as ExtensionBase although the stored object is always an ExtensionList or
	 * null.
	 */
	public ExtensionBase getExtLst()
	{
		return extLst;
	}

	/**
	 * Delegate that creates a TextCharacterProperties2; it can also be invoked asynchronously.
	 */
	public abstract static class Creator extends MulticastDelegate
	{
		/**
		 * Wraps create in an AsyncCall whose invoke stores the result with pushResult; the
		 * returned AsyncResult is the handle finish needs.
		 */
		public final AsyncResult start(StreamContext baseStreamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, baseStreamContext, state)
			{
				@Override
				public void invoke()
				{
					Creator.this.pushResult(Creator.this.create());
				}
			});
		}

		/**
		 * Calls endInvoke with the handle from start and then reads the stored value with
		 * peekResult, so it must follow a matching start.
		 */
		public final TextCharacterProperties2 finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (TextCharacterProperties2) peekResult();
		}

		public abstract TextCharacterProperties2 create();
	}

	/**
	 * Delegate that receives a TextCharacterProperties2; it can also be invoked asynchronously.
	 */
	public abstract static class Updater extends MulticastDelegate
	{
		/**
		 * The target is captured by the AsyncCall and handed to apply when invoke runs; no value
		 * is produced.
		 */
		public final AsyncResult start(TextCharacterProperties2 target, StreamContext baseStreamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, baseStreamContext, state)
			{
				@Override
				public void invoke()
				{
					Updater.this.apply(target);
				}
			});
		}

		/**
		 * Only calls endInvoke with the handle from start; it returns nothing because apply has no
		 * result.
		 */
		public final void finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}

		public abstract void apply(TextCharacterProperties2 target);
	}

	/**
	 * Delegate that receives a TextCharacterProperties2; it can also be invoked asynchronously.
	 */
	public abstract static class Modifier2 extends MulticastDelegate
	{
		/**
		 * Same shape as Updater: start captures the target and invoke passes it to apply, while
		 * finish calls endInvoke with the handle from start.
		 */
		public final AsyncResult start(TextCharacterProperties2 target, StreamContext baseStreamContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, baseStreamContext, state)
			{
				@Override
				public void invoke()
				{
					Modifier2.this.apply(target);
				}
			});
		}

		public final void finish(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}

		public abstract void apply(TextCharacterProperties2 target);
	}
}
