/*
 * Resolved paragraph values with no setters. Options that IParagraphFormat stores as byte codes
 * come back here as plain booleans, and tabs come as an ITabEffectiveData array rather than a
 * collection.
 */
package com.aspose.slides;

/**
 * Read-only effective values of paragraph format settings, resolved through inheritance.
 */
public interface IParagraphFormatEffectiveData {
    int getAlignment();

    IBulletFormatEffectiveData getBullet();

    float getDefaultTabSize();

    int getFontAlignment();

    float getIndent();

    float getMarginLeft();

    float getMarginRight();

    float getSpaceWithin();

    short getDepth();

    float getSpaceBefore();

    float getSpaceAfter();

    boolean getEastAsianLineBreak();

    boolean getRightToLeft();

    boolean getLatinLineBreak();

    boolean getHangingPunctuation();

    ITabEffectiveData[] getTabs();

    IPortionFormatEffectiveData getDefaultPortionFormat();
}
