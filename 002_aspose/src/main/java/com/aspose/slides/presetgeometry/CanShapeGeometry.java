/*
 * Builds a three-subpath outline from the shape size and one adjustment, adj, which defaults to
 * 16667. buildPath clamps adj, derives h from the shorter side and insets the right and bottom
 * edges by h. It then emits a filled outline, a small closed triangle at the cut corner and an
 * open polyline tracing both, each started by its own addArc call.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class CanShapeGeometry extends PresetShapeBase {
	public CanShapeGeometry(ShapeContext context) {
		super(context);
	}
	@Override
	public int getTypeId() {
		return 82;
	}
	private static final String ADJ_NAME = "adj";

	@Override
	protected void setDefaultAdjustments(AdjustmentValues defaults) {
		defaults.addAdjustValue(ADJ_NAME, 16667);
	}
	@Override
	public GeometryPath buildPath() {
		// Whatever value is stored, adj is held within the 0 and 50_000 bounds before use.
		double adj = clamp(0, getAdjustValues().getValue(ADJ_NAME), 50_000);
		// Because the smaller side is used, a 200 by 100 shape and a 100 by 200 shape with equal
		// adj get the same h.
		double h = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100_000);
		double kd = multiplyDivide(h, 1, 5);
		double x2r = addSubtract(getContext().getSize().getWidth(), 0, h);
		double d2 = addSubtract(x2r, kd, 0);
		double y2b = addSubtract(getContext().getSize().getHeight(), 0, h);
		double d4 = addSubtract(y2b, kd, 0);

		GeometryPath path = new GeometryPath(getContext());
		{
			int arg0 = 0;
			boolean arg1 = false;
			boolean arg2 = false;
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), arg0, arg1, arg2);

			path.moveTo(0, 0);
			path.lineTo(getContext().getSize().getWidth(), 0);
			path.lineTo(getContext().getSize().getWidth(), y2b);
			path.lineTo(x2r, getContext().getSize().getHeight());
			path.lineTo(0, getContext().getSize().getHeight());
			path.close();
		}
		{
			int arg0 = 2;
			boolean arg1 = false;
			boolean arg2 = false;
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), arg0, arg1, arg2);

			// The triangle runs from the cut edge out to (d2, d4), which is kd beyond the inset
			// corner (x2r, y2b) in both directions.
			path.moveTo(x2r, getContext().getSize().getHeight());
			path.lineTo(d2, d4);
			path.lineTo(getContext().getSize().getWidth(), y2b);
			path.close();
		}
		{
			int arg0 = 5;
			boolean arg1 = false;
			boolean arg2 = true;
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), arg0, arg1, arg2);

			// This block is not closed: the polyline runs over the triangle and then the outer
			// edges, ending again at (width, y2b).
			path.moveTo(x2r, getContext().getSize().getHeight());
			path.lineTo(d2, d4);
			path.lineTo(getContext().getSize().getWidth(), y2b);
			path.lineTo(x2r, getContext().getSize().getHeight());
			path.lineTo(0, getContext().getSize().getHeight());
			path.lineTo(0, 0);
			path.lineTo(getContext().getSize().getWidth(), 0);
			path.lineTo(getContext().getSize().getWidth(), y2b);
		}
		// The bounds stop at y2b, so the strip of height h along the bottom lies outside the box.
		path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), y2b));
		return path;
	}
}
