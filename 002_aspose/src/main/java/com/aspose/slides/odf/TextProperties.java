/*
 * Holds one text-properties style element as typed fields, reading it from an XmlReader and
 * writing it back through an XmlWriter. On read, parseAttributes looks each attribute name up in
 * the attributeNames table and stores the value either as raw text or, where a helper class
 * exists, as an int code, a tri-state byte, a char or an unsigned count; names not in the table
 * are kept in unknownAttributes and nested elements are kept as ChildElement objects. On write,
 * each field is emitted only when it is non-null or differs from its default, then the kept
 * unknown attributes and children follow, so unset values stay absent from the output. reset must
 * have run before reading, because it creates the two lists the read path appends to. Nested
 * abstract delegate classes let a TextProperties be produced or handed to a consumer through
 * asynchronous invocations.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.BorderStyles;
import com.aspose.slides.internal.odf.FontFamilyGeneric;
import com.aspose.slides.internal.odf.FontPitch;
import com.aspose.slides.internal.odf.FontRelief;
import com.aspose.slides.internal.odf.FontStyle;
import com.aspose.slides.internal.odf.FontVariant;
import com.aspose.slides.internal.odf.FontWeight;
import com.aspose.slides.internal.odf.LeaderType;
import com.aspose.slides.internal.odf.RotationScale;
import com.aspose.slides.internal.odf.ScriptType;
import com.aspose.slides.internal.odf.TextCombine;
import com.aspose.slides.internal.odf.TextCondition2;
import com.aspose.slides.internal.odf.TextDisplay3;
import com.aspose.slides.internal.odf.TextTransform;
import com.aspose.slides.internal.odf.UnderlineMode;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Each known attribute has one backing field, one getter and one setter; the field's "unset" state
 * is null for strings, -1 for the byte flags, 0 for int codes and the DEFAULT_* constants for the
 * char and count fields, and writeElement uses exactly those states to decide which attributes to
 * omit.
 */
public class TextProperties extends ElementBase2 {
    /**
     * Int fields such as this one hold the code returned by the matching parse helper, and
     * writeElement turns the code back into text with the helper's format or nameOf method; a code
     * of 0 is treated as unset, so a value whose parsed code is 0 is not written back.
     */
    private int fontVariant;
    private int textTransform;
    /**
     * String fields keep the attribute text exactly as read, with no validation or unit
     * conversion; null means absent, while an empty string is still written out as an empty
     * attribute.
     */
    private String color;
    /**
     * Stored as 1 or 0 after parsing, or -1 when the attribute never appeared; writeElement writes
     * "true" only for 1, so any other value except -1 comes out as "false".
     */
    private byte useWindowFontColor;
    private byte textOutline;
    private int textLineThroughType;
    private int textLineThroughStyle;
    private String textLineThroughWidth;
    private String textLineThroughColor;
    private String textLineThroughText;
    private String textLineThroughTextStyle;
    private String textPosition;
    /**
     * Most font, size, language and country settings come in three parallel fields, a plain one
     * plus Asian and complex variants, each mapped to its own attribute name and handled
     * independently on read and write.
     */
    private String fontName;
    private String fontNameAsian;
    private String fontNameComplex;
    private String fontFamily;
    private String fontFamilyAsian;
    private String fontFamilyComplex;
    /**
     * Parsed with FontFamilyGeneric.parse and written with FontFamilyGeneric.format; the Asian and
     * complex variants below use the same pair, so the three fields share one code space.
     */
    private int fontFamilyGeneric;
    private int fontFamilyGenericAsian;
    private int fontFamilyGenericComplex;
    private String fontStyleName;
    private String fontStyleNameAsian;
    private String fontStyleNameComplex;
    private int fontPitch;
    private int fontPitchAsian;
    private int fontPitchComplex;
    private String fontCharset;
    private String fontCharsetAsian;
    private String fontCharsetComplex;
    private String fontSize;
    private String fontSizeAsian;
    private String fontSizeComplex;
    private String fontSizeRel;
    private String fontSizeRelAsian;
    private String fontSizeRelComplex;
    private int scriptType;
    private String letterSpacing;
    private String language;
    private String languageAsian;
    private String languageComplex;
    private String country;
    private String countryAsian;
    private String countryComplex;
    private int fontStyle;
    private int fontStyleAsian;
    private int fontStyleComplex;
    private int fontRelief;
    private String textShadow;
    private int textUnderlineType;
    private int textUnderlineStyle;
    private String textUnderlineWidth;
    private String textUnderlineColor;
    private int fontWeight;
    private int fontWeightAsian;
    private int fontWeightComplex;
    private int textUnderlineMode;
    private int textLineThroughMode;
    private byte letterKerning;
    private byte textBlinking;
    private String backgroundColor;
    private int textCombine;
    private char textCombineStartChar;
    private char textCombineEndChar;
    private String textEmphasize;
    private String textScale;
    /**
     * Parsed as a plain 32-bit integer rather than through an enum helper; because the default is
     * 0, an explicit angle of 0 cannot be told apart from an absent attribute and is omitted when
     * written.
     */
    private int textRotationAngle;
    private int textRotationScale;
    private byte hyphenate;
    /**
     * Held in a long so the full unsigned 32-bit range fits; the read path stores the result of
     * TypeConverter.toUInt32 here, and the unset marker is DEFAULT_HYPHENATION_REMAIN_CHAR_COUNT
     * rather than 0.
     */
    private long hyphenationRemainCharCount;
    private long hyphenationPushCharCount;
    private int display;
    private int condition;
    /**
     * Attributes whose names are not in attributeNames, stored with their full qualified names so
     * writeElement can emit them again after the known attributes, in the order they were added.
     */
    private List<StyleAttribute> unknownAttributes;
    /**
     * Nested elements read from inside this element, plus any added through createChild or
     * addChild; writeElement writes them after all attributes.
     */
    private List<ChildElement> childItems;
    /**
     * Created in initCallbacks; until then getChildFactory returns null. Each call to its create
     * method appends a fresh child to childItems.
     */
    private Cell3DBase.Cell3DFactory childFactory;
    /**
     * Created in initCallbacks alongside childFactory; each value it accepts is appended to
     * childItems without any duplicate check, so passing the same element twice writes it twice.
     */
    private ChildElement.ChildElementConsumer childListener;

