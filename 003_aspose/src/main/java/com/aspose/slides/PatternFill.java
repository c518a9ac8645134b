package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Rendering-side pattern fill (fill type 3): a preset pattern style drawn in the fore color over
 * the back color; the renderers tile the 8 by 8 image that getImage builds.
 */
final class PatternFill extends EffectNode {
    private final byte patternStyle;

    public PatternFill(FillContext context, CaseOption foreColor, CaseOption backColor, byte patternStyle,
            boolean isAbsolute) {
        super(context, isAbsolute);
        this.fillType = 3;
        this.patternStyle = patternStyle;
        setFillColor(foreColor);
        setBackColor(backColor);
    }

    /**
     * The preset pattern style, as PatternFormat numbers it.
     */
    public final byte getPatternStyle() {
        return this.patternStyle;
    }

    /**
     * A new 8 by 8 tile of the pattern: pattern pixels in the fore color, the rest in the back
     * color. The caller owns (and disposes) the bitmap.
     */
    public final Bitmap getImage() {
        return PatternFormat.createPatternBitmap(false, this.patternStyle, getBackColor().toArgb(),
                getFillColor().toArgb());
    }
}
