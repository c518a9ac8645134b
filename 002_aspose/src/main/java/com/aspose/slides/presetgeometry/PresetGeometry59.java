/*
 * Builds preset shape 59 from four adjustments. It draws a full-width band from the top down to
 * dy, with a shaft hanging from its middle that ends in a triangular point at the bottom centre.
 * The adjustments are clamped in dependency order: adj1's limit comes from the clamped adj2, and
 * adj4's limit comes from the clamped adj3. The text box covers only the band.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class PresetGeometry59 extends PresetShapeBase {
	private static final String ADJ1_NAME = "adj1";
	private static final String ADJ2_NAME = "adj2";
	private static final String ADJ3_NAME = "adj3";
	private static final String ADJ4_NAME = "adj4";

	public PresetGeometry59(final ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 59;
	}

	@Override
	protected void setDefaultAdjustments(final AdjustmentValues values) {
		values.addAdjustValue(ADJ1_NAME, 25000);
		values.addAdjustValue(ADJ2_NAME, 25000);
		values.addAdjustValue(ADJ3_NAME, 25000);
		values.addAdjustValue(ADJ4_NAME, 64977);
	}

	@Override
	public GeometryPath buildPath() {
		// adxMax keeps the head half-width dx1 within half the shape's width. For a 400x200 shape,
		// adxMax = 50000*400/200 = 100000, so dx1 can reach 200.
		final double adxMax = multiplyDivide(50000, getContext().getSize().getWidth(), MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		final double adx = clamp(0, getAdjustValues().getValue(ADJ2_NAME), adxMax);
		// The shaft width adj1 may be at most twice adx. Because of this, dx2 = min*wd2/200000
		// never exceeds dx1, and the shaft stays inside the head.
		final double cent = multiplyDivide(adx, 2, 1);
		final double wd2 = clamp(0, getAdjustValues().getValue(ADJ1_NAME), cent);
		final double ady = clamp(0, getAdjustValues().getValue(ADJ3_NAME), multiplyDivide(100000, getContext().getSize().getHeight(), MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth())));
		// xMax keeps the band above the head. For a 400x200 shape with ady 25000: dy1 = 50, y1 =
		// 150 and xMax = 100000 - 25000*200/200 = 75000, so dy is at most 150 = y1.
		final double xMax = addSubtract(100000, 0, multiplyDivide(ady, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), getContext().getSize().getHeight()));
		final double x = clamp(0, getAdjustValues().getValue(ADJ4_NAME), xMax);
		final double dx1 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adx, 100000);
		final double dx2 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), wd2, 200000);
		final double x1 = addSubtract(getContext().getSize().getWidth() / 2, 0, dx1);
		final double x2 = addSubtract(getContext().getSize().getWidth() / 2, 0, dx2);
		final double x3 = addSubtract(getContext().getSize().getWidth() / 2, dx2, 0);
		final double x4 = addSubtract(getContext().getSize().getWidth() / 2, dx1, 0);
		final double dy1 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), ady, 100000);
		final double y1 = addSubtract(getContext().getSize().getHeight(), 0, dy1);
		final double dy = multiplyDivide(getContext().getSize().getHeight(), x, 100000);
		multiplyDivide(dy, 1, 2);

		final GeometryPath path = new GeometryPath(getContext());
		{
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
			// The vertices run across the top, down the band's right side, in to the shaft, down
			// to the head, to the point, and back up the left side.
			path.moveTo(0, 0);
			path.lineTo(getContext().getSize().getWidth(), 0);
			path.lineTo(getContext().getSize().getWidth(), dy);
			path.lineTo(x3, dy);
			path.lineTo(x3, y1);
			path.lineTo(x4, y1);
			path.lineTo(getContext().getSize().getWidth() / 2, getContext().getSize().getHeight());
			path.lineTo(x1, y1);
			path.lineTo(x2, y1);
			path.lineTo(x2, dy);
			path.lineTo(0, dy);
			path.close();
			path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), dy));
		}

		return path;
	}
}
