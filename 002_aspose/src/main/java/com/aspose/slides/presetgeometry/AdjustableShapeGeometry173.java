/*
 * Builds the closed outline for preset type 173: an inner ellipse sized from the shape context,
 * with six teeth on its edge centred at angle constants 3600000 apart (19800000, 1800000, 5400000,
 * 9000000, 12600000, 16200000). buildPath limits the two adjustments and turns them into a
 * thickness and a tooth width. It computes tooth 1 and tooth 6 in full, builds the other four by
 * reflecting their coordinates across the shape's width or height, then draws teeth and connecting
 * arcs in one pass. setDefaultAdjustments seeds the same two keys that buildPath reads.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class AdjustableShapeGeometry173 extends PresetShapeBase
{
	/**
	 * Lookup key for the first adjustment. buildPath reads it and setDefaultAdjustments writes it,
	 * so a change to the string affects both.
	 */
	private static final String ADJUSTMENT_1_KEY = "adj1";
	private static final String ADJUSTMENT_2_KEY = "adj2";

	public AdjustableShapeGeometry173(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public int getTypeId()
	{
		return 173;
	}

	@Override
	public GeometryPath buildPath()
	{
		// adj1 is held between 0 and 20000. Through thickness it sets both the inner ellipse radii
		// and how far the tooth tips stand out.
		double adj1 = clamp(0.00000, getAdjustValues().getValue(ADJUSTMENT_1_KEY), 20000.00000);
		// adj2 has its own, lower upper limit of 5358 and only feeds toothWidth.
		double adj2 = clamp(0.00000, getAdjustValues().getValue(ADJUSTMENT_2_KEY), 5358.00000);
		// thickness and toothWidth scale the same MathHelper.distance(height, width) value by
		// their adjustment over 100000. With the defaults, thickness takes 15000/100000 of that
		// value and toothWidth 3526/100000.
		double thickness = multiplyDivide(MathHelper.distance(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000.00000);
		double toothWidth = multiplyDivide(MathHelper.distance(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000.00000);
		// The tooth's angular half-width comes from this sum of half the thickness and half the
		// tooth width, not from either alone.
		double halfToothSpan = addSubtract(multiplyDivide(thickness, 1.00000, 2.00000), multiplyDivide(toothWidth, 1.00000, 2.00000), 0.00000);
		// The half height and half width, each reduced by thickness, give the inner ellipse radii.
		// The arcs between teeth follow this ellipse and the tooth bases sit on it.
		double radiusY = addSubtract(getContext().getSize().getHeight() / 2.00000, 0.00000, thickness);
		double radiusX = addSubtract(getContext().getSize().getWidth() / 2.00000, 0.00000, thickness);
		// conditional chooses radiusY or radiusX based on radiusX minus radiusY, so halfAngle is
		// taken against a single radius. When both radii are equal, either branch yields the same
		// value.
		double halfAngle = toAngle(conditional(addSubtract(radiusX, 0.00000, radiusY), radiusY, radiusX), halfToothSpan);
		// Each tooth spans from its centre angle minus halfAngle to its centre angle plus
		// halfAngle. Here the centre is 19800000.
		double startAngle1 = addSubtract(19800000.00000, 0.00000, halfAngle);
		double endAngle1 = addSubtract(19800000.00000, halfAngle, 0.00000);
		// The nominal angle is first mapped onto the ellipse through both radii. ellipseRadiusA1
		// is radiusX times radiusY over a length built with the radii swapped, and the two offsets
		// then place A1 relative to the shape centre.
		double ellipseAngleA1 = toAngle(scaleAngle(radiusX, startAngle1), scaleAngleSin(radiusY, startAngle1));
		double ellipseRadiusA1 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleA1), scaleAngleSin(radiusX, ellipseAngleA1), 0.00000));
		double offsetXA1 = scaleAngle(ellipseRadiusA1, ellipseAngleA1);
		double offsetYA1 = scaleAngleSin(ellipseRadiusA1, ellipseAngleA1);
		// All ellipse points are measured from the centre at half the width and half the height.
		double xA1 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXA1, 0.00000);
		double yA1 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYA1, 0.00000);
		double ellipseAngleD1 = toAngle(scaleAngle(radiusX, endAngle1), scaleAngleSin(radiusY, endAngle1));
		double ellipseRadiusD1 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleD1), scaleAngleSin(radiusX, ellipseAngleD1), 0.00000));
		double offsetXD1 = scaleAngle(ellipseRadiusD1, ellipseAngleD1);
		double offsetYD1 = scaleAngleSin(ellipseRadiusD1, ellipseAngleD1);
		double xD1 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXD1, 0.00000);
		double yD1 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYD1, 0.00000);
		// The vector from D1 to A1 gives chordAngle, which orients every offset applied to tooth 1
		// below.
		double chordX = addSubtract(xA1, 0.00000, xD1);
		double chordY = addSubtract(yA1, 0.00000, yD1);
		distance(chordX, chordY, 0.00000);
		double chordAngle = toAngle(chordY, chordX);
		double toothOffsetX = scaleAngleSin(toothWidth, chordAngle);
		double toothOffsetY = scaleAngle(toothWidth, chordAngle);
		// The side points move D1 and A1 by toothWidth with opposite signs. The tip points then
		// shift both sides by thickness, so A1, tipA1, tipD1 and D1 form tooth 1.
		double sideXD1 = addSubtract(xD1, toothOffsetX, 0.00000);
		double sideYD1 = addSubtract(yD1, toothOffsetY, 0.00000);
		double sideXA1 = addSubtract(xA1, 0.00000, toothOffsetX);
		double sideYA1 = addSubtract(yA1, 0.00000, toothOffsetY);
		double thicknessOffsetX = scaleAngleSin(thickness, chordAngle);
		double thicknessOffsetY = scaleAngle(thickness, chordAngle);
		double tipYD1 = addSubtract(sideYD1, thicknessOffsetX, 0.00000);
		double tipXD1 = addSubtract(sideXD1, 0.00000, thicknessOffsetY);
		double tipYA1 = addSubtract(sideYA1, thicknessOffsetX, 0.00000);
		double tipXA1 = addSubtract(sideXA1, 0.00000, thicknessOffsetY);
		// Tooth 6 is computed directly from its end angle. xA6 applies offsetXD6 with the opposite
		// sign, so A6 mirrors D6 across the vertical centre line.
		double endAngle6 = addSubtract(16200000.00000, halfAngle, 0.00000);
		double ellipseAngleD6 = toAngle(scaleAngle(radiusX, endAngle6), scaleAngleSin(radiusY, endAngle6));
		double ellipseRadiusD6 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleD6), scaleAngleSin(radiusX, ellipseAngleD6), 0.00000));
		double offsetXD6 = scaleAngle(ellipseRadiusD6, ellipseAngleD6);
		double offsetYD6 = scaleAngleSin(ellipseRadiusD6, ellipseAngleD6);
		double xD6 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXD6, 0.00000);
		double yD6 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYD6, 0.00000);
		double xA6 = addSubtract(getContext().getSize().getWidth() / 2.00000, 0.00000, offsetXD6);
		// Tooth 6's tips need no chord angle: the x values step inward by toothWidth and toothY6
		// moves by thickness.
		double toothXD6 = addSubtract(xD6, 0.00000, toothWidth);
		double toothXA6 = addSubtract(xA6, toothWidth, 0.00000);
		double toothY6 = addSubtract(yD6, 0.00000, thickness);
		// Only two sweeps are computed: arcSweep1 from A1 to D6 and arcSweep2 from A2 to D1. The
		// path reuses each of them for several arcs between other tooth pairs.
		double arcSweep1 = addSubtract(ellipseAngleA1, 0.00000, ellipseAngleD6);
		double startAngle2 = addSubtract(1800000.00000, 0.00000, halfAngle);
		double endAngle2 = addSubtract(1800000.00000, halfAngle, 0.00000);
		double ellipseAngleA2 = toAngle(scaleAngle(radiusX, startAngle2), scaleAngleSin(radiusY, startAngle2));
		// These are height minus y or width minus x. They reflect tooth 1 or tooth 6 to produce
		// teeth 2 to 5 without computing their ellipse points.
		double mirroredYD1 = addSubtract(getContext().getSize().getHeight(), 0.00000, yD1);
		double ellipseAngleD2 = toAngle(scaleAngle(radiusX, endAngle2), scaleAngleSin(radiusY, endAngle2));
		double mirroredYA1 = addSubtract(getContext().getSize().getHeight(), 0.00000, yA1);
		double mirroredTipYA1 = addSubtract(getContext().getSize().getHeight(), 0.00000, tipYA1);
		double mirroredTipYD1 = addSubtract(getContext().getSize().getHeight(), 0.00000, tipYD1);
		double tipXD1Copy = tipXD1;
		double arcSweep2 = addSubtract(ellipseAngleA2, 0.00000, ellipseAngleD1);
		// For each remaining centre, only the ellipse angle of the end point is needed, as the
		// start of the arc that follows that tooth.
		double endAngle3 = addSubtract(5400000.00000, halfAngle, 0.00000);
		double ellipseAngleD3 = toAngle(scaleAngle(radiusX, endAngle3), scaleAngleSin(radiusY, endAngle3));
		double mirroredYD6 = addSubtract(getContext().getSize().getHeight(), 0.00000, yD6);
		double mirroredToothY6 = addSubtract(getContext().getSize().getHeight(), 0.00000, toothY6);
		double endAngle4 = addSubtract(9000000.00000, halfAngle, 0.00000);
		double ellipseAngleD4 = toAngle(scaleAngle(radiusX, endAngle4), scaleAngleSin(radiusY, endAngle4));
		double mirroredXD1 = addSubtract(getContext().getSize().getWidth(), 0.00000, xD1);
		double mirroredTipXD1 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXD1);
		double mirroredTipXA1 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXA1);
		double endAngle5 = addSubtract(12600000.00000, halfAngle, 0.00000);
		double ellipseAngleD5 = toAngle(scaleAngle(radiusX, endAngle5), scaleAngleSin(radiusY, endAngle5));
		double mirroredXA1 = addSubtract(getContext().getSize().getWidth(), 0.00000, xA1);
		double secondMirroredTipXA1 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXA1);
		double secondMirroredTipXD1 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXD1);
		double midTipX = addDivide(tipXA1, tipXD1, 2.00000);
		double midTipY = addDivide(tipYA1, tipYD1, 2.00000);
		addSubtract(getContext().getSize().getHeight(), 0.00000, midTipY);
		addDivide(getContext().getSize().getWidth(), 0.00000, midTipX);

		// Each tooth is drawn as base, tip, tip, base, followed by an arc on the inner ellipse.
		// The teeth go in order 19800000, 1800000, 5400000, 9000000, 12600000, 16200000 before
		// close.
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(xA1, yA1);
		path.lineTo(tipXA1, tipYA1);
		path.lineTo(tipXD1, tipYD1);
		path.lineTo(xD1, yD1);
		path.quadTo(radiusY, radiusX, ellipseAngleD1, arcSweep2);
		// Tooth 2 is tooth 1 reflected across the height, traced with its tip and base order
		// reversed.
		path.lineTo(tipXD1, mirroredTipYD1);
		path.lineTo(tipXA1, mirroredTipYA1);
		path.lineTo(xA1, mirroredYA1);
		path.quadTo(radiusY, radiusX, ellipseAngleD2, arcSweep1);
		// Tooth 3 is tooth 6 reflected across the height.
		path.lineTo(toothXD6, mirroredToothY6);
		path.lineTo(toothXA6, mirroredToothY6);
		path.lineTo(xA6, mirroredYD6);
		path.quadTo(radiusY, radiusX, ellipseAngleD3, arcSweep1);
		// Tooth 4 reflects tooth 1 across both width and height.
		path.lineTo(mirroredTipXA1, mirroredTipYA1);
		path.lineTo(mirroredTipXD1, mirroredTipYD1);
		path.lineTo(mirroredXD1, mirroredYD1);
		path.quadTo(radiusY, radiusX, ellipseAngleD4, arcSweep2);
		path.lineTo(secondMirroredTipXD1, tipYD1);
		path.lineTo(secondMirroredTipXA1, tipYA1);
		path.lineTo(mirroredXA1, yA1);
		path.quadTo(radiusY, radiusX, ellipseAngleD5, arcSweep1);
		path.lineTo(toothXA6, toothY6);
		path.lineTo(toothXD6, toothY6);
		path.lineTo(xD6, yD6);
		path.quadTo(radiusY, radiusX, ellipseAngleD6, arcSweep1);
		path.close();

		// The bounds run from A1's reflected x to A1's x and from A1's y to its reflected y, so
		// the box is centred on the shape.
		path.setBounds(new BoundingBox(mirroredXA1, yA1, xA1, mirroredYA1));

		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustmentValues)
	{
		// Both defaults, 15000 and 3526, lie inside the buildPath limits of 20000 and 5358.
		adjustmentValues.addAdjustValue(ADJUSTMENT_1_KEY, 15000.00000);
		adjustmentValues.addAdjustValue(ADJUSTMENT_2_KEY, 3526.00000);
	}
}
