package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

/**
 * The state that drawing code carries from one shape or piece of text to the next: the transform
 * from its coordinates to the page. A new context has the identity transform; copyFrom takes over
 * another context's state as an independent copy.
 */
public class DrawingContext {
    private AffineMatrix transform = new AffineMatrix();

    public AffineMatrix getTransform() {
        return this.transform;
    }

    public void setTransform(AffineMatrix value) {
        this.transform = value;
    }

    public void copyFrom(DrawingContext other) {
        this.transform = other.transform.clone();
    }
}
