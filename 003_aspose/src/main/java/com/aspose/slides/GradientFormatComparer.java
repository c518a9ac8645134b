/*
 * Decides whether two gradient formats are equal by value and gives equal ones the same hash, for
 * use through the shared INSTANCE. The scalar settings are compared directly, and the stop
 * collections are handed to GradientStopComparer, whose hash is folded in the same way.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatComparer;
import com.aspose.slides.ms.convert.EnumHelper;

/**
 * Compares gradient formats by direction, shape, angle, scaling, tile flip and their stops, stop
 * by stop in order.
 */
class GradientFormatComparer extends ComparerBase<IGradientFormat, GradientFormatComparer>
{
    @Override
    protected boolean areValuesEqual(IGradientFormat x, IGradientFormat y)
    {
        // The scalar settings are checked first, so the && chain skips the stop comparison as soon
        // as one of them differs. The angle goes through FloatComparer instead of ==.
        return x.getGradientDirection() == y.getGradientDirection()
            && x.getGradientShape() == y.getGradientShape()
            && FloatComparer.areEqual(x.getLinearGradientAngle(), y.getLinearGradientAngle())
            && x.getLinearGradientScaled() == y.getLinearGradientScaled()
            && x.getTileFlip() == y.getTileFlip()
            && GradientStopComparer.INSTANCE.equals(x.getGradientStops(), y.getGradientStops());
    }

    @Override
    protected int hashValue(IGradientFormat obj)
    {
        // Same fields as areValuesEqual, combined with the multiplier the other comparers use.
        int hc = -324743029 + EnumHelper.getHashCode(obj.getGradientDirection());
        // Multiplying before each add makes field order count: two formats that swap their
        // direction and shape values get different hashes, and int overflow simply wraps.
        hc = hc * 486187739 + EnumHelper.getHashCode(obj.getGradientShape());
        hc = hc * 486187739 + FloatChecker.getHashCode(obj.getLinearGradientAngle());
        hc = hc * 486187739 + EnumHelper.getHashCode(obj.getLinearGradientScaled());
        hc = hc * 486187739 + EnumHelper.getHashCode(obj.getTileFlip());
        hc = hc * 486187739 + GradientStopComparer.INSTANCE.hashOfObject(obj.getGradientStops());
        return hc;
    }

    public static final GradientFormatComparer INSTANCE = new GradientFormatComparer();
}
