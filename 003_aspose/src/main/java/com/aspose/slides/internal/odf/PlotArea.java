/*
 * Holds the plot area of a chart: an optional layout, any number of chart groups and axes, and an
 * optional data table, shape properties and extension list. Parsing looks up each child name in
 * childKeys. Indices 1 to 16 create a chart-group object and 17 to 20 create an axis object; each
 * is wrapped in a NamedElement with its tag name and appended to chartList or axisList. writeTo
 * recovers the concrete type from that stored name through the same index, casts the element, and
 * writes it under that name. Charts and axes sit in separate lists, so output puts every chart
 * group before every axis, keeping arrival order within each list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Plot area: layout, chart groups, axes, data table, shape properties and extensions.
 */
public class PlotArea extends ElementReader {
	/**
	 * Set by parsing or addLayout; written first when present.
	 */
	private Layout layout;
	/**
	 * Each entry pairs a tag name with its chart-group object; the name decides both the cast and
	 * the element name on write.
	 */
	private List<NamedElement> chartList;
	/**
	 * Uses the same pairing as chartList, but for childKeys positions 17 to 20.
	 */
	private List<NamedElement> axisList;
	private DataTable dTable;
	private ShapeProperties2 spPr;
	private ExtensionList4 extLst;
	
	/**
	 * The index ranges carry meaning: 0 is layout, 1 to 16 are chart groups, 17 to 20 are axes,
	 * and 21 to 23 are dTable, spPr and extLst. The constructor, writeTo, addChart and addAxis all
	 * switch on these positions, so inserting or reordering a name shifts every case.
	 */
	private static final NameIndex childKeys = new NameIndex("layout", 
		"areaChart", "area3DChart", "lineChart", "line3DChart", "stockChart",
		"radarChart", "scatterChart", "pieChart", "pie3DChart", "doughnutChart",
		"barChart", "bar3DChart", "ofPieChart", "surfaceChart", "surface3DChart",
		"bubbleChart", "valAx", "catAx", "dateAx", "serAx", "dTable", "spPr",
		"extLst");

