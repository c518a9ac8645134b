/*
 * Lays out one pie series through a single child PieSliceLayout, which is built from the series'
 * first-slice angle and points. Measuring passes the child the series rectangle, and arranging
 * places it relative to the chart rectangle before updating its layout.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Layout of the slices of a pie chart.
 * <p>
 */
class PieSeriesLayout2 extends ChartElement
{
	private final PieSliceLayout sliceLayout;
	       
    /**
     * Constructs PieSeriesLayout2 instance for specified pie series.
     * <p>
     */
    public PieSeriesLayout2(ChartSeriesView chart)
    {
		chart.getSeries().getType();

		// Masking with 0xffff reads the angle as an unsigned 16-bit value, so it is never
		// negative.
		sliceLayout = new PieSliceLayout(chart.getSeries().getGroupFirstSliceAngle() & 0xffff, chart.getSeries(), chart.getPoints().toArray(new DataPoint[0]));			        
        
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
		sliceLayout.setX(rect.getX() - chartRect.getX());
		sliceLayout.setY(rect.getY() - chartRect.getY());

		sliceLayout.updateLayout();
    }
}
