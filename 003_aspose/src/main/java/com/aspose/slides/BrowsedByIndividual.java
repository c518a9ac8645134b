package com.aspose.slides;

import com.aspose.slides.internal.odf.BrowseShowProperties;

/**
 * Slide-show type in which one person browses the slides in a window, with or without a
 * scroll bar.
 */
public final class BrowsedByIndividual extends SlideShowType
{
	private boolean showScrollbar;

	/**
	 * Takes the settings read from a browse element of the show properties.
	 */
	BrowsedByIndividual(BrowseShowProperties properties)
	{
		showScrollbar = properties.getShowScrollbar();
	}

	/**
	 * Whether the window shows a scroll bar.
	 */
	public final boolean getShowScrollbar()
	{
		return showScrollbar;
	}

	public final void setShowScrollbar(boolean value)
	{
		showScrollbar = value;
	}
}
