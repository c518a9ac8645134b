/*
 * Resolved character values for one portion, with no setters. Alongside font, size, spacing and
 * language values, it exposes nested effective fill, line and effect data, plus a separate fill
 * and line for the underline.
 */
package com.aspose.slides;

/**
 * Read-only effective values of portion format settings, resolved through inheritance.
 */
public interface IPortionFormatEffectiveData extends IBasePortionFormatEffectiveData {
    String getAlternativeLanguageId();

    IFontData getComplexScriptFont();

    IFontData getEastAsianFont();

    IEffectFormatEffectiveData getEffectFormat();

    float getEscapement();

    IFillFormatEffectiveData getFillFormat();

    /**
     * Bold, italic and kumimoji are booleans here, though IPortionFormat sets them as byte codes;
     * underline is a byte in both.
     */
    boolean getFontBold();

    float getFontHeight();

    boolean getFontItalic();

    byte getFontUnderline();

    IHyperlink getHyperlinkClick();

    float getKerningMinimalSize();

    boolean getKumimoji();

    String getLanguageId();

    IFontData getLatinFont();

    ILineFormatEffectiveData getLineFormat();

    boolean getNormaliseHeight();

    boolean getProofDisabled();

    float getSpacing();

    byte getStrikethroughType();

    IFontData getSymbolFont();

    byte getTextCapType();

    IFillFormatEffectiveData getUnderlineFillFormat();

    ILineFormatEffectiveData getUnderlineLineFormat();

    boolean isHardUnderlineFill();

    boolean isHardUnderlineLine();
}
