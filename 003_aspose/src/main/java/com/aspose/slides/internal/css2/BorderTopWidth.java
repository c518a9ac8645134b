/*
 * Describes the CSS border-top-width property to the cascade: its name, id 63, that it is not
 * inherited, its medium default and the thin, medium and thick keywords. computeValue adds two
 * early exits before the width handling of BorderWidthProperty. A none or hidden value resolved
 * for mapped id 62 forces zero, and an initial value becomes medium.
 */
package com.aspose.slides.internal.css2;

/**
 Specifies the width of the top border.
*/
public class BorderTopWidth extends com.aspose.slides.internal.properties.BorderWidthProperty
{
	/**
	 * Static and filled once in the static block below, so every instance shares it; getKeywords
	 * returns this same map, not a copy.
	 */
	private static final com.aspose.slides.internal.typemap.NameMap<com.aspose.slides.internal.values.CssValue> keywords = new com.aspose.slides.internal.typemap.NameMap<>();

	static
	{
		keywords.add("thin", com.aspose.slides.internal.values.CssConstants.Idents.THIN);
		keywords.add("medium", com.aspose.slides.internal.values.CssConstants.Idents.MEDIUM);
		keywords.add("thick", com.aspose.slides.internal.values.CssConstants.Idents.THICK);
	}

	@Override
	public String getPropertyName()
	{
		return "border-top-width";
	}

	@Override
	public int getId()
	{
		return 63;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public com.aspose.slides.internal.values.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.values.CssConstants.Idents.MEDIUM;
	}

	@Override
	public com.aspose.slides.internal.typemap.NameMap<com.aspose.slides.internal.values.CssValue> getKeywords()
	{
		return keywords;
	}

	@Override
	public com.aspose.slides.internal.values.CssValue computeValue(com.aspose.slides.internal.values.CssScope scope, com.aspose.slides.internal.cascade.CssCascade cascade, String str, com.aspose.slides.internal.dom.DomNode node, com.aspose.slides.internal.values.CssValue inheritedValue, int lastMapping)
	{
		// A border whose resolved style is none or hidden gets no width
		com.aspose.slides.internal.values.CssValue co = cascade.resolveProperty(scope, str, cascade.mapInt(62));
		// Compares by reference against the shared ident constants. This runs before the initial
		// test, so a none style gives ZERO even when the value is initial.
		if (co == com.aspose.slides.internal.values.CssConstants.Idents.NONE || co == com.aspose.slides.internal.values.CssConstants.Idents.HIDDEN)
		{
			return com.aspose.slides.internal.values.CssConstants.Idents.ZERO;
		}

		if (inheritedValue == com.aspose.slides.internal.values.CssConstants.Idents.INITIAL)
		{
			return com.aspose.slides.internal.values.CssConstants.Idents.MEDIUM;
		}

		// All other cases go to the base class with the arguments unchanged.
		return super.computeValue(scope, cascade, str, node, inheritedValue, lastMapping);
	}
}
