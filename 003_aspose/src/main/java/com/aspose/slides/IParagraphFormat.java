/*
 * Holds local paragraph settings as getter and setter pairs. Line breaking, hanging punctuation
 * and right-to-left are byte codes here, while IParagraphFormatEffectiveData, returned by
 * getEffective, reports them as booleans. Bullet, tabs and default portion format are reached as
 * objects through getters rather than set directly. Depth is a short.
 */
package com.aspose.slides;

/**
 * Formatting of a paragraph: alignment, indents, spacing, bullets, tabs and line breaking.
 */
public interface IParagraphFormat {
    int getAlignment();

    IBulletFormat getBullet();

    IPortionFormat getDefaultPortionFormat();

    float getDefaultTabSize();

    short getDepth();

    byte getEastAsianLineBreak();

    IParagraphFormatEffectiveData getEffective();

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

    void setDepth(short value);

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
