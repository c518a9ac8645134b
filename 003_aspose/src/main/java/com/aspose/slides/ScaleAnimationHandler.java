/*
 * Animates a shape's scale toward a target by linear interpolation from the scale the layout holds
 * when the first progress call arrives. That start value is read once and kept, and finish writes
 * the target exactly.
 */
package com.aspose.slides;

final class ScaleAnimationHandler extends ShapeAnimationBase implements IAnimationStep {
    private final PlayingContext layout;
    private boolean first;
    private final FloatPoint currentTransform;
    private FloatPoint baseTransform = FloatPoint.ONE.copy();

    public ScaleAnimationHandler(PlayingContext layout, IShape shape, FloatPoint transform) {
        super(shape);
    this.first = true;
    currentTransform = new FloatPoint();
        this.layout = layout;
        transform.copyTo(this.currentTransform);
    }

    @Override
    public final void setProgress(float k) {
        if (this.first) {
            this.first = false;
            // A one-element array serves as an out parameter; when the layout has no transform for
            // the shape, the start falls back to FloatPoint.ONE.
            FloatPoint[] value = new FloatPoint[] { baseTransform };
            boolean local = !layout.tryGetTransform(this.shape, value);
            value[0].copyTo(baseTransform);
            if (local) {
                FloatPoint.ONE.copyTo(baseTransform);
            }
        }
        // Start plus (target - start) * k: a start of (1,1), a target of (2,0.5) and k of 0.5 give
        // (1.5,0.75).
        FloatPoint result = FloatPoint.add(
                baseTransform,
                FloatPoint.multiply(
                        FloatPoint.subtract(currentTransform, baseTransform),
                        k
                )
        ).copy();
        layout.setTransform(this.shape, result.copy());
    }

    @Override
    public final void finish() {
        layout.setTransform(this.shape, currentTransform.copy());
    }
}
