package com.aspose.slides;

/**
 * The frame of a shape: position, size, rotation and flips.
 */
public interface IShapeFrame {
    IShapeFrame cloneT();

    double getCenterX();

    double getCenterY();

    byte getFlipH();

    byte getFlipV();

    double getHeight();

    float getRotation();

    double getWidth();

    double getX();

    double getY();
}
