/*
 * Builds a one-figure elliptical arc for a text-warp preset from a single angle adjust value in
 * 60000ths of a degree. getPathProps reduces adj by 35 percent, pins it below a full turn, and
 * works out the arc's start angle and signed swing. It then moves to the start point on the
 * ellipse inscribed in the frame and adds the arc. deepCopy copies the adjust value into a new
 * instance, and cloneT returns that copy.
 */
package com.aspose.slides.presetgeometry;

public class OneAdjustArrowShape extends SeriesLayout
{
	private final static String ADJ_KEY = "adj";

	@Override
	public int getPrst()
	{
		return 10;
	}

	@Override
	public TextWarpShape deepCopy()
	{
		OneAdjustArrowShape shape = new OneAdjustArrowShape();
		shape.getAdjustValues().setAdjustValue("adj", this.getAdjustValues().getAdjustValue("adj"));
		return shape;
	}

	@Override
	public PathGeometry getPathProps()
	{
		// Equals 0.65 times adj: 1.08E7 (180 degrees) becomes 7.02E6 (117 degrees).
		double adjustedAngle = this.getAdjustValues().getAdjustValue("adj") - this.getAdjustValues().getAdjustValue("adj") * 0.35D;
		double startAngle = this.clamp(0.0D, adjustedAngle, 2.1599999E7D);
		double toHalfTurn = this.addSubtract(1.08E7D, 0.0D, startAngle);
		double toHalfTurnWrapped = this.addSubtract(3.24E7D, 0.0D, startAngle);
		// Angle from the start to 180 degrees, kept non-negative
		double arcStart = this.conditional(this.addSubtract(0.0D, 0.0D, toHalfTurn), toHalfTurnWrapped, toHalfTurn);
		double toQuarterTurn = this.addSubtract(5.4E6D, 0.0D, startAngle);
		double toThreeQuarterTurn = this.addSubtract(1.62E7D, 0.0D, startAngle);
		double startDiff = this.addSubtract(startAngle, 0.0D, arcStart);
		double startDiffWrapped = this.addSubtract(startDiff, 0.0D, 2.16E7D);
		double halfTurnBack = this.addSubtract(0.0D, 0.0D, 1.08E7D);
		// With startAngle 0, arcStart is 180 degrees and the swing is startAngle minus arcStart,
		// -180 degrees; at exactly 180 degrees arcStart is 0, so the swing falls back to -180
		// degrees.
		double arcSwing = this.conditional(arcStart, this.conditional(toQuarterTurn, startDiff, this.conditional(toHalfTurn, startDiffWrapped, this.conditional(toThreeQuarterTurn, startDiff, startDiffWrapped))),
				halfTurnBack);
		double endAngleX = this.scaleAngle(this.getContext().getSize().getWidth() / 2.0D, adjustedAngle);
		double endAngleY = this.scaleCosAngle(this.getContext().getSize().getHeight() / 2.0D, adjustedAngle);
		double endX = this.scaleCos(this.getContext().getSize().getWidth() / 2.0D, endAngleY, endAngleX);
		double endY = this.scaleSin(this.getContext().getSize().getHeight() / 2.0D, endAngleY, endAngleX);
		this.addSubtract(this.getContext().getSize().getWidth() / 2.0D, endX, 0.0D);
		this.addSubtract(this.getContext().getSize().getHeight() / 2.0D, endY, 0.0D);
		double arcAngleX = this.scaleAngle(this.getContext().getSize().getWidth() / 2.0D, arcStart);
		double arcAngleY = this.scaleCosAngle(this.getContext().getSize().getHeight() / 2.0D, arcStart);
		double arcX = this.scaleCos(this.getContext().getSize().getWidth() / 2.0D, arcAngleY, arcAngleX);
		double arcY = this.scaleSin(this.getContext().getSize().getHeight() / 2.0D, arcAngleY, arcAngleX);
		// Centre plus offset gives the start point on the ellipse whose radii are half the width
		// and half the height.
		double arcStartX = this.addSubtract(this.getContext().getSize().getWidth() / 2.0D, arcX, 0.0D);
		double arcStartY = this.addSubtract(this.getContext().getSize().getHeight() / 2.0D, arcY, 0.0D);
		PathGeometry path = new PathGeometry(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
		path.beginFigure();
		path.moveTo(arcStartX, arcStartY);
		// quadTo takes the vertical radius before the horizontal one, as in every other quadTo
		// call in these shapes.
		path.quadTo(this.getContext().getSize().getHeight() / 2.0D, this.getContext().getSize().getWidth() / 2.0D, arcStart, arcSwing);
		return path;
	}

	@Override
	protected void initAdjustValues(AdjustValueWriter values)
	{
		values.addAdjustValue("adj", 0.0D);
	}

	@Override
	public Object cloneT()
	{
		return this.deepCopy();
	}
}
