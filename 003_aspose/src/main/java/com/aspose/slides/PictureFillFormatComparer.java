/*
 * Supplies value equality and hashing of picture fill formats to ComparerBase through the shared
 * INSTANCE. Equality checks dpi, the fill mode, the four crop and four stretch offsets, and the
 * picture through PictureEffectiveDataComparer.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatComparer;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.convert.EnumHelper;

class PictureFillFormatComparer extends ComparerBase<IPictureFillFormat, PictureFillFormatComparer>
{
    @Override
    protected boolean areValuesEqual(IPictureFillFormat lhs, IPictureFillFormat rhs) {
        // dpi and the fill mode are compared exactly, while every offset goes through
        // FloatComparer.areEqual instead of ==.
        return lhs.getDpi() == rhs.getDpi() &&
                lhs.getPictureFillMode() == rhs.getPictureFillMode()
			&& FloatComparer.areEqual(lhs.getCropLeft(), rhs.getCropLeft())
			&& FloatComparer.areEqual(lhs.getCropTop(), rhs.getCropTop())
			&& FloatComparer.areEqual(lhs.getCropRight(), rhs.getCropRight())
			&& FloatComparer.areEqual(lhs.getCropBottom(), rhs.getCropBottom())
			&& FloatComparer.areEqual(lhs.getStretchOffsetLeft(), rhs.getStretchOffsetLeft())
			&& FloatComparer.areEqual(lhs.getStretchOffsetTop(), rhs.getStretchOffsetTop())
			&& FloatComparer.areEqual(lhs.getStretchOffsetRight(), rhs.getStretchOffsetRight())
			&& FloatComparer.areEqual(lhs.getStretchOffsetBottom(), rhs.getStretchOffsetBottom())
			&& PictureEffectiveDataComparer.INSTANCE.equals(lhs.getPicture(), rhs.getPicture());
    }

    @Override
    protected int hashValue(IPictureFillFormat obj) {
        // Starts from a fixed seed and folds in each field by multiplying by 486187739 and adding
        // that field's hash, with overflow wrapping as int arithmetic does. dpi is compared in
        // areValuesEqual but is not part of the hash.
        int hc = -324743029 + EnumHelper.getHashCode(obj.getPictureFillMode());
        hc = hc * 486187739 + PictureEffectiveDataComparer.INSTANCE.hashOfObject(obj.getPicture());
        hc = hc * 486187739 + FloatChecker.getHashCode(obj.getCropLeft());
        hc = hc * 486187739 + FloatChecker.getHashCode(obj.getCropTop());
        hc = hc * 486187739 + FloatChecker.getHashCode(obj.getCropRight());
        hc = hc * 486187739 + FloatChecker.getHashCode(obj.getCropBottom());
        hc = hc * 486187739 + FloatChecker.getHashCode(obj.getStretchOffsetLeft());
        hc = hc * 486187739 + FloatChecker.getHashCode(obj.getStretchOffsetTop());
        hc = hc * 486187739 + FloatChecker.getHashCode(obj.getStretchOffsetRight());
        hc = hc * 486187739 + FloatChecker.getHashCode(obj.getStretchOffsetBottom());
        return hc;
    }

    /**
     * The comparer holds no state, so a single shared instance is enough.
     */
    public static final PictureFillFormatComparer INSTANCE = new PictureFillFormatComparer() ;
}
