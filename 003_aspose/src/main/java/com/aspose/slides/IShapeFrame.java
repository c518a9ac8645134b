package com.aspose.slides;

/**
 * The frame of a shape: position, size, rotation and flips.
 */
public interface IShapeFrame {
    IShapeFrame cloneT();

    float getCenterX();

    float getCenterY();

    byte getFlipH();

    byte getFlipV();

    float getHeight();

    float getRotation();

    float getWidth();

    float getX();

    float getY();

    /**
     * The frame's rectangle: its position and size, without rotation.
     */
    default com.aspose.slides.internal.imaging3.RectangleF getRectangle() {
        return new com.aspose.slides.internal.imaging3.RectangleF(getX(), getY(), getWidth(), getHeight());
    }
}
