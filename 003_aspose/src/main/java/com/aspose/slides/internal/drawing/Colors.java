package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * The colours of the page border that the SWF writer draws on top of a page when the border is
 * shown. The code names them without giving their values; these are the plain choices: the
 * border rectangle lies over the page content, so its fill is transparent, and its outline is
 * black.
 */
public final class Colors
{
	public static final CaseOption BACKGROUND = CaseOption.getTransparent();

	public static final CaseOption OUTLINE = CaseOption.getBlack();

	private Colors()
	{
	}
}
