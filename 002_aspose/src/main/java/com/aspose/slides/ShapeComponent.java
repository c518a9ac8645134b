package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.gradientfill.RenderState;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

/**
 * The target that shapes render themselves to: a drawing surface (a bitmap, or none for targets
 * that record what is drawn) with a current transform that shapes push and pop around their
 * content, and the hyperlink that the content drawn now belongs to. Text, paths, rectangles and
 * pictures are drawn in the current transform's coordinates (points); fills are RenderStates,
 * lines LayoutContexts.
 */
abstract class ShapeComponent implements IDisposable
{
	private final Bitmap bitmap;
	private final Stack<AffineMatrix> savedTransforms = new Stack<AffineMatrix>();
	private IHyperlink hyperlink;
	private IShapeStyle style;

	ShapeComponent(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	/**
	 * Draws a shape through a renderer of the slide pipeline on this target's bitmap, at the
	 * target's scale; a target without a bitmap draws nothing.
	 */
	final void drawWith(FrameRendererBase shapeRenderer, IBaseSlide slide)
	{
		if (bitmap == null)
			return;
		GraphicsRenderer2 canvas = new GraphicsRenderer2(bitmap, bitmap.getWidth() / getScale().getX(), bitmap.getHeight() / getScale().getY());
		try
		{
			shapeRenderer.render(canvas, new SlideRenderContext(slide, new com.aspose.slides.internal.collections.TypedDictionary<>(
					com.aspose.slides.internal.imagecache.CacheKeyBuilder.class, com.aspose.slides.internal.imagecache.ImageSource.class),
					new ChartSettings()), InterruptionToken.getNone());
		}
		finally
		{
			canvas.dispose();
		}
	}

	protected abstract AffineMatrix getTransform();

	protected abstract void setTransform(AffineMatrix value);

	/**
	 * Saves the current transform and applies the given one before it, so that the content drawn
	 * next is first mapped by the given transform and then by the saved one.
	 */
	public void pushTransform(AffineMatrix transform)
	{
		AffineMatrix current = getTransform();
		savedTransforms.push(current.clone());
		AffineMatrix combined = current.clone();
		if (transform != null)
			combined.multiply(transform, 0);
		setTransform(combined);
	}

	/**
	 * Restores the transform saved by the matching pushTransform.
	 */
	public void popTransform()
	{
		setTransform(savedTransforms.pop());
	}

	/**
	 * The hyperlink that the content drawn from now on belongs to.
	 */
	public void setHyperlink(IHyperlink value)
	{
		hyperlink = value;
	}

	public IHyperlink getHyperlink()
	{
		return hyperlink;
	}

	/**
	 * Ends the current hyperlink: content drawn after this belongs to none.
	 */
	public void closeHyperlink()
	{
		hyperlink = null;
	}

	/**
	 * The style of the shape being drawn; placeholder colors of its text fills stand for the
	 * style's font color.
	 */
	IShapeStyle getStyle()
	{
		return style;
	}

	void setStyle(IShapeStyle value)
	{
		style = value;
	}

	/**
	 * The size of the text in the font: its advance width and the font's line height, in points.
	 * Direction controls (U+202D, U+202E ... U+202C) are not measured.
	 */
	abstract Dimension2 measure(String text, PointF origin, TextRenderFont font);

	/**
	 * Draws the text in the font's paint with its baseline at the top of the layout rectangle,
	 * starting at its left edge; text between U+202E and U+202C runs right to left.
	 */
	abstract void drawString(String text, RectangleF layout, TextRenderFont font);

	/**
	 * Fills the path with the fill (none for null or the empty state), then strokes it with the
	 * line (none for null).
	 */
	abstract void drawPath(GraphicsPath path, LayoutContext line, RenderState fill);

	/**
	 * Fills and strokes the rectangle as drawPath does a path.
	 */
	abstract void renderRect(RectangleF rect, LayoutContext line, RenderState fill);

	/**
	 * Draws the picture stretched over the bounds; the crop is the part of the picture in its
	 * pixels (null for all of it).
	 */
	abstract void drawPicture(IPPImage image, RectangleF bounds, RectangleF crop);

	/**
	 * Draws the bitmap stretched over the bounds.
	 */
	abstract void drawBitmap(Bitmap image, RectangleF bounds);

	/**
	 * Device units (pixels, dots) per point in x and y.
	 */
	abstract PointF getScale();

	/**
	 * Draws what follows in the given transform until flush; the pair nests like
	 * pushTransform/popTransform.
	 */
	void drawPathBuilder(AffineMatrix transform)
	{
		pushTransform(transform);
	}

	/**
	 * Ends the transform that the last drawPathBuilder began.
	 */
	void flush()
	{
		popTransform();
	}

	/**
	 * Marks a line break inside a paragraph in the text drawn; targets that keep the structure of
	 * the text (text export) start a new line. A raster target draws by position and keeps no
	 * structure.
	 */
	void newLine()
	{
	}

	/**
	 * Marks the start of a new paragraph in the text drawn (see newLine).
	 */
	void newParagraph()
	{
	}

	public void dispose()
	{
		savedTransforms.clear();
	}
}
