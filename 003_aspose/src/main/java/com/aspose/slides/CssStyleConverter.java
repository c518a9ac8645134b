/*
 * Converts text formatting to and from CSS declarations. The apply methods read named properties
 * from a CssParser.ElementStyle and set them on paragraph, portion, line, fill, color and gradient
 * formats. The build and write methods read those formats back into a case-insensitively sorted
 * dictionary, and dictionaryToCss joins it into a "name:value;name:value" string. Both directions
 * share the static NameIndex keyword tables and the same prefixed property names, so that, for
 * example, "mso-style-textfill-type" written by writeFillStyle is what applyFillStyle reads.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.openxml.CssValueParser;
import com.aspose.slides.internal.openxml.NameIndex;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;

import java.util.Iterator;

/**
 * Holds only static members and keeps no per-call state; every method works on the style,
 * dictionary or format objects passed in.
 */
class CssStyleConverter {
    /**
     * Copies paragraph-level CSS onto pf. Most properties fall back to NaN when absent, but
     * margin-top and margin-bottom fall back to the caller's defaults. Tab stops are appended to
     * pf's existing tab collection, not substituted for it.
     */
    public static void applyParagraphStyle(CssParser.ElementStyle style, IParagraphFormat pf,
            float parentWidth, float defaultSpaceBefore, float defaultSpaceAfter) {
        // getLength uses the default only when the property is missing; a present but unparsable
        // value becomes 0, not defaultSpaceBefore.
        pf.setSpaceBefore(getLength(style, "margin-top", defaultSpaceBefore));
        // getLineHeight returns NaN for a missing value or "normal", a percentage when the text
        // contains '%', and points otherwise.
        pf.setSpaceWithin(
                getLineHeight(style, "line-height", Float.NaN));
        pf.setSpaceAfter(
                getLength(style, "margin-bottom", defaultSpaceAfter));
        pf.setIndent(getLength(style, "text-indent", Float.NaN));
        pf.setMarginLeft(getLength(style, "margin-left", Float.NaN));
        pf.setMarginRight(getLength(style, "margin-right", Float.NaN));
        // getEnumValue gives -1 both for a missing property and for a keyword that alignValues
        // does not contain, so an unknown keyword is stored the same way as an absent one.
        pf.setAlignment(getEnumValue(style, "text-align", alignValues, -1));
        // The -1 fallback survives the byte cast unchanged.
        pf.setRightToLeft((byte) getEnumValue(style, "direction", directionValues, -1));
        pf.setHangingPunctuation((byte) getEnumValue(style, "punctuation-wrap", punctuationWrapValues, -1));
        // Example with parentWidth 400: "center 50% 72pt" sets align to 1, then adds a tab at 200
        // (400 / 100 * 50) and a tab at 72, both with alignment 1.
        String tabStopsValue = style.getProperty("tab-stops");
        if (tabStopsValue != null) {
            // Stops are percentages of parentWidth or lengths in points; an alignment keyword applies to the stops after it
            int align = 0;
            // Each pass tries a percentage, then a length, then a keyword, always starting from
            // the same position.
            CssValueParser parser = new CssValueParser(tabStopsValue);
            while (true) {
                // oldPos is saved so that a failed parse attempt can be rewound before the next
                // kind of token is tried.
                int oldPos = parser.getConsumed();
                float percent = parser.parsePercent(Float.NaN);
                if (!FloatChecker.isNaN(percent)) {
                    pf.getTabs()
                            .add(new Tab(parentWidth / 100.0 * percent, align));
                    continue;
                }
                // Rewinding is needed because parsePercent may have consumed characters before
                // failing, and readLengthInPoints must see the token from its start.
                parser.setConsumed(oldPos);
                float ptValue = parser.readLengthInPoints(Float.NaN);
                if (!FloatChecker.isNaN(ptValue)) {
                    pf.getTabs().add(new Tab(ptValue, align));
                    continue;
                }
                parser.setConsumed(oldPos);
                // Reaching this point means the token is neither a percentage nor a length, so it
                // can only be a keyword or the end of the value.
                String idValue = parser.readIdentifier();
                // An empty or null identifier marks the end of the input or an unreadable token,
                // and it is the loop's only exit.
                if (idValue == null || "".equals(idValue))
                    break;
                // Codes 0–3 are assigned here directly for left, center, right and decimal, while
                // buildParagraphCss turns codes back into names through tabAlignValues. An
                // unrecognised identifier leaves align unchanged and the loop goes on to the next
                // token.
                if (StringExtensions.compare(idValue, "left", (short) 3) == 0) {
                    align = 0;
                    continue;
                } else if (StringExtensions.compare(idValue, "center", (short) 3) == 0) {
                    align = 1;
                    continue;
                } else if (StringExtensions.compare(idValue, "right", (short) 3) == 0) {
                    align = 2;
                    continue;
                } else if (StringExtensions.compare(idValue, "decimal", (short) 3) == 0) {
                    align = 3;
                    continue;
                }
            }
        }
    }

    /**
     * Joins the comma-separated family parts from getFontFamilyParts. A single part goes through
     * parseFirstFontName, and several parts are concatenated with single spaces. A null array
     * throws ArgumentNullException.
     */
    private static String buildFontFamilyName(String[] cssValue) {
        if (cssValue == null)
            throw new ArgumentNullException("cssFontNameParts");
        // getFontFamilyParts yields one part for "Times New Roman", which is returned as is
        // because it contains no comma.
        if (cssValue.length == 1)
            return parseFirstFontName(cssValue[0]);
        else {
            // Example: parts "Arial" and "Helvetica" produce "Arial Helvetica", with a space
            // inserted only between parts and none after the last.
            StringAccumulator sb = new StringAccumulator();
            for (int i = 0; i < cssValue.length; i++) {
                sb.append(cssValue[i]);
                if (i < cssValue.length - 1) {
                    sb.append(" ");
                }
            }
            return sb.toString();
        }
    }

    /**
     * Keeps only the text before the first comma and strips double quotes from both of its ends,
     * so "\"Segoe UI\",Arial" gives Segoe UI.
     */
    static String parseFirstFontName(String cssValue) {
        String fontFamily = cssValue;
        // The test is "> 0", so a value with no comma, or one that starts with a comma, is
        // returned unchanged.
        if (StringExtensions.indexOfChar(fontFamily, ',') > 0) {
            fontFamily = StringExtensions.split(fontFamily, ',')[0];
            // Only double quotes are removed; a name in single quotes keeps them.
            fontFamily = StringExtensions.trim(fontFamily, '"');
            if (fontFamily.length() > 0)
                return fontFamily;
        }
        return fontFamily;
    }

