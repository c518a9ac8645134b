package com.aspose.slides;

/**
 * Read-only effective values of three d format settings, resolved through inheritance.
 */
public interface IThreeDFormatEffectiveData {
    IShapeBevelEffectiveData getBevelBottom();

    /**
     * The contour color, resolved.
     */
    java.awt.Color getContourColor();

    /**
     * The extrusion color, resolved.
     */
    java.awt.Color getExtrusionColor();

    IShapeBevelEffectiveData getBevelTop();

    ICameraEffectiveData getCamera();

    double getContourWidth();

    double getDepth();

    double getExtrusionHeight();

    ILightRigEffectiveData getLightRig();

    int getMaterial();
}
