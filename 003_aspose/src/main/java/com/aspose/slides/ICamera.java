package com.aspose.slides;

/**
 * Camera object; holds the members its callers use.
 */
public interface ICamera {
    int getCameraType();

    float getFieldOfViewAngle();

    float[] getRotation();

    float getZoom();

    void setCameraType(int value);

    void setFieldOfViewAngle(float value);

    void setRotation(float latitude, float longitude, float revolution);

    void setZoom(float value);
}
