package com.aspose.slides.internal.text;

import com.aspose.slides.gradientfill.CharClassifier;
import com.aspose.slides.internal.unicode.UnicodeHelper;

/**
 * The runtime's Char members (see the base class) with what the text scanner adds: the code point
 * at a position of a string, combining marks, and the font group of a code point, by which the
 * scanner splits text into runs.
 */
public final class CharHelper extends com.aspose.slides.ms.System.CharHelper
{
    private CharHelper()
    {
    }

    /**
     * Gets the code point at the index: a high surrogate followed by a low one gives the
     * supplementary code point, any other unit (a lone surrogate too) gives its own value.
     */
    public static int codePointAt(String text, int index)
    {
        return Character.codePointAt(text, index);
    }

    /**
     * Whether the character is a combining mark (a nonspacing, spacing or enclosing mark), such
     * as a diacritic, a keycap or a variation selector.
     */
    public static boolean isCombiningMark(char c)
    {
        int type = Character.getType(c);
        return type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK
            || type == Character.ENCLOSING_MARK;
    }

    /**
     * Whether the character has no strong direction of its own (neither left-to-right nor
     * right-to-left): spaces, punctuation, digits and other weak or neutral characters.
     */
    public static boolean isNeutral(char c)
    {
        switch (Character.getDirectionality(c))
        {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return false;
            default:
                return true;
        }
    }

    /**
     * Gets the font group of a code point: 0 Latin, 1 East Asian, 2 complex script, 3 symbol (the
     * private-use range U+F000..U+F0FF of symbol fonts), 4 emoji (the pictographs of plane 1). A
     * code point of the other planes is East Asian in the ideograph planes 2 and 3, else Latin.
     */
    public static byte toByte(int codePoint)
    {
        if (UnicodeHelper.isEmojiStart(codePoint))
            return 4;
        if (codePoint <= 0xFFFF)
            return CharClassifier.getFontType((char) codePoint);
        return (byte) (codePoint >= 0x20000 && codePoint <= 0x3FFFF ? 1 : 0);
    }
}
