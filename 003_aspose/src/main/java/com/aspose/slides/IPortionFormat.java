/*
 * Character settings of one portion as local values. Bold, italic and underline are set as byte
 * codes, and getEffective returns the resolved read-only view. Fonts are set per script, with
 * separate setters for Latin, East Asian, complex script and symbol fonts.
 */
package com.aspose.slides;

/**
 * Character formatting of a text portion.
 */
public interface IPortionFormat extends IBasePortionFormat {
    String getBookmarkId();

    IPortionFormatEffectiveData getEffective();

    byte getFontBold();

    byte getFontItalic();

    byte getFontUnderline();

    IHyperlink getHyperlinkClick();

    IHyperlinkManager getHyperlinkManager();

    IHyperlink getHyperlinkMouseOver();

    boolean getSmartTagClean();

    byte getStrikethroughType();

    void setEscapement(float value);

    void setFontBold(byte value);

    void setFontHeight(float value);

    void setFontItalic(byte value);

    void setFontUnderline(byte value);

    void setKerningMinimalSize(float value);

    void setKumimoji(byte value);

    void setLanguageId(String value);

    void setAlternativeLanguageId(String value);

    void setLatinFont(IFontData value);

    void setSmartTagClean(boolean value);

    void setSpacing(float value);

    void setStrikethroughType(byte value);

    void setTextCapType(byte value);

    void setEastAsianFont(IFontData value);

    void setComplexScriptFont(IFontData value);

    void setSymbolFont(IFontData value);

    /**
     * The click and mouse-over hyperlinks are set through separate setters.
     */
    void setHyperlinkClick(IHyperlink value);

    void setHyperlinkMouseOver(IHyperlink value);
}
