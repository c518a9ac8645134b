/*
 * Builds the outline for preset shape 130 from two adjustments and the shape's width and height.
 * buildPath clamps the adjustments, derives a chain of guide coordinates, and draws one closed
 * figure. The figure is a wavy top edge made of two cubic curves, a line down to the bottom, and a
 * wavy bottom edge of two curves back toward the start. adj1 sets how far each wave sits from the
 * top or bottom edge relative to the height. adj2 offsets the top wave's ends (x7, x8) against the
 * bottom wave's ends (x17, x18).
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PresetGeometry130 extends PresetShapeBase {
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";

	public PresetGeometry130(final ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 130;
	}

	@Override
	protected void setDefaultAdjustments(final AdjustmentValues values) {
		values.addAdjustValue(ADJ1_NAME, 6250);
		values.addAdjustValue(ADJ2_NAME, 0);
	}

	@Override
	public GeometryPath buildPath() {
		// Out-of-range adjustments are clamped rather than rejected: adj1 is held to 0..12500 and
		// adj2 to -10000..10000.
		final double adj1 = clamp(0, getAdjustValues().getValue(ADJ1_NAME), 12500);
		final double adj2 = clamp(-10000, getAdjustValues().getValue(ADJ2_NAME), 10000);

		// For height 1000 and adj1 6250, val = 1000*6250/100000 = 62.5. a2 = val*10/3 ≈ 208.3 is
		// how far the control points reach on either side of val, giving x1 ≈ -145.8 and x2 ≈
		// 270.8. x4 = 937.5 is the matching bottom wave line.
		final double val = multiplyDivide(getContext().getSize().getHeight(), adj1, 100000);
		final double a2 = multiplyDivide(val, 10, 3);
		final double x1 = addSubtract(val, 0, a2);
		final double x2 = addSubtract(val, a2, 0);
		final double x4 = addSubtract(getContext().getSize().getHeight(), 0, val);
		final double x5 = addSubtract(x4, 0, a2);
		final double x6 = addSubtract(x4, a2, 0);
		// a3 and y6 are width fractions of adj2, with y6 twice a3. When adj2 is 0, y8 and y9 are
		// both 0, so x7 = 0, x8 = width, and each wave spans the full width.
		final double a3 = multiplyDivide(getContext().getSize().getWidth(), adj2, 100000);
		final double y6 = multiplyDivide(getContext().getSize().getWidth(), adj2, 50000);
		final double y7 = MathHelper.sqrt(a3);
		final double y8 = conditional(y6, 0, y6);
		final double x7 = addSubtract(0, 0, y8);
		final double y9 = conditional(y6, y6, 0);
		final double x8 = addSubtract(getContext().getSize().getWidth(), 0, y9);
		// With y8 = 0 and x8 = 1000: x10 ≈ 166.7, x11 ≈ 333.3, and x13 = 500 is the midpoint where
		// the two top curves join.
		final double x10 = addDivide(y8, x8, 6);
		final double x9 = addSubtract(x7, x10, 0);
		final double x11 = addDivide(y8, x8, 3);
		final double x12 = addSubtract(x7, x11, 0);
		final double x13 = addDivide(x7, x8, 2);
		final double x14 = addSubtract(x13, x10, 0);
		final double x15 = addDivide(x14, x8, 2);
		final double x17 = addSubtract(0, y9, 0);
		final double x18 = addSubtract(getContext().getSize().getWidth(), y8, 0);
		final double x19 = addSubtract(x17, x10, 0);
		final double x20 = addSubtract(x17, x11, 0);
		final double x22 = addDivide(x17, x18, 2);
		final double x21 = addSubtract(x22, x10, 0);
		final double x23 = addDivide(x21, x18, 2);

		addSubtract(getContext().getSize().getWidth(), 0, y7);
		addSubtract(getContext().getSize().getWidth() / 2, a3, 0);
		final double y1 = MathHelper.max(x7, x17);
		final double y2 = MathHelper.min(x8, x18);
		final double y3 = multiplyDivide(getContext().getSize().getHeight(), adj1, 50000);
		final double y4 = addSubtract(getContext().getSize().getHeight(), 0, y3);

		final GeometryPath path = new GeometryPath(getContext());
		{
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
			path.moveTo(x7, val);
			path.cubicTo(new PathPoint2(x9, x1), new PathPoint2(x12, x2), new PathPoint2(x13, val));
			path.cubicTo(new PathPoint2(x14, x1), new PathPoint2(x15, x2), new PathPoint2(x8, val));
			path.lineTo(x18, x4);
			path.cubicTo(new PathPoint2(x23, x6), new PathPoint2(x21, x5), new PathPoint2(x22, x4));
			path.cubicTo(new PathPoint2(x20, x6), new PathPoint2(x19, x5), new PathPoint2(x17, x4));
			path.close();
			// The text box runs horizontally from the inner ends of both waves (y1 is the larger
			// start, y2 the smaller end). Vertically it runs from y3 = 2*val down to height -
			// 2*val.
			path.setBounds(new BoundingBox(y1, y3, y2, y4));
		}

		return path;
	}
}
