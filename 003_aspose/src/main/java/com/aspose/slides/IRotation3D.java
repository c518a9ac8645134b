package com.aspose.slides;

/**
 * 3D rotation settings of a chart.
 */
public interface IRotation3D {
    int getDepthPercents();

    int getHeightPercents();

    int getPerspective();

    boolean getRightAngleAxes();

    float getRotationX();

    int getRotationY();

    void setDepthPercents(int value);

    void setHeightPercents(int value);

    void setPerspective(byte value);

    void setRightAngleAxes(boolean value);

    void setRotationX(float value);

    void setRotationY(float value);
}
