/*
 * Reads and writes a plot-area element as a tree that can go both ways. readElement walks the
 * child elements of the current reader node and sends each local name through the elementNames
 * table. The single children (layout, dTable, spPr, extLst) go into their own fields, while chart
 * groups and axes are wrapped as named StyleAttribute entries and appended to two lists.
 * writeElement emits all of these again in a fixed order under the "c" prefix, choosing each
 * entry's cast from its stored name. For building in code, initCallbacks wires factory and setter
 * objects that forward to private create and set methods, and nested abstract delegate classes let
 * a PlotArea be passed to, or produced by, an asynchronous call.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * Children are held as they were met: one optional field for each single element, and two ordered
 * lists so that several chart groups and several axes can share one plot area.
 */
public class PlotArea extends ElementBase2
{
	///#region Fields
	// c:layout
	private ManualLayoutContainer layout;

	// c:areaChart | c:area3DChart | c:lineChart | c:line3DChart | c:stockChart | c:radarChart | c:scatterChart | c:pieChart | c:pie3DChart | c:doughnutChart | c:barChart | c:bar3DChart | c:ofPieChart | c:surfaceChart | c:surface3DChart | c:bubbleChart
	private List<StyleAttribute> chartElements;

	// c:valAx | c:catAx | c:dateAx | c:serAx
	private List<StyleAttribute> axes;

	// c:dTable
	private DataTable dataTable;

	// c:spPr
	private ShapeProperties2 shapeProperties;

	// c:extLst
	private ExtensionList2 extensionList;

	/**
	 * Each factory and setter pair is built once in initCallbacks and handed out by a public
	 * getter, so a builder can create or replace a child without touching the private fields.
	 */
	private ManualLayoutContainer.ResultAction layoutFactory;
	private ManualLayoutContainer.AttributeAction layoutSetter;

	/**
	 * Both sources take an element local name; the chart source accepts only table positions 1 to
	 * 16 and the axis source only 17 to 20, and each appends the entry it builds.
	 */
	private StyleAttribute.StyleAttributeSource chartFactory;
	private StyleAttribute.StyleAttributeSource axisFactory;

	private DataTable.Getter dataTableFactory;
	private DataTable.Applier dataTableSetter;

	private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;
	private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;

	private ExtensionBase.ExtensionFactory extensionFactory;
	private ExtensionBase.ExtensionSetter extensionSetter;

	/**
	 * Maps a local name to its position, and every case number in readElement, writeElement,
	 * createChart and createAxis is one of these positions, so inserting or reordering a name
	 * shifts every switch; for example "valAx" maps to 17, which both the reader and the axis
	 * writer use to pick ValueAxis.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap(
		// 0
		"layout",
		// 1
		"areaChart",
		// 2
		"area3DChart",
		// 3
		"lineChart",
		// 4
		"line3DChart",
		// 5
		"stockChart",
		// 6
		"radarChart",
		// 7
		"scatterChart",
		// 8
		"pieChart",
		// 9
		"pie3DChart",
		// 10
		"doughnutChart",
		// 11
		"barChart",
		// 12
		"bar3DChart",
		// 13
		"ofPieChart",
		// 14
		"surfaceChart",
		// 15
		"surface3DChart",
		// 16
		"bubbleChart",
		// 17
		"valAx",
		// 18
		"catAx",
		// 19
		"dateAx",
		// 20
		"serAx",
		// 21
		"dTable",
		// 22
		"spPr",
		// 23
		"extLst"
	);
	///#endregion

	///#region Constructors
	public PlotArea(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Starts an empty plot area, to be filled through the factories and setters rather than from
	 * XML.
	 */
	public PlotArea()
	{
		super();
	}
	///#endregion

