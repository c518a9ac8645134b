package com.aspose.slides.presetgeometry;

/** 
 Represents preset open path shape.
*/
public class OpenPathShape extends PresetShapeBase
{
	/** 
	 Initializes a new instance of the com.aspose.slides.presetgeometry.OpenPathShape class.
	 
	 @param shapeContext The context where the shape drawn.
	*/
	public OpenPathShape(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	/** 
	 Protected method sets default shape adjustments.
	*/
	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjValues)
	{
	}

	/** 
	 Protected method creates the actual geometric path.
	 
	 @return The geometry path.
	*/
	@Override
	public GeometryPath buildPath()
	{
		GeometryPath geometryPath = new GeometryPath(getContext());
		geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		// The segment runs from (0, startY) to (endX, 0), the opposite diagonal from
		// FlatPathShape, and is not closed.
		geometryPath.moveTo(0, getContext().getSize().getHeight());
		geometryPath.lineTo(getContext().getSize().getWidth(), 0);
		return geometryPath;
	}

	/** 
	 Gets shape type. This property is read-only.
	 
	 @return Shape type.
	*/
	@Override
	public int getTypeId()
	{
		// Type 2; FlatPathShape uses 1.
		return 2;
	}
}
