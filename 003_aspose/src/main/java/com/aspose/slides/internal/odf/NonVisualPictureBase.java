package com.aspose.slides.internal.odf;

/**
 * Base of the non-visual properties of a picture (p:nvPicPr, CT_PictureNonVisual): the drawing
 * properties (cNvPr: id, name, description, hyperlinks), the picture properties (cNvPicPr: locks
 * and relative resize) and the application properties (nvPr: placeholder, media, customer data).
 */
public abstract class NonVisualPictureBase extends ElementReader
{
	/**
	 * The drawing properties, cNvPr.
	 */
	public abstract ShapeNonVisualProperties getDrawingProps();

	/**
	 * The picture properties, cNvPicPr.
	 */
	public abstract PictureNonVisualProperties getPictureLocks();

	/**
	 * The application properties, nvPr.
	 */
	public abstract MediaProperties getApplicationProps();
}
