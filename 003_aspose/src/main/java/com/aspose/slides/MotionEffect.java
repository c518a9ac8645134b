package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;

/**
 * Animation behavior that moves the target along a path, or from, to or by a point, optionally
 * turning it by an angle around a rotation center. Points have NaN coordinates while unset;
 * origin and path edit mode are -1 and the angle NaN until set; the path is null until set.
 */
public class MotionEffect extends Behavior implements IMotionEffect {
    private PointF from = new PointF(Float.NaN, Float.NaN);
    private PointF to = new PointF(Float.NaN, Float.NaN);
    private PointF by = new PointF(Float.NaN, Float.NaN);
    private PointF rotationCenter = new PointF(Float.NaN, Float.NaN);
    private byte origin = -1;
    private byte pathEditMode = -1;
    private float angle = Float.NaN;
    private IMotionPath path;

    public MotionEffect() {
        super(new EffectEffectiveData());
    }

    public PointF getFrom() {
        return from;
    }

    public void setFrom(PointF value) {
        from = value;
    }

    public PointF getTo() {
        return to;
    }

    public void setTo(PointF value) {
        to = value;
    }

    public PointF getBy() {
        return by;
    }

    public void setBy(PointF value) {
        by = value;
    }

    public PointF getRotationCenter() {
        return rotationCenter;
    }

    public void setRotationCenter(PointF value) {
        rotationCenter = value;
    }

    @Override
    public byte getOrigin() {
        return origin;
    }

    @Override
    public void setOrigin(byte value) {
        origin = value;
    }

    @Override
    public byte getPathEditMode() {
        return pathEditMode;
    }

    @Override
    public void setPathEditMode(byte value) {
        pathEditMode = value;
    }

    @Override
    public float getAngle() {
        return angle;
    }

    @Override
    public void setAngle(float value) {
        angle = value;
    }

    @Override
    public IMotionPath getPath() {
        return path;
    }

    @Override
    public void setPath(IMotionPath value) {
        path = value;
    }
}
