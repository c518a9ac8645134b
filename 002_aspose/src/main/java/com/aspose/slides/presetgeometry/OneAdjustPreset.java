/*
 * Produces an outline from one adjustment value, which sets a corner radius as a share of the
 * smaller side, plus a bounds box inset from the curve. The same sequence of curve and line steps
 * is appended twice. The first copy follows one addArc call and is closed. The second follows an
 * addArc call with different arguments and is left open.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class OneAdjustPreset extends PresetShapeBase {
	private static final String adjKey = "adj";

	public OneAdjustPreset(ShapeContext context) {
		super(context);
	}

	@Override
	public int getTypeId() {
		return 90;
	}

	@Override
	public GeometryPath buildPath() {
		// The cap grows with height relative to the smaller side. On a 100x100 size it is 50000,
		// and the default 8333 gives a radius of about 8.33.
		double a1Max = multiplyDivide(50000, getContext().getSize().getHeight(),
				MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		double a1 = clamp(0, getAdjustValues().getValue(adjKey), a1Max);
		double radius = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a1,
				100000);
		// result is not used
		addSubtract(getContext().getSize().getHeight(), 0, radius);
		// boundsTop and boundsBottom each pull in by the radius minus its scaled value at the same
		// angle constant. This keeps them symmetric about the shape.
		double widthAtAngle = toAngle(getContext().getSize().getWidth(), 2700000);
		double radiusAtAngle = scaleAngle(radius, 2700000);
		double boundsLeft = addSubtract(getContext().getSize().getWidth(), 0, widthAtAngle);
		double boundsTop = addSubtract(radius, 0, radiusAtAngle);
		double boundsBottom = addSubtract(getContext().getSize().getHeight(), radiusAtAngle, radius);
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.quadTo(radius, getContext().getSize().getWidth(), 5400000, 5400000);
		path.lineTo(0, radius);
		path.quadTo(radius, getContext().getSize().getWidth(), 10800000, 5400000);
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.quadTo(radius, getContext().getSize().getWidth(), 5400000, 5400000);
		path.lineTo(0, radius);
		path.quadTo(radius, getContext().getSize().getWidth(), 10800000, 5400000);
		path.setBounds(new BoundingBox(boundsLeft, boundsTop, getContext().getSize().getWidth(), boundsBottom));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues values) {
		values.addAdjustValue(adjKey, 8333);
	}
}
