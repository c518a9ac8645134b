/*
 * Builds a two-headed vertical arrow. One head peaks at the top centre and the other at the bottom
 * centre, joined by a centred stem. adj1 sets the stem width as a share of the width, and adj2
 * sets each head's height as a share of the shorter side.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class DoubleAdjustShape extends PresetShapeBase {
	public DoubleAdjustShape(ShapeContext context) {
		super(context);
	}

	@Override
	public int getTypeId() {
		return 52;
	}

	@Override
	public GeometryPath buildPath() {
		// mU3 caps adj2 so that hd is at most half the height and the two heads cannot overlap.
		// For w=100, h=200 it is 50000*200/100 = 100000, so hd is at most 100.
		double mU3 = multiplyDivide(50000, getContext().getSize().getHeight(),
				MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		double var_a1 = clamp(0, getAdjustValues().getValue(ADJ1_KEY), 100000);
		double var_a2 = clamp(0, getAdjustValues().getValue(ADJ2_KEY), mU3);
		double hd = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), var_a2,
				100000);
		double vc103 = addSubtract(getContext().getSize().getHeight(), 0, hd);
		double vc219 = multiplyDivide(getContext().getSize().getWidth(), var_a1, 200000);
		double vc209 = addSubtract(getContext().getSize().getWidth() / 2.0, 0, vc219);
		double vc211 = addSubtract(getContext().getSize().getWidth() / 2.0, vc219, 0);
		// With w=100, h=200 and both adjustments at 50000, hd=50 and the stem runs from x=25 to
		// 75. Then vc0=25, so the bounds are (25, 25, 75, 175).
		double vc0 = multiplyDivide(vc209, hd, getContext().getSize().getWidth() / 2.0);
		double vc1 = addSubtract(hd, 0, vc0);
		double vc2 = addSubtract(vc103, vc0, 0);
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0, hd);
		path.lineTo(getContext().getSize().getWidth() / 2.0, 0);
		path.lineTo(getContext().getSize().getWidth(), hd);
		path.lineTo(vc211, hd);
		path.lineTo(vc211, vc103);
		path.lineTo(getContext().getSize().getWidth(), vc103);
		path.lineTo(getContext().getSize().getWidth() / 2.0, getContext().getSize().getHeight());
		path.lineTo(0, vc103);
		path.lineTo(vc209, vc103);
		path.lineTo(vc209, hd);
		path.close();
		path.setBounds(new BoundingBox(vc209, vc1, vc211, vc2));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustment) {
		adjustment.addAdjustValue(ADJ1_KEY, 50000.0);
		adjustment.addAdjustValue(ADJ2_KEY, 50000.0);
	}

	private static final String ADJ1_KEY = "adj1";
	private static final String ADJ2_KEY = "adj2";
}
