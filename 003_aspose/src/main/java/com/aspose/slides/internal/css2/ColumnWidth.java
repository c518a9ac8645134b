/*
 * Declares column-width, id 82, as a non-inherited numeric property with auto as both its only
 * keyword and its default; non-keyword values use the inherited NumericProperty logic.
 */
package com.aspose.slides.internal.css2;

public class ColumnWidth extends com.aspose.slides.internal.propertytypes.NumericProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords = new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Populated once at class load with the single auto entry, which is the same constant
	 * getDefaultValue returns.
	 */
	static 
	{
		keywords.add("auto", com.aspose.slides.internal.css.values.CssKeywords.AUTO);
	}

	@Override
	public String getPropertyName()
	{
		return "column-width";
	}

	@Override
	public int getId()
	{
		return 82;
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
		return ColumnWidth.keywords;
	}
}
