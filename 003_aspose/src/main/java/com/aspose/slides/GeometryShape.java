package com.aspose.slides;

import com.aspose.slides.gradientfill.RenderState;
import com.aspose.slides.internal.odf.RenderContext;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

/**
 * A shape whose outline comes from a geometry: a preset shape type or a custom geometry, with
 * its adjust values, and an optional shape style that refers to the theme's line, fill, effect
 * and font styles. Auto shapes derive from it.
 */
public abstract class GeometryShape extends Shape implements IGeometryShape
{
	private final ShapeFormatData formatData;
	private GeometryDefinition geometry = new GeometryDefinition();
	private ShapeStyle shapeStyle;
	private AdjustValueCollection adjustments;

	/**
	 * A shape held by the given component, keeping its settings (and its drawing id) in the given
	 * data object. The shape starts with no geometry type, no frame and no style.
	 */
	GeometryShape(ParentComponent parent, ShapeFormatData formatData)
	{
		super(parent, formatData);
		this.formatData = formatData;
		m_transform2d = new ShapeBounds2();
		lineFormat = new LineFormat(this);
		effectFormat = new EffectFormat(this);
		threeDFormat = new ThreeDFormat(this);
	}

	ShapeFormatData getFormatData()
	{
		return formatData;
	}

	/**
	 * The data object that holds the drawing id: the format data.
	 */
	ShapeIdHolder getIdHolder()
	{
		return getFormatData();
	}

	/**
	 * The geometry: the preset template picked by the shape type, or the shape's own custom
	 * geometry, with the adjust values.
	 */
	GeometryDefinition getGeometry()
	{
		return geometry;
	}

	/**
	 * The paths of the shape's geometry in points, relative to the shape's top left corner.
	 */
	public IGeometryPath[] getGeometryPaths()
	{
		return geometry.createPaths(0, 0, getWidth(), getHeight());
	}

	/**
	 * Makes the given path (in points, relative to the shape) the shape's only custom geometry
	 * path.
	 */
	public void setGeometryPath(IGeometryPath path)
	{
		setGeometryPaths(new IGeometryPath[] { path });
	}

	/**
	 * Makes the given paths (in points, relative to the shape) the shape's own custom geometry;
	 * they are kept in EMU against the shape's size, arc angles in 60000ths of a degree.
	 */
	public void setGeometryPaths(IGeometryPath[] paths)
	{
		PathData[] data = new PathData[paths.length];
		for (int i = 0; i < paths.length; i++)
		{
			IPathSegment[] segments = paths[i].getPathData();
			byte[] types = new byte[segments.length];
			long[] coords = new long[0];
			for (int j = 0; j < segments.length; j++)
			{
				types[j] = segments[j].getPathCommand();
				float[] values = segments[j].getValues();
				int at = coords.length;
				coords = java.util.Arrays.copyOf(coords, at + values.length);
				for (int k = 0; k < values.length; k++)
				{
					// The two angles of an arc are angles, every other value a length.
					boolean angle = types[j] == 3 && k >= 2;
					coords[at + k] = Math.round(values[k] * (angle ? 60000.0 : 12700.0));
				}
			}
			data[i] = new PathData(types, coords, Math.round(getWidth() * 12700.0), Math.round(getHeight() * 12700.0),
				paths[i].getFillMode(), paths[i].getStroke(), true);
		}
		geometry.setShapeType(0);
		geometry.setPaths(data);
		incrementRevision();
	}

	/**
	 * Whether the renderer leaves this shape out of resizing to fit its text; nothing turns it on
	 * yet.
	 */
	private boolean autofitExcluded;

	final boolean isAutofitExcluded()
	{
		return autofitExcluded;
	}

	/**
	 * The fill state the renderer keeps for this shape while drawing it (its fill type is set
	 * aside while a substitute fill is drawn).
	 */
	private final FillState fillState = new FillState();

	final FillState getFillState()
	{
		return fillState;
	}

	private SmartArtShapeBase geometryRenderer;

	/**
	 * The renderer that builds this shape's fills and strokes from its geometry; made on first
	 * use and kept.
	 */
	SmartArtShapeBase getGeometryRenderer()
	{
		if (geometryRenderer == null)
		{
			geometryRenderer = new SmartArtShapeBase(this);
		}
		return geometryRenderer;
	}

