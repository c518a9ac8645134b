package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.pf4dd765c.css.StyleResolver;

/**
 * Implementation of an integer including the Length unit, etc.
 * 
 */
public class IntLengthValue extends CssValue
{
	private int intValue;
	private short unit;
	// unit suffixes, indexed by unit - 1
	protected static final String[] units = {StringHelper.EMPTY, "%", "em", "ex", "px", "cm", "mm", "in", "pt", "pc", "deg", "rad", "grad", "ms", "s", "Hz", "kHz", StringHelper.EMPTY};

	public IntLengthValue(int intValue, short unit)
	{
		super(unit);

		this.intValue = intValue;
		this.unit = unit;
	}

	/**
	 * Creates a new instance
	 * 
	 */
	public static IntLengthValue of(int intValue, short unit)
	{
		return new IntLengthValue(intValue, unit);
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		// Uses the same suffix table as LengthValue. Unit 5 gives "px", and a unit outside 1 to 18
		// throws ArrayIndexOutOfBoundsException.
		return StringHelper.concat(Int32Converter.format(intValue, StyleResolver.CULTURE_EN_US), units[unit - 1]);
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
		// The int widens to float, which is exact only up to 2^24; 16777217 returns 16777216.
		return intValue;
	}

	/**
	 * Returns the integer value, if appropriate.
	 * 
	 */
	@Override
	public int getInt(short type)
	{
		return intValue;
	}

	@Override
	protected boolean isEqualTo(com.aspose.css.Token other)
	{
		IntLengthValue that = com.aspose.slides.ms.lang.TypeConverter.cast(other, IntLengthValue.class);
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, that))
		{
			return false;
		}
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, that))
		{
			return true;
		}
		// The kind equals the unit, so values with the same number but different units are
		// unequal.
		return com.aspose.slides.ms.System.StyleRefHolder.isEqual(getKind(), that.getKind()) && com.aspose.slides.ms.convert.Int32Converter.areEqual(intValue, that.intValue);
	}
}
