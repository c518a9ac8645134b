package com.aspose.slides.internal.unicode;

import com.aspose.slides.Collections.Generic.List;

/**
 * Unicode facts the text layout needs: the directional formatting controls, surrogates, and the
 * parts of an emoji sequence (the start, the components and the skin tone modifiers).
 */
public final class UnicodeHelper
{
    /**
     * The directional embedding and override controls: LRE (U+202A), RLE (U+202B), PDF (U+202C),
     * LRO (U+202D) and RLO (U+202E).
     */
    public static final List<Character> directionalFormattingChars = new List<Character>();

    static
    {
        for (char c = '\u202A'; c <= '\u202E'; c++)
            directionalFormattingChars.addItem(c);
    }

    private UnicodeHelper()
    {
    }

    /**
     * Whether the UTF-16 unit is the high (first) half of a surrogate pair.
     */
    public static boolean isHighSurrogate(char c)
    {
        return c >= '\uD800' && c <= '\uDBFF';
    }

    /**
     * Whether the code point can start an emoji drawn as a colour picture: the pictograph blocks
     * of plane 1 (U+1F000 to U+1FAFF), which hold the playing cards, the regional indicators, the
     * pictographs, emoticons, transport and map symbols and the supplemental symbols.
     */
    public static boolean isEmojiStart(int codePoint)
    {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF;
    }

    /**
     * Whether the code point has the Unicode Emoji_Component property: '#', '*', the digits, the
     * zero width joiner, the combining enclosing keycap, variation selector 16, the regional
     * indicators, the skin tone modifiers, the hair components and the tag characters.
     */
    public static boolean isEmojiComponent(int codePoint)
    {
        return codePoint == '#' || codePoint == '*' || (codePoint >= '0' && codePoint <= '9')
            || codePoint == 0x200D || codePoint == 0x20E3 || codePoint == 0xFE0F
            || (codePoint >= 0x1F1E6 && codePoint <= 0x1F1FF)
            || isEmojiModifier(codePoint)
            || (codePoint >= 0x1F9B0 && codePoint <= 0x1F9B3)
            || (codePoint >= 0xE0020 && codePoint <= 0xE007F);
    }

    /**
     * Whether the code point is one of the five skin tone modifiers (U+1F3FB to U+1F3FF).
     */
    public static boolean isEmojiModifier(int codePoint)
    {
        return codePoint >= 0x1F3FB && codePoint <= 0x1F3FF;
    }
}
