/*
 * Defines the non-inherited margin-bottom property as a length property that also takes auto, with
 * a zero length as its default.
 */
package com.aspose.slides.internal.css2;

public class MarginBottomStyle extends com.aspose.slides.internal.properties.LengthProperty
{
	/**
	 * Only auto is listed. No parseValue override exists here, so, unlike in MaxHeightStyle,
	 * negative values are not checked in this class.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("auto", com.aspose.slides.internal.values.keywords.CssKeywords.AUTO);
	}
	
	@Override
	public String getName()
	{
		return "margin-bottom";
	}
	
	@Override
	public int getCode()
	{
		return 163;
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		// ZERO_LENGTH is not a key in the map, so the default cannot be reached by a keyword
		// lookup.
		return com.aspose.slides.internal.values.keywords.CssKeywords.ZERO_LENGTH;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
