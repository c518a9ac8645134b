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
}