    // Byte flags are tri-state: -1 means unset, 0 false, 1 true.
    public static final int DEFAULT_FONT_VARIANT = 0;
    /**
     * Int codes default to 0, and writeElement compares every int field with its DEFAULT_*
     * constant, so changing one of these constants also changes which values are left out of the
     * output.
     */
    public static final int DEFAULT_TEXT_TRANSFORM = 0;
    public static final byte DEFAULT_USE_WINDOW_FONT_COLOR = -1;
    public static final byte DEFAULT_TEXT_OUTLINE = -1;
    public static final int DEFAULT_TEXT_LINE_THROUGH_TYPE = 0;
    public static final int DEFAULT_TEXT_LINE_THROUGH_STYLE = 0;
    public static final int DEFAULT_FONT_FAMILY_GENERIC = 0;
    public static final int DEFAULT_FONT_FAMILY_GENERIC_ASIAN = 0;
    public static final int DEFAULT_FONT_FAMILY_GENERIC_COMPLEX = 0;
    public static final int DEFAULT_FONT_PITCH = 0;
    public static final int DEFAULT_FONT_PITCH_ASIAN = 0;
    public static final int DEFAULT_FONT_PITCH_COMPLEX = 0;
    public static final int DEFAULT_SCRIPT_TYPE = 0;
    public static final int DEFAULT_FONT_STYLE = 0;
    public static final int DEFAULT_FONT_STYLE_ASIAN = 0;
    public static final int DEFAULT_FONT_STYLE_COMPLEX = 0;
    public static final int DEFAULT_FONT_RELIEF = 0;
    public static final int DEFAULT_TEXT_UNDERLINE_TYPE = 0;
    public static final int DEFAULT_TEXT_UNDERLINE_STYLE = 0;
    public static final int DEFAULT_FONT_WEIGHT = 0;
    public static final int DEFAULT_FONT_WEIGHT_ASIAN = 0;
    public static final int DEFAULT_FONT_WEIGHT_COMPLEX = 0;
    public static final int DEFAULT_TEXT_UNDERLINE_MODE = 0;
    public static final int DEFAULT_TEXT_LINE_THROUGH_MODE = 0;
    public static final byte DEFAULT_LETTER_KERNING = -1;
    public static final byte DEFAULT_TEXT_BLINKING = -1;
    public static final int DEFAULT_TEXT_COMBINE = 0;
    /**
     * The combine start and end chars are compared with these defaults in writeElement; a char
     * equal to the default is treated as unset and its attribute is skipped.
     */
    public static final char DEFAULT_COMBINE_START_CHAR = TypeConverter.toChar(0, 9);
    public static final char DEFAULT_COMBINE_END_CHAR = TypeConverter.toChar(0, 9);
    public static final int DEFAULT_TEXT_ROTATION_ANGLE = 0;
    public static final int DEFAULT_TEXT_ROTATION_SCALE = 0;
    public static final byte DEFAULT_HYPHENATE = -1;
    /**
     * 4294967295 is the largest unsigned 32-bit value; reset assigns it to both hyphenation
     * counts, and writeElement skips each count while it still converts to the same unsigned value
     * as this default.
     */
    public static final long DEFAULT_HYPHENATION_REMAIN_CHAR_COUNT = 4294967295L;
    public static final long DEFAULT_HYPHENATION_PUSH_CHAR_COUNT = 4294967295L;
    public static final int DEFAULT_DISPLAY = 0;
    public static final int DEFAULT_CONDITION = 0;
    /**
     * The position of each name in this table is the case number in parseAttributes, so index 0
     * must stay "fo:font-variant" and index 72 "text:condition"; inserting or reordering a name
     * shifts every later case and sends values into the wrong fields.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(new String[]{
            "fo:font-variant",
            "fo:text-transform",
            "fo:color",
            "style:use-window-font-color",
            "style:text-outline",
            "style:text-line-through-type",
            "style:text-line-through-style",
            "style:text-line-through-width",
            "style:text-line-through-color",
            "style:text-line-through-text",
            "style:text-line-through-text-style",
            "style:text-position",
            "style:font-name",
            "style:font-name-asian",
            "style:font-name-complex",
            "fo:font-family",
            "style:font-family-asian",
            "style:font-family-complex",
            "style:font-family-generic",
            "style:font-family-generic-asian",
            "style:font-family-generic-complex",
            "style:font-style-name",
            "style:font-style-name-asian",
            "style:font-style-name-complex",
            "style:font-pitch",
            "style:font-pitch-asian",
            "style:font-pitch-complex",
            "style:font-charset",
            "style:font-charset-asian",
            "style:font-charset-complex",
            "fo:font-size",
            "style:font-size-asian",
            "style:font-size-complex",
            "style:font-size-rel",
            "style:font-size-rel-asian",
            "style:font-size-rel-complex",
            "style:script-type",
            "fo:letter-spacing",
            "fo:language",
            "style:language-asian",
            "style:language-complex",
            "fo:country",
            "style:country-asian",
            "style:country-complex",
            "fo:font-style",
            "style:font-style-asian",
            "style:font-style-complex",
            "style:font-relief",
            "fo:text-shadow",
            "style:text-underline-type",
            "style:text-underline-style",
            "style:text-underline-width",
            "style:text-underline-color",
            "fo:font-weight",
            "style:font-weight-asian",
            "style:font-weight-complex",
            "style:text-underline-mode",
            "style:text-line-through-mode",
            "style:letter-kerning",
            "style:text-blinking",
            "fo:background-color",
            "style:text-combine",
            "style:text-combine-start-char",
            "style:text-combine-end-char",
            "style:text-emphasize",
            "style:text-scale",
            "style:text-rotation-angle",
            "style:text-rotation-scale",
            "fo:hyphenate",
            "fo:hyphenation-remain-char-count",
            "fo:hyphenation-push-char-count",
            "text:display",
            "text:condition"
    });

    /**
     * Reads the current element: attributes first, then every nested node up to the end tag whose
     * local name matches this element's, wrapping each nested element in a ChildElement. The
     * reader must be positioned on the start tag, and childItems and unknownAttributes must
     * already exist, since both are appended to without null checks.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the reader moves anywhere, so the loop can recognise the end tag that
        // closes this element and not stop at the end tag of a nested element with a different
        // name.
        String name = reader.getLocalName();
        // parseAttributes finishes with reader.moveToElement, so the isEmptyElement check that
        // follows is asked of the element itself rather than of its last attribute.
        this.parseAttributes(reader);
        // A self-closing element has no content and no end tag, so reading further would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }
        // While empty is false the first half of the loop condition reduces to reader.read(), so
        // each pass advances one node; the loop ends when read returns false or on the matching
        // end tag.
        boolean empty = false;
        // Node type 15 is an end element, 1 is an element.
        while ((empty && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), name))) {
            // Cleared on every pass so a later iteration again advances with reader.read() rather
            // than reusing the current node.
            empty = false;
            // Text, whitespace, comments and end tags of nested elements fall through here and are
            // dropped; only element nodes are kept.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every element node, whatever its name
                // and whether or not that name appears in attributeNames, becomes a ChildElement.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        // The ChildElement constructor receives the reader positioned on the
                        // nested element's start tag; the loop then continues from wherever that
                        // constructor leaves the reader.
                        ChildElement child = new ChildElement(reader);
                        this.childItems.addItem(child);
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element once, storing values for the 73 names in
     * attributeNames and keeping the rest in unknownAttributes. A repeated attribute overwrites
     * the earlier value for known names, while unknown ones are appended again, so duplicates are
     * written back twice.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // The prefix is read for every attribute but only consulted by the xmlns check below;
            // the lookup key comes from getAttributeName instead.
            String prefix = reader.getPrefix();
            String value;
            // Namespace declarations are skipped so they are neither mistaken for style attributes
            // nor copied into unknownAttributes and written out again as ordinary attributes.
            if ("xmlns".equals(prefix)) {
                continue;
            }

            // The name returned by getAttributeName is matched against the prefixed names in
            // attributeNames, and the resulting index picks the case; a name with no match reaches
            // the default branch.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                // Example trace: an attribute fo:font-variant gives index 0, and its text goes
                // through FontVariant.parse into fontVariant; writeElement later passes that code
                // to FontVariant.format to rebuild the text.
                case 0:
                    this.fontVariant = FontVariant.parse(reader.getValue());
                    break;

                case 1:
                    this.textTransform = TextTransform.parse(reader.getValue());
                    break;

                case 2:
                    this.color = reader.getValue();
                    break;

                case 3:
                    // Any text that NumberParser.toBoolean accepts ends up as 1 or 0, never -1, so
                    // once the attribute has been seen it is always written back, as "true" for 1
                    // and "false" for 0.
                    this.useWindowFontColor = (byte) (NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                    break;

                case 4:
                    this.textOutline = (byte) (NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                    break;

                case 5:
                    this.textLineThroughType = LeaderType.parse(reader.getValue());
                    break;

                case 6:
                    // The style name is stored as an index into BorderStyles and turned back into
                    // a name with BorderStyles.nameOf on write; an index of 0 is treated as unset
                    // and is not written.
                    this.textLineThroughStyle = BorderStyles.indexOfName(reader.getValue());
                    break;

                case 7:
                    this.textLineThroughWidth = reader.getValue();
                    break;

                case 8:
                    this.textLineThroughColor = reader.getValue();
                    break;

                case 9:
                    this.textLineThroughText = reader.getValue();
                    break;

                case 10:
                    this.textLineThroughTextStyle = reader.getValue();
                    break;

                case 11:
                    this.textPosition = reader.getValue();
                    break;

                case 12:
                    this.fontName = reader.getValue();
                    break;

                case 13:
                    this.fontNameAsian = reader.getValue();
                    break;

                case 14:
                    this.fontNameComplex = reader.getValue();
                    break;

                case 15:
                    this.fontFamily = reader.getValue();
                    break;

                case 16:
                    this.fontFamilyAsian = reader.getValue();
                    break;

                case 17:
                    this.fontFamilyComplex = reader.getValue();
                    break;

                case 18:
                    // The three generic-family attributes share one parser; each result lands in
                    // its own field, so an Asian value never overwrites the plain one.
                    this.fontFamilyGeneric = FontFamilyGeneric.parse(reader.getValue());
                    break;

                case 19:
                    this.fontFamilyGenericAsian = FontFamilyGeneric.parse(reader.getValue());
                    break;

                case 20:
                    this.fontFamilyGenericComplex = FontFamilyGeneric.parse(reader.getValue());
                    break;

                case 21:
                    this.fontStyleName = reader.getValue();
                    break;

                case 22:
                    this.fontStyleNameAsian = reader.getValue();
                    break;

                case 23:
                    this.fontStyleNameComplex = reader.getValue();
                    break;

                case 24:
                    this.fontPitch = FontPitch.parse(reader.getValue());
                    break;

                case 25:
                    this.fontPitchAsian = FontPitch.parse(reader.getValue());
                    break;

                case 26:
                    this.fontPitchComplex = FontPitch.parse(reader.getValue());
                    break;

                case 27:
                    this.fontCharset = reader.getValue();
                    break;

                case 28:
                    this.fontCharsetAsian = reader.getValue();
                    break;

                case 29:
                    this.fontCharsetComplex = reader.getValue();
                    break;

                case 30:
                    // Font sizes stay as raw text because the attribute may carry either an
                    // absolute length or a percentage; no unit is checked or converted here.
                    this.fontSize = reader.getValue();
                    break;

                case 31:
                    this.fontSizeAsian = reader.getValue();
                    break;

                case 32:
                    this.fontSizeComplex = reader.getValue();
                    break;

                case 33:
                    this.fontSizeRel = reader.getValue();
                    break;

                case 34:
                    this.fontSizeRelAsian = reader.getValue();
                    break;

                case 35:
                    this.fontSizeRelComplex = reader.getValue();
                    break;

                case 36:
                    this.scriptType = ScriptType.parse(reader.getValue());
                    break;

                case 37:
                    this.letterSpacing = reader.getValue();
                    break;

                case 38:
                    this.language = reader.getValue();
                    break;

                case 39:
                    this.languageAsian = reader.getValue();
                    break;

                case 40:
                    this.languageComplex = reader.getValue();
                    break;

                case 41:
                    this.country = reader.getValue();
                    break;

                case 42:
                    this.countryAsian = reader.getValue();
                    break;

                case 43:
                    this.countryComplex = reader.getValue();
                    break;

                case 44:
                    this.fontStyle = FontStyle.parse(reader.getValue());
                    break;

                case 45:
                    this.fontStyleAsian = FontStyle.parse(reader.getValue());
                    break;

                case 46:
                    this.fontStyleComplex = FontStyle.parse(reader.getValue());
                    break;

                case 47:
                    this.fontRelief = FontRelief.parse(reader.getValue());
                    break;

                case 48:
                    this.textShadow = reader.getValue();
                    break;

                case 49:
                    this.textUnderlineType = LeaderType.parse(reader.getValue());
                    break;

                case 50:
                    // Same pairing as the line-through style: an index from
                    // BorderStyles.indexOfName on read and BorderStyles.nameOf on write.
                    this.textUnderlineStyle = BorderStyles.indexOfName(reader.getValue());
                    break;

                case 51:
                    this.textUnderlineWidth = reader.getValue();
                    break;

                case 52:
                    this.textUnderlineColor = reader.getValue();
                    break;

                case 53:
                    this.fontWeight = FontWeight.parse(reader.getValue());
                    break;

                case 54:
                    this.fontWeightAsian = FontWeight.parse(reader.getValue());
                    break;

                case 55:
                    this.fontWeightComplex = FontWeight.parse(reader.getValue());
                    break;

                case 56:
                    this.textUnderlineMode = UnderlineMode.parse(reader.getValue());
                    break;

                case 57:
                    this.textLineThroughMode = UnderlineMode.parse(reader.getValue());
                    break;

                case 58:
                    this.letterKerning = (byte) (NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                    break;

                case 59:
                    this.textBlinking = (byte) (NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                    break;

                case 60:
                    this.backgroundColor = reader.getValue();
                    break;

                case 61:
                    this.textCombine = TextCombine.parse(reader.getValue());
                    break;

                case 62:
                    // The raw text is held in value and passed straight to parseChar; what a
                    // string longer than one character produces depends on NumberParser.parseChar.
                    value = reader.getValue();
                    this.textCombineStartChar = NumberParser.parseChar(value);
                    break;

                case 63:
                    value = reader.getValue();
                    this.textCombineEndChar = NumberParser.parseChar(value);
                    break;

                case 64:
                    this.textEmphasize = reader.getValue();
                    break;

                case 65:
                    this.textScale = reader.getValue();
                    break;

                case 66:
                    // Example: "90" is parsed to 90 and written back as "90" by
                    // NumberParser.toString; "0" is parsed to 0, equals
                    // DEFAULT_TEXT_ROTATION_ANGLE and is not written back.
                    this.textRotationAngle = NumberParser.toInt32(reader.getValue());
                    break;

                case 67:
                    this.textRotationScale = RotationScale.parse(reader.getValue());
                    break;

                case 68:
                    this.hyphenate = (byte) (NumberParser.toBoolean(reader.getValue()) ? 1 : 0);
                    break;

                case 69:
                    // The text is parsed as an unsigned 32-bit number and passed through
                    // TypeConverter.toUInt32 before being stored in the long field, so the stored
                    // value is always the converted unsigned result rather than the raw parse.
                    this.hyphenationRemainCharCount
                            = TypeConverter.toUInt32(NumberParser.parseUInt32(
                            reader.getValue()),
                            11);
                    break;

                case 70:
                    this.hyphenationPushCharCount
                            = TypeConverter.toUInt32(NumberParser.parseUInt32(
                            reader.getValue()),
                            11);
                    break;

                case 71:
                    this.display = TextDisplay3.parse(reader.getValue());
                    break;

                case 72:
                    this.condition = TextCondition2.parse(reader.getValue());
                    break;

                default:
                    // The full qualified name from reader.getName is stored, not the lookup key,
                    // so the attribute is written back under the same name it was read with.
                    this.unknownAttributes.addItem(StyleAttribute.ofString(reader.getName(), reader.getValue()));
            }
        }

        // Returns the reader from its last attribute to the owning element; readElement depends on
        // this before calling isEmptyElement and reading onward.
        reader.moveToElement();
    }

    /**
     * Hands the reader to the base constructor; reading and the setup hooks defined here are
     * expected to be driven from there.
     */
    public TextProperties(XmlReader reader) {
        super(reader);
    }

