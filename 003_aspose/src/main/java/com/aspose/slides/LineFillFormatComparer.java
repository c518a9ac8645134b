/*
 * One shared comparer for line fills that hands each part to that part's own shared comparer, for
 * equality and for hashing alike.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumHelper;

/**
 Comparer that is used to directly compare ILineFillFormat objects: fill type, solid color,
 gradient and pattern.
 */
class LineFillFormatComparer extends ComparerBase<ILineFillFormat, LineFillFormatComparer> {
    public static final LineFillFormatComparer comparer = new LineFillFormatComparer();

    @Override
    protected boolean areValuesEqual(ILineFillFormat x, ILineFillFormat y) {
        // All four parts are compared whatever the fill type, so two solid fills with different
        // gradient settings compare unequal.
        return x.getFillType() == y.getFillType()
                && ColorFormatComparer.INSTANCE.equals(x.getSolidFillColor(), y.getSolidFillColor())
                && GradientFormatComparer.INSTANCE.equals(x.getGradientFormat(), y.getGradientFormat())
                && PatternFormatComparer.INSTANCE.equals(x.getPatternFormat(), y.getPatternFormat());
    }

    @Override
    protected int hashValue(ILineFillFormat obj) {
        // Same combining as FillFormatComparer; overflow wraps silently.
        int hash = -324743029 + EnumHelper.getHashCode(obj.getFillType());
        // Each part's hash is folded in by multiplying the running value and then adding, so the
        // order of the parts changes the result.
        hash = hash * 486187739 + ColorFormatComparer.INSTANCE.hashOfObject(obj.getSolidFillColor());
        hash = hash * 486187739 + GradientFormatComparer.INSTANCE.hashOfObject(obj.getGradientFormat());
        hash = hash * 486187739 + PatternFormatComparer.INSTANCE.hashOfObject(obj.getPatternFormat());
        return hash;
    }
}
