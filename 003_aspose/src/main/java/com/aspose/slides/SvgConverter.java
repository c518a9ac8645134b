/*
 * Converts an SVG string into slide shapes added to a target group shape, using the SVG attributes
 * to set each shape's geometry, stroke, fill and text. convert parses the markup, runs the style
 * and definition passes, and builds a root matrix from the viewport and viewBox. It then walks the
 * element tree depth first: paths and basic shapes become custom-geometry auto shapes, images
 * become picture frames, and text goes through an ElementConverter that calls back into
 * createTextShape and addTextPortion. Every element starts from the shared root matrix and adds
 * only its own transform attribute; the shared state is the parsers, styleContext and defaultSize.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.drawing.ImageData;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wrappers.MetafileWrapper;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.svg.DefaultResourceResolver;
import com.aspose.slides.internal.svg.DefinitionCollector;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.ResourceResolver;
import com.aspose.slides.internal.svg.StyleSink;
import com.aspose.slides.internal.svg.SvgProcessor;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svgdom.SvgDocument;
import com.aspose.slides.internal.svgstructure.SvgElement;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.svg3.ShapeGeometry;
import com.aspose.slides.internal.svgelements.BrushBase;
import com.aspose.slides.internal.svgpaint.GradientStop;
import com.aspose.slides.internal.svgelements.LinearGradient;
import com.aspose.slides.internal.svgpaint.PatternElement;
import com.aspose.slides.internal.svgparse.SvgParser;
import com.aspose.slides.internal.svgrender.PathBuilder;
import com.aspose.slides.internal.svgrender.RenderContext;
import com.aspose.slides.internal.svgshapes.ShapeElement;
import com.aspose.slides.internal.svgstructure.ImageElement;
import com.aspose.slides.internal.svgstructure.SvgRootElement;
import com.aspose.slides.internal.svgtext.TextLayout;
import com.aspose.slides.internal.svgtext.TextStyle;
import com.aspose.slides.internal.svgtextnodes.RawTextNode;
import com.aspose.slides.internal.svgtextnodes.TextElement;
import com.aspose.slides.internal.svgtypes.SvgColor;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.ViewBox;
import com.aspose.slides.internal.openxml.CharLayout;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class SvgConverter 
{
	/**
	 * Group that receives every shape; set by convert before any element is converted.
	 */
	private IGroupShape targetGroup;
	/**
	 * Root user-unit-to-slide matrix; starts as a new Matrix and is replaced by applyViewBox, then
	 * cloned as the base for each element.
	 */
	private Matrix transform;
	/**
	 * Parses transform attribute strings into matrices, despite its name; it receives the same
	 * LengthParser instance as unitConverter.
	 */
	private TransformParser colorResolver;
	private LengthParser unitConverter;
	private DefinitionCollector styleContext;
	private ResourceResolver metricsProvider;
	private StyleSink textStore;
	/**
	 * Target area on the slide; convert copies the caller's bounds into it, and applyViewBox fills
	 * it from the SVG size when it is empty.
	 */
	private RectangleF viewport = new RectangleF();
	/**
	 * SVG document size in user units, passed as the reference size when lengths, geometry and
	 * transforms are resolved.
	 */
	private ShapeContext defaultSize = new ShapeContext();
	/**
	 * Passed to propagateAttributes during parsing; this class never reads it directly.
	 */
	private Dictionary<String, IGenericDictionary<String, String>> classStyles = new Dictionary<String, IGenericDictionary<String, String>>();
	/**
	 * Text converter for the most recent text element; tspan and raw text nodes reuse it, so it is
	 * replaced only when a new text element starts.
	 */
	private ElementConverter textBuilder;

	public final DefinitionCollector getStyleContext()
	{
		return this.styleContext;
	}

	public final LengthParser getUnitConverter()
	{
		return this.unitConverter;
	}

	public final StyleSink getTextStore()
	{
		return this.textStore;
	}

	public final ResourceResolver getMetricsProvider()
	{
		return this.metricsProvider;
	}

	public SvgConverter()
	{
		this(new DefaultResourceResolver());
	}

	/**
	 * Builds the parsing helpers; the colorResolver is created after unitConverter because it
	 * takes that instance.
	 */
	public SvgConverter(ResourceResolver metricsProvider)
	{
		this.metricsProvider = metricsProvider;

		this.styleContext = new DefinitionCollector();
		this.textStore = new StyleSink();
		this.unitConverter = new LengthParser();
		this.colorResolver = new TransformParser(this.unitConverter);
		this.transform = new Matrix();
	}

	/**
	 * Does nothing for a null group or a null or empty string; bounds is copied into the viewport,
	 * so an empty rectangle means the size comes from the SVG itself.
	 */
	public final void convert(IGroupShape group, String svg, RectangleF bounds)
	{
		if (group == null || StringExtensions.isNullOrEmpty(svg))
		{
			return;
		}

		targetGroup = group;
		bounds.copyTo(viewport);

		XmlElement doc = parseSvg(svg).documentElement;

		if (doc == null)
		{
			return;
		}

		// descend through the first children until the <svg> element is reached
		while (!"svg".equals(doc.name) && doc.getChildren().size() > 0)
		{
			doc = doc.getChildren().get(0);
		}

		// When no svg element is found, applyViewBox is skipped and the root matrix stays the one
		// set by the constructor.
		if ("svg".equals(doc.name))
		{
			applyViewBox(doc);
		}

		convertChildren(doc);
	}

	private boolean inDefinitions;

	/**
	 * Read by applyGradientFill; this class never sets it, so callers use setInDefinitions to
	 * allow linear gradient fills.
	 */
	final boolean isInDefinitions()
	{
		return inDefinitions;
	}

	final void setInDefinitions(boolean inDefinitions)
	{
		this.inDefinitions = inDefinitions;
	}

	/**
	 * Each renderable child is converted before its own children, so text elements create their
	 * builder before their tspan and raw text children are seen; non-renderable children are
	 * skipped together with their whole subtree.
	 */
	private void convertChildren(XmlElement element)
	{
		for (int i = 0; i < element.getChildren().size(); i++)
		{
			XmlElement child = element.getChildren().get(i);

			if (SvgProcessor.isRenderableElement(child))
			{
				convertShape(child);
				convertChildren(child);
			}
		}
	}

	/**
	 * The position of each name is the index the switch in convertShape matches on.
	 */
	private static final NameIndex SHAPE_TAGS = new NameIndex("text", "tspan", "rawText", "image", "rect", "circle", "ellipse", "line", "polyline", "polygon", "path");

	private void convertShape(XmlElement element)
	{

		// Hidden or collapsed elements and display:none elements are dropped, but their children
		// are still visited by convertChildren.
		String visibility = element.attributes.get("visibility");

		// comparison type 3 compares case-insensitively
		if (StringExtensions.areEqual("hidden", visibility, (short)3) || StringExtensions.areEqual("collapse", visibility, (short)3))
		{
			return;
		}

		if (StringExtensions.areEqual("none", element.attributes.get("display"), (short)3))
		{
			return;
		}

		switch (SHAPE_TAGS.indexOf(element.name))
		{
			// No break here: after creating a fresh builder, the text element falls through and is
			// processed like a tspan.
			case 0: //text
				textBuilder = new ElementConverter(this);
			case 1: //tspan
				textBuilder.processText((TextElement)element, defaultSize.clone());
				break;

			case 2: //rawText
				// Raw text is converted only when it sits directly inside text or tspan.
				if ("text".equals(element.parent.name) || "tspan".equals(element.parent.name))
				{
					textBuilder.processRawText((RawTextNode)element, defaultSize.clone());
				}
				break;

			case 3: //image
				convertPicture(element);
				break;

			case 4: //rect
			case 5: //circle
			case 6: //ellipse
			case 7: //line
			case 8: //polyline
			case 9: //polygon
			case 10: //path
				convertPath(element);
				break;
		}
	}

	/**
	 * Transforms the points in place, moves them so they are relative to the frame's top-left, and
	 * converts them to EMU. The result holds x and y alternately, so n points give 2n values.
	 * Example: a point at (15, 30) after the transform with the frame at (10, 20) becomes (5, 10),
	 * which gives 63500 and 127000.
	 */
	private List<Long> buildPoints(PointF[] points, RectangleF frame, Matrix matrix)
	{
		List<Long> points2 = new List<Long>();

		matrix.transformPoints(points);

		for (int i = 0; i < points.length; i++)
		{
			points[i].setX(points[i].getX() - frame.getX());
			points[i].setY(points[i].getY() - frame.getY());
			// points to EMU
			points2.addItem(ValueConverter.toLong(points[i].getX() * 12700, 13));
			points2.addItem(ValueConverter.toLong(points[i].getY() * 12700, 13));
		}

		return points2;
	}

	/**
	 * Any RuntimeException while loading or placing the image is swallowed, so one bad image is
	 * skipped and conversion continues.
	 */
	private void convertPicture(XmlElement element)
	{
		ImageElement image = ValueConverter.asType(element, ImageElement.class);

		if (image == null || image.isEmpty())
		{
			return;
		}

		// Clone so the element transform does not change the shared root matrix.
		Matrix matrix = this.transform.clone();

		if (element.getTransform() != null)
		{
			matrix.multiply(colorResolver.parse(element.getTransform(), defaultSize.clone()));
		}

		try
		{
			byte[] imgData = image.getImageData(metricsProvider);
			if (imgData == null)
			{
				return;
			}

			PPImage img = new PPImage(targetGroup.getPresentation(), imgData);
			RectangleF frame = image.getBounds(unitConverter, defaultSize.clone()).clone();

			//Process bounding-box-width
			String[] boundingBoxWidth = new String[] { null };
			boolean hasBoundingBoxWidth = image.attributes.tryGet("bounding-box-width", boundingBoxWidth);
			String boundingBoxWidthValue = boundingBoxWidth[0];
			// The bounding-box width and height only ever shrink the frame; a larger value leaves
			// it unchanged.
			if (hasBoundingBoxWidth)
			{
				float valueBoundingBoxWidth = unitConverter.toPixels(SvgLength.parse(boundingBoxWidthValue, SvgLength.fromValue(0.0F)), "", image, defaultSize.clone());
				if (valueBoundingBoxWidth < frame.getWidth())
				{
					frame.setWidth(valueBoundingBoxWidth);
				}
			}

			//Process bounding-box-height
			String[] boundingBoxHeight = new String[] { null };
			boolean hasBoundingBoxHeight = image.attributes.tryGet("bounding-box-height", boundingBoxHeight);
			String boundingBoxHeightValue = boundingBoxHeight[0];
			if (hasBoundingBoxHeight)
			{
				float valueBoundingBoxHeight = unitConverter.toPixels(SvgLength.parse(boundingBoxHeightValue, SvgLength.fromValue(0.0F)), "", image, defaultSize.clone());
				if (valueBoundingBoxHeight < frame.getHeight())
				{
					frame.setHeight(valueBoundingBoxHeight);
				}
			}

			// shape type 5: rectangle
			targetGroup.getShapes().addPictureFrame(5, viewport.getX() + frame.getX() * matrix.getElements()[0] + matrix.getOffsetX(), viewport.getY() + frame.getY() * matrix.getElements()[3] + matrix.getOffsetY(), frame.getWidth() * matrix.getElements()[0], frame.getHeight() * matrix.getElements()[3], img);
		}
		catch (RuntimeException e)
		{
		}
	}
	/**
	 * Builds a custom geometry whose single subpath uses the flattened GDI+ path in frame-relative
	 * EMU, then sizes it to the shape so that path coordinates map one to one.
	 */
	private void convertPath(XmlElement element)
	{
		if (element == null)
		{
			return;
		}

		Matrix[] matrices = new Matrix[] { null };
		PathData path = computeTransform(element, matrices);
		Matrix matrix = matrices[0];
		// Elements that are not ShapeElement, or that produce no points, create no shape.
		if (path == null || path.getPointCount() == 0)
		{
			return;
		}

		// The frame is the path bounds after the matrix, so it is already in slide units before
		// the viewport offset is added in createShape.
		RectangleF frame = path.getBounds(matrix).clone();
		List<Byte> segmentTypes = new List<Byte>();
		List<Long> points2 = buildPoints(path.getPathPoints(), frame.clone(), matrix);
		// The segment list is built from point types, while the points list holds every point, so
		// one Bezier entry covers three points.
		for (int i = 0; i < path.getPathTypes().length; i++)
		{
			int k = (path.getPathTypes()[i]) & (int)0xFF;
			//  PathPointType::Start
			if ((k & 0x7) == 0)
			{
				segmentTypes.addItem((byte)1);
			}

			//  PathPointType::Line
			if ((k & 0x7) == 1)
			{
				segmentTypes.addItem((byte)2);
			}

			//  PathPointType::Bezier
			if ((k & 0x7) == 3)
			{
				segmentTypes.addItem((byte)5);
				// Skips the two following points of the cubic segment; the close-subpath test
				// below then reads the flag of the segment's last point.
				i += 2;
			}

			//  PathPointType::CloseSubpath
			if ((path.getPathTypes()[i] & (int)0xFF & (int)0x80) != 0)
			{
				segmentTypes.addItem((byte)0);
			}
		}

		// Element 0 of the matrix, the x scale, is the factor used to scale the stroke width.
		IAutoShape aFrame = createShape(frame.clone(), element, matrix.getElements()[0]);
		GeometryDefinition geometry = ((GeometryShape)aFrame).getGeometry();

		geometry.setShapeType(0);
		com.aspose.slides.PathData segments = new com.aspose.slides.PathData(segmentTypes, points2);
		// The path width and height in EMU equal the shape size, so the frame-relative point
		// coordinates are not stretched.
		segments.setHeight(ValueConverter.toLong(aFrame.getHeight() * 12700, 13));
		segments.setWidth(ValueConverter.toLong(aFrame.getWidth() * 12700, 13));
		geometry.setSubPaths(new com.aspose.slides.PathData[]{ segments });
	}

	/**
	 * Places an auto shape at the viewport offset plus the frame, then sets its line width, stroke
	 * and fill from the element's attributes. Fill and stroke opacity are added as colour
	 * transforms on both fills after the colours are set.
	 */
	private IAutoShape createShape(RectangleF frame, XmlElement element, float multiplier)
	{

		// shape type 5: rectangle
		IAutoShape aFrame = targetGroup.getShapes().addAutoShape(5, viewport.getX() + frame.getX(), viewport.getY() + frame.getY(), frame.getWidth(), frame.getHeight());
		((AutoShape)aFrame).clearStyle();
		aFrame.getLineFormat().setWidth(getStrokeWidth(element, multiplier));

		applyStroke(aFrame.getLineFormat().getFillFormat(), element);
		applyFill(aFrame.getFillFormat(), aFrame, element);

		aFrame.getFillFormat().getSolidFillColor().getColorTransform().add(5, ((SvgElement)element).getFillOpacity());
		aFrame.getLineFormat().getFillFormat().getSolidFillColor().getColorTransform().add(5, ((SvgElement)element).getStrokeOpacity());
		return aFrame;
	}

	/**
	 * The passes run in a fixed order: definitions must be in styleContext before applyDefinitions
	 * reads them, and stylesheet data goes into textStore for text conversion and pattern
	 * rendering.
	 */
	private SvgDocument parseSvg(String svg)
	{

		SvgDocument doc = SvgParser.parse(svg);
		XmlElement root = doc.documentElement;

		SvgProcessor.applyStyles(root, false);
		SvgProcessor.collectDefinitions(root, styleContext, this.metricsProvider);
		SvgProcessor.applyDefinitions(root, styleContext);
		SvgProcessor.propagateAttributes(root, false, classStyles);
		SvgProcessor.collectStyleSheets(root, this.metricsProvider, textStore);

		return doc;
	}

	/**
	 * Sets defaultSize, fills an empty viewport, and builds the root matrix: first a scale from
	 * the SVG size to the viewport, then the viewBox mapping appended after it. Example: a 400x200
	 * SVG drawn into a 200x100 viewport scales by 0.5 on both axes.
	 */
	private void applyViewBox(XmlElement element)
	{
		ShapeContext size = new ShapeContext(0, 0);

		// The raw viewBox parts are kept only to count them and to read the width and height for
		// unitConverter.
		String[] viewBox = null;

		if (element.attributes.contains("viewBox"))
		{
			viewBox = StringExtensions.split(element.attributes.get("viewBox"), new String[]{ " ", "," }, 1);
		}

		if (((SvgRootElement)element).getViewBox() != null)
		{
			ShapeContext[] sizeRef = new ShapeContext[] { size };
			SvgProcessor.resolveSize(element, unitConverter, sizeRef, ((SvgRootElement)element).getViewBox());
			sizeRef[0].copyTo(size);
			size.copyTo(defaultSize);
		}
		else
		{
			((SvgRootElement)element).getBounds(unitConverter, new ShapeContext()).getSize().copyTo(defaultSize);
		}

		// An empty viewport means the shapes keep the SVG's own size, so the first scale is 1.
		if (viewport.isEmpty())
		{
			viewport = new RectangleF(0, 0, defaultSize.getWidth(), defaultSize.getHeight());
		}

		this.transform = new Matrix(viewport.getWidth() / defaultSize.getWidth(), 0, 0, viewport.getHeight() / defaultSize.getHeight(), 0, 0);

		if (element.attributes.contains("viewBox"))
		{

			String aspectRatio = "xMidYMid";

			// A viewBox without exactly four parts leaves only the size scale in place.
			if (viewBox.length == 4)
			{
				unitConverter.setViewportWidth(unitConverter.parse(viewBox[2], "viewBox", element));
				unitConverter.setViewportHeight(unitConverter.parse(viewBox[3], "viewBox", element));

				Matrix viewBoxMatrix = new Matrix();
				ViewBox viewBoxValue = ((SvgRootElement)element).getViewBox();
				ShapeContext containerSize = new ShapeContext((float)IndexMath.round(size.getWidth()), (float)IndexMath.round(size.getHeight()));

				RectangleF elementBounds = ((SvgRootElement)element).getBounds(unitConverter, size.clone()).clone();
				ShapeContext viewBoxSize = (viewBoxValue != null ? viewBoxValue.toRectangle(unitConverter).getSize() : containerSize).clone();

				RectangleF viewBoxRect = SvgProcessor.alignViewBox(((SvgRootElement)element).getPreserveAspectRatio(), new RectangleF(PointF.EMPTY.clone(), viewBoxSize.clone()), elementBounds.clone()).clone();

				// matrix order 1: append
				if (viewBoxValue != null)
				{
					// Order 1 appends each step, so points are moved by minus the viewBox origin,
					// then scaled to the aligned rectangle, then moved to its offset. Example:
					// viewBox 10 20 100 50 aligned to 0, 0, 200, 100 maps (10, 20) to (0, 0) and
					// (110, 70) to (200, 100).
					viewBoxMatrix.translateWithOrder(-(viewBoxValue.toRectangle(unitConverter).getX()), -(viewBoxValue.toRectangle(unitConverter).getY()), 1);
				}

				viewBoxMatrix.scale(viewBoxRect.getWidth() / viewBoxSize.getWidth(), viewBoxRect.getHeight() / viewBoxSize.getHeight(), 1);
				viewBoxMatrix.translate(viewBoxRect.getX(), viewBoxRect.getY(), 1);
				this.transform.multiply(viewBoxMatrix, 1);
			}
		}
	}

	/**
	 * Writes the element's full matrix, root times its own transform, into matrix[0] for every
	 * element; a path is returned only for ShapeElement, and null otherwise.
	 */
	private PathData computeTransform(XmlElement element, Matrix[] matrix)
	{

		Matrix elementTransform = this.transform.clone();
		if (element.getTransform() != null)
		{
			elementTransform.multiply(colorResolver.parse(element.getTransform(), defaultSize.clone()));
		}
		matrix[0] = elementTransform.clone();
		if (ValueConverter.isInstance(element, ShapeElement.class))
		{
			return PathBuilder.buildPath(((ShapeElement)element).getGeometry(unitConverter, defaultSize.clone()));
		}

		return null;
	}

	/**
	 * The rotation comes from the element matrix as minus atan2 of elements 2 and 0 in degrees.
	 * Example: rotate(30) gives element 2 = -0.5 and element 0 ≈ 0.866, so atan2 is -30° and the
	 * shape rotation is 30. The anchor is the text position moved up by the font ascent, so it is
	 * the top of the line rather than the baseline.
	 */
	final AutoShape createTextShape(ElementConverter converter, XmlElement element, String text, TextStyle style, TextLayout layout)
	{

		Matrix[] matrices = new Matrix[] { null };

		computeTransform(element, matrices);
		Matrix matrix = matrices[0];
		float angle = (float)- (IndexMath.atan2(matrix.getElements()[2], matrix.getElements()[0]) * 180.0 / Math.PI);

		PointF[] location = new PointF[]{ new PointF(converter.getX(), converter.getY() - ((CharLayout)layout).getFontMetrics().getAscent()) };

		matrix.transformPoints(location);

		// Starts as a 1x1 box; the text run added below sets its final size.
		IAutoShape aFrame = targetGroup.getShapes().addAutoShape(5, viewport.getX() + location[0].getX(), viewport.getY() + location[0].getY(), 1, 1);
		// Moves the box back by its effective left and top margins, so the text itself starts at
		// the computed location.
		aFrame.setX(aFrame.getX() - (float)aFrame.getTextFrame().getTextFrameFormat().getEffective().getMarginLeft());
		aFrame.setY(aFrame.getY() - (float)aFrame.getTextFrame().getTextFrameFormat().getEffective().getMarginTop());

		((AutoShape)aFrame).clearStyle();
		aFrame.setRotation(angle);
		aFrame.getTextFrame().getTextFrameFormat().setAnchoringType((byte)0);
		aFrame.getTextFrame().getTextFrameFormat().setAutofitType((byte)2);

		aFrame.getTextFrame().getTextFrameFormat().setWrapText((byte)0);
		aFrame.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().setAlignment(0);
		// The default paragraph's portions are cleared, so the only run is the one addTextPortion
		// adds.
		aFrame.getTextFrame().getParagraphs().get_Item(0).getPortions().clear();
		addTextPortion(aFrame, converter, element, text, style, layout);

		return (AutoShape)aFrame;
	}

	/**
	 * Appends one run to the frame's first paragraph. The font height is scaled by the element's x
	 * scale, or, for a transformed element, by its scale taken from the rotation part. When
	 * rotated, the frame is moved to make up for its growth.
	 */
	final void addTextPortion(IAutoShape frame, ElementConverter converter, XmlElement element, String text, TextStyle style, TextLayout layout)
	{

		Matrix[] matrices = new Matrix[] { null };

		computeTransform(element, matrices);
		Matrix matrix = matrices[0];
		Portion run = new Portion();
		IPortionFormat runFormat = run.getPortionFormat();
		runFormat.setLatinFont(new FontData(style.fontFamily));

		double angle = IndexMath.atan2(matrix.getElements()[2], matrix.getElements()[0]);
		float angleInDegrees = (float)- (angle * 180.0 / Math.PI);
		float size = style.fontSize;
		float scale = matrix.getElements()[0];

		// For a rotated and scaled transform, element 0 mixes scale and cosine, so the scale is
		// recovered as element 1 divided by the sine of a pure rotation. Example: rotate(30)
		// scale(2) gives element 1 = 1.0 and 0.5, so the scale is 2 rather than 1.73.
		if (element.getTransform() != null)
		{

			Matrix raw = new Matrix();

			raw.rotate(angleInDegrees);
			// A near-zero sine would make the division meaningless, so the x scale is kept when
			// the rounded sine is 0.
			if (IndexMath.round(raw.getElements()[1], 2) != 0)
			{
				scale = (float)IndexMath.round(matrix.getElements()[1] / raw.getElements()[1], 2);
			}
		}

		// Example: a 12 point font with scale 2 gives a 24 point run.
		runFormat.setFontHeight(size * scale);

		applyTextStyle((PortionFormat)runFormat, element, style, matrix.getElements()[0]);
		run.setText(text);

		float prevWidth = frame.getWidth();
		float prevHeight = frame.getHeight();

		frame.getTextFrame().getParagraphs().get_Item(0).getPortions().add(run);

		// keep the rotated text centred after the frame grew
		if (angleInDegrees != 0)
		{
			float newWidth = frame.getWidth();
			float newHeight = frame.getHeight();
			// Half of the growth along each axis is projected with the rotation angle in radians,
			// so the frame moves by the rotated half-growth.
			float deltaWidth = (newWidth - prevWidth) / 2;
			float deltaHeight = (newHeight - prevHeight) / 2;
			frame.setX(frame.getX() + deltaWidth * (float)IndexMath.cos(angle));
			frame.setY(frame.getY() - deltaHeight * (float)IndexMath.sin(angle));
		}
	}

	/**
	 * The fill is applied with no target shape, so a run with no fill attribute keeps its own fill
	 * instead of getting the default black.
	 */
	private void applyTextStyle(PortionFormat runFormat, XmlElement element, TextStyle style, float multiplier)
	{

		runFormat.getLineFormat().setWidth(getStrokeWidth(element, multiplier));

		applyStroke(runFormat.getLineFormat().getFillFormat(), element);
		applyFill(runFormat.getFillFormat(), null, element);

		// Font style bits 1, 2, 4 and 8 map to bold, italic, underline and strikethrough; the
		// separate underline and strikethrough flags below set the same values, so either source
		// turns them on.
		if ((style.getFontStyle() & 1) != 0)
		{
			runFormat.setFontBold((byte)1);
		}

		if ((style.getFontStyle() & 2) != 0)
		{
			runFormat.setFontItalic((byte)1);
		}

		if ((style.getFontStyle() & 4) != 0)
		{
			runFormat.setFontUnderline((byte)2);
		}

		if ((style.getFontStyle() & 8) != 0)
		{
			runFormat.setStrikethroughType((byte)1);
		}

		if (style.underline)
		{
			runFormat.setFontUnderline((byte)2);
		}

		if (style.strikethrough)
		{
			runFormat.setStrikethroughType((byte)1);
		}

		runFormat.setSpacing(style.letterSpacing);
	}

	/**
	 * Returns NaN when there is no stroke-width attribute. Example: stroke-width 4 with multiplier
	 * 2 gives 4 × 0.75 × 2 = 6 points, or 3 with non-scaling-stroke.
	 */
	private double getStrokeWidth(XmlElement element, float multiplier)
	{
		String[] value = new String[] { null };
		boolean hasValue = element.attributes.tryGet("stroke-width", value);
		String valueTemp = value[0];
		if (hasValue)
		{
			// pixels to points
			return FloatUtil.parse(valueTemp, CultureInfo.getInvariantCulture()) * 0.75 * getStrokeScale(element, multiplier);
		}
		return Double.NaN;
	}

	/**
	 * With vector-effect non-scaling-stroke the width ignores the transform scale; otherwise it is
	 * multiplied by the x scale.
	 */
	private float getStrokeScale(XmlElement element, float multiplier)
	{
		String[] value = new String[] { null };
		boolean hasValue = element.attributes.tryGet("vector-effect", value);
		String valueTemp = value[0];
		boolean isLocked = hasValue && "non-scaling-stroke".equals(valueTemp);
		if (isLocked)
		{
			return 1;
		}

		return multiplier;
	}

	/**
	 * Has no effect when there is no stroke attribute or it is none; a url value that leads to
	 * something other than a brush also leaves the line fill unchanged.
	 */
	private void applyStroke(ILineFillFormat lineFormat, XmlElement element)
	{
		String[] value = new String[] { null };
		boolean hasValue = element.attributes.tryGet("stroke", value);
		String valueTemp = value[0];
		boolean isStroke = hasValue && !"none".equals(valueTemp);
		if (isStroke)
		{
			if (StringExtensions.startsWith(valueTemp, "url"))
			{
				XmlElement el = styleContext.getElement(valueTemp);
				// Follows the xlink:href chain until it reaches an element without one, so
				// inherited gradients resolve to the element that holds the stops.
				while (el.attributes.contains("xlink:href"))
				{
					el = styleContext.getElement(el.attributes.get("xlink:href"));
				}
				if (ValueConverter.isInstance(el, BrushBase.class))
				{
					// A gradient used as a stroke becomes a single colour taken from its first
					// stop.
					lineFormat.setFillType((byte)1);
					((ColorFormat)lineFormat.getSolidFillColor()).setColorValue(
						(((GradientStop)(((BrushBase)el).getStops().get_Item(0))).getColor()).toColor().clone());
				}
			}
			else
			{
				lineFormat.setFillType((byte)1);
				((ColorFormat)lineFormat.getSolidFillColor()).setColorValue(
					(SvgColor.parse(valueTemp).toColor()).clone());
			}
		}
	}

	/**
	 * A fill attribute sets a solid, gradient or pattern fill; with no fill attribute only a real
	 * shape target gets the CaseOption.getBlack() colour, and text runs pass null so they are left
	 * unchanged.
	 */
	private void applyFill(IFillFormat fillFormat, IShape targetShape, XmlElement element)
	{
		String[] value = new String[] { null };
		boolean hasValue = element.attributes.tryGet("fill", value);
		String valueTemp = value[0];
		if (hasValue)
		{
			if (!"none".equals(valueTemp))
			{
				if (StringExtensions.startsWith(valueTemp, "url"))
				{
					XmlElement el = styleContext.getElement(valueTemp);
					for (; el.attributes.contains("xlink:href"); el = styleContext.getElement(el.attributes.get("xlink:href")))
					{
					}
					if (ValueConverter.isInstance(el, BrushBase.class))
					{
						applyGradientFill(fillFormat, (BrushBase)el, ((SvgElement)element).getFillOpacity());
					}
					else if (ValueConverter.isInstance(el, PatternElement.class) && targetShape != null)
					{
						ImageData img = resolveImage((PatternElement)el, ((ShapeFrame)targetShape.getFrame()).toRectangle().clone());
						if (img != null)
						{
							IPPImage pimg = ((ImageCollection)targetShape.getPresentation().getImages()).addImageData(img);
							fillFormat.setFillType((byte)4);
							fillFormat.getPictureFillFormat().getPicture().setImage(pimg);
							fillFormat.getPictureFillFormat().setPictureFillMode(1);
						}
					}
				}
				else
				{
					fillFormat.setFillType((byte)1);
					((ColorFormat)fillFormat.getSolidFillColor()).setColorValue((SvgColor.parse(valueTemp).toColor()).clone());
				}
			}
			// fill-opacity is added whenever a fill attribute exists, including fill none.
			if (element.attributes.contains("fill-opacity"))
			{
				fillFormat.getSolidFillColor().getColorTransform().add(5, (float)FloatUtil.parse(element.attributes.get("fill-opacity"), CultureInfo.getInvariantCulture()));
			}
		}
		else if (targetShape != null)
		{
			targetShape.getFillFormat().setFillType((byte)1);
			((ColorFormat)targetShape.getFillFormat().getSolidFillColor()).setColorData(CaseOption.getBlack().clone());
		}
	}

	/**
	 * Only a LinearGradient while isInDefinitions is true becomes a gradient fill; any other
	 * brush, or any gradient outside that state, falls back to the colour of its first stop.
	 */
	private void applyGradientFill(IFillFormat fillFormat, BrushBase reference, float opacity)
	{
		LinearGradient grad = ValueConverter.asType(reference, LinearGradient.class);

		if (grad != null && isInDefinitions())
		{
			fillFormat.setFillType((byte)2);
			fillFormat.getGradientFormat().setGradientShape((byte)0);

			Iterator iterator = grad.getStops().iterator();
			try
			{
				while (iterator.hasNext())
				{
					GradientStop stop = (GradientStop)iterator.next();
					// The alpha is the element opacity times the stop opacity times 255. Example:
					// 0.5 × 0.8 × 255 gives 102.
					CaseOption col = CaseOption.fromArgb(
						ValueConverter.toInt(opacity * stop.getOpacity() * 255.0F, 13), (stop.getColor()).toColor().clone()).clone();
					((GradientStopCollection)fillFormat.getGradientFormat().getGradientStops()).addStop(stop.getOffset(), col.clone());
				}
			}
			finally
			{
				// The iterator is disposed only when it implements IDisposable.
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
			fillFormat.getGradientFormat().setLinearGradientAngle(LinearGradient.computeAngle(grad.getX1().getValue(), grad.getY1().getValue(), grad.getX2().getValue(), grad.getY2().getValue()));
		}
		else
		{
			fillFormat.setFillType((byte)1);
			((ColorFormat)fillFormat.getSolidFillColor()).setColorValue(((GradientStop)(reference.getStops().get_Item(0))).getColor().toColor().clone());
		}
	}

	/**
	 * Renders the pattern's children into one tile bitmap, then tiles that bitmap over a bitmap
	 * the size of the frame and returns the result. Width and height under 0.001 in either
	 * direction return null, and the caller then leaves the fill unchanged.
	 */
	private ImageData resolveImage(PatternElement reference, RectangleF frame)
	{
		reference.resolveReferences(styleContext);
		boolean isContent = (reference.getPatternUnits() == 1);
		// The unit mode is switched only while the pattern's width and height are resolved, then
		// restored, so later length parsing uses the previous mode.
		int wasContent = unitConverter.boundingBoxUnits;
		unitConverter.boundingBoxUnits = isContent ? 1 : 0;

		float width = unitConverter.toPixels(reference.getWidth(), "width", reference, frame.getSize().clone());
		float height = unitConverter.toPixels(reference.getHeight(), "height", reference, frame.getSize().clone());

		unitConverter.boundingBoxUnits = wasContent;

		if (IndexMath.abs(width) < 0.001 || IndexMath.abs(height) < 0.001)
		{
			return null;
		}

		ViewBox viewBox = reference.getViewBox();
		boolean hasViewBox = viewBox != null;
		RectangleF aRect = (hasViewBox ? viewBox.toRectangle(unitConverter) : frame).clone();

		Matrix preserve = new Matrix();
		try
		{
			boolean isContentFill = (reference.getPatternContentUnits() == 1);

		// With a viewBox, its rectangle is scaled to the tile size after moving its origin to
		// zero; with content units, the unit square is scaled to the frame size.
		if (hasViewBox)
		{
			preserve.scale(width / aRect.getWidth(), height / aRect.getHeight());
			preserve.translate(-aRect.getX(), -aRect.getY());
		}
		else if (isContentFill)
		{
			preserve.scale(frame.getWidth(), frame.getHeight());
		}
		else
		{
			// Without a viewBox or content units, the tile matrix scales by the frame size over
			// the tile size, and the tile is then enlarged by 4/3. Example: a tile of 30 becomes
			// 40.
			preserve.scale(aRect.getWidth() / width, aRect.getHeight() / height);
			width *= 4.0f / 3;
			height *= 4.0f / 3;
		}

		// render the pattern tile first, then fill the target frame with it
		MetafileWrapper imgTemp = new MetafileWrapper(new Bitmap(
			ValueConverter.castToInt(Double.valueOf(IndexMath.ceiling(width)), 14),
			ValueConverter.castToInt(Double.valueOf(IndexMath.ceiling(height)), 14)));
		Graphics imgGraphics = Graphics.fromImage(imgTemp);

		try
		{
			imgGraphics.setTransform(preserve);
			imgGraphics.setSmoothingMode(2);
			imgGraphics.setInterpolationMode(2);
			if (hasViewBox)
			{
				// Clips the drawing to the viewBox rectangle, in the same coordinates as the
				// transform, so content outside it does not enter the tile.
				imgGraphics.setClip(new Region(aRect.clone()));
			}
			ShapeGeometry.renderChildren(new RenderContext(imgGraphics, null, styleContext, unitConverter, textStore, colorResolver, metricsProvider), reference, frame.getSize().clone());
		}
		finally
		{
			if (imgGraphics != null)
			{
				imgGraphics.dispose();
			}
		}
		// The tile is repeated from the origin over a frame-sized bitmap, so the returned image
		// matches the shape's frame.
		TextureBrush temp = new TextureBrush(imgTemp);
		MetafileWrapper img = new MetafileWrapper(new Bitmap(
			ValueConverter.castToInt(Double.valueOf(IndexMath.ceiling(frame.getWidth())), 14),
			ValueConverter.castToInt(Double.valueOf(IndexMath.ceiling(frame.getHeight())), 14)));
		Graphics gr = Graphics.fromImage(img);

		try
		{
			gr.fillRectangle(temp, new RectangleF(new PointF(), frame.getSize().clone()));
		}
		finally
		{
			if (gr != null)
			{
				gr.dispose();
			}
		}

		return img.getImage();
		}
		finally
		{
			// The tile matrix is disposed once both bitmaps are drawn, including when an exception
			// leaves the method early.
			if (preserve != null)
			{
				preserve.dispose();
			}
		}
	}
}
