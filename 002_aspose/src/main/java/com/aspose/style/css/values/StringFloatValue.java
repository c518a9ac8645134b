/*
 * Holds a float with a free-form unit string under the fixed kind 18, and renders the number
 * followed by the unit. Equality needs the kind, the number and the unit all to match.
 */
package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.pf4dd765c.css.StyleResolver;

/**
 * Float value followed by a unit string.
 * 
 */
public class StringFloatValue extends CssValue
{
	private float value;
	private String unit;

	public StringFloatValue(float value, String unit)
	{
		super((short) 18);

		this.value = value;
		this.unit = unit;
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		// The number is formatted with the en-US culture rather than the default one. The unit is
		// appended with no space, so 2 with "fr" gives the number's text directly followed by fr.
		return StringHelper.concat(FloatUtils.formatWithCulture(value, StyleResolver.CULTURE_EN_US), unit);
	}

	/**
	 * Parsing is not supported; always throws.
	 * 
	 */
	@Override
	public void parse(String css)
	{
		throw new com.aspose.p7cce53cf.dom2.DomException((byte) 15);
	}

	/**
	 * Returns the float value, if appropriate.
	 * 
	 */
	@Override
	public float getFloat(short type)
	{
		// The type argument is ignored, and the stored number is returned with no unit conversion.
		return value;
	}

	@Override
	protected boolean isEqualTo(com.aspose.css.Token other)
	{
		StringFloatValue that = com.aspose.slides.ms.lang.TypeConverter.cast(other, StringFloatValue.class);
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, that))
		{
			return false;
		}
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, that))
		{
			return true;
		}
		return com.aspose.slides.ms.System.StyleRefHolder.isEqual(getKind(), that.getKind()) && com.aspose.slides.ms.convert.FloatUtils.areEqual(value, that.value) && com.aspose.slides.ms.convert.StringHelper.areEqual(unit, that.unit);
	}
}
