package com.aspose.slides;

/**
 * Gradient stop object; holds the members its callers use.
 */
public interface IGradientStop {
    IColorFormat getColor();

    float getPosition();

    void setPosition(float value);
}
