package com.aspose.slides;

/**
 * Gradient stop object; holds the members its callers use.
 */
public interface IGradientStop {
    IColorFormat getColor();

    int getPosition();

    void setPosition(int value);
}
