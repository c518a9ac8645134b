package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * The rect() value.
 * 
 */
public class RectValue extends CssValue
{
	/**
	 * These fields are package-private so InsetRectValue can format them.
	 */
	com.aspose.css.KeywordToken first;
	com.aspose.css.KeywordToken second;
	com.aspose.css.KeywordToken third;
	com.aspose.css.KeywordToken fourth;

	/**
	 * Initializes a new instance
	 * 
	 */
	public RectValue(com.aspose.css.KeywordToken a, com.aspose.css.KeywordToken b, com.aspose.css.KeywordToken c, com.aspose.css.KeywordToken d)
	{
		super((short) 24);
		this.first = a;
		this.second = b;
		this.third = c;
		this.fourth = d;
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		// All four tokens are required. For example, a, b, c, d give "rect(a, b, c, d)".
		return StringHelper.concatAll("rect(", first.toCss(), ", ", second.toCss(), ", ", third.toCss(), ", ", fourth.toCss(), com.aspose.slides.ms.lang.TypeConverter.valueOf(')'));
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
	 * Returns the box values, if appropriate.
	 * 
	 */
	@Override
	public com.aspose.css.BoxValues getBoxValues()
	{
		// The box values keep the constructor's order.
		return new com.aspose.css.BoxValues(first, second, third, fourth);
	}
}
