/*
 * Builds the path for preset type 140 as one closed six-point outline in a 10 by 10 space. Its
 * side points sit at mid-height, and its top and bottom edges are inset by 2 at each end.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents the hexagon geometry
 */
public class HexagonGeometry extends PresetShapeBase {
	
	public HexagonGeometry(ShapeContext context) {
		super(context);
	}

	@Override
	public int getTypeId() { return 140; }

	@Override
	public GeometryPath buildPath() {
		double a1 = this.multiplyDivide(this.getContext().getSize().getWidth(), 4, 5);
	    GeometryPath result = new GeometryPath(this.getContext());
	    result.addArc(10, 10, 0, false, true);
	    result.moveTo(0, 5);
	    result.lineTo(2, 0);
	    result.lineTo(8, 0);
	    result.lineTo(10, 5);
	    result.lineTo(8, 10);
	    result.lineTo(2, 10);
	    result.close();
	    // The left bound is width / 5, for example 100 for a 500-wide shape, and a1 gives the
	    // right bound.
	    result.setBounds(new BoundingBox(this.getContext().getSize().getWidth() / 5, 0, a1, this.getContext().getSize().getHeight()));
	    return result;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) { }
}
