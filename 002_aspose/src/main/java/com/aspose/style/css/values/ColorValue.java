/*
 * Holds a color as four component tokens and renders it as rgb() or rgba() text. Each constructor
 * builds the CSS string once, so toCss only returns it. The four-token constructor and rgba2 take
 * alpha first, and getShorthand also returns alpha first. The three-token constructor fills in a
 * default alpha, so the shorthand always has four entries.
 */
package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * Color value of the rgb() or rgba() form.
 * 
 */
public class ColorValue extends CssValue
{
	private com.aspose.css.KeywordToken first;
	private com.aspose.css.KeywordToken second;
	private com.aspose.css.KeywordToken third;
	private com.aspose.css.KeywordToken fourth;
	private final String cssText;

	public ColorValue(com.aspose.css.KeywordToken first, com.aspose.css.KeywordToken second, com.aspose.css.KeywordToken third)
	{
		super((short) 25);
		this.first = first;
		this.second = second;
		this.third = third;
		// The default alpha keeps getShorthand at four entries, but it is left out of the rgb()
		// text.
		this.fourth = com.aspose.css.CssConstants.DEFAULT_ALPHA;
		cssText = StringHelper.format("rgb({0}, {1}, {2})", first.toCss(), second.toCss(), third.toCss());
	}

	/**
	 * Alpha comes first here but last in the output: (a, r, g, b) renders as rgba(r, g, b, a).
	 */
	public ColorValue(com.aspose.css.KeywordToken fourth, com.aspose.css.KeywordToken first, com.aspose.css.KeywordToken second, com.aspose.css.KeywordToken third)
	{
		super((short) 25);
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		cssText = StringHelper.format("rgba({0}, {1}, {2}, {3})", first.toCss(), second.toCss(), third.toCss(), fourth.toCss());
	}

	public static ColorValue rgb2(float red, float green, float blue)
	{
		// Unit 1 maps to units[0], the empty suffix in LengthValue, so each component renders as a
		// bare number.
		return new ColorValue(LengthValue.of(red, (short) 1), LengthValue.of(green, (short) 1), LengthValue.of(blue, (short) 1));
	}

	/**
	 * The alpha component comes first.
	 * 
	 */
	public static ColorValue rgba2(float alpha, float red, float green, float blue)
	{
		return new ColorValue(LengthValue.of(alpha, (short) 1), LengthValue.of(red, (short) 1), LengthValue.of(green, (short) 1), LengthValue.of(blue, (short) 1));
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		return cssText;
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
	 * Returns the shorthand values, if appropriate.
	 * 
	 */
	@Override
	public com.aspose.css.ShorthandValues getShorthand()
	{
		return new com.aspose.css.ShorthandValues(fourth, first, second, third);
	}
}
