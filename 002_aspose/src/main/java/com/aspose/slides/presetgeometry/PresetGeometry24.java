/*
 * Builds the outline of a star with 24 tips inside the shape's width-by-height box, using one
 * adjustment that sets how deep the notches between tips reach toward the centre. buildPath reads
 * the size from the context and computes a fixed ring of outer tip coordinates. It then computes a
 * ring of inner notch coordinates scaled by the adjustment, and a text rectangle from the same
 * inner radius. It joins the points into one closed path that alternates between notch and tip.
 * setDefaultAdjustments seeds the adjustment under the same key that buildPath reads, so an unset
 * value falls back to 37500.
 */
package com.aspose.slides.presetgeometry;

public class PresetGeometry24 extends PresetShapeBase 
{
    /**
     * Single key shared by buildPath, which reads the adjustment, and setDefaultAdjustments, which
     * stores its default; renaming it in only one place would leave the path reading a key that
     * was never seeded.
     */
    private final static String ADJ_NAME = "adj"; //$NON-NLS-1$
    
	public PresetGeometry24(ShapeContext shapeContext)
    {
        super(shapeContext);
    }

	/**
	 * Constant identifier 24, equal to the number of tips the path below draws: five outer points
	 * plus one axis point in each of the four quarters.
	 */
	@Override
	public int getTypeId()
	{
		return 24;
	}
	
