package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * The inset-rect() value.
 * 
 */
public class InsetRectValue extends RectValue
{
	/**
	 * Initializes a new instance
	 * 
	 */
	public InsetRectValue(com.aspose.css.KeywordToken first, com.aspose.css.KeywordToken second, com.aspose.css.KeywordToken third, com.aspose.css.KeywordToken fourth)
	{
		super(first, second, third, fourth);
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		// Uses the same four fields and box values as RectValue; only the function name differs,
		// as in "inset-rect(a, b, c, d)".
		return StringHelper.concatAll("inset-rect(", first.toCss(), ", ", second.toCss(), ", ", third.toCss(), ", ", fourth.toCss(), com.aspose.slides.ms.lang.TypeConverter.valueOf(')'));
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
}
