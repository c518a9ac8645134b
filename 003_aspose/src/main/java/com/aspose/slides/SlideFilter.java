package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.Brushes;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * The wipe filter: the frame shows from one side, the shown part growing across it. The side is
 * given by an angle: 0 the right side (a wipe moving left), pi the left, -pi/2 the top (a wipe
 * moving down), pi/2 the bottom.
 */
final class SlideFilter implements IFrameFilter
{
	private final float width;
	private final float height;
	private final double dx;
	private final double dy;
	private final boolean entrance;

	/**
	 * @param entrance true when the frame comes in (the shown part grows as the position falls
	 *                 from 1 to 0), false when it goes out (the shown part is the position)
	 */
	SlideFilter(ShapeContext size, double angle, boolean entrance)
	{
		this.width = size.getWidth();
		this.height = size.getHeight();
		this.dx = Math.cos(angle);
		this.dy = Math.sin(angle);
		this.entrance = entrance;
	}

	public void calculatePoints(float position, Graphics edge)
	{
		float shown = Math.max(0f, Math.min(1f, entrance ? 1f - position : position));
		if (shown <= 0)
			return;
		PointF[] corners = { new PointF(0, 0), new PointF(width, 0), new PointF(width, height), new PointF(0, height) };
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (PointF corner : corners)
		{
			double d = project(corner);
			min = Math.min(min, d);
			max = Math.max(max, d);
		}
		double limit = max - shown * (max - min);
		// The frame rectangle cut to the points whose projection on the side's direction is at
		// least the limit.
		List<PointF> kept = new List<PointF>();
		for (int i = 0; i < corners.length; i++)
		{
			PointF a = corners[i];
			PointF b = corners[(i + 1) % corners.length];
			double da = project(a) - limit, db = project(b) - limit;
			if (da >= 0)
				kept.addItem(a);
			if ((da >= 0) != (db >= 0))
			{
				float t = (float) (da / (da - db));
				kept.addItem(new PointF(a.getX() + t * (b.getX() - a.getX()), a.getY() + t * (b.getY() - a.getY())));
			}
		}
		if (kept.size() >= 3)
			edge.fillPolygon(Brushes.getBlack(), kept.toArray(new PointF[0]));
	}

	private double project(PointF point)
	{
		return point.getX() * dx + point.getY() * dy;
	}

	public void dispose()
	{
	}
}
