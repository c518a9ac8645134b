/*
 * Holds the paragraph formatting attributes of an ODF style element and moves them between XML and
 * typed fields. readElement first hands the start tag's attributes to parseAttributes, which
 * stores lengths and colours as strings and turns booleans, counts and keywords into bytes, longs
 * and codec ints. It then collects child elements: tab stops, drop caps and background images
 * become named StyleAttribute entries, and every other child becomes a generic ChildElement.
 * writeElement reverses the process, emitting only the attributes that are not in their unset
 * state and then the two child lists in stored order. reset must run before the child lists are
 * used, and initCallbacks builds factory objects that let other code create or add children on
 * this instance.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.odf.StyleAttribute.StyleAttributeSource;
import com.aspose.slides.odf.Cell3DBase.Cell3DFactory;
import com.aspose.slides.odf.ChildElement.ChildElementConsumer;
import com.aspose.slides.internal.odf.TextAlignCodec;
import com.aspose.slides.internal.odf.TextAlignLastCodec;
import com.aspose.slides.internal.odf.KeepTogetherCodec;
import com.aspose.slides.internal.odf.HyphenationKeepCodec;
import com.aspose.slides.internal.odf.BreakBeforeValues;
import com.aspose.slides.internal.odf.KeepWithNextValues;
import com.aspose.slides.internal.odf.TextAutospaceCodec;
import com.aspose.slides.internal.odf.PunctuationWrapCodec;
import com.aspose.slides.internal.odf.OuterShadowConverter;
import com.aspose.slides.internal.odf.VerticalAlignCodec;

public class ParagraphProperties extends ElementBase2 {
	
	/**
	 * String-valued attributes are kept exactly as read, with no unit parsing; null means absent
	 * and suppresses the attribute on write.
	 */
	private String lineHeight;
	
	private String lineHeightAtLeast;
	
	private String lineSpacing;
	
	/**
	 * Boolean attributes are stored as a three-state byte: -1 unset (the DEFAULT_ constant), 1
	 * true, 0 false. For example, justify-single-word="false" stores 0 and is written back as
	 * "false", while an absent attribute stays -1 and is omitted.
	 */
	private byte fontIndependentLineSpacing;
	
	/**
	 * Keyword attributes hold the int returned by the matching codec's parse; 0 is the default,
	 * and writeElement emits the attribute only for other values.
	 */
	private int textAlign;
	
	private int textAlignLast;
	
	private byte justifySingleWord;
	
	private int keepTogether;
	
	/**
	 * Count attributes are longs so that the full unsigned 32-bit range fits.
	 */
	private long widows;
	
	private long orphans;
	
	private String tabStopDistance;
	
	private int hyphenationKeep;
	
	private String hyphenationLadderCount;
	
	private byte registerTrue;
	
	private String marginLeft;
	
	private String marginRight;
	
	private String textIndent;
	
	private byte autoTextIndent;
	
	private String marginTop;
	
	private String marginBottom;
	
	private String margin;
	
	private int breakBefore;
	
	private int breakAfter;
	
	private String backgroundColor;
	
	private String border;
	
	private String borderTop;
	
	private String borderBottom;
	
	private String borderLeft;
	
	private String borderRight;
	
	private String borderLineWidth;
	
	private String borderLineWidthTop;
	
	private String borderLineWidthBottom;
	
	private String borderLineWidthLeft;
	
	private String borderLineWidthRight;
	
	private String padding;
	
	private String paddingTop;
	
	private String paddingBottom;
	
	private String paddingLeft;
	
	private String paddingRight;
	
	private String shadow;
	
	private int keepWithNext;
	
	/**
	 * Unlike the byte flags, this is a plain boolean that defaults to false, so
	 * text:number-lines="false" cannot be told apart from absence and is not written back.
	 */
	private boolean numberLines;
	
	private long lineNumber;
	
	private int textAutospace;
	
	private int punctuationWrap;
	
	private int lineBreak;
	
	private int verticalAlign;
	
	private int writingMode;
	
	private byte writingModeAutomatic;
	
	private byte snapToLayoutGrid;
	
	private String pageNumber;
	
	private String backgroundTransparency;
	
	/**
	 * Named child elements (tab-stops, drop-cap, background-image) wrapped as StyleAttribute, in
	 * the order read or added; they are written before paragraphChildren.
	 */
	private List<StyleAttribute> styleChildren;
	
	/**
	 * Every other child element, kept as a ChildElement in the order read or added.
	 */
	private List<ChildElement> paragraphChildren;
	
	/**
	 * Callback objects built by initCallbacks; each forwards to a method of this instance, so
	 * children they create or receive land in this object's lists.
	 */
	private StyleAttributeSource styleChildFactory;
	
	private Cell3DFactory childElementFactory;
	
	private ChildElementConsumer paragraphChildFactory;
	
	public static final byte DEFAULT_FONT_INDEPENDENT_LINE_SPACING = -1;
	
	public static final int DEFAULT_TEXT_ALIGN = 0;
	
	public static final int DEFAULT_TEXT_ALIGN_LAST = 0;
	
	public static final byte DEFAULT_JUSTIFY_SINGLE_WORD = -1;
	
	public static final int DEFAULT_KEEP_TOGETHER = 0;
	
	/**
	 * 4294967295 is the largest unsigned 32-bit value and marks widows, orphans and line-number as
	 * not set.
	 */
	public static final long DEFAULT_WIDOWS = 4294967295L;
	
	public static final long DEFAULT_ORPHANS = 4294967295L;
	
	public static final int DEFAULT_HYPHENATION_KEEP = 0;
	
	public static final byte DEFAULT_REGISTER_TRUE = -1;
	
	public static final byte DEFAULT_AUTO_TEXT_INDENT = -1;
	
	public static final int DEFAULT_BREAK_BEFORE = 0;
	
	public static final int DEFAULT_BREAK_AFTER = 0;
	
	public static final int DEFAULT_KEEP_WITH_NEXT = 0;
	
	public static final boolean DEFAULT_NUMBER_LINES = false;
	
	public static final long DEFAULT_LINE_NUMBER = 4294967295L;
	
	public static final int DEFAULT_TEXT_AUTOSPACE = 0;
	
	public static final int DEFAULT_PUNCTUATION_WRAP = 0;
	
	public static final int DEFAULT_LINE_BREAK = 0;
	
	public static final int DEFAULT_VERTICAL_ALIGN = 0;
	
	public static final int DEFAULT_WRITING_MODE = 0;
	
	public static final byte DEFAULT_WRITING_MODE_AUTOMATIC = -1;
	
	public static final byte DEFAULT_SNAP_TO_LAYOUT_GRID = -1;
	
	/**
	 * Lookup table whose positions drive every switch in this class. Indices 0-2 are bare local
	 * names of child elements, and 3-54 are prefixed attribute names; for example, "fo:widows"
	 * sits at 11. Reordering or inserting an entry shifts every case number after it.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
		"tab-stops", "drop-cap", "background-image", "fo:line-height", "style:line-height-at-least", "style:line-spacing", "style:font-independent-line-spacing", "fo:text-align", "fo:text-align-last", "style:justify-single-word", "fo:keep-together", "fo:widows", "fo:orphans", "style:tab-stop-distance", "fo:hyphenation-keep", "fo:hyphenation-ladder-count", "style:register-true", "fo:margin-left", "fo:margin-right", "fo:text-indent", "style:auto-text-indent", "fo:margin-top", "fo:margin-bottom", "fo:margin", "fo:break-before", "fo:break-after", "fo:background-color", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "style:shadow", "fo:keep-with-next", "text:number-lines", "text:line-number", "style:text-autospace", "style:punctuation-wrap", "style:line-break", "style:vertical-align", "style:writing-mode", "style:writing-mode-automatic", "style:snap-to-layout-grid", "style:page-number", "style:background-transparency"
	);
	
	/**
	 * Reads the attributes, then consumes child nodes until the end tag whose local name matches
	 * this element's; for an empty element only the attributes are read.
	 */
	@Override
	protected void readElement(XmlReader xpp) {
		String startTagName;
		boolean endOfDoc;
		// Saved because the reader moves on to child nodes; the loop compares each end tag's name
		// against this value.
		startTagName = xpp.getLocalName();
		parseAttributes(xpp);
		// isEmptyElement is meaningful here because parseAttributes returns the reader to the
		// element node; a self-closing tag has no end tag, so the loop would never find a match.
		if (xpp.isEmptyElement()) { 
			return;
		}
		endOfDoc = false;
		while (!endOfDoc) {
			// endOfDoc is false whenever this test runs, so the condition reduces to stopping when
			// read() reports no further node, which ends the loop on a truncated document.
			if (!(endOfDoc && !xpp.isEof() || xpp.read())) {
				break;
			}
			// node type 1 is a child element start, 15 an element end
			switch (xpp.getNodeType()) {
				case XmlNodeType.Element :
					// Single-pass block; the break statements inside it only leave the inner
					// switch.
					do  {
						ChildElement paragraphChild;
						StyleAttribute styleChild;
						BackgroundImageElement backgroundImageChild;
						TabStopList2 tabStopListChild;
						RuleStyle dropCapChild;
						// Local names carry no prefix, so they can only match entries 0-2; every
						// other child takes the default branch.
						switch (ATTRIBUTE_NAMES.indexOf(xpp.getLocalName())) {
							case 0 :
								// The child's constructor is handed the reader positioned on the
								// child's start tag and reads the child from there.
								tabStopListChild = new TabStopList2(xpp);
								// Stored under the unprefixed name, which writeElement later looks
								// up in the same table to choose the cast.
								styleChild = StyleAttribute.ofElement("tab-stops", tabStopListChild);
								styleChildren.addItem(styleChild);
								break;
							case 1 :
								dropCapChild = new RuleStyle(xpp);
								styleChild = StyleAttribute.ofElement("drop-cap", dropCapChild);
								styleChildren.addItem(styleChild);
								break;
							case 2 :
								backgroundImageChild = new BackgroundImageElement(xpp);
								styleChild = StyleAttribute.ofElement("background-image", backgroundImageChild);
								styleChildren.addItem(styleChild);
								break;
							default :
								// Unrecognised children are kept rather than dropped; writeElement
								// emits them after the named children.
								paragraphChild = new ChildElement(xpp);
								paragraphChildren.addItem(paragraphChild);
						}
					}
					while (false);
					break;
				// A matching end tag sets endOfDoc and stops the loop; end tags with other names,
				// and other node types such as text, fall through the switch and are ignored.
				case XmlNodeType.EndElement :
					endOfDoc = StringHelper.areEqual(xpp.getLocalName(), startTagName);
					break;
			}
		}
	}
	
	/**
	 * Walks every attribute of the current element and stores the recognised ones; any name not
	 * covered by cases 3-54 changes nothing.
	 */
	private void parseAttributes(XmlReader xpp) {
		while (xpp.moveToNextAttribute()) {
			// Namespace declarations carry the xmlns prefix and are not formatting attributes.
			if ("xmlns".equals(xpp.getPrefix())) { 
				continue;
			}

			// The name from getAttributeName is matched against prefixed entries such as
			// "fo:margin-left"; each case simply assigns, so a later value replaces an earlier
			// one.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(xpp))) {
				case 3 :
					lineHeight = xpp.getValue();
					break;
				case 4 :
					lineHeightAtLeast = xpp.getValue();
					break;
				case 5 :
					lineSpacing = xpp.getValue();
					break;
				case 6 :
					// Parsed text becomes 1 or 0, never -1, so a present attribute is always
					// written back, even when it says false.
					fontIndependentLineSpacing = ((com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(xpp.getValue()) ? (byte) 1 : (byte) 0));
					break;
				case 7 :
					textAlign = TextAlignCodec.parse(xpp.getValue());
					break;
				case 8 :
					textAlignLast = TextAlignLastCodec.parse(xpp.getValue());
					break;
				case 9 :
					justifySingleWord = ((com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(xpp.getValue()) ? (byte) 1 : (byte) 0));
					break;
				case 10 :
					keepTogether = KeepTogetherCodec.parse(xpp.getValue());
					break;
				case 11 :
					// The unsigned 32-bit parse result is kept in the long field. For example,
					// fo:widows="2" stores 2, which differs from the sentinel and is therefore
					// written back.
					widows = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(xpp.getValue()), 11);
					break;
				case 12 :
					orphans = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(xpp.getValue()), 11);
					break;
				case 13 :
					tabStopDistance = xpp.getValue();
					break;
				case 14 :
					hyphenationKeep = HyphenationKeepCodec.parse(xpp.getValue());
					break;
				case 15 :
					hyphenationLadderCount = xpp.getValue();
					break;
				case 16 :
					registerTrue = ((com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(xpp.getValue()) ? (byte) 1 : (byte) 0));
					break;
				case 17 :
					marginLeft = xpp.getValue();
					break;
				case 18 :
					marginRight = xpp.getValue();
					break;
				case 19 :
					textIndent = xpp.getValue();
					break;
				case 20 :
					autoTextIndent = ((com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(xpp.getValue()) ? (byte) 1 : (byte) 0));
					break;
				case 21 :
					marginTop = xpp.getValue();
					break;
				case 22 :
					marginBottom = xpp.getValue();
					break;
				case 23 :
					margin = xpp.getValue();
					break;
				case 24 :
					breakBefore = BreakBeforeValues.parse(xpp.getValue());
					break;
				case 25 :
					// break-after shares the BreakBeforeValues codec with break-before, in both
					// reading and writing.
					breakAfter = BreakBeforeValues.parse(xpp.getValue());
					break;
				case 26 :
					backgroundColor = xpp.getValue();
					break;
				case 27 :
					border = xpp.getValue();
					break;
				case 28 :
					borderTop = xpp.getValue();
					break;
				case 29 :
					borderBottom = xpp.getValue();
					break;
				case 30 :
					borderLeft = xpp.getValue();
					break;
				case 31 :
					borderRight = xpp.getValue();
					break;
				case 32 :
					borderLineWidth = xpp.getValue();
					break;
				case 33 :
					borderLineWidthTop = xpp.getValue();
					break;
				case 34 :
					borderLineWidthBottom = xpp.getValue();
					break;
				case 35 :
					borderLineWidthLeft = xpp.getValue();
					break;
				case 36 :
					borderLineWidthRight = xpp.getValue();
					break;
				case 37 :
					padding = xpp.getValue();
					break;
				case 38 :
					paddingTop = xpp.getValue();
					break;
				case 39 :
					paddingBottom = xpp.getValue();
					break;
				case 40 :
					paddingLeft = xpp.getValue();
					break;
				case 41 :
					paddingRight = xpp.getValue();
					break;
				case 42 :
					shadow = xpp.getValue();
					break;
				case 43 :
					keepWithNext = KeepWithNextValues.parse(xpp.getValue());
					break;
				case 44 :
					numberLines = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(xpp.getValue());
					break;
				case 45 :
					lineNumber = com.aspose.slides.ms.lang.TypeConverter.convert(com.aspose.slides.ms.System.Xml.NumberParser.parseUInt32(xpp.getValue()), 11);
					break;
				case 46 :
					textAutospace = TextAutospaceCodec.parse(xpp.getValue());
					break;
				case 47 :
					punctuationWrap = PunctuationWrapCodec.parse(xpp.getValue());
					break;
				case 48 :
					// style:line-break is parsed with OuterShadowConverter, and writeElement
					// formats it with the same converter, so the stored int maps back through one
					// codec.
					lineBreak = OuterShadowConverter.parse(xpp.getValue());
					break;
				case 49 :
					verticalAlign = VerticalAlignCodec.parse(xpp.getValue());
					break;
				case 50 :
					writingMode = com.aspose.slides.internal.odf.WritingMode.parse(xpp.getValue());
					break;
				case 51 :
					writingModeAutomatic = ((com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(xpp.getValue()) ? (byte) 1 : (byte) 0));
					break;
				case 52 :
					snapToLayoutGrid = ((com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(xpp.getValue()) ? (byte) 1 : (byte) 0));
					break;
				case 53 :
					pageNumber = xpp.getValue();
					break;
				case 54 :
					backgroundTransparency = xpp.getValue();
					break;
			}
		}
		// Returns the reader from the last attribute to the element node; readElement relies on
		// this before it calls isEmptyElement and read.
		xpp.moveToElement();
	}
	
	
	public ParagraphProperties(XmlReader xpp) {
		super(xpp);

	}
	
	
	/**
	 * Neither constructor assigns fields itself, so the unset sentinels and the child lists exist
	 * only once reset has run.
	 */
	public ParagraphProperties() {

	}
	
	/**
	 * Puts every non-string field back to its unset sentinel and replaces both child lists with
	 * new empty ones, discarding any children already held; string fields are left as they are.
	 */
	@Override
	protected void reset() {
		
		fontIndependentLineSpacing = DEFAULT_FONT_INDEPENDENT_LINE_SPACING;
		textAlign = DEFAULT_TEXT_ALIGN;
		textAlignLast = DEFAULT_TEXT_ALIGN_LAST;
		justifySingleWord = DEFAULT_JUSTIFY_SINGLE_WORD;
		keepTogether = DEFAULT_KEEP_TOGETHER;
		widows = DEFAULT_WIDOWS;
		orphans = DEFAULT_ORPHANS;
		hyphenationKeep = DEFAULT_HYPHENATION_KEEP;
		registerTrue = DEFAULT_REGISTER_TRUE;
		autoTextIndent = DEFAULT_AUTO_TEXT_INDENT;
		breakBefore = DEFAULT_BREAK_BEFORE;
		breakAfter = DEFAULT_BREAK_AFTER;
		keepWithNext = DEFAULT_KEEP_WITH_NEXT;
		numberLines = DEFAULT_NUMBER_LINES;
		lineNumber = DEFAULT_LINE_NUMBER;
		textAutospace = DEFAULT_TEXT_AUTOSPACE;
		punctuationWrap = DEFAULT_PUNCTUATION_WRAP;
		lineBreak = DEFAULT_LINE_BREAK;
		verticalAlign = DEFAULT_VERTICAL_ALIGN;
		writingMode = DEFAULT_WRITING_MODE;
		writingModeAutomatic = DEFAULT_WRITING_MODE_AUTOMATIC;
		snapToLayoutGrid = DEFAULT_SNAP_TO_LAYOUT_GRID;
		styleChildren = new List();
		paragraphChildren = new List();
	}
	
	/**
	 * Builds the three callback objects; until this runs, the three factory getters return null.
	 */
	@Override
	protected void initCallbacks() {				
		// Forwards to createStyleChild, so an unsupported name makes createStyle throw.
		styleChildFactory = new StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String qName) {
				return ParagraphProperties.this.createStyleChild(qName);
			}
		};
		
		// Each create() call returns a new ChildElement that is already registered in
		// paragraphChildren.
		childElementFactory = new Cell3DFactory() {
			@Override
			public Cell3DBase create() {
				return ParagraphProperties.this.createParagraphChild();
			}
		};
		
		// Appends the given child to paragraphChildren as it is.
		paragraphChildFactory = new ChildElementConsumer() {
			@Override
			public void accept(ChildElement paragraphChild) {
				ParagraphProperties.this.addParagraphChild(paragraphChild);
			}
		};
	}
	
	/**
	 * Does no work after reading for this element.
	 */
	@Override
	protected void finish() {

	}
	
	/**
	 * Writes the start tag, then every attribute not in its unset state in the fixed order below,
	 * then the named children, then the generic children, and finally closes the tag. All
	 * attributes must come before the first child, because an XML writer cannot add attributes
	 * once element content has begun.
	 */
	@Override
	public void writeElement(String uri, XmlWriter writer, final String tagName) {
		writer.writeStartElement(uri, tagName, null);
		if (lineHeight != null) {
			writer.writeAttributeString("fo:line-height", lineHeight);
		}

		if (lineHeightAtLeast != null) {
			writer.writeAttributeString("style:line-height-at-least", lineHeightAtLeast);
		}

		if (lineSpacing != null) {
			writer.writeAttributeString("style:line-spacing", lineSpacing);
		}

		// Three-state check: a value of 1 is written as "true", and any other byte except -1 is
		// written as "false".
		if (fontIndependentLineSpacing != DEFAULT_FONT_INDEPENDENT_LINE_SPACING) {
			writer.writeAttributeString("style:font-independent-line-spacing", (fontIndependentLineSpacing == 1 ? "true" : "false"));
		}

		if (textAlign != DEFAULT_TEXT_ALIGN) {
			writer.writeAttributeString("fo:text-align", TextAlignCodec.format(textAlign));
		}

		if (textAlignLast != DEFAULT_TEXT_ALIGN_LAST) {
			writer.writeAttributeString("fo:text-align-last", TextAlignLastCodec.format(textAlignLast));
		}

		if (justifySingleWord != DEFAULT_JUSTIFY_SINGLE_WORD) {
			writer.writeAttributeString("style:justify-single-word", (justifySingleWord == 1 ? "true" : "false"));
		}

		if (keepTogether != DEFAULT_KEEP_TOGETHER) {
			writer.writeAttributeString("fo:keep-together", KeepTogetherCodec.format(keepTogether));
		}

		// Written only when the count differs from the 4294967295 sentinel; for example, widows 3
		// is written as "3".
		if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(widows), 10) != com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(DEFAULT_WIDOWS), 10)) {
			writer.writeAttributeString("fo:widows", com.aspose.slides.ms.System.Xml.NumberParser.toString(widows));
		}

		if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(orphans), 10) != com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(DEFAULT_ORPHANS), 10)) {
			writer.writeAttributeString("fo:orphans", com.aspose.slides.ms.System.Xml.NumberParser.toString(orphans));
		}

		if (tabStopDistance != null) {
			writer.writeAttributeString("style:tab-stop-distance", tabStopDistance);
		}

		if (hyphenationKeep != DEFAULT_HYPHENATION_KEEP) {
			writer.writeAttributeString("fo:hyphenation-keep", HyphenationKeepCodec.format(hyphenationKeep));
		}

		if (hyphenationLadderCount != null) {
			writer.writeAttributeString("fo:hyphenation-ladder-count", hyphenationLadderCount);
		}

		if (registerTrue != DEFAULT_REGISTER_TRUE) {
			writer.writeAttributeString("style:register-true", (registerTrue == 1 ? "true" : "false"));
		}

		if (marginLeft != null) {
			writer.writeAttributeString("fo:margin-left", marginLeft);
		}

		if (marginRight != null) {
			writer.writeAttributeString("fo:margin-right", marginRight);
		}

		if (textIndent != null) {
			writer.writeAttributeString("fo:text-indent", textIndent);
		}

		if (autoTextIndent != DEFAULT_AUTO_TEXT_INDENT) {
			writer.writeAttributeString("style:auto-text-indent", (autoTextIndent == 1 ? "true" : "false"));
		}

		if (marginTop != null) {
			writer.writeAttributeString("fo:margin-top", marginTop);
		}

		if (marginBottom != null) {
			writer.writeAttributeString("fo:margin-bottom", marginBottom);
		}

		if (margin != null) {
			writer.writeAttributeString("fo:margin", margin);
		}

		if (breakBefore != DEFAULT_BREAK_BEFORE) {
			writer.writeAttributeString("fo:break-before", BreakBeforeValues.format(breakBefore));
		}

		if (breakAfter != DEFAULT_BREAK_AFTER) {
			writer.writeAttributeString("fo:break-after", BreakBeforeValues.format(breakAfter));
		}

		if (backgroundColor != null) {
			writer.writeAttributeString("fo:background-color", backgroundColor);
		}

		if (border != null) {
			writer.writeAttributeString("fo:border", border);
		}

		if (borderTop != null) {
			writer.writeAttributeString("fo:border-top", borderTop);
		}

		if (borderBottom != null) {
			writer.writeAttributeString("fo:border-bottom", borderBottom);
		}

		if (borderLeft != null) {
			writer.writeAttributeString("fo:border-left", borderLeft);
		}

		if (borderRight != null) {
			writer.writeAttributeString("fo:border-right", borderRight);
		}

		if (borderLineWidth != null) {
			writer.writeAttributeString("style:border-line-width", borderLineWidth);
		}

		if (borderLineWidthTop != null) {
			writer.writeAttributeString("style:border-line-width-top", borderLineWidthTop);
		}

		if (borderLineWidthBottom != null) {
			writer.writeAttributeString("style:border-line-width-bottom", borderLineWidthBottom);
		}

		if (borderLineWidthLeft != null) {
			writer.writeAttributeString("style:border-line-width-left", borderLineWidthLeft);
		}

		if (borderLineWidthRight != null) {
			writer.writeAttributeString("style:border-line-width-right", borderLineWidthRight);
		}

		if (padding != null) {
			writer.writeAttributeString("fo:padding", padding);
		}

		if (paddingTop != null) {
			writer.writeAttributeString("fo:padding-top", paddingTop);
		}

		if (paddingBottom != null) {
			writer.writeAttributeString("fo:padding-bottom", paddingBottom);
		}

		if (paddingLeft != null) {
			writer.writeAttributeString("fo:padding-left", paddingLeft);
		}

		if (paddingRight != null) {
			writer.writeAttributeString("fo:padding-right", paddingRight);
		}

		if (shadow != null) {
			writer.writeAttributeString("style:shadow", shadow);
		}

		if (keepWithNext != DEFAULT_KEEP_WITH_NEXT) {
			writer.writeAttributeString("fo:keep-with-next", KeepWithNextValues.format(keepWithNext));
		}

		if (numberLines != DEFAULT_NUMBER_LINES) {
			writer.writeAttributeString("text:number-lines", (numberLines ? "true" : "false"));
		}

		if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(lineNumber), 10) != com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(DEFAULT_LINE_NUMBER), 10)) {
			writer.writeAttributeString("text:line-number", com.aspose.slides.ms.System.Xml.NumberParser.toString(lineNumber));
		}

		if (textAutospace != DEFAULT_TEXT_AUTOSPACE) {
			writer.writeAttributeString("style:text-autospace", TextAutospaceCodec.format(textAutospace));
		}

		if (punctuationWrap != DEFAULT_PUNCTUATION_WRAP) {
			writer.writeAttributeString("style:punctuation-wrap", PunctuationWrapCodec.format(punctuationWrap));
		}

		if (lineBreak != DEFAULT_LINE_BREAK) {
			writer.writeAttributeString("style:line-break", OuterShadowConverter.format(lineBreak));
		}

		if (verticalAlign != DEFAULT_VERTICAL_ALIGN) {
			writer.writeAttributeString("style:vertical-align", VerticalAlignCodec.format(verticalAlign));
		}

		if (writingMode != DEFAULT_WRITING_MODE) {
			writer.writeAttributeString("style:writing-mode", com.aspose.slides.internal.odf.WritingMode.format(writingMode));
		}

		if (writingModeAutomatic != DEFAULT_WRITING_MODE_AUTOMATIC) {
			writer.writeAttributeString("style:writing-mode-automatic", (writingModeAutomatic == 1 ? "true" : "false"));
		}

		if (snapToLayoutGrid != DEFAULT_SNAP_TO_LAYOUT_GRID) {
			writer.writeAttributeString("style:snap-to-layout-grid", (snapToLayoutGrid == 1 ? "true" : "false"));
		}

		if (pageNumber != null) {
			writer.writeAttributeString("style:page-number", pageNumber);
		}

		if (backgroundTransparency != null) {
			writer.writeAttributeString("style:background-transparency", backgroundTransparency);
		}

		// Named children are dispatched by their stored name through the same table; a
		// StyleAttribute whose name is not among the first three entries is skipped silently.
		for (StyleAttribute styleChild : styleChildren) {
			switch (ATTRIBUTE_NAMES.indexOf(styleChild.getName())) {
				case 0 :
					((TabStopList2) styleChild.readValue()).writeElement("style", writer, styleChild.getName());
					break;
				case 1 :
					((RuleStyle) styleChild.readValue()).writeElement("style", writer, styleChild.getName());
					break;
				// background-image is written through writeTo, whereas the other two named
				// children use writeElement.
				case 2 :
					((BackgroundImageElement) styleChild.readValue()).writeTo("style", writer, styleChild.getName());
					break;
			}
		}
		// Generic children always follow the named ones, so a document that interleaved the two
		// kinds comes out regrouped.
		for (ChildElement paragraphChild : paragraphChildren) {
			paragraphChild.writeTo("", writer, "");
		}
		writer.writeEndElement();
	}
	
	
	/**
	 * Returns the factory created by initCallbacks; each of its create() calls both makes a child
	 * and registers it.
	 */
	public Cell3DFactory getChildElementFactory() {
		return childElementFactory;
	}
	
	
	/**
	 * Returns the consumer created by initCallbacks, which appends children that were built
	 * elsewhere.
	 */
	public ChildElementConsumer getParagraphChildFactory() {
		return paragraphChildFactory;
	}
	
	/**
	 * The new child is registered before it is returned, so the caller fills in a child that is
	 * already in paragraphChildren and should not also pass it to addParagraphChild.
	 */
	private ChildElement createParagraphChild() {
		ChildElement result;
		result = new ChildElement();
		paragraphChildren.addItem(result);
		return result;
	}
	
	private void addParagraphChild(ChildElement element) {
		paragraphChildren.addItem(element);
	}
	
	
	public StyleAttributeSource getStyleChildFactory() {
		return styleChildFactory;
	}
	
	/**
	 * Creates an empty named child for one of the bare names "tab-stops", "drop-cap" or
	 * "background-image", registers it in styleChildren and returns it. Any other name, including
	 * a prefixed one such as "style:tab-stops", throws SystemException before anything is added.
	 */
	private StyleAttribute createStyleChild(String qName) {
		StyleAttribute style;
		RuleStyle dropCap;
		BackgroundImageElement backgroundImage;
		TabStopList2 tabStopList;
		switch (ATTRIBUTE_NAMES.indexOf(qName)) {
			case 0 :
				tabStopList = new TabStopList2();
				style = StyleAttribute.ofElement("tab-stops", tabStopList);
				break;
			case 1 :
				dropCap = new RuleStyle();
				style = StyleAttribute.ofElement("drop-cap", dropCap);
				break;
			case 2 :
				backgroundImage = new BackgroundImageElement();
				style = StyleAttribute.ofElement("background-image", backgroundImage);
				break;
			default :
				throw new com.aspose.slides.ms.convert.SystemException(StringHelper.concat("Wrong element: ", qName));
		}
		styleChildren.addItem(style);
		return style;
	}
	
	/**
	 * Appends the element as given, without checking its name; a name outside the first three
	 * table entries is kept but skipped by writeElement.
	 */
	public void addStyleChild(StyleAttribute element) {
		styleChildren.addItem(element);
	} 

	public String getLineHeight() {
		return lineHeight;
	}

	public void setLineHeight(String value) {
		lineHeight = value;
	}

	public String getLineHeightAtLeast() {
		return lineHeightAtLeast;
	}

	public void setLineHeightAtLeast(String value) {
		lineHeightAtLeast = value;
	}

	public String getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(String value) {
		lineSpacing = value;
	}

	/**
	 * Returns the raw three-state byte: -1 unset, 1 true, 0 false.
	 */
	public byte getFontIndependentLineSpacing() {
		return fontIndependentLineSpacing;
	}

	/**
	 * Accepts any byte; writeElement omits -1, writes 1 as "true" and writes any other value as
	 * "false".
	 */
	public void setFontIndependentLineSpacing(byte value) {
		fontIndependentLineSpacing = value;
	}

	/**
	 * Value as produced by TextAlignCodec.parse; 0 means unset.
	 */
	public int getTextAlign() {
		return textAlign;
	}

	public void setTextAlign(int value) {
		textAlign = value;
	}

	public int getTextAlignLast() {
		return textAlignLast;
	}

	public void setTextAlignLast(int value) {
		textAlignLast = value;
	}

	public byte getJustifySingleWord() {
		return justifySingleWord;
	}

	public void setJustifySingleWord(byte value) {
		justifySingleWord = value;
	}

	public int getKeepTogether() {
		return keepTogether;
	}

	public void setKeepTogether(int value) {
		keepTogether = value;
	}

	/**
	 * Returns 4294967295 when fo:widows was not set.
	 */
	public long getWidows() {
		return widows;
	}

	/**
	 * Setting 4294967295 makes fo:widows disappear on write.
	 */
	public void setWidows(long value) {
		widows = value;
	}

	public long getOrphans() {
		return orphans;
	}

	public void setOrphans(long value) {
		orphans = value;
	}

	public String getTabStopDistance() {
		return tabStopDistance;
	}

	public void setTabStopDistance(String value) {
		tabStopDistance = value;
	}

	public int getHyphenationKeep() {
		return hyphenationKeep;
	}

	public void setHyphenationKeep(int value) {
		hyphenationKeep = value;
	}

	public String getHyphenationLadderCount() {
		return hyphenationLadderCount;
	}

	public void setHyphenationLadderCount(String value) {
		hyphenationLadderCount = value;
	}

	public byte getRegisterTrue() {
		return registerTrue;
	}

	public void setRegisterTrue(byte value) {
		registerTrue = value;
	}

	public String getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(String value) {
		marginLeft = value;
	}

	public String getMarginRight() {
		return marginRight;
	}

	public void setMarginRight(String value) {
		marginRight = value;
	}

	public String getTextIndent() {
		return textIndent;
	}

	public void setTextIndent(String value) {
		textIndent = value;
	}

	public byte getAutoTextIndent() {
		return autoTextIndent;
	}

	public void setAutoTextIndent(byte value) {
		autoTextIndent = value;
	}

	public String getMarginTop() {
		return marginTop;
	}

	public void setMarginTop(String value) {
		marginTop = value;
	}

	public String getMarginBottom() {
		return marginBottom;
	}

	public void setMarginBottom(String value) {
		marginBottom = value;
	}

	public String getMargin() {
		return margin;
	}

	public void setMargin(String value) {
		margin = value;
	}

	public int getBreakBefore() {
		return breakBefore;
	}

	public void setBreakBefore(int value) {
		breakBefore = value;
	}

	public int getBreakAfter() {
		return breakAfter;
	}

	public void setBreakAfter(int value) {
		breakAfter = value;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String value) {
		backgroundColor = value;
	}

	public String getBorder() {
		return border;
	}

	public void setBorder(String value) {
		border = value;
	}

	public String getBorderTop() {
		return borderTop;
	}

	public void setBorderTop(String value) {
		borderTop = value;
	}

	public String getBorderBottom() {
		return borderBottom;
	}

	public void setBorderBottom(String value) {
		borderBottom = value;
	}

	public String getBorderLeft() {
		return borderLeft;
	}

	public void setBorderLeft(String value) {
		borderLeft = value;
	}

	public String getBorderRight() {
		return borderRight;
	}

	public void setBorderRight(String value) {
		borderRight = value;
	}

	public String getBorderLineWidth() {
		return borderLineWidth;
	}

	public void setBorderLineWidth(String value) {
		borderLineWidth = value;
	}

	public String getBorderLineWidthTop() {
		return borderLineWidthTop;
	}

	public void setBorderLineWidthTop(String value) {
		borderLineWidthTop = value;
	}

	public String getBorderLineWidthBottom() {
		return borderLineWidthBottom;
	}

	public void setBorderLineWidthBottom(String value) {
		borderLineWidthBottom = value;
	}

	public String getBorderLineWidthLeft() {
		return borderLineWidthLeft;
	}

	public void setBorderLineWidthLeft(String value) {
		borderLineWidthLeft = value;
	}

	public String getBorderLineWidthRight() {
		return borderLineWidthRight;
	}

	public void setBorderLineWidthRight(String value) {
		borderLineWidthRight = value;
	}

	public String getPadding() {
		return padding;
	}

	public void setPadding(String value) {
		padding = value;
	}

	public String getPaddingTop() {
		return paddingTop;
	}

	public void setPaddingTop(String value) {
		paddingTop = value;
	}

	public String getPaddingBottom() {
		return paddingBottom;
	}

	public void setPaddingBottom(String value) {
		paddingBottom = value;
	}

	public String getPaddingLeft() {
		return paddingLeft;
	}

	public void setPaddingLeft(String value) {
		paddingLeft = value;
	}

	public String getPaddingRight() {
		return paddingRight;
	}

	public void setPaddingRight(String value) {
		paddingRight = value;
	}

	public String getShadow() {
		return shadow;
	}

	public void setShadow(String value) {
		shadow = value;
	}

	public int getKeepWithNext() {
		return keepWithNext;
	}

	public void setKeepWithNext(int value) {
		keepWithNext = value;
	}

	public boolean getNumberLines() {
		return numberLines;
	}

	public void setNumberLines(boolean value) {
		numberLines = value;
	}

	/**
	 * Returns 4294967295 when text:line-number was not set.
	 */
	public long getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(long value) {
		lineNumber = value;
	}

	public int getTextAutospace() {
		return textAutospace;
	}

	public void setTextAutospace(int value) {
		textAutospace = value;
	}

	public int getPunctuationWrap() {
		return punctuationWrap;
	}

	public void setPunctuationWrap(int value) {
		punctuationWrap = value;
	}

	public int getLineBreak() {
		return lineBreak;
	}

	public void setLineBreak(int value) {
		lineBreak = value;
	}

	public int getVerticalAlign() {
		return verticalAlign;
	}

	public void setVerticalAlign(int value) {
		verticalAlign = value;
	}

	public int getWritingMode() {
		return writingMode;
	}

	public void setWritingMode(int value) {
		writingMode = value;
	}

	public byte getWritingModeAutomatic() {
		return writingModeAutomatic;
	}

	public void setWritingModeAutomatic(byte value) {
		writingModeAutomatic = value;
	}

	public byte getSnapToLayoutGrid() {
		return snapToLayoutGrid;
	}

	public void setSnapToLayoutGrid(byte value) {
		snapToLayoutGrid = value;
	}

	public String getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(String value) {
		pageNumber = value;
	}

	public String getBackgroundTransparency() {
		return backgroundTransparency;
	}

	public void setBackgroundTransparency(String value) {
		backgroundTransparency = value;
	}
		
	/**
	 * Returns the named children as an array, in stored order.
	 */
	public StyleAttribute[] getStyleChildren() {
		return styleChildren.toArray(new StyleAttribute[0]);
	}
	
	/**
	 * Returns the generic children as an array, in stored order.
	 */
	public ChildElement[] getParagraphChildren() {
		return paragraphChildren.toArray(new ChildElement[0]);
	}

	/**
	 * Asynchronous wrapper around apply: start queues apply(element) through AsyncInvoker and
	 * returns the handle, and await passes that handle to endInvoke to complete the call.
	 */
	public abstract static class ParseTask extends MulticastDelegate
	{
		public abstract void apply(ParagraphProperties element);

		public final AsyncResult start(final ParagraphProperties element, final StreamContext context, final Object state)
		{
			// The anonymous call captures element, so the instance passed to start is the one
			// apply receives.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ParseTask.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Uses the same start and await pairing as ParseTask, for a delegate that acts on an existing
	 * instance.
	 */
	public abstract static class WriteTask extends MulticastDelegate
	{
		public abstract void apply(ParagraphProperties element);

		public final AsyncResult start(final ParagraphProperties element, final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					WriteTask.this.apply(element);
				}
			});
		}

		public final void await(AsyncResult res) {
			AsyncInvoker.endInvoke(this, res);
		}
	}

	/**
	 * Variant that produces an instance: the asynchronous call stores the result of create() with
	 * pushResult, and await reads it back with peekResult.
	 */
	public abstract static class ResultTask extends MulticastDelegate
	{
		public abstract ParagraphProperties create();

		public final AsyncResult start(final StreamContext context, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ResultTask.this.pushResult(ResultTask.this.create());
				}
			});
		}

		/**
		 * endInvoke runs first so that the invocation has finished before the stored result is
		 * read; the cast holds because create() is declared to return ParagraphProperties.
		 */
		public final ParagraphProperties await(AsyncResult res) {
			AsyncInvoker.endInvoke(this, res);

			return (ParagraphProperties) peekResult();
		}
	}
}
