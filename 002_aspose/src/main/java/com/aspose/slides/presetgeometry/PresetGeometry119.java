/*
 * Builds an elliptical outline with a pointer. The tip (y2, y3) comes from the two adjustments as
 * offsets from the centre. The path runs from the tip to a point on the ellipse 11 degrees to one
 * side of the tip's direction, follows the ellipse by quadTo, and closes back to the tip. The text
 * bounds are the box through the ellipse points at 45 degrees.
 */
package com.aspose.slides.presetgeometry;

public class PresetGeometry119 extends PresetShapeBase
{
	private static final String ADJ1_KEY = "adj1";
	private static final String ADJ2_KEY = "adj2";

	public PresetGeometry119(ShapeContext context) 
	{
    	super(context);
    }
	
	@Override
	public int getTypeId() 
	{
        return 119;
    }
	
	@Override
	public GeometryPath buildPath()
	{
		double f0 = getAdjustValues().getValue(ADJ1_KEY);
		double f1 = getAdjustValues().getValue(ADJ2_KEY);

		double y0 = multiplyDivide( getContext().getSize().getWidth(), f0,  1.0 * 100.0 * 1000.0); //width X offset
		double y1 = multiplyDivide( getContext().getSize().getHeight(), f1, 1.0 * 100.0 * 1000.0); //height Y offset
		
		double y2 = addSubtract(getContext().getSize().getWidth()/2.0, y0, 0); // tip x
		double y3 = addSubtract(getContext().getSize().getHeight()/2.0, y1, 0);// tip y

		// The offsets are cross-multiplied by the opposite side, y0 by height and y1 by width, so
		// the angle takes the ellipse's width-to-height ratio into account.
		double angle = toAngle(
						multiplyDivide(y0, getContext().getSize().getHeight(), 1.0), 
						multiplyDivide(y1, getContext().getSize().getWidth(), 1.0)
					);

		// 660 * 1000 is 11 degrees in 60000ths of a degree, the unit shown by the 360 * 60000 full
		// turn below; y4 and y5 are the angles of the pointer's two base points.
		double y4 = addSubtract(angle, 660 * 1000.0, 0);
		double y5 = addSubtract(angle, 0, 660 * 1000.0);

		double y6 = scaleAngle(getContext().getSize().getWidth()/2.0, y4); // width at angle offset
		double y7 = scaleAngleSin(getContext().getSize().getHeight()/2.0, y4);// height at angle offset

		double y8 = addSubtract(getContext().getSize().getWidth()/2.0, y6, 0);
		double y9 = addSubtract(getContext().getSize().getHeight()/2.0, y7, 0);

		double y10 = scaleAngle(getContext().getSize().getWidth()/2.0, y5); // width at angle offset
		double y11 = scaleAngleSin(getContext().getSize().getHeight()/2.0, y5);// height at angle offset

		double y12 = addSubtract(getContext().getSize().getWidth()/2.0, y10, 0);
		double y13 = addSubtract(getContext().getSize().getHeight()/2.0, y11, 0);

		double y14 = toAngle(y6, y7);
		double y15 = addSubtract(toAngle(y10, y11), 0, y14);
		// y16 keeps the sweep or adds a full turn, so a start at 350 degrees and an end at 10
		// degrees give 10 - 350 = -340, which becomes a 20-degree sweep.
		double y16 = conditional(y15, y15, addSubtract(y15,  360 * 60000.0, 0));

		double y17 = scaleAngle(getContext().getSize().getWidth()/2.0, 45 * 60000.0); // width at angle offset
		double y18 = scaleAngleSin(getContext().getSize().getHeight()/2.0, 45 * 60000.0);// height at angle offset

		double y19 = addSubtract(getContext().getSize().getWidth()/2.0, 0, y17); // left ellipse
		double y20 = addSubtract(getContext().getSize().getWidth()/2.0, y17, 0); // right ellipse  

		double y21 = addSubtract(getContext().getSize().getHeight()/2.0, 0, y18);// top ellipse
		double y22 = addSubtract(getContext().getSize().getHeight()/2.0,y18, 0); //  bottom ellipse

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

		path.moveTo( y2, y3);
		path.lineTo( y8, y9);
		path.quadTo( getContext().getSize().getHeight()/2.0, getContext().getSize().getWidth()/2.0, y14, y16);
        path.close();
		
		path.setBounds(new BoundingBox(y19, y21, y20, y22));

		return path;
    }

	@Override
	protected void setDefaultAdjustments(AdjustmentValues writer)
	{
		writer.addAdjustValue(ADJ1_KEY, -20833.0);
		writer.addAdjustValue(ADJ2_KEY, 62500.0);
    }
}
