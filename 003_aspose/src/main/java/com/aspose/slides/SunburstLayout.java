package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Layout of a sunburst series: its points laid out as the slices of one ring, starting at the top.
 */
class SunburstLayout extends ChartElement
{
	private final PieSliceLayout sliceLayout;

	SunburstLayout(ChartSeriesView view)
	{
		sliceLayout = new PieSliceLayout(0, view.getSeries(), view.getPoints().toArray(new DataPoint[0]));
		addChild(sliceLayout);
	}

	@Override
	protected void measureContent(ShapeContext value)
	{
		ChartRect chartRect = (ChartRect)value;
		sliceLayout.measure(chartRect.getSeries());
	}

	@Override
	protected void arrangeContent(ShapeContext value)
	{
		ChartRect chartRect = (ChartRect)value;
		ChartRect rect = chartRect.getSeries();
		// Offsets are relative to the chart rectangle.
		sliceLayout.setX(rect.getX() - chartRect.getX());
		sliceLayout.setY(rect.getY() - chartRect.getY());
		sliceLayout.updateLayout();
	}
}
