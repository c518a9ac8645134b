package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.path2.BezierCurve;
import com.aspose.slides.internal.path2.CurveShape;
import com.aspose.slides.internal.path2.PartContext;
import com.aspose.slides.internal.path2.PointPath;
import com.aspose.slides.internal.path2.TextPath;

/**
 * The axis-aligned box around every point of a path: the points of point runs and the start,
 * control and end points of curves. A curve lies inside the hull of its control points, so the
 * box covers the whole outline. An empty path gives an empty rectangle.
 */
public final class PathBounds extends PartContext
{
	private float left;
	private float top;
	private float right;
	private float bottom;
	private boolean hasPoints;

	private PathBounds()
	{
	}

	public static RectangleF computeBounds(TextPath path)
	{
		PathBounds bounds = new PathBounds();
		bounds.visit(path);
		if (!bounds.hasPoints)
		{
			return new RectangleF();
		}

		return RectangleF.fromLTRB(bounds.left, bounds.top, bounds.right, bounds.bottom);
	}

	@Override
	public void visitPointPath(PointPath points)
	{
		for (int i = 0; i < points.getPoints().size(); i++)
		{
			include(points.getPoints().get_Item(i));
		}
	}

	@Override
	public void visitCurveShape(CurveShape curve)
	{
		BezierCurve c = curve.getCurve();
		include(c.getStartPoint());
		include(c.getControlPoint1());
		include(c.getControlPoint2());
		include(c.getEndPoint());
	}

	private void include(PointF point)
	{
		if (!hasPoints)
		{
			left = right = point.getX();
			top = bottom = point.getY();
			hasPoints = true;
			return;
		}

		left = Math.min(left, point.getX());
		right = Math.max(right, point.getX());
		top = Math.min(top, point.getY());
		bottom = Math.max(bottom, point.getY());
	}
}
