/*
 * Builds the drawing path for a shape whose layout depends on the shape size and two adjust
 * values, adj1 and adj2. buildPath turns the width, the height and those two values into a chain
 * of derived coordinates and sizes. It uses them to place three small closed subpaths, which it
 * draws once after an addArc call with flag 0 and again after one with flag 5. Between the two
 * copies it draws a fixed outline and eleven fixed strokes, the same ones PresetGeometry draws.
 * setDefaultAdjustments registers defaults under the same keys that buildPath reads.
 */
package com.aspose.slides.presetgeometry;

public class AdjustedPresetGeometry extends PresetShapeBase {

	/**
	 * These keys tie buildPath's getValue calls to the entries that setDefaultAdjustments adds, so
	 * both sides must use the same strings.
	 */
	private static final String adj1Key = "adj1";
	private static final String adj2Key = "adj2";

	public AdjustedPresetGeometry(ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 120;
	}

	@Override
	public GeometryPath buildPath() {
		// adj1 is scaled against the width and adj2 against the height, so a change to the shape
		// size moves every point derived below.
		double adj1Value = multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue(adj1Key), 100000.0);
		double adj1 = adj1Value;
		double adj2Value = multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue(adj2Key), 100000.0);
		double adj2 = adj2Value;
		// The first argument is half the size, so a width of 200 passes 100, with adj1 as the
		// offset; y1 does the same with half the height and adj2.
		double x1Value = addSubtract(getContext().getSize().getWidth() / 2.0, adj1, 0.0);
		double x1 = x1Value;
		double y1Value = addSubtract(getContext().getSize().getHeight() / 2.0, adj2, 0.0);
		double y1 = y1Value;
		// xm pairs half the height with adj1 and adj2, while ym pairs half the width with them; x2
		// and y2 below swap this back to half width and half height, so keep these argument orders
		// together.
		double xmValue = cosAtan2(getContext().getSize().getHeight() / 2.0, adj1, adj2);
		double xm = xmValue;
		double ymValue = sinAtan2(getContext().getSize().getWidth() / 2.0, adj1, adj2);
		double ym = ymValue;
		double x2Value = cosAtan2(getContext().getSize().getWidth() / 2.0, xm, ym);
		double x2 = x2Value;
		double y2Value = sinAtan2(getContext().getSize().getHeight() / 2.0, xm, ym);
		double y2 = y2Value;
		double x3Value = addSubtract(getContext().getSize().getWidth() / 2.0, x2, 0.0);
		double x3 = x3Value;
		double y3Value = addSubtract(getContext().getSize().getHeight() / 2.0, y2, 0.0);
		double y3 = y3Value;
		// x4 and y4 are taken relative to x1 and y1 and feed both mid and the later x5, y5, x7 and
		// y7.
		double x4Value = addSubtract(x3, 0.0, x1);
		double x4 = x4Value;
		double y4Value = addSubtract(y3, 0.0, y1);
		double y4 = y4Value;
		double midValue = distance(x4, y4, 0.0);
		double mid = midValue;
		// This value and a2, a4Base, a5 and a6 all come from computeAngle(height, width), each
		// with a different factor out of 21600 (6600, 1800, 4800, 1200, 600).
		double a1Offset = 
			multiplyDivide(
				com.aspose.slides.ms.convert.MathHelper.computeAngle(
					getContext().getSize().getHeight(), 
					getContext().getSize().getWidth()
				), 
				6600.0, 
				21600.0
			);
		// a1 combines mid with a1Offset and then goes through multiplyDivide with 1 and 3; a3 and
		// a4 below build on it to place the second and third small subpaths.
		double a1Span = addSubtract(mid, 0.0, a1Offset);
		double a1Value = multiplyDivide(a1Span, 1.0, 3.0);
		double a1 = a1Value;
		double a2Value = 
			multiplyDivide(
				com.aspose.slides.ms.convert.MathHelper.computeAngle(
					getContext().getSize().getHeight(), 
					getContext().getSize().getWidth()
				), 
				1800.0, 
				21600.0
			);
		double a2 = a2Value;
		double a3Value = addSubtract(a1, a2, 0.0);
		double a3 = a3Value;
		// x5 and y5 scale x4 and y4 by a3 against mid, and x7 and y7 below do the same with a4;
		// adding x1 and y1 then moves them back to the frame that x1 and y1 are measured in.
		double x5Value = multiplyDivide(a3, x4, mid);
		double x5 = x5Value;
		double y5Value = multiplyDivide(a3, y4, mid);
		double y5 = y5Value;
		double x6Value = addSubtract(x5, x1, 0.0);
		double x6 = x6Value;
		double y6Value = addSubtract(y5, y1, 0.0);
		double y6 = y6Value;
		double a4Base = 
			multiplyDivide(
				com.aspose.slides.ms.convert.MathHelper.computeAngle(
					getContext().getSize().getHeight(), 
					getContext().getSize().getWidth()
				), 
				4800.0, 
				21600.0
			);
		double a1Doubled = multiplyDivide(a1, 2.0, 1.0);
		double a4Value = addSubtract(a4Base, a1Doubled, 0.0);
		double a4 = a4Value;
		double x7Value = multiplyDivide(a4, x4, mid);
		double x7 = x7Value;
		double y7Value = multiplyDivide(a4, y4, mid);
		double y7 = y7Value;
		double x8Value = addSubtract(x7, x1, 0.0);
		double x8 = x8Value;
		double y8Value = addSubtract(y7, y1, 0.0);
		double y8 = y8Value;
		double a5Value = 
			multiplyDivide(
				com.aspose.slides.ms.convert.MathHelper.computeAngle(
					getContext().getSize().getHeight(), 
					getContext().getSize().getWidth()
				), 
				1200.0, 
				21600.0
			);
		double a5 = a5Value;
		double a6Value = 
			multiplyDivide(
				com.aspose.slides.ms.convert.MathHelper.computeAngle(
					getContext().getSize().getHeight(), 
					getContext().getSize().getWidth()
				), 
				600.0, 
				21600.0
			);
		double a6 = a6Value;
		// The three small subpaths start at (x9, y1), (y9, y6) and (x10, y8); y9 is built from x6
		// and used as an x coordinate.
		double x9Value = addSubtract(x1, a6, 0.0);
		double x9 = x9Value;
		double y9Value = addSubtract(x6, a5, 0.0);
		double y9 = y9Value;
		double x10Value = addSubtract(x8, a2, 0.0);
		double x10 = x10Value;
		// These four values form the text rectangle, each a fixed fraction out of 21600 of the
		// width or height, and are applied to the path at the end.
		double textLeft = multiplyDivide(getContext().getSize().getWidth(), 2977.0, 21600.0);
		double textTop = multiplyDivide(getContext().getSize().getHeight(), 3262.0, 21600.0);
		double textRight = multiplyDivide(getContext().getSize().getWidth(), 17087.0, 21600.0);
		double textBottom = multiplyDivide(getContext().getSize().getHeight(), 17337.0, 21600.0);
		multiplyDivide(getContext().getSize().getWidth(), 67.0, 21600.0);
		multiplyDivide(getContext().getSize().getHeight(), 21577.0, 21600.0);
		multiplyDivide(getContext().getSize().getWidth(), 21582.0, 21600.0);
		multiplyDivide(getContext().getSize().getHeight(), 1235.0, 21600.0);
		GeometryPath path = new GeometryPath(getContext());
		// Each of the three small subpaths is an addArc call with the shape size and flag 0, then
		// a moveTo, one quadTo and a close; a6, a5 and a2 are passed as both quadTo size
		// arguments.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(x9, y1);
		path.quadTo(a6, a6, 0.0, 21600000.0);
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(y9, y6);
		path.quadTo(a5, a5, 0.0, 21600000.0);
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		path.moveTo(x10, y8);
		path.quadTo(a2, a2, 0.0, 21600000.0);
		path.close();
		// The outline uses fixed coordinates in a 43200 by 43200 frame rather than the shape size;
		// eleven quadTo steps follow moveTo before close.
		path.addArc(43200.0, 43200.0, 0, false, true);
		path.moveTo(3900.0, 14370.0);
		path.quadTo(9190.0, 6753.0, -11429249.0, 7426832.0);
		path.quadTo(7267.0, 5333.0, -8646143.0, 5396714.0);
		path.quadTo(5945.0, 4365.0, -8748475.0, 5983381.0);
		path.quadTo(6595.0, 4857.0, -7859164.0, 7034504.0);
		path.quadTo(7273.0, 5333.0, -4722533.0, 6541615.0);
		path.quadTo(9220.0, 6775.0, -2776035.0, 7816140.0);
		path.quadTo(7867.0, 5785.0, 37501.0, 6842000.0);
		path.quadTo(9215.0, 6752.0, 1347096.0, 6910353.0);
		path.quadTo(10543.0, 7720.0, 3974558.0, 4542661.0);
		path.quadTo(5918.0, 4360.0, -16496525.0, 8804134.0);
		path.quadTo(5945.0, 4345.0, -14809710.0, 9151131.0);
		path.close();
		// Under flag 5, eleven separate strokes each have one moveTo and one quadTo and are never
		// closed.
		path.addArc(43200.0, 43200.0, 5, false, true);
		path.moveTo(4693.0, 26177.0);
		path.quadTo(5945.0, 4345.0, 5204520.0, 1585770.0);
		path.moveTo(6928.0, 34899.0);
		path.quadTo(5918.0, 4360.0, 4416628.0, 686848.0);
		path.moveTo(16478.0, 39090.0);
		path.quadTo(9215.0, 6752.0, 8257449.0, 844866.0);
		path.moveTo(28827.0, 34751.0);
		path.quadTo(9215.0, 6752.0, 387196.0, 959901.0);
		path.moveTo(34129.0, 22954.0);
		path.quadTo(7867.0, 5785.0, -4217541.0, 4255042.0);
		path.moveTo(41798.0, 15354.0);
		path.quadTo(7273.0, 5333.0, 1819082.0, 1665090.0);
		path.moveTo(38324.0, 5426.0);
		path.quadTo(6595.0, 4857.0, -824660.0, 891534.0);
		path.moveTo(29078.0, 3952.0);
		path.quadTo(6595.0, 4857.0, -8950887.0, 1091722.0);
		path.moveTo(22141.0, 4720.0);
		path.quadTo(5945.0, 4365.0, -9809656.0, 1061181.0);
		path.moveTo(14000.0, 5192.0);
		path.quadTo(9190.0, 6753.0, -4002417.0, 739161.0);
		path.moveTo(4127.0, 15789.0);
		path.quadTo(9190.0, 6753.0, 9459261.0, 711490.0);
		// The three small subpaths are repeated with the same points and sizes, now after addArc
		// with flag 5 instead of 0.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(x9, y1);
		path.quadTo(a6, a6, 0.0, 21600000.0);
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(y9, y6);
		path.quadTo(a5, a5, 0.0, 21600000.0);
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(x10, y8);
		path.quadTo(a2, a2, 0.0, 21600000.0);
		path.close();
		// Bounds are set last from the text rectangle computed above.
		BoundingBox bbox = new BoundingBox(textLeft, textTop, textRight, textBottom);
		path.setBounds(bbox);
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues avList) {
		avList.addAdjustValue(adj1Key, -20833.0);
		avList.addAdjustValue(adj2Key, 62500.0);
	}
}
