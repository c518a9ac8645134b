package com.aspose.slides;

/**
 * Read-only effective values of three d format settings, resolved through inheritance.
 */
public interface IThreeDFormatEffectiveData {
    IShapeBevelEffectiveData getBevelBottom();

    IShapeBevelEffectiveData getBevelTop();

    ICameraEffectiveData getCamera();

    double getContourWidth();

    double getDepth();

    double getExtrusionHeight();

    ILightRigEffectiveData getLightRig();

    int getMaterial();
}
