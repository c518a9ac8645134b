package com.aspose.slides;

/**
 * Read-only effective values of line fill format settings, resolved through inheritance.
 */
public interface ILineFillFormatEffectiveData {
    byte getFillType();

    IGradientFormatEffectiveData getGradientFormat();

    boolean getRotateWithShape();
}
