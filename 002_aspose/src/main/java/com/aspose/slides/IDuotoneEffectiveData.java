package com.aspose.slides;

/**
 * Read-only effective values of duotone settings, resolved through inheritance.
 */
public interface IDuotoneEffectiveData extends IEffectEffectiveData {
    java.awt.Color getColor1();
    java.awt.Color getColor2();
}
