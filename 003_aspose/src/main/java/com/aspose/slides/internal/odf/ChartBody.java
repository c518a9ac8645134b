package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Chart body holding an optional title, a plot area, an optional legend and an optional extension
 * list.
 */
public class ChartBody extends ElementReader
{
	private ExChartTitleXml chartTitle;
	private PlotArea2 plotArea;
	private Title legend;
	private ExtensionListXml extLst;

	private static final NameIndex CHILD_NAMES = new NameIndex(
			"title",
			"plotArea",
			"legend",
			"extLst"
	);

	/**
	 * Initializes a new instance of the ChartBody class using XmlReader.
	 *
	 * @param  reader The XmlReader data.
	 */
	public ChartBody (final XmlReader reader)
	{
		this.readChildren(reader, new ChildHandler2() {
			@Override public boolean handle(XmlReader child) {
				switch(CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0: {chartTitle = new ExChartTitleXml(reader); break;}
					case 1: {plotArea = new PlotArea2(reader); break;}
					case 2: {legend = new Title(reader); break;}
					case 3: {extLst = new ExtensionListXml(reader); break;}
					default:
						return false;
				}
				return true;
			}});
	}

	/**
	 * Initializes a new instance of the ChartBody class.
	 */
	public ChartBody()
	{
		// A new body always has a plot area, because writeXml writes it without a null check.
		plotArea = new PlotArea2();
	}

	/**
	 * Writes this element and its children.
	 *
	 * @param  childAlias prefix of the element.
	 * @param  writer target writer.
	 * @param  localName local name of the element.
	 */
	@Override
	public void writeTo(String childAlias, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(childAlias, localName, null);
		if (chartTitle != null)
			chartTitle.writeTo("cx", writer, "title");
		// No null check: a body read without a plotArea child fails here.
		plotArea.writeTo("cx", writer, "plotArea");
		if (legend != null)
			legend.writeTo("cx", writer, "legend");
		if (extLst != null)
			extLst.writeTo("cx", writer, "extLst");

		writer.endElement();
	}

	/**
	 * Add the title child object.
	 *
	 * @return child object
	 */
	public final ExChartTitleXml addTitle()
	{
		// Only one title is allowed. A second call throws.
		if (chartTitle != null)
			throw new Exception("Only one <title> element can be added.");
		this.chartTitle = new ExChartTitleXml();
		return this.chartTitle;
	}

	/**
	 * @see ChartBody#addTitle()
	 */
	public final Title addLegend()
	{
		if (legend != null)
			throw new Exception("Only one <legend> element can be added.");
		legend = new Title();
		return legend;
	}

	public final ExChartTitleXml getTitle()
	{
		return chartTitle;
	}

	public final PlotArea2 getPlotArea()
	{
		return plotArea;
	}

	public final Title getLegend()
	{
		return legend;
	}
}
