package com.aspose.slides;

/**
 * Read-only effective values of fonts settings, resolved through inheritance.
 */
public interface IFontsEffectiveData {
    IFontData getComplexScriptFont();

    IFontData getEastAsianFont();

    IFontData getLatinFont();
}
