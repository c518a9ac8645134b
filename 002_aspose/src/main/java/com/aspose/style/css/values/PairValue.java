package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;

/**
 * Two values separated by a space; the second one is optional.
 * 
 */
public class PairValue extends CssValue
{
	com.aspose.css.KeywordToken first;
	com.aspose.css.KeywordToken second;

	/**
	 * Initializes a new instance
	 * 
	 */
	public PairValue(com.aspose.css.KeywordToken a, com.aspose.css.KeywordToken b)
	{
		super((short) 29);
		this.first = a;
		this.second = b;
	}

	/**
	 * Creates a new instance
	 * 
	 */
	public static PairValue of(com.aspose.css.KeywordToken a, com.aspose.css.KeywordToken b)
	{
		return new PairValue(a, b);
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(first.toCss());
		// With no second value the output is just the first one, with no trailing space. For
		// example, "a" alone gives "a", and "a" with "b" gives "a b".
		if (second != null)
		{
			sb.append(StringHelper.concat(" ", second.toCss()));
		}
		return sb.toString();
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
	 * Gets the pair value.
	 * 
	 */
	@Override
	public com.aspose.css.KeywordPair getPair()
	{
		// The second slot of the pair may be null.
		return new com.aspose.css.KeywordPair(first, second);
	}
}