	public PlotArea(XmlReader reader) {
		// Both lists must exist before readChildren, since the handler appends chart groups and
		// axes to them.
		initLists();
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Example: a "pieChart" child has index 8, so a PieChart is built from the reader
				// and stored under "pieChart". A repeated layout, dTable, spPr or extLst replaces
				// the previous one, while chart groups and axes accumulate.
				switch (childKeys.indexOf(reader.getName())) {
					case 0 :// 'layout' 
						layout = new Layout(reader);
						break;
					case 1 :// 'areaChart' 
						// Tag names map to classes only through this switch: "areaChart" is parsed
						// as LineChart and "line3DChart" as BarChart2. writeTo and addChart repeat
						// the same pairs, so all three must change together.
						LineChart areaChart = new LineChart(reader);
						chartList.addItem(new NamedElement("areaChart",
							areaChart));
						break;
					case 2 :// 'area3DChart' 
						ChartGroup2 area3DChart = new ChartGroup2(reader);
						chartList.addItem(new NamedElement("area3DChart",
							area3DChart));
						break;
					case 3 :// 'lineChart'
						LineChart2 lineChart = new LineChart2(reader);
						chartList.addItem(new NamedElement("lineChart",
							lineChart));
						break;
					case 4 :// 'line3DChart' 
						BarChart2 line3DChart = new BarChart2(reader);
						chartList.addItem(new NamedElement("line3DChart",
							line3DChart));
						break;
					case 5 :// 'stockChart' 
						ChartGroup3 stockChart = new ChartGroup3(reader);
						chartList.addItem(new NamedElement("stockChart",
							stockChart));
						break;
					case 6 :// 'radarChart'
						RadarChart radarChart = new RadarChart(reader);
						chartList.addItem(new NamedElement("radarChart",
							radarChart));
						break;
					case 7 :// 'scatterChart'
						ScatterChart scatterChart = new ScatterChart(reader);
						chartList.addItem(new NamedElement("scatterChart",
							scatterChart));
						break;
					case 8 :// 'pieChart' 
						PieChart pieChart = new PieChart(reader);
						chartList.addItem(new NamedElement("pieChart", pieChart));
						break;
					case 9 :// 'pie3DChart'
						PieChartElement pie3DChart = new PieChartElement(reader);
						chartList.addItem(new NamedElement("pie3DChart",
							pie3DChart));
						break;
					case 10 :// 'doughnutChart' 
						DoughnutChart doughnutChart = new DoughnutChart(reader);
						chartList.addItem(new NamedElement("doughnutChart",
							doughnutChart));
						break;
					case 11 :// 'barChart' 
						BarChartWithOverlap barChart = new BarChartWithOverlap(
							reader);
						chartList.addItem(new NamedElement("barChart", barChart));
						break;
					case 12 :// 'bar3DChart'
						BarChart bar3DChart = new BarChart(reader);
						chartList.addItem(new NamedElement("bar3DChart",
							bar3DChart));
						break;
					case 13 :// 'ofPieChart'
						OfPieChartElement ofPieChart = new OfPieChartElement(
							reader);
						chartList.addItem(new NamedElement("ofPieChart",
							ofPieChart));
						break;
					case 14 :// 'surfaceChart'
						SurfaceChart surfaceChart = new SurfaceChart(reader);
						chartList.addItem(new NamedElement("surfaceChart",
							surfaceChart));
						break;
					case 15 :// 'surface3DChart' 
						Surface3DChart surface3DChart = new Surface3DChart(
							reader);
						chartList.addItem(new NamedElement("surface3DChart",
							surface3DChart));
						break;
					case 16 :// 'bubbleChart' 
						BubbleChart bubbleChart = new BubbleChart(reader);
						chartList.addItem(new NamedElement("bubbleChart",
							bubbleChart));
						break;
					case 17 :// 'valAx' 
						// valAx is held as a CategoryAxisElement; writeTo and addAxis use the same
						// class for that name.
						CategoryAxisElement valAx = new CategoryAxisElement(
							reader);
						axisList.addItem(new NamedElement("valAx", valAx));
						break;
					case 18 :// 'catAx' 
						CatAxisElement catAx = new CatAxisElement(reader);
						axisList.addItem(new NamedElement("catAx", catAx));
						break;
					case 19 :// 'dateAx'
						DateAxis dateAx = new DateAxis(reader);
						axisList.addItem(new NamedElement("dateAx", dateAx));
						break;
					case 20 :// 'serAx' 
						ChartAxis serAx = new ChartAxis(reader);
						axisList.addItem(new NamedElement("serAx", serAx));
						break;
					case 21 :// 'dTable'
						dTable = new DataTable(reader);
						break;
					case 22 :// 'spPr'
						spPr = new ShapeProperties2(reader);
						break;
					case 23 :// 'extLst'
						extLst = new ExtensionList4(reader);
						break;
					// Any other name returns false, so this handler does not consume the element.
					default:
						return false;
				}
				return true;
			}
		});
	}

	public PlotArea()
	{
		// Starts empty; every optional child stays null until an add method or setExtLst supplies
		// it.
		initLists();
	}

	private void initLists()
	{
		chartList = new List<NamedElement>();
		axisList = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer,
		String tagName)
	{
		// Paired with endElement at the end; everything written in between becomes the plot area's
		// content.
		writer.writeAttribute(prefix, tagName, null);

		// Output order is layout, chart groups, axes, dTable, spPr, extLst, regardless of the
		// order the children were read.
		if (layout != null)
			layout.writeTo("c", writer, "layout");

		{
			Iterator<NamedElement> tempIterator_0 = chartList.iterator();
			try {
				while (tempIterator_0.hasNext()) {
					NamedElement chart = tempIterator_0.next();
					// The cast relies on the name-to-class pairing set by the constructor and
					// addChart. A name outside 1 to 16 matches no case and is skipped without
					// output; such an entry can only arrive by editing the list returned by
					// getCharts.
					switch (childKeys.indexOf(chart.getName())) {
						case 1 : //'areaChart' 
							((LineChart) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 2 : //'area3DChart' 
							((ChartGroup2) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 3 : //'lineChart' 
							((LineChart2) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 4 : //'line3DChart' 
							((BarChart2) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 5 : //'stockChart' 
							((ChartGroup3) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 6 : //'radarChart' 
							((RadarChart) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 7 : //'scatterChart':
							((ScatterChart) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 8 : //'pieChart':
							((PieChart) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 9 : //'pie3DChart' 
							((PieChartElement) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 10 : //'doughnutChart' 
							((DoughnutChart) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 11 : //'barChart' 
							((BarChartWithOverlap) chart.getElement()).writeTo(
								"c", writer, chart.getName());
							break;
						case 12 : //'bar3DChart' 
							((BarChart) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 13 : //'ofPieChart' 
							((OfPieChartElement) chart.getElement()).writeTo(
								"c", writer, chart.getName());
							break;
						case 14 : //'surfaceChart' 
							((SurfaceChart) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 15 : //'surface3DChart' 
							((Surface3DChart) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
						case 16 : //'bubbleChart' 
							((BubbleChart) chart.getElement()).writeTo("c",
								writer, chart.getName());
							break;
					}
				}
			} finally {
				// Disposes the iterator in finally only when it implements IDisposable, so an
				// exception during a chart write still releases it.
				if (ValueConverter.isDisposableIterator(tempIterator_0,
					IDisposable.class)) {
					((IDisposable) tempIterator_0).dispose();
				}
			}
		}

		{
			Iterator<NamedElement> tempIterator_2 = axisList.iterator();
			try {
				while (tempIterator_2.hasNext()) {
					NamedElement axis = tempIterator_2.next();
					// Same lookup for axes: only names at positions 17 to 20 produce output, and
					// any other entry is skipped.
					switch (childKeys.indexOf(axis.getName())) {
						case 17 : //'valAx' 
							((CategoryAxisElement) axis.getElement()).writeTo(
								"c", writer, axis.getName());
							break;
						case 18 : //'catAx' 
							((CatAxisElement) axis.getElement()).writeTo("c",
								writer, axis.getName());
							break;
						case 19 : //'dateAx' 
							((DateAxis) axis.getElement()).writeTo("c", writer,
								axis.getName());
							break;
						case 20 : //'serAx' 
							((ChartAxis) axis.getElement()).writeTo("c", writer,
									axis.getName());
							break;
					}
				}
			} finally {
				if (ValueConverter.isDisposableIterator(tempIterator_2,
					IDisposable.class)) {
					((IDisposable) tempIterator_2).dispose();
				}
			}
		}

		// The data table, shape properties and extension list follow every axis, each only when
		// set.
		if (dTable != null)
			dTable.writeTo("c", writer, "dTable");

		if (spPr != null)
			spPr.writeTo("c", writer, "spPr");

		if (extLst != null)
			extLst.writeTo("c", writer, "extLst");

		writer.endElement();
	}

	/**
	 * Like addDataTable and addSpPr, this refuses a second instance by throwing, unlike parsing,
	 * which overwrites.
	 */
	public final Layout addLayout()
	{
		if (layout != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <layout> element can be added.");
		layout = new Layout();
		return layout;
	}

	public final DataTable addDataTable()
	{
		if (dTable != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <dTable> element can be added.");
		dTable = new DataTable();
		return dTable;
	}

	public final ShapeProperties2 addSpPr()
	{
		if (spPr != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <spPr> element can be added.");
		spPr = new ShapeProperties2();
		return spPr;
	}

	public final void setExtLst(Extension value)
	{
		// The cast requires an ExtensionList4; another Extension type throws ClassCastException,
		// and the call replaces any existing list.
		extLst = (ExtensionList4)value;
	}

	public final NamedElement addAxis(String name)
	{
		NamedElement axis;
		// Example: addAxis("dateAx") finds index 19 and creates a DateAxis stored under "dateAx",
		// which is appended and returned for the caller to fill. A chart name such as "pieChart"
		// throws "Wrong element: pieChart".
		switch (childKeys.indexOf(name)) {
			case 17 : // valAx
				axis = new NamedElement("valAx", new CategoryAxisElement());
				break;
			case 18 : // catAx
				axis = new NamedElement("catAx", new CatAxisElement());
				break;
			case 19 : // dateAx
				axis = new NamedElement("dateAx", new DateAxis());
				break;
			case 20 : // serAx
				axis = new NamedElement("serAx", new ChartAxis());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(
					StringExtensions.concat("Wrong element: ", name));
		}
		axisList.addItem(axis);
		return axis;
	}

	public final NamedElement addChart(String name)
	{
		NamedElement chart;
		// Example: addChart("barChart") finds index 11 and creates a BarChartWithOverlap. Names at
		// 0 or 17 to 23, such as "valAx", throw "Wrong element: valAx". Several charts of the same
		// kind may be added.
		switch (childKeys.indexOf(name)) {
			case 1 : // areaChart
				chart = new NamedElement("areaChart", new LineChart());
				break;
			case 2 : // area3DChart
				chart = new NamedElement("area3DChart", new ChartGroup2());
				break;
			case 3 : // lineChart
				chart = new NamedElement("lineChart", new LineChart2());
				break;
			case 4 : // line3DChart
				chart = new NamedElement("line3DChart", new BarChart2());
				break;
			case 5 : // stockChart
				chart = new NamedElement("stockChart", new ChartGroup3());
				break;
			case 6 : // radarChart
				chart = new NamedElement("radarChart", new RadarChart());
				break;
			case 7 : // scatterChart
				chart = new NamedElement("scatterChart", new ScatterChart());
				break;
			case 8 : // pieChart
				chart = new NamedElement("pieChart", new PieChart());
				break;
			case 9 : // pie3DChart
				chart = new NamedElement("pie3DChart", new PieChartElement());
				break;
			case 10 : // doughnutChart
				chart = new NamedElement("doughnutChart", new DoughnutChart());
				break;
			case 11 : // barChart
				chart = new NamedElement("barChart",
					new BarChartWithOverlap());
				break;
			case 12 : // bar3DChart
				chart = new NamedElement("bar3DChart", new BarChart());
				break;
			case 13 : // ofPieChart
				chart = new NamedElement("ofPieChart", new OfPieChartElement());
				break;
			case 14 : // surfaceChart
				chart = new NamedElement("surfaceChart", new SurfaceChart());
				break;
			case 15 : // surface3DChart
				chart = new NamedElement("surface3DChart",
					new Surface3DChart());
				break;
			case 16 : // bubbleChart
				chart = new NamedElement("bubbleChart", new BubbleChart());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(
					StringExtensions.concat("Wrong element: ", name));
		}
		chartList.addItem(chart);
		return chart;
	}

	public final Layout getLayout()
	{
		return layout;
	}

	public final List<NamedElement> getCharts()
	{
		// Returns the list object itself, not a copy, so a caller's additions or removals change
		// what writeTo emits.
		return chartList;
	}

	public final List<NamedElement> getAxes()
	{
		// Also returns the list object itself; entries added here must use one of the four axis
		// names to be written.
		return axisList;
	}

	public final DataTable getDataTable()
	{
		return dTable;
	}

	public final ShapeProperties2 getSpPr()
	{
		return spPr;
	}

	public final Extension getExtLst()
	{
		return extLst;
	}
}
