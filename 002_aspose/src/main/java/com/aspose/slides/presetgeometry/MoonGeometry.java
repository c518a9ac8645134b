/*
 * Draws one closed outline in a 21600 by 21600 frame: a top edge from 3475 to 18125, a quadTo run,
 * a line to (3475, 21600) and a second quadTo run back. The bounds, by contrast, scale with the
 * shape size.
 */
package com.aspose.slides.presetgeometry;

public class MoonGeometry extends PresetShapeBase {
	public MoonGeometry(ShapeContext context) {
		super(context);
	}
	@Override
	public int getTypeId() {
		return 139;
	}
	@Override
	protected void setDefaultAdjustments(AdjustmentValues defaults) {

	}
	@Override
	public GeometryPath buildPath() {
		// The numerators pair up to 21600: 1018 + 20582 for x and 3163 + 18437 for y.
		double x8 = multiplyDivide(getContext().getSize().getWidth(), 1018, 21600);
		double x9 = multiplyDivide(getContext().getSize().getWidth(), 20582, 21600);
		double y8 = multiplyDivide(getContext().getSize().getHeight(), 3163, 21600);
		double y9 = multiplyDivide(getContext().getSize().getHeight(), 18437, 21600);

		GeometryPath path = new GeometryPath(getContext());
		{
			int arg0 = 0;
			boolean arg1 = false;
			boolean arg2 = true;
			path.addArc(21600.0, 21600.0, arg0, arg1, arg2);

			path.moveTo(3475, 0);
			path.lineTo((21600 - 3475), 0);
			path.quadTo(10800, 3475, (10800000 * 3 / 2), 10800000);
			path.lineTo(3475, 21600);
			path.quadTo(10800, 3475, (10800000 / 2), 10800000);
			path.close();
		}
		path.setBounds(new BoundingBox(x8, y8, x9, y9));
		return path;
	}
}
