/*
 * Builds a path of two horizontal strokes from one adjust value, "adj", which defaults to 33333
 * and is clamped between 0 and 49999, then scaled against the width. The top stroke spans the full
 * width. The bottom stroke is inset by b2 from both ends, so the figure narrows downward. deepCopy
 * carries only that value into a new instance, and cloneT returns that copy.
 */
package com.aspose.slides.presetgeometry;

public class AdjustableShape36 extends ShapeGeometry
{
	private static final String ADJUSTMENT_KEY = "adj";

	@Override
	public int getPrst()
	{
		return 36;
	}

	@Override
	public TextWarpShape deepCopy()
	{
		AdjustableShape36 shape = new AdjustableShape36();
		shape.getAdjustValues().setAdjustValue(ADJUSTMENT_KEY, getAdjustValues().getAdjustValue(ADJUSTMENT_KEY));
		return shape;
	}

	@Override
	public PathGeometry getPathProps()
	{
		double adj = clamp( 0, getAdjustValues().getAdjustValue(ADJUSTMENT_KEY), 49999);

		// With the default 33333 on a width of 300, b2 is about 100, so the bottom stroke runs
		// from about 100 to 200.
		double b2 = multiplyDivide(adj, getContext().getSize().getWidth(), 100000);

		double wc = addSubtract(0, b2, 0);

		double wd2 = addSubtract(getContext().getSize().getWidth(), 0, b2);

		PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		
		path.beginFigure();
		path.moveTo(0, 0);
		path.lineTo(getContext().getSize().getWidth(), 0);

		path.beginFigure();
		path.moveTo(wc, getContext().getSize().getHeight());
		path.lineTo(wd2, getContext().getSize().getHeight());
		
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
