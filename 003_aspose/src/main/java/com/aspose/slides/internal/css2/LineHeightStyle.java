/*
 * Describes the inherited line-height property: a length property that also accepts the keyword
 * normal, which is also its default. Parsing runs the LengthProperty parser, replaces the initial
 * keyword with that default, and refuses negative lengths or percentages. Resolution runs the base
 * resolver and may then replace its result with normal.
 */
package com.aspose.slides.internal.css2;

public class LineHeightStyle extends com.aspose.slides.internal.properties.LengthProperty
{
	/**
	 * Filled once when the class loads and shared by every instance. Only normal is listed here.
	 */
	private static final com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> keywords;
	
	static
	{
		keywords = new com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue>();
		keywords.add("normal", com.aspose.slides.internal.values.keywords.CssKeywords.NORMAL);
	}
	
	@Override
	public String getName()
	{
		return "line-height";
	}
	
	@Override
	public int getCode()
	{
		return 153;
	}
	
	@Override
	public boolean isInherited()
	{
		return true;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.values.keywords.CssKeywords.NORMAL;
	}
	
	@Override
	public com.aspose.cache.KeywordMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
	
	/**
	 * Resolves through the base class first. This override only decides whether to keep that
	 * result or return normal instead.
	 */
	@Override
	public com.aspose.slides.internal.values.CssValue resolveValue(com.aspose.slides.internal.values.ComputeContext unit, com.aspose.slides.internal.cascade.CssCascade cascade, String intersect, com.aspose.slides.internal.primitives.PropertyFlags existing, com.aspose.slides.internal.values.CssValue percent, int index)
	{
		// Because && short-circuits, the cast below is reached only when the flag at index is set.
		// In that case the result must be a CssPrimitiveValue, or the cast throws.
		com.aspose.slides.internal.values.CssValue result = super.resolveValue(unit, cascade, intersect, existing, percent, index);
		
		// A flagged value of primitive type 2 falls back to "normal"
		if (existing.isSet(index) && ((com.aspose.slides.internal.values.CssPrimitiveValue)result).getPrimitiveType() == 2)
		{
			return com.aspose.slides.internal.values.keywords.CssKeywords.NORMAL;
		}
		
		// When the flag at index is clear, the base result is returned unchanged, whatever its
		// type.
		return result;
	}
	
	@Override
	public com.aspose.slides.internal.values.CssValue parseValue(com.aspose.slides.internal.parser.CssTokenizer tokenizer, com.aspose.slides.internal.cascade.CssCascade cascade)
	{
		com.aspose.slides.internal.values.CssValue value = super.parseValue(tokenizer, cascade);
		// Identity check against the shared INITIAL instance. Turning it into normal here means
		// the sign check below never sees it.
		if (value == com.aspose.slides.internal.values.keywords.CssKeywords.INITIAL)
		{
			return this.getDefaultValue();
		}
		
		// Negative lengths and percentages are rejected
		com.aspose.slides.internal.primitives.NumericValue length = com.aspose.slides.internal.conversion.ValueConverter.castTo(value, com.aspose.slides.internal.primitives.NumericValue.class);
		// Only LengthValue and PercentageValue instances are checked, so a bare negative number
		// passes. When castTo yields null the check is skipped too.
		if (length != null && (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(length, com.aspose.slides.internal.primitives.LengthValue.class) || com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(length, com.aspose.slides.internal.primitives.PercentageValue.class)))
		{
			// The value is read in its own unit, so no conversion is needed to get the sign. -10px
			// gives -10 and throws with the text -10px. 0 and 1.5em pass because the test is
			// strictly below zero.
			if (length.getFloatValue(length.getUnitType()) < 0)
			{
				throw com.aspose.slides.internal.parser.CssErrors.invalidValue(length.getCssText());
			}
		}
		
		return value;
	}
}
