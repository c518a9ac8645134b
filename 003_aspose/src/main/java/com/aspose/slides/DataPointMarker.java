package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Marker of one outlier or inner point of a box-and-whisker point, drawn with the series marker
 * and centred on the position the layout gives this element.
 */
class DataPointMarker extends ChartElement
{
	private final IChartDataPoint dataPoint;
	private final ChartMarkerRenderer marker;

	DataPointMarker(ChartSeriesView series, IChartDataPoint dataPoint)
	{
		this.dataPoint = dataPoint;
		marker = new ChartMarkerRenderer(series.getSeries().getMarker(), series);
		addChild(marker);
	}

	/**
	 * The data point this marker stands for.
	 */
	final IChartDataPoint getDataPoint()
	{
		return dataPoint;
	}

	/**
	 * The element takes the size of its marker; the given size only bounds the marker.
	 */
	@Override
	protected void measureContent(ShapeContext size)
	{
		marker.measure(size);
		setWidth(marker.getWidth());
		setHeight(marker.getHeight());
	}

	/**
	 * The marker is moved up and left by half its size, so its centre is this element's position.
	 */
	@Override
	protected void arrangeContent(ShapeContext size)
	{
		marker.setX(-marker.getWidth() / 2);
		marker.setY(-marker.getHeight() / 2);
	}

	@Override
	protected void copyStateFrom(ShapeContext size)
	{
	}
}
