/*
 * Defines the non-inherited line-stacking-strategy keyword property, which accepts one of four
 * keywords and defaults to inline-line-height. Parsing is left entirely to KeywordProperty.
 */
package com.aspose.slides.internal.css2;

public class LineStackingStrategyStyle extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * Maps each accepted spelling to its shared CssKeywords constant. The word max-height here is
	 * a keyword value of this property and has nothing to do with the MaxHeightStyle property.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("inline-line-height", com.aspose.slides.internal.values.keywords.CssKeywords.INLINE_LINE_HEIGHT);
		keywords.add("block-line-height", com.aspose.slides.internal.values.keywords.CssKeywords.BLOCK_LINE_HEIGHT);
		keywords.add("max-height", com.aspose.slides.internal.values.keywords.CssKeywords.MAX_HEIGHT);
		keywords.add("grid-height", com.aspose.slides.internal.values.keywords.CssKeywords.GRID_HEIGHT);
	}
	
	@Override
	public String getName()
	{
		return "line-stacking-strategy";
	}
	
	@Override
	public int getCode()
	{
		return 157;
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		// Returned whenever the default is requested, independent of what the map holds.
		return com.aspose.slides.internal.values.keywords.CssKeywords.INLINE_LINE_HEIGHT;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
