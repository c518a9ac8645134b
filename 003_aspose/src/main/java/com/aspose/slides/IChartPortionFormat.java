/*
 * Extends the base portion format for chart text. It adds byte-valued style flags such as bold,
 * italic, underline, caps and strikethrough. It also adds setters for the float metrics and
 * language ids, which the base interface only reads.
 */
package com.aspose.slides;

/**
 * Chart portion format settings.
 */
public interface IChartPortionFormat extends IBasePortionFormat {
    byte getFontBold();

    byte getFontItalic();

    byte getFontUnderline();

    byte getKumimoji();

    byte getNormaliseHeight();

    byte getProofDisabled();

    byte getStrikethroughType();

    byte getTextCapType();

    /**
     * The hard-underline flags are bytes here, while the effective data returns them as booleans.
     */
    byte isHardUnderlineFill();

    byte isHardUnderlineLine();

    void setAlternativeLanguageId(String value);

    void setEscapement(float value);

    void setFontBold(byte value);

    void setFontHeight(float value);

    void setFontItalic(byte value);

    void setFontUnderline(byte value);

    void setHardUnderlineFill(byte value);

    void setHardUnderlineLine(byte value);

    void setKerningMinimalSize(float value);

    void setKumimoji(byte value);

    void setLanguageId(String value);

    void setNormaliseHeight(byte value);

    void setProofDisabled(byte value);

    void setSpacing(float value);

    void setStrikethroughType(byte value);

    void setTextCapType(byte value);
}
