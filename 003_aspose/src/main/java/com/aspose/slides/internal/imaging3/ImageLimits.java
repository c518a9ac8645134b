package com.aspose.slides.internal.imaging3;

/**
 * The limits a picture is resampled within before it is drawn: the largest size, in pixels, the
 * resampled image may take.
 */
public class ImageLimits
{
	private final ShapeContext maxSize;

	public ImageLimits(ShapeContext maxSize)
	{
		this.maxSize = maxSize.copy();
	}

	/**
	 * The largest resampled size; a copy, so callers cannot change the limit.
	 */
	public ShapeContext getMaxSize()
	{
		return maxSize.copy();
	}
}
