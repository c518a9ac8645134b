/*
 * Parses a run-properties XML element into one typed field per recognised child element, then
 * writes those fields back out. The constructor passes each child through readChildren. It looks
 * up the child's local name in PROPERTY_NAMES and builds the matching element object from the
 * reader. writeTo emits every non-null field under the "w" prefix, in one fixed order, between a
 * start and end tag named by the caller. The two directions share only these fields, so whatever
 * was read is what gets written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RunProperties2 extends ElementReader {
	/**
	 * Every field below stays null until its child element is read; writeTo treats null as "omit
	 * this child", so an absent property is never written with a default.
	 */
	private StringValueElement styleReference;
	private RunFonts fonts;
	private IntValueElement2 bold;
	private IntValueElement2 boldCs;
	private IntValueElement2 italic;
	private IntValueElement2 italicCs;
	private IntValueElement2 caps;
	private IntValueElement2 smallCaps;
	private IntValueElement2 strike;
	private IntValueElement2 doubleStrike;
	private IntValueElement2 outline;
	private IntValueElement2 shadow;
	private IntValueElement2 emboss;
	private IntValueElement2 imprint;
	private IntValueElement2 noProof;
	private IntValueElement2 snapToGrid;
	private IntValueElement2 vanish;
	private IntValueElement2 webHidden;
	private ColorElement2 color;
	private SpacingElement spacing;
	/**
	 * textScale maps to the child whose local name is "w", the same text as the prefix, so on
	 * output it becomes an element w:w.
	 */
	private IntValueElement textScale;
	private LongValue kern;
	private PositionElement position;
	private LongValue size;
	private LongValue sizeCs;
	private ValueElement3 highlight;
	private ColorElement underline;
	private IntegerValueElement effect;
	private BorderElement border;
	private ShadingElement shading;
	private ValueWithId fitText;
	private EnumValueElement verticalAlign;
	private IntValueElement2 rtl;
	private IntValueElement2 complexScript;
	private EnumValue emphasis;
	private LanguageElement2 language;
	private EastAsianLayout eastAsianLayout;
	private IntValueElement2 specVanish;
	private IntValueElement2 oMath;
	/**
	 * Holds the "rPrChange" child; it is the last entry in PROPERTY_NAMES and the last child
	 * writeTo emits.
	 */
	private RunPropertiesWrapper revisionInfo;
	/**
	 * A name's position in this list is the number the constructor switches on: "rStyle" is 0, "b"
	 * is 2, "w" is 20, "rPrChange" is 39. Inserting or reordering a name shifts every later index,
	 * so the switch cases must change with it. The 40 names also follow the order writeTo uses.
	 */
	private static final NameIndex PROPERTY_NAMES = new NameIndex(
			"rStyle",
			"rFonts",
			"b",
			"bCs",
			"i",
			"iCs",
			"caps",
			"smallCaps",
			"strike",
			"dstrike",
			"outline",
			"shadow",
			"emboss",
			"imprint",
			"noProof",
			"snapToGrid",
			"vanish",
			"webHidden",
			"color",
			"spacing",
			"w",
			"kern",
			"position",
			"sz",
			"szCs",
			"highlight",
			"u",
			"effect",
			"bdr",
			"shd",
			"fitText",
			"vertAlign",
			"rtl",
			"cs",
			"em",
			"lang",
			"eastAsianLayout",
			"specVanish",
			"oMath",
			"rPrChange");

	/**
	 * When a child name appears twice, the second construction overwrites the field, so the last
	 * occurrence wins.
	 */
	public RunProperties2(final XmlReader reader) {
		// The handler runs once per child element; returning true reports that one of the field
		// constructors below consumed that child.
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(final XmlReader current) {
				// Case numbers follow the order of PROPERTY_NAMES.
				switch (RunProperties2.PROPERTY_NAMES.indexOf(reader.getLocalName())) {
					// Example: a child with local name "i" gives index 4, which lands on case 4
					// and fills italic.
					case 0:
						styleReference = new StringValueElement(reader);
						return true;
					case 1:
						fonts = new RunFonts(reader);
						return true;
					case 2:
						bold = new IntValueElement2(reader);
						return true;
					case 3:
						boldCs = new IntValueElement2(reader);
						return true;
					case 4:
						italic = new IntValueElement2(reader);
						return true;
					case 5:
						italicCs = new IntValueElement2(reader);
						return true;
					case 6:
						caps = new IntValueElement2(reader);
						return true;
					case 7:
						smallCaps = new IntValueElement2(reader);
						return true;
					case 8:
						strike = new IntValueElement2(reader);
						return true;
					case 9:
						doubleStrike = new IntValueElement2(reader);
						return true;
					case 10:
						outline = new IntValueElement2(reader);
						return true;
					case 11:
						shadow = new IntValueElement2(reader);
						return true;
					case 12:
						emboss = new IntValueElement2(reader);
						return true;
					case 13:
						imprint = new IntValueElement2(reader);
						return true;
					case 14:
						noProof = new IntValueElement2(reader);
						return true;
					case 15:
						snapToGrid = new IntValueElement2(reader);
						return true;
					case 16:
						vanish = new IntValueElement2(reader);
						return true;
					case 17:
						webHidden = new IntValueElement2(reader);
						return true;
					case 18:
						color = new ColorElement2(reader);
						return true;
					case 19:
						spacing = new SpacingElement(reader);
						return true;
					// Index 20 is "w", read as an IntValueElement rather than the IntValueElement2
					// used by the on/off properties.
					case 20:
						textScale = new IntValueElement(reader);
						return true;
					case 21:
						kern = new LongValue(reader);
						return true;
					case 22:
						position = new PositionElement(reader);
						return true;
					// "sz" and "szCs" (indexes 23 and 24) are both read as LongValue, the same
					// type used for "kern".
					case 23:
						size = new LongValue(reader);
						return true;
					case 24:
						sizeCs = new LongValue(reader);
						return true;
					case 25:
						highlight = new ValueElement3(reader);
						return true;
					case 26:
						underline = new ColorElement(reader);
						return true;
					case 27:
						effect = new IntegerValueElement(reader);
						return true;
					case 28:
						border = new BorderElement(reader);
						return true;
					case 29:
						shading = new ShadingElement(reader);
						return true;
					case 30:
						fitText = new ValueWithId(reader);
						return true;
					case 31:
						verticalAlign = new EnumValueElement(reader);
						return true;
					case 32:
						rtl = new IntValueElement2(reader);
						return true;
					case 33:
						complexScript = new IntValueElement2(reader);
						return true;
					case 34:
						emphasis = new EnumValue(reader);
						return true;
					case 35:
						language = new LanguageElement2(reader);
						return true;
					case 36:
						eastAsianLayout = new EastAsianLayout(reader);
						return true;
					case 37:
						specVanish = new IntValueElement2(reader);
						return true;
					case 38:
						oMath = new IntValueElement2(reader);
						return true;
					case 39:
						revisionInfo = new RunPropertiesWrapper(reader);
						return true;
					// A local name outside the 40 listed ones matches none of cases 0 to 39.
					// Returning false sets no field and leaves that child to readChildren.
					default:
						return false;
				}
			}
		});
	}

	/**
	 * Leaves every field null, so writeTo on such an object produces only the empty outer element
	 * the caller names.
	 */
	public RunProperties2() {
	}

	/**
	 * prefix and name are used only for the outer element; each child is always written with
	 * prefix "w" and a fixed local name. Output order comes from the sequence of checks below, not
	 * from input order. For example, input with b before rStyle is written with rStyle first.
	 */
	@Override
	public void writeTo(final String prefix, final UriMappingXmlReader owner, final String name) {
		// The outer start tag must be opened before any child is written so that every child nests
		// inside it.
		owner.writeStartElement(prefix, name, null);
		if (styleReference != null) {
			styleReference.writeTo("w", owner, "rStyle");
		}
		if (fonts != null) {
			fonts.writeTo("w", owner, "rFonts");
		}
		if (bold != null) {
			bold.writeTo("w", owner, "b");
		}
		if (boldCs != null) {
			boldCs.writeTo("w", owner, "bCs");
		}
		if (italic != null) {
			italic.writeTo("w", owner, "i");
		}
		if (italicCs != null) {
			italicCs.writeTo("w", owner, "iCs");
		}
		if (caps != null) {
			caps.writeTo("w", owner, "caps");
		}
		if (smallCaps != null) {
			smallCaps.writeTo("w", owner, "smallCaps");
		}
		if (strike != null) {
			strike.writeTo("w", owner, "strike");
		}
		if (doubleStrike != null) {
			doubleStrike.writeTo("w", owner, "dstrike");
		}
		if (outline != null) {
			outline.writeTo("w", owner, "outline");
		}
		if (shadow != null) {
			shadow.writeTo("w", owner, "shadow");
		}
		if (emboss != null) {
			emboss.writeTo("w", owner, "emboss");
		}
		if (imprint != null) {
			imprint.writeTo("w", owner, "imprint");
		}
		if (noProof != null) {
			noProof.writeTo("w", owner, "noProof");
		}
		if (snapToGrid != null) {
			snapToGrid.writeTo("w", owner, "snapToGrid");
		}
		if (vanish != null) {
			vanish.writeTo("w", owner, "vanish");
		}
		if (webHidden != null) {
			webHidden.writeTo("w", owner, "webHidden");
		}
		if (color != null) {
			color.writeTo("w", owner, "color");
		}
		if (spacing != null) {
			spacing.writeTo("w", owner, "spacing");
		}
		// Written under the local name "w", matching index 20 in PROPERTY_NAMES.
		if (textScale != null) {
			textScale.writeTo("w", owner, "w");
		}
		if (kern != null) {
			kern.writeTo("w", owner, "kern");
		}
		if (position != null) {
			position.writeTo("w", owner, "position");
		}
		// Note the short XML names: size is written as "sz" and sizeCs as "szCs", the same names
		// the constructor reads them from.
		if (size != null) {
			size.writeTo("w", owner, "sz");
		}
		if (sizeCs != null) {
			sizeCs.writeTo("w", owner, "szCs");
		}
		if (highlight != null) {
			highlight.writeTo("w", owner, "highlight");
		}
		if (underline != null) {
			underline.writeTo("w", owner, "u");
		}
		if (effect != null) {
			effect.writeTo("w", owner, "effect");
		}
		if (border != null) {
			border.writeTo("w", owner, "bdr");
		}
		if (shading != null) {
			shading.writeTo("w", owner, "shd");
		}
		if (fitText != null) {
			fitText.writeTo("w", owner, "fitText");
		}
		if (verticalAlign != null) {
			verticalAlign.writeTo("w", owner, "vertAlign");
		}
		if (rtl != null) {
			rtl.writeTo("w", owner, "rtl");
		}
		if (complexScript != null) {
			complexScript.writeTo("w", owner, "cs");
		}
		if (emphasis != null) {
			emphasis.writeTo("w", owner, "em");
		}
		if (language != null) {
			language.writeTo("w", owner, "lang");
		}
		if (eastAsianLayout != null) {
			eastAsianLayout.writeTo("w", owner, "eastAsianLayout");
		}
		if (specVanish != null) {
			specVanish.writeTo("w", owner, "specVanish");
		}
		if (oMath != null) {
			oMath.writeTo("w", owner, "oMath");
		}
		// rPrChange is written after every other property, immediately before the closing tag.
		if (revisionInfo != null) {
			revisionInfo.writeTo("w", owner, "rPrChange");
		}
		// Closes the outer element opened at the top; each non-null child's writeTo has run
		// between the two calls.
		owner.writeEndElement();
	}
}
