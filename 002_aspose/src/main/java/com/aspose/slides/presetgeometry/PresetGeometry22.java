/*
 * Builds a 12-pointed star as one closed polygon of 24 vertices that alternate between outer and
 * inner points. The outer points come only from the box size, through edge midpoints, quarter
 * positions and scaleAngle/scaleAngleSin offsets. The inner points scale with adj, the only
 * adjustment key. The text bounds use inner points, so they follow adj too.
 */
package com.aspose.slides.presetgeometry;

public class PresetGeometry22 extends PresetShapeBase {
	private static final String ADJ_KEY = "adj";

	public PresetGeometry22(ShapeContext context) {
		super(context);

	}
	@Override
	protected void setDefaultAdjustments(AdjustmentValues writer) {
		// Default inner-ring size; buildPath holds the value read back to 0..50000.
		writer.addAdjustValue(ADJ_KEY, 37500);
	}

	@Override
	public int getTypeId() {
		return 22;
	}

	@Override
	public GeometryPath buildPath() {
		double adj = clamp(0, getAdjustValues().getValue(ADJ_KEY), 50000);

		// The outer ring mixes g1 and g2 (scaled half-width and half-height) with fixed positions:
		// g4 = 3/4 width, g7 = 3/4 height, plus quarter points and edge midpoints used directly in
		// the outline.
		double g1 = scaleAngle(getContext().getSize().getWidth() / 2, 1800000);
		double g2 = scaleAngleSin(getContext().getSize().getHeight() / 2, 3600000);
		double g3 = addSubtract(getContext().getSize().getWidth() / 2, 0, g1);
		double g4 = multiplyDivide(getContext().getSize().getWidth(), 3, 4);
		double g5 = addSubtract(getContext().getSize().getWidth() / 2, g1, 0);
		double g6 = addSubtract(getContext().getSize().getHeight() / 2, 0, g2);
		double g7 = multiplyDivide(getContext().getSize().getHeight(), 3, 4);
		double g8 = addSubtract(getContext().getSize().getHeight() / 2, g2, 0);
		// g9 and g10 are the half-width and half-height scaled by adj/50000; the default 37500
		// gives 0.75 of each, e.g. 75 and 37.5 for a 200 × 100 box.
		double g9 = multiplyDivide(getContext().getSize().getWidth() / 2, adj, 50000);
		double g10 = multiplyDivide(getContext().getSize().getHeight() / 2, adj, 50000);
		// Each inner vertex pairs the angles in reverse order, so the vertices use g11 with g16,
		// g12 with g15 and g13 with g14.
		double g11 = scaleAngle(g9, 900000);
		double g12 = scaleAngle(g9, 2700000);
		double g13 = scaleAngle(g9, 4500000);
		double g14 = scaleAngleSin(g10, 4500000);
		double g15 = scaleAngleSin(g10, 2700000);
		double g16 = scaleAngleSin(g10, 900000);
		double g17 = addSubtract(getContext().getSize().getWidth() / 2, 0, g11);
		double g18 = addSubtract(getContext().getSize().getWidth() / 2, 0, g12);
		double g19 = addSubtract(getContext().getSize().getWidth() / 2, 0, g13);
		double g20 = addSubtract(getContext().getSize().getWidth() / 2, g13, 0);
		double g21 = addSubtract(getContext().getSize().getWidth() / 2, g12, 0);
		double g22 = addSubtract(getContext().getSize().getWidth() / 2, g11, 0);
		double g23 = addSubtract(getContext().getSize().getHeight() / 2, 0, g14);
		double g24 = addSubtract(getContext().getSize().getHeight() / 2, 0, g15);
		double g25 = addSubtract(getContext().getSize().getHeight() / 2, 0, g16);
		double g26 = addSubtract(getContext().getSize().getHeight() / 2, g16, 0);
		double g27 = addSubtract(getContext().getSize().getHeight() / 2, g15, 0);
		double g28 = addSubtract(getContext().getSize().getHeight() / 2, g14, 0);
		// computed but not used
		addSubtract(getContext().getSize().getHeight() / 2, 0, g10);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// The outline starts at the left edge midpoint and goes over the top, the right midpoint
		// and the bottom, with an inner vertex between each pair of outer ones.
		path.moveTo(0, getContext().getSize().getHeight() / 2);
		path.lineTo(g17, g25);
		path.lineTo(g3, getContext().getSize().getHeight() / 4);
		path.lineTo(g18, g24);
		path.lineTo(getContext().getSize().getWidth() / 4, g6);
		path.lineTo(g19, g23);
		path.lineTo(getContext().getSize().getWidth() / 2, 0);
		path.lineTo(g20, g23);
		path.lineTo(g4, g6);
		path.lineTo(g21, g24);
		path.lineTo(g5, getContext().getSize().getHeight() / 4);
		path.lineTo(g22, g25);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2);
		path.lineTo(g22, g26);
		path.lineTo(g5, g7);
		path.lineTo(g21, g27);
		path.lineTo(g4, g8);
		path.lineTo(g20, g28);
		path.lineTo(getContext().getSize().getWidth() / 2, getContext().getSize().getHeight());
		path.lineTo(g19, g28);
		path.lineTo(getContext().getSize().getWidth() / 4, g8);
		path.lineTo(g18, g27);
		path.lineTo(g3, g7);
		path.lineTo(g17, g26);
		path.close();

		// Bounds span the inner vertices (g18, g24) and (g21, g27), so they scale with adj.
		path.setBounds(new BoundingBox(g18, g24, g21, g27));
		return path;
	}
}
