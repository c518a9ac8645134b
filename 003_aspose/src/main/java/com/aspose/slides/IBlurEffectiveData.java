package com.aspose.slides;

/**
 * Read-only effective values of blur settings, resolved through inheritance.
 */
public interface IBlurEffectiveData {
    boolean getGrow();

    double getRadius();
}
