/*
 * Builds the path for preset 23 from two clamped adjustments and the shape's size. The path has
 * two separate open figures: a wavy line at height val across the top and a wavy line at height
 * minus val across the bottom. The guide chain matches the one for preset 130 in this document,
 * but here neither wave is joined or closed. deepCopy creates a new instance and carries both
 * adjustment values into it, and cloneT returns that copy.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PresetGeometry23 extends ShapeGeometry {
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";

	@Override
	public int getPrst() {
		return 23;
	}

	@Override
	public Object cloneT() {
		return deepCopy();
	}

	@Override
	public TextWarpShape deepCopy() {
		// Only adj1 and adj2 are transferred; nothing else from this instance is set on the clone.
		final PresetGeometry23 clone = new PresetGeometry23();
		clone.getAdjustValues().setAdjustValue(ADJ1_NAME, getAdjustValues().getAdjustValue(ADJ1_NAME));
		clone.getAdjustValues().setAdjustValue(ADJ2_NAME, getAdjustValues().getAdjustValue(ADJ2_NAME));
		return clone;
	}

	@Override
	protected void initAdjustValues(final AdjustValueWriter values) {
		values.addAdjustValue(ADJ1_NAME, 6250);
		values.addAdjustValue(ADJ2_NAME, 0);
	}

	@Override
	public PathGeometry getPathProps() {
		// Out-of-range values are clamped, not rejected: an adj1 of 20000 acts as 12500, and an
		// adj2 of -15000 acts as -10000.
		final double adj1 = clamp(0, getAdjustValues().getAdjustValue(ADJ1_NAME), 12500);
		final double adj2 = clamp(-10000, getAdjustValues().getAdjustValue(ADJ2_NAME), 10000);
		final double val = multiplyDivide(getContext().getSize().getHeight(), adj1, 100000);
		final double a2 = multiplyDivide(val, 10, 3);
		final double x1 = addSubtract(val, 0, a2);
		final double x2 = addSubtract(val, a2, 0);
		final double x4 = addSubtract(getContext().getSize().getHeight(), 0, val);
		final double x5 = addSubtract(x4, 0, a2);
		final double x6 = addSubtract(x4, a2, 0);
		final double a3 = multiplyDivide(getContext().getSize().getWidth(), adj2, 100000);
		// y6 = width*adj2/50000 decides how the wave ends shift. When adj2 is 0, y8 and y9 are
		// both 0, so both waves run from x = 0 to the full width.
		final double y6 = multiplyDivide(getContext().getSize().getWidth(), adj2, 50000);
		final double y7 = MathHelper.sqrt(a3);
		final double y8 = conditional(y6, 0, y6);
		final double x7 = addSubtract(0, 0, y8);
		final double y9 = conditional(y6, y6, 0);
		final double x8 = addSubtract(getContext().getSize().getWidth(), 0, y9);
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
		// x22 is the midpoint of the bottom wave's span, and x21 and x23 are the control x values
		// beyond it. For x17 = 0, x18 = 1000 and x10 ≈ 166.7: x22 = 500, x21 ≈ 666.7 and x23 ≈
		// 833.3.
		final double x22 = addDivide(x17, x18, 2);
		final double x21 = addSubtract(x22, x10, 0);
		final double x23 = addDivide(x21, x18, 2);

		addSubtract(getContext().getSize().getWidth(), 0, y7);
		addSubtract(getContext().getSize().getWidth() / 2, a3, 0);
		// The size is passed in directly. Each beginFigure starts its own subpath, and close is
		// never called, so each wave stays an open line.
		final PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		{
			path.beginFigure();
			{
				path.moveTo(x7, val);

				path.cubicTo(new PathPoint2(x9, x1), new PathPoint2(x12, x2), new PathPoint2(x13, val));
				path.cubicTo(new PathPoint2(x14, x1), new PathPoint2(x15, x2), new PathPoint2(x8, val));

			}

			path.beginFigure();
			{
				path.moveTo(x17, x4);

				path.cubicTo(new PathPoint2(x19, x5), new PathPoint2(x20, x6), new PathPoint2(x22, x4));
				path.cubicTo(new PathPoint2(x21, x5), new PathPoint2(x23, x6), new PathPoint2(x18, x4));
			}
		}
		return path;
	}
}
