/*
 * Builds a two-subpath outline from the shape size alone through a chain of guide values. A fixed
 * adjx and the size feed toAngle, distance, scaleAngle and scaleAngleSin to locate two points,
 * (x16, x17) and (x18, y15), which the first subpath joins with two quadTo runs. The second
 * subpath is a further closed quadTo run from (_x19, height / 4). Vertical guides use a quarter of
 * the height, where horizontal ones use half the width.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class GearGeometry extends PresetShapeBase {
	public GearGeometry(ShapeContext context) {
		super(context);
	}
	@Override
	public int getTypeId() {
		return 175;
	}
	@Override
	protected void setDefaultAdjustments(AdjustmentValues defaults) {

	}
	@Override
	public GeometryPath buildPath() {
		double adjx = 480000;
		double v3 = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 1, 20);
		double v4 = addSubtract((getContext().getSize().getWidth() / 2), 0, v3);
		double v5 = addSubtract((getContext().getSize().getHeight() / 4), 0, v3);
		// x1 is what toAngle gives for the scaled components of adjx. y2, x3, x4 and y3 are all
		// derived from x1 together with the constant 10800000.
		double x1 = toAngle((scaleAngle((getContext().getSize().getWidth() / 2), adjx)), (scaleAngleSin((getContext().getSize().getHeight() / 4), adjx)));
		double y2 = multiplyDivide(x1, 2, 1);
		double x3 = addSubtract(10800000, 0, x1);
		double x4 = addSubtract(10800000, y2, 0);
		double y3 = addSubtract(10800000, 0, y2);
		double r3 = multiplyDivide((getContext().getSize().getWidth() / 2), 1, 4);
		double r4 = multiplyDivide((getContext().getSize().getHeight() / 4), 1, 4);
		// cd1 feeds x5 through multiplyDivide with half the width and a quarter of the height.
		// Scaling x5 at x3 then gives x6 and y4, the first point's offsets.
		double cd1 = distance((scaleAngle((getContext().getSize().getHeight() / 4), x3)), (scaleAngleSin((getContext().getSize().getWidth() / 2), x3)), 0);
		double x5 = multiplyDivide((getContext().getSize().getWidth() / 2), (getContext().getSize().getHeight() / 4), cd1);
		double x6 = scaleAngle(x5, x3);
		double y4 = scaleAngleSin(x5, x3);
		double x16 = addSubtract((getContext().getSize().getWidth() / 2), x6, 0);
		double x17 = addSubtract((getContext().getSize().getHeight() / 4), y4, 0);
		double cd2 = multiplyDivide(r3, r4, distance((scaleAngle(r4, x1)), (scaleAngleSin(r3, x1)), 0));
		double x7 = scaleAngle(cd2, x1);
		double y5 = scaleAngleSin(cd2, x1);
		double x18 = addSubtract((getContext().getSize().getWidth() / 2), x7, 0);
		// y15 starts from the height less r4 and then adds y5, instead of starting from a centre
		// value.
		double y15 = addSubtract((addSubtract(getContext().getSize().getHeight(), 0, r4)), y5, 0);
		double _x19 = addSubtract((getContext().getSize().getWidth() / 2), 0, v4);
		multiplyDivide(10800000, 2, 1);

		GeometryPath path = new GeometryPath(getContext());
		{
			int arg0 = 0;
			boolean arg1 = false;
			boolean arg2 = true;
			path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), arg0, arg1, arg2);

			path.moveTo(x16, x17);
			path.quadTo((getContext().getSize().getHeight() / 4), (getContext().getSize().getWidth() / 2), x3, x4);
			path.lineTo(x18, y15);
			path.quadTo(r4, r3, x1, y3);
			path.close();
		}
		{
			// No addArc call precedes this block. It closes a quadTo run with v5, v4 and a fourth
			// argument of -21600000.
			path.moveTo(_x19, (getContext().getSize().getHeight() / 4));
			path.quadTo(v5, v4, 10800000, (-10800000 * 2));
			path.close();
		}
		path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}
}
