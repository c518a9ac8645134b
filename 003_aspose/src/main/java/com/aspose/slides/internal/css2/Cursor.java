/*
 * Declares the cursor property with id 90, which is inherited and defaults to auto. A static map
 * pairs seventeen keyword names with their ident constants. KeywordProperty reaches the map
 * through getKeywords and does all the value handling itself.
 */
package com.aspose.slides.internal.css2;

/**
 Specifies the style of the cursor that
 should be displayed over the element.
*/
public class Cursor extends com.aspose.slides.internal.properties.KeywordProperty
{
	/**
	 * Static and shared by every instance. Lookups go by the literal strings added below, so a new
	 * cursor keyword needs both an entry here and a matching Idents constant.
	 */
	private static final com.aspose.slides.internal.typemap.NameMap<com.aspose.slides.internal.values.CssValue> keywords = new com.aspose.slides.internal.typemap.NameMap<>();

	static
	{
		keywords.add("auto", com.aspose.slides.internal.values.CssConstants.Idents.AUTO);
		keywords.add("crosshair", com.aspose.slides.internal.values.CssConstants.Idents.CROSSHAIR);
		keywords.add("default", com.aspose.slides.internal.values.CssConstants.Idents.DEFAULT);
		keywords.add("pointer", com.aspose.slides.internal.values.CssConstants.Idents.POINTER);
		keywords.add("move", com.aspose.slides.internal.values.CssConstants.Idents.MOVE);
		// The eight resize entries cover each compass direction. Each name must match the CSS
		// spelling exactly, because the map is keyed by string.
		keywords.add("e-resize", com.aspose.slides.internal.values.CssConstants.Idents.E_RESIZE);
		keywords.add("ne-resize", com.aspose.slides.internal.values.CssConstants.Idents.NE_RESIZE);
		keywords.add("nw-resize", com.aspose.slides.internal.values.CssConstants.Idents.NW_RESIZE);
		keywords.add("n-resize", com.aspose.slides.internal.values.CssConstants.Idents.N_RESIZE);
		keywords.add("se-resize", com.aspose.slides.internal.values.CssConstants.Idents.SE_RESIZE);
		keywords.add("sw-resize", com.aspose.slides.internal.values.CssConstants.Idents.SW_RESIZE);
		keywords.add("s-resize", com.aspose.slides.internal.values.CssConstants.Idents.S_RESIZE);
		keywords.add("w-resize", com.aspose.slides.internal.values.CssConstants.Idents.W_RESIZE);
		keywords.add("text", com.aspose.slides.internal.values.CssConstants.Idents.TEXT);
		keywords.add("wait", com.aspose.slides.internal.values.CssConstants.Idents.WAIT);
		keywords.add("help", com.aspose.slides.internal.values.CssConstants.Idents.HELP);
		keywords.add("progress", com.aspose.slides.internal.values.CssConstants.Idents.PROGRESS);
	}

	@Override
	public String getPropertyName()
	{
		return "cursor";
	}

	@Override
	public int getId()
	{
		return 90;
	}

	@Override
	public boolean isInherited()
	{
		// Returns true, so an element that sets no cursor of its own takes its parent's computed
		// value.
		return true;
	}

	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.values.CssConstants.Idents.AUTO;
	}

	@Override
	public com.aspose.slides.internal.typemap.NameMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}
}
