package com.aspose.slides.presetgeometry;

/** 
 Represents a preset shape with one adjustable value.
*/
public class OneAdjustShape extends PresetShapeBase 
{
	
	private static final String ADJ1_NAME = "adj1";
	
	/**
	 Initializes a new instance of the com.aspose.slides.presetgeometry.OneAdjustShape class.
	 
	 @param shapeContext The context where the shape drawn.
	*/
	public OneAdjustShape(ShapeContext shapeContext)
	{
		// The single adjustment adj1 defaults to 23520, inside the 0..100000 clamp.
		super(shapeContext);
	}
	
	/** 
	 Protected method setting default shape adjustments.
	*/
	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjValues) 
	{
		adjValues.addAdjustValue(ADJ1_NAME, 23520);
	}
	
	/**
	 Gets shape's type. This property is read-only.
	
	 @return Shape's type.
	*/
	@Override public int getTypeId() 
	{ 
		return 177;
	}
	
	/**
	 Creates shape's geometry path.
	
	 @return Shape's geometry path.
	*/
	@Override public GeometryPath buildPath() 
	{
		double adj1 = clamp(0, getAdjustValues().getValue(ADJ1_NAME), 100000);		
		// The divisor 200000 splits the adjusted height evenly above and below the centre.
		double y3 = multiplyDivide(getContext().getSize().getHeight(), adj1, 200000);
		// The rectangle's width depends only on the shape width, not on adj1.
		double x2 = multiplyDivide(getContext().getSize().getWidth(), 73490, 200000);
		double y2 = addSubtract(getContext().getSize().getHeight() / 2, 0, y3);
		double y3m = addSubtract(getContext().getSize().getHeight() / 2, y3, 0);
		double x1 = addSubtract(getContext().getSize().getWidth() / 2, 0, x2);
		// x1/x2m and y2/y3m are mirror pairs around the centre, so the rectangle stays centred for
		// any adjustment.
		double x2m = addSubtract(getContext().getSize().getWidth() / 2, x2, 0);		
		
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(x1, y2);
		path.lineTo(x2m, y2);
		path.lineTo(x2m, y3m);
		path.lineTo(x1, y3m);
		path.close();
		// The bounds equal the drawn rectangle exactly.
		path.setBounds(new BoundingBox(x1, y2, x2m, y3m));
		
		return path;
	}
}
