/*
 * Draws shapes, text and pictures onto a bitmap through one Graphics. The transforms that
 * ShapeComponent pushes and pops are kept in page points, and the bitmap scale is added only when
 * a transform is handed to the graphics. Text is first put into drawing order by toVisualText and
 * then measured or drawn with AWT fonts. Paths and rectangles share paintShape, which fills and
 * then strokes. Pictures are decoded with ImageIO and drawn through a temporary transform that is
 * restored afterwards.
 */
package com.aspose.slides;

import com.aspose.slides.gradientfill.CharClassifier;
import com.aspose.slides.gradientfill.RenderState;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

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
		// A zero or negative page size keeps scale 1 instead of dividing by it.
		this.scaleX = pageWidth > 0 ? bitmap.getWidth() / pageWidth : 1F;
		this.scaleY = pageHeight > 0 ? bitmap.getHeight() / pageHeight : 1F;
		// The page scale is in place before any transform is pushed.
		applyTransform();
	}

	@Override
	protected AffineMatrix getTransform()
	{
		// Returns a copy, so pushTransform can combine it without changing the stored transform.
		return transform.clone();
	}

	@Override
	protected void setTransform(AffineMatrix value)
	{
		// The unscaled transform is stored, so getTransform gives back what was set and the scale
		// is never applied twice.
		transform = value.clone();
		applyTransform();
	}

	/**
	 * The graphics get the page scale after the current transform.
	 */
	private void applyTransform()
	{
		AffineMatrix m = transform.clone();
		// APPEND puts the scale after the transform. With a translation of 10,0 and scale 2, the
		// point 0,0 moves to 10,0 and then lands on pixel 20,0.
		m.scale(scaleX, scaleY, AffineMatrix.APPEND);
		graphics.setTransform(m);
	}

	@Override
	Dimension2 measure(String text, PointF origin, TextRenderFont font)
	{
		FontInstance instance = font.getFontInstance();
		String visual = toVisualText(text);
		float width = 0;
		if (visual.length() > 0)
		{
			// No transform, so the width stays in points whatever the page scale is. Antialiasing
			// and fractional metrics are on, as they are when drawString draws.
			FontRenderContext context = new FontRenderContext(null, true, true);
			// Spacing is added once per character, as drawText advances: three characters with
			// spacing 2 add 6 points.
			width = (float) instance.toAwtFont().getStringBounds(visual, context).getWidth()
					+ font.getSpacing() * visual.length();
		}
		// Empty text still gets the font's line height.
		return new Dimension2(width, instance.getHeight());
	}

	@Override
	void drawString(String text, RectangleF layout, TextRenderFont font)
	{
		String visual = toVisualText(text);
		RenderState fill = font.getBrush();
		// Empty text or a missing paint draws nothing, not even the shadow.
		if (visual.length() == 0 || fill == null || fill.getPaint() == null)
			return;
		Graphics2D g = graphics.getGraphics();
		Font awtFont = font.getFontInstance().toAwtFont();
		float x = layout.getX();
		// The layout top is the baseline, moved by the font's baseline shift.
		float y = layout.getY() - font.getBaselineShift();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		g.setFont(awtFont);
		// The shadow is drawn first so the fill covers it; an empty shadow color skips it.
		if (font.hasShadow() && !font.getShadow().getColor().isEmpty())
		{
			g.setPaint(new Color(font.getShadow().getColor().toArgb(), true));
			drawText(g, visual, x + font.getShadow().getOffsetX(), y + font.getShadow().getOffsetY(), font.getSpacing());
		}
		g.setPaint(fill.getPaint());
		drawText(g, visual, x, y, font.getSpacing());
	}

	private static void drawText(Graphics2D g, String text, float x, float y, float spacing)
	{
		// Without spacing the string is drawn in one call. With spacing each character is drawn
		// alone and x moves by its width plus the spacing.
		if (spacing == 0)
		{
			g.drawString(text, x, y);
			return;
		}
		FontRenderContext context = g.getFontRenderContext();
		for (int i = 0; i < text.length(); i++)
		{
			String c = text.substring(i, i + 1);
			g.drawString(c, x, y);
			x += (float) g.getFont().getStringBounds(c, context).getWidth() + spacing;
		}
	}

	@Override
	void drawPath(GraphicsPath path, LayoutContext line, RenderState fill)
	{
		paintShape(GraphicsPath.toShape(path), line, fill);
	}

	@Override
	void renderRect(RectangleF rect, LayoutContext line, RenderState fill)
	{
		paintShape(new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), line, fill);
	}

	private void paintShape(Shape shape, LayoutContext line, RenderState fill)
	{
		// A path that gives no shape draws nothing.
		if (shape == null)
			return;
		Graphics2D g = graphics.getGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Paint paint = fill != null ? fill.getPaint() : null;
		if (paint != null)
		{
			g.setPaint(paint);
			g.fill(shape);
		}
		// The stroke comes after the fill so the outline stays on top.
		if (line != null && line.hasStroke())
		{
			g.setPaint(line.getPaint());
			g.setStroke(line.getStroke());
			g.draw(shape);
		}
	}

	@Override
	void drawPicture(IPPImage image, RectangleF bounds, RectangleF crop)
	{
		BufferedImage picture;
		try
		{
			picture = ImageIO.read(new ByteArrayInputStream(image.getBinaryData()));
		}
		catch (IOException ex)
		{
			throw new com.aspose.slides.exceptions.OutOfMemoryException("The picture data is not a valid image.");
		}
		if (picture == null)
			throw new com.aspose.slides.exceptions.OutOfMemoryException("The picture data is not a valid image.");
		// Without a crop the whole picture is the source.
		int sx = 0, sy = 0, sw = picture.getWidth(), sh = picture.getHeight();
		if (crop != null)
		{
			sx = Math.round(crop.getX());
			sy = Math.round(crop.getY());
			sw = Math.round(crop.getWidth());
			sh = Math.round(crop.getHeight());
		}
		Graphics2D g = graphics.getGraphics();
		// Saved and restored so the picture's translate and scale do not affect later drawing.
		java.awt.geom.AffineTransform saved = g.getTransform();
		g.translate(bounds.getX(), bounds.getY());
		// Maps sw by sh source pixels onto the bounds: a crop 200 pixels wide drawn into 100
		// points is scaled by 0.5. Math.max keeps a crop rounded to zero from dividing by zero.
		g.scale(bounds.getWidth() / Math.max(sw, 1), bounds.getHeight() / Math.max(sh, 1));
		g.drawImage(picture, 0, 0, sw, sh, sx, sy, sx + sw, sy + sh, null);
		g.setTransform(saved);
	}

	@Override
	void drawBitmap(Bitmap image, RectangleF bounds)
	{
		graphics.drawImage(image, bounds);
	}

	@Override
	PointF getScale()
	{
		return new PointF(scaleX, scaleY);
	}

	/**
	 * The text in the order it is drawn: a piece between U+202E and U+202C reversed (brackets
	 * mirrored), a piece between U+202D and U+202C as it is, characters that are not drawn left out.
	 */
	static String toVisualText(String text)
	{
		StringBuilder result = new StringBuilder(text.length());
		int i = 0;
		while (i < text.length())
		{
			char c = text.charAt(i);
			if (c == '\u202e' || c == '\u202d')
			{
				// An override without a closing U+202C runs to the end of the text.
				int end = text.indexOf('\u202c', i + 1);
				if (end < 0)
					end = text.length();
				String piece = stripUndrawn(text.substring(i + 1, end));
				// Only a U+202E piece goes through CharClassifier.toVisualOrder; a U+202D piece is
				// kept in its order.
				result.append(c == '\u202e' ? CharClassifier.toVisualOrder(piece) : piece);
				// Skips the closing U+202C; when end is the text length the loop ends.
				i = end + 1;
				continue;
			}
			if (!CharClassifier.isSkippable(c))
				result.append(c);
			i++;
		}
		return result.toString();
	}

	private static String stripUndrawn(String text)
	{
		StringBuilder result = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			if (!CharClassifier.isSkippable(text.charAt(i)))
				result.append(text.charAt(i));
		}
		return result.toString();
	}

	@Override
	public void dispose()
	{
		// The base class clears its saved transforms before the graphics are released.
		super.dispose();
		graphics.dispose();
	}
}
