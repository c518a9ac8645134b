/*
 * Preset shape (type id 162) whose buildPath derives offsets from the half width, the half height
 * and the smaller side. It returns one GeometryPath made of groups, each opened by an addArc call
 * with different arguments. The groups revisit the same vertices: a full-frame rectangle, an
 * outline polygon, pieces of that outline drawn on their own, the outline again in reverse, open
 * interior strokes, and the frame once more. There are no adjustment values, so only the context
 * size affects the result.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public class MultiPathGeometry extends PresetShapeBase
{
	public MultiPathGeometry(ShapeContext shapeContext)
	{
		super(shapeContext);
	}

	@Override
	public int getTypeId()
	{
		return 162;
	}

	@Override
	public GeometryPath buildPath()
	{
		// a and b depend only on the smaller of height and width, so a change to the longer side
		// moves the centre but leaves these offsets alone.
		double a = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 8);

		double y1 = addSubtract(getContext().getSize().getHeight() / 2, 0, a);
		double y2 = addSubtract(getContext().getSize().getHeight() / 2, a, 0);
		double x1 = addSubtract(getContext().getSize().getWidth() / 2, 0, a);
		double x2 = addSubtract(getContext().getSize().getWidth() / 2, a, 0);

		double b = multiplyDivide(MathHelper.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), 3, 4);

		// c through l are fractions of b in sixteenths, with d, j and l written in reduced form;
		// they serve below as offsets from x1 and y1.
		double c = multiplyDivide(b, 1, 16);
		double d = multiplyDivide(b, 1, 8);
		double e = multiplyDivide(b, 3, 16);
		double f = multiplyDivide(b, 5, 16);
		double g = multiplyDivide(b, 7, 16);
		double h = multiplyDivide(b, 9, 16);
		double i = multiplyDivide(b, 11, 16);
		double j = multiplyDivide(b, 3, 4);
		double k = multiplyDivide(b, 13, 16);
		double l = multiplyDivide(b, 7, 8);

		// Every derived point is measured from y1 or x1, which are built from the half height and
		// half width, so the whole figure is anchored on the shape's centre.
		double y3 = addSubtract(y1, c, 0);
		double y4 = addSubtract(y1, e, 0);
		double y5 = addSubtract(y1, f, 0);
		double y6 = addSubtract(y1, j, 0);
		double x3 = addSubtract(x1, d, 0);
		double x4 = addSubtract(x1, g, 0);
		double x5 = addSubtract(x1, h, 0);
		double x6 = addSubtract(x1, i, 0);
		double x7 = addSubtract(x1, k, 0);
		double x8 = addSubtract(x1, l, 0);

		GeometryPath path = new GeometryPath(getContext());

		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		path.moveTo(0, 0);
		path.lineTo(getContext().getSize().getWidth(), 0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0, getContext().getSize().getHeight());
		path.close();

		// The outline runs from the top point (half width, y1) around the x3..x8 post and the
		// x6/x7 notch, and close() supplies the last edge back to the start.
		path.moveTo(getContext().getSize().getWidth() / 2, y1);
		path.lineTo(x1, getContext().getSize().getHeight() / 2);
		path.lineTo(x3, getContext().getSize().getHeight() / 2);
		path.lineTo(x3, y2);
		path.lineTo(x8, y2);
		path.lineTo(x8, getContext().getSize().getHeight() / 2);
		path.lineTo(x2, getContext().getSize().getHeight() / 2);
		path.lineTo(x7, y5);
		path.lineTo(x7, y3);
		path.lineTo(x6, y3);
		path.lineTo(x6, y4);
		path.close();

		// The notch quadrilateral from the outline is repeated as its own closed subpath.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
		path.moveTo(x7, y5);
		path.lineTo(x7, y3);
		path.lineTo(x6, y3);
		path.lineTo(x6, y4);
		path.close();

		path.moveTo(x3, getContext().getSize().getHeight() / 2);
		path.lineTo(x3, y2);
		path.lineTo(x4, y2);
		path.lineTo(x4, y6);
		path.lineTo(x5, y6);
		path.lineTo(x5, y2);
		path.lineTo(x8, y2);
		path.lineTo(x8, getContext().getSize().getHeight() / 2);
		path.close();

		// The triangle above the centre line and the x4..x5 post rectangle are drawn here as
		// separate closed pieces.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);

		path.moveTo(getContext().getSize().getWidth() / 2, y1);
		path.lineTo(x1, getContext().getSize().getHeight() / 2);
		path.lineTo(x2, getContext().getSize().getHeight() / 2);
		path.close();

		path.moveTo(x4, y6);
		path.lineTo(x5, y6);
		path.lineTo(x5, y2);
		path.lineTo(x4, y2);
		path.close();

		// The same outline as before, traversed in the opposite direction, with the last addArc
		// flag set to true.
		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		path.moveTo(getContext().getSize().getWidth() / 2, y1);
		path.lineTo(x6, y4);
		path.lineTo(x6, y3);
		path.lineTo(x7, y3);
		path.lineTo(x7, y5);
		path.lineTo(x2, getContext().getSize().getHeight() / 2);
		path.lineTo(x8, getContext().getSize().getHeight() / 2);
		path.lineTo(x8, y2);
		path.lineTo(x3, y2);
		path.lineTo(x3, getContext().getSize().getHeight() / 2);
		path.lineTo(x1, getContext().getSize().getHeight() / 2);
		path.close();

		// These three moveTo/lineTo runs have no close(), so the notch diagonal, the centre line
		// and the post sides are traced only as strokes.
		path.moveTo(x6, y4);
		path.lineTo(x7, y5);
		path.moveTo(x8, getContext().getSize().getHeight() / 2);
		path.lineTo(x3, getContext().getSize().getHeight() / 2);
		path.moveTo(x4, y2);
		path.lineTo(x4, y6);
		path.lineTo(x5, y6);
		path.lineTo(x5, y2);

		path.addArc(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

		path.moveTo(0, 0);
		path.lineTo(getContext().getSize().getWidth(), 0);
		path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		path.lineTo(0, getContext().getSize().getHeight());
		path.close();
		// The bounds cover the whole frame, wherever the inner figure sits.
		path.setBounds(new BoundingBox(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(AdjustmentValues w)
	{
	}
}
