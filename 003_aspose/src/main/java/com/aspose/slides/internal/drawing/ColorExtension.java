package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The default colors of the document model's effective formats: the fore color (black) that a
 * fill or line falls back to when no source gives its color, and the back color (white) of a
 * pattern. Each call returns a new color value, so callers may change what they get.
 */
public final class ColorExtension
{
	private ColorExtension()
	{
	}

	/**
	 * The default fore color: opaque black.
	 */
	public static CaseOption getDefaultForeColor()
	{
		return CaseOption.getBlack();
	}

	/**
	 * The default back color: opaque white.
	 */
	public static CaseOption getDefaultBackColor()
	{
		return CaseOption.getWhite();
	}
}