    /**
     * Creates an instance without reading; the field values and the two lists exist only after
     * reset has run, so readers and writers of an instance must not rely on them before that.
     */
    public TextProperties() {
    }

    /**
     * Sets every non-string field to its DEFAULT_* value and creates empty lists; string fields
     * are not touched and keep whatever they already hold, which for a new object is null.
     */
    @Override
    protected void reset() {
        // Each int code is set to 0, so writeElement would omit every enum-coded attribute until a
        // value is read or set.
        this.fontVariant = DEFAULT_FONT_VARIANT;
        this.textTransform = DEFAULT_TEXT_TRANSFORM;
        // -1 is the unset state for the tri-state flags; writeElement compares with the same
        // DEFAULT_* constants, so after reset none of the four byte flags is written.
        this.useWindowFontColor = DEFAULT_USE_WINDOW_FONT_COLOR;
        this.textOutline = DEFAULT_TEXT_OUTLINE;
        this.textLineThroughType = DEFAULT_TEXT_LINE_THROUGH_TYPE;
        this.textLineThroughStyle = DEFAULT_TEXT_LINE_THROUGH_STYLE;
        this.fontFamilyGeneric = DEFAULT_FONT_FAMILY_GENERIC;
        this.fontFamilyGenericAsian = DEFAULT_FONT_FAMILY_GENERIC_ASIAN;
        this.fontFamilyGenericComplex = DEFAULT_FONT_FAMILY_GENERIC_COMPLEX;
        this.fontPitch = DEFAULT_FONT_PITCH;
        this.fontPitchAsian = DEFAULT_FONT_PITCH_ASIAN;
        this.fontPitchComplex = DEFAULT_FONT_PITCH_COMPLEX;
        this.scriptType = DEFAULT_SCRIPT_TYPE;
        this.fontStyle = DEFAULT_FONT_STYLE;
        this.fontStyleAsian = DEFAULT_FONT_STYLE_ASIAN;
        this.fontStyleComplex = DEFAULT_FONT_STYLE_COMPLEX;
        this.fontRelief = DEFAULT_FONT_RELIEF;
        this.textUnderlineType = DEFAULT_TEXT_UNDERLINE_TYPE;
        this.textUnderlineStyle = DEFAULT_TEXT_UNDERLINE_STYLE;
        this.fontWeight = DEFAULT_FONT_WEIGHT;
        this.fontWeightAsian = DEFAULT_FONT_WEIGHT_ASIAN;
        this.fontWeightComplex = DEFAULT_FONT_WEIGHT_COMPLEX;
        this.textUnderlineMode = DEFAULT_TEXT_UNDERLINE_MODE;
        this.textLineThroughMode = DEFAULT_TEXT_LINE_THROUGH_MODE;
        this.letterKerning = DEFAULT_LETTER_KERNING;
        this.textBlinking = DEFAULT_TEXT_BLINKING;
        this.textCombine = DEFAULT_TEXT_COMBINE;
        this.textCombineStartChar = DEFAULT_COMBINE_START_CHAR;
        this.textCombineEndChar = DEFAULT_COMBINE_END_CHAR;
        this.textRotationAngle = DEFAULT_TEXT_ROTATION_ANGLE;
        this.textRotationScale = DEFAULT_TEXT_ROTATION_SCALE;
        this.hyphenate = DEFAULT_HYPHENATE;
        // Restoring the maximum unsigned 32-bit value here makes writeElement omit both
        // hyphenation counts until they are read or set to something else.
        this.hyphenationRemainCharCount = DEFAULT_HYPHENATION_REMAIN_CHAR_COUNT;
        this.hyphenationPushCharCount = DEFAULT_HYPHENATION_PUSH_CHAR_COUNT;
        this.display = DEFAULT_DISPLAY;
        this.condition = DEFAULT_CONDITION;
        // New lists replace any earlier ones, so running reset again discards previously kept
        // unknown attributes and children.
        this.unknownAttributes = new List();
        this.childItems = new List();
    }