	/**
	 * A geometry shape is drawn by its geometry renderer.
	 */
	@Override
	FrameRendererBase getShapeRenderer()
	{
		return getGeometryRenderer();
	}

	void setGeometry(GeometryDefinition value)
	{
		geometry = value;
		incrementRevision();
	}

	/**
	 * Draws the shape's geometry (fill, outline and effects, without text) on a shape picture; an
	 * auto shape draws its text over it.
	 */
	@Override
	void renderTo(ShapeComponent renderer, ShapeRenderContext renderContext)
	{
		renderer.drawWith(new SmartArtShapeBase(this), getSlide());
	}

	/**
	 * The preset shape type, which is the index of the geometry template.
	 */
	public int getShapeType()
	{
		return geometry.getTemplateIndex();
	}

	/**
	 * Switches to the preset template of the type; the adjust values are reset to the template's
	 * defaults, and the current type changes nothing. Type 0 switches to the shape's own custom
	 * geometry, whose paths the caller then sets.
	 */
	public void setShapeType(int value)
	{
		geometry.setShapeType(value);
		incrementRevision();
	}

	/**
	 * The adjust values of the geometry; the collection reads the current geometry, so it follows
	 * later type changes.
	 */
	public IAdjustValueCollection getAdjustments()
	{
		if (adjustments == null)
		{
			adjustments = new AdjustValueCollection(this);
		}
		return adjustments;
	}

	/**
	 * The style references of the shape, or null when the shape has none.
	 */
	public IShapeStyle getShapeStyle()
	{
		return shapeStyle;
	}

	/**
	 * Gives the shape a style when it has none yet.
	 */
	void ensureShapeStyle()
	{
		if (shapeStyle == null)
		{
			shapeStyle = new ShapeStyle(this);
		}
	}

	/**
	 * The slide whose background shows through a shape that uses the background fill: the slide
	 * the shape is on.
	 */
	BaseSlide getBackgroundSlide()
	{
		return getBaseSlide();
	}
	/**
	 * The theme fill style that the shape style refers to (its fill style index), seen in the
	 * style's fill color; null without a style, a slide or such a theme fill.
	 */
	IFillParamSource getStyleFillSource(IBaseSlide slide)
	{
		if (shapeStyle == null || slide == null)
		{
			return null;
		}
		IFillFormat fill = ((ThemeEffectiveData) ((BaseSlide) slide).createThemeEffective()).getFillStyleFormat(shapeStyle.getFillStyleIndex());
		return fill == null ? null : new FillParamWrapper(fill, (ColorFormat) shapeStyle.getFillColor());
	}

	/**
	 * Fills the path on the target with the fill of the source (a fill format, a slide background
	 * or a style fill), resolved for the frame and this shape's style, and returns the fill state
	 * used; mode is passed to the state (1 for text). When the source's fill is not defined, the
	 * first matching placeholder shape with a defined fill gives it. A source with no fill paints
	 * nothing. The state is also put in fills[0] when the array has room.
	 */
	RenderState renderFill(ShapeComponent target, ShapeFrame frame, GraphicsPath path, RenderState[] fills, byte mode,
			IFillParamSource source, Shape[] matchingShapes, ShapeRenderContext context)
	{
		return renderFill(target, frame, path, fills, mode, getEffectiveFill(source), matchingShapes, context);
	}

	/**
	 * The same, with the slide background's fill as the source.
	 */
	RenderState renderFill(ShapeComponent target, ShapeFrame frame, GraphicsPath path, RenderState[] fills, byte mode,
			Background background, Shape[] matchingShapes, ShapeRenderContext context)
	{
		return renderFill(target, frame, path, fills, mode, background == null ? null : background.getEffective().getFillFormat(),
				matchingShapes, context);
	}

	private RenderState renderFill(ShapeComponent target, ShapeFrame frame, GraphicsPath path, RenderState[] fills, byte mode,
			IFillFormatEffectiveData fill, Shape[] matchingShapes, ShapeRenderContext context)
	{
		for (int i = 0; matchingShapes != null && i < matchingShapes.length && (fill == null || fill.getFillType() < 0); i++)
		{
			fill = getEffectiveFill(matchingShapes[i].getFillFormat());
		}
		RenderState state = fill == null || fill.getFillType() <= 0
				? context.getEmptyState()
				: new RenderState(new ShapeFillSource(frame, shapeStyle, null, getSlide(), context), fill, mode);
		if (state.getPaint() != null)
		{
			target.drawPath(path, null, state);
		}
		if (fills != null && fills.length > 0)
		{
			fills[0] = state;
		}
		return state;
	}

