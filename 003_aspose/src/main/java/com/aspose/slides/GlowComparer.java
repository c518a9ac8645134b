/*
 * Decides whether two glow effects are equal by value, using radius and color, and builds a hash
 * from the same two parts so that equal glows also hash alike.
 */
package com.aspose.slides;

class GlowComparer extends ComparerBase<IGlow, GlowComparer> {
    public static final GlowComparer INSTANCE = new GlowComparer();

    @Override
    protected boolean areValuesEqual(IGlow firstItem, IGlow secondItem) {
        return com.aspose.slides.internal.openxml.ValueHelper.doublesEqual(firstItem.getRadius(), secondItem.getRadius()) &&
               ColorFormatComparer.INSTANCE.equals(firstItem.getColor(), secondItem.getColor());
    }

    @Override
    protected int hashValue(IGlow obj) {
        // The radius hash is added to a fixed seed and the sum is multiplied by a constant before
        // the color hash is added; int overflow simply wraps around.
        return (
            (
                -324743029
                + (com.aspose.slides.ms.System.FloatUtil.getHashCode(obj.getRadius()))
            )
            * 486187739
            + (ColorFormatComparer.INSTANCE.hashOfObject(obj.getColor()))
        );
    }
}
