package com.aspose.slides;

/**
 * Read-only effective values of fill overlay settings, resolved through inheritance.
 */
public interface IFillOverlayEffectiveData extends IEffectEffectiveData {
    int getBlend();

    IFillFormatEffectiveData getFillFormat();
}
