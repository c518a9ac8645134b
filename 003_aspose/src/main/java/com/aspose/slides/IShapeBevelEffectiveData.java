package com.aspose.slides;

/**
 * Read-only effective values of shape bevel settings, resolved through inheritance.
 */
public interface IShapeBevelEffectiveData {
    int getBevelType();

    double getHeight();

    double getWidth();
}
