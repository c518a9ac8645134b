/*
 * Reads a chart part by scanning its XML for chartSpace elements, parsing each into a ChartSpace2
 * and filling a chart from it. Writing turns a chart back into one chartSpace element. Reading
 * shares a ChartReadContext that carries the plot area data, and each direction is bracketed by
 * beginRead/endRead or beginWrite/endWrite.
 */
package com.aspose.slides;

import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.odf.ChartSpace2;
import com.aspose.slides.internal.odf.GraphicFrame2;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class ChartPartReader extends ChartElementBase
{
	IChart readPart(IShapeCollection shapes, IChart chartOfTemplateTo, GraphicFrame2 graphicFrameElementData, 
		ControlContext2 context)
	{
		ChartReadContext chartReadContext = new ChartReadContext(context);
		beginRead();
		IChart chart = null;
		// Each chartSpace element found resolves and fills a chart, and the last one is returned;
		// with none, the result stays null.
		while (getReader().moveNext())
		{
			// node type 1 is an element node
			if (getReader().getNodeType() == XmlNodeType.Element && getReader().getLocalName().equals("chartSpace"))
			{
				ChartSpace2 chSpace = new ChartSpace2(getReader());
				chartReadContext.setPlotAreaData(chSpace.getChart().getPlotArea());
				chart = resolveChart((ShapeCollection)shapes, chartOfTemplateTo, chSpace);
				ChartPartHelper.readChart(chart, graphicFrameElementData, chSpace, chartReadContext);
			}
		}
		endRead();
		return chart;
	}
	private IChart resolveChart(ShapeCollection shapes, IChart chartOfTemplateTo, ChartSpace2 chSpace)
	{
		// Exactly one of shapes and chartOfTemplateTo must be non-null; both or neither throws.
		if (shapes != null && chartOfTemplateTo != null || shapes == null && chartOfTemplateTo == null)
			throw new com.aspose.slides.exceptions.Exception(
				com.aspose.slides.ms.System.StringExtensions.concat("Wrong use of ChartPartParser.ReadPart() - ",
									"only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be not null."));

		// A template chart is filled in place; otherwise a new chart is added to shapes, with the
		// series type resolved from the plot area at index 0.
		return chartOfTemplateTo != null ? chartOfTemplateTo : shapes.createChart(ChartPartHelper.resolveSeriesType(chSpace.getChart().getPlotArea(), 0));
	}

	void writePart(IChart chart, GraphicFrame2 graphicFrameElementData, SlideRenderContext2 context)
	{
		ChartWriteContext chartWriteContext = new ChartWriteContext(context);
		beginWrite();
		ChartSpace2 chartSpace = new ChartSpace2();
		ChartPartHelper.writeChart(chart, chartSpace, graphicFrameElementData, chartWriteContext);
		chartSpace.writeTo(null, getWriter(), "chartSpace");
		endWrite();
	}
	
	public ChartPartReader(Part part, ResourceRegistry registry)
	{
		super(part, registry);
	}
	
	public ChartPartReader(Part part, ChartLoadContext context)
	{super(part, context);
	}
}
