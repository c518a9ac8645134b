package com.aspose.slides.internal.odf;

/**
 * Base of the non-visual properties of a slide's graphic frame (p:nvGraphicFramePr,
 * CT_GraphicalObjectFrameNonVisual): besides the drawing properties (cNvPr) and the graphic frame
 * properties (cNvGraphicFramePr) that every graphic frame has, it holds the application properties
 * (nvPr: placeholder, media, customer data).
 */
public abstract class PartContext extends NonVisualFrameProps
{
	/**
	 * The drawing properties, cNvPr.
	 */
	public abstract ShapeNonVisualProperties getDrawingProps();

	/**
	 * The graphic frame properties, cNvGraphicFramePr.
	 */
	public abstract GraphicFrameNonVisualProperties getFrameLocks();

	/**
	 * The application properties, nvPr.
	 */
	public abstract MediaProperties getAppProps();

	/**
	 * The drawing properties; the same as getDrawingProps.
	 */
	@Override
	public ShapeNonVisualProperties getCNvPr()
	{
		return getDrawingProps();
	}

	/**
	 * The graphic frame properties; the same as getFrameLocks.
	 */
	@Override
	public GraphicFrameNonVisualProperties getCNvGraphicFramePr()
	{
		return getFrameLocks();
	}
}
