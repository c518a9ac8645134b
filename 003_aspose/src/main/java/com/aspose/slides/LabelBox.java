package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * One whisker of a box-and-whisker point: a vertical line down the middle of its box, from the
 * box edge to the whisker end, with a cross line as wide as the box at the whisker end. The upper
 * whisker ends at its top edge, the lower one at its bottom edge.
 */
class LabelBox extends ChartElement
{
	private final boolean upper;
	private final ChartSeriesView series;

	LabelBox(boolean upper, ChartSeriesView series)
	{
		this.upper = upper;
		this.series = series;
	}

	@Override
	protected void arrangeSelf()
	{
		RectangleF bounds = new RectangleF(findGroupAncestor().getAbsoluteX(), findGroupAncestor().getAbsoluteY(),
				findGroupAncestor().getWidth(), findGroupAncestor().getHeight());
		LayoutBatch batch = new LayoutBatch(series.getChartGroup());
		batch.begin(bounds.copy());
		try
		{
			float left = getAbsoluteX();
			float top = getAbsoluteY();
			float centerX = left + getWidth() / 2;
			float endY = upper ? top : top + getHeight();
			series.drawLine(new PointF(centerX, top), new PointF(centerX, top + getHeight()));
			series.drawLine(new PointF(left, endY), new PointF(left + getWidth(), endY));
		}
		finally
		{
			batch.end();
		}
	}
}
