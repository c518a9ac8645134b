/*
 * Produces a two-figure PathGeometry for preset 7 from one adjust value, "adj", which is clamped
 * between 50000 and 99000. getPathProps scales that value by the height into bottom, then halves
 * it into halfOffset. It starts one figure at each of two y positions derived from halfOffset, and
 * each figure consists of a single quadTo. deepCopy, which cloneT also returns, builds a new
 * instance and copies only the "adj" value into it.
 */
package com.aspose.slides.presetgeometry;

public class BevelPreset extends ShapeGeometry {
	private static final String ADJ_NAME = "adj";

	@Override
	public int getPrst() {
		return 7;
	}

	@Override
	public TextWarpShape deepCopy() {
		BevelPreset preset = new BevelPreset();
		{
			preset.getAdjustValues().setAdjustValue(ADJ_NAME, getAdjustValues().getAdjustValue(ADJ_NAME));
		}

		return preset;
	}

	@Override
	public PathGeometry getPathProps() {
		double x1 = clamp(50000.00000, getAdjustValues().getAdjustValue(ADJ_NAME), 99000.00000);
		double x2 = x1;
		double x3 = getContext().getSize().getHeight();
		// right is derived from halfOffset alone, and left from the height together with
		// halfOffset. Despite their names, both are used as the y coordinate of a moveTo.
		double x4 = multiplyDivide(x2, x3, 100000.00000);
		double bottom = x4;
		addSubtract(0.00000, bottom, 0.00000);
		double x6 = multiplyDivide(bottom, 1.00000, 2.00000);
		double halfOffset = x6;
		double x7 = addSubtract(0.00000, halfOffset, 0.00000);
		double right = x7;
		double x8 = getContext().getSize().getHeight();
		double x9 = halfOffset;
		double x10 = addSubtract(x8, 0.00000, x9);
		double left = x10;

		PathGeometry bevelPath = new PathGeometry(getContext().getSize().getWidth(),
				getContext().getSize().getHeight(), 0, false, true);
		bevelPath.beginFigure();
		bevelPath.moveTo(0.00000, right);
		// Both quadTo calls take halfOffset, width / 2L (100 for a width of 200) and the same two
		// fixed numbers, so the two figures differ only in where they start.
		bevelPath.quadTo(halfOffset,
				(getContext().getSize().getWidth() / 2L), 10800000.00000, 21599999.00000);
		bevelPath.beginFigure();
		bevelPath.moveTo(0.00000, left);
		bevelPath.quadTo(halfOffset,
				(getContext().getSize().getWidth() / 2L), 10800000.00000, 21599999.00000);
		return bevelPath;
	}

	@Override
	protected void initAdjustValues(AdjustValueWriter avw) {
		avw.addAdjustValue(ADJ_NAME, 60000.00000);
	}

	@Override
	public Object cloneT() {
		return deepCopy();
	}
}
