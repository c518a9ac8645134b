package com.aspose.slides;

import java.awt.Color;

/**
 * A color as set in the document: RGB, HSL, preset, scheme or system color plus its transforms.
 */
public interface IColorFormat {
    void copyFrom(IColorFormat color);

    byte getB();

    Color getColor();

    IColorOperationCollection getColorTransform();

    int getColorType();

    float getFloatB();

    float getFloatG();

    float getFloatR();

    byte getG();

    float getHue();

    float getLuminance();

    int getPresetColor();

    byte getR();

    float getSaturation();

    int getSchemeColor();

    int getSystemColor();

    void setB(byte value);

    void setColor(Color value);

    void setColorType(int value);

    void setFloatB(float value);

    void setFloatG(float value);

    void setFloatR(float value);

    void setG(byte value);

    void setHue(float value);

    void setLuminance(float value);

    void setPresetColor(int value);

    void setR(byte value);

    void setSaturation(float value);

    void setSchemeColor(int value);

    void setSystemColor(int value);

    /**
     * The color as text in the given format; 0 is the only format.
     */
    String toString(int format);
}
