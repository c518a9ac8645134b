/*
 * Builds preset shape type 62, a closed 32-vertex outline with tips at the midpoints of all four
 * edges, shaped by four adjustment values. buildPath clamps the values in a fixed order, because
 * each later range is computed from an earlier clamped value. It then scales them to lengths and
 * mirrors those lengths about the center to get paired coordinates. The returned bounds are the
 * inner rectangle x2..x3 by y2..y3, not the full size, and setDefaultAdjustments supplies the
 * starting values.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.presetgeometry.AdjustmentValues;

public class FourAdjustGeometry3 extends PresetShapeBase {
	private static final String ADJ1_KEY	= "adj1";
	private static final String ADJ2_KEY	= "adj2";
	private static final String ADJ3_KEY	= "adj3";
	private static final String ADJ4_KEY	= "adj4";

	public FourAdjustGeometry3(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 62;
	}

	@Override
	public GeometryPath buildPath()
	{
		// adj2 is held in 0..50000, adj1 in 0..2*a3, adj3 in 0..50000-a3 and adj4 in
		// a2..100000-2*ah4ah6; e.g. adj2=60000 clamps to 50000, which leaves adj3 a range of 0..0
		// and forces ah4ah6 to 0.
		double a3 = clamp((double) (0), getAdjustValues().getValue(ADJ2_KEY), 50000);
		double a3a4a12 = multiplyDivide(a3, (2), (1));
		double a2 = clamp((double) (0), getAdjustValues().getValue(ADJ1_KEY), a3a4a12);
		double ah5a8 = addSubtract(50000, (0), a3);
		double ah4ah6 = clamp((double) (0), getAdjustValues().getValue(ADJ3_KEY), ah5a8);
		double hd66p = addSubtract(100000, (0), multiplyDivide(ah4ah6, (2), (1)));
		double wd66m = clamp(a2, getAdjustValues().getValue(ADJ4_KEY), hd66p);

		// Lengths on the smaller side use a 100000 scale, except a2, which uses 200000 and so
		// yields half a width; wd6Ah7 and h6Wd4 scale adj4 by the width and the height separately.
		double a3Wd66 = multiplyDivide(MathHelper.min(
			getContext().getSize().getHeight(), 
			getContext().getSize().getWidth()), a3, (100000));

		double a2Wd66 = multiplyDivide(MathHelper.min(
			getContext().getSize().getHeight(), 
			getContext().getSize().getWidth()), a2, (200000));

		double ah4Wd66 = multiplyDivide(MathHelper.min(
			getContext().getSize().getHeight(), 
			getContext().getSize().getWidth()), ah4ah6, (100000));

		double wd6Ah7 = multiplyDivide((getContext().getSize().getWidth()), wd66m, (200000));
		double h6Wd4 = multiplyDivide((getContext().getSize().getHeight()), wd66m, (200000));

		// Each pair sits at the center minus and plus the same length; with defaults and w=1000,
		// h=600, wd6Ah7=240.615 so x2=259.385 and x3=740.615, and h6Wd4=144.369 so y2=155.631 and
		// y3=444.369.
		double x2 = addSubtract((getContext().getSize().getWidth() / 2), (0), wd6Ah7);
		double x3 = addSubtract((getContext().getSize().getWidth() / 2), wd6Ah7, (0));
		double x4 = addSubtract((getContext().getSize().getWidth() / 2), (0), a3Wd66);
		double x5 = addSubtract((getContext().getSize().getWidth() / 2), a3Wd66, (0));
		double x6 = addSubtract((getContext().getSize().getWidth() / 2), (0), a2Wd66);
		double x7 = addSubtract((getContext().getSize().getWidth() / 2), a2Wd66, (0));

		double y2 = addSubtract((getContext().getSize().getHeight() / 2), (0), h6Wd4);
		double y3 = addSubtract((getContext().getSize().getHeight() / 2), h6Wd4, (0));
		double y4 = addSubtract((getContext().getSize().getHeight() / 2), (0), a3Wd66);
		double y5 = addSubtract((getContext().getSize().getHeight() / 2), a3Wd66, (0));
		double y6 = addSubtract((getContext().getSize().getHeight() / 2), (0), a2Wd66);
		double y7 = addSubtract((getContext().getSize().getHeight() / 2), a2Wd66, (0));

		// y1 is measured from the width and x1 from the height; in the outline below y1 serves as
		// an x coordinate and x1 as a y coordinate.
		double y1 = addSubtract(getContext().getSize().getWidth(), 0, ah4Wd66);
		double x1 = addSubtract(getContext().getSize().getHeight(), 0, ah4Wd66);

		GeometryPath _path = new GeometryPath(getContext());
		_path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);


		_path.moveTo((double) (0), (getContext().getSize().getHeight() / 2));
		_path.lineTo(ah4Wd66, y4);
		_path.lineTo(ah4Wd66, y6);
		_path.lineTo(x2, y6);
		_path.lineTo(x2, y2);
		_path.lineTo(x6, y2);
		_path.lineTo(x6, ah4Wd66);
		_path.lineTo(x4, ah4Wd66);
		_path.lineTo(getContext().getSize().getWidth() / 2, (double) (0));
		_path.lineTo(x5, ah4Wd66);
		_path.lineTo(x7, ah4Wd66);
		_path.lineTo(x7, y2);
		_path.lineTo(x3, y2);
		_path.lineTo(x3, y6);
		_path.lineTo(y1, y6);
		_path.lineTo(y1, y4);
		_path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2);
		_path.lineTo(y1, y5);
		_path.lineTo(y1, y7);
		_path.lineTo(x3, y7);
		_path.lineTo(x3, y3);
		_path.lineTo(x7, y3);
		_path.lineTo(x7, x1);
		_path.lineTo(x5, x1);
		_path.lineTo(getContext().getSize().getWidth() / 2, getContext().getSize().getHeight());
		_path.lineTo(x4, x1);
		_path.lineTo(x6, x1);
		_path.lineTo(x6, y3);
		_path.lineTo(x2, y3);
		_path.lineTo(x2, y7);
		_path.lineTo(ah4Wd66, y7);
		_path.lineTo(ah4Wd66, y5);
		_path.close();

		_path.setBounds(new BoundingBox((x2), (y2), x3, (y3)));

		return _path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustmentValues)
	{
		// All four defaults lie inside the ranges buildPath enforces, so they pass clamping
		// unchanged: a3=a2=ah4ah6=18515, and 48123 sits within 18515..62970.
		adjustmentValues.addAdjustValue(ADJ1_KEY, (double)18515);
		adjustmentValues.addAdjustValue(ADJ2_KEY, (double)18515);
		adjustmentValues.addAdjustValue(ADJ3_KEY, (double)18515);
		adjustmentValues.addAdjustValue(ADJ4_KEY, (double)48123);
	}
}
