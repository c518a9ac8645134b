package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;

/**
 * A series line of a stacked bar or column series: a straight line from the value end of one
 * point to the facing edge of the next visible point of the same series, drawn as the series
 * view draws its other connecting lines.
 */
class SeriesLine extends ChartElement
{
	private ChartAnimationEffect from;
	private ChartAnimationEffect to;

	SeriesLine(ChartAnimationEffect from, ChartAnimationEffect to)
	{
		this.from = from;
		this.to = to;
	}

	/**
	 * Lets go of the two points; an unbound line draws nothing.
	 */
	final void unbind()
	{
		from = null;
		to = null;
	}

	@Override
	protected void arrangeSelf()
	{
		if (from == null || to == null)
			return;

		ChartSeriesView series = from.getOwner().getSeries();
		float fromLeft = from.getAbsoluteX();
		float fromTop = from.getAbsoluteY();
		float toLeft = to.getAbsoluteX();
		float toTop = to.getAbsoluteY();
		PointF start;
		PointF end;
		if (ChartTypeCharacterizer.isChartTypeBar(series.getSeries().getType()))
		{
			// Horizontal bars: the right (value) ends are joined, from the side of each bar that
			// faces the other one.
			boolean toAbove = toTop < fromTop;
			start = new PointF(fromLeft + from.getWidth(), toAbove ? fromTop : fromTop + from.getHeight());
			end = new PointF(toLeft + to.getWidth(), toAbove ? toTop + to.getHeight() : toTop);
		}
		else
		{
			// Columns: the top (value) edges are joined, from the side of each column that faces
			// the other one.
			boolean toRight = toLeft > fromLeft;
			start = new PointF(toRight ? fromLeft + from.getWidth() : fromLeft, fromTop);
			end = new PointF(toRight ? toLeft : toLeft + to.getWidth(), toTop);
		}
		series.drawUpLine(start, end);
	}
}
