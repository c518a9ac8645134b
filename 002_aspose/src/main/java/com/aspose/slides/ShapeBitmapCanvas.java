package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

/**
 * A render target that draws on a bitmap. The page, given in points, is stretched over the whole
 * bitmap: a 720 by 540 point page on a 1440 by 1080 pixel bitmap is drawn at scale 2.
 */
class ShapeBitmapCanvas extends ShapeComponent
{
	private final Graphics graphics;
	private final float scaleX;
	private final float scaleY;
	private AffineMatrix transform = new AffineMatrix();

	ShapeBitmapCanvas(Bitmap bitmap, float pageWidth, float pageHeight)
	{
		super(bitmap);
		this.graphics = Graphics.fromImage(bitmap);
		this.scaleX = pageWidth > 0 ? bitmap.getWidth() / pageWidth : 1F;
		this.scaleY = pageHeight > 0 ? bitmap.getHeight() / pageHeight : 1F;
		applyTransform();
	}

	@Override
	protected AffineMatrix getTransform()
	{
		return transform.clone();
	}

	@Override
	protected void setTransform(AffineMatrix value)
	{
		transform = value.clone();
		applyTransform();
	}

	/**
	 * The graphics get the page scale after the current transform.
	 */
	private void applyTransform()
	{
		AffineMatrix m = transform.clone();
		m.scale(scaleX, scaleY, AffineMatrix.APPEND);
		graphics.setTransform(m);
	}

	@Override
	public void dispose()
	{
		super.dispose();
		graphics.dispose();
	}
}
