/*
 * Builds a rectangle outline with a pointer whose tip is set by the two adjustments, each in
 * 100000ths of the width or height and offset from the centre. The path runs along the top, right,
 * bottom and left edges in turn, and on each edge inserts a three-vertex detour. x1, and then y1
 * or y0, decide which detour's middle vertex is the tip (y2, y3); the other three fall back onto a
 * base end of their own detour. The text bounds are the whole shape.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PresetGeometry117 extends PresetShapeBase  
{
	private static final String ADJ1_KEY = "adj1";
	private static final String ADJ2_KEY = "adj2";

	public PresetGeometry117(ShapeContext context) 
	{
       super(context);
    }
	
	@Override
	public int getTypeId() 
	{
        return 117;
    }
	
	@Override
	public GeometryPath buildPath()
	{
		double f0 = getAdjustValues().getValue(ADJ1_KEY);
		double f1 = getAdjustValues().getValue(ADJ2_KEY);

		double y0 = multiplyDivide( getContext().getSize().getWidth(), 
			    f0, 
				1.0 * 100.0 * 1000.0); //width X offset

		double y1 = multiplyDivide( getContext().getSize().getHeight(), 
			    f1, 
				1.0 * 100.0 * 1000.0); //height Y offset

		double y2 = addSubtract(getContext().getSize().getWidth()/2.0, 
			                    y0, 
								0); // tip x

		double y3 = addSubtract(getContext().getSize().getHeight()/2.0, 
			                    y1, 
								0);// tip y

		double y4 = addSubtract(y2,
							   0, 
							   getContext().getSize().getWidth()/2.0);

		double y5 = addSubtract(y3,
				               0.0, 
				               getContext().getSize().getHeight()/2.0);

		double x0 = multiplyDivide(y0,
							       getContext().getSize().getHeight(),
							       getContext().getSize().getWidth()
							    );

		// x0 rescales the horizontal offset by height over width, so x1 compares |y1| and |x0| on
		// one scale; x1 then chooses between the top/bottom pair and the left/right pair of
		// detours.
		double x1 = addSubtract(MathHelper.abs(y1), 0, MathHelper.abs(x0));

		// x2 to x9 choose, from y0 and y1, whether a pointer base spans 7/12 to 10/12 or 2/12 to
		// 5/12 of its side, e.g. 700 to 1000 or 200 to 500 on a 1200-wide top edge.
		double x2 = conditional(y0,7.0,2.0);
		double x3 = conditional(y0,10.0,5.0);

		double x4 = multiplyDivide(getContext().getSize().getWidth() , x2,12.0);
		double x5 = multiplyDivide(getContext().getSize().getWidth() , x3,12.0);

		double x6 = conditional(y1,7.0,2.0);
		double x7 = conditional(y1,10.0,5.0);

		double x8 = multiplyDivide(getContext().getSize().getHeight() , x6,12.0);
		double x9 = multiplyDivide(getContext().getSize().getHeight() , x7,12.0);
				

		double x10 = conditional(x1,0.0,      conditional(y0,0.0,y2));
		double x11 = conditional(x1,conditional(y1,x4,y2), x4);

		double x14 = conditional(y0,y2, getContext().getSize().getWidth());

		double x15 = conditional(x1, getContext().getSize().getWidth(), x14);

		double x16 = conditional(x1, conditional(y1,y2,x4), x4);
		double x17 = conditional(x1, x8,    conditional(y0,x8,y3));
		double x18 = conditional(x1, conditional(y1,0.0,y3),   0.0);
		double x19 = conditional(x1, x8,    conditional(y0,y3,x8));
		double x20 = conditional(x1, conditional(y1,y3, getContext().getSize().getHeight()), getContext().getSize().getHeight());

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		
		path.moveTo( 0, 0);
 
		path.lineTo(x4, 0);
		path.lineTo( x11, x18);
		path.lineTo( x5, 0);

		path.lineTo(getContext().getSize().getWidth(), 0);
		path.lineTo(getContext().getSize().getWidth(), x8);
		path.lineTo(x15, x19);
		path.lineTo(getContext().getSize().getWidth(), x9);

		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(x5, getContext().getSize().getHeight());
		path.lineTo(x16, x20);
		path.lineTo(x4,  getContext().getSize().getHeight());

		path.lineTo(0,   getContext().getSize().getHeight());
		path.lineTo(0,   x9);
		path.lineTo(x10, x17);
		path.lineTo(0,   x8);
        path.close();
		
        path.setBounds(new BoundingBox(	0.0,
            0.0,
			getContext().getSize().getWidth(),
			getContext().getSize().getHeight()));

		return path;
    }

	@Override
	protected void setDefaultAdjustments(AdjustmentValues writer)
	{
		// With a 1000 by 1000 shape these defaults put the tip near (292, 1125), left of centre
		// and below the bottom edge.
		writer.addAdjustValue(ADJ1_KEY, -20833.0);
		writer.addAdjustValue(ADJ2_KEY, 62500.0);
    }
}
