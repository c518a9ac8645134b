/*
 * Builds a wedge of the ellipse inscribed in the frame, running from angle adj1 to angle adj2 in
 * 60000ths of a degree, plus a separate open copy of its arc. buildPath pins both angles, turns
 * their difference into a positive sweep, and finds the two end points on the ellipse. It sizes
 * the bounds from those points, widening each side to the frame edge when the sweep passes that
 * side's angle. The first subpath goes along the arc, then to the centre, and closes; the second
 * repeats only the arc.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TwoAdjustShape extends PresetShapeBase
{
	private final static String ADJ1_KEY = "adj1";
	private final static String ADJ2_KEY = "adj2";

	public TwoAdjustShape(ShapeContext shapeContext)
	{
		super(shapeContext);
	}
	@Override
	public int getTypeId() {
		return 89;
	}

	@Override
	public GeometryPath buildPath()
	{
		double adj1 = this.clamp(0.0D, this.getAdjustValues().getValue("adj1"), 2.1599999E7D);
		double adj2 = this.clamp(0.0D, this.getAdjustValues().getValue("adj2"), 2.1599999E7D);
		double sweepDiff = this.addSubtract(adj2, 0.0D, adj1);
		// Sweep from adj1 to adj2, wrapped into a positive angle
		double sweep = this.conditional(sweepDiff, sweepDiff, this.addSubtract(sweepDiff, 2.16E7D, 0.0D));
		double startAngleX = this.scaleAngleSin(this.getContext().getSize().getWidth() / 2.0D, adj1);
		double startAngleY = this.scaleAngle(this.getContext().getSize().getHeight() / 2.0D, adj1);
		double x3 = this.cosAtan2(this.getContext().getSize().getWidth() / 2.0D, startAngleY, startAngleX);
		double y3 = this.sinAtan2(this.getContext().getSize().getHeight() / 2.0D, startAngleY, startAngleX);
		double endAngleX = this.scaleAngleSin(this.getContext().getSize().getWidth() / 2.0D, adj2);
		double endAngleY = this.scaleAngle(this.getContext().getSize().getHeight() / 2.0D, adj2);
		double x4 = this.cosAtan2(this.getContext().getSize().getWidth() / 2.0D, endAngleY, endAngleX);
		double y4 = this.sinAtan2(this.getContext().getSize().getHeight() / 2.0D, endAngleY, endAngleX);
		double startX = this.addSubtract(this.getContext().getSize().getWidth() / 2.0D, x3, 0.0D);
		double startY = this.addSubtract(this.getContext().getSize().getHeight() / 2.0D, y3, 0.0D);
		double endX = this.addSubtract(this.getContext().getSize().getWidth() / 2.0D, x4, 0.0D);
		double endY = this.addSubtract(this.getContext().getSize().getHeight() / 2.0D, y4, 0.0D);
		// Bounds: a side of the ellipse is reached when the sweep passes that side's angle
		double rightTest = this.addSubtract(sweep, 0.0D, this.addSubtract(2.16E7D, 0.0D, adj1));
		double maxX = MathHelper.max(startX, endX);
		double right = this.conditional(rightTest, this.getContext().getSize().getWidth(), maxX);
		double toBottom = this.addSubtract(5.4E6D, 0.0D, adj1);
		// Angles past 90 degrees measure to the bottom through 450 instead; for the defaults that
		// is 180 degrees, more than the sweep, so bottom is the larger end y.
		double bottomTest = this.addSubtract(sweep, 0.0D, this.conditional(toBottom, toBottom, this.addSubtract(2.7E7D, 0.0D, adj1)));
		double maxY = MathHelper.max(startY, endY);
		double bottom = this.conditional(bottomTest, this.getContext().getSize().getHeight(), maxY);
		double toLeft = this.addSubtract(1.08E7D, 0.0D, adj1);
		double left = this.conditional(this.addSubtract(sweep, 0.0D, this.conditional(toLeft, toLeft, this.addSubtract(3.24E7D, 0.0D, adj1))), 0.0D,
				MathHelper.min(startX, endX));
		double toTop = this.addSubtract(1.62E7D, 0.0D, adj1);
		double top = this.conditional(this.addSubtract(sweep, 0.0D, this.conditional(toTop, toTop, this.addSubtract(3.78E7D, 0.0D, adj1))), 0.0D,
				MathHelper.min(startY, endY));
		this.addDivide(this.addSubtract(adj1, 0.0D, 5.4E6D), this.addSubtract(adj2, 5.4E6D, 0.0D), 2.0D);
		GeometryPath path = new GeometryPath(this.getContext());
		// This subpath closes through the centre to form the wedge.
		path.addArc(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, false);
		path.moveTo(startX, startY);
		path.quadTo(this.getContext().getSize().getHeight() / 2.0D, this.getContext().getSize().getWidth() / 2.0D, adj1, sweep);
		path.lineTo(this.getContext().getSize().getWidth() / 2.0D, this.getContext().getSize().getHeight() / 2.0D);
		path.close();
		// A second subpath repeats the arc alone, without a line back to the centre.
		path.addArc(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(startX, startY);
		path.quadTo(this.getContext().getSize().getHeight() / 2.0D, this.getContext().getSize().getWidth() / 2.0D, adj1, sweep);
		path.setBounds(new BoundingBox(left, top, right, bottom));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues values)
	{
		values.addAdjustValue("adj1", 1.62E7D);
		values.addAdjustValue("adj2", 0.0D);
	}
}
