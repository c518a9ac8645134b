/*
 * Builds preset shape type 5, a closed rectangle through (0,0), (w,0), (w,h) and (0,h) taken from
 * the context size, with bounds equal to that same rectangle; it takes no adjustment values.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.presetgeometry.AdjustmentValues;

public class PlainGeometry2 extends PresetShapeBase {
	public PlainGeometry2(ShapeContext context) {
		super(context);
	}

	@Override
	public int getTypeId() {
		return 5;
	}

	@Override
	public GeometryPath buildPath() {
		GeometryPath _path = new GeometryPath(getContext());
		_path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		_path.moveTo((double) (0), (double) (0));
		_path.lineTo(getContext().getSize().getWidth(), 0);
		_path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		_path.lineTo((double) (0), getContext().getSize().getHeight());
		_path.close();

		_path.setBounds(new
			BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));

		return _path;
	}

	/**
	 * Empty, since buildPath reads no adjustment values.
	 */
	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustmentValues) {
	}
}
