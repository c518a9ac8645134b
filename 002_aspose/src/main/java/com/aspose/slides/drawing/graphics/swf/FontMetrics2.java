package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.drawing.NumberConverter;
import com.aspose.slides.drawing.fonts.CharMap;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.drawing.fonts.Glyph;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * The Class FontMetrics2.
 */
public class FontMetrics2 {
    private Hashtable glyphMap;
    private char[] sortedChars;
    private CharMap charMap;
    private FontFace font;
    /**
     * Metrics are rescaled to 1024 units per em. Example: an advance of 1229 in a 2048-unit font
     * becomes 1229 × 1024 / 2048 = 614.5 before NumberConverter converts it.
     */
    private static final int UNITS_PER_EM = 1024;

    /**
     * Instantiates a new font metrics.
     *
     * @param font the font
     */
    public FontMetrics2(FontFace font) {
        this.font = font;
        charMap = new CharMap(font, false);
    }

    /**
     * Adds the text.
     *
     * @param text the text
     */
    public void addText(String text) {
        // Characters added after the first getChars call are missing from the cached list.
        for (int i = 0; i < text.length(); ++i) {
            charMap.getOrAddIndex(text.charAt(i));
        }
    }

    /**
     * Index of.
     *
     * @param c the c
     * @return the int
     */
    public int indexOf(char c) {
        // A character that is not found maps to the last index, not -1; with no characters the
        // result is -1.
        int idx = ArrayBase.wrap(getChars()).getLength() - 1;
        for (int i = 0; i < ArrayBase.wrap(getChars()).getLength(); ++i) {
            if (getChars()[i] == c) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    /**
     * Gets the glyph.
     *
     * @param c the c
     * @return the glyph
     */
    public Glyph getGlyph(char c) {
        // glyphMap is set by getChars, so getChars must run first.
        return (Glyph) glyphMap.get_Item(charMap.getOrAddIndex(c));
    }

    /**
     * Gets the advance.
     *
     * @param c the c
     * @return the short
     */
    public short getAdvance(char c) {
        return scale(font.getCmap().getEntry(c).getAdvance(), UNITS_PER_EM);
    }

    /**
     * Gets the scaled advance.
     *
     * @param c the c
     * @param scale the scale
     * @return the scaled advance
     */
    public short getScaledAdvance(char c, float scale) {
        return scale(font.getCmap().getEntry(c).getAdvance(), scale);
    }

    /**
     * Results outside the short range wrap on the cast.
     */
    private short scale(int units, float scale) {
        return (short) NumberConverter.convert(units * scale / font.getUnitsPerEm());
    }

    /**
     * Exchange sort, ascending by character code, O(n²).
     */
    private static void sortChars(char[] sortedChars) {
        for (int i = 0; i < ArrayBase.wrap(sortedChars).getLength(); ++i) {
            for (int j = i; j < ArrayBase.wrap(sortedChars).getLength(); ++j) {
                if (sortedChars[j] < sortedChars[i]) {
                    char temp = sortedChars[i];
                    sortedChars[i] = sortedChars[j];
                    sortedChars[j] = temp;
                }
            }
        }
    }

    /**
     * Gets the chars.
     *
     * @return the chars
     */
    public char[] getChars() {
        // Built once from the glyph map and then cached, so every later call returns the same
        // order, which FontWriter relies on.
        if (sortedChars == null) {
            glyphMap = charMap.getGlyphMap();
            sortedChars = new char[glyphMap.size()];
            for (int i = 0; i < glyphMap.size(); ++i) {
                sortedChars[i] = (char) charMap.getTable().getCode(charMap.getTable().getIndex(i));
            }
            sortChars(sortedChars);
        }
        return sortedChars;
    }

    /**
     * Gets the ascent.
     *
     * @return the ascent
     */
    public short getAscent() {
        return scale(font.getAscentUnits(), UNITS_PER_EM);
    }

    /**
     * Gets the descent.
     *
     * @return the descent
     */
    public short getDescent() {
        return scale(font.getDescentUnits(), UNITS_PER_EM);
    }

    /**
     * Gets the descent offset.
     *
     * @return the descent offset
     */
    public short getDescentOffset() {
        return getDescent();
    }
}
