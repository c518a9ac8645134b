/*
 * Builds the path for preset type 135 in three sections. The first is a closed unit square. The
 * second holds two open vertical strokes at x = 1 and x = 7, spanning the full height of an 8 by 8
 * space. The third repeats the unit square.
 */
package com.aspose.slides.presetgeometry;

/**
 * Represents the frame square geometry.
 */
public class FrameSquareGeometry extends PresetShapeBase {
	
	public FrameSquareGeometry (ShapeContext context) {
		super(context);
	}

	@Override
	public int getTypeId() { return 135;	}
	
	@Override 
	public GeometryPath buildPath() {
		double a1 = this.multiplyDivide(this.getContext().getSize().getWidth(), 7, 8);
	    GeometryPath result = new GeometryPath(this.getContext());
	    result.addArc(1, 1, 0, false, false);
	    result.moveTo(0, 0);
	    result.lineTo(1, 0);
	    result.lineTo(1, 1);
	    result.lineTo(0, 1);
	    result.close();
	    result.addArc(8, 8, 5, false, true);
	    result.moveTo(1, 0);
	    result.lineTo(1, 8);
	    result.moveTo(7, 0);
	    result.lineTo(7, 8);
	    result.addArc(1, 1, 5, false, true);
	    result.moveTo(0, 0);
	    result.lineTo(1, 0);
	    result.lineTo(1, 1);
	    result.lineTo(0, 1);
	    result.close();
	    // The bounds keep the full height and run from width / 8 to a1. For a width of 800 the
	    // left edge is 100.
	    result.setBounds(new BoundingBox(this.getContext().getSize().getWidth() / 8, 0, a1, this.getContext().getSize().getHeight()));
	    return result;
	}
	
	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) { }
}
