package com.aspose.slides;

/**
 * Read-only effective values of effect style settings, resolved through inheritance.
 */
public interface IEffectStyleEffectiveData {
    IEffectFormatEffectiveData getEffectFormat();

    IThreeDFormatEffectiveData getThreeDFormat();
}
