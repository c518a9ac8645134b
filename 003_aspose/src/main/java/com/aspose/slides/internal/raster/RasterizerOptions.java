package com.aspose.slides.internal.raster;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * How a metafile is drawn on a bitmap: the background the bitmap is cleared to (transparent by
 * default) and the scale from the metafile's device pixels to bitmap pixels (1 by default).
 */
public class RasterizerOptions {
    private final CaseOption background;
    private final float scale;

    public RasterizerOptions(CaseOption background, float scale) {
        if (scale <= 0) {
            throw new IllegalArgumentException("The scale must be positive.");
        }
        this.background = background;
        this.scale = scale;
    }

    /**
     * Transparent background, one bitmap pixel for each device pixel of the metafile.
     */
    public static RasterizerOptions getDefault() {
        return new RasterizerOptions(CaseOption.fromArgb(0, 0, 0, 0), 1f);
    }

    /**
     * The color the bitmap is cleared to before drawing.
     */
    public final CaseOption getBackground() {
        return background;
    }

    /**
     * Bitmap pixels per device pixel of the metafile.
     */
    public final float getScale() {
        return scale;
    }
}
