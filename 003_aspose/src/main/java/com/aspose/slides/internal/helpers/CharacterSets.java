package com.aspose.slides.internal.helpers;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Named sets of characters that text layout treats specially. The symbol set lists the
 * characters that any font with a face may show, even without a glyph of its own: the
 * characters that text paths draw as no glyph (space, the zero-width space, joiners and the byte
 * order mark). The symbol equivalents give the Unicode character that a symbol-font code (U+F020
 * to U+F0FF) stands for, as the code pairs them when it writes text in a symbol font.
 */
public final class CharacterSets
{
    private CharacterSets()
    {
    }

    /**
     * Characters shown by any font with a face.
     */
    public static final List<Character> symbolChars = new List<Character>();

    /**
     * The Unicode character of a symbol-font code: the pairs that text in Wingdings or Symbol
     * is written with (bullet, squares, diamonds, check mark, arrowhead).
     */
    public static final Dictionary<Character, Character> symbolEquivalents = new Dictionary<Character, Character>();

    static
    {
        symbolChars.addItem(' ');
        symbolChars.addItem('\u200B');
        symbolChars.addItem('\u200C');
        symbolChars.addItem('\u200D');
        symbolChars.addItem('\uFEFF');

        symbolEquivalents.addItem('\uF095', '\u2022');
        symbolEquivalents.addItem('\uF077', '\u2B25');
        symbolEquivalents.addItem('\uF071', '\u2751');
        symbolEquivalents.addItem('\uF076', '\u2756');
        symbolEquivalents.addItem('\uF06E', '\u25A0');
        symbolEquivalents.addItem('\uF0FC', '\u2714');
        symbolEquivalents.addItem('\uF0D8', '\u2B9A');
    }
}
