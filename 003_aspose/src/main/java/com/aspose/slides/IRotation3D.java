/*
 * Chart 3D rotation settings, each a getter and setter pair; rotation X and perspective are bytes,
 * and the rest are ints or a flag.
 */
package com.aspose.slides;

/**
 * 3D rotation settings of a chart.
 */
public interface IRotation3D {
    int getDepthPercents();

    int getHeightPercents();

    byte getPerspective();

    boolean getRightAngleAxes();

    byte getRotationX();

    int getRotationY();

    void setDepthPercents(int value);

    void setHeightPercents(int value);

    void setPerspective(byte value);

    void setRightAngleAxes(boolean value);

    /**
     * Takes a Java byte, so only values from -128 to 127 can be passed, while rotation Y takes an
     * int.
     */
    void setRotationX(byte value);

    void setRotationY(int value);
}
