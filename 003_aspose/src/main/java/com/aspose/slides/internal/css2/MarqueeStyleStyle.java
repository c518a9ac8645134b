/*
 * Defines the non-inherited marquee-style keyword property, which accepts scroll, slide or
 * alternate and defaults to scroll. Parsing and resolving come from KeywordProperty.
 */
package com.aspose.slides.internal.css2;

public class MarqueeStyleStyle extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * Class-wide map, filled once when the class loads. getKeywords hands back this same instance
	 * to every caller.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("scroll", com.aspose.slides.internal.values.keywords.CssKeywords.SCROLL);
		keywords.add("slide", com.aspose.slides.internal.values.keywords.CssKeywords.SLIDE);
		keywords.add("alternate", com.aspose.slides.internal.values.keywords.CssKeywords.ALTERNATE);
	}
	
	@Override
	public String getName()
	{
		return "marquee-style";
	}
	
	@Override
	public int getCode()
	{
		return 172;
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		// Scroll is both the default and the first entry registered in the map.
		return com.aspose.slides.internal.values.keywords.CssKeywords.SCROLL;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
