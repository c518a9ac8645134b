package com.aspose.slides;

/**
 * Read-only effective values of light rig settings, resolved through inheritance.
 */
public interface ILightRigEffectiveData {
    int getDirection();

    int getLightType();

    float[] getRotation();
}
