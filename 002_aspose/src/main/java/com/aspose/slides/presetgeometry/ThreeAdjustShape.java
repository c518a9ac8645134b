/*
 * Builds a centred rectangle plus two curved pieces above and below it from the context size and
 * three adjustments. adj1 sets the rectangle's height, and adj2 and adj3 set where the curved
 * pieces start. The clamps are chained so that each limit depends only on values already fixed.
 * setDefaultAdjustments seeds the three values as floats.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

/**
 Represents presets shape with three adjustable values.
*/
public class ThreeAdjustShape extends PresetShapeBase 
{
	
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";
	private static final String ADJ3_NAME = "adj3";
	
	/**
	 Initializes a new instance of the {@link ThreeAdjustShape} class.
	
	 @param container Shape's shape context.
	*/
	public ThreeAdjustShape(ShapeContext container)
	{
		super(container);
	}
	
	/**
	 Gets shape's type. This property is read-only.
	
	 @return Shape's type.
	*/
	@Override public int getTypeId() 
	{ 
		return 179;
	}
	
	/**
	 Default shape adjustments.
	 
	 @param adjValues Sets adjustments values.
	*/
	@Override protected void setDefaultAdjustments(AdjustmentValues adjValues) 
	{
		adjValues.addAdjustValue(ADJ1_NAME, 23520F);
		adjValues.addAdjustValue(ADJ2_NAME, 5880F);
		adjValues.addAdjustValue(ADJ3_NAME, 11760F);
	}
	
	/**
	 Creates shape's geometry path.
	 
	 @return Shape's geometry path.
	*/
	@Override public GeometryPath buildPath() 
	{
		double adj1 = clamp(1000, getAdjustValues().getValue(ADJ1_NAME), 36745);
		// The limit for adj3 is the smaller of a value that falls as adj1 grows and one that grows
		// with the width-to-height ratio. adj1 must therefore be clamped first, and a flat shape
		// can lower the cap.
		double maxAdj3 = MathHelper.min(addDivide(73490, addSubtract(0, 0, adj1), 4), multiplyDivide(36745, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		double adj3 = clamp(1000, getAdjustValues().getValue(ADJ3_NAME), maxAdj3);
		// adj2 is clamped last because its upper limit uses both adj1 and adj3.
		double adj2 = clamp(0, getAdjustValues().getValue(ADJ2_NAME), 	addSubtract(73490, multiplyDivide(-4, adj3, 1), adj1));	
		double y3 = multiplyDivide(getContext().getSize().getHeight(), adj1, 200000);
		double y2 = multiplyDivide(getContext().getSize().getHeight(), adj2, 100000);	
		double y4 = multiplyDivide(getContext().getSize().getHeight(), adj3, 100000);
		double x6 = multiplyDivide(getContext().getSize().getWidth(), 73490, 200000);
		double y7 = addSubtract(getContext().getSize().getHeight() / 2, 0, y3);
		double y8 = addSubtract(getContext().getSize().getHeight() / 2, y3, 0);
		double y9 = addSubtract(addSubtract(y7, 0, addSubtract(y2, y4, 0)), 0, y4);
		// y10 mirrors y9 across the height, so the lower curved piece starts as far from the
		// bottom as the upper one starts from the top.
		double y10 = addSubtract(getContext().getSize().getHeight(), 0, y9);	
		double x10 = addSubtract(getContext().getSize().getWidth() / 2, 0, x6);
		double x11 = addSubtract(getContext().getSize().getWidth() / 2, x6, 0);		
		// guide value the path does not use
		addSubtract(getContext().getSize().getWidth() / 2, 0, y4);
		
		GeometryPath path = new GeometryPath(getContext());		
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(getContext().getSize().getWidth() / 2, y9);
		// Each quadTo takes y4 as both control coordinates and fixed literals as its final pair,
		// so those values do not follow the shape size.
		path.quadTo(y4, y4, 1.62E07, 2.16E07);
		path.close();
		path.moveTo(getContext().getSize().getWidth() / 2, y10);
		path.quadTo(y4, y4, 5.4E06, 2.16E07);
		path.close();
		path.moveTo(x10, y7);
		path.lineTo(x11, y7);
		path.lineTo(x11, y8);
		path.lineTo(x10, y8);
		path.close();
		path.setBounds(new BoundingBox(x10, y7, x11, y8));
		
		return path;
	}
}
