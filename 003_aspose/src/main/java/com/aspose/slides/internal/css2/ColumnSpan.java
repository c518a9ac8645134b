/*
 * Declares column-span, id 81, as a non-inherited keyword property taking none or all, with none
 * as the default; computing a value is left to KeywordProperty.
 */
package com.aspose.slides.internal.css2;

public class ColumnSpan extends com.aspose.slides.internal.propertytypes.KeywordProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords
		= new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Filled once at class load; the two entries map to shared CssKeywords constants.
	 */
	static 
	{
		keywords.add("none", com.aspose.slides.internal.css.values.CssKeywords.NONE);
		keywords.add("all", com.aspose.slides.internal.css.values.CssKeywords.ALL);
	}

	@Override
	public String getPropertyName()
	{
		return "column-span";
	}

	@Override
	public int getId()
	{
		return 81;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue getDefaultValue()
	{
		// The default is the same NONE constant registered for "none".
		return com.aspose.slides.internal.css.values.CssKeywords.NONE;
	}

	@Override
	public com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> getKeywords()
	{
		return ColumnSpan.keywords;
	}
}
