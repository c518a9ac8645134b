/*
 * Produces an outline in a fixed 2 by 2 coordinate frame: a closed diamond through (0,1), (1,0),
 * (2,1) and (1,2), an open line across its middle, then the diamond again with the last addArc
 * flag set. Only the bounds follow the shape size.
 */
package com.aspose.slides.presetgeometry;

public class LightningGeometry extends PresetShapeBase {
	public LightningGeometry(ShapeContext context) {
		super(context);
	}
	@Override
	public int getTypeId() {
		return 149;
	}
	@Override
	protected void setDefaultAdjustments(AdjustmentValues defaults) {

	}
	@Override
	public GeometryPath buildPath() {
		double x8 = multiplyDivide(getContext().getSize().getWidth(), 3, 4);
		double y8 = multiplyDivide(getContext().getSize().getHeight(), 3, 4);

		GeometryPath path = new GeometryPath(getContext());
		{
			double rx = 2;
			double ry = 2;
			int arg0 = 0;
			boolean arg1 = false;
			boolean arg2 = false;
			path.addArc(rx, ry, arg0, arg1, arg2);
			path.moveTo(0, 1);
			path.lineTo(1, 0);
			path.lineTo(2, 1);
			path.lineTo(1, 2);
			path.close();
		}
		{
			double rx = 2;
			double ry = 2;
			int arg0 = 5;
			boolean arg1 = false;
			boolean arg2 = true;
			path.addArc(rx, ry, arg0, arg1, arg2);
			path.moveTo(0, 1);
			path.lineTo(2, 1);
		}
		{
			double rx = 2;
			double ry = 2;
			int arg0 = 5;
			boolean arg1 = false;
			boolean arg2 = true;
			path.addArc(rx, ry, arg0, arg1, arg2);
			path.moveTo(0, 1);
			path.lineTo(1, 0);
			path.lineTo(2, 1);
			path.lineTo(1, 2);
			path.close();
		}
		// For a 400 by 200 shape the box starts at (100, 50), a quarter of each side, and ends at
		// x8, y8.
		path.setBounds(new BoundingBox((getContext().getSize().getWidth() / 4), (getContext().getSize().getHeight() / 4), x8, y8));
		return path;
	}
}
