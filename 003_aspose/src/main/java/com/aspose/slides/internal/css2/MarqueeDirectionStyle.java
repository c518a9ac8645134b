/*
 * Defines the non-inherited marquee-direction keyword property, which accepts forward or reverse
 * and defaults to forward. Everything else comes from KeywordProperty.
 */
package com.aspose.slides.internal.css2;

public class MarqueeDirectionStyle extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * Filled once in the static block and shared by all instances. getKeywords returns this
	 * object, not a copy.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("forward", com.aspose.slides.internal.values.keywords.CssKeywords.FORWARD);
		keywords.add("reverse", com.aspose.slides.internal.values.keywords.CssKeywords.REVERSE);
	}
	
	@Override
	public String getName()
	{
		return "marquee-direction";
	}
	
	@Override
	public int getCode()
	{
		return 168;
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		// The default matches the first keyword registered in the map.
		return com.aspose.slides.internal.values.keywords.CssKeywords.FORWARD;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
