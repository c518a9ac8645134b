/*
 * Lays out and draws the up/down bar of one chart group. Measuring sets the bar width from the
 * axis width and the gap width, and sets the height from the first and last non-missing points.
 * Arranging centres the bar on the point with the lowest Y and puts its top at the smaller end Y.
 * arrangeSelf then draws the rectangle unless checkUpDownBarsHit returns true, so it depends on
 * the points that measuring found.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

class UpDownBarsLayout extends ChartElement
{
	private SeriesPoint minPoint;
	private SeriesPoint firstPoint;
	private SeriesPoint lastPoint;
	private SeriesPoint[] points;
	private ChartSeriesView chartGroup;
	AxisLayout context;
	private ShapeOffsetState bounds;

	@Override
	public int getPriority()
	{
		return 4;
	}

	private boolean hasBothEndPoints()
	{
		return this.firstPoint != null && this.lastPoint != null;
	}

	public UpDownBarsLayout(ChartSeriesView chartGroup, SeriesPoint[] points, AxisLayout context)
	{
		this.points = points;
		this.chartGroup = chartGroup;
		this.context = context;
		this.bounds = new ShapeOffsetState();
		this.addChild(this.bounds);
	}

	@Override
	protected void measureContent(ShapeContext constraints)
	{
		// With an axis width of 600, four points with one missing and a gap width of 150, each
		// point gets 600 / 3 = 200, and the bar width is 200 / (1 + 1.5) = 80.
		int count = 0;
		for (int i = 0; i < this.chartGroup.getPoints().size(); i++)
		{
			if (this.chartGroup.getPoints().get_Item(i).isMissingValue())
			{
				count++;
			}
		}

		// The axis length is shared by the non-missing points and narrowed by the gap width.
		this.setWidth(com.aspose.slides.internal.conversion.ValueConverter.toInt32(
				(double)(context.getWidth() / (chartGroup.getPoints().size() - count)) /
						(1 + chartGroup.getSeries().getGapWidth() / 100.0f), 14));

		// The minimum search skips null and missing points, while the first and last searches take
		// the earliest and latest non-missing entries. Without both end points the height stays as
		// it was.
		this.minPoint = findMinPoint();

		this.firstPoint = findFirstPoint();

		this.lastPoint = findLastPoint();
		if (this.hasBothEndPoints())
		{
			this.setHeight(com.aspose.slides.ms.System.IndexMath.abs(
					(lastPoint.getY() - firstPoint.getY())));
		}

		this.bounds.measure(constraints);

	}

	@Override
	protected void copyStateFrom(ShapeContext constraints)
	{

	}

	@Override
	protected void arrangeContent(ShapeContext constraints)
	{
		// Subtracting half the width centres the bar on the lowest-Y point; y takes the smaller
		// end Y, so the bar spans from there down to the larger one.
		if (this.hasBothEndPoints())
		{
			this.bounds.setX(
					minPoint.getX()
							- getWidth() / 2.0f);
			this.bounds.setY(
					(firstPoint.getY() <= lastPoint.getY()) ?
							firstPoint.getY() : lastPoint.getY());

		}

		for (ChartElement child : this.getChildren())
		{
			child.markDirty();
		}
	}

	private SeriesPoint findMinPoint()
	{
		SeriesPoint minPoint = null;
		for (SeriesPoint seriesPoint : this.points)
		{
			if (seriesPoint != null && !seriesPoint.getInfo().isMissingValue())
			{
				if (minPoint == null)
				{
					minPoint = seriesPoint;
				}
				else if (seriesPoint.getY() < minPoint.getY())
				{
					minPoint = seriesPoint;
				}
			}
		}

		return minPoint;
	}

	private SeriesPoint findFirstPoint()
	{
		for (int i = 0; i < this.points.length; i++)
		{
			if (!this.points[i].getInfo().isMissingValue())
			{
				return this.points[i];
			}
		}
		return null;
	}

	private SeriesPoint findLastPoint()
	{
		for (int i = this.points.length - 1; i >= 0; i--)
		{
			if (!this.points[i].getInfo().isMissingValue())
			{
				return this.points[i];
			}
		}
		return null;
	}

	@Override
	protected void arrangeSelf()
	{
		if (this.hasBothEndPoints())
		{
			com.aspose.slides.internal.imaging3.RectangleF rect = new com.aspose.slides.internal.imaging3.RectangleF(
					this.bounds.getX(),
					this.bounds.getY(), 
					this.getWidth(), 
					this.getHeight());
			// Both calls get the same rectangle and the same flag, which is true when the first
			// point's Y is larger than the last point's; drawing happens only when the hit check
			// returns false.
			if (!this.chartGroup.checkUpDownBarsHit(rect.copy(),
					firstPoint.getY() > lastPoint.getY()))
			{
				this.chartGroup.drawUpDownBars(rect.copy(),
						firstPoint.getY() > lastPoint.getY());
			}
		}
	}
}
