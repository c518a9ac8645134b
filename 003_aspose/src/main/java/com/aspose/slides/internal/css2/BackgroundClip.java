/*
 * Defines background-clip as a non-inherited keyword property with id 19 that accepts one of three
 * box keywords and defaults to border-box, with value computation inherited from KeywordProperty.
 */
package com.aspose.slides.internal.css2;

public class BackgroundClip extends com.aspose.slides.internal.propertytypes.KeywordProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords
		= new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Filled once at class load; each of the three box names maps to its shared CssKeywords
	 * constant.
	 */
	static 
	{
		keywords.add("border-box", com.aspose.slides.internal.css.values.CssKeywords.BORDER_BOX);
		keywords.add("padding-box", com.aspose.slides.internal.css.values.CssKeywords.PADDING_BOX);
		keywords.add("content-box", com.aspose.slides.internal.css.values.CssKeywords.CONTENT_BOX);
	}

	@Override
	public String getPropertyName()
	{
		return "background-clip";
	}

	@Override
	public int getId()
	{
		return 19;
	}

	@Override
	public boolean isInherited()
	{
		// background-clip is not inherited.
		return false;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue getDefaultValue()
	{
		// The default is itself one of the three table entries.
		return com.aspose.slides.internal.css.values.CssKeywords.BORDER_BOX;
	}

	@Override
	public com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> getKeywords()
	{
		return BackgroundClip.keywords;
	}
}
