package com.aspose.slides.presetgeometry;

public class AdjustableShape35 extends ShapeGeometry
{
	private static final String ADJUSTMENT_KEY = "adj";

	@Override
	public int getTypeId()
	{
		return 35;
	}

	@Override
	public TextWarpShape copy()
	{
		AdjustableShape35 shape = new AdjustableShape35();
		// Only the single "adj" value is carried over to the copy.
		shape.getAdjustValues().setAdjustValue(ADJUSTMENT_KEY, getAdjustValues().getAdjustValue(ADJUSTMENT_KEY));
		return shape;
	}

	@Override
	public PathGeometry createPath()
	{
		// Capped below 50000 so b2 stays under half the width and wc never passes wd2.
		double adj = clamp( 0, getAdjustValues().getAdjustValue(ADJUSTMENT_KEY), 49999);

		double b2 = multiplyDivide(adj, getAdjustments().getSize().getX(), 100000);

		double wc = addSubtract(0, b2, 0);

		double wd2 = addSubtract(getAdjustments().getSize().getX(), 0, b2);

		// The bottom stroke spans the full width. The top stroke is inset by b2 at each end; with
		// width 300 and the default, it runs from about 100 to 200.
		PathGeometry path = new PathGeometry(getAdjustments().getSize().getX(), getAdjustments().getSize().getY(), 0, false, true);
		
		path.newFigure();
		path.moveTo(wc, 0);
		path.lineTo(wd2, 0);

		path.newFigure();
		path.moveTo(0, getAdjustments().getSize().getY());
		path.lineTo(getAdjustments().getSize().getX(), getAdjustments().getSize().getY());
		
		return path;
	}

	@Override
	protected void applyDefaults(AdjustmentValues av)
	{
		av.addAdjustValue(ADJUSTMENT_KEY, 33333);
	}


	@Override
	public Object cloneT()
	{
		return copy();
	}
}
