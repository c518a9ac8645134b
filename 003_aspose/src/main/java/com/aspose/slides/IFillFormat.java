package com.aspose.slides;

/**
 * Fill settings of a shape or text: fill type and the solid, gradient, pattern or picture fill.
 */
public interface IFillFormat extends IFillParamSource {
    IFillFormatEffectiveData getEffective();

    byte getFillType();

    IGradientFormat getGradientFormat();

    IPatternFormat getPatternFormat();

    IPictureFillFormat getPictureFillFormat();

    byte getRotateWithShape();

    IColorFormat getSolidFillColor();

    boolean isNotDefined();

    void setFillType(byte value);

    void setRotateWithShape(byte value);
}
