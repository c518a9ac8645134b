/*
 * Builds a cross-shaped closed outline from the shape context's width and height and the single
 * adjustment adj1. setDefaultAdjustments seeds adj1 with 23520. buildPath reads it back through
 * getAdjustValues, clamps it, turns it into offsets around the centre and traces one twelve-point
 * polygon.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 Represents preset grid arrow callout shape.
*/
public class GridShape extends PresetShapeBase
{
	private static final String ADJ1_NAME = "adj1";
	
	/**
	 Initializes a new instance of the {@link GridShape} class.
	
	 @param container Shape's shape context.
	*/
	public GridShape(ShapeContext container)
	{
		super(container);
	}
	
	/**
	 Gets shape's type. This property is read-only.
	
	 @return Shape's type.
	*/
	@Override public int getTypeId() 
	{ 
		return 176;
	}
	
	/**
	 * The default of 23520 lies inside the 0 to 73490 range that buildPath clamps to, so an
	 * untouched shape keeps this value.
	 */
	@Override protected void setDefaultAdjustments(AdjustmentValues adjValues) 
	{
		adjValues.addAdjustValue(ADJ1_NAME, 23520);
	}
	
	/**
	 Creates shape's geometry path.
	
	 @return Shape's geometry path.
	*/
	@Override public GeometryPath buildPath() 
	{
		double adj1 = clamp(0, getAdjustValues().getValue(ADJ1_NAME), 73490);
		// y6 is taken from the width and x6 from the height, despite their names. y6 sets how far
		// the horizontal bar reaches left and right of the centre, and x6 sets how far the
		// vertical bar reaches up and down.
		double y6 = multiplyDivide(getContext().getSize().getWidth(), 73490, 200000);
		double x6 = multiplyDivide(getContext().getSize().getHeight(), 73490, 200000);
		// The bar offset y4 scales with the shorter of the two sides rather than with either axis
		// alone.
		double y4 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 200000);		
		double x9 = addSubtract(getContext().getSize().getWidth() / 2, 0, y6);
		double x4 = addSubtract(getContext().getSize().getWidth() / 2, 0, y4);
		double x10 = addSubtract(getContext().getSize().getWidth() / 2, y4, 0);
		double x5 = addSubtract(getContext().getSize().getWidth() / 2, y6, 0);
		double y7 = addSubtract(getContext().getSize().getHeight() / 2, 0, x6);
		double y5 = addSubtract(getContext().getSize().getHeight() / 2, 0, y4);
		double y8 = addSubtract(getContext().getSize().getHeight() / 2, y4, 0);
		double y6m = addSubtract(getContext().getSize().getHeight() / 2, x6, 0);
		
		GeometryPath geometryPath = new GeometryPath(getContext());
		geometryPath.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		geometryPath.moveTo(x9, y5);
		geometryPath.lineTo(x4, y5);
		geometryPath.lineTo(x4, y7);
		geometryPath.lineTo(x10, y7);
		geometryPath.lineTo(x10, y5);
		geometryPath.lineTo(x5, y5);
		geometryPath.lineTo(x5, y8);
		geometryPath.lineTo(x10, y8);
		geometryPath.lineTo(x10, y6m);
		geometryPath.lineTo(x4, y6m);
		geometryPath.lineTo(x4, y8);
		geometryPath.lineTo(x9, y8);
		geometryPath.close();
		// The bounds cover only the horizontal bar, from x9,y5 to x5,y8, and leave out the
		// vertical bar's extra height.
		geometryPath.setBounds(new BoundingBox(x9, y5, x5, y8));
		
		return geometryPath;
	}
}
