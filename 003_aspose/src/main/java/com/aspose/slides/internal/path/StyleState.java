package com.aspose.slides.internal.path;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * The transparency group a path is drawn in: the transform the group is drawn with and its
 * constant alpha (0 to 255), which takes the place of the path's own alpha.
 */
public class StyleState {
    private final Matrix transform;
    private final int alpha;

    public StyleState(Matrix transform, int alpha) {
        this.transform = transform;
        this.alpha = alpha;
    }

    public final Matrix getTransform() {
        return transform;
    }

    public final int getAlpha() {
        return alpha;
    }
}