    /**
     * Builds the child factory and the child listener as inner objects bound to this instance, so
     * children created or passed through them are added to this element's childItems.
     */
    @Override
    protected void initCallbacks() {
        // create returns the new ChildElement typed as Cell3DBase, so callers get an object that
        // is already in childItems and fill it in place; nothing needs to add it again.
        this.childFactory = new Cell3DBase.Cell3DFactory() {
            @Override
            public Cell3DBase create() {
                return TextProperties.this.createChild();
            }
        };
        // accept appends the given element to childItems; unlike the factory it does not create
        // anything, so it suits elements that were built elsewhere.
        this.childListener = new ChildElement.ChildElementConsumer() {
            @Override
            public void accept(ChildElement value) {
                TextProperties.this.addChild(value);
            }
        };
    }

    /**
     * Nothing remains to be done after reading; values stay as parsed and no checks between
     * attributes are made.
     */
    @Override
    protected void finish() {
    }

    /**
     * Writes one start tag, then the known attributes in a fixed order, then the kept unknown
     * attributes, then the children, then the end tag. Attributes must all be written before the
     * first child because an XML writer cannot add attributes once element content has started.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String namespace) {
        // Takes the prefix and namespace from the caller and passes null for the local name
        // argument; which tag name results depends on the XmlWriter implementation.
        writer.writeStartElement(prefix, namespace, null);

        // Int-coded attributes follow the same pattern: emitted only when the code is not the
        // default 0, with the helper's format method producing the text.
        if (this.fontVariant != DEFAULT_FONT_VARIANT) {
            writer.writeAttributeString("fo:font-variant", FontVariant.format(this.fontVariant));
        }
        if (this.textTransform != DEFAULT_TEXT_TRANSFORM) {
            writer.writeAttributeString("fo:text-transform", TextTransform.format(this.textTransform));
        }
        // String attributes are emitted whenever the field is non-null, including an empty string,
        // and the text is passed through unchanged.
        if (this.color != null) {
            writer.writeAttributeString("fo:color", this.color);
        }
        // Tri-state flags are skipped at -1, written as "true" for 1 and as "false" for any other
        // value, so a flag set to 2 through its setter is written as "false".
        if (this.useWindowFontColor != DEFAULT_USE_WINDOW_FONT_COLOR) {
            writer.writeAttributeString("style:use-window-font-color", ((this.useWindowFontColor == 1) ? "true" : "false"));
        }
        if (this.textOutline != DEFAULT_TEXT_OUTLINE) {
            writer.writeAttributeString("style:text-outline", ((this.textOutline == 1) ? "true" : "false"));
        }
        if (this.textLineThroughType != DEFAULT_TEXT_LINE_THROUGH_TYPE) {
            writer.writeAttributeString("style:text-line-through-type", LeaderType.format(this.textLineThroughType));
        }
        if (this.textLineThroughStyle != DEFAULT_TEXT_LINE_THROUGH_STYLE) {
            writer.writeAttributeString("style:text-line-through-style", BorderStyles.nameOf(this.textLineThroughStyle));
        }
        if (this.textLineThroughWidth != null) {
            writer.writeAttributeString("style:text-line-through-width", this.textLineThroughWidth);
        }
        if (this.textLineThroughColor != null) {
            writer.writeAttributeString("style:text-line-through-color", this.textLineThroughColor);
        }
        if (this.textLineThroughText != null) {
            writer.writeAttributeString("style:text-line-through-text", this.textLineThroughText);
        }
        if (this.textLineThroughTextStyle != null) {
            writer.writeAttributeString("style:text-line-through-text-style", this.textLineThroughTextStyle);
        }
        if (this.textPosition != null) {
            writer.writeAttributeString("style:text-position", this.textPosition);
        }
        if (this.fontName != null) {
            writer.writeAttributeString("style:font-name", this.fontName);
        }
        if (this.fontNameAsian != null) {
            writer.writeAttributeString("style:font-name-asian", this.fontNameAsian);
        }
        if (this.fontNameComplex != null) {
            writer.writeAttributeString("style:font-name-complex", this.fontNameComplex);
        }
        if (this.fontFamily != null) {
            writer.writeAttributeString("fo:font-family", this.fontFamily);
        }
        if (this.fontFamilyAsian != null) {
            writer.writeAttributeString("style:font-family-asian", this.fontFamilyAsian);
        }
        if (this.fontFamilyComplex != null) {
            writer.writeAttributeString("style:font-family-complex", this.fontFamilyComplex);
        }
        // Each generic-family field is checked against its own default constant, so the plain,
        // Asian and complex attributes can appear independently of each other.
        if (this.fontFamilyGeneric != DEFAULT_FONT_FAMILY_GENERIC) {
            writer.writeAttributeString("style:font-family-generic", FontFamilyGeneric.format(this.fontFamilyGeneric));
        }
        if (this.fontFamilyGenericAsian != DEFAULT_FONT_FAMILY_GENERIC_ASIAN) {
            writer.writeAttributeString("style:font-family-generic-asian", FontFamilyGeneric.format(this.fontFamilyGenericAsian));
        }
        if (this.fontFamilyGenericComplex != DEFAULT_FONT_FAMILY_GENERIC_COMPLEX) {
            writer.writeAttributeString("style:font-family-generic-complex", FontFamilyGeneric.format(this.fontFamilyGenericComplex));
        }
        if (this.fontStyleName != null) {
            writer.writeAttributeString("style:font-style-name", this.fontStyleName);
        }
        if (this.fontStyleNameAsian != null) {
            writer.writeAttributeString("style:font-style-name-asian", this.fontStyleNameAsian);
        }
        if (this.fontStyleNameComplex != null) {
            writer.writeAttributeString("style:font-style-name-complex", this.fontStyleNameComplex);
        }
        if (this.fontPitch != DEFAULT_FONT_PITCH) {
            writer.writeAttributeString("style:font-pitch", FontPitch.format(this.fontPitch));
        }
        if (this.fontPitchAsian != DEFAULT_FONT_PITCH_ASIAN) {
            writer.writeAttributeString("style:font-pitch-asian", FontPitch.format(this.fontPitchAsian));
        }
        if (this.fontPitchComplex != DEFAULT_FONT_PITCH_COMPLEX) {
            writer.writeAttributeString("style:font-pitch-complex", FontPitch.format(this.fontPitchComplex));
        }
        if (this.fontCharset != null) {
            writer.writeAttributeString("style:font-charset", this.fontCharset);
        }
        if (this.fontCharsetAsian != null) {
            writer.writeAttributeString("style:font-charset-asian", this.fontCharsetAsian);
        }
        if (this.fontCharsetComplex != null) {
            writer.writeAttributeString("style:font-charset-complex", this.fontCharsetComplex);
        }
        if (this.fontSize != null) {
            writer.writeAttributeString("fo:font-size", this.fontSize);
        }
        if (this.fontSizeAsian != null) {
            writer.writeAttributeString("style:font-size-asian", this.fontSizeAsian);
        }
        if (this.fontSizeComplex != null) {
            writer.writeAttributeString("style:font-size-complex", this.fontSizeComplex);
        }
        if (this.fontSizeRel != null) {
            writer.writeAttributeString("style:font-size-rel", this.fontSizeRel);
        }
        if (this.fontSizeRelAsian != null) {
            writer.writeAttributeString("style:font-size-rel-asian", this.fontSizeRelAsian);
        }
        if (this.fontSizeRelComplex != null) {
            writer.writeAttributeString("style:font-size-rel-complex", this.fontSizeRelComplex);
        }
        if (this.scriptType != DEFAULT_SCRIPT_TYPE) {
            writer.writeAttributeString("style:script-type", ScriptType.format(this.scriptType));
        }
        if (this.letterSpacing != null) {
            writer.writeAttributeString("fo:letter-spacing", this.letterSpacing);
        }
        if (this.language != null) {
            writer.writeAttributeString("fo:language", this.language);
        }
        if (this.languageAsian != null) {
            writer.writeAttributeString("style:language-asian", this.languageAsian);
        }
        if (this.languageComplex != null) {
            writer.writeAttributeString("style:language-complex", this.languageComplex);
        }
        if (this.country != null) {
            writer.writeAttributeString("fo:country", this.country);
        }
        if (this.countryAsian != null) {
            writer.writeAttributeString("style:country-asian", this.countryAsian);
        }
        if (this.countryComplex != null) {
            writer.writeAttributeString("style:country-complex", this.countryComplex);
        }
        if (this.fontStyle != DEFAULT_FONT_STYLE) {
            writer.writeAttributeString("fo:font-style", FontStyle.format(this.fontStyle));
        }
        if (this.fontStyleAsian != DEFAULT_FONT_STYLE_ASIAN) {
            writer.writeAttributeString("style:font-style-asian", FontStyle.format(this.fontStyleAsian));
        }
        if (this.fontStyleComplex != DEFAULT_FONT_STYLE_COMPLEX) {
            writer.writeAttributeString("style:font-style-complex", FontStyle.format(this.fontStyleComplex));
        }
        if (this.fontRelief != DEFAULT_FONT_RELIEF) {
            writer.writeAttributeString("style:font-relief", FontRelief.format(this.fontRelief));
        }
        if (this.textShadow != null) {
            writer.writeAttributeString("fo:text-shadow", this.textShadow);
        }
        if (this.textUnderlineType != DEFAULT_TEXT_UNDERLINE_TYPE) {
            writer.writeAttributeString("style:text-underline-type", LeaderType.format(this.textUnderlineType));
        }
        if (this.textUnderlineStyle != DEFAULT_TEXT_UNDERLINE_STYLE) {
            writer.writeAttributeString("style:text-underline-style", BorderStyles.nameOf(this.textUnderlineStyle));
        }
        if (this.textUnderlineWidth != null) {
            writer.writeAttributeString("style:text-underline-width", this.textUnderlineWidth);
        }
        if (this.textUnderlineColor != null) {
            writer.writeAttributeString("style:text-underline-color", this.textUnderlineColor);
        }
        if (this.fontWeight != DEFAULT_FONT_WEIGHT) {
            writer.writeAttributeString("fo:font-weight", FontWeight.format(this.fontWeight));
        }
        if (this.fontWeightAsian != DEFAULT_FONT_WEIGHT_ASIAN) {
            writer.writeAttributeString("style:font-weight-asian", FontWeight.format(this.fontWeightAsian));
        }
        if (this.fontWeightComplex != DEFAULT_FONT_WEIGHT_COMPLEX) {
            writer.writeAttributeString("style:font-weight-complex", FontWeight.format(this.fontWeightComplex));
        }
        if (this.textUnderlineMode != DEFAULT_TEXT_UNDERLINE_MODE) {
            writer.writeAttributeString("style:text-underline-mode", UnderlineMode.format(this.textUnderlineMode));
        }
        if (this.textLineThroughMode != DEFAULT_TEXT_LINE_THROUGH_MODE) {
            writer.writeAttributeString("style:text-line-through-mode", UnderlineMode.format(this.textLineThroughMode));
        }
        if (this.letterKerning != DEFAULT_LETTER_KERNING) {
            writer.writeAttributeString("style:letter-kerning", ((this.letterKerning == 1) ? "true" : "false"));
        }
        if (this.textBlinking != DEFAULT_TEXT_BLINKING) {
            writer.writeAttributeString("style:text-blinking", ((this.textBlinking == 1) ? "true" : "false"));
        }
        if (this.backgroundColor != null) {
            writer.writeAttributeString("fo:background-color", this.backgroundColor);
        }
        if (this.textCombine != DEFAULT_TEXT_COMBINE) {
            writer.writeAttributeString("style:text-combine", TextCombine.format(this.textCombine));
        }
        // The char is turned back into text with NumberParser.toString; a char equal to
        // DEFAULT_COMBINE_START_CHAR is indistinguishable from an absent attribute.
        if (this.textCombineStartChar != DEFAULT_COMBINE_START_CHAR) {
            writer.writeAttributeString("style:text-combine-start-char", NumberParser.toString(this.textCombineStartChar));
        }
        if (this.textCombineEndChar != DEFAULT_COMBINE_END_CHAR) {
            writer.writeAttributeString("style:text-combine-end-char", NumberParser.toString(this.textCombineEndChar));
        }
        if (this.textEmphasize != null) {
            writer.writeAttributeString("style:text-emphasize", this.textEmphasize);
        }
        if (this.textScale != null) {
            writer.writeAttributeString("style:text-scale", this.textScale);
        }
        // The angle is formatted as a plain integer; both negative values and values above 360
        // pass through unchanged, since nothing here checks the range.
        if (this.textRotationAngle != DEFAULT_TEXT_ROTATION_ANGLE) {
            writer.writeAttributeString("style:text-rotation-angle", NumberParser.toString(this.textRotationAngle));
        }
        if (this.textRotationScale != DEFAULT_TEXT_ROTATION_SCALE) {
            writer.writeAttributeString("style:text-rotation-scale", RotationScale.format(this.textRotationScale));
        }
        if (this.hyphenate != DEFAULT_HYPHENATE) {
            writer.writeAttributeString("fo:hyphenate", ((this.hyphenate == 1) ? "true" : "false"));
        }
        // Both the field and the default pass through the same TypeConverter.toUInt32 call before
        // comparison, so the attribute is written only when the converted values differ; the
        // written text comes from the unconverted field.
        if (TypeConverter.toUInt32(Long.valueOf(this.hyphenationRemainCharCount), 10)
                != TypeConverter.toUInt32(Long.valueOf(DEFAULT_HYPHENATION_REMAIN_CHAR_COUNT), 10)) {
            writer.writeAttributeString("fo:hyphenation-remain-char-count", NumberParser.toString(this.hyphenationRemainCharCount));
        }
        if (TypeConverter.toUInt32(Long.valueOf(this.hyphenationPushCharCount), 10)
                != TypeConverter.toUInt32(Long.valueOf(DEFAULT_HYPHENATION_PUSH_CHAR_COUNT), 10)) {
            writer.writeAttributeString("fo:hyphenation-push-char-count", NumberParser.toString(this.hyphenationPushCharCount));
        }
        if (this.display != DEFAULT_DISPLAY) {
            writer.writeAttributeString("text:display", TextDisplay3.format(this.display));
        }
        if (this.condition != DEFAULT_CONDITION) {
            writer.writeAttributeString("text:condition", TextCondition2.format(this.condition));
        }
        // Unknown attributes come after all known ones; a name that also matches a known attribute
        // cannot occur here, because the read path sends such names to their own fields.
        for (StyleAttribute styleAttribute : this.unknownAttributes) {
            // The cast to String holds for attributes created by StyleAttribute.ofString in
            // parseAttributes; an entry holding another value type would fail here with a
            // ClassCastException.
            writer.writeAttributeString(styleAttribute.getName(), (String) styleAttribute.readValue());
        }

        // Each child is written with an empty prefix and namespace, so its tag naming is left to
        // the ChildElement itself.
        for (ChildElement child : this.childItems) {
            child.writeElement("", writer, "");
        }

        // Closes the element opened by writeStartElement; every start call above is paired with
        // exactly this one end call.
        writer.writeEndElement();
    }

    /**
     * Returns null when initCallbacks has not yet run; otherwise the same factory instance is
     * returned on every call.
     */
    public Cell3DBase.Cell3DFactory getChildFactory() {
        return this.childFactory;
    }

