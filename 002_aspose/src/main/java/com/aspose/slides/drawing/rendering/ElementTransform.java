package com.aspose.slides.drawing.rendering;

import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

/**
 * Operations on the transforms that place page elements (the AffineMatrix an element carries).
 */
public final class ElementTransform {
    private ElementTransform() {
    }

    /**
     * Makes the second transform place its element as the first one does, so that two text
     * lines found to be the same share one placement. Nothing changes when either is null.
     */
    public static void align(AffineMatrix source, AffineMatrix target) {
        if (source == null || target == null || source == target) {
            return;
        }
        target.reset();
        target.multiply(source);
    }
}
