package com.aspose.slides;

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

	void setGeometry(GeometryDefinition value)
	{
		geometry = value;
		incrementRevision();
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
	 * defaults. Type 0 (custom geometry) and the current type change nothing.
	 */
	public void setShapeType(int value)
	{
		geometry.selectTemplate(value);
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
}
