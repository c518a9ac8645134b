/*
 * Builds the outline of a star with 32 tips, using one adjustment for how far the notches between
 * tips sit from the centre. buildPath first derives seven outer offsets per axis from half the
 * width and height. Six of these are fixed ratios of 100000, and one comes from scaleAngle. Eight
 * inner offsets per axis come from an inner radius scaled by the adjustment. Every offset is
 * mirrored about the centre lines to get coordinates on both sides, and the path then visits notch
 * and tip points in turn around all four quarters before closing. The text rectangle is taken from
 * the inner radius, and setDefaultAdjustments provides 37500 when no value is stored under the
 * same key.
 */
package com.aspose.slides.presetgeometry;

public class PresetGeometry25  extends PresetShapeBase 
{
    /**
     * Adjustment key read in buildPath and seeded in setDefaultAdjustments; both uses must name
     * the same entry, or the lookup finds no default.
     */
    private final static String ADJ_NAME = "adj"; //$NON-NLS-1$
    
	public PresetGeometry25(ShapeContext shapeContext)
    {
        super(shapeContext);
    }
	
	/**
	 * Constant identifier 25. The path below draws 32 tips: seven outer points and one axis point
	 * in each of the four quarters.
	 */
	@Override
	public int getTypeId()
	{
		return 25;
	}

