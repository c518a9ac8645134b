package com.aspose.slides;

/**
 * Fonts object; holds the members its callers use.
 */
public interface IFonts {
    IFontData getComplexScriptFont();

    IFontData getEastAsianFont();

    IFontData getLatinFont();

    void setEastAsianFont(IFontData value);
}
