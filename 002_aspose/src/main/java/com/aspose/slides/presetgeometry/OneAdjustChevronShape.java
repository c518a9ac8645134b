/*
 * Builds a one-figure elliptical arc for a text-warp preset from one angle adjust value in
 * 60000ths of a degree. getPathProps maps adj to 0.75 adj plus 45 degrees and pins it. It picks
 * the swing from the quadrant of the start angle and adds an arc from the matching point on the
 * ellipse inscribed in the frame.
 */
package com.aspose.slides.presetgeometry;

public class OneAdjustChevronShape extends SeriesLayout
{
	private final static String ADJ_KEY = "adj";

	@Override
	public int getPrst()
	{
		return 9;
	}

	@Override
	public TextWarpShape deepCopy()
	{
		OneAdjustChevronShape shape = new OneAdjustChevronShape();
		shape.getAdjustValues().setAdjustValue("adj", this.getAdjustValues().getAdjustValue("adj"));
		return shape;
	}

	@Override
	public PathGeometry getPathProps()
	{
		// The default 1.08E7 maps to itself; adj 0 maps to 2.7E6, which is 45 degrees.
		double adjustedAngle = this.getAdjustValues().getAdjustValue("adj") - (this.getAdjustValues().getAdjustValue("adj") - 1.08E7D) * 0.25D;
		double startAngle = this.clamp(0.0D, adjustedAngle, 2.1599999E7D);
		double toHalfTurn = this.addSubtract(1.08E7D, 0.0D, startAngle);
		// Angle from the start to 180 degrees, kept positive
		double halfTurnDelta = this.conditional(toHalfTurn, toHalfTurn, this.addSubtract(3.24E7D, 0.0D, startAngle));
		double toQuarterTurn = this.addSubtract(5.4E6D, 0.0D, startAngle);
		double toThreeQuarterTurn = this.addSubtract(1.62E7D, 0.0D, startAngle);
		double sweepDiff = this.addSubtract(halfTurnDelta, 0.0D, startAngle);
		double sweepDiffWrapped = this.addSubtract(2.16E7D, sweepDiff, 0.0D);
		// For the default 180 degrees, toQuarterTurn and toHalfTurn are not positive but
		// toThreeQuarterTurn is, so the swing is sweepDiff: 360 minus 180, a 180-degree sweep.
		double arcSwing = this.conditional(toQuarterTurn, sweepDiff, this.conditional(toHalfTurn, sweepDiffWrapped, this.conditional(toThreeQuarterTurn, sweepDiff, sweepDiffWrapped)));
		double arcAngleX = this.scaleAngle(this.getContext().getSize().getWidth() / 2.0D, adjustedAngle);
		double arcAngleY = this.scaleCosAngle(this.getContext().getSize().getHeight() / 2.0D, adjustedAngle);
		// Offsets from the centre along adjustedAngle, with half the width and half the height as
		// radii.
		double arcX = this.scaleCos(this.getContext().getSize().getWidth() / 2.0D, arcAngleY, arcAngleX);
		double arcY = this.scaleSin(this.getContext().getSize().getHeight() / 2.0D, arcAngleY, arcAngleX);
		double arcStartX = this.addSubtract(this.getContext().getSize().getWidth() / 2.0D, arcX, 0.0D);
		double arcStartY = this.addSubtract(this.getContext().getSize().getHeight() / 2.0D, arcY, 0.0D);
		PathGeometry path = new PathGeometry(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
		path.beginFigure();
		path.moveTo(arcStartX, arcStartY);
		path.quadTo(this.getContext().getSize().getHeight() / 2.0D, this.getContext().getSize().getWidth() / 2.0D, startAngle, arcSwing);
		return path;
	}

	@Override
	protected void initAdjustValues(AdjustValueWriter values)
	{
		values.addAdjustValue("adj", 1.08E7D);
	}

	@Override
	public Object cloneT()
	{
		return this.deepCopy();
	}
}
