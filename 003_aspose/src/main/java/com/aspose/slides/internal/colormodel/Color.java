package com.aspose.slides.internal.colormodel;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * An RGB color as the ternary raster operations combine it. The value is kept as an ARGB color option; channel getters give bytes that callers
 * mask with 0xFF. ArgbColor adds an alpha channel that the operations take into account.
 */
public class Color {
    private final CaseOption option;

    public Color(byte red, byte green, byte blue) {
        this(CaseOption.fromArgb(255, red & 0xff, green & 0xff, blue & 0xff));
    }

    public Color(int argb) {
        this(CaseOption.fromArgb(argb));
    }

    protected Color(CaseOption option) {
        this.option = option.copy();
    }

    /**
     * The color as an ARGB color option.
     */
    public CaseOption getOption() {
        return option;
    }

    public byte getRed() {
        return option.getR();
    }

    public byte getGreen() {
        return option.getG();
    }

    public byte getBlue() {
        return option.getB();
    }

    /**
     * Equal when both are of the same class and hold the same color.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return option.equals(((Color) obj).option);
    }

    @Override
    public int hashCode() {
        return option.hashCode();
    }
}
