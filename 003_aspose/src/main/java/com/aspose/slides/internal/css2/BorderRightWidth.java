/*
 * Describes border-right-width, id 55, not inherited, as a numeric property with thin, medium and
 * thick keywords and medium as the default. computeValue first resolves border-right-style through
 * the cascade by its id 54, so that style must be resolvable in the same scope before this width
 * is computed.
 */
package com.aspose.slides.internal.css2;

public class BorderRightWidth extends com.aspose.slides.internal.propertytypes.NumericProperty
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
		return "border-right-width";
	}

	@Override
	public int getId()
	{
		return 55;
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
		return BorderRightWidth.keywords;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue computeValue(com.aspose.slides.internal.css.StyleScope scope
		, com.aspose.slides.internal.cascade.CssCascade cascade, String value, com.aspose.slides.internal.style.StyleSource source
		, com.aspose.slides.internal.css.CssValue current, int index)
	{
		// 54 is the id of border-right-style; a border with style none or hidden has no width
		com.aspose.slides.internal.css.CssValue resolved
			= cascade.resolveProperty(scope, value, cascade.mapInt(54));
		// This check comes before the INITIAL case, so a width of initial paired with style none
		// still computes to ZERO rather than MEDIUM. The comparisons are by reference against the
		// shared constants.
		if (com.aspose.slides.internal.css.values.CssKeywords.NONE == resolved
			|| com.aspose.slides.internal.css.values.CssKeywords.HIDDEN == resolved)
		{
			return com.aspose.slides.internal.css.values.CssKeywords.ZERO;
		}
		else if (current == com.aspose.slides.internal.css.values.CssKeywords.INITIAL)
		{
			// Reached only when the style is neither none nor hidden: INITIAL maps to the default
			// medium, and any other value goes to NumericProperty.
			return com.aspose.slides.internal.css.values.CssKeywords.MEDIUM;
		}
		else
		{
			return super.computeValue(scope, cascade, value, source, current, index);
		}

	}
}
