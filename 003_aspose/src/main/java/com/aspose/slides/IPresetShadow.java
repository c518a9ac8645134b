package com.aspose.slides;

/**
 * Preset shadow object; holds the members its callers use.
 */
public interface IPresetShadow {
    float getDirection();

    double getDistance();

    int getPreset();

    IColorFormat getShadowColor();

    void setPreset(int value);

    void setDistance(double value);

    void setDirection(float value);
}
