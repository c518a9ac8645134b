package com.aspose.slides;

/**
 * Read-only effective values of pattern format settings, resolved through inheritance.
 */
public interface IPatternFormatEffectiveData {
    byte getPatternStyle();
}
