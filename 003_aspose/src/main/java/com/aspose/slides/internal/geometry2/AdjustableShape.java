/*
 * Describes a shape whose path is two separate open figures within the frame: a quadratic curve
 * from the top-left to the top-right corner, bent by the "adj" adjustment, and a straight line
 * along the bottom edge.
 */
package com.aspose.slides.internal.geometry2;

public class AdjustableShape extends ShapeGeometry
{
	@Override
	public int getGeometryType()
	{
		return 30;
	}

	@Override
	public Shape2 cloneShape()
	{
		AdjustableShape cloned = new AdjustableShape();
		// The copy starts from the default adj set in initAdjustments, then takes over this
		// shape's current value.
		cloned.getAdjustments().setValue("adj", this.getAdjustments()
				.getValue("adj"));
		return cloned;
	}

	@Override
	public PathBuilder2 createPath()
	{
		// The adj value is limited by pin to 0..93750 and scaled by frame height over 100000. The
		// default 50000 on a height of 200 gives 100.
		double adj = this.multiplyDivide(this.pin(0.0, this.getAdjustments().getValue("adj"), 93750.0),
				this.getFrame().getSize().getHeight(), 100000.0);
		double a2 = addSubtract(addSubtract(0.0, adj, 0.0), adj, 0.0);

		PathBuilder2 pb = new PathBuilder2(this.getFrame().getSize().getWidth(), this.getFrame().getSize()
				.getHeight(), 0, false, true);
		pb.startFigure();
		pb.moveTo(0.0, 0.0);
		pb.quadTo(new Point2D2(this.getFrame().getSize().getWidth() / 
				(double) 2, a2), new Point2D2(this.getFrame().getSize().getWidth(), 0.0));
		// A second startFigure keeps the bottom line from joining the curve's end.
		pb.startFigure();
		pb.moveTo(0.0, this.getFrame().getSize().getHeight());
		pb.lineTo(this.getFrame().getSize().getWidth(), this.getFrame().getSize()
				.getHeight());
		return pb;
	}

	@Override
	protected void initAdjustments(ShapeAdjustments.AdjustmentCollection
			adjustments)
	{
		adjustments.addValue("adj", 50000.0);
	}

	@Override
	public Object cloneT()
	{
		return this.cloneShape();
	}
}