	/**
	 * Outer ring depends only on the context size; inner ring and text box also depend on the
	 * clamped adjustment. The path is emitted only after all coordinates exist, since each vertex
	 * mixes values from both rings.
	 */
	@Override
	public GeometryPath buildPath()
	{
		// The adjustment passes through clamp between 0 and 50000. 50000 is also the divisor of
		// the inner radius, so the scale factor for the notches stays within 0 to 1.
		final double adjustment = clamp(0.0, getAdjustValues().getValue(ADJ_NAME), 50000.0);

		// Six of the seven outer offsets are fixed fractions of the half-size, given as ratios
		// over 100000, and outerDx4/outerDy4 come from scaleAngle and scaleAngleSin instead. The
		// same ratio list is used for x and y, so tip i pairs Dx index i with Dy index 8−i.
		final double outerDx1 = multiplyDivide(getContext().getSize().getWidth() / 2.0, 98079.0, 100000.0);
		final double outerDx2 = multiplyDivide(getContext().getSize().getWidth() / 2.0, 92388.0, 100000.0);
		final double outerDx3 = multiplyDivide(getContext().getSize().getWidth() / 2.0, 83147.0, 100000.0);
		final double outerDx4 = scaleAngle(getContext().getSize().getWidth() / 2.0, 2.7E06);
		final double outerDx5 = multiplyDivide(getContext().getSize().getWidth() / 2.0, 55557.0, 100000.0);
		final double outerDx6 = multiplyDivide(getContext().getSize().getWidth() / 2.0, 38268.0, 100000.0);
		final double outerDx7 = multiplyDivide(getContext().getSize().getWidth() / 2.0, 19509.0, 100000.0);
		final double outerDy1 = multiplyDivide(getContext().getSize().getHeight() / 2.0, 98079.0, 100000.0);
		final double outerDy2 = multiplyDivide(getContext().getSize().getHeight() / 2.0, 92388.0, 100000.0);
		final double outerDy3 = multiplyDivide(getContext().getSize().getHeight() / 2.0, 83147.0, 100000.0);
		final double outerDy4 = scaleAngleSin(getContext().getSize().getHeight() / 2.0, 2.7E06);
		final double outerDy5 = multiplyDivide(getContext().getSize().getHeight() / 2.0, 55557.0, 100000.0);
		final double outerDy6 = multiplyDivide(getContext().getSize().getHeight() / 2.0, 38268.0, 100000.0);
		final double outerDy7 = multiplyDivide(getContext().getSize().getHeight() / 2.0, 19509.0, 100000.0);

		// For each offset d, addSubtract(centre, 0, d) yields the coordinate before the centre and
		// addSubtract(centre, d, 0) the mirrored one after it. X8–X14 are X7–X1 reflected about
		// the vertical centre line, and Y8–Y14 likewise about the horizontal one.
		final double outerX1 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx1);
		final double outerX2 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx2);
		final double outerX3 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx3);
		final double outerX4 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx4);
		final double outerX5 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx5);
		final double outerX6 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx6);
		final double outerX7 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, outerDx7);
		final double outerX8 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx7, 0.0);
		final double outerX9 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx6, 0.0);
		final double outerX10 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx5, 0.0);
		final double outerX11 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx4, 0.0);
		final double outerX12 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx3, 0.0);
		final double outerX13 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx2, 0.0);
		final double outerX14 = addSubtract(getContext().getSize().getWidth() / 2.0, outerDx1, 0.0);
		final double outerY1 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy1);
		final double outerY2 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy2);
		final double outerY3 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy3);
		final double outerY4 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy4);
		final double outerY5 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy5);
		final double outerY6 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy6);
		final double outerY7 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, outerDy7);
		final double outerY8 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy7, 0.0);
		final double outerY9 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy6, 0.0);
		final double outerY10 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy5, 0.0);
		final double outerY11 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy4, 0.0);
		final double outerY12 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy3, 0.0);
		final double outerY13 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy2, 0.0);
		final double outerY14 = addSubtract(getContext().getSize().getHeight() / 2.0, outerDy1, 0.0);

		// Inner radius equals half the size times adjustment/50000. For width 400, height 200 and
		// the default 37500: innerRadiusX = 200·37500/50000 = 150, innerRadiusY = 75, and innerDx1
		// = 150·99518/100000 ≈ 149.3. With the adjustment at 50000, the inner radius equals the
		// full half-size.
		final double innerRadiusX = multiplyDivide(getContext().getSize().getWidth() / 2.0, adjustment, 50000.0);
		final double innerRadiusY = multiplyDivide(getContext().getSize().getHeight() / 2.0, adjustment, 50000.0);
		// Eight ratios, in decreasing order, scale the inner radius on each axis. Notch i uses x
		// index i with y index 9−i, so the largest horizontal offset meets the smallest vertical
		// one.
		final double innerDx1 = multiplyDivide(innerRadiusX, 99518.0, 100000.0);
		final double innerDx2 = multiplyDivide(innerRadiusX, 95694.0, 100000.0);
		final double innerDx3 = multiplyDivide(innerRadiusX, 88192.0, 100000.0);
		final double innerDx4 = multiplyDivide(innerRadiusX, 77301.0, 100000.0);
		final double innerDx5 = multiplyDivide(innerRadiusX, 63439.0, 100000.0);
		final double innerDx6 = multiplyDivide(innerRadiusX, 47140.0, 100000.0);
		final double innerDx7 = multiplyDivide(innerRadiusX, 29028.0, 100000.0);
		final double innerDx8 = multiplyDivide(innerRadiusX, 9802.0, 100000.0);
		final double innerDy1 = multiplyDivide(innerRadiusY, 99518.0, 100000.0);
		final double innerDy2 = multiplyDivide(innerRadiusY, 95694.0, 100000.0);
		final double innerDy3 = multiplyDivide(innerRadiusY, 88192.0, 100000.0);
		final double innerDy4 = multiplyDivide(innerRadiusY, 77301.0, 100000.0);
		final double innerDy5 = multiplyDivide(innerRadiusY, 63439.0, 100000.0);
		final double innerDy6 = multiplyDivide(innerRadiusY, 47140.0, 100000.0);
		final double innerDy7 = multiplyDivide(innerRadiusY, 29028.0, 100000.0);
		final double innerDy8 = multiplyDivide(innerRadiusY, 9802.0, 100000.0);

		// Same mirroring as the outer ring: X1–X8 and Y1–Y8 lie on the low side of the centre, and
		// X9–X16 and Y9–Y16 reflect them in reverse index order.
		final double innerX1 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx1);
		final double innerX2 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx2);
		final double innerX3 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx3);
		final double innerX4 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx4);
		final double innerX5 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx5);
		final double innerX6 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx6);
		final double innerX7 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx7);
		final double innerX8 = addSubtract(getContext().getSize().getWidth() / 2.0, 0.0, innerDx8);
		final double innerX9 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx8, 0.0);
		final double innerX10 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx7, 0.0);
		final double innerX11 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx6, 0.0);
		final double innerX12 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx5, 0.0);
		final double innerX13 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx4, 0.0);
		final double innerX14 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx3, 0.0);
		final double innerX15 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx2, 0.0);
		final double innerX16 = addSubtract(getContext().getSize().getWidth() / 2.0, innerDx1, 0.0);
		final double innerY1 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy1);
		final double innerY2 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy2);
		final double innerY3 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy3);
		final double innerY4 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy4);
		final double innerY5 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy5);
		final double innerY6 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy6);
		final double innerY7 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy7);
		final double innerY8 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, innerDy8);
		final double innerY9 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy8, 0.0);
		final double innerY10 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy7, 0.0);
		final double innerY11 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy6, 0.0);
		final double innerY12 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy5, 0.0);
		final double innerY13 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy4, 0.0);
		final double innerY14 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy3, 0.0);
		final double innerY15 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy2, 0.0);
		final double innerY16 = addSubtract(getContext().getSize().getHeight() / 2.0, innerDy1, 0.0);

		// Text area is a centred rectangle whose half-extents come from the inner radius. A small
		// adjustment leaves a small text area, and 0 reduces it to the centre point.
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
		// Path begins at the left middle point and runs through the upper-left quarter to the top
		// middle. It continues to the right middle, then the bottom middle, and back to the left.
		// The path never draws a tip on the outer ring twice.
		gp.moveTo(0.0, getContext().getSize().getHeight() / 2.0);
		// Upper-left run: innerX i pairs with innerY 9−i and outerX i with outerY 8−i. Keeping
		// both index sequences in step is what places each vertex on its ring.
		gp.lineTo(innerX1, innerY8);
		gp.lineTo(outerX1, outerY7);
		gp.lineTo(innerX2, innerY7);
		gp.lineTo(outerX2, outerY6);
		gp.lineTo(innerX3, innerY6);
		gp.lineTo(outerX3, outerY5);
		gp.lineTo(innerX4, innerY5);
		gp.lineTo(outerX4, outerY4);
		gp.lineTo(innerX5, innerY4);
		gp.lineTo(outerX5, outerY3);
		gp.lineTo(innerX6, innerY3);
		gp.lineTo(outerX6, outerY2);
		gp.lineTo(innerX7, innerY2);
		gp.lineTo(outerX7, outerY1);
		gp.lineTo(innerX8, innerY1);
		// Top middle tip; from here the right-hand columns innerX9–X16 and outerX8–X14 are used
		// with the same upper Y values, walking back outward.
		gp.lineTo(getContext().getSize().getWidth() / 2.0, 0.0);
		gp.lineTo(innerX9, innerY1);
		gp.lineTo(outerX8, outerY1);
		gp.lineTo(innerX10, innerY2);
		gp.lineTo(outerX9, outerY2);
		gp.lineTo(innerX11, innerY3);
		gp.lineTo(outerX10, outerY3);
		gp.lineTo(innerX12, innerY4);
		gp.lineTo(outerX11, outerY4);
		gp.lineTo(innerX13, innerY5);
		gp.lineTo(outerX12, outerY5);
		gp.lineTo(innerX14, innerY6);
		gp.lineTo(outerX13, outerY6);
		gp.lineTo(innerX15, innerY7);
		gp.lineTo(outerX14, outerY7);
		gp.lineTo(innerX16, innerY8);
		// Right middle tip; the lower half keeps the X columns but switches to the mirrored Y
		// values innerY9–Y16 and outerY8–Y14, giving the reflection of the upper half.
		gp.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0);
		gp.lineTo(innerX16, innerY9);
		gp.lineTo(outerX14, outerY8);
		gp.lineTo(innerX15, innerY10);
		gp.lineTo(outerX13, outerY9);
		gp.lineTo(innerX14, innerY11);
		gp.lineTo(outerX12, outerY10);
		gp.lineTo(innerX13, innerY12);
		gp.lineTo(outerX11, outerY11);
		gp.lineTo(innerX12, innerY13);
		gp.lineTo(outerX10, outerY12);
		gp.lineTo(innerX11, innerY14);
		gp.lineTo(outerX9, outerY13);
		gp.lineTo(innerX10, innerY15);
		gp.lineTo(outerX8, outerY14);
		gp.lineTo(innerX9, innerY16);
		// Bottom middle tip; the final run returns leftward with innerX8–X1 and outerX7–X1, ending
		// at the notch next to the start point.
		gp.lineTo(getContext().getSize().getWidth() / 2.0, getContext().getSize().getHeight());
		gp.lineTo(innerX8, innerY16);
		gp.lineTo(outerX7, outerY14);
		gp.lineTo(innerX7, innerY15);
		gp.lineTo(outerX6, outerY13);
		gp.lineTo(innerX6, innerY14);
		gp.lineTo(outerX5, outerY12);
		gp.lineTo(innerX5, innerY13);
		gp.lineTo(outerX4, outerY11);
		gp.lineTo(innerX4, innerY12);
		gp.lineTo(outerX3, outerY10);
		gp.lineTo(innerX3, innerY11);
		gp.lineTo(outerX2, outerY9);
		gp.lineTo(innerX2, innerY10);
		gp.lineTo(outerX1, outerY8);
		gp.lineTo(innerX1, innerY9);
		// Closing links the last notch to the left middle start, giving 64 alternating vertices in
		// one closed figure.
		gp.close();

		// Path bounds are set to the inner text rectangle rather than to the outer tips, so they
		// change with the adjustment.
		gp.setBounds(new BoundingBox(textLeft, textTop, textRight, textBottom));
		return gp;
	}

	/**
	 * Default 37500 is three quarters of the clamp's upper bound, placing the notches at 0.75 of
	 * the half-size when no value is stored.
	 */
	@Override
    protected void setDefaultAdjustments(AdjustmentValues adjustments)
    {
	    adjustments.addAdjustValue(ADJ_NAME, 37500.0);
    }

}