    /**
     * Returns null when initCallbacks has not yet run; otherwise the same listener instance is
     * returned on every call.
     */
    public ChildElement.ChildElementConsumer getChildListener() {
        return this.childListener;
    }

    /**
     * Appends before returning, so the new child is already part of the output even if the caller
     * never fills it in.
     */
    private ChildElement createChild() {
        ChildElement obj = new ChildElement();
        this.childItems.addItem(obj);
        return obj;
    }

    /**
     * No null or duplicate check is made, so a null element would later fail inside writeElement
     * when its writeElement method is called.
     */
    private void addChild(ChildElement elem) {
        this.childItems.addItem(elem);
    }

    public int getFontVariant() {
        return this.fontVariant;
    }

    /**
     * Pass DEFAULT_FONT_VARIANT, which is 0, to drop the attribute from the output; the same rule
     * holds for every int-coded setter below.
     */
    public void setFontVariant(int value) {
        this.fontVariant = value;
    }

    public int getTextTransform() {
        return this.textTransform;
    }

    public void setTextTransform(int value) {
        this.textTransform = value;
    }

    public String getColor() {
        return this.color;
    }

    /**
     * Pass null to drop the attribute; an empty string is still written as an empty attribute
     * value. The same holds for every string setter below.
     */
    public void setColor(String value) {
        this.color = value;
    }

