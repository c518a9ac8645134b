/*
 * Builds a closed polygon with a point at the left middle, a head whose base sits at headBaseX,
 * and a body reaching the right edge. adj1 sets the body thickness as a share of the height. adj2
 * sets the head length as a share of the smaller side, capped so that it can reach the full width.
 * The text bounds span the body vertically.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TwoAdjustPreset extends PresetShapeBase {
	private static final String adj1Key = "adj1";
	private static final String adj2Key = "adj2";

	public TwoAdjustPreset(ShapeContext context) {
		super(context);
	}

	@Override
	public int getTypeId() {
		return 45;
	}

	@Override
	public GeometryPath buildPath() {
		// adj1's limit is fixed at 100000, but adj2's cap is scaled by width over the smaller
		// side.
		double a1Max = multiplyDivide(100000, getContext().getSize().getWidth(),
				MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		// Example on width 200 and height 100 with the defaults: a1Max is 200000, headLength is
		// 50, bodyTop is 25 and bodyBottom is 75.
		double a1 = clamp(0, getAdjustValues().getValue(adj1Key), 100000);
		double a2 = clamp(0, getAdjustValues().getValue(adj2Key), a1Max);
		double headLength = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a2,
				100000);
		double headBaseX = addSubtract(0, headLength, 0);
		double bodyHalfHeight = multiplyDivide(getContext().getSize().getHeight(), a1, 200000);
		double bodyTop = addSubtract(getContext().getSize().getHeight() / 2, 0, bodyHalfHeight);
		double bodyBottom = addSubtract(getContext().getSize().getHeight() / 2, bodyHalfHeight, 0);
		// textLeft is where the head's slope meets the body top. For the example above it is 50
		// minus 25*50/50, which gives 25.
		double textLeft = addSubtract(headBaseX, 0,
				multiplyDivide(bodyTop, headLength, getContext().getSize().getHeight() / 2));
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0, getContext().getSize().getHeight() / 2);
		path.lineTo(headBaseX, 0);
		path.lineTo(headBaseX, bodyTop);
		path.lineTo(getContext().getSize().getWidth(), bodyTop);
		path.lineTo(getContext().getSize().getWidth(), bodyBottom);
		path.lineTo(headBaseX, bodyBottom);
		path.lineTo(headBaseX, getContext().getSize().getHeight());
		path.close();
		path.setBounds(new BoundingBox(textLeft, bodyTop, getContext().getSize().getWidth(), bodyBottom));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues values) {
		values.addAdjustValue(adj1Key, 50000);
		values.addAdjustValue(adj2Key, 50000);
	}
}
