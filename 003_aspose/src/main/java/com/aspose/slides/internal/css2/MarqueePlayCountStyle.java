/*
 * Defines the non-inherited marquee-play-count property on the LengthProperty base. It adds the
 * keyword infinite and uses the constant ONE as its default.
 */
package com.aspose.slides.internal.css2;

public class MarqueePlayCountStyle extends com.aspose.slides.internal.properties.LengthProperty
{
	/**
	 * Holds only infinite. Numeric counts are not listed here.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("infinite", com.aspose.slides.internal.values.keywords.CssKeywords.INFINITE);
	}
	
	@Override
	public String getName()
	{
		return "marquee-play-count";
	}
	
	@Override
	public int getCode()
	{
		return 170;
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		// ONE is a CssKeywords constant but not a key in this map, so no keyword spelling yields
		// the default.
		return com.aspose.slides.internal.values.keywords.CssKeywords.ONE;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
