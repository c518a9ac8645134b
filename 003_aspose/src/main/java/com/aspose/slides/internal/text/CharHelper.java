package com.aspose.slides.internal.text;

import com.aspose.slides.Collections.Generic.IGenericList;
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

    /**
     * The pairs of characters that are mirror images of each other in right-to-left text.
     */
    private static final String MIRROR_PAIRS = "()<>[]{}\u00ab\u00bb\u2039\u203a\u2264\u2265\u2045\u2046"
        + "\u207d\u207e\u208d\u208e\u3008\u3009\u300a\u300b";

    /**
     * The flag bit of a character that is mirrored because it is laid out right-to-left.
     */
    private static final int MIRRORED_FLAG = 2;

    /**
     * The display form of the first count characters of a word whose flag bytes (one per
     * character) start at offset in flags: each character flagged as mirrored is replaced by its
     * mirror image (an opening bracket by the closing one and so on). Characters past the end of
     * the flags keep their form.
     */
    public static String composeText(char[] chars, int count, IGenericList<Byte> flags, int offset)
    {
        StringBuilder text = new StringBuilder(count);
        for (int i = 0; i < count && i < chars.length; i++)
        {
            char c = chars[i];
            int index = offset + i;
            if (index >= 0 && index < flags.size() && (flags.get_Item(index) & MIRRORED_FLAG) != 0)
            {
                c = getMirror(c);
            }
            text.append(c);
        }
        return text.toString();
    }

    /**
     * The first count characters of the text given as UTF-16 little-endian bytes; when
     * rightToLeft is set they are put in visual order, last character first, keeping each
     * surrogate pair and each character with the combining marks and joiners that follow it
     * together.
     */
    public static String applyFlags(byte[] bytes, int count, boolean rightToLeft)
    {
        String text = new String(bytes, 0, Math.min(count * 2, bytes.length & ~1), java.nio.charset.StandardCharsets.UTF_16LE);
        if (!rightToLeft)
        {
            return text;
        }
        StringBuilder visual = new StringBuilder(text.length());
        int end = text.length();
        while (end > 0)
        {
            int start = end - 1;
            // Step back over the marks and joiners to the character that starts the cluster.
            while (start > 0 && (isLowSurrogate(text.charAt(start)) || isClusterExtension(text.charAt(start))
                || text.charAt(start - 1) == '\u200d'))
            {
                start--;
            }
            visual.append(text, start, end);
            end = start;
        }
        return visual.toString();
    }

    private static boolean isClusterExtension(char c)
    {
        return isCombiningMark(c) || c == '\u200d' || (c >= '\ufe00' && c <= '\ufe0f');
    }

    private static char getMirror(char c)
    {
        int index = MIRROR_PAIRS.indexOf(c);
        if (index < 0)
        {
            return c;
        }
        return MIRROR_PAIRS.charAt(index % 2 == 0 ? index + 1 : index - 1);
    }
}
