package com.aspose.slides;

/**
 * Background object; holds the members its callers use.
 */
public interface IBackground extends IFillParamSource {
    IEffectFormat getEffectFormat();

    IBackgroundEffectiveData getEffective();

    IFillFormat getFillFormat();

    IColorFormat getStyleColor();

    int getStyleIndex();

    void setStyleIndex(int value);

    byte getType();

    void setType(byte value);
}
