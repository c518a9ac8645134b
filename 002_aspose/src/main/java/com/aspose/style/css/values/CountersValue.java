/*
 * Models a counters() value from three tokens and renders it as CSS text or as a CounterStyle. The
 * output order differs from the constructor order: third is written second, and second, which may
 * be null, is written last.
 */
package com.aspose.style.css.values;

import com.aspose.slides.ms.convert.text.StringBuilder;

/**
 * The counters() value.
 * 
 */
public class CountersValue extends CssValue
{
	private com.aspose.css.KeywordToken first;
	private com.aspose.css.KeywordToken second;
	private com.aspose.css.KeywordToken third;

	public CountersValue(com.aspose.css.KeywordToken first, com.aspose.css.KeywordToken second, com.aspose.css.KeywordToken third)
	{
		super((short) 23);
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Gets the CSS.
	 * 
	 */
	@Override
	public String toCss()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("counters(");
		sb.append(first.getText());
		sb.append(", ");
		// third has no null check, so it is required. E.g. first "a", second null and third "b"
		// give counters(a, b); with second "c" the result is counters(a, b, c).
		sb.append(third.getText());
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
		// third goes to the last CounterStyle argument, where CounterValue passes null.
		return new com.aspose.css.CounterStyle(first.getText(), second != null ? second.getText() : null, third.getText());
	}
}
