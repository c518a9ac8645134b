/*
 * Defines the non-inherited marquee-speed keyword property with the values slow, normal and fast,
 * defaulting to normal.
 */
package com.aspose.slides.internal.css2;

public class MarqueeSpeedStyle extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * The normal key maps to the same shared CssKeywords.NORMAL constant that LineHeightStyle and
	 * MoveToStyle use. The value alone therefore does not tell which property it came from.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("slow", com.aspose.slides.internal.values.keywords.CssKeywords.SLOW);
		keywords.add("normal", com.aspose.slides.internal.values.keywords.CssKeywords.NORMAL);
		keywords.add("fast", com.aspose.slides.internal.values.keywords.CssKeywords.FAST);
	}
	
	@Override
	public String getName()
	{
		return "marquee-speed";
	}
	
	@Override
	public int getCode()
	{
		return 171;
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		// Normal is returned as the default even though slow is registered first.
		return com.aspose.slides.internal.values.keywords.CssKeywords.NORMAL;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
