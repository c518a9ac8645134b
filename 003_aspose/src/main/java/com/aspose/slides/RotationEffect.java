package com.aspose.slides;

/**
 * Animation behavior that turns the target by an angle in degrees (NaN until set). A rotation built
 * in place of another one can take over that behavior's timing through setTiming.
 */
public class RotationEffect extends Behavior implements IRotationEffect {
    private float by = Float.NaN;
    private ITiming timing;

    public RotationEffect() {
        super(new EffectEffectiveData());
    }

    public float getBy() {
        return by;
    }

    public void setBy(float value) {
        by = value;
    }

    /**
     * The timing given through setTiming, otherwise the behavior's own timing.
     */
    @Override
    public ITiming getTiming() {
        return timing != null ? timing : super.getTiming();
    }

    public void setTiming(ITiming value) {
        timing = value;
    }
}
