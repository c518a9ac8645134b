package com.aspose.slides;

/**
 * How far a 3D chart column is cut at its two ends: the ratio blends the upper surface and the
 * taper the lower surface between the centre (0) and the full outline (1). A whole column is
 * ratio 1 and taper 0.
 */
class ClipRegion {
    private final float ratio;
    private final float taper;

    public ClipRegion(float ratio, float taper) {
        this.ratio = ratio;
        this.taper = taper;
    }

    public final float getRatio() {
        return ratio;
    }

    public final float getTaper() {
        return taper;
    }
}
