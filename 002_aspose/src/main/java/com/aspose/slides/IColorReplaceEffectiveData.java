package com.aspose.slides;

/**
 * Read-only effective values of color replace settings, resolved through inheritance.
 */
public interface IColorReplaceEffectiveData extends IEffectEffectiveData {
    java.awt.Color getColor();
}
