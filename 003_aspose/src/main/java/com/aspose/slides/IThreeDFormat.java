package com.aspose.slides;

/**
 * 3D settings of a shape: camera, light rig, bevels, extrusion and contour.
 */
public interface IThreeDFormat {
    IShapeBevel getBevelBottom();

    IShapeBevel getBevelTop();

    ICamera getCamera();

    IColorFormat getContourColor();

    double getContourWidth();

    double getDepth();

    IColorFormat getExtrusionColor();

    double getExtrusionHeight();

    ILightRig getLightRig();

    int getMaterial();

    void setContourWidth(double value);

    void setDepth(double value);

    void setExtrusionHeight(double value);

    void setMaterial(int value);

    IThreeDFormatEffectiveData getEffective();
}
