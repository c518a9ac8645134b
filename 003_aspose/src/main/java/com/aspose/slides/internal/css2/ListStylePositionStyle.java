/*
 * Defines the inherited list-style-position keyword property with the values inside and outside,
 * defaulting to outside.
 */
package com.aspose.slides.internal.css2;

public class ListStylePositionStyle extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * Class-wide map, filled once in the static block and shared by every instance.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("inside", com.aspose.slides.internal.values.keywords.CssKeywords.INSIDE);
		keywords.add("outside", com.aspose.slides.internal.values.keywords.CssKeywords.OUTSIDE);
	}
	
	@Override
	public String getName()
	{
		return "list-style-position";
	}
	
	@Override
	public int getCode()
	{
		return 160;
	}
	
	@Override
	public boolean isInherited()
	{
		return true;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		// The default is outside even though inside is registered first, so the default does not
		// depend on map order.
		return com.aspose.slides.internal.values.keywords.CssKeywords.OUTSIDE;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
