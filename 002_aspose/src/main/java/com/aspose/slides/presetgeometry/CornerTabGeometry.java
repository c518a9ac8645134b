/*
 * Builds a frame outline: a rectangle over the full size and a second rectangle inset by h on
 * every side, both closed within one addArc block. h comes from the shorter side scaled by adj1,
 * which defaults to 12500 and is clamped against 0 and 50_000.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class CornerTabGeometry extends PresetShapeBase {
	public CornerTabGeometry(ShapeContext context) {
		super(context);
	}
	@Override
	public int getTypeId() {
		return 84;
	}
	private static final String ADJ1_NAME = "adj1";

	@Override
	protected void setDefaultAdjustments(AdjustmentValues defaults) {
		defaults.addAdjustValue(ADJ1_NAME, 12500);
	}
	@Override
	public GeometryPath buildPath() {
		double adj1 = clamp(0, getAdjustValues().getValue(ADJ1_NAME), 50_000);
		double h = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100_000);
		double x2r = addSubtract(getContext().getSize().getWidth(), 0, h);
		double y2b = addSubtract(getContext().getSize().getHeight(), 0, h);

		GeometryPath path = new GeometryPath(getContext());

		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(0, 0);
		path.lineTo(getContext().getSize().getWidth(), 0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0, getContext().getSize().getHeight());
		path.close();

		// The inset rectangle runs down first, turning the opposite way to the outer rectangle.
		path.moveTo(h, h);
		path.lineTo(h, y2b);
		path.lineTo(x2r, y2b);
		path.lineTo(x2r, h);
		path.close();

		// The bounds are the inset rectangle itself, not the full shape.
		path.setBounds(new BoundingBox(h, h, x2r, y2b));
		return path;
	}
}
