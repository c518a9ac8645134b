/*
 * Declares the text-run formatting shared by portion formats: fonts for four scripts, fill, line,
 * effect, underline fill and line, highlight colour, and float metrics. Only the four font slots
 * have setters here.
 */
package com.aspose.slides;

/**
 * Base portion format settings.
 */
public interface IBasePortionFormat {
    String getAlternativeLanguageId();

    IFontData getComplexScriptFont();

    void setComplexScriptFont(IFontData value);

    IFontData getEastAsianFont();

    void setEastAsianFont(IFontData value);

    IEffectFormat getEffectFormat();

    float getEscapement();

    IFillFormat getFillFormat();

    float getFontHeight();

    IColorFormat getHighlightColor();

    float getKerningMinimalSize();

    String getLanguageId();

    IFontData getLatinFont();

    void setLatinFont(IFontData value);

    ILineFormat getLineFormat();

    float getSpacing();

    IFontData getSymbolFont();

    void setSymbolFont(IFontData value);

    IFillFormat getUnderlineFillFormat();

    ILineFormat getUnderlineLineFormat();
}
