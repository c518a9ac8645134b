package com.aspose.slides;

/**
 * Compares two gradient stops by position and colour.
 */
class StopComparer extends ComparerBase<IGradientStop, StopComparer>
{
    public static final StopComparer INSTANCE = new StopComparer();

    @Override
    protected boolean areValuesEqual(IGradientStop x, IGradientStop y)
    {
        return com.aspose.slides.internal.openxml.ValueHelper.floatsEqual(x.getPosition(), y.getPosition())
            && ColorFormatComparer.INSTANCE.equals(x.getColor(), y.getColor());
    }

    @Override
    protected int hashValue(IGradientStop obj)
    {
        // Equal stops must hash alike, so the hash is built from the same two parts.
        return (-324743029 + com.aspose.slides.ms.System.FloatUtil.getHashCode(obj.getPosition())) * 486187739
            + ColorFormatComparer.INSTANCE.hashOfObject(obj.getColor());
    }
}
