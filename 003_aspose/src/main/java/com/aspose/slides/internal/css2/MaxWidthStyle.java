/*
 * Defines the non-inherited max-width property as a length property that also accepts none, which
 * is its default. Parsing runs the LengthProperty parser and then refuses a negative length or
 * percentage.
 */
package com.aspose.slides.internal.css2;

public class MaxWidthStyle extends com.aspose.slides.internal.properties.LengthProperty
{
	/**
	 * Holds only none. getKeywords returns this shared map, not a copy.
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
		return "max-width";
	}
	
	@Override
	public int getCode()
	{
		return 174;
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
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
	
	/**
	 * There is no special case for the initial keyword here. The base parser's result goes
	 * directly to the sign check.
	 */
	@Override
	public com.aspose.slides.internal.values.CssValue parseValue(com.aspose.slides.internal.parser.CssTokenizer tokenizer, com.aspose.slides.internal.cascade.CssCascade cascade)
	{
		com.aspose.slides.internal.values.CssValue value = super.parseValue(tokenizer, cascade);
		
		// Negative lengths and percentages are rejected
		com.aspose.slides.internal.primitives.NumericValue length = com.aspose.slides.internal.conversion.ValueConverter.castTo(value, com.aspose.slides.internal.primitives.NumericValue.class);
		// The check applies only to LengthValue and PercentageValue instances. A null cast result
		// or another numeric kind passes through.
		if (length != null && (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(length, com.aspose.slides.internal.primitives.LengthValue.class) || com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(length, com.aspose.slides.internal.primitives.PercentageValue.class)))
		{
			// Read in its own unit, -2em gives -2 and throws with the text -2em. 0 and 300px pass
			// because only values strictly below zero are refused.
			if (length.getFloatValue(length.getUnitType()) < 0)
			{
				throw com.aspose.slides.internal.parser.CssErrors.invalidValue(length.getCssText());
			}
		}
		
		// Values that are not negative lengths or percentages, such as a bare number, come back
		// exactly as the base parser produced them.
		return value;
	}
}
