/*
 * Builds a closed outline for a shape of the context's size. Four adjustment values are each
 * limited to a range that depends on the size or on another value. The limited values become
 * coordinates, and the path walks them as one polygon. buildPath reads the size and adjustments
 * from the base class on each call. setDefaultAdjustments supplies the starting values.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class FourAdjustPreset extends PresetShapeBase {
	private static final String adj1Key = "adj1";
	private static final String adj2Key = "adj2";
	private static final String adj3Key = "adj3";
	private static final String adj4Key = "adj4";

	public FourAdjustPreset(ShapeContext context) {
		super(context);
	}

	@Override
	public int getTypeId() {
		return 56;
	}

	/**
	 * adj2 is limited before adj1 because a1's cap is twice a2. adj3 is limited before adj4
	 * because a4's cap shrinks as a3 grows. For a 100x100 size with the defaults, a2Max and a1Max
	 * are 50000, a3Max is 100000 and a4Max is 75000, so no default is cut.
	 */
	@Override
	public GeometryPath buildPath() {
		double a2Max = multiplyDivide(50000, getContext().getSize().getHeight(),
				MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		double a2 = clamp(0, getAdjustValues().getValue(adj2Key), a2Max);
		double a1Max = multiplyDivide(a2, 2, 1);
		double a1 = clamp(0, getAdjustValues().getValue(adj1Key), a1Max);
		double a3Max = multiplyDivide(100000, getContext().getSize().getWidth(),
				MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		double a3 = clamp(0, getAdjustValues().getValue(adj3Key), a3Max);
		double a4Max = addSubtract(100000, 0,
				multiplyDivide(a3, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
						getContext().getSize().getWidth()));
		double a4 = clamp(0, getAdjustValues().getValue(adj4Key), a4Max);
		double xa = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a2,
				100000);
		double xb = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a1,
				200000);
		// The x-named values come from the height and are used as vertical coordinates, while ya
		// and yc are horizontal. For 100x100 with the defaults, xc, xd, xe and xf are 25, 37.5,
		// 62.5 and 75, symmetric about the middle.
		double xc = addSubtract(getContext().getSize().getHeight() / 2, 0, xa);
		double xd = addSubtract(getContext().getSize().getHeight() / 2, 0, xb);
		double xe = addSubtract(getContext().getSize().getHeight() / 2, xb, 0);
		double xf = addSubtract(getContext().getSize().getHeight() / 2, xa, 0);
		double ya = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a3,
				100000);
		// yc is where the full-height part of the outline begins. With the defaults on width 100,
		// yb is 64.977, so yc is 35.023.
		double yb = multiplyDivide(getContext().getSize().getWidth(), a4, 100000);
		double yc = addSubtract(getContext().getSize().getWidth(), 0, yb);
		// result is not used
		addDivide(yc, getContext().getSize().getWidth(), 2);
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// The outline starts at the left middle, steps right to ya, then follows the narrow band
		// out to the full-height block at yc and back.
		path.moveTo(0, getContext().getSize().getHeight() / 2);
		path.lineTo(ya, xc);
		path.lineTo(ya, xd);
		path.lineTo(yc, xd);
		path.lineTo(yc, 0);
		path.lineTo(getContext().getSize().getWidth(), 0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(yc, getContext().getSize().getHeight());
		path.lineTo(yc, xe);
		path.lineTo(ya, xe);
		path.lineTo(ya, xf);
		path.close();
		// The bounds cover only the full-height block from yc to the right edge.
		path.setBounds(new BoundingBox(yc, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues values) {
		values.addAdjustValue(adj1Key, 25000);
		values.addAdjustValue(adj2Key, 25000);
		values.addAdjustValue(adj3Key, 25000);
		values.addAdjustValue(adj4Key, 64977);
	}
}
