package com.aspose.slides;

/**
 * Backdrop 3D scene object; holds the members its callers use.
 */
public interface IBackdrop3DScene {
    float[] getAnchorPoint();

    float[] getNormalVector();

    float[] getUpVector();

    void setAnchorPoint(float[] value);

    void setNormalVector(float[] value);

    void setUpVector(float[] value);
}
