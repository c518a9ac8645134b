/*
 * Declares column-fill, id 74, as a non-inherited keyword property with two keywords, auto and
 * balance, defaulting to balance; computation comes from KeywordProperty.
 */
package com.aspose.slides.internal.css2;

public class ColumnFill extends com.aspose.slides.internal.propertytypes.KeywordProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords = new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Built once at class load; both entries point at shared constants.
	 */
	static 
	{
		keywords.add("auto", com.aspose.slides.internal.css.values.CssKeywords.AUTO);
		keywords.add("balance", com.aspose.slides.internal.css.values.CssKeywords.BALANCE);
	}

	@Override
	public String getPropertyName()
	{
		return "column-fill";
	}

	@Override
	public int getId()
	{
		return 74;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue getDefaultValue()
	{
		// The default is balance, not auto, even though auto is listed first in the table.
		return com.aspose.slides.internal.css.values.CssKeywords.BALANCE;
	}

	@Override
	public com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> getKeywords()
	{
		return ColumnFill.keywords;
	}
}