    public byte getUseWindowFontColor() {
        return this.useWindowFontColor;
    }

    /**
     * Use 1 for true, 0 for false and -1 to leave the attribute out; any other byte is written as
     * "false". The same holds for setTextOutline, setLetterKerning, setTextBlinking and
     * setHyphenate.
     */
    public void setUseWindowFontColor(byte value) {
        this.useWindowFontColor = value;
    }

    public byte getTextOutline() {
        return this.textOutline;
    }

    public void setTextOutline(byte value) {
        this.textOutline = value;
    }

    public int getTextLineThroughType() {
        return this.textLineThroughType;
    }

    public void setTextLineThroughType(int value) {
        this.textLineThroughType = value;
    }

    public int getTextLineThroughStyle() {
        return this.textLineThroughStyle;
    }

    public void setTextLineThroughStyle(int value) {
        this.textLineThroughStyle = value;
    }

    public String getTextLineThroughWidth() {
        return this.textLineThroughWidth;
    }

    public void setTextLineThroughWidth(String value) {
        this.textLineThroughWidth = value;
    }

    public String getTextLineThroughColor() {
        return this.textLineThroughColor;
    }

    public void setTextLineThroughColor(String value) {
        this.textLineThroughColor = value;
    }

    public String getTextLineThroughText() {
        return this.textLineThroughText;
    }

