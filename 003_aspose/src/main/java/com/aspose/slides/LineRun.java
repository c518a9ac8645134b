package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.Blend;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.openxml.ImageFormats;
import com.aspose.slides.internal.openxml.MatrixUtil;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlWriterSettings;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * The renderer that draws a slide (or a shape) into an SVG document. The page is width by height
 * points and its SVG user units are points. Paths are written with the current transform applied
 * to their points; fills and lines become solid colours, linear gradients, or (for texture, path
 * gradient and hatch brushes) patterns of the brush rasterized at the image resolution; pictures
 * become image elements with data URIs, or links where the link/embed controller asks for them;
 * text becomes text elements. Each shape can be put in a group of its own, and a text formatting
 * controller's span wraps the next text drawn. The drawing is kept until it is written out by
 * writeTo, and clear drops what was drawn so far.
 */
class LineRun extends AbstractPageSizeElement
{
	private static final String SVG_NAMESPACE = "http://www.w3.org/2000/svg";

	private final SVGOptions options;
	private final AnimationData animationData;
	private final float imageDpi;

	private final XmlDocument document = new XmlDocument();
	private final XmlElement root;
	private XmlElement defs;

	private final ArrayList<ShapeGroup> groups = new ArrayList<ShapeGroup>();
	private XmlElement clipGroup;
	private String clipId;
	private String clipPathData;
	private RectangleF clip;

	private SvgTSpan pendingSpan;
	private boolean hasDrawn;
	private int lastId;

	/**
	 * A page of width by height points at dpiX by dpiY dots per inch; brushes that SVG cannot
	 * express are rasterized at imageDpi dots per inch. The animation data is null when pictures
	 * are not handed to the options' link/embed controller and no font substitutions are known.
	 */
	LineRun(int width, int height, float dpiX, float dpiY, float imageDpi, SVGOptions options, AnimationData animationData)
	{
		super(width, height, dpiX, dpiY);
		this.imageDpi = imageDpi > 0.0F ? imageDpi : 72.0F;
		this.options = options != null ? options : new SVGOptions();
		this.animationData = animationData;

		root = element("svg");
		root.setAttribute("xmlns:xlink", "http://www.w3.org/1999/xlink");
		root.setAttribute("width", format(width));
		root.setAttribute("height", format(height));
		root.setAttribute("viewBox", "0 0 " + format(width) + " " + format(height));

		setTransform(new ShapeSource());
	}

	/**
	 * Opens the group of a shape: what is drawn until endShape for the same shape goes into it,
	 * and it gets the id the formatting controller set on the SVG shape.
	 */
	public final void beginShape(Shape shape, SvgShape svgShape)
	{
		XmlElement group = element("g");
		if (svgShape != null && svgShape.getId() != null)
			group.setAttribute("id", svgShape.getId());
		target().appendChild(group);
		groups.add(new ShapeGroup(shape, group));
	}

	/**
	 * Closes the group of the shape, and the groups opened inside it that are still open; does
	 * nothing when no group of the shape is open.
	 */
	public final void endShape(Shape shape)
	{
		for (int i = groups.size() - 1; i >= 0; i--)
		{
			if (groups.get(i).shape == shape)
			{
				while (groups.size() > i)
					groups.remove(groups.size() - 1);
				return;
			}
		}
	}

	/**
	 * Wraps the next text drawn in a span of the given formatting.
	 */
	public final void attachSpan(SvgTSpan span)
	{
		pendingSpan = span;
	}

	/**
	 * True when something was drawn since the writer was made or last cleared.
	 */
	public final boolean hasContent()
	{
		return hasDrawn;
	}

