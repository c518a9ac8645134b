package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;

/**
 * Animation behavior that scales the target; from, to and by are scale factors in percent for x
 * and y, with NaN coordinates while unset. Zoom content is -1 until set (absent attribute).
 */
public class ScaleEffect extends Behavior implements IScaleEffect {
    private PointF fromValue = new PointF(Float.NaN, Float.NaN);
    private PointF toValue = new PointF(Float.NaN, Float.NaN);
    private PointF byValue = new PointF(Float.NaN, Float.NaN);
    private byte zoomContent = -1;

    public ScaleEffect() {
        super(new EffectEffectiveData());
    }

    public PointF getFromValue() {
        return fromValue;
    }

    public void setFromValue(PointF value) {
        fromValue = value;
    }

    public PointF getToValue() {
        return toValue;
    }

    public void setToValue(PointF value) {
        toValue = value;
    }

    public PointF getByValue() {
        return byValue;
    }

    public void setByValue(PointF value) {
        byValue = value;
    }

    @Override
    public byte getZoomContent() {
        return zoomContent;
    }

    @Override
    public void setZoomContent(byte value) {
        zoomContent = value;
    }
}
