/*
 * Builds preset shape 47 as one closed seven-vertex outline shaped like a downward arrow. A
 * central shaft runs from the top down to y1, wings reach out to both sides at y1, and the edges
 * meet at a point at the bottom centre. adj1 sets the shaft width and adj2 sets the head depth.
 * The text box covers the shaft and part of the head.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PresetGeometry47 extends PresetShapeBase {
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";

	public PresetGeometry47(final ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 47;
	}

	@Override
	protected void setDefaultAdjustments(final AdjustmentValues values) {
		values.addAdjustValue(ADJ1_NAME, 50000);
		values.addAdjustValue(ADJ2_NAME, 50000);
	}

	@Override
	public GeometryPath buildPath() {
		// maxAdj2 caps the head depth at the full height. For a 200x100 shape, maxAdj2 =
		// 100000*100/100 = 100000, so dy2 can reach 100.
		final double maxAdj2 = multiplyDivide(100000, getContext().getSize().getHeight(), MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		final double adj1 = clamp(0, getAdjustValues().getValue(ADJ1_NAME), 100000);
		final double adj2 = clamp(0, getAdjustValues().getValue(ADJ2_NAME), maxAdj2);
		final double dy2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000);
		final double y1 = addSubtract(getContext().getSize().getHeight(), 0, dy2);
		// dx1 is half the shaft width. adj1 50000 on a width of 200 gives dx1 = 50, so the shaft
		// spans x = 50 to 150.
		final double dx1 = multiplyDivide(getContext().getSize().getWidth(), adj1, 200000);
		final double x1 = addSubtract(getContext().getSize().getWidth() / 2, 0, dx1);
		final double x2 = addSubtract(getContext().getSize().getWidth() / 2, dx1, 0);
		// y2 extends the text box below y1 in proportion to x1. With x1 = 50, dy2 = 50 and a
		// half-width of 100, y2 = y1 + 25.
		final double y2 = addSubtract(y1, multiplyDivide(x1, dy2, getContext().getSize().getWidth() / 2), 0);
		final GeometryPath path = new GeometryPath(getContext());
		{
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
			path.moveTo(0, y1);
			path.lineTo(x1, y1);
			path.lineTo(x1, 0);
			path.lineTo(x2, 0);
			path.lineTo(x2, y1);
			path.lineTo(getContext().getSize().getWidth(), y1);
			path.lineTo(getContext().getSize().getWidth() / 2, getContext().getSize().getHeight());
			path.close();
			path.setBounds(new BoundingBox(x1, 0, x2, y2));
		}

		return path;
	}
}
