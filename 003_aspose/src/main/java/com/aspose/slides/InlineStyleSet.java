package com.aspose.slides;

/**
 * One rule set of a style sheet: the selectors it applies to (null for a bare style attribute)
 * and its declarations in written order.
 */
class InlineStyleSet
{
	private final String[] selectors;
	private final CssRule[] rules;

	public InlineStyleSet(String[] selectors, CssRule[] rules)
	{
		this.selectors = selectors;
		this.rules = rules;
	}

	/**
	 * The selectors the rules apply to; null for a bare style attribute.
	 */
	public final String[] getSelectors()
	{
		return selectors;
	}

	public final CssRule[] getRules()
	{
		return rules;
	}
}
