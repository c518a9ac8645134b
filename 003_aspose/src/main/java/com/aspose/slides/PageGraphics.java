package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.path2.Group;
import com.aspose.slides.internal.path2.Image;
import com.aspose.slides.internal.path2.TextPath;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * An AWT graphics that records what is drawn on it into a page group (internal.path2) instead of
 * pixels, so that a drawing played onto it (such as a metafile) reaches the page writers as
 * vectors: a filled shape becomes a shape of the group filled with its colour, a stroked one the
 * outline its stroke makes, text the outlines of its glyphs and an image an image element, each
 * in the group's space through the transform current at the call and cut to the current clip.
 * A paint other than a plain colour is drawn into a picture of the shape's extent. The state
 * (transform, clip, paint, stroke, font, composite and hints) is kept by an AWT graphics of a
 * one-pixel image, so it behaves as on any other surface.
 */
class PageGraphics extends Graphics2D
{
	// Pixels per unit of the group space for what is drawn as a picture (non-colour paints).
	private static final double PICTURE_SCALE = 4.0;

	private final Group target;
	private final Graphics2D state;

	PageGraphics(Group target)
	{
		this(target, new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
	}

	private PageGraphics(Group target, Graphics2D state)
	{
		this.target = target;
		this.state = state;
	}

	@Override
	public void fill(Shape s)
	{
		record(state.getTransform().createTransformedShape(s));
	}

	@Override
	public void draw(Shape s)
	{
		record(state.getTransform().createTransformedShape(state.getStroke().createStrokedShape(s)));
	}

	@Override
	public boolean drawImage(java.awt.Image img, AffineTransform xform, ImageObserver obs)
	{
		int width = img.getWidth(null);
		int height = img.getHeight(null);
		if (width <= 0 || height <= 0)
			return true;
		AffineTransform placement = state.getTransform();
		if (xform != null)
			placement.concatenate(xform);
		Group picture = new Group();
		picture.setTransform(toMatrix(placement));
		picture.add(new Image(toPng(img), new PointF(0.0F, 0.0F), new ShapeContext(width, height)));
		Group clipped = new Group();
		clipped.setClip(deviceClip());
		clipped.add(picture);
		target.add(clipped);
		return true;
	}

	@Override
	public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y)
	{
		drawImage(op == null ? img : op.filter(img, null), AffineTransform.getTranslateInstance(x, y), null);
	}

	@Override
	public void drawRenderedImage(RenderedImage img, AffineTransform xform)
	{
		drawImage(img instanceof BufferedImage ? (BufferedImage) img : new BufferedImage(img.getColorModel(), img.copyData(null),
				img.getColorModel().isAlphaPremultiplied(), null), xform, null);
	}

	@Override
	public void drawRenderableImage(RenderableImage img, AffineTransform xform)
	{
		drawRenderedImage(img.createDefaultRendering(), xform);
	}

	@Override
	public void drawString(String str, int x, int y)
	{
		drawString(str, (float) x, (float) y);
	}

	@Override
	public void drawString(String str, float x, float y)
	{
		drawGlyphVector(state.getFont().createGlyphVector(getFontRenderContext(), str), x, y);
	}

	@Override
	public void drawString(AttributedCharacterIterator iterator, int x, int y)
	{
		drawString(iterator, (float) x, (float) y);
	}

	@Override
	public void drawString(AttributedCharacterIterator iterator, float x, float y)
	{
		fill(new TextLayout(iterator, getFontRenderContext()).getOutline(AffineTransform.getTranslateInstance(x, y)));
	}

	@Override
	public void drawGlyphVector(GlyphVector g, float x, float y)
	{
		fill(g.getOutline(x, y));
	}

	@Override
	public boolean hit(Rectangle rect, Shape s, boolean onStroke)
	{
		Shape shape = onStroke ? state.getStroke().createStrokedShape(s) : s;
		return state.getTransform().createTransformedShape(shape).intersects(rect);
	}

	@Override
	public GraphicsConfiguration getDeviceConfiguration()
	{
		return state.getDeviceConfiguration();
	}

	@Override
	public void setComposite(Composite comp)
	{
		state.setComposite(comp);
	}

	@Override
	public void setPaint(Paint paint)
	{
		state.setPaint(paint);
	}

	@Override
	public void setStroke(Stroke s)
	{
		state.setStroke(s);
	}

