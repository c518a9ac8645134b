/*
 * Builds a drawing path from eight raw adjustment values, each scaled against the shape's height
 * or width with 100000 as the divisor. Nothing is clamped, so negative values and values above
 * 100000 reach the path unchanged. The path has three subpaths: a closed outline of the full
 * frame, a vertical line at hc from the top edge to the bottom, and an open polyline through four
 * points starting at (hc, vc). The bounds cover the whole frame whatever the adjustments are.
 */
package com.aspose.slides.presetgeometry;

public class OctoAdjustShape extends PresetShapeBase {
	private static final String ADJ1_KEY = "adj1";
	private static final String ADJ2_KEY = "adj2";
	private static final String ADJ3_KEY = "adj3";
	private static final String ADJ4_KEY = "adj4";
	private static final String ADJ5_KEY = "adj5";
	private static final String ADJ6_KEY = "adj6";
	private static final String ADJ7_KEY = "adj7";
	private static final String ADJ8_KEY = "adj8";

	public OctoAdjustShape(ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 110;
	}

	@Override
	public GeometryPath buildPath() {
		// adj1, adj3, adj5 and adj7 are scaled by height, and adj2, adj4, adj6 and adj8 by width.
		// Despite their names, y2 and y3 come from width and serve as x coordinates, while x21 and
		// x31 come from height and serve as y coordinates.
		double vc = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue("adj1"), 100000.0);
		double hc = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue("adj2"), 100000.0);
		double yt1 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue("adj3"), 100000.0);
		double xl1 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue("adj4"), 100000.0);
		double x21 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue("adj5"), 100000.0);
		double y2 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue("adj6"), 100000.0);
		double x31 = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue("adj7"), 100000.0);
		double y3 = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue("adj8"), 100000.0);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		path.moveTo(0.0, 0.0);
		path.lineTo(getContext().getSize().getWidth(), 0.0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0.0, getContext().getSize().getHeight());
		path.close();

		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(hc, 0.0);
		path.lineTo(hc, getContext().getSize().getHeight());

		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(hc, vc);
		path.lineTo(xl1, yt1);
		path.lineTo(y2, x21);
		path.lineTo(y3, x31);

		path.setBounds(new BoundingBox(0.0, 0.0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustments) {
		// The defaults are 18750 for adj1 and adj3, 100000 for adj5 and 112963 for adj7, which
		// lies above 100000. The even keys all hold negative values, either -8333 or -16667.
		adjustments.addAdjustValue(ADJ1_KEY, 0.1875 * 100000);
		adjustments.addAdjustValue(ADJ2_KEY, -8333.0);
		adjustments.addAdjustValue(ADJ3_KEY, 0.1875 * 100000);
		adjustments.addAdjustValue(ADJ4_KEY, -16667.0);
		adjustments.addAdjustValue(ADJ5_KEY, 1.0 * 100000);
		adjustments.addAdjustValue(ADJ6_KEY, -16667.0);
		adjustments.addAdjustValue(ADJ7_KEY, 112963.0);
		adjustments.addAdjustValue(ADJ8_KEY, -8333.0);
	}
}
