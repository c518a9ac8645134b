/*
 * Defines the inherited list-style-type keyword property: a fixed table of fifteen marker
 * keywords, including none, with disc as the default. No parsing or resolving is overridden, so
 * KeywordProperty alone decides how tokens are matched against this table.
 */
package com.aspose.slides.internal.css2;

public class ListStyleTypeStyle extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * Built once when the class loads and shared by every instance. getKeywords hands back this
	 * same object.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		// Each spelling maps to its own constant. lower-alpha and lower-latin, and likewise
		// upper-alpha and upper-latin, land on different CssKeywords members, so any code that
		// treats them as equal must compare those members itself.
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("disc", com.aspose.slides.internal.values.keywords.CssKeywords.DISC);
		keywords.add("circle", com.aspose.slides.internal.values.keywords.CssKeywords.CIRCLE);
		keywords.add("square", com.aspose.slides.internal.values.keywords.CssKeywords.SQUARE);
		keywords.add("decimal", com.aspose.slides.internal.values.keywords.CssKeywords.DECIMAL);
		keywords.add("decimal-leading-zero", com.aspose.slides.internal.values.keywords.CssKeywords.DECIMAL_LEADING_ZERO);
		keywords.add("lower-roman", com.aspose.slides.internal.values.keywords.CssKeywords.LOWER_ROMAN);
		keywords.add("upper-roman", com.aspose.slides.internal.values.keywords.CssKeywords.UPPER_ROMAN);
		keywords.add("lower-greek", com.aspose.slides.internal.values.keywords.CssKeywords.LOWER_GREEK);
		keywords.add("lower-latin", com.aspose.slides.internal.values.keywords.CssKeywords.LOWER_LATIN);
		keywords.add("upper-latin", com.aspose.slides.internal.values.keywords.CssKeywords.UPPER_LATIN);
		keywords.add("armenian", com.aspose.slides.internal.values.keywords.CssKeywords.ARMENIAN);
		keywords.add("georgian", com.aspose.slides.internal.values.keywords.CssKeywords.GEORGIAN);
		keywords.add("lower-alpha", com.aspose.slides.internal.values.keywords.CssKeywords.LOWER_ALPHA);
		keywords.add("upper-alpha", com.aspose.slides.internal.values.keywords.CssKeywords.UPPER_ALPHA);
		keywords.add("none", com.aspose.slides.internal.values.keywords.CssKeywords.NONE);
	}
	
	@Override
	public String getName()
	{
		return "list-style-type";
	}
	
	@Override
	public int getCode()
	{
		return 161;
	}
	
	@Override
	public boolean isInherited()
	{
		return true;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		// Disc is returned whenever the default is asked for, regardless of how many entries the
		// map holds.
		return com.aspose.slides.internal.values.keywords.CssKeywords.DISC;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
