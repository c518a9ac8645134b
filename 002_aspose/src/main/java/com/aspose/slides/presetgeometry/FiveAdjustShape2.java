/*
 * Builds a band that rises from the bottom-left corner, turns over the top through two rounded
 * corners, and comes down on the right into a downward-pointing arrowhead. The five adjustments
 * must be resolved in this order because each clamp bound uses earlier results: adj2 limits adj1,
 * adj1 limits adj3, adj1 and adj3 set the floor of adj5, and the head position limits adj4. The
 * outline is one closed path, and its bounds are the whole frame.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class FiveAdjustShape2 extends PresetShapeBase {
	private static final String ADJ1_KEY = "adj1";
	private static final String ADJ2_KEY = "adj2";
	private static final String ADJ3_KEY = "adj3";
	private static final String ADJ4_KEY = "adj4";
	private static final String ADJ5_KEY = "adj5";

	public FiveAdjustShape2(ShapeContext context) {
		super(context);
	}

	@Override
	public int getTypeId() {
		return 64;
	}

	@Override
	public GeometryPath buildPath() {
		double var_a2 = clamp(0, getAdjustValues().getValue(ADJ2_KEY), 25000);
		// adj1, the band thickness, may be at most twice adj2. This keeps the head's half width
		// vc561 at least half the band, so vc562 is never negative.
		double var_maxA1 = multiplyDivide(var_a2, 2.0, 1.0);
		double var_a1 = clamp(0, getAdjustValues().getValue(ADJ1_KEY), var_maxA1);
		double var_maxA3 = multiplyDivide(
				addSubtract(100000.0, 0.0, multiplyDivide(
						var_a1,
						MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
						getContext().getSize().getHeight())),
				getContext().getSize().getHeight(),
				MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		double var_a3 = clamp(0, getAdjustValues().getValue(ADJ3_KEY), var_maxA3);
		// adj5 places the tip. Its floor keeps the tip low enough to fit the band thickness plus
		// the head length above it.
		double var_a5 = clamp(multiplyDivide(addSubtract(var_a3, var_a1, 0.0), MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), getContext().getSize().getHeight()), getAdjustValues().getValue(ADJ5_KEY), 100000);
		double vc560 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), var_a1, 100000);
		double vc561 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), var_a2, 100000);
		double vc562 = addSubtract(vc561, 0, multiplyDivide(vc560, 1, 2));
		double vc564 = multiplyDivide(getContext().getSize().getHeight(), var_a5, 100000);
		double vc565 = addSubtract(vc564, 0, multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), var_a3, 100000));
		double vc566 = addSubtract(getContext().getSize().getWidth(), 0, vc562);
		// adj4, the outer corner radius, is capped by half the room left of the head and by the
		// head's base height, so the top corners fit.
		double var_maxA4 = multiplyDivide(MathHelper.min(multiplyDivide(vc566, 1, 2), vc565), 100000, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		double var_a4 = clamp(0, getAdjustValues().getValue(ADJ4_KEY), var_maxA4);
		double vc567 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), var_a4, 100000);
		// The inner radius is the outer radius minus the band thickness, floored at zero when the
		// band is thicker than the corner.
		double vc568 = MathHelper.max(addSubtract(vc567, 0, vc560), 0);
		double vc569 = addSubtract(vc560, vc568, 0);
		double vc570 = addSubtract(getContext().getSize().getWidth(), 0, vc561);
		double vc571 = addSubtract(vc570, 0, vc561);
		double vc572 = addSubtract(vc571, vc562, 0);
		double vc573 = addSubtract(vc566, 0, vc567);
		addSubtract(vc572, 0, vc568);
		addDivide(vc560, vc572, 2.0);
		// For a 100 by 100 frame with defaults, the band is 25 thick, the outer radius is 43.75
		// and the inner radius is 18.75. The head base lies at y=50 and spans x 50 to 100, and the
		// tip is at (75, 75).
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0, getContext().getSize().getHeight());
		path.lineTo(0, vc567);
		path.quadTo(vc567, vc567, 1.08E07, 5.4E06);
		path.lineTo(vc573, 0);
		path.quadTo(vc567, vc567, 1.62E07, 5.4E06);
		path.lineTo(vc566, vc565);
		path.lineTo(getContext().getSize().getWidth(), vc565);
		path.lineTo(vc570, vc564);
		path.lineTo(vc571, vc565);
		path.lineTo(vc572, vc565);
		path.lineTo(vc572, vc569);
		path.quadTo(vc568, vc568, 0, -5.4E06);
		path.lineTo(vc569, vc560);
		path.quadTo(vc568, vc568, 1.62E07, -5.4E06);
		path.lineTo(vc560, getContext().getSize().getHeight());
		path.close();
		path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustment) {
		adjustment.addAdjustValue(ADJ1_KEY, 25000.0);
		adjustment.addAdjustValue(ADJ2_KEY, 25000.0);
		adjustment.addAdjustValue(ADJ3_KEY, 25000.0);
		adjustment.addAdjustValue(ADJ4_KEY, 43750.0);
		adjustment.addAdjustValue(ADJ5_KEY, 75000.0);
	}
}
