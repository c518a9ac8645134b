package com.aspose.slides;

import com.aspose.slides.internal.odf.RenderContext;

/**
 * A picture fill: the picture, fill mode (tile or stretch), crop and stretch offsets and dpi. The
 * state lives in PictureFillFormatImpl; this class is the name the document model uses.
 */
public class PictureFillFormat extends PictureFillFormatImpl
{
	/**
	 * Creates a picture fill with an empty picture held by the given parent (may be null).
	 */
	public PictureFillFormat(ParentComponent parent)
	{
		super(parent);
	}

	/**
	 * Writes this picture fill as an ODF image fill (tiled or stretched as the fill mode says); a
	 * fill without an image is written as no fill.
	 */
	void writePicture(FillOutput output, BaseSlide slide, RenderContext context)
	{
		IPPImage image = getPicture() != null ? getPicture().getImage() : null;
		if (image == null)
		{
			output.setFillType(FillType.NONE);
			return;
		}
		output.setFillImage(context, image.getBinaryData(), getPictureFillMode() == PictureFillMode.Tile);
	}

	/**
	 * The kind of picture fill the renderer draws this fill as; kind 5 lets a rectangle be drawn
	 * as the bare bitmap (GraphicsRenderer.isSimpleBitmap). Nothing sets a kind yet, so it stays
	 * 0.
	 */
	int fillType;

	/**
	 * Whether images drawn for this fill may be kept in and taken from the image cache; nothing
	 * turns it off yet.
	 */
	private boolean cacheEnabled = true;

	final boolean isCacheEnabled()
	{
		return cacheEnabled;
	}

	/**
	 * True when the picture fill has a picture (an image) of its own.
	 */
	final boolean isDefined()
	{
		return getPicture() != null && getPicture().getImage() != null;
	}

	/**
	 * Sets the four crop offsets at once, in percent of the picture.
	 */
	final void setCrop(CropRect crop)
	{
		setCropLeft((float) crop.left);
		setCropTop((float) crop.top);
		setCropRight((float) crop.right);
		setCropBottom((float) crop.bottom);
	}
}
