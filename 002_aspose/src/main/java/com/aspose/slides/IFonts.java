package com.aspose.slides;

/**
 * Fonts object; holds the members its callers use.
 */
public interface IFonts {
    IFontData getComplexScriptFont();

    IFontData getEastAsianFont();

    IFontData getLatinFont();

    void setComplexScriptFont(IFontData value);

    void setEastAsianFont(IFontData value);

    void setLatinFont(IFontData value);
}