	/**
	 * Drops what was drawn so far. The groups still open and the clip stay in force for what is
	 * drawn next.
	 */
	public final void clear()
	{
		// the children go, the attributes of the svg element stay
		root.removeAll();
		defs = null;
		clipGroup = null;
		hasDrawn = false;

		if (clipId != null)
			defineClip(clipId, clipPathData);

		// the open groups are opened again, empty, in the new content
		XmlElement parent = root;
		for (int i = 0; i < groups.size(); i++)
		{
			ShapeGroup open = groups.get(i);
			XmlElement group = (XmlElement) open.element.cloneNode(false);
			parent.appendChild(group);
			groups.set(i, new ShapeGroup(open.shape, group));
			parent = group;
		}
	}

	/**
	 * Writes the SVG drawn so far to the stream, as UTF-8; asDocument writes it as a whole XML
	 * document (with the XML declaration), otherwise as a fragment to be placed in other markup.
	 */
	public final void writeTo(SeekableStream stream, boolean asDocument)
	{
		XmlWriterSettings settings = new XmlWriterSettings();
		settings.setOmitXmlDeclaration(!asDocument);
		write(XmlWriter.create(stream, settings), asDocument);
	}

	/**
	 * Writes the SVG drawn so far to the text writer, as writeTo(stream, asDocument) does.
	 */
	public final void writeTo(TextWriter writer, boolean asDocument)
	{
		XmlWriterSettings settings = new XmlWriterSettings();
		settings.setOmitXmlDeclaration(!asDocument);
		write(XmlWriter.create(writer, settings), asDocument);
	}

