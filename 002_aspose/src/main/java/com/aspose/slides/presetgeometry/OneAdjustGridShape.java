/*
 * Builds an X-shaped closed outline of two crossing diagonal bars from the context size and one
 * adjustment, adj1. The bar direction comes from toAngle on the width and height, and the bar
 * width comes from adj1 scaled by the shorter side. The right and bottom corners are mirrored from
 * left and top values by subtracting them from the width or height. setDefaultAdjustments seeds
 * adj1 with 23520, which is inside the 0 to 51965 clamp.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class OneAdjustGridShape extends PresetShapeBase 
{
	
	private static final String ADJ1_NAME = "adj1";
	
	/**
	 Initializes a new instance of the {@link OneAdjustGridShape} class.
	 
	 @param container Shape's shape context.
	*/
	public OneAdjustGridShape(ShapeContext container)
	{
		super(container);
	}
	
	/**
	 Gets shape's type. This property is read-only.
	
	 @return Shape's type.
	*/
	@Override public int getTypeId() 
	{ 
		return 178;
	}
	
	/**
	 Default shape adjustments.
	 
	 @param adjValues Sets adjustments values.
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
		double adj1 = clamp(0, getAdjustValues().getValue(ADJ1_NAME), 51965);
		double dy = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000);
		double angle = toAngle(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		// scaled and sine are computed by the same call, so they always hold equal values; only
		// cosine uses scaleAngle.
		double scaled = scaleAngleSin(1, angle);
		double cosine = scaleAngle(1, angle);
		double sine = scaleAngleSin(1, angle);
		double diagonal = distance(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0);
		// length shortens the diagonal by the fraction 51965/100000, the same constant that caps
		// adj1.
		double length = addSubtract(diagonal, 0, multiplyDivide(diagonal, 51965, 100000));
		double halfCos = multiplyDivide(cosine, length, 2);
		double halfScaled = multiplyDivide(scaled, length, 2);
		double offsetX = multiplyDivide(scaled, dy, 2);
		double offsetY = multiplyDivide(cosine, dy, 2);
		double xa = addSubtract(halfCos, 0, offsetX);
		double ya = addSubtract(halfScaled, offsetY, 0);
		double xb = addSubtract(halfCos, offsetX, 0);
		double yb = addSubtract(halfScaled, 0, offsetY);
		double yTop = addSubtract(multiplyDivide(addSubtract(getContext().getSize().getWidth() / 2, 0, xb), sine, 1), yb, 0);
		double xc = addSubtract(getContext().getSize().getWidth(), 0, xb);
		double xd = addSubtract(getContext().getSize().getWidth(), 0, xa);
		// notch divides the vertical gap between ya and the centre line by sine. It sets how far
		// the side notches at half the height sit inward from xa and xd.
		double notch = multiplyDivide(addSubtract(getContext().getSize().getHeight() / 2, 0, ya), 1, sine);
		double xRightNotch = addSubtract(xd, 0, notch);
		double xLeftNotch = addSubtract(xa, notch, 0);
		double yd = addSubtract(getContext().getSize().getHeight(), 0, ya);
		double yc = addSubtract(getContext().getSize().getHeight(), 0, yb);
		double yBottom = addSubtract(getContext().getSize().getHeight(), 0, yTop);
		// guide values the path does not use
		addSubtract(getContext().getSize().getWidth(), 0, halfCos);
		addSubtract(getContext().getSize().getHeight(), 0, halfScaled);
		
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(xa, ya);
		path.lineTo(xb, yb);
		path.lineTo(getContext().getSize().getWidth() / 2, yTop);
		path.lineTo(xc, yb);
		path.lineTo(xd, ya);
		path.lineTo(xRightNotch, getContext().getSize().getHeight() / 2);
		path.lineTo(xd, yd);
		path.lineTo(xc, yc);
		path.lineTo(getContext().getSize().getWidth() / 2, yBottom);
		path.lineTo(xb, yc);
		path.lineTo(xa, yd);
		path.lineTo(xLeftNotch, getContext().getSize().getHeight() / 2);
		path.close();
		// The bounds span xa to xd and yb to yc, the inner corners, rather than reaching the top
		// and bottom tips at yTop and yBottom.
		path.setBounds(new BoundingBox(xa, yb, xd, yc));
		
		return path;
	}
}
