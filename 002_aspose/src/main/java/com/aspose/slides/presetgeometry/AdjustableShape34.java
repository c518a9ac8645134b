/*
 * Builds a path of two straight strokes in the shape box from one adjust value, "adj", which
 * defaults to 33333 and is clamped between 0 and 49999. The strokes start on the left edge at b2
 * below the top and at b2 above the bottom, and end at the top-right and bottom-right corners, so
 * they narrow toward the left. deepCopy carries only that value into a new instance, and cloneT
 * returns that copy.
 */
package com.aspose.slides.presetgeometry;

public class AdjustableShape34 extends ShapeGeometry
{
	private static final String ADJUSTMENT_KEY = "adj";

	@Override
	public int getPrst()
	{
		return 34;
	}

	@Override
	public TextWarpShape deepCopy()
	{
		AdjustableShape34 shape = new AdjustableShape34();
		shape.getAdjustValues().setAdjustValue(ADJUSTMENT_KEY, getAdjustValues().getAdjustValue(ADJUSTMENT_KEY));
		return shape;
	}

	@Override
	public PathGeometry getPathProps()
	{
		double adj = clamp( 0, getAdjustValues().getAdjustValue(ADJUSTMENT_KEY), 49999);

		// b2 is a share of the height: adj out of 100000. The clamp keeps it under half the
		// height, so wc stays above wd2.
		double b2 = multiplyDivide(adj, getContext().getSize().getHeight(), 100000);

		double wc = addSubtract(0, b2, 0);

		double wd2 = addSubtract(getContext().getSize().getHeight(), 0, b2);

		PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		
		path.beginFigure();
		path.moveTo(0, wc);
		path.lineTo(getContext().getSize().getWidth(), 0);

		path.beginFigure();
		path.moveTo(0, wd2);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		
		return path;
	}

	@Override
	protected void initAdjustValues(AdjustValueWriter av)
	{
		av.addAdjustValue(ADJUSTMENT_KEY, 33333);
	}


	@Override
	public Object cloneT()
	{
		return deepCopy();
	}
}
