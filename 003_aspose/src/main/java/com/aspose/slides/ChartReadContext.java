/*
 * Carries the state shared while one chart part is read: the control context passed in, a series
 * list keyed and sorted by a long and created empty in the constructor, and the plot area data
 * that readPart sets before the chart is filled.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.odf.PlotArea;

class ChartReadContext
{

	private ControlContext2 context;

	public ChartReadContext(ControlContext2 context)
	{
		this.context = context;
		series = new SortedList<Long, IChartSeries>();
	}

	public ControlContext2 getContext()
	{
		return context;
	}

	private SortedList<Long, IChartSeries> series;

	public SortedList<Long, IChartSeries> getSeries()
	{
		return series;
	}

	public void setSeries(SortedList<Long, IChartSeries> value)
	{
		series = value;
	}

	/** 
	 Plot area properties.
	 
	*/
	private PlotArea plotAreaData;

	public PlotArea getPlotAreaData()
	{
		return plotAreaData;
	}

	public void setPlotAreaData(PlotArea value)
	{
		plotAreaData = value;
	}
}
