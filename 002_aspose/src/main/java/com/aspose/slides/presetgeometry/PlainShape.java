/*
 * Builds one closed subpath that starts at the left middle point (0, height/2) and runs through
 * four quadTo segments. The bounds are a box around the frame centre rather than the whole frame,
 * and the shape defines no adjustment values.
 */
package com.aspose.slides.presetgeometry;

public class PlainShape extends PresetShapeBase {
	public PlainShape(ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 35;
	}

	@Override
	public GeometryPath buildPath() {
		final double width = getContext().getSize().getWidth();
		final double height = getContext().getSize().getHeight();
		final double length = 2.7E+6;

		final double dx = scaleAngle(width / 2.0, length);
		final double dy = scaleAngleSin(height / 2.0, length);
		// xl and xr put dx in opposite slots of addSubtract around width/2. yt and yb do the same
		// with dy around height/2, so each pair mirrors the other about the centre.
		final double xl = addSubtract(width / 2.0, 0.0, dx);
		final double yt = addSubtract(height / 2.0, 0.0, dy);
		final double xr = addSubtract(width / 2.0, dx, 0.0);
		final double yb = addSubtract(height / 2.0, dy, 0.0);

		GeometryPath path = new GeometryPath(getContext());
		final double adj = 0.54E+7;
		path.addArc(width, height, 0, false, true);
		path.moveTo(0.0, height / 2.0);
		path.quadTo(height / 2.0, width / 2.0, adj * 2, adj);
		path.quadTo(height / 2.0, width / 2.0, adj * 3, adj);
		path.quadTo(height / 2.0, width / 2.0, 0.0, adj);
		path.quadTo(height / 2.0, width / 2.0, adj, adj);
		path.close();
		path.setBounds(new BoundingBox(xl, yt, xr, yb));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustments) {
	}
}
