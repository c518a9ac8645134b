/*
 * Describes column-rule-width, id 79, not inherited, as a numeric property with thin, medium and
 * thick keywords and medium as the default. computeValue first resolves column-rule-style through
 * the cascade by id 78, and forces the width to zero when that style is none or hidden.
 */
package com.aspose.slides.internal.css2;

public class ColumnRuleWidth extends com.aspose.slides.internal.propertytypes.NumericProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords
		= new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	static 
	{
		keywords.add("thin", com.aspose.slides.internal.css.values.CssKeywords.THIN);
		keywords.add("medium", com.aspose.slides.internal.css.values.CssKeywords.MEDIUM);
		keywords.add("thick", com.aspose.slides.internal.css.values.CssKeywords.THICK);
	}

	@Override
	public String getPropertyName()
	{
		return "column-rule-width";
	}

	@Override
	public int getId()
	{
		return 79;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.css.values.CssKeywords.MEDIUM;
	}

	@Override
	public com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> getKeywords()
	{
		return ColumnRuleWidth.keywords;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue computeValue(com.aspose.slides.internal.css.StyleScope scope
		, com.aspose.slides.internal.cascade.CssCascade cascade, String value, com.aspose.slides.internal.style.StyleSource source
		, com.aspose.slides.internal.css.CssValue current, int index)
	{
		// 78 is the id of column-rule-style; a rule with style none or hidden has no width
		com.aspose.slides.internal.css.CssValue resolved
			= cascade.resolveProperty(scope, value, cascade.mapInt(78));
		// Reference comparison against the shared constants; for example, style none with a
		// declared width of thick computes to ZERO. There is no separate INITIAL branch here,
		// unlike in BorderRightWidth, so initial on a visible rule is left to NumericProperty.
		if (com.aspose.slides.internal.css.values.CssKeywords.NONE == resolved
			|| com.aspose.slides.internal.css.values.CssKeywords.HIDDEN == resolved)
		{
			return com.aspose.slides.internal.css.values.CssKeywords.ZERO;
		}
		else
		{
			// Reached only when the rule style is neither none nor hidden.
			return super.computeValue(scope, cascade, value, source, current, index);
		}

	}
}
