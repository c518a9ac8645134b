/*
 * Defines the inherited list-style-image property on top of UriProperty, adding the keyword none,
 * which is also the default.
 */
package com.aspose.slides.internal.css2;

public class ListStyleImageStyle extends com.aspose.slides.internal.properties.UriProperty
{
	/**
	 * Holds only none and has no URI entries. getKeywords returns this shared map itself.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("none", com.aspose.slides.internal.values.keywords.CssKeywords.NONE);
	}
	
	@Override
	public String getName()
	{
		return "list-style-image";
	}
	
	@Override
	public int getCode()
	{
		return 159;
	}
	
	@Override
	public boolean isInherited()
	{
		return true;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.values.keywords.CssKeywords.NONE;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
