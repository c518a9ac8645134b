package com.aspose.slides.presetgeometry;

/**
 * A preset with two adjustments that draws two equal-width rectangles stacked around the
 * horizontal centre line.
 */
public class TwoAdjustShape3 extends PresetShapeBase 
{
	
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";
	
	/**
	 Initializes a new instance of the {@link TwoAdjustShape3} class.
	
	 @param container Shape's shape context.
	*/
	public TwoAdjustShape3(ShapeContext container)
	{
		super(container);
	}
	
	/**
	 Gets shape's type. This property is read-only.
	
	 @return Shape's type.
	*/
	@Override public int getTypeId() 
	{ 
		return 180;
	}
	
	/**
	 Default shape adjustments.
	
	 @param adjValues Sets adjustments values.
	*/
	@Override protected void setDefaultAdjustments(AdjustmentValues adjValues) 
	{
		adjValues.addAdjustValue(ADJ1_NAME, 23520);
		adjValues.addAdjustValue(ADJ2_NAME, 11760);
	}
	
	/**
	 Creates shape's geometry path.
	
	 @return Shape's geometry path.
	*/
	@Override public GeometryPath buildPath() 
	{
		double adj1 = clamp(0, getAdjustValues().getValue(ADJ1_NAME), 36745);
		// adj1 must be clamped first, because adj2's upper limit is derived from it.
		double adj2 = clamp(0, getAdjustValues().getValue(ADJ2_NAME), 	addSubtract(100000.0, 0, multiplyDivide(adj1, 2, 1)));
		double y3 = multiplyDivide(getContext().getSize().getHeight(), adj1, 100000);
		// y4 is half-scaled (divisor 200000), so y7 and y8 sit y4 above and below half the height.
		double y4 = multiplyDivide(getContext().getSize().getHeight(), adj2, 200000);		
		double x6 = multiplyDivide(getContext().getSize().getWidth(), 73490, 200000);
		double y7 = addSubtract(getContext().getSize().getHeight() / 2, 0, y4);
		double y8 = addSubtract(getContext().getSize().getHeight() / 2, y4, 0);
		// y9 and y10 extend y3 further outward from y7 and y8, keeping both rectangles the same
		// height.
		double y9 = addSubtract(y7, 0, y3);
		double y10 = addSubtract(y8, y3, 0);
		double x10 = addSubtract(getContext().getSize().getWidth() / 2, 0, x6);
		double x11 = addSubtract(getContext().getSize().getWidth() / 2, x6, 0);		
		// guide values the path does not use
		addDivide(y9, y7, 2);
		addDivide(y8, y10, 2);
		
		GeometryPath path = new GeometryPath(getContext());		
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(x10, y9);
		path.lineTo(x11, y9);
		path.lineTo(x11, y7);
		path.lineTo(x10, y7);
		path.close();
		path.moveTo(x10, y8);
		path.lineTo(x11, y8);
		path.lineTo(x11, y10);
		path.lineTo(x10, y10);
		path.close();
		// The bounds span from the top of the upper rectangle to the bottom of the lower one.
		path.setBounds(new BoundingBox(x10, y9, x11, y10));
		
		return path;
	}
}
