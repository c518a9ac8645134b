package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The colour stops of a gradient: colours and their offsets along the gradient (0 to 1, not
 * decreasing), one offset a colour.
 */
public class GradientStops {
    private CaseOption[] colors;
    private float[] offsets;

    public GradientStops(CaseOption[] colors, float[] offsets) {
        this.colors = colors;
        this.offsets = offsets;
    }

    public final CaseOption[] getColors() {
        return colors;
    }

    public final void setColors(CaseOption[] value) {
        colors = value;
    }

    public final float[] getOffsets() {
        return offsets;
    }

    public final void setOffsets(float[] value) {
        offsets = value;
    }
}
