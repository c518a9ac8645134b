/*
 * The fill type is the one value set directly here; gradient, pattern and solid color settings are
 * reached as their own format objects.
 */
package com.aspose.slides;

/**
 * Line fill format settings.
 */
public interface ILineFillFormat {
    byte getFillType();

    IGradientFormat getGradientFormat();

    IPatternFormat getPatternFormat();

    IColorFormat getSolidFillColor();

    void setFillType(byte value);
}