	/**
	 * Runs in a fixed order: clamp the adjustment, compute the outer ring, the inner ring and the
	 * text box, then emit the path. The outer ring depends only on the size, while the inner ring
	 * and text box also depend on the adjustment.
	 */
	@Override
	public GeometryPath buildPath()
	{
		// The stored adjustment goes through clamp with bounds 0 and 50000. The upper bound
		// matches the divisor used for the inner radius below, so the ratio adjustment/50000 stays
		// between 0 and 1.
		final double adjustment = clamp(0.0, getAdjustValues().getValue(ADJ_NAME), 50000.0);

		// Outer offsets use half the width or height as the radius. outerDx4 and outerDy4 are
		// taken directly as a quarter of the size rather than through scaleAngle. Note that x
		// offsets and y offsets are listed in opposite orders, so Dx index i belongs to the same
		// tip as Dy index 6−i.
		final double outerDx1 = scaleAngle(getContext().getSize().getWidth() / 2.0, 900000.0);
		final double outerDx2 = scaleAngle(getContext().getSize().getWidth() / 2.0, 1.8E06);
		final double outerDx3 = scaleAngle(getContext().getSize().getWidth() / 2.0, 2.7E06);
		final double outerDx4 = getContext().getSize().getWidth() / 4.0;
		final double outerDx5 = scaleAngle(getContext().getSize().getWidth() / 2.0, 4.5E06);
		final double outerDy1 = scaleAngleSin(getContext().getSize().getHeight() / 2.0, 4.5E06);
		final double outerDy2 = scaleAngleSin(getContext().getSize().getHeight() / 2.0, 3.6E06);
		final double outerDy3 = scaleAngleSin(getContext().getSize().getHeight() / 2.0, 2.7E06);
		final double outerDy4 = getContext().getSize().getHeight() / 4.0;
		final double outerDy5 = scaleAngleSin(getContext().getSize().getHeight() / 2.0, 900000.0);

		// Each offset is placed on both sides of the centre line: addSubtract(centre, 0, d) gives
		// the low side and addSubtract(centre, d, 0) the mirrored high side. This is why X1–X5 lie
		// left of centre and X6–X10 are their reflections in reverse order.
		final double outerX1 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx1);
		final double outerX2 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx2);
		final double outerX3 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx3);
		final double outerX4 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx4);
		final double outerX5 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx5);
		final double outerX6 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx5, 0.0);
		final double outerX7 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx4, 0.0);
		final double outerX8 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx3, 0.0);
		final double outerX9 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx2, 0.0);
		final double outerX10 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx1, 0.0);
		final double outerY1 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy1);
		final double outerY2 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy2);
		final double outerY3 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy3);
		final double outerY4 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy4);
		final double outerY5 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy5);
		final double outerY6 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy5, 0.0);
		final double outerY7 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy4, 0.0);
		final double outerY8 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy3, 0.0);
		final double outerY9 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy2, 0.0);
		final double outerY10 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy1, 0.0);

		// Inner radius is half the size times adjustment/50000. With width 200, height 100 and the
		// default 37500, that gives innerRadiusX = 100·37500/50000 = 75 and innerRadiusY = 37.5.
		// At adjustment 0 both radii are 0 and every inner point collapses to the centre.
		final double innerRadiusX = multiplyDivide(getContext().getSize().getWidth() / 2.0, adjustment, 50000.0);
		final double innerRadiusY = multiplyDivide(getContext().getSize().getHeight() / 2.0, adjustment, 50000.0);
		// The same six ratios scale both axes, from the largest to the smallest. A notch point
		// therefore pairs a large x offset with a small y offset or the reverse, via the index
		// pairing i with 7−i in the path.
		final double innerDx1 = multiplyDivide(innerRadiusX, 99144.0, 100000.0);
		final double innerDx2 = multiplyDivide(innerRadiusX, 92388.0, 100000.0);
		final double innerDx3 = multiplyDivide(innerRadiusX, 79335.0, 100000.0);
		final double innerDx4 = multiplyDivide(innerRadiusX, 60876.0, 100000.0);
		final double innerDx5 = multiplyDivide(innerRadiusX, 38268.0, 100000.0);
		final double innerDx6 = multiplyDivide(innerRadiusX, 13053.0, 100000.0);
		final double innerDy1 = multiplyDivide(innerRadiusY, 99144.0, 100000.0);
		final double innerDy2 = multiplyDivide(innerRadiusY, 92388.0, 100000.0);
		final double innerDy3 = multiplyDivide(innerRadiusY, 79335.0, 100000.0);
		final double innerDy4 = multiplyDivide(innerRadiusY, 60876.0, 100000.0);
		final double innerDy5 = multiplyDivide(innerRadiusY, 38268.0, 100000.0);
		final double innerDy6 = multiplyDivide(innerRadiusY, 13053.0, 100000.0);

		final double innerX1 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx1);
		final double innerX2 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx2);
		final double innerX3 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx3);
		final double innerX4 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx4);
		final double innerX5 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx5);
		final double innerX6 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx6);
		final double innerX7 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx6, 0.0);
		final double innerX8 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx5, 0.0);
		final double innerX9 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx4, 0.0);
		final double innerX10 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx3, 0.0);
		final double innerX11 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx2, 0.0);
		final double innerX12 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx1, 0.0);
		final double innerY1 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy1);
		final double innerY2 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy2);
		final double innerY3 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy3);
		final double innerY4 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy4);
		final double innerY5 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy5);
		final double innerY6 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy6);
		final double innerY7 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy6, 0.0);
		final double innerY8 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy5, 0.0);
		final double innerY9 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy4, 0.0);
		final double innerY10 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy3, 0.0);
		final double innerY11 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy2, 0.0);
		final double innerY12 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy1, 0.0);

		// Text rectangle is centred on the shape and sized from the inner radius, so a smaller
		// adjustment shrinks the text area along with the notches.
		final double textDx = scaleAngle(innerRadiusX, 2.7E06);
		final double textDy = scaleAngleSin(innerRadiusY, 2.7E06);
		final double textLeft = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, textDx);
		final double textTop = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, textDy);
		final double textRight = addSubtract(getContext().getSize().getWidth() / 2.0, textDx, 0.0);
		final double textBottom = addSubtract(getContext().getSize().getHeight() / 2.0, textDy, 0.0);
		// result is not used
		addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerRadiusY);

		GeometryPath gp = new GeometryPath(getContext());
		gp.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// Starts at the left middle point and walks through smaller y values to the top middle,
		// then to the right middle, the bottom middle, and back. Each lineTo alternates notch,
		// tip, notch.
		gp.moveTo(0.0, getContext().getSize().getHeight() / 2.0);
		// In this upper-left run innerX i pairs with innerY 7−i, and outerX i with outerY 6−i.
		// Changing an index on one axis alone moves the vertex off its ring.
		gp.lineTo(innerX1, innerY6);
		gp.lineTo(outerX1, outerY5);
		gp.lineTo(innerX2, innerY5);
		gp.lineTo(outerX2, outerY4);
		gp.lineTo(innerX3, innerY4);
		gp.lineTo(outerX3, outerY3);
		gp.lineTo(innerX4, innerY3);
		gp.lineTo(outerX4, outerY2);
		gp.lineTo(innerX5, innerY2);
		gp.lineTo(outerX5, outerY1);
		gp.lineTo(innerX6, innerY1);
		// Axis tip at the top middle; the next run reuses the right-hand X values (X7–X12, X6–X10)
		// with the same upper Y values.
		gp.lineTo(getContext().getSize().getWidth() / 2.0, 0.0);
		gp.lineTo(innerX7, innerY1);
		gp.lineTo(outerX6, outerY1);
		gp.lineTo(innerX8, innerY2);
		gp.lineTo(outerX7, outerY2);
		gp.lineTo(innerX9, innerY3);
		gp.lineTo(outerX8, outerY3);
		gp.lineTo(innerX10, innerY4);
		gp.lineTo(outerX9, outerY4);
		gp.lineTo(innerX11, innerY5);
		gp.lineTo(outerX10, outerY5);
		gp.lineTo(innerX12, innerY6);
		// Right middle tip; the lower half reuses the same X columns but switches to the mirrored
		// Y values (innerY7–Y12, outerY6–Y10).
		gp.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0);
		gp.lineTo(innerX12, innerY7);
		gp.lineTo(outerX10, outerY6);
		gp.lineTo(innerX11, innerY8);
		gp.lineTo(outerX9, outerY7);
		gp.lineTo(innerX10, innerY9);
		gp.lineTo(outerX8, outerY8);
		gp.lineTo(innerX9, innerY10);
		gp.lineTo(outerX7, outerY9);
		gp.lineTo(innerX8, innerY11);
		gp.lineTo(outerX6, outerY10);
		gp.lineTo(innerX7, innerY12);
		gp.lineTo(getContext().getSize().getWidth() / 2.0, getContext().getSize().getHeight());
		gp.lineTo(innerX6, innerY12);
		gp.lineTo(outerX5, outerY10);
		gp.lineTo(innerX5, innerY11);
		gp.lineTo(outerX4, outerY9);
		gp.lineTo(innerX4, innerY10);
		gp.lineTo(outerX3, outerY8);
		gp.lineTo(innerX3, innerY9);
		gp.lineTo(outerX2, outerY7);
		gp.lineTo(innerX2, innerY8);
		gp.lineTo(outerX1, outerY6);
		gp.lineTo(innerX1, innerY7);
		// Closing joins the last notch back to the starting left middle point, completing all 48
		// alternating vertices.
		gp.close();

		// Attaches the text rectangle computed above as the path's bounds; it depends on the
		// adjustment, not on the outer tips.
		gp.setBounds(new BoundingBox(textLeft, textTop, textRight, textBottom));
		return gp;
	}

	/**
	 * Default 37500 is three quarters of the clamp's upper bound, so by default the notches sit at
	 * 0.75 of the half-width and half-height.
	 */
	@Override
    protected void setDefaultAdjustments(AdjustmentValues adjustments)
    {
	    adjustments.addAdjustValue(ADJ_NAME, 37500.0);
    }

}