    public void setTextLineThroughText(String value) {
        this.textLineThroughText = value;
    }

    public String getTextLineThroughTextStyle() {
        return this.textLineThroughTextStyle;
    }

    public void setTextLineThroughTextStyle(String value) {
        this.textLineThroughTextStyle = value;
    }

    public String getTextPosition() {
        return this.textPosition;
    }

    public void setTextPosition(String value) {
        this.textPosition = value;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String value) {
        this.fontName = value;
    }

    public String getFontNameAsian() {
        return this.fontNameAsian;
    }

    public void setFontNameAsian(String value) {
        this.fontNameAsian = value;
    }

    public String getFontNameComplex() {
        return this.fontNameComplex;
    }

    public void setFontNameComplex(String value) {
        this.fontNameComplex = value;
    }

    public String getFontFamily() {
        return this.fontFamily;
    }

    public void setFontFamily(String value) {
        this.fontFamily = value;
    }

    public String getFontFamilyAsian() {
        return this.fontFamilyAsian;
    }

    public void setFontFamilyAsian(String value) {
        this.fontFamilyAsian = value;
    }

    public String getFontFamilyComplex() {
        return this.fontFamilyComplex;
    }

    public void setFontFamilyComplex(String value) {
        this.fontFamilyComplex = value;
    }

    public int getFontFamilyGeneric() {
        return this.fontFamilyGeneric;
    }

    /**
     * The code must be one that FontFamilyGeneric.format understands, because writeElement passes
     * it there unchecked whenever it is not 0.
     */
    public void setFontFamilyGeneric(int value) {
        this.fontFamilyGeneric = value;
    }

    public int getFontFamilyGenericAsian() {
        return this.fontFamilyGenericAsian;
    }

    public void setFontFamilyGenericAsian(int value) {
        this.fontFamilyGenericAsian = value;
    }

    public int getFontFamilyGenericComplex() {
        return this.fontFamilyGenericComplex;
    }

    public void setFontFamilyGenericComplex(int value) {
        this.fontFamilyGenericComplex = value;
    }

    public String getFontStyleName() {
        return this.fontStyleName;
    }

    public void setFontStyleName(String value) {
        this.fontStyleName = value;
    }

    public String getFontStyleNameAsian() {
        return this.fontStyleNameAsian;
    }

    public void setFontStyleNameAsian(String value) {
        this.fontStyleNameAsian = value;
    }

    public String getFontStyleNameComplex() {
        return this.fontStyleNameComplex;
    }

    public void setFontStyleNameComplex(String value) {
        this.fontStyleNameComplex = value;
    }

    public int getFontPitch() {
        return this.fontPitch;
    }

    public void setFontPitch(int value) {
        this.fontPitch = value;
    }

    public int getFontPitchAsian() {
        return this.fontPitchAsian;
    }

    public void setFontPitchAsian(int value) {
        this.fontPitchAsian = value;
    }

    public int getFontPitchComplex() {
        return this.fontPitchComplex;
    }

    public void setFontPitchComplex(int value) {
        this.fontPitchComplex = value;
    }

    public String getFontCharset() {
        return this.fontCharset;
    }

    public void setFontCharset(String value) {
        this.fontCharset = value;
    }

    public String getFontCharsetAsian() {
        return this.fontCharsetAsian;
    }

    public void setFontCharsetAsian(String value) {
        this.fontCharsetAsian = value;
    }

    public String getFontCharsetComplex() {
        return this.fontCharsetComplex;
    }

    public void setFontCharsetComplex(String value) {
        this.fontCharsetComplex = value;
    }

    public String getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(String value) {
        this.fontSize = value;
    }

    public String getFontSizeAsian() {
        return this.fontSizeAsian;
    }

    public void setFontSizeAsian(String value) {
        this.fontSizeAsian = value;
    }

    public String getFontSizeComplex() {
        return this.fontSizeComplex;
    }

    public void setFontSizeComplex(String value) {
        this.fontSizeComplex = value;
    }

    public String getFontSizeRel() {
        return this.fontSizeRel;
    }

    public void setFontSizeRel(String value) {
        this.fontSizeRel = value;
    }

    public String getFontSizeRelAsian() {
        return this.fontSizeRelAsian;
    }

    public void setFontSizeRelAsian(String value) {
        this.fontSizeRelAsian = value;
    }

    public String getFontSizeRelComplex() {
        return this.fontSizeRelComplex;
    }

    public void setFontSizeRelComplex(String value) {
        this.fontSizeRelComplex = value;
    }

    public int getScriptType() {
        return this.scriptType;
    }

    public void setScriptType(int value) {
        this.scriptType = value;
    }

    public String getLetterSpacing() {
        return this.letterSpacing;
    }

