package com.aspose.slides.internal.encryption;

/**
 * The picture color mode flags of a shape (drawing property 319, 0x013F) as the picture writer
 * sets them: bit 2 draws the picture in grayscale and bit 1 in black and white (bi-level), each
 * with a use bit 16 higher telling that it is set explicitly. The reader takes value 4 of these
 * two bits as grayscale and 6 as grayscale plus bi-level.
 */
public class ColorModeFlags extends PatternRef {
    private static final int BI_LEVEL = 1;
    private static final int GRAY_SCALE = 2;

    public ColorModeFlags() {
        super(0x013F, 0L);
    }

    /**
     * One read from a property table, with the value bits as stored.
     */
    public ColorModeFlags(long value) {
        super(0x013F, value);
    }

    public final void setGrayScale(boolean value) {
        setExplicit(GRAY_SCALE, value);
    }

    public final void setBiLevel(boolean value) {
        setExplicit(BI_LEVEL, value);
    }

    private void setExplicit(int bit, boolean value) {
        long bits = (getValue() & 0xFFFFFFFFL) | (1L << (bit + 16));
        setValue(value ? bits | (1L << bit) : bits & ~(1L << bit));
    }
}
