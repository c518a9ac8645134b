package com.aspose.slides;

import com.aspose.slides.chartsettings.ChartPartData;
import com.aspose.slides.chartsettings.ChartSpaceData;
import com.aspose.slides.ooxmlparts.PackagePart;
import com.aspose.slides.runtime.DefaultValue;
import com.aspose.slides.runtime.system.InvalidArgumentException;
import com.aspose.slides.runtime.system.StringFormatter;

/**
 Chart parser.
*/
class ChartPartParser extends ElementHandler
{
	/**
	 Parses chart part.
	 
	 @param shapes Shape collection to add chart to.
	 @param chart Empty existing chart to add series to.
	 @param part Chart part to parse.
	 @param context Parsing context.
	 @return Parsed chart object.
	*/
	IChart parseChart(IShapeCollection shapes, IChart chart, ChartPartData part, ChartReadContext
		context)
	{
		// Scans the whole stream and handles every chartSpace start element. With several of them
		// the last chart is returned, and with none the result is null.
		ChartReadState state = new ChartReadState(context);
		
		beginRead();
		IChart resultChart = null;
		while (getReader().read())
		{
			if (getReader().getNodeType() == 1 && getReader().getLocalName().equals("chartSpace"))
			{
				ChartSpaceData data = new ChartSpaceData(getReader());
				// The plot area goes into the state before the chart is read, so the serializer
				// can use it.
				state.setPlotArea(data.getChart().getPlotArea());
				resultChart = readChartPart(shapes, chart, data);
				ChartSpaceSerializer.read(resultChart, part, data, state);
			}
		}
		endRead();
		return resultChart;
	}
	
	/**
	 Reads chart part.
	 
	 @param shapes Shape collection to add chart to.
	 @param chartOfTemplateTo Empty existing chart to add series to.
	 @param chartPart Chart part to read.
	 @return Chart for further insertion.
	*/
	private IChart readChartPart(IShapeCollection shapes, IChart chartOfTemplateTo, ChartSpaceData
		chartPart)
	{
		// Exactly one of shapes and chartOfTemplateTo must be non-null. Both set, or neither set,
		// throws.
		if ((shapes != null && chartOfTemplateTo != null) || (shapes == null && chartOfTemplateTo
			== null))
			throw new InvalidArgumentException(StringFormatter.concat("Wrong use of ChartPartParser.ReadPart() - ",
				"only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be not null."));
		
		IChart chartTo = null;
		if (chartOfTemplateTo != null)
			chartTo = chartOfTemplateTo;
		else
		{
			// The chart type is resolved from the plot area. The new chart is initialized before
			// the serializer fills it.
			chartTo = shapes.addChart(ChartSpaceSerializer.resolveChartType(chartPart.getChart().getPlotArea(), 0),
				DefaultValue.convert(0, 9), DefaultValue.convert(0, 9), DefaultValue.convert(0, 9),
				DefaultValue.convert(0, 9), false);
			ChartInitializer.initialize(chartTo);
		}
		
		return chartTo;
	}
	
	/**
	 Writes chart part.
	 
	 @param chart Chart to write.
	 @param part Parent part.
	 @param context Writing context.
	*/
	void writeChartPart(IChart chart, ChartPartData part, ChartWriteContext context)
	{
		// The serializer fills chartData completely before it is written as the chartSpace root,
		// between beginWrite and endWrite.
		ChartWriteState state = new ChartWriteState(context);
		
		beginWrite();
		ChartSpaceData chartData = new ChartSpaceData();
		ChartSpaceSerializer.write(chart, chartData, part, state);
		chartData.write(null, getWriter(), "chartSpace");
		endWrite();
	}
	
	/**
	 Initializes a new instance of the {@link ChartPartParser} class.
	 
	 @param part Part.
	 @param context Read context.
	*/
	public ChartPartParser(PackagePart part, ReadContext context)
	{
		super(part, context);
	}
	
	/**
	 Initializes a new instance of the {@link ChartPartParser} class.
	 
	 @param part Part.
	 @param context Write context.
	*/
	public ChartPartParser(PackagePart part, WriteContext context)
	{
		super(part, context);
	}
}
