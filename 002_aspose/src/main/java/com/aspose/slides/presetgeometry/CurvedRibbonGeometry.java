/*
 * Builds one closed outline at the full shape size: four quadTo corners joined by straight edges.
 * Each corner gets one sixth of the shorter side as both radius arguments. The bounds are inset by
 * thirdX, which scales that same sixth.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class CurvedRibbonGeometry extends PresetShapeBase
{
	public CurvedRibbonGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 159;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustments)
	{
 
	}

	@Override
	public GeometryPath buildPath()
	{
		// Each inner value combines a full side with the sixth of the shorter side, which is
		// recomputed inline here and in the path calls.
		double inner1 = addSubtract(getContext().getSize().getWidth(), 0, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d);
		double inner1y = addSubtract(getContext().getSize().getHeight(), 0, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d);
		// With width 1200 and height 600, dx is 600 / 6 = 100; the same value results if the two
		// sides are swapped.
		double dx = MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d;
		// thirdX comes from multiplyDivide applied to dx with 29289 and 100000, and it is used for
		// both the left and the top bound.
		double thirdX = multiplyDivide(dx, 29289, 100000);
		double inner2 = addSubtract(getContext().getSize().getWidth(), 0, thirdX);
		double inner2y = addSubtract(getContext().getSize().getHeight(), 0, thirdX);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// Order: a start on the left edge at height dx, then a corner, the top edge to inner1, a
		// corner, the right edge to inner1y, a corner, the bottom edge to dx, and a last corner
		// before close.
		path.moveTo(0, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d);
		path.quadTo(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d, 10800000, 5400000); 
		path.lineTo(inner1, 0);
		path.quadTo(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d, 16200000, 5400000); 
		path.lineTo(getContext().getSize().getWidth(), inner1y);
		path.quadTo(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d, 0, 5400000);
		path.lineTo(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d, getContext().getSize().getHeight());
		path.quadTo(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d, MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 6d, 5400000, 5400000); 
		path.close();
		// The last two bounds come from the width and the height combined with thirdX.
		path.setBounds(new BoundingBox(thirdX, thirdX, inner2, inner2y));
		return path;
	}
}
