package com.aspose.slides.internal.odf;

/**
 * Base of the non-visual properties of a graphic frame (nvGraphicFramePr): the drawing properties
 * (cNvPr: id, name, description, hyperlinks) and the graphic frame properties (cNvGraphicFramePr:
 * locks).
 */
public abstract class NonVisualFrameProps extends ElementReader
{
	/**
	 * The drawing properties, cNvPr.
	 */
	public abstract ShapeNonVisualProperties getCNvPr();

	/**
	 * The graphic frame properties, cNvGraphicFramePr.
	 */
	public abstract GraphicFrameNonVisualProperties getCNvGraphicFramePr();
}
