package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Options for drawing a presentation's content into an image: resolution, anti-aliasing, background
 * color and transparency, and the font used for text drawn on top of the content.
 */
class RenderingOptions
{
	private final Presentation presentation;
	private final float dpi;
	private boolean antiAlias;
	private CaseOption backgroundColor = CaseOption.getEmpty();
	private boolean transparent;
	private String fontName;
	private short fontSize;

	RenderingOptions(Presentation presentation, float dpi)
	{
		this.presentation = presentation;
		this.dpi = dpi;
	}

	void setAntiAlias(boolean value)
	{
		antiAlias = value;
	}

	void setBackgroundColor(CaseOption value)
	{
		backgroundColor = value;
	}

	void setTransparent(boolean value)
	{
		transparent = value;
	}

	void setFontName(String value)
	{
		fontName = value;
	}

	void setFontSize(short value)
	{
		fontSize = value;
	}
}
