/*
 * Gradient fill settings: direction, shape, linear angle, linear scaling, tile flip and the stop
 * list. Every setting except the stops has a getter and setter pair that takes an int, byte or
 * float.
 */
package com.aspose.slides;

/**
 * Gradient format settings.
 */
public interface IGradientFormat {
    int getGradientDirection();

    byte getGradientShape();

    IGradientStopCollection getGradientStops();

    float getLinearGradientAngle();

    byte getLinearGradientScaled();

    int getTileFlip();

    void setGradientDirection(int value);

    void setGradientShape(byte value);

    void setLinearGradientAngle(float value);

    void setLinearGradientScaled(byte value);

    void setTileFlip(int value);
}
