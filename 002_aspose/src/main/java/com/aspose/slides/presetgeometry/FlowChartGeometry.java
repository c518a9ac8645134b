/*
 * Builds an elliptical outline with two crossing diagonal strokes inside it, using only the shape
 * size and no adjustments. The constant cd4 goes to scaleAngle and scaleAngleSin with the half
 * width and half height, giving offsets x4 and y4 from the centre. The resulting x5, x6, y5 and y6
 * place both the stroke ends and the bounds. Three addArc blocks follow: the closed outline, the
 * open strokes, and the outline again with the last flag set.
 */
package com.aspose.slides.presetgeometry;

public class FlowChartGeometry extends PresetShapeBase {
	public FlowChartGeometry(ShapeContext context) {
		super(context);
	}
	@Override
	public int getTypeId() {
		return 146;
	}
	@Override
	protected void setDefaultAdjustments(AdjustmentValues defaults) {

	}
	@Override
	public GeometryPath buildPath() {
		double cd4 = 2700000;
		double x4 = scaleAngle((getContext().getSize().getWidth() / 2), cd4);
		double y4 = scaleAngleSin((getContext().getSize().getHeight() / 2), cd4);
		double x5 = addSubtract((getContext().getSize().getWidth() / 2), 0, x4);
		double x6 = addSubtract((getContext().getSize().getWidth() / 2), x4, 0);
		double y5 = addSubtract((getContext().getSize().getHeight() / 2), 0, y4);
		double y6 = addSubtract((getContext().getSize().getHeight() / 2), y4, 0);

		GeometryPath path = new GeometryPath(getContext());
		{
			int arg0 = 0;
			boolean arg1 = false;
			boolean arg2 = false;
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), arg0, arg1, arg2);
			path.moveTo(0, (getContext().getSize().getHeight() / 2));
			// Each of the four quadTo calls passes half the height before half the width. Their
			// start values are 10800000, 16200000 (10800000 * 3 / 2 in int arithmetic), 0 and
			// 5400000, and the fourth argument is always 5400000.
			path.quadTo((getContext().getSize().getHeight() / 2), (getContext().getSize().getWidth() / 2), 10800000, (10800000 / 2));
			path.quadTo((getContext().getSize().getHeight() / 2), (getContext().getSize().getWidth() / 2), (10800000 * 3 / 2), (10800000 / 2));
			path.quadTo((getContext().getSize().getHeight() / 2), (getContext().getSize().getWidth() / 2), 0, (10800000 / 2));
			path.quadTo((getContext().getSize().getHeight() / 2), (getContext().getSize().getWidth() / 2), (10800000 / 2), (10800000 / 2));
			path.close();
		}
		{
			int arg0 = 5;
			boolean arg1 = false;
			boolean arg2 = true;
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), arg0, arg1, arg2);

			// These are two separate strokes, each opened by moveTo and never closed: (x5, y5) to
			// (x6, y6), and (x6, y5) to (x5, y6).
			path.moveTo(x5, y5);
			path.lineTo(x6, y6);
			path.moveTo(x6, y5);
			path.lineTo(x5, y6);
		}
		{
			int arg0 = 5;
			boolean arg1 = false;
			boolean arg2 = true;
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), arg0, arg1, arg2);

			path.moveTo(0, (getContext().getSize().getHeight() / 2));
			path.quadTo((getContext().getSize().getHeight() / 2), (getContext().getSize().getWidth() / 2), 10800000, (10800000 / 2));
			path.quadTo((getContext().getSize().getHeight() / 2), (getContext().getSize().getWidth() / 2), (10800000 * 3 / 2), (10800000 / 2));
			path.quadTo((getContext().getSize().getHeight() / 2), (getContext().getSize().getWidth() / 2), 0, (10800000 / 2));
			path.quadTo((getContext().getSize().getHeight() / 2), (getContext().getSize().getWidth() / 2), (10800000 / 2), (10800000 / 2));
			path.close();
		}
		// For a 200 by 100 shape the box is centred on (100, 50) and extends x4 across and y4 down
		// on each side of the centre.
		path.setBounds(new BoundingBox(x5, y5, x6, y6));
		return path;
	}
}
