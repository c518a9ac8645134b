package com.aspose.slides;

/**
 * Read-only effective line values, resolved through inheritance.
 */
public interface ILineFormatEffectiveData {
    byte getAlignment();

    byte getBeginArrowheadLength();

    byte getBeginArrowheadStyle();

    byte getBeginArrowheadWidth();

    byte getCapStyle();

    float[] getCustomDashPattern();

    byte getDashStyle();

    byte getEndArrowheadLength();

    byte getEndArrowheadStyle();

    byte getEndArrowheadWidth();

    ILineFillFormatEffectiveData getFillFormat();

    byte getJoinStyle();

    float getMiterLimit();

    ISketchFormatEffectiveData getSketchFormat();

    byte getStyle();

    double getWidth();

    /**
     * True when the other effective line has the same values.
     */
    boolean equals(ILineFormatEffectiveData lineFormatEffectiveData);
}
