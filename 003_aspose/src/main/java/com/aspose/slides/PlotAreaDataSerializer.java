/*
 * Copies plot area data between a chart's plot area object and its XML element in both directions.
 * Reading applies the shape format and layout, then stores the element's extension list on the
 * plot area layout. Writing mirrors that: it passes delegates that create the spPr and layout
 * children on the XML element, then copies the stored extension list back.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.Layout;
import com.aspose.slides.internal.odf.PlotArea;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.ms.System.FloatChecker;

class PlotAreaDataSerializer
{

	public static void readPlotAreaData(IChartPlotArea plotArea, PlotArea plotAreaData, 
			ResourceRegistry registry)
	{
		if (plotAreaData == null)
		{
			throw new com.aspose.slides.exceptions.Exception("plotAreaElementData must not be null.");
		}

		SeriesFormatWriter.applyFormat(plotArea.getFormat(), plotAreaData.getSpPr(), registry);
		ChartPlotAreaLayout layout = ((ChartPlotArea) plotArea).getPlotAreaLayout();
		// Auto layout is switched off only when the applied layout leaves width, height, x and y
		// all non-NaN; if any of them stays NaN the flag keeps its earlier value, since nothing
		// here sets it back to true.
		LayoutApplier.applyLayout(layout, plotAreaData.getLayout());
		// all four layout values are set
		if (!(FloatChecker.isNaN(layout.getWidth())) && !(FloatChecker.isNaN(layout.getHeight())) && !(FloatChecker.isNaN(layout.getX())) && !(FloatChecker.isNaN(layout.getY())))
		{
			((ChartPlotArea) plotArea).autoLayout = false;
		}

		layout.setLayoutInfo(plotAreaData.getExtLst());
	}

	public static void writePlotAreaData(IChartPlotArea plotArea, final PlotArea plotAreaData,
			ChartLoadContext context)
	{
		SeriesFormatWriter.readFormat(plotArea.getFormat(), new Func()
			{
			@Override
			public String getDelegateId()
			{
				// The id joins the element's identity hash with a fixed method name, so delegates
				// for different PlotArea instances get different ids.
				return System.identityHashCode(plotAreaData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddSpPr()";
			}

			public final ShapeProperties2 getFormat()
			{
				return plotAreaData.addSpPr();
			}

			@Override
			public final Object invoke()
			{
				return getFormat();
			}
			}, context, null, false);
		ChartPlotAreaLayout layout = ((ChartPlotArea) plotArea).getPlotAreaLayout();
		LayoutApplier.captureLayout(layout, new Func()
				{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(plotAreaData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddLayout()";
			}

			public final Layout getLayout()
			{
				return plotAreaData.addLayout();
			}

			@Override
			public final Object invoke()
			{
				return getLayout();
			}
		});
		plotAreaData.setExtLst(layout.getLayoutInfo());
	}
}
