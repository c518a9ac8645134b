/*
 * Wraps an AlphaReplace effect and exposes its effective alpha. Equality, applying the effect to a
 * color and the text description all rest on that one value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.convert.StringHelper;

final class AlphaReplaceData extends EffectiveBase<AlphaReplace> implements IAlphaReplaceEffectiveData, EffectiveSource, BackgroundDataSource
{

    AlphaReplaceData(AlphaReplace effect)
    {
        super(effect);
    }

    @Override
    public final float getAlpha()
    {
		// A source alpha that ObjectHelper.areEqual matches to Float.NaN is reported as 0 rather
		// than passed on.
		if (!ObjectHelper.areEqual(source.getAlphaValue(), Float.NaN) ) {
			return source.getAlphaValue();
		}
        return 0f;
    }

    @Override
    public boolean equals(Object other)
    {
        if (ObjectHelper.referenceEquals(this, other))
            return true;
        AlphaReplaceData data = ValueConverter.castTo(other, AlphaReplaceData.class);
        if (data == null)
            return false;
        // Only the effective alpha is compared, so data built from two different effects are equal
        // when their alphas match.
        return getAlpha() == data.getAlpha();
    }

    @Override
    public final ColorValue applyTo(ColorValue sourceColor)
    {
        return AlphaReplace.applyAlpha(sourceColor, getAlpha());
    }

    @Override
    public final String describe()
    {
        return StringHelper.concat(ObjectHelper.getType(this).getName(), ' ', FloatHelper.format(getAlpha()));
    }
}
