/*
 * Declares border-image-source, id 45, not inherited, as an ImageProperty whose only registered
 * keyword is none, which is also the default value.
 */
package com.aspose.slides.internal.css2;

public class BorderImageSource extends com.aspose.slides.internal.propertytypes.ImageProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords
		= new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Registered once at class load; none is the single keyword entry, and getDefaultValue returns
	 * that same constant.
	 */
	static 
	{
		keywords.add("none", com.aspose.slides.internal.css.values.CssKeywords.NONE);
	}

	@Override
	public String getPropertyName()
	{
		return "border-image-source";
	}

	@Override
	public int getId()
	{
		return 45;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.css.values.CssKeywords.NONE;
	}

	@Override
	public com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> getKeywords()
	{
		return BorderImageSource.keywords;
	}
}
