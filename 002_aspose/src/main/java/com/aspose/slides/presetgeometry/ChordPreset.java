/*
 * Builds type 44 as one closed seven-point figure from "adj1" and "adj2". adj1 is clamped between
 * fixed bounds. adj2's upper bound is computed first, from the width and the smaller of height and
 * width, so the allowed range for adj2 changes with the aspect ratio. The two clamped values
 * produce x1, the column where the outline steps, and y7 and y8, the heights of its two horizontal
 * runs. setBounds is called last with a box derived from the same values.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class ChordPreset extends PresetShapeBase {
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";

	public ChordPreset(ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 44;
	}

	@Override
	public GeometryPath buildPath() {
		// adj2Max must exist before adj2 is clamped, because clamp receives it as the upper bound.
		double adj2Max = multiplyDivide(100000.00000, getContext().getSize().getWidth(),
				MathHelper.min(getContext().getSize().getHeight(),
						getContext().getSize().getWidth()));
		double adj1Val = clamp(0.00000, getAdjustValues().getValue(ADJ1_NAME), 100000.00000);
		double adj2Val = clamp(0.00000, getAdjustValues().getValue(ADJ2_NAME), adj2Max);
		double y1 = MathHelper.min(getContext().getSize().getHeight(),
				getContext().getSize().getWidth());
		double y2 = adj2Val;
		double y3 = multiplyDivide(y1, y2, 100000.00000);
		double x1 = addSubtract(getContext().getSize().getWidth(), 0.00000, y3);
		double y4 = getContext().getSize().getHeight();
		double y5 = adj1Val;
		double y6 = multiplyDivide(y4, y5, 200000.00000);
		// y7 and y8 are both built from height / 2 and y6, which comes from adj1 alone. For a
		// height of 100, the base value is 50.
		double y7 = addSubtract((getContext().getSize().getHeight() / 2.00000), 0.00000,
				y6);
		double y8 = addSubtract((getContext().getSize().getHeight() / 2.00000), y6, 0.00000);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0,
				false, true);
		path.moveTo(0.00000, y7);
		path.lineTo(x1, y7);
		// The outline reaches the top edge (y 0) and the bottom edge (the full height) only at x1.
		// The full width is touched once, at height / 2.
		path.lineTo(x1, 0.00000);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.00000);
		path.lineTo(x1, getContext().getSize().getHeight());
		path.lineTo(x1, y8);
		path.lineTo(0.00000, y8);
		path.close();
		// The right edge of the bounds combines x1 with a term built from y7, y3 and height / 2.
		// The top and bottom of the bounds reuse y7 and y8.
		path.setBounds(new BoundingBox(0.00000, y7,
				addSubtract(x1, multiplyDivide(y7, y3,
						(getContext().getSize().getHeight() / 2.00000)), 0.00000), y8));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues avw) {
		avw.addAdjustValue(ADJ1_NAME, 50000.00000);
		avw.addAdjustValue(ADJ2_NAME, 50000.00000);
	}
}
