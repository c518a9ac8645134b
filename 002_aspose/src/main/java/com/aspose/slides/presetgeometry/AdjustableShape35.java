/*
 * Builds a path of two horizontal strokes from one adjust value, "adj", which defaults to 33333
 * and is clamped between 0 and 49999. Here it is scaled against the width, not the height. The top
 * stroke is inset by b2 from both the left and right ends, and the bottom stroke spans the full
 * width. deepCopy carries only that value into a new instance, and cloneT returns that copy.
 */
package com.aspose.slides.presetgeometry;

public class AdjustableShape35 extends ShapeGeometry
{
	private static final String ADJUSTMENT_KEY = "adj";

	@Override
	public int getPrst()
	{
		return 35;
	}

	@Override
	public TextWarpShape deepCopy()
	{
		AdjustableShape35 shape = new AdjustableShape35();
		shape.getAdjustValues().setAdjustValue(ADJUSTMENT_KEY, getAdjustValues().getAdjustValue(ADJUSTMENT_KEY));
		return shape;
	}

	@Override
	public PathGeometry getPathProps()
	{
		double adj = clamp( 0, getAdjustValues().getAdjustValue(ADJUSTMENT_KEY), 49999);

		// b2 is a share of the width. At the 49999 ceiling the inset top stroke shrinks to nearly
		// a point at the centre but never reverses.
		double b2 = multiplyDivide(adj, getContext().getSize().getWidth(), 100000);

		double wc = addSubtract(0, b2, 0);

		double wd2 = addSubtract(getContext().getSize().getWidth(), 0, b2);

		PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		
		path.beginFigure();
		path.moveTo(wc, 0);
		path.lineTo(wd2, 0);

		path.beginFigure();
		path.moveTo(0, getContext().getSize().getHeight());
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
