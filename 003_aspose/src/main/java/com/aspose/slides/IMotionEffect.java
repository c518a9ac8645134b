/*
 * The path is an IMotionPath, a sequence of motion commands; angle, origin and path edit mode are
 * plain values stored alongside it.
 */
package com.aspose.slides;

/**
 * Animation behavior: motion effect.
 */
public interface IMotionEffect extends IBehavior {
    float getAngle();

    byte getOrigin();

    IMotionPath getPath();

    byte getPathEditMode();

    void setAngle(float value);

    void setOrigin(byte value);

    void setPath(IMotionPath value);

    void setPathEditMode(byte value);
}
