/*
 * Builds the outline for type id 122 from two adjust values read by name, "adj1" and "adj2", each
 * passed through clamp with fixed bounds before anything else uses it. buildPath turns the shape
 * size and those two clamped values into a chain of x and y stops. It then writes three groups
 * into one GeometryPath, and each group begins with an addArc call that passes the width, the
 * height and a group number of 0, 2 or 5. The first and third groups trace the same closed
 * outline. The second group holds two small closed figures, and the third also ends with four open
 * line segments.
 */
package com.aspose.slides.presetgeometry;

public class ArcPreset extends PresetShapeBase {
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";

	public ArcPreset(ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 122;
	}

	@Override
	public GeometryPath buildPath() {
		// clamp gets 0 and 33333 as the bounds for adj1, and 25000 and 75000 for adj2. Both values
		// are fixed before any coordinate is computed, so every later stop depends on the clamped
		// numbers, not on the stored ones.
		double adj1Val = clamp(0.00000, getAdjustValues().getValue(ADJ1_NAME),
				33333.00000);
		double adj2Val = clamp(25000.00000, getAdjustValues().getValue(ADJ2_NAME),
				75000.00000);
		// x1 combines the width with width / 8; for a width of 320 that divided term is 40.
		double x1 = addSubtract(getContext().getSize().getWidth(), 0.00000,
				(getContext().getSize().getWidth() / 8.00000));
		double y1 = multiplyDivide(getContext().getSize().getWidth(), adj2Val,
				200000.00000);
		double x2 = addSubtract((getContext().getSize().getWidth() / 2.00000), 0.00000,
				y1);
		double x3 = addSubtract((getContext().getSize().getWidth() / 2.00000), y1,
				0.00000);
		// x4 and x5 step away from x2 and x3 by width / 32, which is 10 for a width of 320. x6 to
		// x9 use width / 8 and width / 32 again. These horizontal stops therefore follow both the
		// width and adj2, which reaches them through y1.
		double x4 = addSubtract(x2, (getContext().getSize().getWidth() / 32.00000),
				0.00000);
		double x5 = addSubtract(x3, 0.00000,
				(getContext().getSize().getWidth() / 32.00000));
		double x6 = addSubtract(x2, (getContext().getSize().getWidth() / 8.00000), 0.00000);
		double x7 = addSubtract(x3, 0.00000,
				(getContext().getSize().getWidth() / 8.00000));
		double x8 = addSubtract(x6, 0.00000,
				(getContext().getSize().getWidth() / 32.00000));
		double x9 = addSubtract(x7, (getContext().getSize().getWidth() / 32.00000),
				0.00000);
		// The vertical stops come only from the height and adj1. y2, y3 and y6 pass adj1 with the
		// divisors 200000, 100000 and 400000, and y4, y5, y7 and y8 combine those results with the
		// height.
		double y2 = multiplyDivide(getContext().getSize().getHeight(), adj1Val,
				200000.00000);
		double y3 = multiplyDivide(getContext().getSize().getHeight(), adj1Val,
				100000.00000);
		double y4 = addSubtract(getContext().getSize().getHeight(), 0.00000, y3);
		double y5 = multiplyDivide(y4, 1.00000, 2.00000);
		double y6 = multiplyDivide(getContext().getSize().getHeight(), adj1Val,
				400000.00000);
		double y7 = addSubtract(getContext().getSize().getHeight(), 0.00000, y6);
		double y8 = addSubtract(y3, 0.00000, y6);

		// Every quadTo in this group takes y6 and width / 32 as its first two arguments. The
		// curved pieces therefore change with adj1 and with the width at the same time.
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0,
				false, false);
		path.moveTo(0.00000, 0.00000);
		path.lineTo(x8, 0.00000);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 16200000.00000,
				10800000.00000);
		path.lineTo(x4, y2);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 16200000.00000,
				-10800000.00000);
		path.lineTo(x5, y3);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 5400000.00000,
				-10800000.00000);
		path.lineTo(x9, y2);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 5400000.00000,
				10800000.00000);
		path.lineTo(getContext().getSize().getWidth(), 0.00000);
		path.lineTo(x1, y5);
		path.lineTo(getContext().getSize().getWidth(), y4);
		path.lineTo(x3, y4);
		path.lineTo(x3, y7);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 0.00000,
				5400000.00000);
		path.lineTo(x4, getContext().getSize().getHeight());
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 5400000.00000,
				5400000.00000);
		path.lineTo(x2, y4);
		path.lineTo(0.00000, y4);
		path.lineTo((getContext().getSize().getWidth() / 8.00000), y5);
		path.close();

		// Group 2 contains two separate closed figures. One starts at (x6, y6) and the other at
		// (x7, y6), and each returns through y3 before it closes.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2,
				false, false);
		path.moveTo(x6, y6);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 0.00000,
				5400000.00000);
		path.lineTo(x4, y2);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 16200000.00000,
				-10800000.00000);
		path.lineTo(x6, y3);
		path.close();

		path.moveTo(x7, y6);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 10800000.00000,
				-5400000.00000);
		path.lineTo(x5, y2);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 16200000.00000,
				10800000.00000);
		path.lineTo(x7, y3);
		path.close();

		// Group 5 repeats the first outline point for point, but passes true as the last addArc
		// argument where the other groups pass false. Any edit to the first outline must be copied
		// here to keep the two in step.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5,
				false, true);
		path.moveTo(0.00000, 0.00000);
		path.lineTo(x8, 0.00000);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 16200000.00000,
				10800000.00000);
		path.lineTo(x4, y2);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 16200000.00000,
				-10800000.00000);
		path.lineTo(x5, y3);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 5400000.00000,
				-10800000.00000);
		path.lineTo(x9, y2);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 5400000.00000,
				10800000.00000);
		path.lineTo(getContext().getSize().getWidth(), 0.00000);
		path.lineTo(x1, y5);
		path.lineTo(getContext().getSize().getWidth(), y4);
		path.lineTo(x3, y4);
		path.lineTo(x3, y7);
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 0.00000,
				5400000.00000);
		path.lineTo(x4, getContext().getSize().getHeight());
		path.quadTo(y6, (getContext().getSize().getWidth() / 32.00000), 5400000.00000,
				5400000.00000);
		path.lineTo(x2, y4);
		path.lineTo(0.00000, y4);
		path.lineTo((getContext().getSize().getWidth() / 8.00000), y5);
		path.close();

		// These moveTo/lineTo pairs leave four open segments, not closed figures. Two run
		// vertically at x6 and x7 between y6 and y3, and two run at x2 and x3 between y4 and y8.
		path.moveTo(x6, y6);
		path.lineTo(x6, y3);
		path.moveTo(x7, y3);
		path.lineTo(x7, y6);

		path.moveTo(x2, y4);
		path.lineTo(x2, y8);
		path.moveTo(x3, y8);
		path.lineTo(x3, y4);

		// The bounds run from x2 to x3 horizontally and from y3 to the full height vertically.
		// They therefore follow adj2 across the shape and adj1 along its height.
		path.setBounds(new BoundingBox(x2, y3, x3, getContext().getSize().getHeight()));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues avw) {
		// Both starting values lie inside the clamp bounds that buildPath uses: 16667 is between 0
		// and 33333, and 50000 is between 25000 and 75000.
		avw.addAdjustValue(ADJ1_NAME, 16667.00000);
		avw.addAdjustValue(ADJ2_NAME, 50000.00000);
	}
}
