package com.aspose.slides;

/**
 * How slide images are made when a presentation is exported: as SVG drawn with the given SVG
 * options.
 */
public final class SlideImageFormat implements ISlideImageFormat
{
	private final SVGOptions svgOptions;

	private SlideImageFormat(SVGOptions svgOptions)
	{
		this.svgOptions = svgOptions;
	}

	/**
	 * Slide images as SVG, drawn with the given options.
	 */
	public static SlideImageFormat svg(SVGOptions options)
	{
		return new SlideImageFormat(options);
	}

	/**
	 * The SVG options slide images are drawn with.
	 */
	final SVGOptions getSvgOptions()
	{
		return svgOptions;
	}
}
