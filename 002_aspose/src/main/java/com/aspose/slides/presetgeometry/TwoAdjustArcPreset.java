/*
 * Turns two adjustment values into a path of curves joined by vertical lines at half the width.
 * adj2 places a point along the height, and adj1 sets a radius. adj2 must be limited first because
 * adj1's cap is derived from it. The outline is appended twice after two different addArc calls,
 * closed the first time and open the second. The bounds are set last.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class TwoAdjustArcPreset extends PresetShapeBase {
	private static final String adj1Key = "adj1";
	private static final String adj2Key = "adj2";

	public TwoAdjustArcPreset(ShapeContext context) {
		super(context);
	}

	@Override
	public int getTypeId() {
		return 92;
	}

	@Override
	public GeometryPath buildPath() {
		// adj1's cap is half of the smaller of a2 and 100000 minus a2, scaled by height over the
		// smaller side. With the defaults on 100x100 the cap is 25000. At an a2 of 0 or 100000 the
		// cap drops to 0, which forces the radius to 0.
		double a2 = clamp(0, getAdjustValues().getValue(adj2Key), 100000);
		double a2Scaled = addSubtract(100000, 0, a2);
		double a2ScaledMax = MathHelper.min(a2Scaled, a2);
		double a2ScaledMaxDivide = multiplyDivide(a2ScaledMax, 1, 2);
		double a2ScaledMaxFinal = multiplyDivide(a2ScaledMaxDivide, getContext().getSize().getHeight(),
				MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
		double a1 = clamp(0, getAdjustValues().getValue(adj1Key), a2ScaledMaxFinal);
		double radius = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), a1,
				100000);
		// innerY lies one radius below the adj2 point. The defaults on 100x100 give 50 plus 8.333,
		// about 58.33.
		double innerY = addSubtract(multiplyDivide(getContext().getSize().getHeight(), a2, 100000), radius, 0);
		double halfWidthAtAngle = toAngle(getContext().getSize().getWidth() / 2, 2700000);
		double radiusAtAngle = scaleAngle(radius, 2700000);
		// boundsLeft is taken from half the width, because the vertical lines sit at the midline.
		double boundsLeft = addSubtract(getContext().getSize().getWidth(), 0, halfWidthAtAngle);
		double boundsTop = addSubtract(radius, 0, radiusAtAngle);
		double boundsBottom = addSubtract(getContext().getSize().getHeight(), radiusAtAngle, radius);
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.quadTo(radius, getContext().getSize().getWidth() / 2, 5400000, 5400000);
		path.lineTo(getContext().getSize().getWidth() / 2, innerY);
		path.quadTo(radius, getContext().getSize().getWidth() / 2, 0, -5400000);
		path.quadTo(radius, getContext().getSize().getWidth() / 2, 5400000, -5400000);
		path.lineTo(getContext().getSize().getWidth() / 2, radius);
		path.quadTo(radius, getContext().getSize().getWidth() / 2, 10800000, 5400000);
		path.close();
		// The second copy repeats the same steps without close, so its end stays open.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.quadTo(radius, getContext().getSize().getWidth() / 2, 5400000, 5400000);
		path.lineTo(getContext().getSize().getWidth() / 2, innerY);
		path.quadTo(radius, getContext().getSize().getWidth() / 2, 0, -5400000);
		path.quadTo(radius, getContext().getSize().getWidth() / 2, 5400000, -5400000);
		path.lineTo(getContext().getSize().getWidth() / 2, radius);
		path.quadTo(radius, getContext().getSize().getWidth() / 2, 10800000, 5400000);
		path.setBounds(new BoundingBox(boundsLeft, boundsTop, getContext().getSize().getWidth(), boundsBottom));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues values) {
		values.addAdjustValue(adj1Key, 8333);
		values.addAdjustValue(adj2Key, 50000);
	}
}
