/*
 * Builds a 10-pointed star as one closed polygon of 20 vertices that alternate between an outer
 * ring and an inner ring. The outer ring depends on the box size and the hf value, and the inner
 * ring also depends on adj. setDefaultAdjustments supplies both keys that buildPath reads. The
 * text bounds are taken from inner vertices, so they follow adj.
 */
package com.aspose.slides.presetgeometry;

public class PresetGeometry21 extends PresetShapeBase {
	private static final String ADJ_KEY = "adj";
	private static final String HF_KEY = "hf";

	public PresetGeometry21(ShapeContext context) {
		super(context);

	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues writer) {
		// With the default hf of 105146 and a width of 200, hf becomes 105.146 and g1 ≈ 100.0, so
		// g3 ≈ 0 and g6 ≈ 200 and the widest outer points land on the box sides.
		writer.addAdjustValue(ADJ_KEY, 42533);
		writer.addAdjustValue(HF_KEY, 105146);
	}


	@Override
	public int getTypeId() {
		return 21;
	}

	@Override
	public GeometryPath buildPath() {
		// adj is held to 0..50000, and at 50000 the inner ring reaches the outer one because g13
		// equals hf and g14 equals half the height.
		double adj = clamp(0, getAdjustValues().getValue(ADJ_KEY), 50000);
		double hf = multiplyDivide(getContext().getSize().getWidth() / 2, getAdjustValues().getValue(HF_KEY), 100000);

		// The outer ring scales hf to get g1 and g2 and the half-height to get g7 and g8, then
		// places each on both sides of the centre.
		double g1 = multiplyDivide(hf, 95106, 100000);
		double g2 = multiplyDivide(hf, 58779, 100000);
		double g3 = addSubtract(getContext().getSize().getWidth() / 2, 0, g1);
		double g4 = addSubtract(getContext().getSize().getWidth() / 2, 0, g2);
		double g5 = addSubtract(getContext().getSize().getWidth() / 2, g2, 0);
		double g6 = addSubtract(getContext().getSize().getWidth() / 2, g1, 0);
		double g7 = multiplyDivide(getContext().getSize().getHeight() / 2, 80902, 100000);
		double g8 = multiplyDivide(getContext().getSize().getHeight() / 2, 30902, 100000);
		double g9 = addSubtract(getContext().getSize().getHeight() / 2, 0, g7);
		double g10 = addSubtract(getContext().getSize().getHeight() / 2, 0, g8);
		double g11 = addSubtract(getContext().getSize().getHeight() / 2, g8, 0);
		double g12 = addSubtract(getContext().getSize().getHeight() / 2, g7, 0);
		// The inner ring radii are the outer ones scaled by adj/50000; for a 200 × 200 box with
		// adj 42533, g13 ≈ 105.146 × 0.85066 ≈ 89.44 and g14 ≈ 85.07.
		double g13 = multiplyDivide(hf, adj, 50000);
		double g14 = multiplyDivide(getContext().getSize().getHeight() / 2, adj, 50000);
		// The inner offsets swap the factors the outer ring uses for x and y, so the inner
		// vertices fall between the outer ones.
		double g15 = multiplyDivide(g13, 80902, 100000);
		double g16 = multiplyDivide(g13, 30902, 100000);
		double g17 = multiplyDivide(g14, 95106, 100000);
		double g18 = multiplyDivide(g14, 58779, 100000);
		double g19 = addSubtract(getContext().getSize().getWidth() / 2, 0, g13);
		double g20 = addSubtract(getContext().getSize().getWidth() / 2, 0, g15);
		double g21 = addSubtract(getContext().getSize().getWidth() / 2, 0, g16);
		double g22 = addSubtract(getContext().getSize().getWidth() / 2, g16, 0);
		double g23 = addSubtract(getContext().getSize().getWidth() / 2, g15, 0);
		double g24 = addSubtract(getContext().getSize().getWidth() / 2, g13, 0);
		double g25 = addSubtract(getContext().getSize().getHeight() / 2, 0, g17);
		double g26 = addSubtract(getContext().getSize().getHeight() / 2, 0, g18);
		double g27 = addSubtract(getContext().getSize().getHeight() / 2, g18, 0);
		double g28 = addSubtract(getContext().getSize().getHeight() / 2, g17, 0);
		// computed but not used
		addSubtract(getContext().getSize().getHeight() / 2, 0, g14);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// The outline starts at an outer vertex on the left, goes over the top point (half-width,
		// 0), down the right side to (half-width, height) and back up the left side.
		path.moveTo(g3, g10);
		path.lineTo(g20, g26);
		path.lineTo(g4, g9);
		path.lineTo(g21, g25);
		path.lineTo(getContext().getSize().getWidth() / 2, 0);
		path.lineTo(g22, g25);
		path.lineTo(g5, g9);
		path.lineTo(g23, g26);
		path.lineTo(g6, g10);
		path.lineTo(g24, getContext().getSize().getHeight() / 2);
		path.lineTo(g6, g11);
		path.lineTo(g23, g27);
		path.lineTo(g5, g12);
		path.lineTo(g22, g28);
		path.lineTo(getContext().getSize().getWidth() / 2, getContext().getSize().getHeight());
		path.lineTo(g21, g28);
		path.lineTo(g4, g12);
		path.lineTo(g20, g27);
		path.lineTo(g3, g11);
		path.lineTo(g19, getContext().getSize().getHeight() / 2);
		path.close();
		// Bounds span the inner vertices (g20, g26) and (g23, g27), so they shrink as adj shrinks.
		path.setBounds(new BoundingBox(g20, g26, g23, g27));
		return path;
	}
}
