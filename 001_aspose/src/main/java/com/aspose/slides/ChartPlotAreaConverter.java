package com.aspose.slides;

import com.aspose.slides.chartsettings.PlotAreaData;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.runtime.system.InvalidArgumentException;

class ChartPlotAreaConverter
{
	/**
	 Reads plot area data.
	 
	 @param plotArea Plot area.
	 @param plotAreaElementData Plot area data.
	 @param ov Read context.
	*/
	public static void readPlotArea(IChartPlotArea plotArea, PlotAreaData plotAreaElementData, ReadContext
		ov)
	{
		// Unlike the chart lines reader, missing data here is an error, not an absent element.
		if (plotAreaElementData == null)
			throw new InvalidArgumentException("plotAreaElementData must not be null.");
		
		FormatConverter.readFormat(plotArea.getFormat(), plotAreaElementData.getShapeProperties(), ov);
		PlotAreaLayoutData lay = ((ChartPlotArea)plotArea).getLayoutData();
		
		LayoutConverter.readLayout(lay, plotAreaElementData.getLayout());
		
		// layoutUndefined is raised only when all four values are NaN. A partial layout leaves the
		// flag as it was.
		if (FloatHelper.isNaN(lay.getWidth()) && FloatHelper.isNaN(lay.getHeight()) && FloatHelper
			.isNaN(lay.getX()) && FloatHelper.isNaN(lay.getY()))
			((ChartPlotArea)plotArea).layoutUndefined = true;
		
		lay.setExtensionList(plotAreaElementData.getExtensionList());
	}
	
	/**
	 Write plot area data.
	 
	 @param plotArea Plot area.
	 @param plotAreaElementData Plot area data.
	 @param ov Write context.
	*/
	public static void writePlotArea(IChartPlotArea plotArea, PlotAreaData plotAreaElementData, WriteContext
		ov)
	{
		// No null check here: the plot area data must be supplied.
		FormatConverter.writeFormat(plotArea.getFormat(), plotAreaElementData.shapeProperties, ov);
		
		PlotAreaLayoutData lay = ((ChartPlotArea)plotArea).getLayoutData();
		LayoutConverter.writeLayout(lay, plotAreaElementData.layout);
		plotAreaElementData.extensionList.set(lay.getExtensionList());
	}
}
