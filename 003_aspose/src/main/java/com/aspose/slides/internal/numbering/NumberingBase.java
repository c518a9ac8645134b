package com.aspose.slides.internal.numbering;

/**
 * Base of the keyword converters of numbering settings: each maps its keywords to integer codes
 * and back.
 */
public abstract class NumberingBase {

    /**
     * Returns the keyword of a code.
     */
    public abstract String nameOf(int value);

    /**
     * Reads a keyword into value[0]; returns whether the keyword was recognised.
     */
    public abstract boolean parse(String token, int[] value);
}
