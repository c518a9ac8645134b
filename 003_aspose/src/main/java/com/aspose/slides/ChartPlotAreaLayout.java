package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.ExtensionListXml;
import com.aspose.slides.internal.odf.ShapeProperties2;

/**
 * Holds plot area parts that round-trip unchanged. PlotAreaSerializer reads and writes the
 * extension lists and format, and PlotAreaDataSerializer handles layoutInfo.
 */
class ChartPlotAreaLayout extends LayoutableShape
{
	private ShapeProperties2 format;
	private ExtensionListXml plotLayout;
	private ExtensionListXml dataLayout;
	private ExtensionListXml legendLayout;
	private Extension layoutInfo;

	/** 
	 Provide access to plot layout extensions.
	 
	*/
	public final ExtensionListXml getPlotLayout()
	{
		return plotLayout;
	}

	public final void setPlotLayout(ExtensionListXml value)
	{
		plotLayout = value;
	}

	/** 
	 Provide access to data layout extensions.
	 
	*/
	public final ExtensionListXml getDataLayout()
	{
		return dataLayout;
	}

	public final void setDataLayout(ExtensionListXml value)
	{
		dataLayout = value;
	}

	/** 
	 Provide access to legend layout extensions.
	 
	*/
	public final ExtensionListXml getLegendLayout()
	{
		return legendLayout;
	}

	public final void setLegendLayout(ExtensionListXml value)
	{
		legendLayout = value;
	}

	/** 
	 Provide access to plot area format.
	 
	*/
	public final ShapeProperties2 getFormat()
	{
		return format;
	}

	public final void setFormat(ShapeProperties2 value)
	{
		format = value;
	}


	/**
	 * Null until set. It is passed back as-is to the plot area's setExtLst when writing.
	 */
	public final Extension getLayoutInfo()
	{
		return layoutInfo;
	}

	public final void setLayoutInfo(Extension value)
	{
		layoutInfo = value;
	}

	/** 
	 Initializes a new instance of the ChartPlotAreaLayout class.
	 
	*/
	public ChartPlotAreaLayout(IChart parent)
	{
		super(parent);
	}
}
