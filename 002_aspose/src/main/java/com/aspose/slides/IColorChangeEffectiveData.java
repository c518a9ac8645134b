package com.aspose.slides;

/**
 * Read-only effective values of color change settings, resolved through inheritance.
 */
public interface IColorChangeEffectiveData extends IEffectEffectiveData {
    java.awt.Color getFromColor();
    java.awt.Color getToColor();
    boolean getUseAlpha();
}
