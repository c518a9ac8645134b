/*
 * Builds two concentric elliptical arcs for a text-warp preset, outer one first. adj1 is the start
 * angle in 60000ths of a degree, and adj2 is the inner ellipse's size as a share of the outer one,
 * where 100000 means equal. Both arcs begin at the pinned adj1 itself and share one swing picked
 * from the quadrant of that angle. deepCopy copies both adjust values, and cloneT returns that
 * copy.
 */
package com.aspose.slides.presetgeometry;

public class TwoAdjustChevronShape extends ShapeGeometry
{
	private final static String ADJ1_KEY = "adj1";
	private final static String ADJ2_KEY = "adj2";

	@Override
	public int getPrst()
	{
		return 13;
	}

	@Override
	public TextWarpShape deepCopy()
	{
		TwoAdjustChevronShape shape = new TwoAdjustChevronShape();
		shape.getAdjustValues().setAdjustValue("adj1", this.getAdjustValues().getAdjustValue("adj1"));
		shape.getAdjustValues().setAdjustValue("adj2", this.getAdjustValues().getAdjustValue("adj2"));
		return shape;
	}

	@Override
	public PathGeometry getPathProps()
	{
		double startAngle = this.clamp(0.0D, this.getAdjustValues().getAdjustValue("adj1"), 2.1599999E7D);
		double toHalfTurn = this.addSubtract(1.08E7D, 0.0D, startAngle);
		// Angle from adj1 to 180 degrees, kept positive
		double halfTurnDelta = this.conditional(toHalfTurn, toHalfTurn, this.addSubtract(3.24E7D, 0.0D, startAngle));
		double toQuarterTurn = this.addSubtract(5.4E6D, 0.0D, startAngle);
		double toThreeQuarterTurn = this.addSubtract(1.62E7D, 0.0D, startAngle);
		// With the default 180 degrees, halfTurnDelta is 540 minus 180, or 360 degrees, so
		// sweepDiff is 180 degrees.
		double sweepDiff = this.addSubtract(halfTurnDelta, 0.0D, startAngle);
		double sweepDiffWrapped = this.addSubtract(2.16E7D, sweepDiff, 0.0D);
		// For that default, toQuarterTurn and toHalfTurn are not positive and toThreeQuarterTurn
		// is, so the swing is sweepDiff, +180 degrees; the other branches add a full turn instead.
		double arcSwing = this.conditional(toQuarterTurn, sweepDiff, this.conditional(toHalfTurn, sweepDiffWrapped, this.conditional(toThreeQuarterTurn, sweepDiff, sweepDiffWrapped)));
		double outerAngleX = this.scaleAngle(this.getContext().getSize().getWidth() / 2.0D, startAngle);
		double outerAngleY = this.scaleCosAngle(this.getContext().getSize().getHeight() / 2.0D, startAngle);
		double outerX = this.scaleCos(this.getContext().getSize().getWidth() / 2.0D, outerAngleY, outerAngleX);
		double outerY = this.scaleSin(this.getContext().getSize().getHeight() / 2.0D, outerAngleY, outerAngleX);
		double outerStartX = this.addSubtract(this.getContext().getSize().getWidth() / 2.0D, outerX, 0.0D);
		// The outer start point lies at startAngle on the ellipse whose radii are half the width
		// and half the height.
		double outerStartY = this.addSubtract(this.getContext().getSize().getHeight() / 2.0D, outerY, 0.0D);
		// Inner arc radius as a fraction of the outer one
		double innerScale = this.multiplyDivide(this.clamp(0.0D, this.getAdjustValues().getAdjustValue("adj2"), 99000.0D), 1.0D, 100000.0D);
		double innerRadiusX = this.multiplyDivide(this.getContext().getSize().getWidth() / 2.0D, innerScale, 1.0D);
		double innerRadiusY = this.multiplyDivide(this.getContext().getSize().getHeight() / 2.0D, innerScale, 1.0D);
		double innerAngleX = this.scaleAngle(innerRadiusX, startAngle);
		double innerAngleY = this.scaleCosAngle(innerRadiusY, startAngle);
		double innerX = this.scaleCos(innerRadiusX, innerAngleY, innerAngleX);
		double innerY = this.scaleSin(innerRadiusY, innerAngleY, innerAngleX);
		double innerStartX = this.addSubtract(this.getContext().getSize().getWidth() / 2.0D, innerX, 0.0D);
		double innerStartY = this.addSubtract(this.getContext().getSize().getHeight() / 2.0D, innerY, 0.0D);
		PathGeometry path = new PathGeometry(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
		// The outer figure comes first, then the inner one, each a move to its start point
		// followed by the arc.
		path.beginFigure();
		path.moveTo(outerStartX, outerStartY);
		path.quadTo(this.getContext().getSize().getHeight() / 2.0D, this.getContext().getSize().getWidth() / 2.0D, startAngle, arcSwing);
		path.beginFigure();
		path.moveTo(innerStartX, innerStartY);
		path.quadTo(innerRadiusY, innerRadiusX, startAngle, arcSwing);
		return path;
	}

	@Override
	protected void initAdjustValues(AdjustValueWriter values)
	{
		values.addAdjustValue("adj1", 1.08E7D);
		values.addAdjustValue("adj2", 50000.0D);
	}

	@Override
	public Object cloneT()
	{
		return this.deepCopy();
	}
}
