package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The colors of a multicolor gradient and where along the gradient each one sits (the runtime's
 * ColorBlend): positions run from 0 (start) to 1 (end), one per color, in rising order.
 */
public final class ColorBlend {
    private CaseOption[] colors;
    private float[] positions;

    /**
     * A blend with one empty color at position 0.
     */
    public ColorBlend() {
        this(1);
    }

    /**
     * A blend with room for the given number of colors, all empty and at position 0, to be filled
     * in place.
     */
    public ColorBlend(int count) {
        colors = new CaseOption[count];
        for (int i = 0; i < count; i++) {
            colors[i] = new CaseOption();
        }
        positions = new float[count];
    }

    public CaseOption[] getColors() {
        return colors;
    }

    public void setColors(CaseOption[] value) {
        colors = value;
    }

    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] value) {
        positions = value;
    }
}
