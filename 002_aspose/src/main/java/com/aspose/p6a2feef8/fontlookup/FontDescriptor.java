package com.aspose.p6a2feef8.fontlookup;

import com.aspose.p6a2feef8.CharSource;
import com.aspose.p6a2feef8.FontCache;
import com.aspose.p6a2feef8.fontlookup.Labeled;
import com.aspose.typesetting.core.automaton.StreamContext;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.typesetting.FontFallbacks;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

/**
 * A font must have a family name and rendering needs the font advance and ascent/descent
 * metrics. Those are the essential parts returned by a font.
 */
public class FontDescriptor implements Labeled, StreamContext
{

    private char missingChar = 0;
    public static int BOLD_WEIGHT = 800;
    public static int SEMIBOLD_WEIGHT = 700;
    public static int REGULAR_WEIGHT = 400;
    public static int LIGHT_WEIGHT = 200;
    public static String NORMAL_STYLE = "normal";
    public static String ITALIC_STYLE = "italic";
    public static String OBLIQUE_STYLE = "oblique";
    public static String INCLINED_STYLE = "inclined";
    public static int DEFAULT_CHARSET = 0;
    public static int SYMBOL_CHARSET_ID = 131;
    public static int DEFAULT_FLAGS = 0x61;
    public static LookupKey DEFAULT_FONT = new LookupKey("any", NORMAL_STYLE, REGULAR_WEIGHT, DEFAULT_FLAGS, DEFAULT_CHARSET);

    private String familyName;
    private LookupKey spec;
    private int size;
    private int flags;
    private Tokenizer metrics;

    // optimization
    private TextMeasurer cachedFont = null;

    /**
     * @return the font for this descriptor, created once and cached
     */
    public TextMeasurer getFont()
    {
        // The font is built on the first call and reused after that, so later calls always get the
        // same instance, even if the size or key would now give a different one.
        if (cachedFont == null) {
            LookupKey key = getSpec();
            byte style = 0x00;
            int weight = key.getSize();
            String family = key.getFamily();
            if ("italic".equals(family) || "oblique".equals(family)) {
                // The style byte is a bit set: bit 2 marks a slanted style and bit 1 marks bold;
                // the two may be combined.
                style = (byte) (TypeConverter.convertTo(style, 6) | TypeConverter.convertTo((byte) 2, 6));
            }
            // A weight of 600 or more counts as bold, so SEMIBOLD_WEIGHT (700) and BOLD_WEIGHT
            // (800) set bit 1, while REGULAR_WEIGHT (400) and LIGHT_WEIGHT (200) do not.
            if (weight >= 600) {
                style = (byte) (TypeConverter.convertTo(style, 6) | TypeConverter.convertTo((byte) 1, 6));
            }
            String name = getMetrics().getLabel();
            FontFace face = FontCache.getInstance().findFont(name, family, weight);
            if (face != null) {
                // Size is held in thousandths of a point, so a size of 12000 gives a 12.0 point
                // font.
                cachedFont = new TextMeasurer(getSize()/1000f, TypeConverter.convertTo(Byte.valueOf(style), 6), face);

            } else {
                // When no cached face is found, the bold Helvetica and Courier names drop back to
                // their base family, and boldness is carried only by the style bits. No other
                // names are rewritten.
                if ("Helvetica-Bold".equals(name) || "Helvetica-BoldOblique".equals(name)) {
                    name = "Helvetica";
                } else {
                    if ("Courier-Bold".equals(name) || "Courier-BoldOblique".equals(name)) {
                        name = "Courier";
                    }
                }
                cachedFont = SystemFontLocator.getInstance().createFont(name, getSize()/1000f, TypeConverter.convertTo(style, 6), FontFallbacks.forFont(name));
            }
        }
        return cachedFont;
    }

    /**
     * Creates a new set of font metrics.
     * @param familyName    the font family name
     * @param spec          the font-key that produced this font
     * @param metrics       the function between character codes and character widths
     * @param size          the (global) nominal height of the font
     * @param flags         the font aspect description flags
     */
    public FontDescriptor(String familyName, LookupKey spec, Tokenizer metrics, int size, int flags) {
        this.familyName = familyName;
        this.spec = spec;
        this.metrics = metrics;
        this.size = size;
        this.flags = flags;
    }

    /**
     * Gets the metrics that back these attributes.
     * @return the bindings that determine the characteristics of the font.
     */
    public Tokenizer getMetrics() {
        return metrics;
    }

    /**
     * The distance above the baseline of the highest glyph in the font.
     * @return the ascent in points.
     */
    public int getAscent() {
        // Metric values are scaled by 1000, and integer division truncates, so 11999 gives 11
        // points.
        return metrics.nextIndex(size) / 1000;
    }

    /**
     * @return the descent in points.
     */
    public int getDescent() {
        return metrics.previousIndex(size) / 1000;
    }

    /**
     * @return the leading in points.
     */
    public int getLeading() {
        return metrics.lengthAt(size) / 1000;
    }

