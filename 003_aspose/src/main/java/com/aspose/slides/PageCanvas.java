package com.aspose.slides;

import com.aspose.slides.internal.drawing.FillMode;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ImageBrush;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafile.Metafile;
import com.aspose.slides.internal.render6.MetafileRenderer;
import com.aspose.slides.internal.render6.RenderSettings;
import com.aspose.slides.internal.openxml.ImageFormats;
import com.aspose.slides.internal.path2.CurveShape;
import com.aspose.slides.internal.path2.GraphicsPath;
import com.aspose.slides.internal.path2.Group;
import com.aspose.slides.internal.path2.Image;
import com.aspose.slides.internal.path2.Page;
import com.aspose.slides.internal.path2.PointPath;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;

/**
 * The renderer that records a page for the page writers (PDF, SWF): every drawing call becomes an
 * element of a page tree (internal.path2). Paths become shapes (text paths of figures) with the
 * fill brush and outline pen of the call, text becomes the outlines of its glyphs, pictures become
 * images (PNG, JPEG and GIF data as it is, other pictures as PNG), each carrying the transform
 * current at the call; a clip puts what follows into a clipped group. The page is width by height
 * points and its units are points. A canvas made to keep text (for writers that write text as
 * text, such as SWF) records each text run as a text element instead of its glyph outlines.
 */
public class PageCanvas extends AbstractPageSizeElement
{
	private final float width;
	private final float height;
	private final Group content = new Group();
	private Group target = content;
	private RectangleF clip;
	private final boolean keepsText;

	public PageCanvas(float width, float height)
	{
		this(width, height, false);
	}

	public PageCanvas(float width, float height, boolean keepsText)
	{
		super((int) Math.ceil(width), (int) Math.ceil(height), 72.0F, 72.0F);
		this.width = width;
		this.height = height;
		this.keepsText = keepsText;
		setTransform(new ShapeSource());
	}

	/**
	 * What has been drawn so far, in drawing order.
	 */
	public final Group getContent()
	{
		return content;
	}

	/**
	 * Adds a recorded drawing (such as another canvas's content) after what was drawn so far.
	 */
	public final void addContent(Group drawing)
	{
		content.add(drawing);
	}

	/**
	 * The page: width by height points holding what was drawn.
	 */
	public final Page getPage()
	{
		Page page = new Page(width, height);
		page.add(content);
		return page;
	}

	@Override
	public void drawPath(PathData path, LineGeometry geometry, FillFormatCore fill)
	{
		if (path == null || path.getPointCount() == 0)
			return;

		boolean filled = fill != null && fill.getFillType() != FillType.NoFill;
		boolean stroked = geometry != null && geometry.isVisible();
		if (!filled && !stroked)
			return;

		// the pen has no arrowhead caps: the line is cut back and its arrowheads are filled as paths
		PathData[] startCap = new PathData[1];
		PathData[] endCap = new PathData[1];
		PathData line = stroked && (geometry.getBeginArrowheadStyle() > 0 || geometry.getEndArrowheadStyle() > 0)
				&& path.getPointCount() > 1 ? applyLineCaps(path, geometry, startCap, endCap) : path;
		TextPath shape = toShape(line == path ? path : line);
		if (filled && line == path && !fillWithMetafile(path, fill))
			shape.setFontFace(ShapeRenderer2.renderElement(fill, 72.0F));
		else if (filled && line != path)
			drawPath(path, null, fill);
		if (stroked)
			shape.setFont(geometry.toLineFormatScaled(72.0F));
		shape.setTextStyle(currentTransform());
		target.add(shape);
		for (PathData cap : new PathData[] { startCap[0], endCap[0] })
		{
			if (cap != null && geometry.getFillData() != null)
				drawPath(cap, null, geometry.getFillData());
		}
	}

