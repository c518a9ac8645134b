/*
 * Declares the resolved, read-only counterpart of a base portion format. Each property comes back
 * as a concrete value: booleans for bold, italic and the hard-underline flags, bytes for the
 * underline, caps and strikethrough kinds, and floats for the metrics.
 */
package com.aspose.slides;

/**
 * Read-only effective values of base portion format settings, resolved through inheritance.
 */
public interface IBasePortionFormatEffectiveData {
    ILineFormatEffectiveData getLineFormat();

    IFillFormatEffectiveData getFillFormat();

    IEffectFormatEffectiveData getEffectFormat();

    /**
     * Highlight comes back as a java.awt.Color rather than the IColorFormat of the editable
     * format, so the caller needs no further resolution step.
     */
    java.awt.Color getHighlightColor();

    ILineFormatEffectiveData getUnderlineLineFormat();

    IFillFormatEffectiveData getUnderlineFillFormat();

    boolean getFontBold();

    boolean getFontItalic();

    boolean getKumimoji();

    boolean getNormaliseHeight();

    boolean getProofDisabled();

    byte getFontUnderline();

    byte getTextCapType();

    byte getStrikethroughType();

    boolean getSmartTagClean();

    boolean isHardUnderlineLine();

    boolean isHardUnderlineFill();

    float getFontHeight();

    IFontData getLatinFont();

    IFontData getEastAsianFont();

    IFontData getComplexScriptFont();

    IFontData getSymbolFont();

    float getEscapement();

    float getKerningMinimalSize();

    String getLanguageId();

    String getAlternativeLanguageId();

    float getSpacing();
}
