package com.aspose.slides.drawing.styling;

import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

/**
 * Tells whether two page elements were placed the same way, so that their content may be joined:
 * both without a transform, or both with transforms of equal values.
 */
public final class SourceMatcher {
    private SourceMatcher() {
    }

    public static boolean matches(AffineMatrix left, AffineMatrix right) {
        if (left == null || right == null) {
            return left == right;
        }
        return left.equals(right);
    }
}
