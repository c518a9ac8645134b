/*
 * Builds the fixed outline for preset shape 15, which has no adjustments. The outline is one
 * closed twelve-vertex polygon whose corners sit at constant fractions of the width and height.
 * The text box spans the inner corner points.
 */
package com.aspose.slides.presetgeometry;

public class PresetGeometry15 extends PresetShapeBase {
	public PresetGeometry15(final ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 15;
	}

	@Override
	protected void setDefaultAdjustments(final AdjustmentValues values) {
	}

	@Override
	public GeometryPath buildPath() {
		// Every coordinate is a fraction out of 21600. For a width of 21600 the x values are 2894,
		// 7906, 13694 and 18706. x1/x4 and x2/x3 mirror each other about the centre, because 2894
		// + 18706 = 7906 + 13694 = 21600. The y values follow the same pattern.
		final double x1 = multiplyDivide(getContext().getSize().getWidth(), 2894, 21600);
		final double x2 = multiplyDivide(getContext().getSize().getWidth(), 7906, 21600);

		final double x3 = multiplyDivide(getContext().getSize().getWidth(), 13694, 21600);
		final double x4 = multiplyDivide(getContext().getSize().getWidth(), 18706, 21600);

		final double y1 = multiplyDivide(getContext().getSize().getHeight(), 2894, 21600);
		final double y2 = multiplyDivide(getContext().getSize().getHeight(), 7906, 21600);
		final double y3 = multiplyDivide(getContext().getSize().getHeight(), 13694, 21600);
		final double y4 = multiplyDivide(getContext().getSize().getHeight(), 18706, 21600);

		final GeometryPath path = new GeometryPath(getContext());
		{
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
			path.moveTo(0, y2);

			path.lineTo(x1, y1);
			path.lineTo(x2, 0);
			path.lineTo(x3, 0);
			path.lineTo(x4, y1);
			path.lineTo(getContext().getSize().getWidth(), y2);
			path.lineTo(getContext().getSize().getWidth(), y3);

			path.lineTo(x4, y4);
			path.lineTo(x3, getContext().getSize().getHeight());
			path.lineTo(x2, getContext().getSize().getHeight());
			path.lineTo(x1, y4);
			path.lineTo(0, y3);

			path.close();

			path.setBounds(new BoundingBox(x1, y1, x4, y4));
		}

		return path;
	}
}
