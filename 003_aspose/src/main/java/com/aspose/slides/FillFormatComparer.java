/*
 * Compares fill formats by value. Two fills are equal when their fill type, rotate-with-shape flag
 * and solid, gradient, pattern and picture sub-formats all match, and each sub-format is judged by
 * its own shared comparer instance. The hash mixes the same six values, so fills that compare
 * equal also hash alike.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumHelper;

/**
 Comparer that is used to directly compare IFillFormat objects.
 */
class FillFormatComparer extends ComparerBase<IFillFormat, FillFormatComparer> {
    public static final FillFormatComparer instance = new FillFormatComparer();

    @Override
    protected boolean areValuesEqual(IFillFormat x, IFillFormat y) {
        return x.getFillType() == y.getFillType()
                && x.getRotateWithShape() == y.getRotateWithShape()
                && ColorFormatComparer.INSTANCE.equals(x.getSolidFillColor(), y.getSolidFillColor())
                && GradientFormatComparer.INSTANCE.equals(x.getGradientFormat(), y.getGradientFormat())
                && PatternFormatComparer.INSTANCE.equals(x.getPatternFormat(), y.getPatternFormat())
                && PictureFillFormatComparer.INSTANCE.equals(x.getPictureFillFormat(), y.getPictureFillFormat());
    }

    @Override
    protected int hashValue(IFillFormat obj) {
        // Each step multiplies the running hash by a fixed factor and adds the next part's hash,
        // so the order of the parts changes the result; int overflow simply wraps around.
        int hash = -324743029 + EnumHelper.getHashCode(obj.getFillType());
        hash = hash * 486187739 + ColorFormatComparer.INSTANCE.hashOfObject(obj.getSolidFillColor());
        hash = hash * 486187739 + GradientFormatComparer.INSTANCE.hashOfObject(obj.getGradientFormat());
        hash = hash * 486187739 + PatternFormatComparer.INSTANCE.hashOfObject(obj.getPatternFormat());
        hash = hash * 486187739 + PictureFillFormatComparer.INSTANCE.hashOfObject(obj.getPictureFillFormat());
        hash = hash * 486187739 + EnumHelper.getHashCode(obj.getRotateWithShape());
        return hash;
    }
}
