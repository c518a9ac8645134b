/*
 * Describes the non-inherited border-top-style property, id 62, which accepts the ten line-style
 * keywords and defaults to none. computeValue intercepts only the INITIAL keyword and returns none
 * for it. Any other current value is handed to KeywordProperty unchanged, together with the scope,
 * cascade, source and index.
 */
package com.aspose.slides.internal.css2;

public class BorderTopStyle extends com.aspose.slides.internal.propertytypes.KeywordProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords
		= new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Runs once when the class loads, so all instances share one table; the ten keys are the
	 * lowercase spellings used in stylesheets, and each maps to a single shared CssKeywords
	 * constant.
	 */
	static 
	{
		keywords.add("none", com.aspose.slides.internal.css.values.CssKeywords.NONE);
		keywords.add("hidden", com.aspose.slides.internal.css.values.CssKeywords.HIDDEN);
		keywords.add("dotted", com.aspose.slides.internal.css.values.CssKeywords.DOTTED);
		keywords.add("dashed", com.aspose.slides.internal.css.values.CssKeywords.DASHED);
		keywords.add("solid", com.aspose.slides.internal.css.values.CssKeywords.SOLID);
		keywords.add("double", com.aspose.slides.internal.css.values.CssKeywords.DOUBLE);
		keywords.add("groove", com.aspose.slides.internal.css.values.CssKeywords.GROOVE);
		keywords.add("ridge", com.aspose.slides.internal.css.values.CssKeywords.RIDGE);
		keywords.add("inset", com.aspose.slides.internal.css.values.CssKeywords.INSET);
		keywords.add("outset", com.aspose.slides.internal.css.values.CssKeywords.OUTSET);
	}

	@Override
	public String getPropertyName()
	{
		return "border-top-style";
	}

	@Override
	public int getId()
	{
		return 62;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.css.values.CssKeywords.NONE;
	}

	@Override
	public com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> getKeywords()
	{
		return BorderTopStyle.keywords;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue computeValue(com.aspose.slides.internal.css.StyleScope scope
		, com.aspose.slides.internal.cascade.CssCascade cascade, String value, com.aspose.slides.internal.style.StyleSource source
		, com.aspose.slides.internal.css.CssValue current, int index)
	{
		// Reference test against the shared INITIAL constant, so a declaration of initial resolves
		// to NONE here, matching getDefaultValue, without calling the superclass.
		if (current == com.aspose.slides.internal.css.values.CssKeywords.INITIAL)
		{
			return com.aspose.slides.internal.css.values.CssKeywords.NONE;
		}
		else
		{
			return super.computeValue(scope, cascade, value, source, current, index);
		}

	}
}
