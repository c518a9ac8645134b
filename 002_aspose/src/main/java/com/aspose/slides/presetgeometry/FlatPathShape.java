package com.aspose.slides.presetgeometry;

/**
 Represents preset flat path shape.
*/
public class FlatPathShape extends PresetShapeBase
{
	/** 
	 Initializes a new instance of the com.aspose.slides.presetgeometry.FlatPathShape class.
	 
	 @param shapeContext The context where the shape drawn.
	*/
	public FlatPathShape(ShapeContext shapeContext)
	{
		// This shape has no adjustments, so the context is its only input.
		super(shapeContext);
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjValues)
	{
	}

	/**
	 * The path has no close call, so it stays open: a single segment from the origin to (endX,
	 * startY).
	 */
	@Override
	public GeometryPath buildPath()
	{
		GeometryPath geometryPath = new GeometryPath(getContext());
		// The 5 differs from the 0 passed by the adjustable shapes in this package.
		geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		geometryPath.moveTo(0, 0);
		geometryPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		return geometryPath;
	}

	/** 
	 Gets shape type. This property is read-only.
	 
	 @return Shape type.
	*/
	@Override
	public int getTypeId()
	{
		// Type 1; OpenPathShape uses 2. Each class returns a distinct type number.
		return 1;
	}
}
