/*
 * Builds two concentric elliptical arcs for a text-warp preset. adj1 gives the angle in 60000ths
 * of a degree, and adj2 sets the inner ellipse's size as a share of the outer one, with 100000
 * meaning equal. getPathProps derives one start angle and signed swing, places the start points on
 * both ellipses, and emits the inner figure and then the outer one, each a move followed by an
 * arc. deepCopy copies both adjust values, and cloneT returns that copy.
 */
package com.aspose.slides.presetgeometry;

public class TwoAdjustArrowShape extends ShapeGeometry
{
	private final static String ADJ1_KEY = "adj1";
	private final static String ADJ2_KEY = "adj2";

	@Override
	public int getPrst()
	{
		return 14;
	}

	@Override
	public TextWarpShape deepCopy()
	{
		TwoAdjustArrowShape shape = new TwoAdjustArrowShape();
		shape.getAdjustValues().setAdjustValue("adj1", this.getAdjustValues().getAdjustValue("adj1"));
		shape.getAdjustValues().setAdjustValue("adj2", this.getAdjustValues().getAdjustValue("adj2"));
		return shape;
	}

	@Override
	public PathGeometry getPathProps()
	{
		// Pinning keeps the angle from 0 up to just under 360 degrees.
		double startAngle = this.clamp(0.0D, this.getAdjustValues().getAdjustValue("adj1"), 2.1599999E7D);
		double toHalfTurn = this.addSubtract(1.08E7D, 0.0D, startAngle);
		double toHalfTurnWrapped = this.addSubtract(3.24E7D, 0.0D, startAngle);
		// Angle from adj1 to 180 degrees, kept non-negative
		double arcStart = this.conditional(this.addSubtract(0.0D, 0.0D, toHalfTurn), toHalfTurnWrapped, toHalfTurn);
		double toQuarterTurn = this.addSubtract(5.4E6D, 0.0D, startAngle);
		double toThreeQuarterTurn = this.addSubtract(1.62E7D, 0.0D, startAngle);
		double startDiff = this.addSubtract(startAngle, 0.0D, arcStart);
		double startDiffWrapped = this.addSubtract(startDiff, 0.0D, 2.16E7D);
		double halfTurnBack = this.addSubtract(0.0D, 0.0D, 1.08E7D);
		// With the default adj1 of 0, arcStart is 180 degrees and toQuarterTurn is positive, so
		// the swing is startDiff, 0 minus 180, or -180 degrees; when arcStart is 0, the swing is
		// -180 degrees directly.
		double arcSwing = this.conditional(arcStart, this.conditional(toQuarterTurn, startDiff, this.conditional(toHalfTurn, startDiffWrapped, this.conditional(toThreeQuarterTurn, startDiff, startDiffWrapped))),
				halfTurnBack);
		double outerAngleX = this.scaleAngle(this.getContext().getSize().getWidth() / 2.0D, arcStart);
		double outerAngleY = this.scaleCosAngle(this.getContext().getSize().getHeight() / 2.0D, arcStart);
		double outerX = this.scaleCos(this.getContext().getSize().getWidth() / 2.0D, outerAngleY, outerAngleX);
		double outerY = this.scaleSin(this.getContext().getSize().getHeight() / 2.0D, outerAngleY, outerAngleX);
		// The outer start point sits at arcStart on the ellipse whose radii are half the width and
		// half the height.
		double outerStartX = this.addSubtract(this.getContext().getSize().getWidth() / 2.0D, outerX, 0.0D);
		double outerStartY = this.addSubtract(this.getContext().getSize().getHeight() / 2.0D, outerY, 0.0D);
		// Inner arc radius as a fraction of the outer one
		double innerScale = this.multiplyDivide(this.clamp(0.0D, this.getAdjustValues().getAdjustValue("adj2"), 99000.0D), 1.0D, 100000.0D);
		double innerRadiusX = this.multiplyDivide(this.getContext().getSize().getWidth() / 2.0D, innerScale, 1.0D);
		double innerRadiusY = this.multiplyDivide(this.getContext().getSize().getHeight() / 2.0D, innerScale, 1.0D);
		double innerEndAngleX = this.scaleAngle(innerRadiusX, startAngle);
		double innerEndAngleY = this.scaleCosAngle(innerRadiusY, startAngle);
		double innerEndX = this.scaleCos(innerRadiusX, innerEndAngleY, innerEndAngleX);
		double innerEndY = this.scaleSin(innerRadiusY, innerEndAngleY, innerEndAngleX);
		this.addSubtract(this.getContext().getSize().getWidth() / 2.0D, innerEndX, 0.0D);
		this.addSubtract(this.getContext().getSize().getHeight() / 2.0D, innerEndY, 0.0D);
		double innerAngleX = this.scaleAngle(innerRadiusX, arcStart);
		double innerAngleY = this.scaleCosAngle(innerRadiusY, arcStart);
		double innerX = this.scaleCos(innerRadiusX, innerAngleY, innerAngleX);
		double innerY = this.scaleSin(innerRadiusY, innerAngleY, innerAngleX);
		double innerStartX = this.addSubtract(this.getContext().getSize().getWidth() / 2.0D, innerX, 0.0D);
		double innerStartY = this.addSubtract(this.getContext().getSize().getHeight() / 2.0D, innerY, 0.0D);
		PathGeometry path = new PathGeometry(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
		path.beginFigure();
		// Both figures start at arcStart and share arcSwing, so the two arcs span the same angles.
		path.moveTo(innerStartX, innerStartY);
		path.quadTo(innerRadiusY, innerRadiusX, arcStart, arcSwing);
		path.beginFigure();
		path.moveTo(outerStartX, outerStartY);
		// The outer arc uses the full half-width and half-height radii.
		path.quadTo(this.getContext().getSize().getHeight() / 2.0D, this.getContext().getSize().getWidth() / 2.0D, arcStart, arcSwing);
		return path;
	}

	@Override
	protected void initAdjustValues(AdjustValueWriter values)
	{
		values.addAdjustValue("adj1", 0.0D);
		values.addAdjustValue("adj2", 25000.0D);
	}

	@Override
	public Object cloneT()
	{
		return this.deepCopy();
	}
}