    /**
     * Copies character-level CSS onto pf in a fixed order: fonts, size, style, weight, decoration,
     * kerning, language, outline, fill or color, and escapement. The font shorthand comes last, so
     * any value it sets replaces the ones set earlier.
     */
    public static void applyPortionStyle(CssParser.ElementStyle style, PortionFormat pf) {
        // Each getFontFamilyParts call returns null when its property is absent. A property that
        // is present but holds no words still yields one empty part.
        String[] ascii = getFontFamilyParts(style, "mso-ascii-font-family");
        String[] eastAsian = getFontFamilyParts(style, "mso-fareast-font-family");
        String[] complexScript = getFontFamilyParts(style, "mso-bidi-font-family");
        String[] latin = getFontFamilyParts(style, "font-family");
        // font-family takes precedence over mso-ascii-font-family for the Latin font; the ASCII
        // value is used only when font-family is missing or empty.
        if (latin != null && latin.length > 0)
            pf.setLatinFont(new FontData(buildFontFamilyName(latin)));
        else if (ascii != null && ascii.length > 0)
            pf.setLatinFont(new FontData(buildFontFamilyName(ascii)));
        if (eastAsian != null && eastAsian.length > 0)
            pf.setEastAsianFont(new FontData(buildFontFamilyName(eastAsian)));
        if (complexScript != null && complexScript.length > 0)
            pf.setComplexScriptFont(new FontData(buildFontFamilyName(complexScript)));
        // parseFontSize maps size keywords to fixed point sizes and returns NaN for text it cannot
        // parse, and that NaN is stored as the font height.
        String fontHeightValue = style.getProperty("font-size");
        if (fontHeightValue != null) {
            pf.setFontHeight(parseFontSize(fontHeightValue));
        }
        // A present but unrecognised font-style leaves the italic flag as it was; only an absent
        // property resets it to -1.
        String fontStyleValue = style.getProperty("font-style");
        final int COMPARE_LENGTH = 3;
        if (fontStyleValue != null) {
            if (StringExtensions.compare(fontStyleValue, "normal", (short) COMPARE_LENGTH) == 0) {
                pf.setFontItalic((byte) 0);
            } else if (StringExtensions.compare(fontStyleValue, "italic", (short) COMPARE_LENGTH) == 0) {
                pf.setFontItalic((byte) 1);
            } else if (StringExtensions.compare(fontStyleValue, "oblique", (short) COMPARE_LENGTH) == 0) {
                pf.setFontItalic((byte) 1);
            }
        } else {
            pf.setFontItalic((byte) -1);
        }
        // A missing font-weight resets bold to -1, while recognised values set it to 0 or 1.
        String fontWeightValue = style.getProperty("font-weight");
        if (fontWeightValue != null) {
            CssValueParser parser = new CssValueParser(fontWeightValue);
            parser.skipWhitespace();
            // A leading digit selects the numeric path: "600" gives 0, "700" or "900" gives 1, and
            // a digit sequence parseInt rejects gives -1.
            if (parser.currentChar() >= '0' && parser.currentChar() <= '9') {
                int weight = parser.parseInt(Integer.MIN_VALUE);
                if (weight != Integer.MIN_VALUE) {
                    if (weight >= 700) {
                        pf.setFontBold((byte) 1);
                    } else {
                        pf.setFontBold((byte) 0);
                    }
                } else {
                    pf.setFontBold((byte) -1);
                }
            } else {
                // Keyword path: bold and bolder give 1, normal and lighter give 0, and any other
                // word gives -1.
                String idValue = parser.readIdentifier();
                if (StringExtensions.compare(idValue, "bold", (short) COMPARE_LENGTH) == 0
                        || StringExtensions.compare(idValue, "bolder",
                                (short) COMPARE_LENGTH) == 0) {
                    pf.setFontBold((byte) 1);
                } else if (StringExtensions.compare(idValue, "normal",
                        (short) COMPARE_LENGTH) == 0
                        || StringExtensions.compare(idValue, "lighter",
                                (short) COMPARE_LENGTH) == 0) {
                    pf.setFontBold((byte) 0);
                } else {
                    pf.setFontBold((byte) -1);
                }
            }
        } else {
            pf.setFontBold((byte) -1);
        }
        // Only the first identifier of text-decoration is examined. Neither flag is reset when the
        // property is absent or holds another keyword.
        String decorationValue = style.getProperty("text-decoration");
        if (decorationValue != null) {
            CssValueParser parser = new CssValueParser(decorationValue);
            String idValue = parser.readIdentifier();
            // A match on "line" sets strikethrough type 1, and "underline" sets underline code 2.
            if (StringExtensions.compare(idValue, "line", (short) COMPARE_LENGTH) == 0) {
                pf.setStrikethroughType((byte) 1);
            } else if (StringExtensions.compare(idValue, "underline", (short) COMPARE_LENGTH) == 0) {
                pf.setFontUnderline((byte) 2);
            }
        }
        // An unparsable kerning length is stored as NaN.
        String kerningSize = style.getProperty("mso-font-kerning");
        if (kerningSize != null) {
            CssValueParser parser = new CssValueParser(kerningSize);
            pf.setKerningMinimalSize(parser.readLengthInPoints(Float.NaN));
        }
        // The language text is stored as written, without validation.
        String language = style.getProperty("language");
        if (language != null) {
            pf.setLanguageId(language);
        }
        // applyLineStyle and applyFillStyle always assign fill type and line properties, using -1
        // when the prefixed properties are missing, so earlier values on these formats are
        // overwritten.
        applyLineStyle(style, "mso-style-textoutline", pf.getLineFormat());
        applyFillStyle(style, "mso-style-textfill", pf.getFillFormat());
        // The plain color property is used only when the textfill properties left the fill type at
        // FillType.NotDefined, so an explicit textfill wins over color.
        if (pf.getFillFormat().getFillType() == FillType.NotDefined
                && style.hasProperty("color")) {
            pf.getFillFormat().setFillType((byte) 1);
            CssValueParser parser = new CssValueParser(style.getProperty("color"));
            parser.parseColor(pf.getFillFormat().getSolidFillColor());
        }
        float escapementWithUnit;
        // mso-text-raise has priority, and its percentage is stored unchanged as the escapement.
        escapementWithUnit = getPercent(style, "mso-text-raise", Float.NaN);
        if (!FloatChecker.isNaN(escapementWithUnit)) {
            pf.setEscapement(escapementWithUnit);
        } else {
            // A percentage in vertical-align is negated: "vertical-align:30%" gives an escapement
            // of -30.
            escapementWithUnit = getPercent(style, "vertical-align", Float.NaN);
            if (!FloatChecker.isNaN(escapementWithUnit)) {
                pf.setEscapement(-escapementWithUnit);
            } else {
                // A keyword is looked up in verticalAlignValues. A missing or unknown keyword (-1)
                // and index 0 both give NaN, index 1 gives 0, and the other indices map to the
                // fixed values below.
                int escapement = getEnumValue(style, "vertical-align", verticalAlignValues, -1);
                switch (escapement) {
                    case -1:
                    case 0:
                        pf.setEscapement(Float.NaN);
                        break;
                    case 1:
                        pf.setEscapement(0.0F);
                        break;
                    case 2:
                    case 6:
                        pf.setEscapement(40.0F);
                        break;
                    case 3:
                        pf.setEscapement(20.0F);
                        break;
                    case 4:
                        pf.setEscapement(-25.0F);
                        break;
                    case 5:
                        pf.setEscapement(30.0F);
                        break;
                    case 7:
                    case 8:
                        pf.setEscapement(40.0F);
                        break;
                }
            }
        }
        // Applied last, so keywords and a font name given in the font shorthand replace the values
        // set above.
        applyFontShorthand(style, pf);
    }

