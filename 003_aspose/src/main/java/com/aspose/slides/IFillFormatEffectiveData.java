/*
 * Resolved fill values: a byte fill type, gradient, pattern and picture sub-data, the solid fill
 * as a java.awt.Color, and a rotate-with-shape boolean where IFillFormat uses a byte.
 */
package com.aspose.slides;

import java.awt.Color;

/**
 * Read-only effective fill values, resolved through inheritance.
 */
public interface IFillFormatEffectiveData {
    byte getFillType();

    IGradientFormatEffectiveData getGradientFormat();

    IPatternFormatEffectiveData getPatternFormat();

    IPictureFillFormatEffectiveData getPictureFillFormat();

    boolean getRotateWithShape();

    Color getSolidFillColor();
}
