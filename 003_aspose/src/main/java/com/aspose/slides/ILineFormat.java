/*
 * Most line properties are getter and setter pairs over a byte code, a float or a double. Fill and
 * sketch settings are only read here, as nested format objects. getEffective returns a separate
 * ILineFormatEffectiveData view rather than the local values this interface reads and writes.
 */
package com.aspose.slides;

/**
 * Line (outline) settings of a shape: width, dash and join styles, arrowheads and line fill.
 */
public interface ILineFormat extends ILineParamSource {
    byte getAlignment();

    /**
     * The begin arrowhead's length, style and width are held apart from the end arrowhead's and
     * are set through their own setters.
     */
    byte getBeginArrowheadLength();

    byte getBeginArrowheadStyle();

    byte getBeginArrowheadWidth();

    byte getCapStyle();

    float[] getCustomDashPattern();

    byte getDashStyle();

    ILineFormatEffectiveData getEffective();

    byte getEndArrowheadLength();

    byte getEndArrowheadStyle();

    byte getEndArrowheadWidth();

    ILineFillFormat getFillFormat();

    byte getJoinStyle();

    float getMiterLimit();

    ISketchFormat getSketchFormat();

    byte getStyle();

    double getWidth();

    boolean isFormatNotDefined();

    void setAlignment(byte value);

    void setBeginArrowheadLength(byte value);

    void setBeginArrowheadStyle(byte value);

    void setBeginArrowheadWidth(byte value);

    void setCapStyle(byte value);

    void setCustomDashPattern(float[] value);

    void setDashStyle(byte value);

    void setEndArrowheadLength(byte value);

    void setEndArrowheadStyle(byte value);

    void setEndArrowheadWidth(byte value);

    void setJoinStyle(byte value);

    void setMiterLimit(float value);

    void setStyle(byte value);

    void setWidth(double value);
}