	private static IFillFormatEffectiveData getEffectiveFill(IFillParamSource source)
	{
		if (source instanceof IFillFormat)
		{
			return ((IFillFormat) source).getEffective();
		}
		if (source instanceof FillParamWrapper)
		{
			return getEffectiveFill(((FillParamWrapper) source).inner);
		}
		return null;
	}

	/**
	 * Writes the shape's graphic properties into its style declaration: names the style (gr1,
	 * gr2 ...) unless it has a name, derives it from the parent style when there is one, points
	 * the element's draw:style-name at it, then writes the fill and the line. Without a
	 * declaration nothing is written.
	 */
	void writeShapeProperties(BackgroundStyleContainer style, BackgroundStyleContainer parentStyle, RenderContext context,
			AttributeSource element)
	{
		if (style == null)
		{
			return;
		}
		if (style.getStyleName().length() == 0)
		{
			style.setStyleName(context.nextStyleName("gr"));
		}
		if (parentStyle != null && parentStyle.getStyleName().length() > 0)
		{
			style.setParentStyleName(parentStyle.getStyleName());
		}
		if (element != null)
		{
			element.setAttribute("style-name", ShapeXmlElement.DRAW_NAMESPACE, style.getStyleName());
		}
		writeFill(style, context, findMatchingShapes());
		writeLine(style.getShapePropertiesElement());
	}

	/**
	 * Writes the fill into the style's graphic properties: the fills of the matching placeholder
	 * shapes in order, then the shape's own, each defined one replacing the ones before.
	 */
	void writeFill(BackgroundStyleContainer style, RenderContext context, Shape[] matchingShapes)
	{
		IFillParamSource[] sources = new IFillParamSource[matchingShapes.length + 1];
		for (int i = 0; i < matchingShapes.length; i++)
		{
			sources[i] = matchingShapes[i].getFillFormat();
		}
		sources[matchingShapes.length] = getFillFormat();
		new FillFormatSnapshot(sources).writeFill(style.getShapePropertiesElement().getFillElement(), (BaseSlide) getSlide(), context, FloatColor.EMPTY);
	}

	/**
	 * The fill with every value resolved (own values, the placeholder chain, the shape style and
	 * the theme), which the writers take in place of an unset or styled fill.
	 */
	@Override
	IFillFormatEffectiveData getFillFormatEffective()
	{
		return getFillFormat().getEffective();
	}

	/**
	 * The line with every value resolved, as for the fill.
	 */
	@Override
	ILineFormatEffectiveData getLineFormatEffective()
	{
		return getLineFormat().getEffective();
	}

	/**
	 * draw:stroke (none or solid) and svg:stroke-width in points, from the effective line.
	 */
	private void writeLine(AttributeSource properties)
	{
		ILineFormatEffectiveData line = getLineFormat().getEffective();
		boolean visible = line.getFillFormat().getFillType() > 0;
		properties.setAttribute("stroke", ShapeXmlElement.DRAW_NAMESPACE, visible ? "solid" : "none");
		if (visible)
		{
			properties.setAttribute("stroke-width", SVG_NAMESPACE,
					com.aspose.slides.ms.convert.DoubleHelper.toStringWithProvider(line.getWidth(),
							com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()) + "pt");
		}
	}

	static final String SVG_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

	/**
	 * Writes what comes before the text of the shape element (the element the style declaration
	 * sits under): the alternative text, as svg:desc. Shapes with text write their text after it.
	 */
	void writeTextBody(BackgroundStyleContainer style, RenderContext context, AttributeSource element)
	{
		XmlNode owner = style.getParentNode();
		String description = getAlternativeText();
		if (owner != null && description != null && description.length() > 0)
		{
			XmlElement desc = context.getDocument().createElement("svg", "desc", SVG_NAMESPACE);
			desc.setInnerText(description);
			owner.appendChild(desc);
		}
	}
}
