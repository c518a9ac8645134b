/*
 * Builds type 93 from "adj1" and "adj2". adj2 is clamped first because adj1's upper bound is
 * derived from it. That bound takes the smaller of adj2 and a value combining 100000 with adj2,
 * halves it, and scales it by the height over the smaller of height and width. The clamped adj1
 * gives dx1, the first argument of every quadTo. x8 and x9 are the two heights the path reaches at
 * half the width. The outline is written twice, first closed under group 0 and then unclosed under
 * group 5.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class StarPreset extends PresetShapeBase {
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";

	public StarPreset(ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 93;
	}

	@Override
	public GeometryPath buildPath() {
		// adj2 must be clamped before adj1Max is computed, since x1, x2 and x3 feed that bound.
		double adj2Val = clamp(0.00000, getAdjustValues().getValue(ADJ2_NAME), 100000.00000);
		double x1 = addSubtract(100000.00000, 0.00000, adj2Val);
		double x2 = MathHelper.min(x1, adj2Val);
		double x3 = multiplyDivide(x2, 1.00000, 2.00000);
		double adj1Max = multiplyDivide(x3, getContext().getSize().getHeight(),
				MathHelper.min(getContext().getSize().getHeight(),
						getContext().getSize().getWidth()));
		double adj1Val = clamp(0.00000, getAdjustValues().getValue(ADJ1_NAME), adj1Max);
		double y1 = MathHelper.min(getContext().getSize().getHeight(),
				getContext().getSize().getWidth());
		double x4 = adj1Val;
		double x5 = adj2Val;
		// dx1 scales the smaller side by adj1. Each quadTo below pairs dx1 with width / 2, which
		// is 150 for a width of 300.
		double x6 = multiplyDivide(y1, x4, 100000.00000);
		double dx1 = x6;
		double x7 = multiplyDivide(getContext().getSize().getHeight(), x5,
				100000.00000);
		double x8 = addSubtract(x7, 0.00000, dx1);
		double x9 = addSubtract(getContext().getSize().getHeight(), 0.00000, dx1);
		// x10 and x11 are scaleAngle results for half the width and for dx1. They reach only the
		// bounds, through x12, x13 and x14.
		double x10 = scaleAngle(getContext().getSize().getWidth() / 2.00000,
				2700000.00000);
		double x11 = scaleAngle(dx1, 2700000.00000);
		double x12 = addSubtract(0.00000, x10, 0.00000);
		double x13 = addSubtract(dx1, 0.00000, x11);
		double x14 = addSubtract(x9, x11, dx1);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0,
				false, false);
		path.moveTo(0.00000, 0.00000);
		path.quadTo(dx1, (getContext().getSize().getWidth() / 2.00000), 16200000.00000,
				5400000.00000);
		path.lineTo((getContext().getSize().getWidth() / 2.00000), x8);
		// Two quadTo calls follow each other here with no lineTo between them, so the second curve
		// continues directly from where the first one ends.
		path.quadTo(dx1, (getContext().getSize().getWidth() / 2.00000), 10800000.00000,
				-5400000.00000);
		path.quadTo(dx1, (getContext().getSize().getWidth() / 2.00000), 16200000.00000,
				-5400000.00000);
		path.lineTo((getContext().getSize().getWidth() / 2.00000), x9);
		path.quadTo(dx1, (getContext().getSize().getWidth() / 2.00000), 0.00000, 5400000.00000);
		path.close();
		// The second pass repeats every move of the first but leaves out close(), and it passes
		// true as the last addArc argument.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5,
				false, true);
		path.moveTo(0.00000, 0.00000);
		path.quadTo(dx1, (getContext().getSize().getWidth() / 2.00000), 16200000.00000,
				5400000.00000);
		path.lineTo((getContext().getSize().getWidth() / 2.00000), x8);
		path.quadTo(dx1, (getContext().getSize().getWidth() / 2.00000), 10800000.00000,
				-5400000.00000);
		path.quadTo(dx1, (getContext().getSize().getWidth() / 2.00000), 16200000.00000,
				-5400000.00000);
		path.lineTo((getContext().getSize().getWidth() / 2.00000), x9);
		path.quadTo(dx1, (getContext().getSize().getWidth() / 2.00000), 0.00000, 5400000.00000);
		// The bounds use 0, x13, x12 and x14, so they follow dx1 and the width, not x8.
		path.setBounds(new BoundingBox(0.00000, x13, x12, x14));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues avw) {
		avw.addAdjustValue(ADJ1_NAME, 8333.00000);
		avw.addAdjustValue(ADJ2_NAME, 50000.00000);
	}
}
