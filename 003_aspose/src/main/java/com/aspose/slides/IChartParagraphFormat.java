/*
 * Declares paragraph settings for chart text: alignment, font alignment, indent, margins, spacing
 * before, after and within, default tab size, tabs, line-break and hanging-punctuation options,
 * and direction. Each has a getter and a setter, except the tab collection, which has only a
 * getter.
 */
package com.aspose.slides;

/**
 * Chart paragraph format settings.
 */
public interface IChartParagraphFormat {
    int getAlignment();

    float getDefaultTabSize();

    byte getEastAsianLineBreak();

    int getFontAlignment();

    byte getHangingPunctuation();

    float getIndent();

    byte getLatinLineBreak();

    float getMarginLeft();

    float getMarginRight();

    byte getRightToLeft();

    float getSpaceAfter();

    float getSpaceBefore();

    float getSpaceWithin();

    ITabCollection getTabs();

    void setAlignment(int value);

    void setDefaultTabSize(float value);

    /**
     * Line-break, hanging-punctuation and right-to-left settings are bytes, while the two
     * alignments are ints.
     */
    void setEastAsianLineBreak(byte value);

    void setFontAlignment(int value);

    void setHangingPunctuation(byte value);

    void setIndent(float value);

    void setLatinLineBreak(byte value);

    void setMarginLeft(float value);

    void setMarginRight(float value);

    void setRightToLeft(byte value);

    void setSpaceAfter(float value);

    void setSpaceBefore(float value);

    void setSpaceWithin(float value);
}
