/*
 * Moves plot area settings between a chart's plot area and the PlotArea2 element of a chart space,
 * in both directions. Reading turns auto layout on and keeps the element's extension lists and
 * shape properties on the plot area layout. Writing puts them back and rebuilds the plot surface
 * together with its format.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ChartSpace;
import com.aspose.slides.internal.odf.PlotArea2;
import com.aspose.slides.internal.odf.ShapeProperties2;

class PlotAreaSerializer
{

	public static void readPlotArea(IChartPlotArea plotArea, PlotArea2 plotAreaData, 
			ResourceRegistry registry)
	{
		((ChartPlotArea) plotArea).autoLayout = true;
		ChartPlotAreaLayout layout = ((ChartPlotArea) plotArea).getPlotAreaLayout();
		layout.setPlotLayout(plotAreaData.getExtLst());
		layout.setDataLayout(plotAreaData.getPlotAreaRegion().getExtensionList());
		layout.setFormat(plotAreaData.getShapeProperties());
		// Legend layout and plot area format are read only when a plot surface exists; otherwise
		// both keep their previous values.
		if (plotAreaData.getPlotAreaRegion().getPlotSurface() != null)
		{
			layout.setLegendLayout(plotAreaData.getPlotAreaRegion().getPlotSurface().getExtensionList());
			SeriesFormatWriter.applyFormat(plotArea.getFormat(), plotAreaData.getPlotAreaRegion().getPlotSurface().getShapeProperties(),
					registry);
		}
	}

	public static void writePlotArea(IChartPlotArea plotArea, ChartSpace chartSpace, 
			ChartWriteContext context)
	{
		final PlotArea2 plotAreaData = chartSpace.getChart().getPlotArea();
		ChartPlotAreaLayout layout = ((ChartPlotArea) plotArea).getPlotAreaLayout();
		plotAreaData.setShapeProperties(layout.getFormat());
		plotAreaData.setExtLst(layout.getPlotLayout());
		plotAreaData.getPlotAreaRegion().setExtensionList(layout.getDataLayout());
		// A plot surface is added every time before it is dereferenced, since the read path shows
		// it may be absent.
		plotAreaData.getPlotAreaRegion().addPlotSurface();
		plotAreaData.getPlotAreaRegion().getPlotSurface().setExtensionList(layout.getLegendLayout());

		SeriesFormatWriter.readFormat(plotArea.getFormat(), new Func()
			{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(plotAreaData.getPlotAreaRegion().getPlotSurface()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.AddSpPr()";
			}

			public final ShapeProperties2 getFormat()
			{
				return plotAreaData.getPlotAreaRegion().getPlotSurface().addShapeProperties();
			}

			@Override
			public final Object invoke()
			{
				return getFormat();
			}
			}, context.getContext().getWriteContext(), null, false);
	}
}