    /**
     * Reads the CSS font shorthand: leading identifiers set weight, italic or a point size, and
     * whatever text follows them becomes the font name for all three scripts.
     */
    private static void applyFontShorthand(CssParser.ElementStyle style,
            PortionFormat pf) {
        String fontValue;
        final int COMPARE_LENGTH = 3;
        fontValue = style.getProperty("font");
        if (fontValue != null) {
            CssValueParser parser = new CssValueParser(fontValue);
            parser.skipWhitespace();
            String idValue = "";
            // The loop stops at the first position where readIdentifier returns null or empty, and
            // getConsumed then marks where the font name starts.
            while (!StringExtensions
                    .isNullOrEmpty((idValue = parser.readIdentifier()))) {
                if (StringExtensions.compare(idValue, "bold", (short) COMPARE_LENGTH) == 0
                        || StringExtensions.compare(idValue, "bolder",
                                (short) COMPARE_LENGTH) == 0) {
                    pf.setFontBold((byte) 1);
                } else if (StringExtensions.compare(idValue, "normal",
                        (short) COMPARE_LENGTH) == 0
                        || StringExtensions.compare(idValue, "lighter",
                                (short) COMPARE_LENGTH) == 0) {
                    pf.setFontBold((byte) 0);
                } else if (StringExtensions.compare(idValue, "normal",
                        (short) COMPARE_LENGTH) == 0) {
                    pf.setFontItalic((byte) 0);
                } else if (StringExtensions.compare(idValue, "italic",
                        (short) COMPARE_LENGTH) == 0) {
                    pf.setFontItalic((byte) 1);
                } else if (StringExtensions.compare(idValue, "oblique",
                        (short) COMPARE_LENGTH) == 0) {
                    pf.setFontItalic((byte) 1);
                } else if (StringExtensions.endsWith(idValue, "pt")) {
                    String scaleStr = StringExtensions.substring(idValue, 0,
                            idValue.length() - 2);
                    float scale = 0;
                    float[] parsed = new float[] { scale };
                    boolean isParsed = FloatChecker.tryParse(scaleStr, parsed);
                    scale = parsed[0];
                    if (isParsed)
                        pf.setFontHeight(scale);
                }
            }

            // Whatever follows the keywords is taken as the font name
            String fontName = StringExtensions.trim(
                    StringExtensions.substring(fontValue, parser.getConsumed(),
                            fontValue.length() - parser.getConsumed()),
                    '"');
            // An empty remainder, after the double quotes are trimmed, leaves the fonts untouched.
            if (!StringExtensions.isNullOrEmpty(fontName))
                do {
                    // A single FontData instance is shared by the Latin, East Asian and
                    // complex-script slots.
                    FontData f = new FontData(fontName);
                    pf.setLatinFont(f);
                    pf.setEastAsianFont(f);
                    pf.setComplexScriptFont(f);
                } while (false);
        }
    }

    /**
     * Converts a CSS font-size to points. The keywords x-small and xx-small give 7.5, small 10,
     * medium 14, large 16, x-large 18 and xx-large 24.
     */
    public static float parseFontSize(String cssValue) {
        if (StringExtensions.areEqual(cssValue, "x-small")
                || StringExtensions.areEqual(cssValue, "xx-small"))
            return 7.5F;
        if (StringExtensions.areEqual(cssValue, "small"))
            return 10;
        if (StringExtensions.areEqual(cssValue, "medium"))
            return 14;
        if (StringExtensions.areEqual(cssValue, "large"))
            return 16;
        if (StringExtensions.areEqual(cssValue, "x-large"))
            return 18;
        if (StringExtensions.areEqual(cssValue, "xx-large"))
            return 24;
        // Any other text is read as a length in points, and NaN is returned when it cannot be
        // parsed.
        return new CssValueParser(cssValue).readLengthInPoints(Float.NaN);
    }

    /**
     * Writes paragraph formatting as CSS. The property names and keyword tables match those read
     * by applyParagraphStyle.
     */
    public static String buildParagraphCss(IParagraphFormat pf) {

        // The invariant ignore-case comparer keeps the properties sorted by name, and that order
        // is the output order used by dictionaryToCss.
        SortedList<String, String> attrs = new SortedList<String, String>(
                StringComparer.getInvariantIgnoreCase());
        // Either branch writes a length in points. A non-positive value is negated first, so -12
        // is written as "12pt".
        if (pf.getSpaceBefore() > 0)
            putPoints(attrs, "margin-top", pf.getSpaceBefore(), Float.NaN);
        else
            putPoints(attrs, "margin-top", -pf.getSpaceBefore(), Float.NaN);
        // The sign chooses the unit: a positive value such as 120 becomes "120%", while -18
        // becomes "18pt". getLineHeight reads either form back as a positive number.
        if (pf.getSpaceWithin() > 0)
            putPercent(attrs, "line-height", pf.getSpaceWithin(), Float.NaN);
        else
            putPoints(attrs, "line-height", -pf.getSpaceWithin(), Float.NaN);
        if (pf.getSpaceAfter() > 0)
            putPoints(attrs, "margin-bottom", pf.getSpaceAfter(), Float.NaN);
        else
            putPoints(attrs, "margin-bottom", -pf.getSpaceAfter(),
                    Float.NaN);
        // putPoints removes the key instead of writing it when the value equals the NaN default.
        putPoints(attrs, "text-indent", pf.getIndent(), Float.NaN);
        putPoints(attrs, "margin-left", pf.getMarginLeft(), Float.NaN);
        putPoints(attrs, "margin-right", pf.getMarginRight(), Float.NaN);
        putEnumValue(attrs, "text-align", alignValues, pf.getAlignment(), -1);
        putEnumValue(attrs, "direction", directionValues, pf.getRightToLeft(), -1);
        putEnumValue(attrs, "punctuation-wrap", punctuationWrapValues,
                pf.getHangingPunctuation(), -1);
        // The cast requires pf to be a ParagraphFormat; any other IParagraphFormat throws
        // ClassCastException here.
        if (((ParagraphFormat) pf).getTabCount() > 0) {
            // The output starts with the first tab's alignment name, so every stop in the string
            // follows a keyword, as the tab-stops parser in applyParagraphStyle expects.
            int align = pf.getTabs().get_Item(0).getAlignment();
            StringAccumulator sb = new StringAccumulator(
                    tabAlignValues
                            .getName(pf.getTabs().get_Item(0).getAlignment()));
            // Example: tabs (left, 36), (left, 72) and (center, 144) produce "left 36pt 72pt
            // center 144pt". A name is added only when the alignment changes.
            Iterator<ITab> tabIterator = pf.getTabs().iterator();
            try {
                while (tabIterator.hasNext()) {
                    ITab tab = tabIterator.next();

                    if (align != tab.getAlignment()) {
                        align = tab.getAlignment();
                        sb.appendChar(' ');
                        sb.append(
                                tabAlignValues.getName(tab.getAlignment()));
                    }
                    sb.appendChar(' ');
                    sb.append(
                            NumberParser.formatDouble(tab.getPosition()));
                    sb.append("pt");
                }
            } finally {
                // Disposes the iterator in finally when it implements IDisposable, even if writing
                // a tab throws.
                if (ValueConverter.isDisposableIterator(tabIterator,
                        IDisposable.class))
                    ((IDisposable) tabIterator).dispose();
            }

            // This is set after the other properties, but the sorted list places it by name.
            attrs.set_Item("tab-stops", sb.toString());
        }
        return dictionaryToCss(attrs);
    }

