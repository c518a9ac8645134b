package com.aspose.slides.internal.encryption;

/**
 * The special information of a text run (a TextSIException): a 32-bit mask, then the spelling
 * state, the language, the alternate language, the right-to-left flag, the later-format run
 * identifier and the smart tags, each only when the mask names it.
 */
public class TextSIProps extends MaskedProperties {
    private static final int SPELL = 0x0001;
    private static final int LANG = 0x0002;
    private static final int ALT_LANG = 0x0004;
    private static final int PP10_EXT = 0x0020;
    private static final int BIDI = 0x0040;
    private static final int SMART_TAG = 0x0200;

    public TextSIProps() {
        super(new int[] {SPELL, LANG, ALT_LANG, BIDI, PP10_EXT, SMART_TAG},
                new int[] {2, 2, 2, 2, 4, -2},
                new int[] {-1, -1, -1, -1, -1, -1});
    }

    /**
     * Sets whether the text runs right to left (1) or not (0).
     */
    public final void setRightToLeft(byte value) {
        setValue(BIDI, (int) value);
    }

    /**
     * Whether no property is given.
     */
    public final boolean isEmpty() {
        return getMask() == 0;
    }
}
