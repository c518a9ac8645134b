/*
 * Builds the same pointer outline as the sharp-cornered variant, with the tip from adj1 and adj2
 * and one detour per edge selected by x1, y0 and y1. Here the corners are rounded with radius x19,
 * set by adj3 in 100000ths of the smaller side. Each corner is drawn by quadTo with radius x19, a
 * start angle and a 90-degree sweep in 60000ths of a degree, between straight runs that stop x19
 * short of the corners. The text bounds are inset from every side by a fraction of the radius.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PresetGeometry118 extends PresetShapeBase
{
	private static final String ADJ1_KEY = "adj1";
	private static final String ADJ2_KEY = "adj2";
	private static final String ADJ3_KEY = "adj3";

	public PresetGeometry118(ShapeContext context) 
	{
    	super(context);
	 }
	
	@Override
	public int getTypeId() 
	{
        return 118;
    }

	@Override
	public GeometryPath buildPath()
	{
		double f0 = getAdjustValues().getValue(ADJ1_KEY);
		double f1 = getAdjustValues().getValue(ADJ2_KEY);
		double f2 = getAdjustValues().getValue(ADJ3_KEY);

		double y0 = multiplyDivide(getContext().getSize().getWidth(),  f0,  1.0 * 100.0 * 1000.0);//X offset
		double y1 = multiplyDivide(getContext().getSize().getHeight(), f1, 1.0 * 100.0 * 1000.0);//Y offset

		double y2 = addSubtract(getContext().getSize().getWidth()/2.0, y0, 0);
		double y3 = addSubtract(getContext().getSize().getHeight()/2.0, y1, 0);
						

		double x0 = multiplyDivide(y0, getContext().getSize().getHeight(), getContext().getSize().getWidth());
		double x1 = addSubtract(Math.abs(y1), 0, Math.abs(x0));

		double x2 = conditional(y0,7.0,2.0);
		double x3 = conditional(y0,10.0,5.0);

		double x4 = multiplyDivide(getContext().getSize().getWidth() , x2,12.0);
		double x5 = multiplyDivide(getContext().getSize().getWidth() , x3,12.0);

		double x6 = conditional(y1,7.0,2.0);
		double x7 = conditional(y1,10.0,5.0);

		double x8 = multiplyDivide(getContext().getSize().getHeight() , x6,12.0);
		double x9 = multiplyDivide(getContext().getSize().getHeight() , x7,12.0);

		// Exactly one of the middle vertices (x11, x16), (x13, x17), (x14, x18) and (x10, x15)
		// equals the tip (y2, y3); the others equal (x4, 0), (W, x8), (x4, H) or (0, x8), a base
		// end of their own edge.
		double x10 = conditional(x1,0.0,      conditional(y0,0.0,y2));
		double x11 = conditional(x1,conditional(y1,x4,y2), x4);

		double x12 = conditional(y0,y2, getContext().getSize().getWidth());

		double x13 = conditional(x1, getContext().getSize().getWidth(), x12);

		double x14 = conditional(x1, conditional(y1,y2,x4), x4);
		double x15 = conditional(x1, x8,    conditional(y0,x8,y3));
		double x16 = conditional(x1, conditional(y1,0.0,y3),   0.0);
		double x17 = conditional(x1, x8,    conditional(y0,y3,x8));
		double x18 = conditional(x1, conditional(y1,y3, getContext().getSize().getHeight()), getContext().getSize().getHeight());

		// x20 and x21 are where the top and right straight runs end before a corner; e.g. a 600 by
		// 400 shape with adj3 16667 gives x19 about 66.7, so the top run ends near 533.3 and the
		// right run near 333.3.
		double x19 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), f2, 1.0 * 100.0 * 1000.0);
		double x20 = addSubtract(getContext().getSize().getWidth(), 0, x19);

		double x21 = addSubtract(getContext().getSize().getHeight(), 0, x19);

		double x22 = multiplyDivide(x19, 29289, 1.0 * 100.0 * 1000.0);
		double x23 = addSubtract(getContext().getSize().getWidth(), 0, x22);

		double x24 = addSubtract(getContext().getSize().getHeight(), 0, x22);


		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		
		
		// The path starts on the left edge x19 below the top, so the top-left corner is drawn
		// first and the closing segment from (0, x8) rejoins the start.
		path.moveTo( 0, x19);
		
		path.quadTo(x19, x19, 180 * 60000.0, 90 * 60000.0);
		
		path.lineTo(x4, 0);
		path.lineTo( x11, x16);
		path.lineTo( x5, 0);

		path.lineTo(x20, 0);
		path.quadTo(x19, x19, 270 * 60000.0, 90 * 60000.0);
		path.lineTo(getContext().getSize().getWidth(), x8);
		path.lineTo(x13, x17);
		path.lineTo(getContext().getSize().getWidth(), x9);

		path.lineTo(getContext().getSize().getWidth(), x21);
			
		path.quadTo(x19, x19, 0 * 60000.0, 90 * 60000.0);
				
		path.lineTo(x5, getContext().getSize().getHeight());
		path.lineTo(x14, x18);
		path.lineTo(x4,  getContext().getSize().getHeight());
		path.lineTo(x19, getContext().getSize().getHeight());
		
		path.quadTo(x19, x19, 90 * 60000.0, 90 * 60000.0);
					
		path.lineTo(0,   x9);		
		path.lineTo(x10, x15);
		path.lineTo(0,   x8);
        path.close();

		// x22 is x19 scaled by 29289/100000, so the 66.7 radius above insets the box by about 19.5
		// on each side.
		path.setBounds(new BoundingBox(	x22,
										x22,
										x23,
										x24));
		return path;
    }	
	
	@Override
	protected void setDefaultAdjustments(AdjustmentValues writer)
	{
		writer.addAdjustValue( ADJ1_KEY, -20833.0);
		writer.addAdjustValue (ADJ2_KEY, 62500.0);
		writer.addAdjustValue(ADJ3_KEY, 16667.0);
    }
}
