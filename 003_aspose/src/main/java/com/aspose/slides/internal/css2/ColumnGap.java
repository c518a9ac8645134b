/*
 * Declares column-gap, id 75, as a non-inherited numeric property where normal is both the only
 * keyword and the default; non-keyword values are handled by the inherited NumericProperty logic.
 */
package com.aspose.slides.internal.css2;

public class ColumnGap extends com.aspose.slides.internal.propertytypes.NumericProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords = new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Filled once at class load with the single normal entry, which is the same constant
	 * getDefaultValue returns.
	 */
	static 
	{
		keywords.add("normal", com.aspose.slides.internal.css.values.CssKeywords.NORMAL);
	}

	@Override
	public String getPropertyName()
	{
		return "column-gap";
	}

	@Override
	public int getId()
	{
		return 75;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.css.values.CssKeywords.NORMAL;
	}

	@Override
	public com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> getKeywords()
	{
		return ColumnGap.keywords;
	}
}
