/*
 * Text frame layout settings: anchoring, autofit, margins, columns, rotation, wrapping and
 * vertical text, mostly as byte codes with getters and setters. The text style, the 3D format and
 * the effective values are read-only.
 */
package com.aspose.slides;

/**
 * Text frame format settings.
 */
public interface ITextFrameFormat {
    byte getAnchoringType();

    byte getAutofitType();

    /**
     * Held here as a byte code, while ITextFrameFormatEffectiveData reports center text as a
     * boolean; wrap text differs in the same way.
     */
    byte getCenterText();

    int getColumnCount();

    double getColumnSpacing();

    ITextFrameFormatEffectiveData getEffective();

    boolean getKeepTextFlat();

    double getMarginBottom();

    double getMarginLeft();

    double getMarginRight();

    double getMarginTop();

    float getRotationAngle();

    ITextStyle getTextStyle();

    byte getTextVerticalType();

    byte getTransform();

    IThreeDFormat getThreeDFormat();

    byte getWrapText();

    void setAnchoringType(byte value);

    void setAutofitType(byte value);

    void setCenterText(byte value);

    void setColumnCount(int value);

    void setColumnSpacing(double value);

    void setKeepTextFlat(boolean value);

    void setMarginBottom(double value);

    void setMarginLeft(double value);

    void setMarginRight(double value);

    void setMarginTop(double value);

    void setRotationAngle(float value);

    void setTextVerticalType(byte value);

    void setTransform(byte value);

    void setWrapText(byte value);
}
