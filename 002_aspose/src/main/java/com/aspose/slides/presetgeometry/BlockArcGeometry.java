/*
 * Produces an outline whose subpath coordinates are fixed numbers inside a 20 by 20 arc frame, so
 * only the bounds follow the shape size. No adjustment values are registered, so buildPath reads
 * none.
 */
package com.aspose.slides.presetgeometry;

public class BlockArcGeometry extends PresetShapeBase {
	public BlockArcGeometry(ShapeContext context) {
		super(context);
	}
	@Override
	public int getTypeId() {
		return 145;
	}
	@Override
	protected void setDefaultAdjustments(AdjustmentValues defaults) {

	}
	@Override
	public GeometryPath buildPath() {
		multiplyDivide((getContext().getSize().getHeight()), 9, 10);
		double adj3 = multiplyDivide((getContext().getSize().getHeight()), 4, 5);

		GeometryPath path = new GeometryPath(getContext());
		{
			path.addArc(20, 20, 0, false, true);
			path.moveTo(0, 2);
			path.quadTo(2, 5, 10800000, -10800000);
			path.quadTo(2, 5, 10800000, 10800000);
			path.lineTo(20, 18);
			path.quadTo(2, 5, 0, -10800000);
			path.quadTo(2, 5, 0, 10800000);
			path.close();
		}
		// With height 100 the bounds top is 100 / 5 = 20. The bottom is adj3, and the box spans
		// the full width.
		path.setBounds(new BoundingBox(0, (getContext().getSize().getHeight() / 5), getContext().getSize().getWidth(), adj3));
		return path;
	}
}
