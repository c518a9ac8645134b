/*
 * Supplies a warp geometry made of two open wavy curves, one near the top edge and one near the
 * bottom, each made of two cubic waves across the width. adj1 sets how far each baseline sits from
 * its edge, which also scales the wave height, and adj2 shifts the curve ends horizontally.
 * deepCopy copies both adjustments into a new instance, and cloneT returns that copy.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class OneAdjustPathShape extends ShapeGeometry {
	@Override
	public int getPrst() {
		return 24;
	}

	@Override
	public TextWarpShape deepCopy() {
		OneAdjustPathShape newGeom = new OneAdjustPathShape();
		newGeom.getAdjustValues().setAdjustValue(ADJ1_KEY, getAdjustValues().getAdjustValue(ADJ1_KEY));
		newGeom.getAdjustValues().setAdjustValue(ADJ2_KEY, getAdjustValues().getAdjustValue(ADJ2_KEY));
		return newGeom;
	}

	@Override
	public PathGeometry getPathProps() {
		double var_adj = clamp(0, getAdjustValues().getAdjustValue(ADJ1_KEY), 12500);
		double var_adj2 = clamp(-10000, getAdjustValues().getAdjustValue(ADJ2_KEY), 10000);
		double vc220 = multiplyDivide(getContext().getSize().getHeight(), var_adj, 100000);
		// Control points sit vc1, ten thirds of the baseline offset, on either side of the
		// baseline: vc2 is the baseline minus vc1 and vc3 the baseline plus vc1.
		double vc1 = multiplyDivide(vc220, 10.0, 3.0);
		double vc2 = addSubtract(vc220, 0.0, vc1);
		double vc3 = addSubtract(vc220, vc1, 0.0);
		double vc4 = addSubtract(getContext().getSize().getHeight(), 0.0, vc220);
		double vc5 = addSubtract(vc4, 0.0, vc1);
		double vc6 = addSubtract(vc4, vc1, 0.0);
		double vc7 = multiplyDivide(getContext().getSize().getWidth(), var_adj2, 100000);
		double vc8 = multiplyDivide(getContext().getSize().getWidth(), var_adj2, 50000);
		double vc9 = MathHelper.abs(vc7);
		// vc10 and vc11 are each either vc8 or 0, chosen by conditional on vc8. At adj2 = 0 both
		// are zero, so the curves span the full width.
		double vc10 = conditional(vc8, 0.0, vc8);
		double vc14 = addSubtract(0.0, 0.0, vc10);
		double vc11 = conditional(vc8, vc8, 0.0);
		double vc15 = addSubtract(getContext().getSize().getWidth(), 0.0, vc11);
		// Each wave places its controls at sixths and thirds of the span. With w=h=100 and
		// defaults, the top curve's control x values are 16.7, 33.3, 66.7 and 83.3 with the
		// midpoint at 50. Its baseline is y=6.25, with control y values 27.1 and -14.6.
		double vc12 = addDivide(vc10, vc15, 6.0);
		double vc16 = addSubtract(vc14, vc12, 0.0);
		double vc12a = addDivide(vc10, vc15, 3.0);
		double vc16a = addSubtract(vc14, vc12a, 0.0);
		double vc13 = addDivide(vc14, vc15, 2.0);
		double vc17 = addSubtract(vc13, vc12, 0.0);
		double vc18 = addDivide(vc17, vc15, 2.0);
		double vc19 = addSubtract(0.0, vc11, 0.0);
		double vc20 = addSubtract(getContext().getSize().getWidth(), vc10, 0.0);
		double vc21 = addSubtract(vc19, vc12a, 0.0);
		double vc22 = addSubtract(vc19, vc12, 0.0);
		double vc23 = addDivide(vc19, vc20, 2.0);
		double vc24 = addSubtract(vc23, vc12, 0.0);
		double vc25 = addDivide(vc24, vc20, 2.0);
		addSubtract(getContext().getSize().getWidth(), 0.0, vc9);
		addSubtract(getContext().getSize().getWidth() / 2.0, vc7, 0.0);
		PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.beginFigure();
		path.moveTo(vc14, vc220);
		// The two controls of each cubic use opposite offsets, and the second wave repeats the
		// first over the right half.
		path.cubicTo(new PathPoint2(vc16, vc3), new PathPoint2(vc16a, vc2), new PathPoint2(vc13, vc220));
		path.cubicTo(new PathPoint2(vc17, vc3), new PathPoint2(vc18, vc2), new PathPoint2(vc15, vc220));
		path.beginFigure();
		path.moveTo(vc19, vc4);
		path.cubicTo(new PathPoint2(vc22, vc6), new PathPoint2(vc21, vc5), new PathPoint2(vc23, vc4));
		path.cubicTo(new PathPoint2(vc24, vc6), new PathPoint2(vc25, vc5), new PathPoint2(vc20, vc4));
		return path;
	}

	@Override
	protected void initAdjustValues(AdjustValueWriter adjustment) {
		adjustment.addAdjustValue(ADJ1_KEY, 6250.0);
		adjustment.addAdjustValue(ADJ2_KEY, 0.0);
	}

	@Override
	public Object cloneT() {
		return deepCopy();
	}

	private static final String ADJ1_KEY = "adj1";
	private static final String ADJ2_KEY = "adj2";
}
