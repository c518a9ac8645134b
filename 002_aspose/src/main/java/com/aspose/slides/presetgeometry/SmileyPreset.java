/*
 * Builds type 4 as one closed triangle through (0, height), (0, 0) and (width, height).
 * setDefaultAdjustments registers no adjust values. The bounds box is not the triangle's extent:
 * its left edge is width / 12, which is 20 for a width of 240. The top, right and bottom edges
 * pass the height or width to multiplyDivide with the pairs 7 and 12, or 11 and 12.
 */
package com.aspose.slides.presetgeometry;

public class SmileyPreset extends PresetShapeBase {

	public SmileyPreset(ShapeContext shapeContext) {
		super(shapeContext);
	}

	@Override
	public int getTypeId() {
		return 4;
	}

	@Override
	public GeometryPath buildPath() {
		double top = multiplyDivide(getContext().getSize().getHeight(),
				7.0000000000000000, 12.000000000000000);
		double right = multiplyDivide(getContext().getSize().getWidth(),
				7.0000000000000000, 12.000000000000000);
		double bottom = multiplyDivide(getContext().getSize().getHeight(),
				11.000000000000000, 12.000000000000000);
		GeometryPath arcAdded = new GeometryPath(getContext());
		arcAdded.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(),
				0, false, true);
		arcAdded.moveTo(0.00000, getContext().getSize().getHeight());
		arcAdded.lineTo(0.00000, 0.00000);
		arcAdded.lineTo(getContext().getSize().getWidth(),
				getContext().getSize().getHeight());
		arcAdded.close();
		arcAdded.setBounds(new BoundingBox((getContext().getSize().getWidth() / 12L),
				top, right, bottom));
		return arcAdded;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues avw) {
	}
}
