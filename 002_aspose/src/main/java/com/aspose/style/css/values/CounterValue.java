/*
 * Models a counter() value from a name token and an optional second token, and renders it as CSS
 * text or as a CounterStyle.
 */
package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.text.StringBuilder;

/**
 * The counter() value.
 * 
 */
public class CounterValue extends CssValue
{
	private com.aspose.css.KeywordToken first;
	private com.aspose.css.KeywordToken second;

	/**
	 * Initializes a new instance
	 * 
	 */
	public CounterValue(com.aspose.css.KeywordToken first, com.aspose.css.KeywordToken second)
	{
		super((short) 23);
		this.first = first;
		this.second = second;
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("counter(");
		// getText is used rather than toCss. Among the CssValue classes shown, only StringValue
		// returns text; the others throw. E.g. "a" and null give counter(a), while "a" and "b"
		// give counter(a, b).
		sb.append(first.getText());
		if (second != null)
		{
			sb.append(", ");
			sb.append(second.getText());
		}
		sb.append(")");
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
	 * Returns the counter-style, if appropriate.
	 * 
	 */
	@Override
	public com.aspose.css.CounterStyle getCounterStyle()
	{
		// The third CounterStyle argument is always null here.
		return new com.aspose.css.CounterStyle(first.getText(), second != null ? second.getText() : null, null);
	}
}