    /**
     * Writes character formatting as CSS. msoStyles adds the mso-prefixed properties that
     * applyPortionStyle reads back; the standard properties are written in either case.
     */
    public static String buildPortionCss(IPortionFormat pf, boolean msoStyles,
            BaseSlide slide, FloatColor displayColorValue) {
        // Sorted case-insensitively, like the paragraph dictionary, so the property order does not
        // depend on insertion order.
        SortedList<String, String> attrs = new SortedList<String, String>(
                StringComparer.getInvariantIgnoreCase());
        // The mso font properties hold the stored font names, while font-family below uses the
        // name resolved through the slide's effective theme.
        if (msoStyles) {
            if (pf.getLatinFont() != null)
                putFontFamily(attrs, "mso-ascii-font-family",
                        pf.getLatinFont().getFontName());
            if (pf.getEastAsianFont() != null)
                putFontFamily(attrs, "mso-fareast-font-family",
                        pf.getEastAsianFont().getFontName());
            if (pf.getComplexScriptFont() != null)
                putFontFamily(attrs, "mso-bidi-font-family",
                        pf.getComplexScriptFont().getFontName());
            putPoints(attrs, "mso-font-kerning",
                    pf.getKerningMinimalSize(), Float.NaN);
            writeLineStyle(attrs, "mso-style-textoutline",
                    pf.getLineFormat(), slide, displayColorValue);
            writeFillStyle(attrs, "mso-style-textfill", pf.getFillFormat(),
                    slide, displayColorValue);
            // putPercent with a 0 default drops mso-text-raise when the escapement is 0; a NaN
            // escapement is skipped before it gets there.
            if (!FloatChecker.isNaN(pf.getEscapement()))
                putPercent(attrs, "mso-text-raise", pf.getEscapement(), 0F);
        }
        // When a Latin font is set, slide must be non-null, because createThemeEffective is called
        // on it to resolve the name.
        if (pf.getLatinFont() != null)
            putFontFamily(attrs, "font-family", pf.getLatinFont()
                    .getFontName(slide.createThemeEffective()));
        // A NaN font height matches the default, so no font-size is written for it.
        putPoints(attrs, "font-size", pf.getFontHeight(), Float.NaN);
        // Only the set state is written. Italic or bold values of 0 or -1 produce no property.
        if (pf.getFontItalic() == 1)
            attrs.set_Item("font-style", "italic");
        if (pf.getFontBold() == 1)
            attrs.set_Item("font-weight", "bold");
        // The language is set unconditionally, whatever getLanguageId returns.
        attrs.set_Item("language", pf.getLanguageId());
        // Only the sign is kept: 30 becomes "super" and -25 becomes "sub". The exact value
        // survives only in mso-text-raise.
        if (!FloatChecker.isNaN(pf.getEscapement()) && pf.getEscapement() != 0)
            attrs.set_Item("vertical-align",
                    pf.getEscapement() > 0 ? "super" : "sub");
        // Zero and negative spacing are not written.
        if (pf.getSpacing() > 0)
            putPoints(attrs, "letter-spacing", pf.getSpacing(), Float.NaN);
        return dictionaryToCss(attrs);
    }

    /**
     * Builds CSS for a paragraph's bullet from the bullet's own settings, falling back to the
     * first portion's font.
     */
    public static String buildBulletCss(Paragraph paragraph, boolean msoStyles,
            BaseSlide slide, FloatColor displayColorValue) {
        // This dictionary uses the default key comparer, unlike the paragraph and portion
        // builders.
        SortedList<String, String> attrs = new SortedList<String, String>();
        // A hard bullet font is used only when isBulletHardFont returns 1 and a font is present;
        // otherwise the first portion's Latin font is used, if there is one.
        if (paragraph.getParagraphFormat().getBullet()
                .isBulletHardFont() == 1
                && paragraph.getParagraphFormat().getBullet().getFont() != null)
            putFontFamily(attrs, "font-family", paragraph
                    .getParagraphFormat().getBullet().getFont()
                    .getFontName(slide.createThemeEffective()));
        else if (paragraph.getPortions().getCount() > 0
                && paragraph.getPortions().get_Item(0).getPortionFormat()
                        .getLatinFont() != null)
            putFontFamily(attrs, "font-family",
                    paragraph.getPortions().get_Item(0).getPortionFormat()
                            .getLatinFont()
                            .getFontName(slide.createThemeEffective()));
        // Bullet height is a percentage of the first portion's font height: a height of 75 with a
        // 20-point font gives "15pt". Without portions no size is written.
        if (paragraph.getPortions().getCount() > 0)
            putPoints(attrs, "font-size",
                    paragraph.getParagraphFormat().getBullet().getHeight()
                            / 100.0F * paragraph.getPortions().get_Item(0)
                                    .getPortionFormat().getFontHeight(),
                    Float.NaN);
        // The color is written only for a hard bullet color, resolved against the slide as
        // lowercase two-digit hex, so (255, 0, 128) gives "#ff0080".
        if (paragraph.getParagraphFormat().getBullet()
                .isBulletHardColor() == 1) {
            CaseOption color = ((ColorFormat) paragraph.getParagraphFormat()
                    .getBullet().getColor()).resolveColorDataInSlide(
                            slide, displayColorValue)
                    .toColor();
            attrs.set_Item("color", StringExtensions.format(
                    "#{0:x2}{1:x2}{2:x2}", color.getRed(),
                    color.getGreen(), color.getBlue()));
        }
        // A numbered bullet gives a quoted value with an escaped comma: style 3 starting at 1
        // gives 'numbullet3\,1'. Any other bullet type gives "bullet".
        if (msoStyles) {
            if (paragraph.getParagraphFormat().getBullet().getType() == BulletType.Numbered)
                attrs.set_Item("mso-special-format",
                        StringExtensions.format("'numbullet{0}\\,{1}'",
                                (int) paragraph.getParagraphFormat().getBullet()
                                        .getNumberedBulletStyle(),
                                paragraph.getParagraphFormat().getBullet()
                                        .getNumberedBulletStartWith()));
            else
                attrs.set_Item("mso-special-format", "bullet");
        }
        return dictionaryToCss(attrs);
    }

    /**
     * Joins the dictionary entries in iteration order as "key:value" pairs separated by ';'. An
     * empty dictionary returns null, not an empty string.
     */
    private static String dictionaryToCss(
            IGenericDictionary<String, String> dict) {
        StringAccumulator sb = new StringAccumulator();
        Iterator<KeyValuePair<String, String>> entryIterator = dict.iterator();
        try {
            while (entryIterator.hasNext()) {
                KeyValuePair<String, String> kvp = entryIterator.next();
                // Each pair is written with a leading ';' so that no separator count is needed;
                // the first character is cut off after the loop.
                sb.appendFormat(";{0}:{1}", kvp.getKey(), kvp.getValue());
            }
        } finally {
            // Disposes the iterator in finally when it implements IDisposable.
            if (ValueConverter.isDisposableIterator(entryIterator, IDisposable.class))
                ((IDisposable) entryIterator).dispose();
        }
        // Drop the leading ';'
        if (sb.length() > 0)
            return sb.toString(1, sb.length() - 1);
        else
            return null;
    }

    /**
     * The characters quoteFontFamily escapes: the single quote, the backslash and the line feed.
     */
    private static final char[] quoteEscapeChars = new char[] { '\'', '\\',
            '\n' };
    /**
     * Every NameIndex table serves both directions: getIndex turns a CSS keyword into a stored
     * value and getName turns a stored value back into a keyword, so reordering names changes
     * reading and writing together.
     */
    private static final NameIndex directionValues = new NameIndex(
            -1, true, new String[] { "inherit", "ltr", "rtl" });
    private static final NameIndex alignValues = new NameIndex(
            -1, true, new String[] { "inherit", "left", "center", "right", "justify" });
    private static final NameIndex punctuationWrapValues = new NameIndex(
            0, true, new String[] { "simple", "hanging" });
    private static final NameIndex fillTypeValues = new NameIndex(
            1, true, new String[] { "solid", "gradient" });
    /**
     * Used by writeColorStyle only when the color type is 3, and by applyColorStyle whenever a
     * themecolor keyword is present.
     */
    private static final NameIndex schemeColorValues = new NameIndex(
            0, true,
            new String[] { "background1", "text1", "background2", "text2",
                "accent1", "accent2", "accent3", "accent4", "accent5",
                "accent6", "hyperlink", "followedhyperlink", "stylecolor",
                "dark1", "light1", "dark2", "light2" });
    private static final NameIndex gradientShapeValues = new NameIndex(
            0, true, new String[] { "linear", "path-rect", "path-circle", "path-shape" });
    private static final NameIndex yesNoValues = new NameIndex(
            0, true, new String[] { "no", "yes" });
    private static final NameIndex dashStyleValues = new NameIndex(
            0, true,
            new String[] { "solid", "dotgel", "dashgel", "longdashgel",
                "dashdotgel", "longdashdotgel", "longdashdotdotgel", "dashsys",
                "dotsys", "dashdotsys", "dashdotdotsys" });
    private static final NameIndex joinStyleValues = new NameIndex(
            0, true,
            new String[] { "round", "bevel", "miter" });
    private static final NameIndex capStyleValues = new NameIndex(
            0, true,
            new String[] { "round", "square", "flat" });
    private static final NameIndex compoundStyleValues = new NameIndex(
            0, true,
            new String[] { "simple", "double", "thinthick", "thickthin",
                "triple" });
    private static final NameIndex outlineAlignValues = new NameIndex(
            0, true, new String[] { "center", "inset" });
    /**
     * Used only when reading vertical-align keywords; buildPortionCss writes the literals "super"
     * and "sub" instead.
     */
    private static final NameIndex verticalAlignValues = new NameIndex(
            0, true,
            new String[] { "inherit", "baseline", "bottom", "middle", "sub",
                "super", "text-bottom", "text-top", "top" });
    /**
     * buildParagraphCss names tab alignments through this table, while applyParagraphStyle assigns
     * codes 0–3 to left, center, right and decimal directly.
     */
    private static final NameIndex tabAlignValues = new NameIndex(
            0, true,
            new String[] { "left", "center", "right", "decimal" });

