/*
 * Builds an outline with curled corners from one adjustment that sets the curl size as a share of
 * the shorter side. buildPath emits three groups, each opened by an addArc call with different
 * arguments. The first is the closed outer outline plus a small closed curl, the second holds two
 * closed curl pieces, and the third is the outline again followed by open strokes. The bounds are
 * the inner area inside the curls.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class SingleAdjustShape2 extends PresetShapeBase {
	public SingleAdjustShape2(ShapeContext context) {
		super(context);
	}

	@Override
	public int getTypeId() {
		return 127;
	}

	@Override
	public GeometryPath buildPath() {
		// The 25000 cap keeps the curl size l at most a quarter of the shorter side.
		double var_adj = clamp(0, getAdjustValues().getValue(ADJ_KEY), 25000);
		double var_l = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), var_adj, 100000);
		// For w=100, h=200 and the default 12500: l=12.5, half of l is 6.25, a quarter is 3.125,
		// vc6=18.75 and vc7=25. The right inner edge is 87.5 and the bottom edges are 187.5 and
		// 193.75, giving bounds (12.5, 12.5, 87.5, 193.75).
		double vc16 = multiplyDivide(var_l, 1.0, 2.0);
		double vc5 = multiplyDivide(var_l, 1.0, 4.0);
		double vc6 = addSubtract(var_l, vc16, 0.0);
		double vc7 = addSubtract(var_l, var_l, 0.0);
		double vc17 = addSubtract(getContext().getSize().getWidth(), 0.0, var_l);
		double vc18 = addSubtract(getContext().getSize().getWidth(), 0.0, vc16);
		addSubtract(vc17, 0.0, vc16);
		double vc14 = addSubtract(getContext().getSize().getHeight(), 0.0, var_l);
		double vc15 = addSubtract(getContext().getSize().getHeight(), 0.0, vc16);
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		path.moveTo(vc16, getContext().getSize().getHeight());
		path.quadTo(vc16, vc16, 5.4E06, -5.4E06);
		path.lineTo(vc16, vc15);
		path.quadTo(vc5, vc5, 5.4E06, -1.08E7);
		path.lineTo(var_l, vc14);
		path.lineTo(var_l, vc16);
		path.quadTo(vc16, vc16, 1.08E7, 5.4E06);
		path.lineTo(vc18, 0.0);
		path.quadTo(vc16, vc16, 1.62E7, 1.08E7);
		path.lineTo(vc17, var_l);
		path.lineTo(vc17, vc15);
		path.quadTo(vc16, vc16, 0.0, 5.4E06);
		path.close();
		// A second closed figure in the same group: a curl piece starting two curl sizes in from
		// the left.
		path.moveTo(vc7, vc16);
		path.quadTo(vc16, vc16, 0.0, 5.4E06);
		path.quadTo(vc5, vc5, 5.4E06, 1.08E7);
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
		path.moveTo(vc7, vc16);
		path.quadTo(vc16, vc16, 0.0, 5.4E06);
		path.quadTo(vc5, vc5, 5.4E06, 1.08E7);
		path.close();
		path.moveTo(var_l, vc15);
		path.quadTo(vc16, vc16, 0.0, 1.62E7);
		path.quadTo(vc5, vc5, 1.62E7, 1.08E7);
		path.close();
		// This group retraces the outline without the curl pieces. The moveTo and lineTo runs that
		// follow have no close, so they stay open strokes.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(var_l, vc14);
		path.lineTo(var_l, vc16);
		path.quadTo(vc16, vc16, 1.08E7, 5.4E06);
		path.lineTo(vc18, 0.0);
		path.quadTo(vc16, vc16, 1.62E7, 1.08E7);
		path.lineTo(vc17, var_l);
		path.lineTo(vc17, vc15);
		path.quadTo(vc16, vc16, 0.0, 5.4E06);
		path.lineTo(vc16, getContext().getSize().getHeight());
		path.quadTo(vc16, vc16, 5.4E06, 1.08E7);
		path.close();
		path.moveTo(vc6, 0.0);
		path.quadTo(vc16, vc16, 1.62E7, 1.08E7);
		path.quadTo(vc5, vc5, 5.4E06, 1.08E7);
		path.lineTo(vc7, vc16);
		path.moveTo(vc17, var_l);
		path.lineTo(vc6, var_l);
		path.moveTo(vc16, vc14);
		path.quadTo(vc5, vc5, 1.62E7, 1.08E7);
		path.lineTo(var_l, vc15);
		path.moveTo(vc16, getContext().getSize().getHeight());
		path.quadTo(vc16, vc16, 5.4E06, -5.4E06);
		path.lineTo(var_l, vc14);
		path.setBounds(new BoundingBox(var_l, var_l, vc17, vc15));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustment) {
		adjustment.addAdjustValue(ADJ_KEY, 12500.0);
	}

	private static final String ADJ_KEY = "adj";
}
