/*
 * Declares the inherited direction property with id 91, with keywords ltr and rtl and default ltr.
 * Only the descriptors are overridden here, so the value handling of DirectionProperty applies
 * unchanged.
 */
package com.aspose.slides.internal.css2;

/**
 Specifies the direction in which text should flow.
*/
public class Direction extends com.aspose.slides.internal.properties.DirectionProperty
{
	/**
	 * Filled once by the static block. getKeywords returns this map itself, shared across
	 * instances.
	 */
	private static final com.aspose.slides.internal.typemap.NameMap<com.aspose.slides.internal.values.CssValue> keywords = new com.aspose.slides.internal.typemap.NameMap<>();

	static
	{
		keywords.add("ltr", com.aspose.slides.internal.values.CssConstants.Idents.LTR);
		keywords.add("rtl", com.aspose.slides.internal.values.CssConstants.Idents.RTL);
	}

	@Override
	public String getPropertyName()
	{
		return "direction";
	}

	@Override
	public int getId()
	{
		return 91;
	}

	@Override
	public boolean isInherited()
	{
		return true;
	}

	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.values.CssConstants.Idents.LTR;
	}

	@Override
	public com.aspose.slides.internal.typemap.NameMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
