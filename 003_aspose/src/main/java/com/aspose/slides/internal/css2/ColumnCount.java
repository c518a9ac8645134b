/*
 * Declares column-count, id 73, as a non-inherited numeric property whose only keyword, auto, is
 * also its default; non-keyword values are handled by the inherited NumericProperty logic.
 */
package com.aspose.slides.internal.css2;

public class ColumnCount extends com.aspose.slides.internal.propertytypes.NumericProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords = new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Filled once at class load with the single auto entry, which is the same constant
	 * getDefaultValue returns.
	 */
	static 
	{
		keywords.add("auto", com.aspose.slides.internal.css.values.CssKeywords.AUTO);
	}

	@Override
	public String getPropertyName()
	{
		return "column-count";
	}

	@Override
	public int getId()
	{
		return 73;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.css.values.CssKeywords.AUTO;
	}

	@Override
	public com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> getKeywords()
	{
		return ColumnCount.keywords;
	}
}
