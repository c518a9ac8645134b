package com.aspose.slides;

/**
 * Glow object; holds the members its callers use.
 */
public interface IGlow {
    IColorFormat getColor();

    double getRadius();

    void setRadius(double value);
}