    /**
     * Splits a font-family value into comma-separated parts by collecting words; a word followed
     * by a space keeps one trailing space. Returns null when the property is absent.
     */
    static String[] getFontFamilyParts(CssParser.ElementStyle style, String name) {
        String font = style.getProperty(name);
        if (font == null)
            return null;
        CssValueParser parser = new CssValueParser(font);
        List<String> parts = new List<String>();
        String idValue = "", str = "";
        // Example: "Times New Roman" gives "Times ", then "Times New ", then "Times New Roman",
        // and ends as a single part.
        while (!"".equals((idValue = parser.readWord()))) {
            str = StringExtensions.combine(str, idValue);
            // Only a space directly after the word adds a separator, so a part such as "Arial "
            // before a comma keeps its trailing space.
            if (parser.currentChar() == ' ' && str.length() > 0)
                str = StringExtensions.combine(str, " ");
            parser.skipWhitespace();
            // A comma closes the current part and is consumed so that the next readWord starts on
            // the following family.
            if (parser.currentChar() == ',') {
                parts.addItem(str);
                str = "";
                parser.readChar();
            }
        }
        // The part still being collected is added after the loop, which makes the result hold at
        // least one element, possibly an empty one.
        parts.addItem(str);
        return parts.toArray(new String[0]);
    }

    /**
     * Stores a font name after passing it through quoteFontFamily.
     */
    private static void putFontFamily(
            IGenericDictionary<String, String> dictionary, String name,
            String fontFamily) {
        dictionary.set_Item(name, quoteFontFamily(fontFamily));
    }

    // Escapes quotes, backslashes and line breaks; names without them are wrapped in single quotes
    private static String quoteFontFamily(String s) {
        // A name without special characters is wrapped in single quotes: Arial becomes 'Arial'.
        if (StringExtensions.indexOfAny(s, quoteEscapeChars) >= 0) {
            StringAccumulator sb = new StringAccumulator();
            int i = 0, e;
            while (i < s.length()) {
                // Copies the text between special characters and escapes each special character in
                // turn. Example: Bob's Font becomes Bob\'s Font.
                e = StringExtensions.indexOfAnyFrom(s, quoteEscapeChars, i);
                if (e < 0)
                    e = s.length();
                if (i < e)
                    sb.append(s, i, e - i);
                // When e was set to the end of the string there is no character left to escape, so
                // only the tail was copied.
                if (e < s.length())
                    do {
                        switch (s.charAt(e)) {
                            case '\'':
                                sb.append("\\'");
                                break;
                            case '\\':
                                sb.append("\\\\");
                                break;
                            case '\n':
                                // A line feed is written as a backslash followed by its character
                                // code in hex.
                                sb.append("\\0000000a");
                                break;
                        }
                    } while (false);
                i = e + 1;
            }
            return sb.toString();
        } else
            return StringExtensions.format("'{0}'", s);
    }

    /**
     * Returns the default only for a missing property. A present value that readLengthInPoints
     * cannot parse gives 0.
     */
    private static float getLength(CssParser.ElementStyle style, String name,
            float defaultValue) {
        String value = style.getProperty(name);
        if (value == null)
            return defaultValue;
        else
            return new CssValueParser(value).readLengthInPoints(0f);
    }

    /**
     * Writes "<number>pt" through NumberParser.formatFloat, or removes the key when the value
     * equals the default (compared with ValueHelper.floatsEqual), so a stale entry does not
     * remain.
     */
    private static void putPoints(
            IGenericDictionary<String, String> dictionary, String name,
            float value, float defaultValue) {
        if (ValueHelper.floatsEqual(value, defaultValue))
            dictionary.removeItemByKey(name);
        else
            dictionary.set_Item(name, StringExtensions
                    .concat(NumberParser.formatFloat(value), "pt"));
    }

    /**
     * Unlike getLength, a present but unparsable value also returns the default.
     */
    private static float getNumber(CssParser.ElementStyle style, String name,
            float defaultValue) {
        String value = style.getProperty(name);
        if (value == null)
            return defaultValue;
        else
            return new CssValueParser(value).parseNumber(defaultValue);
    }

    /**
     * Same rule as putPoints, but the number is written without a unit.
     */
    private static void putNumber(
            IGenericDictionary<String, String> dictionary, String name,
            float value, float defaultValue) {
        if (ValueHelper.floatsEqual(value, defaultValue))
            dictionary.removeItemByKey(name);
        else
            dictionary.set_Item(name, NumberParser.formatFloat(value));
    }

    /**
     * The default is returned both for a missing property and for text that parsePercent cannot
     * read.
     */
    private static float getPercent(CssParser.ElementStyle style, String name,
            float defaultValue) {
        String value = style.getProperty(name);
        if (value == null)
            return defaultValue;
        else
            return new CssValueParser(value).parsePercent(defaultValue);
    }

    /**
     * Writes the number followed by '%', or removes the key when the value equals the default. An
     * alpha of 0.5 passed as 50 gives "50%".
     */
    private static void putPercent(
            IGenericDictionary<String, String> dictionary, String name,
            float value, float defaultValue) {
        if (ValueHelper.floatsEqual(value, defaultValue))
            dictionary.removeItemByKey(name);
        else
            dictionary.set_Item(name, StringExtensions.concatChar(
                    NumberParser.formatFloat(value), '%'));
    }

    /**
     * A value containing '%' anywhere is read as a percentage, and any other value as a length in
     * points that falls back to 0.
     */
    private static float getLineHeight(CssParser.ElementStyle style, String name,
            float defaultValue) {
        String value = style.getProperty(name);
        if (value == null || StringExtensions.areEqual("normal", value))
            return defaultValue;
        CssValueParser parser = new CssValueParser(value);
        if (StringExtensions.indexOfString(value, "%") >= 0)
            return parser.readPercentage();
        else
            return parser.readLengthInPoints(0f);
    }

    /**
     * Returns the keyword's index in refIndex, or defaultValue when the property is missing or
     * refIndex does not contain it.
     */
    private static int getEnumValue(CssParser.ElementStyle style, String name, NameIndex refIndex,
            int defaultValue) {
        String value = style.getProperty(name);
        if (value == null || !refIndex.containsName(value))
            return defaultValue;
        return refIndex.getIndex(value);
    }

