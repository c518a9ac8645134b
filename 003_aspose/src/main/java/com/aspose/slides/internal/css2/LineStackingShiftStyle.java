/*
 * Defines the non-inherited line-stacking-shift keyword property, with the values consider-shifts
 * and disregard-shifts and consider-shifts as the default. Nothing from KeywordProperty is
 * overridden beyond these lookups.
 */
package com.aspose.slides.internal.css2;

public class LineStackingShiftStyle extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * One map per class, filled in the static block and handed out by getKeywords as the same
	 * object each time.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("consider-shifts", com.aspose.slides.internal.values.keywords.CssKeywords.CONSIDER_SHIFTS);
		keywords.add("disregard-shifts", com.aspose.slides.internal.values.keywords.CssKeywords.DISREGARD_SHIFTS);
	}
	
	@Override
	public String getName()
	{
		return "line-stacking-shift";
	}
	
	@Override
	public int getCode()
	{
		return 156;
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		// The default is also the first keyword registered in the map.
		return com.aspose.slides.internal.values.keywords.CssKeywords.CONSIDER_SHIFTS;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
