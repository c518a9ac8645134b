/*
 * Describes column-rule-style, id 78, a non-inherited keyword property with the ten line-style
 * keywords and none as the default. Unlike the border style properties it does not override
 * computeValue, so initial and every other value go through KeywordProperty. ColumnRuleWidth
 * resolves this property by id 78 to decide whether its width becomes zero.
 */
package com.aspose.slides.internal.css2;

public class ColumnRuleStyle extends com.aspose.slides.internal.propertytypes.KeywordProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords
		= new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Runs once at class load; the keys are lowercase stylesheet spellings mapped to shared
	 * constants, which ColumnRuleWidth compares by reference.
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
		return "column-rule-style";
	}

	@Override
	public int getId()
	{
		// Must stay 78, the literal that ColumnRuleWidth passes to cascade.mapInt.
		return 78;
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
		return ColumnRuleStyle.keywords;
	}
}
