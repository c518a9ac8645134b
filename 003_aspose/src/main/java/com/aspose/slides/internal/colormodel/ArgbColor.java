package com.aspose.slides.internal.colormodel;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * A raster-operation color with an alpha channel; a transparent one (alpha 0) changes how the
 * operations combine it with other colors.
 */
public class ArgbColor extends Color {
    public ArgbColor(byte alpha, byte red, byte green, byte blue) {
        super(CaseOption.fromArgb(alpha & 0xff, red & 0xff, green & 0xff, blue & 0xff));
    }

    public ArgbColor(int argb) {
        super(argb);
    }

    public byte getAlpha() {
        return getOption().getA();
    }
}
