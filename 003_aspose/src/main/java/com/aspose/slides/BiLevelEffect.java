/*
 * Wraps a BiLevel source as an effective bi-level effect. getThreshold resolves the source's raw
 * threshold, and equality, applyTo and describe all work from that resolved value instead of the
 * raw one.
 */
package com.aspose.slides;

final class BiLevelEffect extends com.aspose.slides.EffectiveBase<BiLevel> implements IBiLevelEffectiveData, EffectiveSource, BackgroundDataSource {
    BiLevelEffect(BiLevel level) {
        super(level);
    }

    /**
     Gets the threshold value.
    
     @return The threshold value.
    */
    @Override
    public final float getThreshold() {
        // A raw threshold equal to NaN counts as unset and reads as 0. A source holding NaN
        // therefore compares equal to one holding 0 and gets applied with threshold 0.
        return !com.aspose.slides.ms.System.ObjectEquality.areEqual(source.getRawThreshold(), Float.NaN) ? source.getRawThreshold() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        BiLevelEffect other = com.aspose.slides.internal.conversion.ValueConverter.castTo(obj, BiLevelEffect.class);
        if (other == null) {
            return false;
        }
        
        // Both sides are already resolved, so NaN never reaches this float comparison.
        return getThreshold() == other.getThreshold();
    }

    @Override
    public final ColorValue applyTo(ColorValue color) {
        return BiLevel.applyThreshold(color, getThreshold());
    }

    @Override
    public final String describe() {
        return com.aspose.slides.ms.System.StringExtensions.concatValues(com.aspose.slides.ms.System.ObjectEquality.getType(this).getName(), ' ', com.aspose.slides.ms.System.FloatChecker.format(getThreshold()));
    }
}
