package com.aspose.slides;

/**
 * Base portion format settings.
 */
public interface IBasePortionFormat {
    String getAlternativeLanguageId();

    IFontData getComplexScriptFont();

    IFontData getEastAsianFont();

    IEffectFormat getEffectFormat();

    float getEscapement();

    IFillFormat getFillFormat();

    float getFontHeight();

    IColorFormat getHighlightColor();

    float getKerningMinimalSize();

    String getLanguageId();

    IFontData getLatinFont();

    ILineFormat getLineFormat();

    float getSpacing();

    IFontData getSymbolFont();

    IFillFormat getUnderlineFillFormat();

    ILineFormat getUnderlineLineFormat();
}
