package com.aspose.slides;

/**
 * Read-only effective values of text frame format settings, resolved through inheritance.
 */
public interface ITextFrameFormatEffectiveData {
    byte getAnchoringType();

    byte getAutofitType();

    boolean getCenterText();

    int getColumnCount();

    float getColumnSpacing();

    double getMarginBottom();

    double getMarginLeft();

    double getMarginRight();

    double getMarginTop();

    byte getTextVerticalType();

    /**
     * The effective text style (list style) of the frame.
     */
    ITextStyleEffectiveData getTextStyle();

    /**
     * Whether the text wraps at the frame's right edge.
     */
    boolean getWrapText();
}