    /**
     * Removes the key when the value equals the default, so -1 clears the property; any other
     * value is written as the table's name for it.
     */
    private static void putEnumValue(
            IGenericDictionary<String, String> dictionary, String name,
            NameIndex refIndex, int value, int defaultValue) {
        if (value == defaultValue)
            dictionary.removeItemByKey(name);
        else
            dictionary.set_Item(name, refIndex.getName(value));
    }

    /**
     * Writes a line's fill and outline settings under prefix. Only solid and gradient fills write
     * a fill type and fill details; other fill types write none. The five outline keywords are
     * written for every fill type unless they are -1.
     */
    private static void writeLineStyle(IGenericDictionary<String, String> dict,
            String prefix, ILineFormat lineFormat, BaseSlide slide,
            FloatColor displayColorValue) {
        // The case labels match the FillType values that applyLineStyle switches on, so each fill
        // kind is read back through the same prefix names.
        switch (lineFormat.getFillFormat().getFillType()) {
            case FillType.Solid:
                putEnumValue(dict, prefix + "-type", fillTypeValues,
                        lineFormat.getFillFormat().getFillType(), -1);
                writeColorStyle(dict, prefix + "-fill",
                        (ColorFormat) lineFormat.getFillFormat()
                                .getSolidFillColor(),
                        slide, displayColorValue);
                break;
            case FillType.Gradient:
                putEnumValue(dict, prefix + "-type", fillTypeValues,
                        lineFormat.getFillFormat().getFillType(), -1);
                writeGradientStyle(
                        dict, prefix + "-fill-gradientfill",
                        (GradientFormat) lineFormat.getFillFormat()
                                .getGradientFormat(),
                        slide, displayColorValue);
                break;
        }
        putEnumValue(dict, prefix + "-outlinestyle-dash",
                dashStyleValues, lineFormat.getDashStyle(), -1);
        putEnumValue(dict, prefix + "-outlinestyle-join",
                joinStyleValues, lineFormat.getJoinStyle(), -1);
        putEnumValue(dict, prefix + "-outlinestyle-linecap",
                capStyleValues, lineFormat.getCapStyle(), -1);
        putEnumValue(dict, prefix + "-outlinestyle-compound",
                compoundStyleValues, lineFormat.getStyle(), -1);
        putEnumValue(dict, prefix + "-outlinestyle-align",
                outlineAlignValues, lineFormat.getAlignment(), -1);
    }

    /**
     * Reverses writeLineStyle. The fill type is set first because the switch uses the stored value
     * to decide which fill details to read.
     */
    private static void applyLineStyle(CssParser.ElementStyle style,
            String prefix, ILineFormat lineFormat) {
        // A missing or unknown type keyword stores -1, which matches neither case below, so no
        // fill details are read.
        lineFormat.getFillFormat().setFillType((byte) getEnumValue(style,
                prefix + "-type", fillTypeValues, -1));
        switch (lineFormat.getFillFormat().getFillType()) {
            case FillType.Solid:
                applyColorStyle(style, prefix + "-fill",
                        lineFormat.getFillFormat().getSolidFillColor());
                break;
            case FillType.Gradient:
                applyGradientStyle(style, prefix + "-fill-gradientfill",
                        lineFormat.getFillFormat().getGradientFormat());
                break;
        }
        // Each outline property is assigned even when absent, so any earlier dash, join, cap,
        // compound or alignment value becomes -1.
        lineFormat.setDashStyle((byte) getEnumValue(style,
                prefix + "-outlinestyle-dash", dashStyleValues, -1));
        lineFormat.setJoinStyle((byte) getEnumValue(style,
                prefix + "-outlinestyle-join", joinStyleValues, -1));
        lineFormat.setCapStyle((byte) getEnumValue(style,
                prefix + "-outlinestyle-linecap", capStyleValues, -1));
        lineFormat.setStyle((byte) getEnumValue(style,
                prefix + "-outlinestyle-compound", compoundStyleValues, -1));
        lineFormat.setAlignment((byte) getEnumValue(style,
                prefix + "-outlinestyle-align", outlineAlignValues, -1));
    }

    /**
     * Writes a fill under prefix. A solid fill also sets the unprefixed color property from the
     * same resolved color.
     */
    private static void writeFillStyle(IGenericDictionary<String, String> dict,
            String prefix, IFillFormat fillFormat, BaseSlide slide,
            FloatColor displayColorValue) {
        switch (fillFormat.getFillType()) {
            case FillType.Solid:
                putEnumValue(dict, prefix + "-type", fillTypeValues,
                        fillFormat.getFillType(), -1);
                writeColorStyle(dict, prefix + "-fill",
                        (ColorFormat) fillFormat.getSolidFillColor(), slide,
                        displayColorValue);
                // The plain "color" entry is the one applyPortionStyle falls back to when no
                // textfill type is given.
                CaseOption color = ((ColorFormat) fillFormat
                        .getSolidFillColor()).resolveColorDataInSlide(slide,
                                displayColorValue)
                        .toColor();
                dict.set_Item("color", StringExtensions.format(
                        "#{0:x2}{1:x2}{2:x2}", color.getRed(),
                        color.getGreen(), color.getBlue()));
                break;
            case FillType.Gradient:
                putEnumValue(dict, prefix + "-type", fillTypeValues,
                        fillFormat.getFillType(), -1);
                writeGradientStyle(
                        dict, prefix + "-fill-gradientfill",
                        (GradientFormat) fillFormat.getGradientFormat(), slide,
                        displayColorValue);
                break;
        }
    }

    /**
     * Reverses writeFillStyle: the fill type is set from the prefix-type keyword before the
     * matching color or gradient properties are read.
     */
    private static void applyFillStyle(CssParser.ElementStyle style, String prefix,
            IFillFormat fillFormat) {
        fillFormat.setFillType((byte) getEnumValue(style,
                prefix + "-type", fillTypeValues, -1));
        switch (fillFormat.getFillType()) {
            case FillType.Solid:
                applyColorStyle(style, prefix + "-fill",
                        fillFormat.getSolidFillColor());
                break;
            case FillType.Gradient:
                applyGradientStyle(style, prefix + "-fill-gradientfill",
                        fillFormat.getGradientFormat());
                break;
        }
    }

    /**
     * Writes a color as prefix-color in lowercase hex, plus an optional theme color name, alpha
     * percentage and transform list.
     */
    private static void writeColorStyle(
            IGenericDictionary<String, String> dict, String prefix,
            ColorFormat colorFormat, BaseSlide slide,
            FloatColor displayColorValue) {
        CaseOption color = colorFormat
                .resolveColorDataInSlide(slide, displayColorValue)
                .toColor();
        dict.set_Item(prefix + "-color", StringExtensions.format(
                "#{0:x2}{1:x2}{2:x2}", color.getRed(),
                color.getGreen(), color.getBlue()));
        // The theme color name is written only for color type 3.
        if (colorFormat.getColorType() == 3)
            putEnumValue(dict, prefix + "-themecolor",
                    schemeColorValues, colorFormat.getSchemeColor(), -1);
        // Alpha comes from the resolved color as a fraction, so 0.5 is written as "50%", and a
        // full alpha of 1 (100%) matches the default and removes the key.
        float alpha = colorFormat.resolveRgbWithFallback(slide,
                displayColorValue).alpha;
        putPercent(dict, prefix + "-alpha", alpha * 100F, 100F);
        // buildColorTransforms returns null when there are no transforms it can write, so the key
        // is then skipped.
        String colorTransforms = buildColorTransforms(colorFormat);
        if (colorTransforms != null && !"".equals(colorTransforms)) {
            dict.set_Item(prefix + "-colortransforms", colorTransforms);
        }
    }

