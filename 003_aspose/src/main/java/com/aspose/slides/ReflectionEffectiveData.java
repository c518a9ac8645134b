/*
 * Holds the resolved settings of a reflection effect in its own fields, which applyLocalData fills
 * from the shape's Reflection and the already-resolved inherited data. Until that runs, every
 * number reads NaN and the alignment -1, the same markers the merge treats as unset. So an
 * unresolved instance used as the inherited side passes its unset state on. The getters only
 * return the stored fields, and isEqualTo compares all fourteen of them.
 */
package com.aspose.slides;

/**
 * Effective (resolved) reflection effect. Every value comes from the inherited reflection unless
 * the shape's own reflection sets it (NaN, or -1 for the alignment, means not set); the
 * rotate-with-shape flag has no "not set" state and always comes from the shape's reflection.
 */
final class ReflectionEffectiveData extends EffectDataBase<Reflection, ReflectionEffectiveData> implements IReflectionEffectiveData
{
    /**
     * The NaN start values mark a setting as not yet resolved. When an instance left like this is
     * the inherited side, pick returns NaN for any setting that the local reflection also leaves
     * NaN.
     */
    private double blurRadius = Double.NaN;
    private float direction = Float.NaN;
    private double distance = Double.NaN;
    private float startPosAlpha = Float.NaN;
    private float endPosAlpha = Float.NaN;
    private float startReflectionOpacity = Float.NaN;
    private float endReflectionOpacity = Float.NaN;
    private float fadeDirection = Float.NaN;
    private double scaleHorizontal = Double.NaN;
    private double scaleVertical = Double.NaN;
    private double skewHorizontal = Double.NaN;
    private double skewVertical = Double.NaN;
    private byte rectangleAlign = -1;
    /**
     * This starts at true, not at a marker, because applyLocalData always overwrites it from the
     * local reflection; the start value is seen only before resolution.
     */
    private boolean rotateShadowWithShape = true;

    ReflectionEffectiveData(Reflection reflection)
    {
        super(reflection, Reflection.class, ReflectionEffectiveData.class);
    }

    @Override
    public final double getBlurRadius()
    {
        return blurRadius;
    }

    @Override
    public final float getDirection()
    {
        return direction;
    }

    @Override
    public final double getDistance()
    {
        return distance;
    }

    @Override
    public final float getEndPosAlpha()
    {
        return endPosAlpha;
    }

    @Override
    public final float getEndReflectionOpacity()
    {
        return endReflectionOpacity;
    }

    @Override
    public final float getFadeDirection()
    {
        return fadeDirection;
    }

    @Override
    public final byte getRectangleAlign()
    {
        return rectangleAlign;
    }

    @Override
    public final boolean getRotateShadowWithShape()
    {
        return rotateShadowWithShape;
    }

    @Override
    public final double getScaleHorizontal()
    {
        return scaleHorizontal;
    }

    @Override
    public final double getScaleVertical()
    {
        return scaleVertical;
    }

    @Override
    public final double getSkewHorizontal()
    {
        return skewHorizontal;
    }

    @Override
    public final double getSkewVertical()
    {
        return skewVertical;
    }

    @Override
    public final float getStartPosAlpha()
    {
        return startPosAlpha;
    }

    @Override
    public final float getStartReflectionOpacity()
    {
        return startReflectionOpacity;
    }

    @Override
    void applyLocalData(BackgroundDataSource newEffectiveData, Reflection localData)
    {
        // The cast throws ClassCastException if the inherited data belongs to another effect type.
        // Every field below is overwritten, so nothing from an earlier resolution survives a
        // second call.
        final ReflectionEffectiveData inherited = (ReflectionEffectiveData) newEffectiveData;
        // Example: a local blur of NaN with an inherited 4.0 gives 4.0, and a local 2.5 gives 2.5
        // whatever the inherited value is.
        blurRadius = pick(localData.getBlurRadius(), inherited.blurRadius);
        direction = pick(localData.getDirection(), inherited.direction);
        distance = pick(localData.getDistance(), inherited.distance);
        startPosAlpha = pick(localData.getStartPosAlpha(), inherited.startPosAlpha);
        endPosAlpha = pick(localData.getEndPosAlpha(), inherited.endPosAlpha);
        startReflectionOpacity = pick(localData.getStartReflectionOpacity(), inherited.startReflectionOpacity);
        endReflectionOpacity = pick(localData.getEndReflectionOpacity(), inherited.endReflectionOpacity);
        fadeDirection = pick(localData.getFadeDirection(), inherited.fadeDirection);
        scaleHorizontal = pick(localData.getScaleHorizontal(), inherited.scaleHorizontal);
        scaleVertical = pick(localData.getScaleVertical(), inherited.scaleVertical);
        skewHorizontal = pick(localData.getSkewHorizontal(), inherited.skewHorizontal);
        skewVertical = pick(localData.getSkewVertical(), inherited.skewVertical);
        // Here -1 plays the part NaN plays for the numbers: a local 7 is kept, and a local -1 with
        // an inherited 4 gives 4.
        rectangleAlign = localData.getRectangleAlign() != -1 ? localData.getRectangleAlign() : inherited.rectangleAlign;
        rotateShadowWithShape = localData.getRotateShadowWithShape();
    }

    // The local value unless it is NaN (not set), else the inherited one.
    private static double pick(double local, double inherited)
    {
        return Double.isNaN(local) ? inherited : local;
    }

    /**
     * The float fields need their own overload, because the double one returns a double, which
     * cannot be assigned to a float field without a cast.
     */
    private static float pick(float local, float inherited)
    {
        return Float.isNaN(local) ? inherited : local;
    }

    @Override
    boolean isEqualTo(ReflectionEffectiveData other)
    {
        if (other == null)
            return false;
        // Double.compare and Float.compare treat NaN as equal to NaN, so two unresolved instances
        // compare equal. They also tell 0.0 from -0.0, which == would call equal.
        return Double.compare(blurRadius, other.blurRadius) == 0
                && Float.compare(direction, other.direction) == 0
                && Double.compare(distance, other.distance) == 0
                && Float.compare(startPosAlpha, other.startPosAlpha) == 0
                && Float.compare(endPosAlpha, other.endPosAlpha) == 0
                && Float.compare(startReflectionOpacity, other.startReflectionOpacity) == 0
                && Float.compare(endReflectionOpacity, other.endReflectionOpacity) == 0
                && Float.compare(fadeDirection, other.fadeDirection) == 0
                && Double.compare(scaleHorizontal, other.scaleHorizontal) == 0
                && Double.compare(scaleVertical, other.scaleVertical) == 0
                && Double.compare(skewHorizontal, other.skewHorizontal) == 0
                && Double.compare(skewVertical, other.skewVertical) == 0
                && rectangleAlign == other.rectangleAlign
                && rotateShadowWithShape == other.rotateShadowWithShape;
    }
}
