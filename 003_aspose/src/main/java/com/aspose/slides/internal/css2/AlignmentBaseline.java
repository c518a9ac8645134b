/*
 * Describes the non-inherited alignment-baseline property for the cascade: a fixed keyword table
 * built once when the class loads, a numeric id of 4, and baseline as the initial value. No
 * computeValue override is given here, so turning a declared value into a computed one is left
 * entirely to the inherited KeywordProperty behaviour.
 */
package com.aspose.slides.internal.css2;

public class AlignmentBaseline extends com.aspose.slides.internal.propertytypes.KeywordProperty
{
	private static final com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> keywords
		= new com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue>();

	/**
	 * Runs once at class load, so every instance shares the same twelve entries; each key is the
	 * lowercase spelling written in a stylesheet and maps to one shared CssKeywords constant.
	 */
	static 
	{
		keywords.add("baseline", com.aspose.slides.internal.css.values.CssKeywords.BASELINE);
		keywords.add("use-script", com.aspose.slides.internal.css.values.CssKeywords.USE_SCRIPT);
		keywords.add("before-edge", com.aspose.slides.internal.css.values.CssKeywords.BEFORE_EDGE);
		keywords.add("text-before-edge", com.aspose.slides.internal.css.values.CssKeywords.TEXT_BEFORE_EDGE);
		keywords.add("after-edge", com.aspose.slides.internal.css.values.CssKeywords.AFTER_EDGE);
		keywords.add("text-after-edge", com.aspose.slides.internal.css.values.CssKeywords.TEXT_AFTER_EDGE);
		keywords.add("central", com.aspose.slides.internal.css.values.CssKeywords.CENTRAL);
		keywords.add("middle", com.aspose.slides.internal.css.values.CssKeywords.MIDDLE);
		keywords.add("ideographic", com.aspose.slides.internal.css.values.CssKeywords.IDEOGRAPHIC);
		keywords.add("alphabetic", com.aspose.slides.internal.css.values.CssKeywords.ALPHABETIC);
		keywords.add("hanging", com.aspose.slides.internal.css.values.CssKeywords.HANGING);
		keywords.add("mathematical", com.aspose.slides.internal.css.values.CssKeywords.MATHEMATICAL);
	}

	@Override
	public String getPropertyName()
	{
		return "alignment-baseline";
	}

	@Override
	public int getId()
	{
		return 4;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public com.aspose.slides.internal.css.CssValue getDefaultValue()
	{
		// The default is the same constant registered for "baseline", so an unset property and an
		// explicit baseline declaration give the same value object.
		return com.aspose.slides.internal.css.values.CssKeywords.BASELINE;
	}

	@Override
	public com.aspose.slides.internal.typemap.StringMap<com.aspose.slides.internal.css.CssValue> getKeywords()
	{
		return AlignmentBaseline.keywords;
	}
}
