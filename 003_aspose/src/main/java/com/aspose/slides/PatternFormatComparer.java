package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumHelper;

/**
 * Compares pattern formats by pattern style and their fore and back colours.
 */
class PatternFormatComparer extends ComparerBase<IPatternFormat, PatternFormatComparer>
{
    @Override
    protected boolean areValuesEqual(IPatternFormat x, IPatternFormat y)
    {
        return x.getPatternStyle() == y.getPatternStyle()
            && ColorFormatComparer.INSTANCE.equals(x.getForeColor(), y.getForeColor())
            && ColorFormatComparer.INSTANCE.equals(x.getBackColor(), y.getBackColor());
    }

    @Override
    protected int hashValue(IPatternFormat obj)
    {
        // Same fields as areValuesEqual, combined with the multiplier the other comparers use.
        int hc = -324743029 + EnumHelper.getHashCode(obj.getPatternStyle());
        hc = hc * 486187739 + ColorFormatComparer.INSTANCE.hashOfObject(obj.getForeColor());
        hc = hc * 486187739 + ColorFormatComparer.INSTANCE.hashOfObject(obj.getBackColor());
        return hc;
    }

    public static final PatternFormatComparer INSTANCE = new PatternFormatComparer();
}
