package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * The box of one box-and-whisker point: a rectangle from the third quartile (top) to the first
 * quartile (bottom), drawn in the series format, with the median line across it.
 */
class ChartPointRenderer extends ChartElement
{
	private final ChartSeriesView series;
	private float medianOffset;

	ChartPointRenderer(ChartSeriesView series)
	{
		this.series = series;
	}

	/**
	 * Position of the median line, measured down from the top (third quartile) edge of the box.
	 */
	final void setOffset(float value)
	{
		medianOffset = value;
	}

	@Override
	protected void arrangeSelf()
	{
		// A box without width or height draws nothing.
		if (getWidth() == 0 || getHeight() == 0)
			return;

		RectangleF bounds = new RectangleF(findGroupAncestor().getAbsoluteX(), findGroupAncestor().getAbsoluteY(),
				findGroupAncestor().getWidth(), findGroupAncestor().getHeight());
		LayoutBatch batch = new LayoutBatch(series.getChartGroup());
		batch.begin(bounds.copy());
		try
		{
			series.drawShadow(getBounds());
			float medianY = getAbsoluteY() + medianOffset;
			series.drawLine(new PointF(getAbsoluteX(), medianY), new PointF(getAbsoluteX() + getWidth(), medianY));
		}
		finally
		{
			batch.end();
		}
	}
}