	@Override
	public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue)
	{
		state.setRenderingHint(hintKey, hintValue);
	}

	@Override
	public Object getRenderingHint(RenderingHints.Key hintKey)
	{
		return state.getRenderingHint(hintKey);
	}

	@Override
	public void setRenderingHints(Map<?, ?> hints)
	{
		state.setRenderingHints(hints);
	}

	@Override
	public void addRenderingHints(Map<?, ?> hints)
	{
		state.addRenderingHints(hints);
	}

	@Override
	public RenderingHints getRenderingHints()
	{
		return state.getRenderingHints();
	}

	@Override
	public void translate(int x, int y)
	{
		state.translate(x, y);
	}

	@Override
	public void translate(double tx, double ty)
	{
		state.translate(tx, ty);
	}

	@Override
	public void rotate(double theta)
	{
		state.rotate(theta);
	}

	@Override
	public void rotate(double theta, double x, double y)
	{
		state.rotate(theta, x, y);
	}

	@Override
	public void scale(double sx, double sy)
	{
		state.scale(sx, sy);
	}

	@Override
	public void shear(double shx, double shy)
	{
		state.shear(shx, shy);
	}

	@Override
	public void transform(AffineTransform tx)
	{
		state.transform(tx);
	}

	@Override
	public void setTransform(AffineTransform tx)
	{
		state.setTransform(tx);
	}

	@Override
	public AffineTransform getTransform()
	{
		return state.getTransform();
	}

	@Override
	public Paint getPaint()
	{
		return state.getPaint();
	}

	@Override
	public Composite getComposite()
	{
		return state.getComposite();
	}

	@Override
	public void setBackground(Color color)
	{
		state.setBackground(color);
	}

	@Override
	public Color getBackground()
	{
		return state.getBackground();
	}

	@Override
	public Stroke getStroke()
	{
		return state.getStroke();
	}

	@Override
	public void clip(Shape s)
	{
		state.clip(s);
	}

	@Override
	public FontRenderContext getFontRenderContext()
	{
		return state.getFontRenderContext();
	}

	@Override
	public Graphics create()
	{
		return new PageGraphics(target, (Graphics2D) state.create());
	}

	@Override
	public Color getColor()
	{
		return state.getColor();
	}

	@Override
	public void setColor(Color c)
	{
		state.setColor(c);
	}

	@Override
	public void setPaintMode()
	{
		state.setPaintMode();
	}

	/**
	 * Exclusive-or drawing combines with the pixels below, which a recorded page has not.
	 */
	@Override
	public void setXORMode(Color c1)
	{
		throw new UnsupportedOperationException("A recorded page has no pixels to combine with");
	}

	@Override
	public Font getFont()
	{
		return state.getFont();
	}

	@Override
	public void setFont(Font font)
	{
		state.setFont(font);
	}

	@Override
	public FontMetrics getFontMetrics(Font f)
	{
		return state.getFontMetrics(f);
	}

	@Override
	public Rectangle getClipBounds()
	{
		return state.getClipBounds();
	}

	@Override
	public void clipRect(int x, int y, int width, int height)
	{
		state.clipRect(x, y, width, height);
	}

	@Override
	public void setClip(int x, int y, int width, int height)
	{
		state.setClip(x, y, width, height);
	}

	@Override
	public Shape getClip()
	{
		return state.getClip();
	}

	@Override
	public void setClip(Shape clip)
	{
		state.setClip(clip);
	}

	/**
	 * Copying pixels needs pixels, which a recorded page has not.
	 */
	@Override
	public void copyArea(int x, int y, int width, int height, int dx, int dy)
	{
		throw new UnsupportedOperationException("A recorded page has no pixels to copy");
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2)
	{
		draw(new Line2D.Float(x1, y1, x2, y2));
	}

	@Override
	public void fillRect(int x, int y, int width, int height)
	{
		fill(new Rectangle(x, y, width, height));
	}

	/**
	 * Fills the rectangle with the background colour, which on a page covers what lies below.
	 */
	@Override
	public void clearRect(int x, int y, int width, int height)
	{
		Paint paint = state.getPaint();
		Composite composite = state.getComposite();
		state.setPaint(state.getBackground());
		state.setComposite(AlphaComposite.SrcOver);
		fillRect(x, y, width, height);
		state.setPaint(paint);
		state.setComposite(composite);
	}

	@Override
	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
	{
		draw(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
	}

	@Override
	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
	{
		fill(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
	}

	@Override
	public void drawOval(int x, int y, int width, int height)
	{
		draw(new Ellipse2D.Float(x, y, width, height));
	}

	@Override
	public void fillOval(int x, int y, int width, int height)
	{
		fill(new Ellipse2D.Float(x, y, width, height));
	}

	@Override
	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		draw(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN));
	}

	@Override
	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		fill(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE));
	}

	@Override
	public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints)
	{
		Path2D.Float line = new Path2D.Float();
		for (int i = 0; i < nPoints; i++)
		{
			if (i == 0)
				line.moveTo(xPoints[i], yPoints[i]);
			else
				line.lineTo(xPoints[i], yPoints[i]);
		}
		draw(line);
	}

	@Override
	public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints)
	{
		draw(new Polygon(xPoints, yPoints, nPoints));
	}

	@Override
	public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints)
	{
		fill(new Polygon(xPoints, yPoints, nPoints));
	}

	@Override
	public boolean drawImage(java.awt.Image img, int x, int y, ImageObserver observer)
	{
		return drawImage(img, AffineTransform.getTranslateInstance(x, y), observer);
	}

	@Override
	public boolean drawImage(java.awt.Image img, int x, int y, int width, int height, ImageObserver observer)
	{
		return drawImage(img, 0, 0, img.getWidth(null), img.getHeight(null), x, y, width, height, observer);
	}

	@Override
	public boolean drawImage(java.awt.Image img, int x, int y, Color bgcolor, ImageObserver observer)
	{
		return drawImage(img, x, y, img.getWidth(null), img.getHeight(null), bgcolor, observer);
	}

	@Override
	public boolean drawImage(java.awt.Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer)
	{
		return drawImage(img, x, y, x + width, y + height, 0, 0, img.getWidth(null), img.getHeight(null), bgcolor, observer);
	}

	@Override
	public boolean drawImage(java.awt.Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer)
	{
		return drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null, observer);
	}

	/**
	 * Draws the part (sx1, sy1)-(sx2, sy2) of the image into the rectangle (dx1, dy1)-(dx2, dy2),
	 * over the background colour when one is given: the image is mapped so that the part fills the
	 * rectangle, and cut to it.
	 */
	@Override
	public boolean drawImage(java.awt.Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer)
	{
		if (sx1 == sx2 || sy1 == sy2)
			return true;
		Rectangle area = new Rectangle(Math.min(dx1, dx2), Math.min(dy1, dy2), Math.abs(dx2 - dx1), Math.abs(dy2 - dy1));
		Graphics2D g = (Graphics2D) create();
		g.clip(area);
		if (bgcolor != null)
		{
			g.setColor(bgcolor);
			g.fill(area);
		}
		AffineTransform placement = AffineTransform.getTranslateInstance(dx1, dy1);
		placement.scale((double) (dx2 - dx1) / (sx2 - sx1), (double) (dy2 - dy1) / (sy2 - sy1));
		placement.translate(-sx1, -sy1);
		g.drawImage(img, placement, observer);
		g.dispose();
		return true;
	}

	@Override
	public void dispose()
	{
		state.dispose();
	}

	// Adds a shape (in the group's space) filled with the current paint, cut to the clip.
	private void record(Shape shape)
	{
		Paint paint = state.getPaint();
		float alpha = state.getComposite() instanceof AlphaComposite ? ((AlphaComposite) state.getComposite()).getAlpha() : 1.0F;
		if (!(paint instanceof Color))
		{
			recordPainted(shape, paint);
			return;
		}
		Color color = (Color) paint;
		int a = Math.round(color.getAlpha() * alpha);
		if (a == 0)
			return;
		TextPath path = toPath(shape);
		path.setFontFace(new SolidBrush(CaseOption.fromArgb(a, color.getRed(), color.getGreen(), color.getBlue())));
		path.setNext(deviceClip());
		target.add(path);
	}

	// A shape filled with a paint that is not a plain colour: the paint is drawn into a picture of
	// the shape's extent (within the clip), which is cut to the shape.
	private void recordPainted(Shape shape, Paint paint)
	{
		Rectangle2D area = shape.getBounds2D();
		Shape clip = state.getClip() == null ? null : state.getTransform().createTransformedShape(state.getClip());
		if (clip != null)
			area = area.createIntersection(clip.getBounds2D());
		int width = (int) Math.ceil(area.getWidth() * PICTURE_SCALE);
		int height = (int) Math.ceil(area.getHeight() * PICTURE_SCALE);
		if (width <= 0 || height <= 0)
			return;
		BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = picture.createGraphics();
		g.setRenderingHints(state.getRenderingHints());
		g.setComposite(state.getComposite());
		g.scale(PICTURE_SCALE, PICTURE_SCALE);
		g.translate(-area.getX(), -area.getY());
		g.setPaint(paint);
		g.fill(shape);
		g.dispose();

		AffineTransform placement = AffineTransform.getTranslateInstance(area.getX(), area.getY());
		placement.scale(1.0 / PICTURE_SCALE, 1.0 / PICTURE_SCALE);
		Group image = new Group();
		image.setTransform(toMatrix(placement));
		image.add(new Image(toPng(picture), new PointF(0.0F, 0.0F), new ShapeContext(width, height)));
		Group clipped = new Group();
		clipped.setClip(toPath(shape));
		clipped.add(image);
		target.add(clipped);
	}

	// The current clip in the group's space as a path, or null when nothing is clipped.
	private TextPath deviceClip()
	{
		Shape clip = state.getClip();
		return clip == null ? null : toPath(state.getTransform().createTransformedShape(clip));
	}

	// The figures of the shape as a page path.
	private static TextPath toPath(Shape shape)
	{
		return PageCanvas.toShape(new PathData(shape));
	}

	private static ShapeSource toMatrix(AffineTransform t)
	{
		return new ShapeSource((float) t.getScaleX(), (float) t.getShearY(), (float) t.getShearX(), (float) t.getScaleY(),
				(float) t.getTranslateX(), (float) t.getTranslateY());
	}

	private static byte[] toPng(java.awt.Image img)
	{
		return PageCanvas.toPng(new Bitmap(img, ImageFormat.getPng()));
	}
}
