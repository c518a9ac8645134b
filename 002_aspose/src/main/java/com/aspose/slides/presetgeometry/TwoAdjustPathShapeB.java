/*
 * Supplies a warp geometry of two open single-wave cubic curves near the top and bottom edges. The
 * math matches TwoAdjustPathShapeA's getPathProps, except that each curve's two controls swap
 * sides, so the wave bends the other way first. adj1 sets the baseline offset from each edge, up
 * to a fifth of the height, and adj2 shifts the curve ends. deepCopy copies both adjustments into
 * a new instance, and cloneT returns it.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TwoAdjustPathShapeB extends ShapeGeometry {
	@Override
	public int getPrst() {
		return 22;
	}

	@Override
	public TextWarpShape deepCopy() {
		TwoAdjustPathShapeB newGeom = new TwoAdjustPathShapeB();
		newGeom.getAdjustValues().setAdjustValue(ADJ1_KEY, getAdjustValues().getAdjustValue(ADJ1_KEY));
		newGeom.getAdjustValues().setAdjustValue(ADJ2_KEY, getAdjustValues().getAdjustValue(ADJ2_KEY));
		return newGeom;
	}

	@Override
	public PathGeometry getPathProps() {
		double var_adj = clamp(0, getAdjustValues().getAdjustValue(ADJ1_KEY), 20000);
		double var_adj2 = clamp(-10000, getAdjustValues().getAdjustValue(ADJ2_KEY), 10000);
		double var_x1 = multiplyDivide(getContext().getSize().getHeight(), var_adj, 100000);
		// With w=h=100 and defaults, var_x1=12.5 and vc5 is about 41.7, so the top curve's
		// controls sit at y=54.2 and then -29.2.
		double vc5 = multiplyDivide(var_x1, 10.0, 3.0);
		double vc6 = addSubtract(var_x1, 0.0, vc5);
		double vc7 = addSubtract(var_x1, vc5, 0.0);
		double vc8 = addSubtract(getContext().getSize().getHeight(), 0.0, var_x1);
		double vc9 = addSubtract(vc8, 0.0, vc5);
		double vc10 = addSubtract(vc8, vc5, 0.0);
		double vc11 = multiplyDivide(getContext().getSize().getWidth(), var_adj2, 100000);
		double vc12 = multiplyDivide(getContext().getSize().getWidth(), var_adj2, 50000);
		double vc13 = MathHelper.abs(vc11);
		// vc14 and vc15 are each either vc12 or 0, picked by conditional on vc12. At adj2 = 0 both
		// are zero and the curves span the full width.
		double vc14 = conditional(vc12, 0.0, vc12);
		double vc17 = addSubtract(0.0, 0.0, vc14);
		double vc15 = conditional(vc12, vc12, 0.0);
		double vc18 = addSubtract(getContext().getSize().getWidth(), 0.0, vc15);
		double vc16 = addDivide(vc14, vc18, 3.0);
		double vc19 = addSubtract(vc17, vc16, 0.0);
		double vc20 = addDivide(vc19, vc18, 2.0);
		double vc21 = addSubtract(0.0, vc15, 0.0);
		double vc23 = addSubtract(getContext().getSize().getWidth(), vc14, 0.0);
		double vc24 = addSubtract(vc21, vc16, 0.0);
		double vc22 = addDivide(vc24, vc23, 2.0);
		addSubtract(getContext().getSize().getWidth(), 0.0, vc13);
		addSubtract(getContext().getSize().getWidth() / 2.0, vc11, 0.0);
		PathGeometry path = new PathGeometry(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.beginFigure();
		path.moveTo(vc17, var_x1);
		// The first control uses vc7 (baseline plus offset) and the second vc6 (baseline minus
		// offset). The bottom curve likewise starts with vc10, then vc9.
		path.cubicTo(new PathPoint2(vc19, vc7), new PathPoint2(vc20, vc6), new PathPoint2(vc18, var_x1));
		path.beginFigure();
		path.moveTo(vc21, vc8);
		path.cubicTo(new PathPoint2(vc24, vc10), new PathPoint2(vc22, vc9), new PathPoint2(vc23, vc8));
		return path;
	}

	@Override
	protected void initAdjustValues(AdjustValueWriter adjustment) {
		adjustment.addAdjustValue(ADJ1_KEY, 12500.0);
		adjustment.addAdjustValue(ADJ2_KEY, 0.0);
	}

	@Override
	public Object cloneT() {
		return deepCopy();
	}

	private static final String ADJ1_KEY = "adj1";
	private static final String ADJ2_KEY = "adj2";
}