	/**
	 * A picture fill of a metafile stretched over the shape is drawn as the metafile's vectors:
	 * the brush the fill makes places the picture (its transform maps the picture's space onto the
	 * shape's), the metafile is played onto a graphics that records into a group in the picture's
	 * space, and the group is cut to the path. False (nothing drawn) for any other fill.
	 */
	private boolean fillWithMetafile(PathData path, FillFormatCore fill)
	{
		PictureFillBrush picture = fill instanceof PictureFillBrush ? (PictureFillBrush) fill : null;
		if (picture == null || picture.getFillMode() != 1 || picture.getImageSize() == null
				|| !ImageFormats.isMetafile(picture.getImageSize()) || picture.getFinalImage() == null
				|| !picture.getFinalImage().hasData() || !ImageFormats.isWmfOrEmfData(picture.getFinalImage().getData()))
			return false;
		com.aspose.slides.internal.geometry3.Brush brush = ShapeRenderer2.renderElement(fill, 72.0F);
		if (!(brush instanceof ImageBrush) || ((ImageBrush) brush).getTransform() == null)
			return false;

		RectangleF area = picture.getBounds();
		Group drawing = new Group();
		drawing.setTransform(((ImageBrush) brush).getTransform());
		Graphics graphics = Graphics.fromGraphics(new PageGraphics(drawing), (int) Math.ceil(area.getWidth()),
				(int) Math.ceil(area.getHeight()), 72.0F, 72.0F);
		Metafile metafile = Metafile.open(new MemoryStream(picture.getFinalImage().getData()));
		try
		{
			RenderSettings settings = metafile.getFormatId() == 1
					? new RenderSettings(CaseOption.getTransparent(), new IntSize((int) Math.ceil(area.getWidth()), (int) Math.ceil(area.getHeight())))
					: new RenderSettings(CaseOption.getTransparent());
			MetafileRenderer.create(metafile, settings).renderSubRect(graphics, null, area);
		}
		finally
		{
			metafile.dispose();
			graphics.dispose();
		}

		Group clipped = new Group();
		clipped.setTransform(currentTransform());
		clipped.setClip(toShape(path));
		clipped.add(drawing);
		target.add(clipped);
		return true;
	}

	/**
	 * Draws the image at (x, y) at its physical size, its resolution taken against the points of
	 * the page.
	 */
	@Override
	public void drawImageAt(ImageBase image, int x, int y)
	{
		float dpiX = image.getHorizontalResolution() > 0.0F ? image.getHorizontalResolution() : 96.0F;
		float dpiY = image.getVerticalResolution() > 0.0F ? image.getVerticalResolution() : 96.0F;
		drawImageScaled(image, x, y, image.getWidth() * 72.0F / dpiX, image.getHeight() * 72.0F / dpiY);
	}

	@Override
	public void drawImageRegion(ImageBase image, int x, int y, int width, int height)
	{
		drawImageScaled(image, x, y, width, height);
	}

	@Override
	public void drawImageScaled(ImageBase image, float x, float y, float width, float height)
	{
		Group group = new Group();
		group.setTransform(currentTransform());
		group.add(new Image(toPng(image), new PointF(x, y), new ShapeContext(width, height)));
		target.add(group);
	}

	/**
	 * Draws the part srcDimensions (in pixels) of the picture into the bounds: the picture is
	 * placed at its pixel size, mapped so that the part fills the bounds, and clipped to the part.
	 */
	@Override
	public void drawPPImage(IPPImage image, RectangleF boundsF, RectangleF srcDimensions, RenderingOptions options)
	{
		PPImage picture = (PPImage) image;
		byte[] data = picture.getRawData();
		if (data == null || !(ImageFormats.isPng(data) || ImageFormats.isJpeg(data) || ImageFormats.isGif(data)))
			data = toPng(picture.getOrLoadImage());
		if (srcDimensions.getWidth() == 0.0F || srcDimensions.getHeight() == 0.0F)
			return;

		ShapeSource transform = currentTransform();
		transform.translate(boundsF.getX(), boundsF.getY(), 0);
		transform.scale(boundsF.getWidth() / srcDimensions.getWidth(), boundsF.getHeight() / srcDimensions.getHeight(), 0);
		transform.translate(-srcDimensions.getX(), -srcDimensions.getY(), 0);

		Group group = new Group();
		group.setTransform(transform);
		group.setClip(rectangle(srcDimensions));
		group.add(new Image(data, new PointF(0.0F, 0.0F), new ShapeContext(picture.getWidth(), picture.getHeight())));
		target.add(group);
	}

