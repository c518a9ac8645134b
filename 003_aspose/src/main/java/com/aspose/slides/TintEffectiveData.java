/*
 * Exposes a Tint's effective hue and amount, substituting 0 when a raw value is equal to NaN.
 * Those two effective values drive equality, applying the tint to a colour, and the text
 * description.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

final class TintEffectiveData extends EffectiveBase<Tint>
        implements
            ITintEffectiveData,
            EffectiveSource,
            BackgroundDataSource {
    TintEffectiveData(Tint source) {
        super(source);
    }

    @Override
    public final float getHue() {
        return !ObjectEquality.areEqual(source.getRawHue(), Float.NaN)
                ? source.getRawHue()
                : 0;
    }

    @Override
    public final float getAmount() {
        return !ObjectEquality.areEqual(source.getRawAmount(), Float.NaN)
                ? source.getRawAmount()
                : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        // castTo yields null for an object that is not a TintEffectiveData, which then compares
        // unequal.
        final TintEffectiveData copy = ValueConverter.castTo(obj, TintEffectiveData.class);
        if (copy == null) {
            return false;
        }
        // Compares the effective values with ==, not the raw ones.
        return (getHue() == copy.getHue()) && (getAmount() == copy.getAmount());
    }

    @Override
    public final ColorValue applyTo(ColorValue colorValue) {
        // Amount is passed before hue.
        return Tint.applyTint(colorValue, getAmount(), getHue());
    }

    @Override
    public final String describe() {
        // Produces the runtime type name, the hue and the amount, separated by single spaces.
        return StringExtensions.concat(
                ObjectEquality.getType(this).getName(), ' ', FloatChecker.format(getHue()), ' ',
                FloatChecker.format(getAmount()));
    }
}
