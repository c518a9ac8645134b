/*
 * Preset shape (type id 26) that draws one closed outline with four quadTo corners, all sized by
 * a, which comes from the adjustment value. Its bounds are inset from every edge by b.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class OneAdjustRingGeometry extends PresetShapeBase
{
	private static final String ADJ_NAME = "adj";

	public OneAdjustRingGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public int getTypeId()
	{
		return 26;
	}

	@Override
	public GeometryPath buildPath()
	{
		// The 'adj' value is clamped to 0..50000 before use; setDefaultAdjustments supplies 16667
		// as the default.
		double adj = clamp(0, getAdjustValues().getValue(ADJ_NAME), 50000);
		double a = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000);
		double x1 = addSubtract(getContext().getSize().getWidth(), 0, a);
		double y1 = addSubtract(getContext().getSize().getHeight(), 0, a);
		double b = multiplyDivide(a, 29289, 100000);
		double x2 = addSubtract(getContext().getSize().getWidth(), 0, b);
		double y2 = addSubtract(getContext().getSize().getHeight(), 0, b);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// The outline starts on the left edge at height a and moves left, top, right, bottom. Each
		// straight edge stops at a or at x1/y1, which come from the full size and a, and the
		// quadTo that follows covers the corner.
		path.moveTo(0, a);
		path.quadTo(a, a, 10800000, 5400000);
		path.lineTo(x1, 0);
		path.quadTo(a, a, 16200000, 5400000);
		path.lineTo(getContext().getSize().getWidth(), y1);
		path.quadTo(a, a, 0, 5400000);
		path.lineTo(a, getContext().getSize().getHeight());
		path.quadTo(a, a, 5400000, 5400000);
		path.close();
		// The bounds use b for the near corner and x2/y2, from the full size and b, for the far
		// corner.
		path.setBounds(new BoundingBox(b, b, x2, y2));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues w)
	{
		w.addAdjustValue(ADJ_NAME, 16667);
	}
}
