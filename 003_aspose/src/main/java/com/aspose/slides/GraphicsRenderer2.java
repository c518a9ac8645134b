package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Brushes;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.openxml.MatrixUtil;

/**
 * The renderer that draws slides for real onto a bitmap or a borrowed graphics: page units (points)
 * are scaled to the target's pixels, paths are filled with the brush of their fill and stroked
 * with the pen of their line, and text and pictures are drawn through the graphics.
 */
class GraphicsRenderer2 extends GraphicsRenderer
{
	private final float width;
	private final float height;
	private final float scaleX;
	private final float scaleY;

	/**
	 * Draws onto the bitmap; width and height are the page size in points, which the bitmap's
	 * pixel size is scaled to (a 720 by 540 page on a 1440 by 1080 bitmap draws at twice the
	 * size).
	 */
	GraphicsRenderer2(Bitmap bitmap, float width, float height)
	{
		super(bitmap);
		this.width = width;
		this.height = height;
		this.scaleX = this.bitmap.getWidth() / width;
		this.scaleY = this.bitmap.getHeight() / height;
		setTransform(getTransformCopy());
	}

	/**
	 * Draws onto a graphics that belongs to the caller: a page of width by height points is
	 * scaled to the target size of targetWidth by targetHeight pixels, on top of the graphics'
	 * own transform.
	 */
	GraphicsRenderer2(Graphics graphics, float targetWidth, float targetHeight, float width, float height)
	{
		super(graphics);
		this.width = width;
		this.height = height;
		this.scaleX = targetWidth / width;
		this.scaleY = targetHeight / height;
		setTransform(getTransformCopy());
	}

	/**
	 * The full transform of the graphics, page scaling included.
	 */
	@Override
	protected ShapeSource getTransform()
	{
		return MatrixUtil.toShapeSource(graphics.getTransform());
	}

	/**
	 * Sets the graphics to the page transform followed by the scaling to the target's pixels.
	 */
	@Override
	protected void applyTransform(ShapeSource value)
	{
		Matrix matrix = MatrixUtil.toMatrix(value);
		matrix.multiply(new Matrix(scaleX, 0.0F, 0.0F, scaleY, 0.0F, 0.0F), 1);
		graphics.setTransform(matrix);
		resetDirection();
	}

	/**
	 * The horizontal resolution of the target in dots per inch.
	 */
	@Override
	public float getTextScale()
	{
		return graphics.getDpiX();
	}

	/**
	 * The vertical resolution of the target in dots per inch.
	 */
	@Override
	public float getStrokeWidth()
	{
		return graphics.getDpiY();
	}

	/**
	 * The page width in whole points.
	 */
	@Override
	public int getLineCap()
	{
		return (int) width;
	}

	/**
	 * The page height in whole points.
	 */
	@Override
	public int getLineJoin()
	{
		return (int) height;
	}

	/**
	 * Fills the path with the brush of the fill, then strokes it and its arrowheads with the pen
	 * of the line; either may be null, and an invisible line draws nothing.
	 */
	@Override
	public void drawPath(PathData path, LineGeometry geometry, FillFormatCore fill)
	{
		if (fill != null && fill.getFillType() != FillType.NoFill)
		{
			Brush brush = ShapeRenderer2.createGeometry(fill);
			try
			{
				graphics.fillPath(brush, path);
			}
			finally
			{
				brush.dispose();
			}
		}

		if (geometry != null && geometry.isVisible())
		{
			PathData[] startCap = new PathData[1];
			PathData[] endCap = new PathData[1];
			PathData line = (geometry.getBeginArrowheadStyle() != 0 || geometry.getEndArrowheadStyle() != 0)
					&& path.getPointCount() > 1 ? applyLineCaps(path, geometry, startCap, endCap) : path;
			graphics.drawPath(geometry.toStroke(), line);

			Brush capBrush = geometry.getFillData() != null
					? ShapeRenderer2.createGeometry(geometry.getFillData())
					: Brushes.getBlack();
			if (startCap[0] != null)
				graphics.fillPath(capBrush, startCap[0]);
			if (endCap[0] != null)
				graphics.fillPath(capBrush, endCap[0]);
			if (geometry.getFillData() != null)
				capBrush.dispose();
		}
	}

	@Override
	public void drawImageAt(ImageBase image, int x, int y)
	{
		graphics.drawImage(image, x, y);
	}

	/**
	 * Draws the whole image scaled into the rectangle at (x, y) of the given size.
	 */
	@Override
	public void drawImageRegion(ImageBase image, int x, int y, int width, int height)
	{
		graphics.drawImage(image, (float) x, (float) y, (float) width, (float) height);
	}

	@Override
	public void drawImageScaled(ImageBase image, float x, float y, float width, float height)
	{
		graphics.drawImage(image, x, y, width, height);
	}

	/**
	 * Draws the text in the run's font with the brush of its fill. The rectangle's top is the
	 * baseline, raised further by the run's baseline shift (a percentage of the font size); a
	 * shifted run is drawn at 66% of its size.
	 */
	@Override
	public void drawString(String text, RectangleF rect, TextRunStyle style)
	{
		LongOption face = style.getFont().getFace();
		float fontHeight = style.getFontSizeFloat();
		float shift = fontHeight * style.getBaseline() / 100.0F;
		if (style.getBaseline() != 0)
			fontHeight *= 0.66F;

		LongOption font = new LongOption(face.getFamily(), fontHeight, face.getStyle(), 2);
		java.awt.Font awtFont = LongOption.toAwtFont(font);
		java.awt.font.LineMetrics metrics = awtFont
				.getLineMetrics("Ag", new java.awt.font.FontRenderContext(null, true, true));
		// A symbol-font code the face cannot draw is drawn as its Unicode equivalent, as the
		// glyph lookup in the font files does.
		StringBuilder drawn = new StringBuilder(text);
		for (int i = 0; i < drawn.length(); i++)
		{
			Object[] equivalent = { null };
			if (!awtFont.canDisplay(drawn.charAt(i))
					&& com.aspose.slides.internal.helpers.CharacterSets.symbolEquivalents.tryGetValue(drawn.charAt(i), equivalent))
				drawn.setCharAt(i, (Character) equivalent[0]);
		}
		text = drawn.toString();
		PointF origin = new PointF(rect.getX(), rect.getY() - metrics.getAscent() - shift);

		Brush brush = style.getFillState() != null
				? ShapeRenderer2.createGeometry(style.getFillState())
				: Brushes.getBlack();
		graphics.drawString(text, font, brush, origin, renderHints);
	}

	/**
	 * Draws the part srcDimensions (in pixels) of the picture into the bounds.
	 */
	@Override
	public void drawPPImage(IPPImage image, RectangleF boundsF, RectangleF srcDimensions, RenderingOptions options)
	{
		graphics.drawImage(((PPImage) image).getOrLoadImage(), boundsF, srcDimensions, 2);
	}

	/**
	 * The clip of the graphics in page units.
	 */
	@Override
	RectangleF getBounds()
	{
		return graphics.getVisibleClipBounds();
	}

	/**
	 * Limits drawing to the rectangle, in page units.
	 */
	@Override
	void setBounds(RectangleF value)
	{
		graphics.setClip(value, 0);
	}
}
