/*
 * Builds the closed outline for preset type 174: an inner ellipse sized from the shape context,
 * with nine teeth centred at angle constants 2400000 apart, from 18600000 round through 16200000.
 * buildPath limits the two adjustments into a thickness and a tooth width. It computes teeth 1 to
 * 4 in full, reflects them across the shape's width to get teeth 5 to 8 in reverse order, and
 * computes tooth 9 with axis-aligned tips. The path then draws the nine teeth joined by arcs on
 * the inner ellipse. setDefaultAdjustments writes the same two keys that buildPath reads.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class AdjustableShapeGeometry174 extends PresetShapeBase
{
	/**
	 * Lookup key for the first adjustment. It is shared by buildPath, which reads it, and
	 * setDefaultAdjustments, which seeds it.
	 */
	private static final String ADJUSTMENT_1_KEY = "adj1";
	private static final String ADJUSTMENT_2_KEY = "adj2";

	public AdjustableShapeGeometry174(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public int getTypeId()
	{
		return 174;
	}

	@Override
	public GeometryPath buildPath()
	{
		// adj1 is held between 0 and 20000 and reaches the geometry only through thickness.
		double adj1 = clamp(0.00000, getAdjustValues().getValue(ADJUSTMENT_1_KEY), 20000.00000);
		// adj2's upper limit is 2679, lower than the 5358 used for the six-tooth variant. It only
		// feeds toothWidth.
		double adj2 = clamp(0.00000, getAdjustValues().getValue(ADJUSTMENT_2_KEY), 2679.00000);
		// Both lengths scale MathHelper.distance(height, width) by their adjustment over 100000.
		// At the defaults, thickness is 10000/100000 of that value and toothWidth 1763/100000.
		double thickness = multiplyDivide(MathHelper.distance(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj1, 100000.00000);
		double toothWidth = multiplyDivide(MathHelper.distance(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000.00000);
		// The sum of half the thickness and half the tooth width is the span from which each
		// tooth's half angle is taken.
		double halfToothSpan = addSubtract(multiplyDivide(thickness, 1.00000, 2.00000), multiplyDivide(toothWidth, 1.00000, 2.00000), 0.00000);
		// The half height and half width, each reduced by thickness, are the radii of the inner
		// ellipse. Tooth bases sit on it and the connecting arcs follow it.
		double radiusY = addSubtract(getContext().getSize().getHeight() / 2.00000, 0.00000, thickness);
		double radiusX = addSubtract(getContext().getSize().getWidth() / 2.00000, 0.00000, thickness);
		// conditional picks radiusY or radiusX by the sign of radiusX minus radiusY, so every
		// tooth uses the same halfAngle. With equal radii, both branches agree.
		double halfAngle = toAngle(conditional(addSubtract(radiusX, 0.00000, radiusY), radiusY, radiusX), halfToothSpan);
		// Tooth 1 spans its centre angle 18600000 minus and plus halfAngle. Teeth 2, 3 and 4
		// repeat the same block at 21000000, 1800000 and 4200000.
		double startAngle1 = addSubtract(18600000.00000, 0.00000, halfAngle);
		double endAngle1 = addSubtract(18600000.00000, halfAngle, 0.00000);
		// The nominal angle is mapped onto the ellipse through both radii. The ellipse radius
		// there is radiusX times radiusY over a length built with the radii swapped.
		double ellipseAngleA1 = toAngle(scaleAngle(radiusX, startAngle1), scaleAngleSin(radiusY, startAngle1));
		double ellipseRadiusA1 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleA1), scaleAngleSin(radiusX, ellipseAngleA1), 0.00000));
		double offsetXA1 = scaleAngle(ellipseRadiusA1, ellipseAngleA1);
		double offsetYA1 = scaleAngleSin(ellipseRadiusA1, ellipseAngleA1);
		// Ellipse points are placed by adding their offsets to the centre at half the width and
		// half the height.
		double xA1 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXA1, 0.00000);
		double yA1 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYA1, 0.00000);
		double ellipseAngleD1 = toAngle(scaleAngle(radiusX, endAngle1), scaleAngleSin(radiusY, endAngle1));
		double ellipseRadiusD1 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleD1), scaleAngleSin(radiusX, ellipseAngleD1), 0.00000));
		double offsetXD1 = scaleAngle(ellipseRadiusD1, ellipseAngleD1);
		double offsetYD1 = scaleAngleSin(ellipseRadiusD1, ellipseAngleD1);
		double xD1 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXD1, 0.00000);
		double yD1 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYD1, 0.00000);
		// The D1-to-A1 vector gives chordAngle1, which orients the tooth-width and thickness
		// offsets for tooth 1 only. Each tooth gets its own chord angle.
		double chordX1 = addSubtract(xA1, 0.00000, xD1);
		double chordY1 = addSubtract(yA1, 0.00000, yD1);
		distance(chordX1, chordY1, 0.00000);
		double chordAngle1 = toAngle(chordY1, chordX1);
		// Sine feeds the x offset and scaleAngle the y offset, the reverse of the point placement
		// above. The same pairing is used for all four computed teeth.
		double toothOffsetX1 = scaleAngleSin(toothWidth, chordAngle1);
		double toothOffsetY1 = scaleAngle(toothWidth, chordAngle1);
		// D1 and A1 move by toothWidth with opposite signs to give the tooth sides.
		double sideXD1 = addSubtract(xD1, toothOffsetX1, 0.00000);
		double sideYD1 = addSubtract(yD1, toothOffsetY1, 0.00000);
		double sideXA1 = addSubtract(xA1, 0.00000, toothOffsetX1);
		double sideYA1 = addSubtract(yA1, 0.00000, toothOffsetY1);
		// The tips shift both sides by the thickness offsets, so A1, tipA1, tipD1 and D1 outline
		// tooth 1.
		double thicknessOffsetX1 = scaleAngleSin(thickness, chordAngle1);
		double thicknessOffsetY1 = scaleAngle(thickness, chordAngle1);
		double tipYD1 = addSubtract(sideYD1, thicknessOffsetX1, 0.00000);
		double tipXD1 = addSubtract(sideXD1, 0.00000, thicknessOffsetY1);
		double tipYA1 = addSubtract(sideYA1, thicknessOffsetX1, 0.00000);
		double tipXA1 = addSubtract(sideXA1, 0.00000, thicknessOffsetY1);
		// Tooth 2, centred at 21000000, repeats tooth 1's steps with its own chord angle.
		double startAngle2 = addSubtract(21000000.00000, 0.00000, halfAngle);
		double endAngle2 = addSubtract(21000000.00000, halfAngle, 0.00000);
		double ellipseAngleA2 = toAngle(scaleAngle(radiusX, startAngle2), scaleAngleSin(radiusY, startAngle2));
		double ellipseRadiusA2 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleA2), scaleAngleSin(radiusX, ellipseAngleA2), 0.00000));
		double offsetXA2 = scaleAngle(ellipseRadiusA2, ellipseAngleA2);
		double offsetYA2 = scaleAngleSin(ellipseRadiusA2, ellipseAngleA2);
		double xA2 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXA2, 0.00000);
		double yA2 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYA2, 0.00000);
		double ellipseAngleD2 = toAngle(scaleAngle(radiusX, endAngle2), scaleAngleSin(radiusY, endAngle2));
		double ellipseRadiusD2 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleD2), scaleAngleSin(radiusX, ellipseAngleD2), 0.00000));
		double offsetXD2 = scaleAngle(ellipseRadiusD2, ellipseAngleD2);
		double offsetYD2 = scaleAngleSin(ellipseRadiusD2, ellipseAngleD2);
		double xD2 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXD2, 0.00000);
		double yD2 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYD2, 0.00000);
		double chordX2 = addSubtract(xA2, 0.00000, xD2);
		double chordY2 = addSubtract(yA2, 0.00000, yD2);
		distance(chordX2, chordY2, 0.00000);
		double chordAngle2 = toAngle(chordY2, chordX2);
		double toothOffsetX2 = scaleAngleSin(toothWidth, chordAngle2);
		double toothOffsetY2 = scaleAngle(toothWidth, chordAngle2);
		double sideXD2 = addSubtract(xD2, toothOffsetX2, 0.00000);
		double sideYD2 = addSubtract(yD2, toothOffsetY2, 0.00000);
		double sideXA2 = addSubtract(xA2, 0.00000, toothOffsetX2);
		double sideYA2 = addSubtract(yA2, 0.00000, toothOffsetY2);
		double thicknessOffsetX2 = scaleAngleSin(thickness, chordAngle2);
		double thicknessOffsetY2 = scaleAngle(thickness, chordAngle2);
		double tipYD2 = addSubtract(sideYD2, thicknessOffsetX2, 0.00000);
		double tipXD2 = addSubtract(sideXD2, 0.00000, thicknessOffsetY2);
		double tipYA2 = addSubtract(sideYA2, thicknessOffsetX2, 0.00000);
		double tipXA2 = addSubtract(sideXA2, 0.00000, thicknessOffsetY2);
		// arcSweep1 spans from D1 to A2, the gap between teeth 1 and 2. The same gap recurs
		// between teeth 7 and 8, where it is reused.
		double arcSweep1 = addSubtract(ellipseAngleA2, 0.00000, ellipseAngleD1);
		// Tooth 3 is centred at 1800000. Its y value yD3 also sets the lower edge of the bounds.
		double startAngle3 = addSubtract(1800000.00000, 0.00000, halfAngle);
		double endAngle3 = addSubtract(1800000.00000, halfAngle, 0.00000);
		double ellipseAngleA3 = toAngle(scaleAngle(radiusX, startAngle3), scaleAngleSin(radiusY, startAngle3));
		double ellipseRadiusA3 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleA3), scaleAngleSin(radiusX, ellipseAngleA3), 0.00000));
		double offsetXA3 = scaleAngle(ellipseRadiusA3, ellipseAngleA3);
		double offsetYA3 = scaleAngleSin(ellipseRadiusA3, ellipseAngleA3);
		double xA3 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXA3, 0.00000);
		double yA3 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYA3, 0.00000);
		double ellipseAngleD3 = toAngle(scaleAngle(radiusX, endAngle3), scaleAngleSin(radiusY, endAngle3));
		double ellipseRadiusD3 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleD3), scaleAngleSin(radiusX, ellipseAngleD3), 0.00000));
		double offsetXD3 = scaleAngle(ellipseRadiusD3, ellipseAngleD3);
		double offsetYD3 = scaleAngleSin(ellipseRadiusD3, ellipseAngleD3);
		double xD3 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXD3, 0.00000);
		double yD3 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYD3, 0.00000);
		double chordX3 = addSubtract(xA3, 0.00000, xD3);
		double chordY3 = addSubtract(yA3, 0.00000, yD3);
		distance(chordX3, chordY3, 0.00000);
		double chordAngle3 = toAngle(chordY3, chordX3);
		double toothOffsetX3 = scaleAngleSin(toothWidth, chordAngle3);
		double toothOffsetY3 = scaleAngle(toothWidth, chordAngle3);
		double sideXD3 = addSubtract(xD3, toothOffsetX3, 0.00000);
		double sideYD3 = addSubtract(yD3, toothOffsetY3, 0.00000);
		double sideXA3 = addSubtract(xA3, 0.00000, toothOffsetX3);
		double sideYA3 = addSubtract(yA3, 0.00000, toothOffsetY3);
		double thicknessOffsetX3 = scaleAngleSin(thickness, chordAngle3);
		double thicknessOffsetY3 = scaleAngle(thickness, chordAngle3);
		double tipYD3 = addSubtract(sideYD3, thicknessOffsetX3, 0.00000);
		double tipXD3 = addSubtract(sideXD3, 0.00000, thicknessOffsetY3);
		double tipYA3 = addSubtract(sideYA3, thicknessOffsetX3, 0.00000);
		double tipXA3 = addSubtract(sideXA3, 0.00000, thicknessOffsetY3);
		// arcSweep2 spans the gap between teeth 2 and 3 and is reused between teeth 6 and 7.
		double arcSweep2 = addSubtract(ellipseAngleA3, 0.00000, ellipseAngleD2);
		// Tooth 4, at 4200000, is the last tooth computed in full. Teeth 5 to 8 reflect teeth 4 to
		// 1 across the width.
		double startAngle4 = addSubtract(4200000.00000, 0.00000, halfAngle);
		double endAngle4 = addSubtract(4200000.00000, halfAngle, 0.00000);
		double ellipseAngleA4 = toAngle(scaleAngle(radiusX, startAngle4), scaleAngleSin(radiusY, startAngle4));
		double ellipseRadiusA4 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleA4), scaleAngleSin(radiusX, ellipseAngleA4), 0.00000));
		double offsetXA4 = scaleAngle(ellipseRadiusA4, ellipseAngleA4);
		double offsetYA4 = scaleAngleSin(ellipseRadiusA4, ellipseAngleA4);
		double xA4 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXA4, 0.00000);
		double yA4 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYA4, 0.00000);
		double ellipseAngleD4 = toAngle(scaleAngle(radiusX, endAngle4), scaleAngleSin(radiusY, endAngle4));
		double ellipseRadiusD4 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleD4), scaleAngleSin(radiusX, ellipseAngleD4), 0.00000));
		double offsetXD4 = scaleAngle(ellipseRadiusD4, ellipseAngleD4);
		double offsetYD4 = scaleAngleSin(ellipseRadiusD4, ellipseAngleD4);
		double xD4 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXD4, 0.00000);
		double yD4 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYD4, 0.00000);
		double chordX4 = addSubtract(xA4, 0.00000, xD4);
		double chordY4 = addSubtract(yA4, 0.00000, yD4);
		distance(chordX4, chordY4, 0.00000);
		double chordAngle4 = toAngle(chordY4, chordX4);
		double toothOffsetX4 = scaleAngleSin(toothWidth, chordAngle4);
		double toothOffsetY4 = scaleAngle(toothWidth, chordAngle4);
		double sideXD4 = addSubtract(xD4, toothOffsetX4, 0.00000);
		double sideYD4 = addSubtract(yD4, toothOffsetY4, 0.00000);
		double sideXA4 = addSubtract(xA4, 0.00000, toothOffsetX4);
		double sideYA4 = addSubtract(yA4, 0.00000, toothOffsetY4);
		double thicknessOffsetX4 = scaleAngleSin(thickness, chordAngle4);
		double thicknessOffsetY4 = scaleAngle(thickness, chordAngle4);
		double tipYD4 = addSubtract(sideYD4, thicknessOffsetX4, 0.00000);
		double tipXD4 = addSubtract(sideXD4, 0.00000, thicknessOffsetY4);
		double tipYA4 = addSubtract(sideYA4, thicknessOffsetX4, 0.00000);
		double tipXA4 = addSubtract(sideXA4, 0.00000, thicknessOffsetY4);
		// arcSweep3 spans the gap between teeth 3 and 4 and is reused between teeth 5 and 6.
		double arcSweep3 = addSubtract(ellipseAngleA4, 0.00000, ellipseAngleD3);
		// For tooth 5 only the ellipse angles are needed. Its points come from reflecting tooth 4.
		double startAngle5 = addSubtract(6600000.00000, 0.00000, halfAngle);
		double endAngle5 = addSubtract(6600000.00000, halfAngle, 0.00000);
		double ellipseAngleA5 = toAngle(scaleAngle(radiusX, startAngle5), scaleAngleSin(radiusY, startAngle5));
		double ellipseAngleD5 = toAngle(scaleAngle(radiusX, endAngle5), scaleAngleSin(radiusY, endAngle5));
		// width minus an x value reflects a point across the vertical centre line. The y values
		// are reused unchanged, so teeth 5 to 8 sit at the same heights as teeth 4 to 1.
		double mirroredXA4 = addSubtract(getContext().getSize().getWidth(), 0.00000, xA4);
		double mirroredTipXA4 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXA4);
		double mirroredTipXD4 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXD4);
		// arcSweep4 spans the gap between teeth 4 and 5, across the vertical centre line, and is
		// used once.
		double arcSweep4 = addSubtract(ellipseAngleA5, 0.00000, ellipseAngleD4);
		// For teeth 6, 7 and 8, only the end ellipse angle is kept, as the start of the arc after
		// each reflected tooth.
		double endAngle6 = addSubtract(9000000.00000, halfAngle, 0.00000);
		double ellipseAngleD6 = toAngle(scaleAngle(radiusX, endAngle6), scaleAngleSin(radiusY, endAngle6));
		double mirroredXA3 = addSubtract(getContext().getSize().getWidth(), 0.00000, xA3);
		double mirroredTipXA3 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXA3);
		double mirroredTipXD3 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXD3);
		double endAngle7 = addSubtract(11400000.00000, halfAngle, 0.00000);
		double ellipseAngleD7 = toAngle(scaleAngle(radiusX, endAngle7), scaleAngleSin(radiusY, endAngle7));
		double mirroredXA2 = addSubtract(getContext().getSize().getWidth(), 0.00000, xA2);
		double mirroredTipXA2 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXA2);
		double mirroredTipXD2 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXD2);
		double endAngle8 = addSubtract(13800000.00000, halfAngle, 0.00000);
		double ellipseAngleD8 = toAngle(scaleAngle(radiusX, endAngle8), scaleAngleSin(radiusY, endAngle8));
		// The reflected D1 and D1 itself give the horizontal extent of the bounds.
		double mirroredXD1 = addSubtract(getContext().getSize().getWidth(), 0.00000, xD1);
		double mirroredXA1 = addSubtract(getContext().getSize().getWidth(), 0.00000, xA1);
		double mirroredTipXA1 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXA1);
		double mirroredTipXD1 = addSubtract(getContext().getSize().getWidth(), 0.00000, tipXD1);
		// Tooth 9, centred at 16200000, is computed directly. xA9 applies offsetXD9 with the
		// opposite sign, mirroring D9 across the vertical centre line.
		double startAngle9 = addSubtract(16200000.00000, 0.00000, halfAngle);
		double endAngle9 = addSubtract(16200000.00000, halfAngle, 0.00000);
		double ellipseAngleD9 = toAngle(scaleAngle(radiusX, endAngle9), scaleAngleSin(radiusY, endAngle9));
		double ellipseRadiusD9 = multiplyDivide(radiusX, radiusY, distance(scaleAngle(radiusY, ellipseAngleD9), scaleAngleSin(radiusX, ellipseAngleD9), 0.00000));
		double offsetXD9 = scaleAngle(ellipseRadiusD9, ellipseAngleD9);
		double offsetYD9 = scaleAngleSin(ellipseRadiusD9, ellipseAngleD9);
		double xD9 = addSubtract(getContext().getSize().getWidth() / 2.00000, offsetXD9, 0.00000);
		double yD9 = addSubtract(getContext().getSize().getHeight() / 2.00000, offsetYD9, 0.00000);
		double ellipseAngleA9 = toAngle(scaleAngle(radiusX, startAngle9), scaleAngleSin(radiusY, startAngle9));
		double xA9 = addSubtract(getContext().getSize().getWidth() / 2.00000, 0.00000, offsetXD9);
		// Tooth 9's tips step inward by toothWidth and move by thickness along the y axis, with no
		// chord angle.
		double toothXD9 = addSubtract(xD9, 0.00000, toothWidth);
		double toothXA9 = addSubtract(xA9, toothWidth, 0.00000);
		double toothY9 = addSubtract(yD9, 0.00000, thickness);
		// arcSweep5 is measured from D8 to A9 and serves both arcs around tooth 9.
		double arcSweep5 = addSubtract(ellipseAngleA9, 0.00000, ellipseAngleD8);
		double midTipX1 = addDivide(tipXA1, tipXD1, 2.00000);
		addDivide(tipYA1, tipYD1, 2.00000);
		double midTipX2 = addDivide(tipXA2, tipXD2, 2.00000);
		addDivide(tipYA2, tipYD2, 2.00000);
		double midTipX3 = addDivide(tipXA3, tipXD3, 2.00000);
		addDivide(tipYA3, tipYD3, 2.00000);
		double midTipX4 = addDivide(tipXA4, tipXD4, 2.00000);
		addDivide(tipYA4, tipYD4, 2.00000);
		addDivide(getContext().getSize().getWidth(), 0.00000, midTipX4);
		addDivide(getContext().getSize().getWidth(), 0.00000, midTipX3);
		addDivide(getContext().getSize().getWidth(), 0.00000, midTipX2);
		addDivide(getContext().getSize().getWidth(), 0.00000, midTipX1);

		// The path opens at A1 and draws each tooth as base, tip, tip, base, then an arc on the
		// inner ellipse to the next tooth, going through all nine teeth before close.
		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(xA1, yA1);
		path.lineTo(tipXA1, tipYA1);
		path.lineTo(tipXD1, tipYD1);
		path.lineTo(xD1, yD1);
		// Each arc receives radiusY before radiusX, with a start ellipse angle and a sweep.
		path.quadTo(radiusY, radiusX, ellipseAngleD1, arcSweep1);
		path.lineTo(tipXA2, tipYA2);
		path.lineTo(tipXD2, tipYD2);
		path.lineTo(xD2, yD2);
		path.quadTo(radiusY, radiusX, ellipseAngleD2, arcSweep2);
		path.lineTo(tipXA3, tipYA3);
		path.lineTo(tipXD3, tipYD3);
		path.lineTo(xD3, yD3);
		path.quadTo(radiusY, radiusX, ellipseAngleD3, arcSweep3);
		path.lineTo(tipXA4, tipYA4);
		path.lineTo(tipXD4, tipYD4);
		path.lineTo(xD4, yD4);
		path.quadTo(radiusY, radiusX, ellipseAngleD4, arcSweep4);
		// Tooth 5 reflects tooth 4, traced with its tip and base order reversed so the outline
		// keeps its direction.
		path.lineTo(mirroredTipXD4, tipYD4);
		path.lineTo(mirroredTipXA4, tipYA4);
		path.lineTo(mirroredXA4, yA4);
		// From here the sweeps repeat in reverse order (3, 2, 1), matching the reflected gaps.
		path.quadTo(radiusY, radiusX, ellipseAngleD5, arcSweep3);
		path.lineTo(mirroredTipXD3, tipYD3);
		path.lineTo(mirroredTipXA3, tipYA3);
		path.lineTo(mirroredXA3, yA3);
		path.quadTo(radiusY, radiusX, ellipseAngleD6, arcSweep2);
		path.lineTo(mirroredTipXD2, tipYD2);
		path.lineTo(mirroredTipXA2, tipYA2);
		path.lineTo(mirroredXA2, yA2);
		path.quadTo(radiusY, radiusX, ellipseAngleD7, arcSweep1);
		path.lineTo(mirroredTipXD1, tipYD1);
		path.lineTo(mirroredTipXA1, tipYA1);
		path.lineTo(mirroredXA1, yA1);
		// The arc after tooth 8 and the arc after tooth 9 both use arcSweep5.
		path.quadTo(radiusY, radiusX, ellipseAngleD8, arcSweep5);
		// Tooth 9 is drawn with its tip points at one y value, toothY9.
		path.lineTo(toothXA9, toothY9);
		path.lineTo(toothXD9, toothY9);
		path.lineTo(xD9, yD9);
		path.quadTo(radiusY, radiusX, ellipseAngleD9, arcSweep5);
		path.close();

		// The bounds run from the reflected D1 to D1 horizontally and from yD1 to yD3 vertically.
		path.setBounds(new BoundingBox(mirroredXD1, yD1, xD1, yD3));

		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustmentValues)
	{
		// Both defaults, 10000 and 1763, lie within the buildPath limits of 20000 and 2679.
		adjustmentValues.addAdjustValue(ADJUSTMENT_1_KEY, 10000.00000);
		adjustmentValues.addAdjustValue(ADJUSTMENT_2_KEY, 1763.00000);
	}
}
