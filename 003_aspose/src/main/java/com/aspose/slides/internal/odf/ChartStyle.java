/*
 * Holds a chart style part: an optional numeric id plus one style entry per chart element (axes,
 * labels, data points, gridlines, walls and so on), each a ShapeStyle2 except the marker layout
 * and the extension list. The XmlReader constructor fills the fields from the attribute and child
 * elements, routing each name through CHILD_NAMES to a switch case. The no-argument constructor
 * builds empty styles instead. writeTo serialises everything back under the cs prefix in a fixed
 * element order, skipping only the optional parts that are null, and the getters expose the parsed
 * or default entries.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class ChartStyle extends ElementReader
{
	/**
	 * Unsigned 32-bit id kept in a long. initStyleId sets it to 0xffffffff, which writeTo reads as
	 * "no id" and so leaves the attribute out.
	 */
	private long styleId;

	private ShapeStyle2 axisTitle;

	public final ShapeStyle2 getAxisTitle()
	{
		return axisTitle;
	}

	private ShapeStyle2 categoryAxis;

	public final ShapeStyle2 getCategoryAxis()
	{
		return categoryAxis;
	}

	private ShapeStyle2 chartArea;

	public final ShapeStyle2 getChartArea()
	{
		return chartArea;
	}

	private ShapeStyle2 dataLabel;

	public final ShapeStyle2 getDataLabel()
	{
		return dataLabel;
	}

	private ShapeStyle2 dataLabelCallout;

	public final ShapeStyle2 getDataLabelCallout()
	{
		return dataLabelCallout;
	}

	private ShapeStyle2 dataPoint;

	public final ShapeStyle2 getDataPoint()
	{
		return dataPoint;
	}

	private ShapeStyle2 dataPoint3D;

	public final ShapeStyle2 getDataPoint3D()
	{
		return dataPoint3D;
	}

	private ShapeStyle2 dataPointLine;

	public final ShapeStyle2 getDataPointLine()
	{
		return dataPointLine;
	}

	private ShapeStyle2 dataPointMarker;

	public final ShapeStyle2 getDataPointMarker()
	{
		return dataPointMarker;
	}

	/**
	 * Unlike its neighbours this entry has no getter, so it is only reachable through writeTo.
	 */
	private MarkerLayout dataPointMarkerLayout;
	private ShapeStyle2 dataPointWireframe;

	public final ShapeStyle2 getDataPointWireframe()
	{
		return dataPointWireframe;
	}

	private ShapeStyle2 dataTable;

	public final ShapeStyle2 getDataTable()
	{
		return dataTable;
	}

	private ShapeStyle2 downBar;

	public final ShapeStyle2 getDownBar()
	{
		return downBar;
	}

	private ShapeStyle2 dropLine;

	public final ShapeStyle2 getDropLine()
	{
		return dropLine;
	}

	private ShapeStyle2 errorBar;

	public final ShapeStyle2 getErrorBar()
	{
		return errorBar;
	}

	private ShapeStyle2 floor;

	public final ShapeStyle2 getFloor()
	{
		return floor;
	}

	private ShapeStyle2 gridlineMajor;

	public final ShapeStyle2 getGridlineMajor()
	{
		return gridlineMajor;
	}

	private ShapeStyle2 gridlineMinor;

	public final ShapeStyle2 getGridlineMinor()
	{
		return gridlineMinor;
	}

	private ShapeStyle2 hiLoLine;

	public final ShapeStyle2 getHiLoLine()
	{
		return hiLoLine;
	}

	private ShapeStyle2 leaderLine;

	public final ShapeStyle2 getLeaderLine()
	{
		return leaderLine;
	}

	private ShapeStyle2 legend;

	public final ShapeStyle2 getLegend()
	{
		return legend;
	}

	private ShapeStyle2 plotArea;

	public final ShapeStyle2 getPlotArea()
	{
		return plotArea;
	}

	private ShapeStyle2 plotArea3D;

	public final ShapeStyle2 getPlotArea3D()
	{
		return plotArea3D;
	}

	private ShapeStyle2 seriesAxis;

	public final ShapeStyle2 getSeriesAxis()
	{
		return seriesAxis;
	}

	private ShapeStyle2 seriesLine;

	public final ShapeStyle2 getSeriesLine()
	{
		return seriesLine;
	}

	private ShapeStyle2 title;

	public final ShapeStyle2 getTitle()
	{
		return title;
	}

	private ShapeStyle2 trendline;

	public final ShapeStyle2 getTrendline()
	{
		return trendline;
	}

	private ShapeStyle2 trendlineLabel;

	public final ShapeStyle2 getTrendlineLabel()
	{
		return trendlineLabel;
	}

	private ShapeStyle2 upBar;

	public final ShapeStyle2 getUpBar()
	{
		return upBar;
	}

	private ShapeStyle2 valueAxis;

	public final ShapeStyle2 getValueAxis()
	{
		return valueAxis;
	}

	private ShapeStyle2 wall;

	public final ShapeStyle2 getWall()
	{
		return wall;
	}

	/**
	 * Optional extLst child. It is null unless read from XML, and writeTo skips it when null.
	 */
	private ExtensionList3 extensionList;

	public ChartStyle(XmlReader reader)
	{
		// The sentinel must be set before reading attributes, so a document without an id
		// attribute keeps it and writes no id back.
		initStyleId();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String s, String s1)
			{
				// Attribute names are matched against the same CHILD_NAMES table, where index 0 is
				// "id". Any other attribute name, even one that matches a child element name such
				// as "title" (index 26), reaches the default case and returns false.
				switch (CHILD_NAMES.indexOf(s))
				{
					case 0:
						// For example, id="12" stores 12, which later differs from the 0xffffffff
						// sentinel and is written out again.
						styleId = parseUnsignedInt(s1);
						return true;
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// The case numbers are positions in CHILD_NAMES, so inserting or reordering names
				// there shifts every case. For example, "dataPointMarkerLayout" is position 10 and
				// builds a MarkerLayout rather than a ShapeStyle2. A repeated element overwrites
				// the earlier one, so the last occurrence wins.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 1:
						axisTitle = new ShapeStyle2(reader);
						break;
					case 2:
						categoryAxis = new ShapeStyle2(reader);
						break;
					case 3:
						chartArea = new ShapeStyle2(reader);
						break;
					case 4:
						dataLabel = new ShapeStyle2(reader);
						break;
					case 5:
						dataLabelCallout = new ShapeStyle2(reader);
						break;
					case 6:
						dataPoint = new ShapeStyle2(reader);
						break;
					case 7:
						dataPoint3D = new ShapeStyle2(reader);
						break;
					case 8:
						dataPointLine = new ShapeStyle2(reader);
						break;
					case 9:
						dataPointMarker = new ShapeStyle2(reader);
						break;
					case 10:
						dataPointMarkerLayout = new MarkerLayout(reader);
						break;
					case 11:
						dataPointWireframe = new ShapeStyle2(reader);
						break;
					case 12:
						dataTable = new ShapeStyle2(reader);
						break;
					case 13:
						downBar = new ShapeStyle2(reader);
						break;
					case 14:
						dropLine = new ShapeStyle2(reader);
						break;
					case 15:
						errorBar = new ShapeStyle2(reader);
						break;
					case 16:
						floor = new ShapeStyle2(reader);
						break;
					case 17:
						gridlineMajor = new ShapeStyle2(reader);
						break;
					case 18:
						gridlineMinor = new ShapeStyle2(reader);
						break;
					case 19:
						hiLoLine = new ShapeStyle2(reader);
						break;
					case 20:
						leaderLine = new ShapeStyle2(reader);
						break;
					case 21:
						legend = new ShapeStyle2(reader);
						break;
					case 22:
						plotArea = new ShapeStyle2(reader);
						break;
					case 23:
						plotArea3D = new ShapeStyle2(reader);
						break;
					case 24:
						seriesAxis = new ShapeStyle2(reader);
						break;
					case 25:
						seriesLine = new ShapeStyle2(reader);
						break;
					case 26:
						title = new ShapeStyle2(reader);
						break;
					case 27:
						trendline = new ShapeStyle2(reader);
						break;
					case 28:
						trendlineLabel = new ShapeStyle2(reader);
						break;
					case 29:
						upBar = new ShapeStyle2(reader);
						break;
					case 30:
						valueAxis = new ShapeStyle2(reader);
						break;
					case 31:
						wall = new ShapeStyle2(reader);
						break;
					case 32:
						extensionList = new ExtensionList3(reader);
						break;
					// Unknown names return false, so the element is left to readChildren rather
					// than marked as consumed.
					default:
						return false;
				}
				// Reached by every matched case, marking the child as handled.
				return true;
			}
		});
	}

	/**
	 * Builds a blank style in which every ShapeStyle2 that writeTo writes without a null check
	 * already exists. dataLabelCallout, dataPointMarkerLayout and extensionList stay null, and
	 * writeTo omits them.
	 */
	public ChartStyle()
	{
		initStyleId();
		axisTitle = new ShapeStyle2();
		categoryAxis = new ShapeStyle2();
		chartArea = new ShapeStyle2();
		dataLabel = new ShapeStyle2();
		dataPoint = new ShapeStyle2();
		dataPoint3D = new ShapeStyle2();
		dataPointLine = new ShapeStyle2();
		dataPointMarker = new ShapeStyle2();
		dataPointWireframe = new ShapeStyle2();
		dataTable = new ShapeStyle2();
		downBar = new ShapeStyle2();
		dropLine = new ShapeStyle2();
		errorBar = new ShapeStyle2();
		floor = new ShapeStyle2();
		gridlineMajor = new ShapeStyle2();
		gridlineMinor = new ShapeStyle2();
		hiLoLine = new ShapeStyle2();
		leaderLine = new ShapeStyle2();
		legend = new ShapeStyle2();
		plotArea = new ShapeStyle2();
		plotArea3D = new ShapeStyle2();
		seriesAxis = new ShapeStyle2();
		seriesLine = new ShapeStyle2();
		title = new ShapeStyle2();
		trendline = new ShapeStyle2();
		trendlineLabel = new ShapeStyle2();
		upBar = new ShapeStyle2();
		valueAxis = new ShapeStyle2();
		wall = new ShapeStyle2();
	}

	/**
	 * Shared by both constructors, so the "no id" state is the same whether the style was parsed
	 * or built.
	 */
	private void initStyleId()
	{
		styleId = 0xffffffffL;
	}

	@Override
	public void writeTo(String s, UriMappingXmlReader u1, String s1)
	{
		// Opens the element named by s1 under the cs prefix, bound to the 2012 chartStyle
		// namespace. The matching endElement is the last call of this method. The s argument is
		// not used, because the prefix is fixed.
		u1.writeAttribute("cs", s1, "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
		// The a and r prefixes are declared only when their namespaces cannot already be resolved
		// in the current scope. This avoids repeating declarations that an enclosing element
		// already made.
		if (u1.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			u1.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (u1.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			u1.writeQualifiedAttribute("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		// The value is masked to the low 32 bits before the comparison. Only an id that was never
		// set, or one equal to 4294967295, is suppressed. Any other value, including 0, is written
		// through NumberParser.toString.
		if ((styleId & 0xffffffffL) != 0xffffffffL)
			u1.writeUriAttribute("id", NumberParser.toString(styleId));
		// Children are written in the same order as CHILD_NAMES lists them, so moving a line
		// changes the element order in the output.
		axisTitle.writeTo("cs", u1, "axisTitle");
		categoryAxis.writeTo("cs", u1, "categoryAxis");
		chartArea.writeTo("cs", u1, "chartArea");
		dataLabel.writeTo("cs", u1, "dataLabel");
		// One of the three optional children. It is null after the default constructor and
		// whenever the source lacked it, so it is checked before writing.
		if (dataLabelCallout != null)
			dataLabelCallout.writeTo("cs", u1, "dataLabelCallout");
		dataPoint.writeTo("cs", u1, "dataPoint");
		dataPoint3D.writeTo("cs", u1, "dataPoint3D");
		dataPointLine.writeTo("cs", u1, "dataPointLine");
		dataPointMarker.writeTo("cs", u1, "dataPointMarker");
		if (dataPointMarkerLayout != null)
			dataPointMarkerLayout.writeTo("cs", u1, "dataPointMarkerLayout");
		dataPointWireframe.writeTo("cs", u1, "dataPointWireframe");
		dataTable.writeTo("cs", u1, "dataTable");
		downBar.writeTo("cs", u1, "downBar");
		dropLine.writeTo("cs", u1, "dropLine");
		errorBar.writeTo("cs", u1, "errorBar");
		floor.writeTo("cs", u1, "floor");
		gridlineMajor.writeTo("cs", u1, "gridlineMajor");
		gridlineMinor.writeTo("cs", u1, "gridlineMinor");
		hiLoLine.writeTo("cs", u1, "hiLoLine");
		leaderLine.writeTo("cs", u1, "leaderLine");
		legend.writeTo("cs", u1, "legend");
		plotArea.writeTo("cs", u1, "plotArea");
		plotArea3D.writeTo("cs", u1, "plotArea3D");
		seriesAxis.writeTo("cs", u1, "seriesAxis");
		seriesLine.writeTo("cs", u1, "seriesLine");
		title.writeTo("cs", u1, "title");
		trendline.writeTo("cs", u1, "trendline");
		trendlineLabel.writeTo("cs", u1, "trendlineLabel");
		upBar.writeTo("cs", u1, "upBar");
		valueAxis.writeTo("cs", u1, "valueAxis");
		wall.writeTo("cs", u1, "wall");
		if (extensionList != null)
			extensionList.writeTo("cs", u1, "extLst");
		u1.endElement();
	}

	/**
	 * Index 0 is the id attribute and indexes 1 to 32 are child element names, in the order
	 * writeTo emits them. Both switch statements depend on these positions.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex CHILD_NAMES = new com.aspose.slides.internal.conversion.NameIndex("id",
			"axisTitle", "categoryAxis", "chartArea", "dataLabel", "dataLabelCallout", "dataPoint", "dataPoint3D",
			"dataPointLine", "dataPointMarker", "dataPointMarkerLayout", "dataPointWireframe", "dataTable", "downBar",
			"dropLine", "errorBar", "floor", "gridlineMajor", "gridlineMinor", "hiLoLine", "leaderLine", "legend",
			"plotArea", "plotArea3D", "seriesAxis", "seriesLine", "title", "trendline", "trendlineLabel", "upBar",
			"valueAxis", "wall", "extLst");
}
