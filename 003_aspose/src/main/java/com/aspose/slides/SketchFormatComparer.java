package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumHelper;

/**
 Comparer that is used to directly compare ISketchFormat objects by their sketch type.
 */
class SketchFormatComparer extends ComparerBase<ISketchFormat, SketchFormatComparer> {
    public static final SketchFormatComparer comparer = new SketchFormatComparer();

    @Override
    protected boolean areValuesEqual(ISketchFormat x, ISketchFormat y) {
        return x.getSketchType() == y.getSketchType();
    }

    @Override
    protected int hashValue(ISketchFormat obj) {
        return -324743029 + EnumHelper.getHashCode(obj.getSketchType());
    }
}