    public void setLetterSpacing(String value) {
        this.letterSpacing = value;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public String getLanguageAsian() {
        return this.languageAsian;
    }

    public void setLanguageAsian(String value) {
        this.languageAsian = value;
    }

    public String getLanguageComplex() {
        return this.languageComplex;
    }

    public void setLanguageComplex(String value) {
        this.languageComplex = value;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public String getCountryAsian() {
        return this.countryAsian;
    }

    public void setCountryAsian(String value) {
        this.countryAsian = value;
    }

    public String getCountryComplex() {
        return this.countryComplex;
    }

    public void setCountryComplex(String value) {
        this.countryComplex = value;
    }

    public int getFontStyle() {
        return this.fontStyle;
    }

    public void setFontStyle(int value) {
        this.fontStyle = value;
    }

    public int getFontStyleAsian() {
        return this.fontStyleAsian;
    }

    public void setFontStyleAsian(int value) {
        this.fontStyleAsian = value;
    }

    public int getFontStyleComplex() {
        return this.fontStyleComplex;
    }

    public void setFontStyleComplex(int value) {
        this.fontStyleComplex = value;
    }

    public int getFontRelief() {
        return this.fontRelief;
    }

    public void setFontRelief(int value) {
        this.fontRelief = value;
    }

    public String getTextShadow() {
        return this.textShadow;
    }

    public void setTextShadow(String value) {
        this.textShadow = value;
    }

    public int getTextUnderlineType() {
        return this.textUnderlineType;
    }

    public void setTextUnderlineType(int value) {
        this.textUnderlineType = value;
    }

    public int getTextUnderlineStyle() {
        return this.textUnderlineStyle;
    }

    /**
     * The value is an index into BorderStyles, and writeElement turns it into a name with
     * BorderStyles.nameOf whenever it is not 0.
     */
    public void setTextUnderlineStyle(int value) {
        this.textUnderlineStyle = value;
    }

    public String getTextUnderlineWidth() {
        return this.textUnderlineWidth;
    }

    public void setTextUnderlineWidth(String value) {
        this.textUnderlineWidth = value;
    }

    public String getTextUnderlineColor() {
        return this.textUnderlineColor;
    }

    public void setTextUnderlineColor(String value) {
        this.textUnderlineColor = value;
    }

    public int getFontWeight() {
        return this.fontWeight;
    }

    public void setFontWeight(int value) {
        this.fontWeight = value;
    }

    public int getFontWeightAsian() {
        return this.fontWeightAsian;
    }

    public void setFontWeightAsian(int value) {
        this.fontWeightAsian = value;
    }

    public int getFontWeightComplex() {
        return this.fontWeightComplex;
    }

    public void setFontWeightComplex(int value) {
        this.fontWeightComplex = value;
    }

    public int getTextUnderlineMode() {
        return this.textUnderlineMode;
    }

    public void setTextUnderlineMode(int value) {
        this.textUnderlineMode = value;
    }

    public int getTextLineThroughMode() {
        return this.textLineThroughMode;
    }

    public void setTextLineThroughMode(int value) {
        this.textLineThroughMode = value;
    }

    public byte getLetterKerning() {
        return this.letterKerning;
    }

    public void setLetterKerning(byte value) {
        this.letterKerning = value;
    }

    public byte getTextBlinking() {
        return this.textBlinking;
    }

    public void setTextBlinking(byte value) {
        this.textBlinking = value;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(String value) {
        this.backgroundColor = value;
    }

    public int getTextCombine() {
        return this.textCombine;
    }

    public void setTextCombine(int value) {
        this.textCombine = value;
    }

    public char getTextCombineStartChar() {
        return this.textCombineStartChar;
    }

    /**
     * Setting DEFAULT_COMBINE_START_CHAR clears the attribute; any other char is written through
     * NumberParser.toString.
     */
    public void setTextCombineStartChar(char value) {
        this.textCombineStartChar = value;
    }

    public char getTextCombineEndChar() {
        return this.textCombineEndChar;
    }

    public void setTextCombineEndChar(char value) {
        this.textCombineEndChar = value;
    }

    public String getTextEmphasize() {
        return this.textEmphasize;
    }

    public void setTextEmphasize(String value) {
        this.textEmphasize = value;
    }

    public String getTextScale() {
        return this.textScale;
    }

    public void setTextScale(String value) {
        this.textScale = value;
    }

    public int getTextRotationAngle() {
        return this.textRotationAngle;
    }

    /**
     * Setting 0 removes the attribute from the output, since 0 is also the unset default.
     */
    public void setTextRotationAngle(int value) {
        this.textRotationAngle = value;
    }

    public int getTextRotationScale() {
        return this.textRotationScale;
    }

    public void setTextRotationScale(int value) {
        this.textRotationScale = value;
    }

    public byte getHyphenate() {
        return this.hyphenate;
    }

    public void setHyphenate(byte value) {
        this.hyphenate = value;
    }

    public long getHyphenationRemainCharCount() {
        return this.hyphenationRemainCharCount;
    }

    /**
     * Setting DEFAULT_HYPHENATION_REMAIN_CHAR_COUNT clears the attribute; values outside the
     * unsigned 32-bit range are compared after TypeConverter.toUInt32 in writeElement, and the
     * unconverted value is what gets written.
     */
    public void setHyphenationRemainCharCount(long value) {
        this.hyphenationRemainCharCount = value;
    }

    public long getHyphenationPushCharCount() {
        return this.hyphenationPushCharCount;
    }

    public void setHyphenationPushCharCount(long value) {
        this.hyphenationPushCharCount = value;
    }

    public int getDisplay() {
        return this.display;
    }

    public void setDisplay(int value) {
        this.display = value;
    }

    public int getCondition() {
        return this.condition;
    }

    public void setCondition(int value) {
        this.condition = value;
    }

    /**
     * Gives callers the kept unknown attributes in array form; adding to or removing from the
     * returned array does not change the list, which stays owned by this instance.
     */
    public StyleAttribute[] getUnknownAttributesArray() {
        return this.unknownAttributes.toArray(new StyleAttribute[0]);
    }

    /**
     * Array form of childItems, including children added through the factory and the listener as
     * well as those read from XML.
     */
    public ChildElement[] getChildItemsArray() {
        return this.childItems.toArray(new ChildElement[0]);
    }

    /**
     * Delegate that produces a TextProperties; schedule runs createResult through AsyncInvoker and
     * stores its return value with pushResult, and complete hands that value back.
     */
    public static abstract class TextPropertiesSupplier extends MulticastDelegate {
        public abstract TextProperties createResult();

        /**
         * The context and state are passed unchanged into the AsyncCall; the returned AsyncResult
         * is the handle that complete expects.
         */
        public final AsyncResult schedule(StreamContext context, Object state2) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state2) {
                @Override
                public void invoke() {
                    // The created object is stored on the delegate instead of being returned,
                    // which is why complete reads it back with peekResult.
                    TextPropertiesSupplier.this.pushResult(TextPropertiesSupplier.this.createResult());
                }
            });
        }

        /**
         * endInvoke is called first so the result is read only after the scheduled call has
         * finished; the handle passed in should be the one returned by schedule on this same
         * delegate.
         */
        public final TextProperties complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // The stored value is cast to TextProperties; a null from createResult comes back as
            // null.
            return (TextProperties) peekResult();
        }
    }

    /**
     * Delegate that consumes a TextProperties; schedule queues applyTo with the given argument,
     * and complete waits for it through endInvoke and yields nothing.
     */
    public static abstract class ApplyToTextPropertiesCallback extends MulticastDelegate {
        public abstract void applyTo(TextProperties arg);

        /**
         * The argument is captured by the anonymous AsyncCall, so the object passed here is the
         * one applyTo receives when the call runs, even if the caller's variable changes
         * afterwards.
         */
        public final AsyncResult schedule(TextProperties arg, StreamContext context, Object state2) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state2) {
                @Override
                public void invoke() {
                    ApplyToTextPropertiesCallback.this.applyTo(arg);
                }
            });
        }

        /**
         * Only blocks on the scheduled call; there is no result to return because applyTo returns
         * void.
         */
        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as ApplyToTextPropertiesCallback: schedule queues applyTo on the given object,
     * and complete ends that call without returning a value.
     */
    public static abstract class ApplyToTextPropertiesAction extends MulticastDelegate {
        public abstract void applyTo(TextProperties arg);

        /**
         * The context and state go unchanged into the AsyncCall, and the returned handle is the
         * one to pass to complete.
         */
        public final AsyncResult schedule(TextProperties arg, StreamContext context, Object state2) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state2) {
                @Override
                public void invoke() {
                    ApplyToTextPropertiesAction.this.applyTo(arg);
                }
            });
        }

        /**
         * Passing a handle from another delegate's schedule is left for AsyncInvoker.endInvoke to
         * handle.
         */
        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
