package com.aspose.slides.internal.odf;

/**
 * Base of the picture elements of a shape tree (pic, CT_Picture): the non-visual properties, the
 * picture fill (blipFill), the shape properties and an optional style reference.
 */
public abstract class PictureBase extends ElementReader
{
	/**
	 * The non-visual properties, nvPicPr.
	 */
	public abstract NonVisualPictureBase getNonVisualProps();

	/**
	 * The picture fill, blipFill.
	 */
	public abstract BlipFill getBlipFill();

	/**
	 * The shape properties, spPr.
	 */
	public abstract ShapeProperties2 getShapeProps();

	/**
	 * The style reference, or null when the picture has none.
	 */
	public abstract ShapeStyle getStyle();

	/**
	 * Adds the style reference and returns it; a picture holds at most one.
	 */
	public abstract ShapeStyle addStyle();
}
