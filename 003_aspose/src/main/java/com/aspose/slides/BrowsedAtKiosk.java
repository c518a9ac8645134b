package com.aspose.slides;

import com.aspose.slides.internal.odf.KioskShowProperties;

/**
 * Slide-show type in which the show runs full screen at a kiosk and restarts after a time of
 * no activity. The kiosk element read from the file is kept and written back as it was.
 */
public final class BrowsedAtKiosk extends SlideShowType
{
	/**
	 * The kiosk element of the show properties; null when none was read.
	 */
	KioskShowProperties properties;

	BrowsedAtKiosk(KioskShowProperties properties)
	{
		this.properties = properties;
	}
}
