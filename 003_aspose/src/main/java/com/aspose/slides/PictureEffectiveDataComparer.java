/*
 * Defines when two pictures count as equal for ComparerBase: the same image, the same long link
 * path and the same ordered list of image transform operations. One shared INSTANCE is exposed for
 * callers.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

class PictureEffectiveDataComparer extends ComparerBase<ISlidesPicture, PictureEffectiveDataComparer> {

    public static final PictureEffectiveDataComparer INSTANCE = new PictureEffectiveDataComparer();

    /**
     * Compares the same three fields that hashValue combines, keeping equality and hashing
     * consistent.
     */
    @Override
    protected boolean areValuesEqual(ISlidesPicture x, ISlidesPicture y) {

        return ObjectEquality.areEqual(x.getImage(), y.getImage())
                && StringExtensions.areEqual(x.getLinkPathLong(), y.getLinkPathLong())
                && compareImageTransforms(x.getImageTransform(), y.getImageTransform());
    }

    @Override
    protected int hashValue(ISlidesPicture obj) {
        // The image hash and link-path hash are folded into a seeded running value, and then the
        // transform hash is added. Int multiplication overflow simply wraps, which still gives a
        // deterministic hash.
        return ((-324743029 + hashOrZero(obj.getImage())) * 486187739 + hashOrZero(obj.getLinkPathLong())) * 486187739
                + hashImageTransforms(obj.getImageTransform());
    }

    private boolean compareImageTransforms(
            IImageTransformOperationCollection x, IImageTransformOperationCollection y) {

        if (x == null && y == null) return true;
        // Exactly one side is null here, and a null list never equals a non-null one, even an
        // empty one.
        if (x == null | y == null) return false;
        if (x.size() != y.size()) return false;

        // Order matters: the same operations in a different order compare unequal, matching the
        // order-dependent hash below.
        for (int i = 0; i < x.size(); ++i) {
            if (!ValueHelper.objectsEqual(x.get_Item(i), y.get_Item(i)))
                return false;
        }

        return true;
    }

    private int hashImageTransforms(IImageTransformOperationCollection cl) {
        // A null list hashes to 0 and an empty list to 17, matching compareImageTransforms, which
        // also treats null and empty as different.
        if (cl == null) return 0;

        int i = 0;
        int res = 17;
        while (i < cl.size()) {
            // Each step multiplies before adding, so the result depends on element order;
            // operations A then B hash differently from B then A.
            res = res * 486187739 + cl.get_Item(i).hashCode();
            ++i;
        }
        return res;
    }
}