	private void write(XmlWriter writer, boolean asDocument)
	{
		if (asDocument)
			writer.writeStartDocument();
		root.writeTo(writer);
		if (asDocument)
			writer.writeEndDocument();
		// the writer does not own the output, so closing it only flushes
		writer.close();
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

		AffineTransform at = currentTransform();
		PathData[] startCap = new PathData[1];
		PathData[] endCap = new PathData[1];
		PathData line = path;
		if (stroked && (geometry.getBeginArrowheadStyle() != 0 || geometry.getEndArrowheadStyle() != 0) && path.getPointCount() > 1)
			line = applyLineCaps(path, geometry, startCap, endCap);

		if (filled)
		{
			XmlElement element = pathElement(path, at);
			Brush brush = ShapeRenderer2.createGeometry(fill);
			try
			{
				setPaint(element, "fill", brush, path, at, 0.0F);
			}
			finally
			{
				brush.dispose();
			}
			element.setAttribute("fill-rule", path.getFillMode() == 0 ? "evenodd" : "nonzero");
			// a line that follows the filled outline itself is written on the same element
			if (stroked && line == path)
				setStroke(element, geometry, path, at);
			append(element);
		}

		if (stroked)
		{
			if (!filled || line != path)
			{
				XmlElement element = pathElement(line, at);
				element.setAttribute("fill", "none");
				setStroke(element, geometry, line, at);
				append(element);
			}

			if (startCap[0] != null || endCap[0] != null)
			{
				Brush capBrush = geometry.getFillData() != null
						? ShapeRenderer2.createGeometry(geometry.getFillData())
						: new SolidBrush(CaseOption.getBlack());
				try
				{
					for (PathData cap : new PathData[] { startCap[0], endCap[0] })
					{
						if (cap == null)
							continue;
						XmlElement element = pathElement(cap, at);
						setPaint(element, "fill", capBrush, cap, at, 0.0F);
						append(element);
					}
				}
				finally
				{
					capBrush.dispose();
				}
			}
		}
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

	/**
	 * Draws the whole image scaled into the rectangle at (x, y) of the given size.
	 */
	@Override
	public void drawImageRegion(ImageBase image, int x, int y, int width, int height)
	{
		drawImageScaled(image, x, y, width, height);
	}

	@Override
	public void drawImageScaled(ImageBase image, float x, float y, float width, float height)
	{
		String href = imageReference(toPng(image), "image/png", image);
		if (href == null)
			return;

		XmlElement element = imageElement(href, x, y, width, height);
		setTransformAttribute(element, currentTransform());
		append(element);
	}

	/**
	 * Draws the part srcDimensions (in pixels) of the picture into the bounds. PNG, JPEG and GIF
	 * data is written as it is; other pictures (metafiles, TIFF) are written as PNG.
	 */
	@Override
	public void drawPPImage(IPPImage image, RectangleF boundsF, RectangleF srcDimensions, RenderingOptions options)
	{
		PPImage picture = (PPImage) image;
		byte[] data = picture.getRawData();
		String mimeType;
		if (data != null && (ImageFormats.isPng(data) || ImageFormats.isJpeg(data) || ImageFormats.isGif(data)))
		{
			mimeType = picture.getContentType();
		}
		else
		{
			data = toPng(picture.getOrLoadImage());
			mimeType = "image/png";
		}

		String href = imageReference(data, mimeType, picture);
		if (href == null)
			return;

		// a nested viewport shows the source part of the picture, stretched over the bounds
		XmlElement group = element("g");
		setTransformAttribute(group, currentTransform());
		XmlElement viewport = element("svg");
		viewport.setAttribute("x", format(boundsF.getX()));
		viewport.setAttribute("y", format(boundsF.getY()));
		viewport.setAttribute("width", format(boundsF.getWidth()));
		viewport.setAttribute("height", format(boundsF.getHeight()));
		viewport.setAttribute("viewBox", format(srcDimensions.getX()) + " " + format(srcDimensions.getY()) + " "
				+ format(srcDimensions.getWidth()) + " " + format(srcDimensions.getHeight()));
		viewport.setAttribute("preserveAspectRatio", "none");
		viewport.appendChild(imageElement(href, 0.0F, 0.0F, picture.getWidth(), picture.getHeight()));
		group.appendChild(viewport);
		append(group);
	}

	/**
	 * Draws the text in the run's font and fill; the rectangle's top is the baseline, raised
	 * further by the run's baseline shift (a percentage of the font size), and a shifted run is
	 * drawn at 66% of its size.
	 */
	@Override
	public void drawString(String text, RectangleF rect, TextRunStyle style)
	{
		FontInfo font = style.getFont();
		LongOption face = font.getFace();
		float fontSize = style.getFontSizeFloat();
		float shift = fontSize * style.getBaseline() / 100.0F;
		if (style.getBaseline() != 0)
			fontSize *= 0.66F;

		AffineTransform at = currentTransform();
		XmlElement element = element("text");
		element.setAttribute("x", format(rect.getX()));
		element.setAttribute("y", format(rect.getY() - shift));
		setTransformAttribute(element, at);
		element.setAttribute("font-family", fontFamily(font));
		element.setAttribute("font-size", format(fontSize));
		if (face.isBold())
			element.setAttribute("font-weight", "bold");
		if (face.isItalic())
			element.setAttribute("font-style", "italic");
		if (face.isUnderline() || face.isStrikeout())
			element.setAttribute("text-decoration", face.isUnderline() && face.isStrikeout() ? "underline line-through"
					: face.isUnderline() ? "underline" : "line-through");
		element.setAttribute("xml:space", "preserve");

		// the area the text covers, for brushes that are rasterized
		PathData area = new PathData();
		try
		{
			float width = rect.getWidth() > 0.0F ? rect.getWidth() : fontSize * text.length();
			area.addRectangle(rect.getX(), rect.getY() - shift - fontSize, width, fontSize * 1.25F);
			Brush brush = style.getFillState() != null
					? ShapeRenderer2.createGeometry(style.getFillState())
					: new SolidBrush(CaseOption.getBlack());
			try
			{
				setPaint(element, "fill", brush, area, at, 0.0F);
			}
			finally
			{
				brush.dispose();
			}
		}
		finally
		{
			area.dispose();
		}

		if (pendingSpan != null)
		{
			XmlElement span = element("tspan");
			if (pendingSpan.getId() != null)
				span.setAttribute("id", pendingSpan.getId());
			span.appendChild(document.createTextNode(text));
			element.appendChild(span);
			pendingSpan = null;
		}
		else
		{
			element.appendChild(document.createTextNode(text));
		}
		append(element);
	}

	/**
	 * The clip rectangle in the current user space, or the page when nothing is clipped.
	 */
	@Override
	RectangleF getBounds()
	{
		if (clip != null)
			return clip.copy();
		Rectangle2D page = new Rectangle2D.Float(0.0F, 0.0F, getLineCap(), getLineJoin());
		try
		{
			page = currentTransform().createInverse().createTransformedShape(page).getBounds2D();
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
		clipGroup = null;
		if (value == null)
		{
			clip = null;
			clipId = null;
			clipPathData = null;
			return;
		}

		clip = value.copy();
		PathData rect = new PathData();
		try
		{
			rect.addRectangle(value.copy());
			clipPathData = pathData(rect, currentTransform());
		}
		finally
		{
			rect.dispose();
		}
		clipId = nextId("clip");
		defineClip(clipId, clipPathData);
	}

	private void defineClip(String id, String data)
	{
		XmlElement clipPath = element("clipPath");
		clipPath.setAttribute("id", id);
		XmlElement path = element("path");
		path.setAttribute("d", data);
		clipPath.appendChild(path);
		getDefs().appendChild(clipPath);
	}

	private AffineTransform currentTransform()
	{
		ShapeSource transform = getTransform();
		return transform != null ? MatrixUtil.toMatrix(transform).getAffineTransform() : new AffineTransform();
	}

	// The element new drawing goes into: the innermost open shape group, inside a clip group
	// while a clip is set.
	private XmlElement target()
	{
		XmlElement parent = groups.isEmpty() ? root : groups.get(groups.size() - 1).element;
		if (clipId == null)
			return parent;
		if (clipGroup == null || clipGroup.getParentNode() != parent)
		{
			clipGroup = element("g");
			clipGroup.setAttribute("clip-path", "url(#" + clipId + ")");
			parent.appendChild(clipGroup);
		}
		return clipGroup;
	}

	private void append(XmlElement element)
	{
		target().appendChild(element);
		hasDrawn = true;
	}

	private XmlElement getDefs()
	{
		if (defs == null)
		{
			defs = element("defs");
			XmlNode first = root.getFirstChild();
			if (first != null)
				root.insertBefore(defs, first);
			else
				root.appendChild(defs);
		}
		return defs;
	}

	private XmlElement element(String name)
	{
		return document.createElement(name, SVG_NAMESPACE);
	}

	private String nextId(String prefix)
	{
		lastId++;
		return prefix + lastId;
	}

	private XmlElement pathElement(PathData path, AffineTransform at)
	{
		XmlElement element = element("path");
		element.setAttribute("d", pathData(path, at));
		return element;
	}

	// The path's figures in SVG path syntax, its points mapped by the transform.
	private static String pathData(PathData path, AffineTransform at)
	{
		PointF[] points = path.getPathPoints();
		byte[] types = path.getPathTypes();
		StringBuilder d = new StringBuilder();
		for (int i = 0; i < points.length; i++)
		{
			int type = types[i] & PathData.TYPE_MASK;
			if (type == PathData.TYPE_BEZIER && i + 2 < points.length)
			{
				d.append('C');
				appendPoint(d, points[i], at);
				d.append(' ');
				appendPoint(d, points[i + 1], at);
				d.append(' ');
				appendPoint(d, points[i + 2], at);
				i += 2;
			}
			else
			{
				d.append(type == PathData.TYPE_START ? 'M' : 'L');
				appendPoint(d, points[i], at);
			}
			if ((types[i] & PathData.CLOSE_SUBPATH) != 0)
				d.append('Z');
		}
		return d.toString();
	}

	private static void appendPoint(StringBuilder d, PointF point, AffineTransform at)
	{
		Point2D mapped = at.transform(new Point2D.Float(point.getX(), point.getY()), null);
		d.append(format((float) mapped.getX())).append(' ').append(format((float) mapped.getY()));
	}

	// Writes the stroke of the line: paint, width (scaled with the transform), join, cap and
	// dashes (whose lengths are multiples of the width).
	private void setStroke(XmlElement element, LineGeometry geometry, PathData line, AffineTransform at)
	{
		StrokeStyle stroke = geometry.toStrokeScaled(72.0F);
		try
		{
			float width = stroke.getWidth() * (float) Math.sqrt(Math.abs(at.getDeterminant()));
			// a zero width is a hairline, drawn one unit wide
			if (width <= 0.0F)
				width = 1.0F;

			setPaint(element, "stroke", stroke.getBrush(), line, at, width);
			element.setAttribute("stroke-width", format(width));
			switch (stroke.getLineJoin())
			{
				case 1:
					element.setAttribute("stroke-linejoin", "bevel");
					break;
				case 2:
					element.setAttribute("stroke-linejoin", "round");
					break;
				default:
					element.setAttribute("stroke-linejoin", "miter");
					break;
			}
			switch (geometry.getCapStyle())
			{
				case 0:
					element.setAttribute("stroke-linecap", "round");
					break;
				case 1:
					element.setAttribute("stroke-linecap", "square");
					break;
				default:
					element.setAttribute("stroke-linecap", "butt");
					break;
			}

			float[] dashes;
			switch (stroke.getDashStyle())
			{
				case 1:
					dashes = new float[] { 3.0F, 1.0F };
					break;
				case 2:
					dashes = new float[] { 1.0F, 1.0F };
					break;
				case 3:
					dashes = new float[] { 3.0F, 1.0F, 1.0F, 1.0F };
					break;
				case 4:
					dashes = new float[] { 3.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F };
					break;
				case 5:
					dashes = stroke.getDashPattern();
					break;
				default:
					dashes = null;
					break;
			}
			if (dashes != null)
			{
				StringBuilder array = new StringBuilder();
				for (int i = 0; i < dashes.length; i++)
				{
					if (i > 0)
						array.append(' ');
					array.append(format(dashes[i] * width));
				}
				element.setAttribute("stroke-dasharray", array.toString());
			}
		}
		finally
		{
			stroke.dispose();
		}
	}

	// Sets the fill or stroke paint of the element: a colour, a linear gradient, or a pattern of
	// the brush rasterized over the area (widened by the stroke width).
	private void setPaint(XmlElement element, String attribute, Brush brush, PathData area, AffineTransform at, float strokeWidth)
	{
		if (brush == null)
		{
			element.setAttribute(attribute, "none");
		}
		else if (brush instanceof SolidBrush)
		{
			CaseOption color = ((SolidBrush) brush).getColor();
			int alpha = color.getAlpha() & 0xFF;
			if (alpha == 0)
			{
				element.setAttribute(attribute, "none");
				return;
			}
			element.setAttribute(attribute, colorValue(color));
			if (alpha < 255)
				element.setAttribute(attribute + "-opacity", format(alpha / 255.0F));
		}
		else if (brush instanceof LinearGradientBrush)
		{
			element.setAttribute(attribute, "url(#" + defineLinearGradient((LinearGradientBrush) brush, at) + ")");
		}
		else
		{
			String id = defineRasterPattern(brush, area, at, strokeWidth);
			element.setAttribute(attribute, id != null ? "url(#" + id + ")" : "none");
		}
	}

	// A linear gradient in page space: in brush space it runs along x across the brush
	// rectangle, and the brush transform then the current transform map it onto the page.
	private String defineLinearGradient(LinearGradientBrush brush, AffineTransform at)
	{
		String id = nextId("gradient");
		XmlElement gradient = element("linearGradient");
		gradient.setAttribute("id", id);
		gradient.setAttribute("gradientUnits", "userSpaceOnUse");
		RectangleF rect = brush.getRectangle();
		gradient.setAttribute("x1", format(rect.getX()));
		gradient.setAttribute("y1", format(rect.getY()));
		gradient.setAttribute("x2", format(rect.getX() + rect.getWidth()));
		gradient.setAttribute("y2", format(rect.getY()));
		AffineTransform full = new AffineTransform(at);
		full.concatenate(brush.getTransform().getAffineTransform());
		gradient.setAttribute("gradientTransform", matrixValue(full));
		gradient.setAttribute("spreadMethod", brush.getWrapMode() == 1 || brush.getWrapMode() == 3 ? "reflect" : "repeat");

		ColorBlend colors = brush.getInterpolationColors();
		if (colors.getColors().length > 0)
		{
			for (int i = 0; i < colors.getColors().length; i++)
				gradient.appendChild(stop(colors.getPositions()[i], colors.getColors()[i]));
		}
		else
		{
			// the blend factors say how far each position has gone from the start to the end colour
			CaseOption[] ends = brush.getLinearColors();
			Blend blend = brush.getBlend();
			for (int i = 0; i < blend.getPositions().length; i++)
				gradient.appendChild(stop(blend.getPositions()[i], mix(ends[0], ends[1], blend.getFactors()[i])));
		}
		getDefs().appendChild(gradient);
		return id;
	}

	private XmlElement stop(float offset, CaseOption color)
	{
		XmlElement stop = element("stop");
		stop.setAttribute("offset", format(offset));
		stop.setAttribute("stop-color", colorValue(color));
		int alpha = color.getAlpha() & 0xFF;
		if (alpha < 255)
			stop.setAttribute("stop-opacity", format(alpha / 255.0F));
		return stop;
	}

	private static CaseOption mix(CaseOption from, CaseOption to, float factor)
	{
		return CaseOption.fromArgb(
				mix(from.getAlpha(), to.getAlpha(), factor),
				mix(from.getRed(), to.getRed(), factor),
				mix(from.getGreen(), to.getGreen(), factor),
				mix(from.getBlue(), to.getBlue(), factor));
	}

	private static int mix(byte from, byte to, float factor)
	{
		return Math.round((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * factor);
	}

	// A pattern holding the brush painted over the page-space bounds of the area at the image
	// resolution; null when the area maps onto no surface.
	private String defineRasterPattern(Brush brush, PathData area, AffineTransform at, float strokeWidth)
	{
		Rectangle2D bounds = at.createTransformedShape(area.getShape()).getBounds2D();
		double margin = strokeWidth / 2.0;
		bounds = new Rectangle2D.Double(bounds.getX() - margin, bounds.getY() - margin,
				Math.max(bounds.getWidth() + 2 * margin, 1.0), Math.max(bounds.getHeight() + 2 * margin, 1.0));

		double scale = imageDpi / 72.0;
		int width = Math.max(1, (int) Math.ceil(bounds.getWidth() * scale));
		int height = Math.max(1, (int) Math.ceil(bounds.getHeight() * scale));
		BufferedImage pixels = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = pixels.createGraphics();
		try
		{
			AffineTransform device = AffineTransform.getScaleInstance(width / bounds.getWidth(), height / bounds.getHeight());
			device.translate(-bounds.getX(), -bounds.getY());
			device.concatenate(at);
			graphics.setTransform(device);
			graphics.setPaint(brush.toPaint());
			graphics.fill(device.createInverse().createTransformedShape(new Rectangle(0, 0, width, height)));
		}
		catch (NoninvertibleTransformException e)
		{
			return null;
		}
		finally
		{
			graphics.dispose();
		}

		byte[] png;
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		try
		{
			javax.imageio.ImageIO.write(pixels, "png", bytes);
			png = bytes.toByteArray();
		}
		catch (java.io.IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}

		String href = imageReference(png, "image/png", png);
		if (href == null)
			return null;

		String id = nextId("pattern");
		XmlElement pattern = element("pattern");
		pattern.setAttribute("id", id);
		pattern.setAttribute("patternUnits", "userSpaceOnUse");
		pattern.setAttribute("x", format((float) bounds.getX()));
		pattern.setAttribute("y", format((float) bounds.getY()));
		pattern.setAttribute("width", format((float) bounds.getWidth()));
		pattern.setAttribute("height", format((float) bounds.getHeight()));
		// the tile's content is placed from the tile's own top left corner
		pattern.appendChild(imageElement(href, 0.0F, 0.0F, (float) bounds.getWidth(), (float) bounds.getHeight()));
		getDefs().appendChild(pattern);
		return id;
	}

	private XmlElement imageElement(String href, float x, float y, float width, float height)
	{
		XmlElement element = element("image");
		element.setAttribute("x", format(x));
		element.setAttribute("y", format(y));
		element.setAttribute("width", format(width));
		element.setAttribute("height", format(height));
		element.setAttribute("preserveAspectRatio", "none");
		element.setAttribute("xlink:href", href);
		return element;
	}

	// Where the picture data is found: a data URI, or the link URL when the link/embed
	// controller asks for a link; null when the controller leaves the picture out. The
	// controller is asked only when animation data is given, once per picture (the key).
	private String imageReference(byte[] data, String mimeType, Object key)
	{
		ILinkEmbedController controller = options.getEmbedController();
		if (animationData != null && controller != null)
		{
			int[] location = new int[1];
			String extension = mimeType.startsWith("image/") ? mimeType.substring(6) : "bin";
			int index = animationData.getLocationIndex().getOrStoreObjectIndex(controller, key, data, "image", mimeType, extension, location);
			if (location[0] == 2)
				return null;
			if (location[0] == 0)
				return controller.getUrl(index, 0);
		}
		return "data:" + mimeType + ";base64," + java.util.Base64.getEncoder().encodeToString(data);
	}

	private static byte[] toPng(ImageBase image)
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

	// The font family list of the run: the font asked for first, where the slide's font
	// substitutions say another font stands in for it, then the family of the run's font.
	private String fontFamily(FontInfo font)
	{
		String name = font.name != null ? font.name : font.getFace().getName();
		if (animationData != null)
		{
			for (FontNamePair pair : animationData.getFontNamePairs())
			{
				if (pair.getDescriptor() == font.getSource() && pair.getSourceName() != null && !pair.getSourceName().equals(name))
					return quoteFamily(pair.getSourceName()) + ", " + quoteFamily(name);
			}
		}
		return quoteFamily(name);
	}

	private static String quoteFamily(String name)
	{
		return "'" + name.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}

	private static void setTransformAttribute(XmlElement element, AffineTransform at)
	{
		if (!at.isIdentity())
			element.setAttribute("transform", matrixValue(at));
	}

	private static String matrixValue(AffineTransform at)
	{
		return "matrix(" + format((float) at.getScaleX()) + " " + format((float) at.getShearY()) + " "
				+ format((float) at.getShearX()) + " " + format((float) at.getScaleY()) + " "
				+ format((float) at.getTranslateX()) + " " + format((float) at.getTranslateY()) + ")";
	}

	private static String colorValue(CaseOption color)
	{
		return String.format("#%02x%02x%02x", color.getRed() & 0xFF, color.getGreen() & 0xFF, color.getBlue() & 0xFF);
	}

	// A number with at most three decimals and no trailing zeros, whatever the locale.
	private static String format(float value)
	{
		if (Float.isNaN(value) || Float.isInfinite(value))
			return "0";
		java.math.BigDecimal decimal = new java.math.BigDecimal(value).setScale(3, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
		if (decimal.signum() == 0)
			return "0";
		return decimal.toPlainString();
	}

	/**
	 * A shape whose group is open, with the group element.
	 */
	private static final class ShapeGroup
	{
		final Shape shape;
		final XmlElement element;

		ShapeGroup(Shape shape, XmlElement element)
		{
			this.shape = shape;
			this.element = element;
		}
	}
}
