package com.aspose.slides;

/**
 * A data point of a chart together with the chart context it is drawn in: a slice formatted from
 * such a reference takes its fill, line and effects from the point's own format.
 */
class PointReference
{
	private final ChartContext renderContext;
	private final ChartDataPoint point;

	PointReference(ChartContext renderContext, ChartDataPoint point)
	{
		this.renderContext = renderContext;
		this.point = point;
	}

	/**
	 * The chart context the point is drawn in.
	 */
	final ChartContext getRenderContext()
	{
		return renderContext;
	}

	/**
	 * The referenced data point.
	 */
	final ChartDataPoint getPoint()
	{
		return point;
	}
}
