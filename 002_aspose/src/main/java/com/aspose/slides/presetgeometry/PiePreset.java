/*
 * Builds type 91 from one adjust value, "adj". Its upper bound adjMax is computed from the height
 * and the smaller of height and width, so the range follows the aspect ratio. x3 scales the
 * smaller side by the clamped value and is the first argument of every quadTo. x4, at the full
 * width, is where the single lineTo lands. The outline is written twice: a closed pass under
 * addArc group 0 and an unclosed pass under group 5 with its last flag set to true. The bounds
 * come from scaleAngle results.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PiePreset extends PresetShapeBase {
	private static final String ADJ_NAME = "adj";

	public PiePreset(ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 91;
	}

	@Override
	public GeometryPath buildPath() {
		double adjMax = multiplyDivide(50000.00000, getContext().getSize().getHeight(),
				MathHelper.min(getContext().getSize().getHeight(),
						getContext().getSize().getWidth()));
		double adjVal = clamp(0.00000, getAdjustValues().getValue(ADJ_NAME), adjMax);
		double x1 = MathHelper.min(getContext().getSize().getHeight(),
				getContext().getSize().getWidth());
		double x2 = adjVal;
		double x3 = multiplyDivide(x1, x2, 100000.00000);
		double x4 = addSubtract(getContext().getSize().getHeight(), 0.00000, x3);
		// scaleAngle receives the width and x3, each with 2700000. x7 comes from the first result,
		// and x8 and x9 from the second. Only these three values, plus 0, feed setBounds.
		double x5 = scaleAngle(getContext().getSize().getWidth(), 2700000.00000);
		double x6 = scaleAngle(x3, 2700000.00000);
		double x7 = addSubtract(0.00000, x5, 0.00000);
		double x8 = addSubtract(x3, 0.00000, x6);
		double x9 = addSubtract(getContext().getSize().getHeight(), x6, x3);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0,
				false, false);
		path.moveTo(0.00000, 0.00000);
		path.quadTo(x3, getContext().getSize().getWidth(), 16200000.00000, 5400000.00000);
		path.lineTo(getContext().getSize().getWidth(), x4);
		path.quadTo(x3, getContext().getSize().getWidth(), 0.00000, 5400000.00000);
		path.close();
		// This second pass repeats the same moves but has no close() call.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5,
				false, true);
		path.moveTo(0.00000, 0.00000);
		path.quadTo(x3, getContext().getSize().getWidth(), 16200000.00000, 5400000.00000);
		path.lineTo(getContext().getSize().getWidth(), x4);
		path.quadTo(x3, getContext().getSize().getWidth(), 0.00000, 5400000.00000);
		path.setBounds(new BoundingBox(0.00000, x8, x7, x9));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues avw) {
		avw.addAdjustValue(ADJ_NAME, 8333.00000);
	}
}