    /**
     * Reverses writeColorStyle. Each property is optional, and those present are applied in the
     * order color, theme color, alpha, transforms.
     */
    private static void applyColorStyle(CssParser.ElementStyle style, String prefix,
            IColorFormat colorFormat) {
        String color = style.getProperty(prefix + "-color");
        if (color != null) {
            CssValueParser parser = new CssValueParser(color);
            parser.parseColor(colorFormat);
        }
        // A themecolor keyword sets the scheme color after any hex value has been parsed.
        int schemeColor = getEnumValue(style, prefix + "-themecolor",
                schemeColorValues, -1);
        if (schemeColor != -1)
            colorFormat.setSchemeColor(schemeColor);
        // The alpha percentage becomes a color transform with code 5: "50%" adds 0.5.
        float alpha = getPercent(style, prefix + "-alpha",
                Float.NaN);
        if (!FloatChecker.isNaN(alpha))
            colorFormat.getColorTransform().add(
                    5, alpha / 100F);
        // The transform list is parsed straight into the color's transform collection, in addition
        // to the alpha transform added above.
        String colorTransforms = style.getProperty(prefix + "-colortransforms");
        if (colorTransforms != null) {
            CssValueParser parser = new CssValueParser(colorTransforms);
            parseColorTransforms(parser, colorFormat);
        }
    }

    // Reads "name=value" pairs; values are in 1/100000 units
    private static void parseColorTransforms(CssValueParser parser,
            IColorFormat colorFormat) {

        // Parses space-separated name=value pairs, dividing each integer by 100000: "tint=50000
        // lum=75000" adds 0.5 under code 0 and 0.75 under code 14.
        final int COMPARE_LENGTH = 3;
        String idref = "";
        int value;
        // The loop also ends at the first token that does not start with a letter, which leaves
        // the parser on the stop separator when called from applyGradientStyle.
        while (parser.remaining() > 0) {
            parser.skipWhitespace();
            char c;
            // Only ASCII letters may start a transform name.
            if (((c = parser.currentChar()) >= 'A') && (c <= 'Z')
                    || ((c >= 'a') && (c <= 'z'))) {
                idref = parser.readIdentifier();
                if ("".equals(idref))
                    continue;
            } else
                break;
            parser.skipWhitespace();
            // readChar consumes the character even when it is not '=', so a malformed pair is
            // skipped without looping in place.
            if (parser.readChar() != '=')
                continue;
            // A value that parseInt cannot read drops that pair and moves on to the next one.
            value = parser.parseInt(Integer.MIN_VALUE);
            if (value == Integer.MIN_VALUE)
                continue;
            // A name not in the list below is read and discarded without adding a transform.
            if (StringExtensions.compare(idref, "tint", (short) COMPARE_LENGTH) == 0)
                colorFormat.getColorTransform().add(
                        0,
                        value / 100000.0F);
            else if (StringExtensions.compare(idref, "shade",
                    (short) COMPARE_LENGTH) == 0)
                colorFormat.getColorTransform().add(
                        1,
                        value / 100000.0F);
            else if (StringExtensions.compare(idref, "huem",
                    (short) COMPARE_LENGTH) == 0)
                colorFormat.getColorTransform().add(
                        10,
                        value / 100000.0F);
            else if (StringExtensions.compare(idref, "sat",
                    (short) COMPARE_LENGTH) == 0)
                colorFormat.getColorTransform()
                        .add(11,
                                value / 100000.0F);
            else if (StringExtensions.compare(idref, "sato",
                    (short) COMPARE_LENGTH) == 0)
                colorFormat.getColorTransform()
                        .add(12,
                                value / 100000.0F);
            else if (StringExtensions.compare(idref, "satm",
                    (short) COMPARE_LENGTH) == 0)
                colorFormat.getColorTransform()
                        .add(13,
                                value / 100000.0F);
            else if (StringExtensions.compare(idref, "lum",
                    (short) COMPARE_LENGTH) == 0)
                colorFormat.getColorTransform().add(
                        14,
                        value / 100000.0F);
            else if (StringExtensions.compare(idref, "lumo",
                    (short) COMPARE_LENGTH) == 0)
                colorFormat.getColorTransform().add(
                        15,
                        value / 100000.0F);
            else if (StringExtensions.compare(idref, "lumm",
                    (short) COMPARE_LENGTH) == 0)
                colorFormat.getColorTransform().add(
                        16,
                        value / 100000.0F);
        }
    }

    /**
     * Writes the color's transforms as space-separated name=value pairs scaled by 100000, the
     * inverse of parseColorTransforms, and returns null when none are written.
     */
    private static String buildColorTransforms(ColorFormat colorFormat) {
        StringAccumulator sb = new StringAccumulator();
        // Code 5 has no case here, so alpha transforms are never listed; writeColorStyle writes
        // alpha separately.
        for (int i = 0; i < colorFormat.getColorTransform().size(); i++) {
            switch (colorFormat.getColorTransform().get_Item(i)
                    .getOperationType()) {
                // tint is converted without the +0.5 added to the other codes.
                case 0:
                    sb.appendFormat(
                            " tint={0}",
                            ValueConverter
                                    .toInt32(colorFormat.getColorTransform()
                                            .get_Item(i).getParameter()
                                            * 100000.0, 14));
                    break;
                // Example: a shade of 0.75 gives 75000.5 before conversion and appears as "
                // shade=75000".
                case 1:
                    sb.appendFormat(
                            " shade={0}",
                            ValueConverter.toInt32(colorFormat
                                    .getColorTransform().get_Item(i)
                                    .getParameter()
                                    * 100000.0F + 0.5f, 13));
                    break;
                case 10:
                    sb.appendFormat(
                            " huem={0}",
                            ValueConverter.toInt32(colorFormat
                                    .getColorTransform().get_Item(i)
                                    .getParameter()
                                    * 100000.0F + 0.5f, 13));
                    break;
                case 11:
                    sb.appendFormat(
                            " sat={0}",
                            ValueConverter.toInt32(colorFormat
                                    .getColorTransform().get_Item(i)
                                    .getParameter()
                                    * 100000.0F + 0.5f, 13));
                    break;
                case 12:
                    sb.appendFormat(
                            " sato={0}",
                            ValueConverter.toInt32(colorFormat
                                    .getColorTransform().get_Item(i)
                                    .getParameter()
                                    * 100000.0F + 0.5f, 13));
                    break;
                case 13:
                    sb.appendFormat(
                            " satm={0}",
                            ValueConverter.toInt32(colorFormat
                                    .getColorTransform().get_Item(i)
                                    .getParameter()
                                    * 100000.0F + 0.5f, 13));
                    break;
                case 14:
                    sb.appendFormat(
                            " lum={0}",
                            ValueConverter.toInt32(colorFormat
                                    .getColorTransform().get_Item(i)
                                    .getParameter()
                                    * 100000.0F + 0.5f, 13));
                    break;
                case 15:
                    sb.appendFormat(
                            " lumo={0}",
                            ValueConverter.toInt32(colorFormat
                                    .getColorTransform().get_Item(i)
                                    .getParameter()
                                    * 100000.0F + 0.5f, 13));
                    break;
                case 16:
                    sb.appendFormat(
                            " lumm={0}",
                            ValueConverter.toInt32(colorFormat
                                    .getColorTransform().get_Item(i)
                                    .getParameter()
                                    * 100000.0F + 0.5f, 13));
                    break;
            }
        }
        // Drops the leading space of the first pair.
        if (sb.length() > 0)
            return sb.toString(1, sb.length() - 1);
        else
            return null;
    }

