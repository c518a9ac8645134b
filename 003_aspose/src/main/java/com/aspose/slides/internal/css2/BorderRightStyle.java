/*
 * Describes the non-inherited border-right-style property, id 54, with ten line-style keywords and
 * none as the default. Its computeValue maps the INITIAL keyword straight to none and hands every
 * other case to KeywordProperty. BorderRightWidth passes the same number 54 to cascade.mapInt when
 * it resolves this style to decide whether the width collapses to zero.
 */
package com.aspose.slides.internal.css2;

public class BorderRightStyle extends com.aspose.slides.internal.propertytypes.KeywordProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords 
		= new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Runs once at class load; the keys are the exact lowercase stylesheet spellings, and each is
	 * bound to a shared constant so that results can be compared by reference.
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
		return "border-right-style";
	}

	@Override
	public int getId()
	{
		// BorderRightWidth looks this property up by the literal 54, so the two numbers must stay
		// equal.
		return 54;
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
		return BorderRightStyle.keywords;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue computeValue(com.aspose.slides.internal.css.StyleScope scope
		, com.aspose.slides.internal.cascade.CssCascade cascade, String value, com.aspose.slides.internal.style.StyleSource source
		, com.aspose.slides.internal.css.CssValue current, int index)
	{
		// Reference test against the shared INITIAL constant: a declaration of initial yields NONE
		// without consulting the cascade, the same result that getDefaultValue gives.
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