	///#region Methods
	@Override
	protected void reset()
	{
		// The two lists are initialized only here, so any read or create path that appends to them
		// would hit a null list if it ran before reset.
		chartElements = new List<StyleAttribute>();
		axes = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks()
	{
		// Every callback only forwards to a private method of this instance, so a caller holding
		// just the callback still gets the same single-instance checks and list appends.
		layoutFactory = new ManualLayoutContainer.ResultAction()
		{
			@Override
			public ManualLayoutContainer produce()
			{
				return createLayout();
			}
		};
		layoutSetter = new ManualLayoutContainer.AttributeAction()
		{
			@Override
			public void apply(ManualLayoutContainer manualLayout)
			{
				setLayout(manualLayout);
			}
		};
		chartFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createChart(name);
			}
		};
		axisFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createAxis(name);
			}
		};
		dataTableFactory = new DataTable.Getter()
		{
			@Override
			public DataTable create()
			{
				return createDataTable();
			}
		};
		dataTableSetter = new DataTable.Applier()
		{
			@Override
			public void apply(DataTable dataTable)
			{
				setDataTable(dataTable);
			}
		};

		shapePropertiesFactory = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public ShapeProperties2 create()
			{
				return createShapeProperties();
			}
		};
		shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public void apply(ShapeProperties2 shapeProperties)
			{
				setShapeProperties(shapeProperties);
			}
		};
		extensionFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};
		extensionSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase extension)
			{
				setExtensionList(extension);
			}
		};
	}

	/**
	 * No defaults are filled in, so each single child stays null until it is read or created, and
	 * it is then left out on write.
	 */
	@Override
	protected void finish()
	{
	}

	/**
	 * The root element uses the caller's prefix and local name, but every child is written with
	 * the fixed "c" prefix, always in the order layout, chart groups, axes, dTable, spPr, extLst,
	 * whatever order they were read or added in.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		// root element
		writer.writeStartElement(prefix, localName, null);

		// layout
		if (layout != null)
			layout.writeElement("c", writer, "layout");

		// chart elements
		for (StyleAttribute element : chartElements)
		{
			// The entry's stored name, not the runtime type of its value, picks the cast, so a
			// name and value that disagree raise ClassCastException; a name outside 1 to 16
			// matches no case and that entry produces no output.
			switch(elementNames.indexOf(element.getName()))
			{
				case 1:
				{
					((AreaChartElement)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				// Whether an entry writes through writeTo or writeElement follows from the type it
				// is cast to, so changing a cast here also means checking which write method that
				// type offers.
				case 2:
				{
					((Area3DChartElement)element.readValue()).writeTo("c", writer, element.getName());
					break;
				}
				case 3:
				{
					((LineChart)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 4:
				{
					((AreaChart3D)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 5:
				{
					((LineChartGroup)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 6:
				{
					((RadarChart)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 7:
				{
					((ScatterChart)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 8:
				{
					((PieChart2)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 9:
				{
					((SeriesChart)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 10:
				{
					((PieChart)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 11:
				{
					((BarChart2)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 12:
				{
					((BarChart)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 13:
				{
					((OfPieChart)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 14:
				{
					((SurfaceChart)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 15:
				{
					((SurfaceChart3D)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 16:
				{
					((BubbleChart)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
			}
		}

		// axes
		for (StyleAttribute element : axes)
		{
			// Uses the same name-driven dispatch as the chart loop, limited to axis positions 17
			// to 20; entries with any other name produce nothing.
			switch(elementNames.indexOf(element.getName()))
			{
				case 17:
				{
					((ValueAxis)element.readValue()).writeTo("c", writer, element.getName());
					break;
				}
				case 18:
				{
					((CategoryAxisSerializer)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
				case 19:
				{
					((DateAxis)element.readValue()).writeTo("c", writer, element.getName());
					break;
				}
				case 20:
				{
					((AxisSerializer)element.readValue()).writeElement("c", writer, element.getName());
					break;
				}
			}
		}

		// data table
		if (dataTable != null)
			dataTable.writeElement("c", writer, "dTable");

		// shape properties
		if (shapeProperties != null)
			shapeProperties.writeTo("c", writer, "spPr");

		// extension list
		if (extensionList != null)
			extensionList.writeElement("c", writer, "extLst");

		// /root element
		writer.writeEndElement();
	}

	/**
	 * Reads the children of the element the reader is on, building each recognised child from the
	 * reader; a repeated single child replaces the earlier one, while chart groups and axes
	 * accumulate in document order.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is captured before the reader moves on, because the loop stops at the first end
		// tag that carries this same local name.
		String name = reader.getLocalName();

		skipElementHeader(reader);

		// A self-closing element has no children, so the lists stay empty and the single fields
		// stay unset.
		if (reader.isEmptyElement())
			return;

		// set after an unrecognized element; the next pass then reads nothing unless at end of input
		boolean skipRead = false;
		// Normally each pass calls read() to move on; after skip() the reader already sits on the
		// node that follows the unknown element, so the short-circuit keeps that node from being
		// passed over.
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			// node type 15 is an end element
			if ((reader.getNodeType() == XmlNodeType.EndElement) && (StringHelper.areEqual(reader.getLocalName(), name)))
				break;

			skipRead = false;
			// node type 1 is an element
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Only element nodes reach this switch; text, whitespace and other node types fall
				// through and are left behind by the next read.
				switch(elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						layout = new ManualLayoutContainer(reader);
						break;
					}
					case 1:
					{
						AreaChartElement areaChart = new AreaChartElement(reader);
						// The wrapper stores the same literal name that the table maps to 1, which
						// is what lets writeElement find the matching cast again.
						chartElements.addItem(StyleAttribute.ofElement("areaChart", areaChart));
						break;
					}
					case 2:
					{
						Area3DChartElement area3DChart = new Area3DChartElement(reader);
						chartElements.addItem(StyleAttribute.ofElement("area3DChart", area3DChart));
						break;
					}
					case 3:
					{
						LineChart lineChart = new LineChart(reader);
						chartElements.addItem(StyleAttribute.ofElement("lineChart", lineChart));
						break;
					}
					case 4:
					{
						// Position 4 is read into an AreaChart3D under the name "line3DChart", and
						// writeElement and createChart use that same pairing, so all three places
						// must change together.
						AreaChart3D line3DChart = new AreaChart3D(reader);
						chartElements.addItem(StyleAttribute.ofElement("line3DChart", line3DChart));
						break;
					}
					case 5:
					{
						LineChartGroup stockChart = new LineChartGroup(reader);
						chartElements.addItem(StyleAttribute.ofElement("stockChart", stockChart));
						break;
					}
					case 6:
					{
						RadarChart radarChart = new RadarChart(reader);
						chartElements.addItem(StyleAttribute.ofElement("radarChart", radarChart));
						break;
					}
					case 7:
					{
						ScatterChart scatterChart = new ScatterChart(reader);
						chartElements.addItem(StyleAttribute.ofElement("scatterChart", scatterChart));
						break;
					}
					case 8:
					{
						PieChart2 pieChart = new PieChart2(reader);
						chartElements.addItem(StyleAttribute.ofElement("pieChart", pieChart));
						break;
					}
					case 9:
					{
						SeriesChart pie3DChart = new SeriesChart(reader);
						chartElements.addItem(StyleAttribute.ofElement("pie3DChart", pie3DChart));
						break;
					}
					case 10:
					{
						PieChart doughnutChart = new PieChart(reader);
						chartElements.addItem(StyleAttribute.ofElement("doughnutChart", doughnutChart));
						break;
					}
					case 11:
					{
						BarChart2 barChart = new BarChart2(reader);
						chartElements.addItem(StyleAttribute.ofElement("barChart", barChart));
						break;
					}
					case 12:
					{
						BarChart bar3DChart = new BarChart(reader);
						chartElements.addItem(StyleAttribute.ofElement("bar3DChart", bar3DChart));
						break;
					}
					case 13:
					{
						OfPieChart ofPieChart = new OfPieChart(reader);
						chartElements.addItem(StyleAttribute.ofElement("ofPieChart", ofPieChart));
						break;
					}
					case 14:
					{
						SurfaceChart surfaceChart = new SurfaceChart(reader);
						chartElements.addItem(StyleAttribute.ofElement("surfaceChart", surfaceChart));
						break;
					}
					case 15:
					{
						SurfaceChart3D surface3DChart = new SurfaceChart3D(reader);
						chartElements.addItem(StyleAttribute.ofElement("surface3DChart", surface3DChart));
						break;
					}
					case 16:
					{
						BubbleChart bubbleChart = new BubbleChart(reader);
						chartElements.addItem(StyleAttribute.ofElement("bubbleChart", bubbleChart));
						break;
					}
					case 17:
					{
						ValueAxis valAx = new ValueAxis(reader);
						axes.addItem(StyleAttribute.ofElement("valAx", valAx));
						break;
					}
					case 18:
					{
						CategoryAxisSerializer catAx = new CategoryAxisSerializer(reader);
						axes.addItem(StyleAttribute.ofElement("catAx", catAx));
						break;
					}
					case 19:
					{
						DateAxis dateAx = new DateAxis(reader);
						axes.addItem(StyleAttribute.ofElement("dateAx", dateAx));
						break;
					}
					case 20:
					{
						AxisSerializer serAx = new AxisSerializer(reader);
						axes.addItem(StyleAttribute.ofElement("serAx", serAx));
						break;
					}
					case 21:
					{
						dataTable = new DataTable(reader);
						break;
					}
					case 22:
					{
						shapeProperties = new ShapeProperties2(reader);
						break;
					}
					case 23:
					{
						extensionList = new ExtensionList2(reader);
						break;
					}
					// Dispatch uses the local name only, so the namespace is not checked, and any
					// name missing from the table is skipped together with its whole subtree.
					default:
					{
						reader.skip();
						skipRead = true;
						break;
					}
				}
			}
		}
	}

	private void skipElementHeader(XmlReader reader)
	{
	}

	public ManualLayoutContainer.ResultAction getLayoutFactory()
	{
		return layoutFactory;
	}

	public ManualLayoutContainer.AttributeAction getLayoutSetter()
	{
		return layoutSetter;
	}

	/**
	 * Builds and stores a fresh empty layout for the caller to fill; a second call while one is
	 * present throws, so replacing a layout goes through the setter, which has no such check.
	 */
	private ManualLayoutContainer createLayout()
	{
		if (layout != null)
			throw new com.aspose.slides.exceptions.InvalidOperationException("Only one <layout> element can be added.");

		layout = new ManualLayoutContainer();
		return layout;
	}

	private void setLayout(ManualLayoutContainer layout)
	{
		this.layout = layout;
	}

	public DataTable.Getter getDataTableFactory()
	{
		return dataTableFactory;
	}

	public DataTable.Applier getDataTableSetter()
	{
		return dataTableSetter;
	}

	/**
	 * Follows the same one-instance rule as createLayout: it throws if a dTable is already
	 * present, whether that one was read or created.
	 */
	private DataTable createDataTable()
	{
		if (dataTable != null)
			throw new com.aspose.slides.exceptions.InvalidOperationException("Only one <dTable> element can be added.");

		dataTable = new DataTable();
		return dataTable;
	}

	private void setDataTable(DataTable dataTable)
	{
		this.dataTable = dataTable;
	}

	public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory()
	{
		return shapePropertiesFactory;
	}

	public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter()
	{
		return shapePropertiesSetter;
	}

	/**
	 * Throws when spPr already exists; otherwise it stores the new empty properties and returns
	 * that same object for the caller to fill.
	 */
	private ShapeProperties2 createShapeProperties()
	{
		if (shapeProperties != null)
			throw new com.aspose.slides.exceptions.InvalidOperationException("Only one <spPr> element can be added.");

		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	private void setShapeProperties(ShapeProperties2 shapeProperties)
	{
		this.shapeProperties = shapeProperties;
	}

	public ExtensionBase.ExtensionFactory getExtensionFactory()
	{
		return extensionFactory;
	}

	public ExtensionBase.ExtensionSetter getExtensionSetter()
	{
		return extensionSetter;
	}

	/**
	 * Stores the new list in the ExtensionList2 field but returns it typed as ExtensionBase, to
	 * fit the factory interface.
	 */
	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
			throw new com.aspose.slides.exceptions.InvalidOperationException("Only one <extLst> element can be added.");

		extensionList = new ExtensionList2();
		return extensionList;
	}

	/**
	 * Because of the cast, only an ExtensionList2 or null can be set; any other ExtensionBase
	 * subtype throws ClassCastException.
	 */
	private void setExtensionList(ExtensionBase extension)
	{
		extensionList = (ExtensionList2)extension;
	}

	public StyleAttribute.StyleAttributeSource getAxisFactory()
	{
		return axisFactory;
	}

	/**
	 * Looks the name up in the table, builds the matching empty axis, appends it and returns the
	 * entry so the caller can fill it; for example "dateAx" gives 19 and a DateAxis entry, while
	 * "barChart" gives 11, a chart position, so it throws "Wrong element: barChart" and nothing is
	 * appended.
	 */
	private StyleAttribute createAxis(String name)
	{
		StyleAttribute axis;
		switch(elementNames.indexOf(name))
		{
			case 17:
			{
				axis = StyleAttribute.ofElement("valAx", new ValueAxis());
				break;
			}
			case 18:
			{
				axis = StyleAttribute.ofElement("catAx", new CategoryAxisSerializer());
				break;
			}
			case 19:
			{
				axis = StyleAttribute.ofElement("dateAx", new DateAxis());
				break;
			}
			case 20:
			{
				axis = StyleAttribute.ofElement("serAx", new AxisSerializer());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.InvalidOperationException(StringHelper.concat("Wrong element: ", name));
			}
		}

		axes.addItem(axis);
		return axis;
	}

	/**
	 * Appends without checking the name; an entry whose name is not one of the four axis names is
	 * kept but skipped by writeElement.
	 */
	public void addAxis(StyleAttribute axis)
	{
		axes.addItem(axis);
	}

	public StyleAttribute.StyleAttributeSource getChartFactory()
	{
		return chartFactory;
	}

	/**
	 * Works like createAxis over positions 1 to 16, and because the stored name is the table's own
	 * spelling, writeElement later lands on the same case.
	 */
	private StyleAttribute createChart(String name)
	{
		StyleAttribute chart;
		switch(elementNames.indexOf(name))
		{
			case 1:
			{
				chart = StyleAttribute.ofElement("areaChart", new AreaChartElement());
				break;
			}
			case 2:
			{
				chart = StyleAttribute.ofElement("area3DChart", new Area3DChartElement());
				break;
			}
			case 3:
			{
				chart = StyleAttribute.ofElement("lineChart", new LineChart());
				break;
			}
			case 4:
			{
				chart = StyleAttribute.ofElement("line3DChart", new AreaChart3D());
				break;
			}
			case 5:
			{
				chart = StyleAttribute.ofElement("stockChart", new LineChartGroup());
				break;
			}
			case 6:
			{
				chart = StyleAttribute.ofElement("radarChart", new RadarChart());
				break;
			}
			case 7:
			{
				chart = StyleAttribute.ofElement("scatterChart", new ScatterChart());
				break;
			}
			case 8:
			{
				chart = StyleAttribute.ofElement("pieChart", new PieChart2());
				break;
			}
			case 9:
			{
				chart = StyleAttribute.ofElement("pie3DChart", new SeriesChart());
				break;
			}
			case 10:
			{
				chart = StyleAttribute.ofElement("doughnutChart", new PieChart());
				break;
			}
			case 11:
			{
				chart = StyleAttribute.ofElement("barChart", new BarChart2());
				break;
			}
			case 12:
			{
				chart = StyleAttribute.ofElement("bar3DChart", new BarChart());
				break;
			}
			case 13:
			{
				chart = StyleAttribute.ofElement("ofPieChart", new OfPieChart());
				break;
			}
			case 14:
			{
				chart = StyleAttribute.ofElement("surfaceChart", new SurfaceChart());
				break;
			}
			case 15:
			{
				chart = StyleAttribute.ofElement("surface3DChart", new SurfaceChart3D());
				break;
			}
			case 16:
			{
				chart = StyleAttribute.ofElement("bubbleChart", new BubbleChart());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.InvalidOperationException(StringHelper.concat("Wrong element: ", name));
			}
		}

		chartElements.addItem(chart);
		return chart;
	}

	/**
	 * Appends as given, with no name check; an entry named outside the chart positions stays in
	 * the list but is never written.
	 */
	public void addChart(StyleAttribute chart)
	{
		chartElements.addItem(chart);
	}

	public ManualLayoutContainer getLayout()
	{
		return layout;
	}

	/**
	 * The array follows list order: parsed entries in document order, then whatever factory or add
	 * calls appended later.
	 */
	public StyleAttribute[] getCharts()
	{
		return chartElements.toArray(new StyleAttribute[0]);
	}

	public StyleAttribute[] getAxes()
	{
		return axes.toArray(new StyleAttribute[0]);
	}

	public DataTable getDataTable()
	{
		return dataTable;
	}

	public ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}
	///#endregion

	public static abstract class PlotAreaAction extends MulticastDelegate
	{
		/**
		 * Subclasses supply the work; schedule queues it through AsyncInvoker, and run finishes
		 * the call by passing the returned AsyncResult to endInvoke.
		 */
		public abstract void apply(PlotArea plotArea);

		public final AsyncResult schedule(PlotArea plotArea, StreamContext context, Object state)
		{
			// The plot area is captured by the anonymous AsyncCall and handed to apply when invoke
			// runs, while context and state go to the AsyncCall constructor unchanged.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					PlotAreaAction.this.apply(plotArea);
				}
			});
		}

		public final void run(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class PlotAreaCallback extends MulticastDelegate
	{
		/**
		 * Has the same shape as PlotAreaAction: an abstract apply plus schedule and run built
		 * around AsyncInvoker.
		 */
		public abstract void apply(PlotArea plotArea);

		public final AsyncResult schedule(PlotArea plotArea, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					PlotAreaCallback.this.apply(plotArea);
				}
			});
		}

		public final void run(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class PlotAreaSupplier extends MulticastDelegate
	{
		/**
		 * getPlotArea is the producing step, and its result travels through the delegate's result
		 * slot rather than as a return value of schedule.
		 */
		public abstract PlotArea getPlotArea();

		public final AsyncResult schedule(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					// The produced plot area is stored with pushResult so that runForPlotArea can
					// read it back once the call has ended.
					PlotAreaSupplier.this.pushResult(PlotAreaSupplier.this.getPlotArea());
				}
			});
		}

		public final PlotArea runForPlotArea(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			// The result is read only after endInvoke returns, then cast back to PlotArea.
			return (PlotArea)peekResult();
		}
	}
}
