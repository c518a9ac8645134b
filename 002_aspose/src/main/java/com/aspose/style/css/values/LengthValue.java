package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.pf4dd765c.css.StyleResolver;

/**
 * Float value with a unit; the unit is also the value's kind.
 * 
 */
public class LengthValue extends CssValue
{
	private float value;
	private short unit;
	// unit suffixes, indexed by unit - 1
	protected static final String[] units = {"", "%", "em", "ex", "px", "cm", "mm", "in", "pt", "pc", "deg", "rad", "grad", "ms", "s", "Hz", "kHz", ""};

	public LengthValue(float value, short unit)
	{
		// The unit doubles as the kind, so equality on kind also compares units.
		super(unit);

		this.value = value;
		this.unit = unit;
	}

	/**
	 * Creates a new instance
	 * 
	 */
	public static LengthValue of(float value, short unit)
	{
		return new LengthValue(value, unit);
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		// The unit selects units[unit - 1]: 5 gives "px", while 1 and 18 give no suffix. A unit
		// below 1 or above 18 throws ArrayIndexOutOfBoundsException.
		return StringHelper.concat(FloatUtils.formatWithCulture(value, StyleResolver.CULTURE_EN_US), units[unit - 1]);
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
		// The requested type is ignored; the value is returned in its own unit.
		return value;
	}

	@Override
	protected boolean isEqualTo(com.aspose.css.Token other)
	{
		LengthValue that = com.aspose.slides.ms.lang.TypeConverter.cast(other, LengthValue.class);
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, that))
		{
			return false;
		}
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, that))
		{
			return true;
		}
		return com.aspose.slides.ms.System.StyleRefHolder.isEqual(getKind(), that.getKind()) && com.aspose.slides.ms.convert.FloatUtils.areEqual(value, that.value);
	}
}