    /**
     * Writes a gradient's shape, its shape-specific geometry and a stop list under prefix;
     * applyGradientStyle reads the same names back.
     */
    private static void writeGradientStyle(
            IGenericDictionary<String, String> dict, String prefix,
            GradientFormat gradientFormat, BaseSlide slide,
            FloatColor displayColorValue) {
        putEnumValue(dict, prefix + "-shadetype",
                gradientShapeValues, gradientFormat.getGradientShape(), -1);
        // Shape 0 writes an angle and a scaling flag; shapes 1–3 write the fill-to rectangle as
        // edge percentages.
        switch ((int) gradientFormat.getGradientShape()) {
            case 0:
                // The angle is multiplied by 60000: 45 is written as 2700000.
                putNumber(dict, prefix + "-shade-linearshade-angle",
                        gradientFormat.getLinearGradientAngle()
                                * 60000F,
                        Float.NaN);
                putEnumValue(dict, prefix + "-shade-linearshade-fscaled",
                        yesNoValues, gradientFormat.getLinearGradientScaled(),
                        -1);
                break;
            case 1:
            case 2:
            case 3:
                // corner2 is added to corner1 to give the right and bottom edges: corner1.x 20
                // with corner2.x 60 writes pctright 80%.
                RectangleF2 rect = gradientFormat.getFillToRectangle().copy();

                putPercent(dict, prefix + "-shade-rectfill-pctleft", rect.corner1.x, Float.NaN);
                // applyGradientStyle subtracts left from right and top from bottom, which restores
                // corner2 as a width and height.
                putPercent(dict, prefix + "-shade-rectfill-pctright", rect.corner1.x + rect.corner2.x,
                        Float.NaN);
                putPercent(dict, prefix + "-shade-rectfill-pcttop", rect.corner1.y, Float.NaN);
                putPercent(dict, prefix + "-shade-rectfill-pctbottom",
                        rect.corner1.y + rect.corner2.y, Float.NaN);
                break;
        }
        // Each stop: position, color, scheme color, alpha and color transforms
        StringAccumulator sb = new StringAccumulator();
        // Each stop contributes "\,position \#rrggbb scheme alpha", followed by its transforms
        // when it has any.
        for (int i = 0; i < gradientFormat.getGradientStops().size(); i++) {
            IGradientStop gradientStop = gradientFormat.getGradientStops()
                    .get_Item(i);
            CaseOption colorI = ((ColorFormat) gradientFormat
                    .getGradientStops().get_Item(i).getColor())
                            .resolveColorDataInSlide(slide, displayColorValue).toColor();
            // The position is multiplied by 100000 and rounded, so 0.5 becomes 50000. The
            // backslashes before ',' and '#' are what applyGradientStyle steps over when it reads
            // the list back.
            sb.appendFormat(
                    "\\,{0} \\#{1:x2}{2:x2}{3:x2} {4}",
                    ValueConverter
                            .toInt32(gradientStop.getPosition()
                                    * 100000.0F + 0.5F, 13),
                    colorI.getRed(), colorI.getGreen(),
                    colorI.getBlue(), gradientStop
                            .getColor().getSchemeColor());
            // Alpha is scaled from the 0–255 byte to 0–100000: 255 gives 100000 and 128 gives
            // about 50196.
            sb.appendFormat(
                    " {0}",
                    ValueConverter.toInt32(
                            (colorI.getAlpha() & 0xff)
                                    * 100000.0F / 255.0F, 13));
            // Each stop's transforms follow its alpha, so parseColorTransforms can pick them up
            // before the next separator.
            String transforms = buildColorTransforms(
                    (ColorFormat) gradientStop.getColor());
            if (transforms != null)
                sb.appendFormat(" {0}", transforms);
        }
        // The first two characters are the "\," before the first stop, and they are removed; an
        // empty list writes nothing.
        if (sb.length() > 2) {
            dict.set_Item(prefix + "-stoplist",
                    sb.toString(2, sb.length() - 2));
        }
    }

    /**
     * Reverses writeGradientStyle, appending parsed stops to the existing collection rather than
     * replacing it.
     */
    private static void applyGradientStyle(CssParser.ElementStyle style,
            String prefix, IGradientFormat gradientFormat) {
        gradientFormat.setGradientShape((byte) getEnumValue(style,
                prefix + "-shadetype", gradientShapeValues, -1));
        // The switch uses the shape that was just stored, so a missing shadetype (-1) reads no
        // geometry.
        switch ((int) gradientFormat.getGradientShape()) {
            case 0:
                // Divides by 60000, undoing writeGradientStyle; a missing angle stays NaN because
                // NaN / 60000 is NaN.
                gradientFormat.setLinearGradientAngle(getNumber(style,
                        prefix + "-shade-linearshade-angle", Float.NaN)
                        / 60000F);
                gradientFormat.setLinearGradientScaled((byte) getEnumValue(style,
                        prefix + "-shade-linearshade-fscaled", yesNoValues, -1));
                break;
            case 1:
            case 2:
            case 3:
                // Right and bottom are turned back into a width and height by subtraction: left
                // 20% and right 80% give 20 and 60.
                float pctLeft = getPercent(style,
                        prefix + "-shade-rectfill-pctleft", Float.NaN);
                float pctRight = getPercent(style,
                        prefix + "-shade-rectfill-pctright", Float.NaN);
                float pctTop = getPercent(style,
                        prefix + "-shade-rectfill-pcttop", Float.NaN);
                float pctBottom = getPercent(style,
                        prefix + "-shade-rectfill-pctbottom", Float.NaN);
                ((GradientFormat) gradientFormat).setFillToRectangle(pctLeft, pctTop,
                        pctRight - pctLeft, pctBottom - pctTop);
                break;
        }
        // The stop list is read whether or not a shape was found.
        String stopList = style.getProperty(prefix + "-stoplist");
        CssValueParser parser = new CssValueParser(stopList);
        // A leading single or double quote is skipped so that the first number can be parsed.
        if (parser.currentChar() == '\'' || parser.currentChar() == '"')
            parser.readChar();
        float value;
        // Example: "50000 \#00ff00 -1 100000" adds one stop at 0.5, colors it green, ignores the
        // -1 scheme and inserts an alpha of 1.
        while (parser.remaining() > 0) {
            // The loop ends at the first position where no number can be read, which is also where
            // a closing quote stops it.
            value = parser.parseNumber(Float.NaN);
            if (FloatChecker.isNaN(value))
                break;
            ((GradientStopCollection) gradientFormat.getGradientStops()).addStop(
                    value / 100000.0F,
                    CaseOption.getDefault().toColor());
            // The stop just added is fetched as the last item so that its color can be filled in
            // from the text that follows.
            IGradientStop gradientStop = gradientFormat.getGradientStops()
                    .get_Item(gradientFormat.getGradientStops().size() - 1);
            parser.skipWhitespace();
            // Consumes the backslash that writeGradientStyle puts before '#'.
            parser.readChar();
            parser.parseColor(gradientStop.getColor());
            // A missing scheme number gives -1 and leaves the stop's scheme color unchanged.
            int scheme = parser.parseInt(-1);
            if (scheme >= 0)
                gradientStop.getColor().setSchemeColor(scheme);
            parser.skipWhitespace();
            // The alpha is inserted at index 0 of the transform list so that it comes before the
            // transforms parsed next.
            value = parser.parseNumber(Float.NaN)
                    / 100000.0F;
            if (!FloatChecker.isNaN(value))
                gradientStop.getColor().getColorTransform()
                        .insert(0, 5, value);
            // Parsing stops at the next non-letter, so the backslash and comma before the next
            // stop remain for the checks below.
            parseColorTransforms(parser, (ColorFormat) gradientStop.getColor());
            parser.skipWhitespace();
            // Steps over the "\," separator, one character at a time, so that the next iteration
            // starts on the next stop's position.
            if (parser.currentChar() == '\\')
                parser.readChar();
            if (parser.currentChar() == ',')
                parser.readChar();
        }
    }

}