    /**
     * @return the family name of this font.
     */
    public String getFamilyName() {
        return familyName;
    }

    /**
     * @return the font-key that produced this font
     */
    public LookupKey getSpec() {
        return spec;
    }

    /**
     * @return the size of the font.
     */
    public int getSize() {
        return size;
    }

    /**
     * @return the font aspect description flags
     */
    public int getFlags() {
        return flags;
    }

    /**
     * @return the x-height of the font (height of 'x' glyph).
     */
    public int getXHeight() {
        return metrics.codeAt(size) / 1000;
    }

    /**
     * @return true if this font is 1:1 with metrics.
     */
    public boolean isStandard() {
        return metrics.isComplete();
    }

    /**
     * @return the function of kerning per character pair in int lookup tables that
     *         can be indexed by the unicode index of both the left and right character.
     * As this is a fallback map for builtin metrics, the values are from a fixed size of 1000 points
     */
    public Dictionary<Integer,Dictionary<Integer,Integer>> getWidthTable() {
        // Metrics that are not complete get a new empty table, so every kerning lookup on them
        // yields 0.
        if (metrics.isComplete()) {
            return metrics.getIndexMap();
        } else {
            return new Dictionary<Integer, Dictionary<Integer, Integer>>();
        }
    }

    /**
     * Gets the kerning of two ordered chars (as char widths to one anothers left)
     * @param left  character at left
     * @param right character at right
     * @return kerning in points
     */
    public int getKerning(char left, char right) {
        int kern = 0;
        Dictionary<Integer, Integer> rightKerns = getWidthTable().get_Item((int) left);
        if ((rightKerns != null) && (rightKerns.containsKey((int) right))) {
            // Table values are per 1000 units and are scaled by the font size, multiplying before
            // dividing; a value of -80 at size 12000 gives -80 * 12000 / 1000 = -960.
            kern = TypeConverter.cast(rightKerns.get_Item((int) right), int.class).intValue() * getSize() / 1000;
        }
        return kern;
    }

    /**
     * Gets the kerning of two ordered chars (as char widths to one anothers left)
     * @param left  code point at left
     * @param right code point at right
     * @return kerning in points
     */
    public int getKerningPair(int left, int right) {
        // Code points rejected here give no kerning instead of being narrowed to a char.
        if (left > 0x010000) {
            return 0;
        }
        if (left >= 0xD800 && left <= 0xE000) {
            // not a valid character
            return 0;
        }
        if (right > 0x010000) {
            return 0;
        }
        if (right >= 0xD800 && right <= 0xE000) {
            // not a valid character
            return 0;
        }
        return getKerning(TypeConverter.toChar(left, 9), TypeConverter.toChar(right, 9));
    }

    /**
     * Gets the code-space advance of a glyph in the font size
     * @param code the code to lookup the width of its glyph
     * @return the width in points
     */
    public int getGlyphWidth(int code) {
        // The advance is divided by 1000 as a float before conversion, so 5500 gives 5.5 before it
        // becomes an int.
        return TypeConverter.convertTo(metrics.countBetween(code, size) / 1000f, 13);
    }

    /**
     * Perform 1:1 mapping for a character
     * @param ch the character to map
     * @return the mapped character code
     */
    public char mapChar(char ch) {
        // BaseTokenizer metrics use their own mapping. Any other metrics map through
        // WinAnsiEncoding, where an unmapped char (equal to missingChar, 0) becomes
        // BaseTokenizer.PLACEHOLDER.
        if (TypeConverter.isInstance(metrics, BaseTokenizer.class)) {
            return ((BaseTokenizer) metrics).mapChar(ch);
        } else {
            // mapping latin characters by WinAnsiEncoding
            char mappedChar = FontEncoding.forName("WinAnsiEncoding").encode(ch);
            return (mappedChar != missingChar) ? mappedChar : BaseTokenizer.PLACEHOLDER;
        }
    }

