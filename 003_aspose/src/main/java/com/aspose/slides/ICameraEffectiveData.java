package com.aspose.slides;

/**
 * Read-only effective values of camera settings, resolved through inheritance.
 */
public interface ICameraEffectiveData {
    int getCameraType();

    float getFieldOfViewAngle();

    float[] getRotation();

    float getZoom();
}
