package com.aspose.slides;

/**
 * The resolution, in dots per inch, at which pictures and effects are rasterized for SVG output.
 */
public final class ScalingSettings
{
	private final int dpi;

	/**
	 * Rasterizes at the given resolution in dots per inch, which must be positive.
	 */
	public ScalingSettings(int dpi)
	{
		if (dpi <= 0)
			throw new IllegalArgumentException("dpi must be positive");
		this.dpi = dpi;
	}

	/**
	 * The resolution in dots per inch.
	 */
	public final int getScaledValue()
	{
		return dpi;
	}
}
