package com.aspose.slides;

/**
 * Light rig object; holds the members its callers use.
 */
public interface ILightRig {
    int getDirection();

    int getLightType();

    float[] getRotation();

    void setDirection(int value);

    void setLightType(int value);

    void setRotation(float lat, float lon, float rev);
}
