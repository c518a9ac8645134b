package com.aspose.slides;

/**
 * Read-only effective values of background settings, resolved through inheritance.
 */
public interface IBackgroundEffectiveData {
    IFillFormatEffectiveData getFillFormat();

    IEffectFormatEffectiveData getEffectFormat();
}