    /**
     * Test if the font has a single glyph for the character
     * @param ch the character to test
     * @return true if font encoding can return a glyph width for the character
     */
    public boolean hasGlyph(char ch) {
        if (TypeConverter.isInstance(metrics, BaseTokenizer.class)) {
            return ((BaseTokenizer) metrics).isAllowed(ch);
        } else {
            // A mapped code of 0 means the encoding has no glyph for the char.
            return (FontEncoding.forName("WinAnsiEncoding").encode(ch) > 0);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.appendChar('{');
        sb.appendString(familyName);
        sb.appendChar(',');
        sb.appendInt(size);
        sb.appendChar('}');
        return sb.toString();
    }

    /**
     * Gets the advance of an individual character
     * @param ch the character
     * @return the width of the character in points
     */
    public int getCharWidth(char ch) {
        int rl;
        // Line breaks, tabs and the no-break space all measure as a plain space. The recursion
        // ends because ' ' goes to the final branch.
        if (ch == '\n' || ch == '\r' || ch == '\t' || ch == '\u00A0') {
            rl = getCharWidth(' ');
        }
        else if (ch >= '\u202A' && ch <= '\u202E') {
            // bidi control marks
            rl = 0;
        }
        else {
            if (hasGlyph(ch)) {
                // try mapping the char to a glyph in a given font
                rl = getGlyphWidth(mapChar(ch));
            }
            else {
                rl = -1;
            }
            // This catches both a missing glyph (-1) and a glyph whose width is 0. The fallback
            // widths are fractions of the size; for size 12000, U+2009 gives 2400 and U+200A gives
            // 1200.
            if (rl <= 0) {
                int size = getSize();
                int halfSize = size / 2;
                if (ch == ' ') {
                    rl = size;
                } else if (ch == '\u2000') { // one-half em space
                    rl = halfSize;
                } else if (ch == '\u2001') { // full em space
                    rl = size;
                } else if (ch == '\u2002') { // half em space
                    rl = size / 2;
                } else if (ch == '\u2003') { // full em space
                    rl = getSize();
                } else if (ch == '\u2004') { // one-third em space
                    rl = size / 3;
                } else if (ch == '\u2005') { // one-fourth em space
                    rl = size / 4;
                } else if (ch == '\u2006') { // one-sixth em space
                    rl = size / 6;
                } else if (ch == '\u2007') { // figure space
                    // Figure and punctuation spaces take the widths of '0' and '.', which can fall
                    // back again through this same method.
                    rl = getCharWidth('0');
                } else if (ch == '\u2008') { // punctuation space
                    rl = getCharWidth('.');
                } else if (ch == '\u2009') { // thin space
                    rl = size / 5;
                } else if (ch == '\u200A') { // hair space
                    rl = size / 10;
                } else if (ch == '\u200B') { // zero width space
                    rl = 0;
                } else if (ch == '\u202F') { // narrow no-break space
                    rl = getCharWidth(' ') / 2;
                } else if (ch == '\u2060') { // word joiner
                    rl = 0;
                } else if (ch == '\u3000') { // ideographic space
                    rl = getCharWidth(' ') * 2;
                } else  if (ch == '\uFEFF') { // zero width no-break space
                    rl = 0;
                } else {
                    // use 1:1 mapped width anyway if nothing found
                    rl = getGlyphWidth(mapChar(ch));
                }
            }
        }

        return rl;
    }

    /**
     * Gets the advance of an individual character
     * @param cp the code point (or part of a surrogate pair)
     * @return the width of the character in points
     */
    public int getCodePointWidth(int cp) {
        // Only values below 0x10000 are measured, with surrogate halves passed through as single
        // chars. Supplementary code points return -1.
        if (cp < 0x10000) {
            return getCharWidth(TypeConverter.toChar(cp, 9));
        }
        return -1;
    }

    /**
     * Gets the advance of a string (as a sequence of characters)
     * @param s the string
     * @return the width of the character sequence in points
     */
    public int getStringWidth(String s) {
        if (s == null) {
            return 0;
        }
        int len = s.length();
        int width = 0;

        // A null string is 0 wide. Widths are summed one char at a time, with no kerning, so a
        // surrogate pair counts as two chars.
        char[] ca = StringHelper.toCharArray(s, 0, len);
        for (int i = 0; i < len; i++) {
            width += getCharWidth(ca[i]);
        }
        return width;
    }

    @Override
    public boolean isComplete() {
        // The StreamContext and Labeled methods forward to the metrics when they implement those
        // types. If they do not, the boolean queries return false and the others throw
        // RasterNotSupportedException.
        if (TypeConverter.isInstance(metrics, StreamContext.class)) {
            return ((StreamContext) metrics).isComplete();
        }
        return false;
    }

    @Override
    public CharSource advance(CharSource src, String label, String def) {
        if (TypeConverter.isInstance(metrics, StreamContext.class)) {
            return ((StreamContext) metrics).advance(src, label, def);
        }
        throw new RasterNotSupportedException();
    }

    @Override
    public CharSource consume(CharSource src, int[][] match, String label, String def) {
        if (TypeConverter.isInstance(metrics, StreamContext.class)) {
            return ((StreamContext) metrics).consume(src, match, label, def);
        }
        throw new RasterNotSupportedException();
    }

    @Override
    public boolean hasLabel() {
        if (TypeConverter.isInstance(metrics, Labeled.class)) {
            return ((Labeled) metrics).hasLabel();
        }
        return false;
    }

    @Override
    public int[][] getTransitions(CharSource src, String label, String def, int size) {
        if (TypeConverter.isInstance(metrics, Labeled.class)) {
            return ((Labeled) metrics).getTransitions(src, label, def, size);
        }
        throw new RasterNotSupportedException();
    }

    @Override
    public int[][] getTransitions(CharSource src, String label, String def) {
        // This overload supplies the font's own size as the size argument.
        return getTransitions(src, label, def, size);
    }
}
