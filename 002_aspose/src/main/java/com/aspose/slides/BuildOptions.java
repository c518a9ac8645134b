package com.aspose.slides;

/**
 * Switches that tell which variant of the library this build is. The portable variant leaves out
 * what needs the full drawing stack: a shape that shows the slide background draws no fill there,
 * and shape fills are written from the fill sources of the shape and its matching shapes. This
 * build is the full variant: such a shape draws the background, and fills are written from the
 * effective fill.
 */
final class BuildOptions
{
	/**
	 * Whether this is the portable variant.
	 */
	static final boolean portable = false;

	private BuildOptions()
	{
	}
}
