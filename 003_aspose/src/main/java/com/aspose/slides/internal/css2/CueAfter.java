/*
 * Declares the non-inherited cue-after property with id 88. Its only keyword and its default are
 * both none, and all parsing and computing comes from KeywordProperty through getKeywords.
 */
package com.aspose.slides.internal.css2;

/**
 The 'cue-after' property.
*/
public class CueAfter extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * Built once by the static block and returned as it is by getKeywords, so all instances share
	 * this single-entry map.
	 */
	private static final com.aspose.slides.internal.typemap.NameMap<com.aspose.slides.internal.values.CssValue> keywords = new com.aspose.slides.internal.typemap.NameMap<>();

	static
	{
		keywords.add("none", com.aspose.slides.internal.values.CssConstants.Idents.NONE);
	}

	@Override
	public String getPropertyName()
	{
		return "cue-after";
	}

	@Override
	public int getId()
	{
		return 88;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.values.CssConstants.Idents.NONE;
	}

	@Override
	public com.aspose.slides.internal.typemap.NameMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
