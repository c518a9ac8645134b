/*
 * Defines the non-inherited line-stacking-ruby keyword property, which accepts exclude-ruby or
 * include-ruby and defaults to exclude-ruby. All parsing and resolving come from KeywordProperty.
 */
package com.aspose.slides.internal.css2;

public class LineStackingRubyStyle extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * Built once at class load and shared by all instances. getKeywords returns this same map, not
	 * a copy.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("exclude-ruby", com.aspose.slides.internal.values.keywords.CssKeywords.EXCLUDE_RUBY);
		keywords.add("include-ruby", com.aspose.slides.internal.values.keywords.CssKeywords.INCLUDE_RUBY);
	}
	
	@Override
	public String getName()
	{
		return "line-stacking-ruby";
	}
	
	@Override
	public int getCode()
	{
		return 155;
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.values.keywords.CssKeywords.EXCLUDE_RUBY;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
