/*
 * Builds four closed subpaths at the full shape size. Each follows an addArc call with a different
 * third argument and last flag. They are a full rectangle, the same small triangle three times,
 * and the rectangle again. The triangle's offsets all come from u1, which is derived from the
 * shorter side.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class WedgeGeometry extends PresetShapeBase
{
	public WedgeGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public int getTypeId()
	{
		return 166;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues adjustments)
	{
 
	}

	@Override
	public GeometryPath buildPath()
	{
		// For an 800 by 400 shape, shortSide is 400.
		double shortSide = MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth());
		double u1 = multiplyDivide(shortSide, 3, 8);
		// x2 and x4 combine the half height with u1 and are used as y coordinates; y1 and y3
		// combine the half width with u1 and are used as x coordinates.
		double x2 = addSubtract(getContext().getSize().getHeight() / 2, 0, u1);
		double x4 = addSubtract(getContext().getSize().getHeight() / 2, u1, 0);
		double y1 = addSubtract(getContext().getSize().getWidth() / 2, 0, u1);
		double y3 = addSubtract(getContext().getSize().getWidth() / 2, u1, 0);

		GeometryPath path = new GeometryPath(getContext());
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		path.moveTo(0, 0);
		path.lineTo(getContext().getSize().getWidth(), 0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0, getContext().getSize().getHeight());
		path.close();
		// The triangle's tip sits at mid height at x = y1, and its base is the vertical segment at
		// x = y3 from x2 to x4.
		path.moveTo(y1, getContext().getSize().getHeight() / 2);
		path.lineTo(y3, x2);
		path.lineTo(y3, x4);
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
		path.moveTo(y1, getContext().getSize().getHeight() / 2);
		path.lineTo(y3, x2);
		path.lineTo(y3, x4);
		path.close();
		// This call and the next one pass identical arguments, but the subpaths that follow them
		// differ.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(y1, getContext().getSize().getHeight() / 2);
		path.lineTo(y3, x2);
		path.lineTo(y3, x4);
		path.close();
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(0, 0);
		path.lineTo(getContext().getSize().getWidth(), 0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0, getContext().getSize().getHeight());
		path.close();
		// The bounds cover the whole shape, from (0, 0) to the full width and height.
		path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}
}
