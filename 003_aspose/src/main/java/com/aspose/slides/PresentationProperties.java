package com.aspose.slides;

/**
 * Presentation-wide options kept in the extensions of the presentationPr part: whether image
 * editing data is discarded, the default resolution of inserted images and whether chart data
 * labels track their data points by reference.
 */
public class PresentationProperties
{
	private boolean imageEditing;
	private long defaultImageDpi = 220;
	private boolean chartTrackingRef = true;

	/**
	 * Whether the editing data of cropped or edited images is discarded on save.
	 */
	public final boolean getImageEditing()
	{
		return imageEditing;
	}

	public final void setImageEditing(boolean value)
	{
		imageEditing = value;
	}

	/**
	 * The resolution, in dots per inch, images are compressed to by default.
	 */
	public final long getDefaultImageDpi()
	{
		return defaultImageDpi;
	}

	public final void setDefaultImageDpi(long value)
	{
		defaultImageDpi = value;
	}

	/**
	 * Whether chart data labels and formatting follow their data points by reference.
	 */
	public final boolean getChartTrackingRef()
	{
		return chartTrackingRef;
	}

	public final void setChartTrackingRef(boolean value)
	{
		chartTrackingRef = value;
	}
}
