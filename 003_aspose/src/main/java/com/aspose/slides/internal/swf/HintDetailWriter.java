package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.GradientBrush;
import com.aspose.slides.internal.geometry3.GradientStop;
import com.aspose.slides.internal.geometry3.HatchBrush;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.geometry3.LinearGradientBrush;
import com.aspose.slides.internal.geometry3.PathBrush;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * Writes one fill style record (with alpha colors) for a brush: solid colors; linear gradients;
 * path gradients as radial gradients from the center color to the surround color; image brushes
 * as bitmap fills of the bitmap the session defined for the image data. A hatch has no record of
 * its own and is filled with its foreground color. Gradient and bitmap fills carry a matrix that
 * maps the fill's own space into the shape's space.
 */
public class HintDetailWriter extends WriterBase
{
	/**
	 * Gradients are defined over a square 32768 units wide, centered on the origin.
	 */
	private static final float GRADIENT_SIZE = 32768f;

	/**
	 * A gradient record holds at most 15 color stops.
	 */
	private static final int MAX_STOPS = 15;

	public HintDetailWriter(OutputStream2 document)
	{
		super(document);
	}

	public final void write(Brush brush)
	{
		if (brush instanceof SolidBrush)
		{
			writeSolid(((SolidBrush)brush).getColor());
		}
		else if (brush instanceof HatchBrush)
		{
			writeSolid(((HatchBrush)brush).getForegroundColor());
		}
		else if (brush instanceof LinearGradientBrush)
		{
			LinearGradientBrush linear = (LinearGradientBrush)brush;
			getWriter().writeByte(0x10);
			getWriter().writeTransform(withBrushTransform(linearMatrix(linear), linear.getTransform()));
			writeGradient(linear, linear.getStartColor(), linear.getEndColor());
		}
		else if (brush instanceof PathBrush)
		{
			PathBrush radial = (PathBrush)brush;
			getWriter().writeByte(0x12);
			getWriter().writeTransform(withBrushTransform(radialMatrix(radial), radial.getTransform()));
			CaseOption[] surround = radial.getSurroundColors();
			CaseOption edge = surround != null && surround.length > 0 ? surround[0] : radial.getCenterColor();
			writeGradient(radial, radial.getCenterColor(), edge);
		}
		else if (brush instanceof ImageBrush)
		{
			ImageBrush image = (ImageBrush)brush;
			// 0x40 repeats the bitmap; 0x41 draws it once (wrap mode 4 is clamp).
			getWriter().writeByte(image.getWrapMode() == 4 ? 0x41 : 0x40);
			getWriter().writeShort(getDocument().getDefinitions().getBitmapId(image.getImageData()));
			// Bitmap fills count one unit per pixel, so the brush transform maps pixels to shape
			// units as it is.
			getWriter().writeTransform(image.getTransform() != null ? image.getTransform() : new ShapeSource());
		}
		else
		{
			throw new IllegalArgumentException("Unsupported brush type " + brush.getBrushType());
		}
	}

	private void writeSolid(CaseOption color)
	{
		getWriter().writeByte(0x00);
		getWriter().writeColorWithAlpha(color);
	}

	/**
	 * Gradient record: pad spread, normal interpolation, then the stops as ratio (0 to 255) and
	 * color. Without explicit stops the two given colors span the gradient.
	 */
	private void writeGradient(GradientBrush brush, CaseOption first, CaseOption last)
	{
		GradientStop[] stops = brush.getColorStops();
		getWriter().writeBits(0, 2, false);
		getWriter().writeBits(0, 2, false);
		if (stops == null || stops.length == 0)
		{
			getWriter().writeBits(2, 4, true);
			getWriter().writeByte(0);
			getWriter().writeColorWithAlpha(first);
			getWriter().writeByte(255);
			getWriter().writeColorWithAlpha(last);
			return;
		}

		int count = Math.min(stops.length, MAX_STOPS);
		getWriter().writeBits(count, 4, true);
		for (int i = 0; i < count; i++)
		{
			float position = Math.max(0f, Math.min(1f, stops[i].getPosition()));
			getWriter().writeByte(Math.round(position * 255));
			getWriter().writeColorWithAlpha(stops[i].getColor());
		}
	}

	/**
	 * Maps the gradient square onto the line from the start point to the end point. A brush made
	 * from bounds and an angle runs through the middle of the bounds in the angle's direction.
	 */
	private static ShapeSource linearMatrix(LinearGradientBrush brush)
	{
		PointF start = brush.getStartPoint();
		PointF end = brush.getEndPoint();
		float startX, startY, endX, endY;
		if (start != null && end != null)
		{
			startX = start.getX();
			startY = start.getY();
			endX = end.getX();
			endY = end.getY();
		}
		else
		{
			RectangleF bounds = brush.getBounds();
			double radians = Math.toRadians(brush.getAngle());
			float cos = (float)Math.cos(radians);
			float sin = (float)Math.sin(radians);
			float half = (Math.abs(bounds.getWidth() * cos) + Math.abs(bounds.getHeight() * sin)) / 2;
			float centerX = bounds.getX() + bounds.getWidth() / 2;
			float centerY = bounds.getY() + bounds.getHeight() / 2;
			startX = centerX - cos * half;
			startY = centerY - sin * half;
			endX = centerX + cos * half;
			endY = centerY + sin * half;
		}

		float dx = (endX - startX) / GRADIENT_SIZE;
		float dy = (endY - startY) / GRADIENT_SIZE;
		return new ShapeSource(dx, dy, -dy, dx, (startX + endX) / 2, (startY + endY) / 2);
	}

	/**
	 * Maps the gradient circle onto the ellipse that fills the brush bounds, centered on the
	 * center point.
	 */
	private static ShapeSource radialMatrix(PathBrush brush)
	{
		RectangleF bounds = brush.getBounds() != null ? brush.getBounds() : PathBounds.computeBounds(brush.getPath());
		PointF center = brush.getCenterPoint();
		float centerX = center != null ? center.getX() : bounds.getX() + bounds.getWidth() / 2;
		float centerY = center != null ? center.getY() : bounds.getY() + bounds.getHeight() / 2;
		return new ShapeSource(bounds.getWidth() / GRADIENT_SIZE, 0, 0, bounds.getHeight() / GRADIENT_SIZE, centerX, centerY);
	}

	/**
	 * The fill matrix followed by the brush's own transform, when it has one.
	 */
	private static ShapeSource withBrushTransform(ShapeSource fill, ShapeSource brushTransform)
	{
		if (brushTransform != null)
		{
			fill.multiply(brushTransform, 1);
		}

		return fill;
	}
}
