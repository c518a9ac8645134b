package com.aspose.slides;

/**
 * Effective (resolved) soft edge effect: the radius in points of the faded edge, taken from the
 * inherited soft edge unless the shape's own soft edge sets it (NaN means not set).
 */
final class SoftEdgeEffectiveData extends EffectDataBase<SoftEdge, SoftEdgeEffectiveData> implements ISoftEdgeEffectiveData
{
    private double radius = Double.NaN;

    SoftEdgeEffectiveData(SoftEdge softEdge)
    {
        super(softEdge, SoftEdge.class, SoftEdgeEffectiveData.class);
    }

    @Override
    public final double getRadius()
    {
        return radius;
    }

    @Override
    void applyLocalData(BackgroundDataSource newEffectiveData, SoftEdge localData)
    {
        final SoftEdgeEffectiveData inherited = (SoftEdgeEffectiveData) newEffectiveData;
        radius = Double.isNaN(localData.getRadius()) ? inherited.radius : localData.getRadius();
    }

    @Override
    boolean isEqualTo(SoftEdgeEffectiveData other)
    {
        if (other == null)
            return false;
        return Double.compare(radius, other.radius) == 0;
    }
}
