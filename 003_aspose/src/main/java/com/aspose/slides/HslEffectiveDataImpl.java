/*
 * Reports an HSL source's hue, saturation and luminance as effective values, with 0 in place of
 * any raw component that TypeUtil.areEqual finds equal to NaN. Equality, applying the adjustment
 * to a color through HSL.applyHsl, and the text description all use these substituted values
 * rather than the raw ones.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatExtensions;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.System.StringExtensions;

final class HslEffectiveDataImpl extends com.aspose.slides.EffectiveBase<com.aspose.slides.HSL>
	implements IHSLEffectiveData, com.aspose.slides.EffectiveSource, com.aspose.slides.BackgroundDataSource
{
	HslEffectiveDataImpl(final HSL hsl)
	{
		super(hsl);
	}

	@Override
	public final float getHue()
	{
		// A raw hue matched to Float.NaN by TypeUtil.areEqual is reported as 0.0f, so a NaN
		// component still yields a usable number; the next two getters follow the same rule.
		return !TypeUtil.areEqual(source.getRawHue(), Float.NaN) ? source.getRawHue() : 0.0f;
	}

	@Override
	public final float getSaturation()
	{
		return !TypeUtil.areEqual(source.getRawSaturation(), Float.NaN) ? source.getRawSaturation() : 0.0f;
	}

	@Override
	public final float getLuminance()
	{
		return !TypeUtil.areEqual(source.getRawLuminance(), Float.NaN) ? source.getRawLuminance() : 0.0f;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (TypeUtil.referenceEquals(this, obj))
		{
			return true;
		}

		HslEffectiveDataImpl hslEffectiveDataImpl = ValueConverter.<HslEffectiveDataImpl>as(obj, HslEffectiveDataImpl.class);
		if (hslEffectiveDataImpl == null)
		{
			return false;
		}

		// The comparison uses the substituted values, so a NaN raw hue on one side equals a 0 raw
		// hue on the other; an object that ValueConverter.as cannot treat as this class returns
		// false above.
		return getHue() == hslEffectiveDataImpl.getHue() && getSaturation() == hslEffectiveDataImpl.getSaturation()
			&& getLuminance() == hslEffectiveDataImpl.getLuminance();
	}

	@Override
	public final ColorValue applyTo(ColorValue colorValue)
	{
		return HSL.applyHsl(colorValue, getHue(), getSaturation(), getLuminance());
	}

	@Override
	public final String describe()
	{
		// The result is the full type name followed by the three formatted values, each preceded
		// by a single space.
		return StringExtensions.concat(TypeUtil.getType(this).getFullName(), ' ', FloatExtensions.format(getHue()), ' ', FloatExtensions.format(getSaturation()), ' ', FloatExtensions.format(getLuminance()));
	}
}
