/*
 * Builds preset shape type 55, a closed 24-vertex outline with tips at the midpoints of all four
 * edges, shaped by three adjustment values. buildPath clamps them in order, since each limit
 * depends on an earlier result. It turns them into lengths on the smaller side and mirrors those
 * lengths about the center. The returned bounds span x6..x7 horizontally and y3..y4 vertically
 * rather than the full size.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.presetgeometry.AdjustmentValues;

public class ThreeAdjustGeometry3 extends PresetShapeBase {
	private static final String ADJ1_KEY	= "adj1";
	private static final String ADJ2_KEY	= "adj2";
	private static final String ADJ3_KEY	= "adj3";

	public ThreeAdjustGeometry3(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 55;
	}

	@Override
	public GeometryPath buildPath()
	{
		// adj2 is held in 0..50000, adj1 in 0..2*a3 and adj3 in 0..(100000-2*a3)/2; with all
		// defaults at 22500 the limits are 50000, 45000 and 27500, so nothing changes.
		double a3 = clamp((double) (0), getAdjustValues().getValue(ADJ2_KEY), 50000);
		double a3a4a169 = multiplyDivide(a3, (2), (1));
		double a2 = clamp((double) (0), getAdjustValues().getValue(ADJ1_KEY), a3a4a169);
		double ah2169Ah5 = multiplyDivide(addSubtract(100000, (0), a3a4a169), (1), (2));
		double ad = clamp((double) (0), getAdjustValues().getValue(ADJ3_KEY), ah2169Ah5);

		double adWd66 = multiplyDivide(MathHelper.min(
			getContext().getSize().getHeight(), 
			getContext().getSize().getWidth()), ad, (100000));

		double a3Wd66 = multiplyDivide(MathHelper.min(
			getContext().getSize().getHeight(), 
			getContext().getSize().getWidth()), a3, (100000));

		double x1 = addSubtract((getContext().getSize().getWidth() / 2), (0), a3Wd66);
		double x2 = addSubtract((getContext().getSize().getWidth() / 2), a3Wd66, (0));
		double a2WD66 = multiplyDivide(MathHelper.min(
			getContext().getSize().getHeight(), 
			getContext().getSize().getWidth()), a2, (200000));
		double x3 = addSubtract((getContext().getSize().getWidth() / 2), (0), a2WD66);
		double x4 = addSubtract((getContext().getSize().getWidth() / 2), a2WD66, (0));
		// x5 and y5 are the same inset adWd66 taken from the right and bottom edges, and adWd66
		// itself also serves as the left x and the top y of the outline.
		double x5 = addSubtract((getContext().getSize().getWidth()), (0), adWd66);
		double y1 = addSubtract((getContext().getSize().getHeight() / 2), (0), a3Wd66);
		double y2 = addSubtract((getContext().getSize().getHeight() / 2), a3Wd66, (0));
		double y3 = addSubtract((getContext().getSize().getHeight() / 2), (0), a2WD66);
		double y4 = addSubtract((getContext().getSize().getHeight() / 2), a2WD66, (0));
		double y5 = addSubtract(getContext().getSize().getHeight(), (0), adWd66);
		// x6 scales a2WD66 by adWd66/a3Wd66; with w=h=1000 and defaults, adWd66=a3Wd66=225 and
		// a2WD66=112.5, so x6=112.5, x7=887.5 and the bounds run from (112.5, 387.5) to (887.5,
		// 612.5).
		double x6 = multiplyDivide(a2WD66, adWd66, a3Wd66);
		double x7 = addSubtract(getContext().getSize().getWidth(), 0, x6);

		GeometryPath _path = new GeometryPath(getContext());
		_path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);


		_path.moveTo((double) (0), (getContext().getSize().getHeight() / 2));
		_path.lineTo(adWd66, y1);
		_path.lineTo(adWd66, y3);
		_path.lineTo(x3, y3);
		_path.lineTo(x3, adWd66);
		_path.lineTo(x1, adWd66);
		_path.lineTo(getContext().getSize().getWidth() / 2, (double) (0));
		_path.lineTo(x2, adWd66);
		_path.lineTo(x4, adWd66);
		_path.lineTo(x4, y3);
		_path.lineTo(x5, y3);
		_path.lineTo(x5, y1);
		_path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2);
		_path.lineTo(x5, y2);
		_path.lineTo(x5, y4);
		_path.lineTo(x4, y4);
		_path.lineTo(x4, y5);
		_path.lineTo(x2, y5);
		_path.lineTo(getContext().getSize().getWidth() / 2, getContext().getSize().getHeight());
		_path.lineTo(x1, y5);
		_path.lineTo(x3, y5);
		_path.lineTo(x3, y4);
		_path.lineTo(adWd66, y4);
		_path.lineTo(adWd66, y2);
		_path.close();

		_path.setBounds(new BoundingBox((x6), (y3), x7, (y4)));

		return _path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustmentValues)
	{
		adjustmentValues.addAdjustValue(ADJ1_KEY, 22500);
		adjustmentValues.addAdjustValue(ADJ2_KEY, 22500);
		adjustmentValues.addAdjustValue(ADJ3_KEY, 22500);
	}
}
