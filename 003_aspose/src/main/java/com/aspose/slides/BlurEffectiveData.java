package com.aspose.slides;

/**
 * Effective (resolved) blur effect: the blur radius in points, taken from the inherited blur
 * unless the shape's own blur sets it (NaN means not set), and whether the bounds grow to take in
 * the blurred edge.
 */
final class BlurEffectiveData extends EffectDataBase<Blur, BlurEffectiveData> implements IBlurEffectiveData
{
    private double radius = Double.NaN;
    private boolean grow = true;

    BlurEffectiveData(Blur blur)
    {
        super(blur, Blur.class, BlurEffectiveData.class);
    }

    @Override
    public final double getRadius()
    {
        return radius;
    }

    @Override
    public final boolean getGrow()
    {
        return grow;
    }

    @Override
    void applyLocalData(BackgroundDataSource newEffectiveData, Blur localData)
    {
        final BlurEffectiveData inherited = (BlurEffectiveData) newEffectiveData;
        radius = Double.isNaN(localData.getRadius()) ? inherited.radius : localData.getRadius();
        // The grow flag has no "not set" state on the blur, so the local value always applies.
        grow = localData.getGrow();
    }

    @Override
    boolean isEqualTo(BlurEffectiveData other)
    {
        if (other == null)
            return false;
        return Double.compare(radius, other.radius) == 0 && grow == other.grow;
    }
}
