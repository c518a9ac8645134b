/*
 * Character layout whose getCharWidth returns getGlyphWidth of the character alone, not using the
 * element, the viewport sizes or the shape context; construction goes to the base class.
 */
package com.aspose.slides.internal.openxml;

public class CharLayout extends com.aspose.slides.internal.svgtext.CharLayoutBase
{
	public CharLayout(com.aspose.slides.internal.textmetrics.TextMeasurer context, com.aspose.slides.internal.svgtext.ParentLayout parent)
	{
		super(context,parent);
	}

	@Override
	public float getCharWidth(final com.aspose.slides.internal.svgdom.XmlElement elem, char value, float aViewportWidth, float aViewportHeight, float aViewportSize, com.aspose.slides.internal.imaging3.ShapeContext context)
	{
		return getGlyphWidth(value);
	}
}
