package com.aspose.slides.ms.convert.drawing;

import java.awt.Shape;

/**
 * Base of drawing objects that stand for a java.awt shape: keeps the wrapped shape, which can be
 * replaced.
 */
public abstract class BitState {
    private Shape wrapped;

    protected BitState(Shape wrapped) {
        this.wrapped = wrapped;
    }

    public Shape getWrapped() {
        return wrapped;
    }

    /**
     * Replaces the wrapped shape.
     */
    protected void setPath(Shape value) {
        wrapped = value;
    }
}