	/**
	 * Draws the text as the outlines of its glyphs in the run's font and fill, the path keeping the
	 * characters and their size for writers that also write text; the rectangle's top
	 * is the baseline, raised further by the run's baseline shift (a percentage of the font size),
	 * and a shifted run is drawn at 66% of its size.
	 */
	@Override
	public void drawString(String text, RectangleF rect, TextRunStyle style)
	{
		if (text == null || text.length() == 0)
			return;

		float fontSize = style.getFontSizeFloat();
		float shift = fontSize * style.getBaseline() / 100.0F;
		if (style.getBaseline() != 0)
			fontSize *= 0.66F;

		TextMeasurer source = style.getFont().getSource();
		TextMeasurer font = new TextMeasurer(fontSize, source.getFlags(), source.getFont());
		com.aspose.slides.internal.geometry3.Brush brush = style.getFillState() != null
				? ShapeRenderer2.renderElement(style.getFillState(), 72.0F)
				: new com.aspose.slides.internal.geometry3.SolidBrush(com.aspose.slides.internal.imaging3.CaseOption.getBlack());
		if (keepsText)
		{
			// The run's box starts the font ascent above its baseline.
			com.aspose.slides.internal.path2.Text run = new com.aspose.slides.internal.path2.Text(font,
					new PointF(rect.getX(), rect.getY() - shift), new ShapeContext(font.getStringWidth(text), font.getTotalHeight()));
			run.setText(text);
			run.setBrush(brush);
			run.setTransform(currentTransform());
			target.add(run);
			return;
		}
		TextPath glyphs = TextPath.fromText(text, font, brush, null, 0.0F);

		// The glyph outlines have the top of the em square at 0, so the baseline lies one font
		// size below it.
		ShapeSource transform = currentTransform();
		transform.translate(rect.getX(), rect.getY() - shift - font.getSize(), 0);
		glyphs.setTextStyle(transform);
		glyphs.setLayout(new com.aspose.slides.internal.path2.TextLayout(text, font));
		target.add(glyphs);
	}

	/**
	 * The clip rectangle in the current user space, or the page when nothing is clipped.
	 */
	@Override
	RectangleF getBounds()
	{
		if (clip != null)
			return clip.copy();
		Rectangle2D page = new Rectangle2D.Float(0.0F, 0.0F, width, height);
		try
		{
			page = currentTransform().getAffineTransform().createInverse().createTransformedShape(page).getBounds2D();
		}
		catch (NoninvertibleTransformException e)
		{
			// a degenerate transform maps nothing onto the page; the page itself is reported
		}
		return new RectangleF((float) page.getX(), (float) page.getY(), (float) page.getWidth(), (float) page.getHeight());
	}

	/**
	 * Limits what is drawn next to the rectangle, given in the current user space; null removes
	 * the clip.
	 */
	@Override
	void setBounds(RectangleF value)
	{
		if (value == null)
		{
			clip = null;
			target = content;
			return;
		}

		clip = value.copy();
		TextPath clipPath = rectangle(value);
		clipPath.setTextStyle(currentTransform());
		Group group = new Group();
		group.setClip(clipPath);
		content.add(group);
		target = group;
	}

	// A copy of the current transform, the identity when none is set.
	private ShapeSource currentTransform()
	{
		ShapeSource transform = getTransform();
		return transform != null ? transform.copy() : new ShapeSource();
	}

	private static TextPath rectangle(RectangleF rect)
	{
		TextPath path = new TextPath();
		GraphicsPath figure = new GraphicsPath();
		figure.addRectangle(rect.copy());
		figure.setClosed(true);
		path.add(figure);
		return path;
	}

	// The path's figures as a shape: each start point opens a figure, lines become point runs and
	// Bezier points curves; the close flag closes the figure.
	static TextPath toShape(PathData path)
	{
		PointF[] points = path.getPathPoints();
		byte[] types = path.getPathTypes();
		FillMode fillMode = path.getFillMode() == 0 ? FillMode.Alternate : FillMode.Winding;
		TextPath shape = new TextPath();
		GraphicsPath figure = null;
		PointPath run = null;
		PointF last = null;
		for (int i = 0; i < points.length; i++)
		{
			int type = types[i] & PathData.TYPE_MASK;
			if (type == PathData.TYPE_START || figure == null)
			{
				figure = new GraphicsPath();
				figure.setFillMode(fillMode);
				shape.add(figure);
				run = null;
			}

			if (type == PathData.TYPE_BEZIER && last != null && i + 2 < points.length)
			{
				figure.add(new CurveShape(last.copy(), points[i].copy(), points[i + 1].copy(), points[i + 2].copy()));
				run = null;
				i += 2;
			}
			else
			{
				if (run == null)
				{
					run = new PointPath(fillMode);
					if (type != PathData.TYPE_START && last != null)
						run.getPoints().addItem(last.copy());
					figure.add(run);
				}
				run.getPoints().addItem(points[i].copy());
			}
			last = points[i];

			if ((types[i] & PathData.CLOSE_SUBPATH) != 0)
			{
				figure.setClosed(true);
				figure = null;
			}
		}
		return shape;
	}

	static byte[] toPng(ImageBase image)
	{
		MemoryStream stream = new MemoryStream();
		try
		{
			image.save(stream, ImageFormat.getPng());
			return stream.toArray();
		}
		finally
		{
			stream.dispose();
		}
	}
}
