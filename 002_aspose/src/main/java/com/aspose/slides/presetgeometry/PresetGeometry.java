/*
 * Builds a fixed drawing path with type id 120's outline and strokes but none of its adjust-driven
 * parts. It reads only the shape size, for the text rectangle. The rest is a closed outline and
 * eleven open strokes at fixed coordinates in a 43200 by 43200 frame. It defines no adjust values.
 */
package com.aspose.slides.presetgeometry;

public class PresetGeometry extends PresetShapeBase {

	public PresetGeometry(ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 121;
	}

	@Override
	public GeometryPath buildPath() {
		// Each text edge is a fixed fraction out of 21600 of the width or height; the four values
		// become the path bounds at the end.
		double textLeft = multiplyDivide(getContext().getSize().getWidth(), 2977.0, 21600.0);
		double textTop = multiplyDivide(getContext().getSize().getHeight(), 3262.0, 21600.0);
		double textRight = multiplyDivide(getContext().getSize().getWidth(), 17087.0, 21600.0);
		double textBottom = multiplyDivide(getContext().getSize().getHeight(), 17337.0, 21600.0);
		multiplyDivide(getContext().getSize().getWidth(), 67.0, 21600.0);
		multiplyDivide(getContext().getSize().getHeight(), 21577.0, 21600.0);
		multiplyDivide(getContext().getSize().getWidth(), 21582.0, 21600.0);
		multiplyDivide(getContext().getSize().getHeight(), 1235.0, 21600.0);
		GeometryPath path = new GeometryPath(getContext());
		// The closed outline uses eleven quadTo steps from one starting point, the same values
		// AdjustedPresetGeometry uses, so a change here may also need to be made there.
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
		// Under flag 5, each of the eleven strokes starts with its own moveTo and has no close, so
		// it stays open.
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
		BoundingBox bbox = new BoundingBox(textLeft, textTop, textRight, textBottom);
		path.setBounds(bbox);
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues avList) {
	}
}
