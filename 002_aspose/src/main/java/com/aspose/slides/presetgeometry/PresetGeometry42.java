/*
 * Builds preset shape 42 as two concentric closed outlines, each made of four quadTo calls around
 * the centre. The outer outline uses half the width and half the height. The inner outline is
 * inset by ss, and its calls pass the negated sweep value. The text box is centred on the shape.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PresetGeometry42 extends PresetShapeBase {
	private static final String ADJ_NAME = "adj";

	public PresetGeometry42(final ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 42;
	}

	@Override
	protected void setDefaultAdjustments(final AdjustmentValues values) {
		values.addAdjustValue(ADJ_NAME, 25000);
	}

	@Override
	public GeometryPath buildPath() {
		// adj is clamped to 0..50000, so ss is at most half the shorter side. For a 200x100 shape
		// with the default 25000: ss = 100*25000/100000 = 25, sx = 100 - 25 = 75 and sy = 50 - 25
		// = 25. At 50000, sy drops to 0.
		final double adj = clamp(0, getAdjustValues().getValue(ADJ_NAME), 50000);
		final double ss = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000);
		final double sx = addSubtract(getContext().getSize().getWidth() / 2, 0, ss);
		final double sy = addSubtract(getContext().getSize().getHeight() / 2, 0, ss);
		// bhw and bhh scale the half-width and half-height by a fixed angle value. x1..x2 and
		// y1..y2 then place the text box symmetrically around the centre.
		final double bhw = scaleAngle(getContext().getSize().getWidth() / 2, 2700000D);
		final double bhh = scaleAngleSin(getContext().getSize().getHeight() / 2, 2700000D);
		final double x1 = addSubtract(getContext().getSize().getWidth() / 2, 0, bhw);
		final double x2 = addSubtract(getContext().getSize().getWidth() / 2, bhw, 0);
		final double y1 = addSubtract(getContext().getSize().getHeight() / 2, 0, bhh);
		final double y2 = addSubtract(getContext().getSize().getHeight() / 2, bhh, 0);
		final GeometryPath path = new GeometryPath(getContext());
		{
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
			path.moveTo(0, getContext().getSize().getHeight() / 2);
			path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, 10800000D, 5400000D);
			path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, 16200000D, 5400000D);
			path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, 0, 5400000D);
			path.quadTo(getContext().getSize().getHeight() / 2, getContext().getSize().getWidth() / 2, 5400000D, 5400000D);
			path.close();
			// The inner outline starts at x = ss on the horizontal centre line, which equals the
			// centre minus the inner radius sx.
			path.moveTo(ss, getContext().getSize().getHeight() / 2);
			path.quadTo(sy, sx, 10800000D, -5400000D);
			path.quadTo(sy, sx, 5400000D, -5400000D);
			path.quadTo(sy, sx, 0, -5400000D);
			path.quadTo(sy, sx, 16200000D, -5400000D);
			path.close();
			path.setBounds(new BoundingBox(x1, y1, x2, y2));
		}

		return path;
	}
}
