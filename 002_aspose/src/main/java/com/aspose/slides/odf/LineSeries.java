/*
 * Models one chart series element and converts it between XML and objects: readElement walks the
 * children of the reader's current element and builds one typed object per recognised name, while
 * writeElement emits the held children back in a fixed sequence with "c" as their ns argument. The
 * dPt and trendline children may repeat and live in lists that reset creates; every other child is
 * a single field that stays null when absent. For building a series in code, initCallbacks wires
 * factory and setter objects that the public getters return, each forwarding to a private create
 * or set method of this instance.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class LineSeries extends SeriesBase
{
	/**
	 * Unlike the other children, index and order are written by writeElement with no null check,
	 * so both must hold an object before writing.
	 */
	private LongValue index;
	private LongValue order;
	private SeriesTextSerializer text;
	private ShapeProperties2 shapeProperties;
	private Marker marker;
	/**
	 * Every dPt child read or added; null until reset creates the list, so reset must have run
	 * before readElement or the data-point callbacks use it.
	 */
	private List<DataPoint> dataPoints;
	private DataLabels dataLabels;
	private List<Trendline> trendlines;
	private ErrorBars errorBars;
	private AxisDataSource categories;
	private NumDataSource values;
	private BoolElement smooth;
	private ExtensionList2 extensionList;

	/**
	 * Each supplier and setter pair below is built by initCallbacks and returned by a public
	 * getter; suppliers create and attach a new child, setters store one built elsewhere.
	 */
	private SeriesTextSerializer.TextChildFactory textSupplier;
	private SeriesTextSerializer.TextChildWriter textSetter;

	private ShapeProperties2.ShapePropertiesFactory shapePropertiesSupplier;
	private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;

	private Marker.MarkerChildFactory markerSupplier;
	private Marker.MarkerChildConsumer markerSetter;

	private DataPoint.Getter dataPointSupplier;
	private DataPoint.Setter dataPointSetter;
	private DataLabels.ResultGetter dataLabelsSupplier;
	private DataLabels.ValueSetter dataLabelsSetter;
	private Trendline.TrendlineSupplier trendlineSupplier;
	private Trendline.TrendlineProcessor trendlineSetter;
	private ErrorBars.ErrorBarsResult errorBarsSupplier;
	private ErrorBars.ErrorBarsReader errorBarsSetter;
	private AxisDataSource.AxisDataFactory categoriesSupplier;
	private AxisDataSource.AxisDataHandler categoriesSetter;
	private NumDataSource.ReadTask valuesSupplier;
	private NumDataSource.WriteTask valuesSetter;
	private BoolElement.ValueFactory smoothSupplier;
	private BoolElement.ValueSetter smoothSetter;

	private ExtensionBase.ExtensionFactory extensionSupplier;
	private ExtensionBase.ExtensionSetter extensionSetter;

	/**
	 * The position of a name in this map is the case number readElement switches on, for example
	 * cat at position 9 fills categories, so inserting or reordering a name shifts every later
	 * case.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("idx", "order", "tx",
		"spPr",
		"marker", "dPt", "dLbls",
		"trendline", "errBars", "cat", "val", "smooth",
		"extLst");

	/**
	 * Reads children up to the matching end tag; attributes are handled first while the reader is
	 * still on the start tag, and an empty element returns before any child is read.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// True when reader.skip() has already moved the reader onto the next node, so the loop
		// condition tests that node instead of calling read() and stepping past it. Example: in a
		// series holding an unknown empty child followed by idx, skipping the unknown child leaves
		// the reader on idx; calling read() then would lose idx.
		boolean read = false;

		while (read && !reader.isEof() || reader.read())
		{
			read = false;
			// Stop only at the end tag whose local name equals this element's own name, captured
			// before the loop; end tags of nested children fall to the next check and are passed
			// over.
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name))
				break;

			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			// A name missing from elementNames goes to default. A single-valued child that occurs
			// twice is replaced, so the last one wins; dPt and trendline are appended instead.
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
					index = new LongValue(reader);
					break;
				case 1:
					order = new LongValue(reader);
					break;
				case 2:
					text = new SeriesTextSerializer(reader);
					break;
				case 3:
					shapeProperties = new ShapeProperties2(reader);
					break;
				case 4:
					marker = new Marker(reader);
					break;
				case 5:
				{
					DataPoint dataPoint = new DataPoint(reader);
					dataPoints.addItem(dataPoint);
				}
				break;
				case 6:
					dataLabels = new DataLabels(reader);
					break;
				case 7:
				{
					Trendline trendline = new Trendline(reader);
					trendlines.addItem(trendline);
				}
				break;
				case 8:
					errorBars = new ErrorBars(reader);
					break;
				case 9:
					categories = new AxisDataSource(reader);
					break;
				case 10:
					values = new NumDataSource(reader);
					break;
				case 11:
					smooth = new BoolElement(reader);
					break;
				case 12:
					extensionList = new ExtensionList2(reader);
					break;
				default:
					reader.skip();
					read = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader ntr)
	{
	}

	public LineSeries(XmlReader ntr)
	{
		super(ntr);
	}

	public LineSeries()
	{
	}

	/**
	 * Both lists start empty here; readElement, the two create methods and the two add methods all
	 * call addItem on them.
	 */
	@Override
	protected void reset()
	{
		dataPoints = new List<DataPoint>();
		trendlines = new List<Trendline>();
	}

	/**
	 * Each anonymous object forwards to this instance's private create or set method, so objects
	 * taken from the getters always act on the series that built them; before this runs, every
	 * supplier and setter getter returns null.
	 */
	@Override
	protected void initCallbacks()
	{
		this.textSupplier = new SeriesTextSerializer.TextChildFactory()
		{
			@Override
			public SeriesTextSerializer create()
			{
				return createText();
			}
		};

		this.textSetter = new SeriesTextSerializer.TextChildWriter()
		{
			@Override
			public void apply(SeriesTextSerializer value)
			{
				setText(value);
			}
		};

		this.shapePropertiesSupplier = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public ShapeProperties2 create()
			{
				return createShapeProperties();
			}
		};

		this.shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public void apply(ShapeProperties2 value)
			{
				setShapeProperties(value);
			}
		};

		this.markerSupplier = new Marker.MarkerChildFactory()
		{
			@Override
			public Marker create()
			{
				return createMarker();
			}
		};

		this.markerSetter = new Marker.MarkerChildConsumer()
		{
			@Override
			public void accept(Marker value)
			{
				setMarker(value);
			}
		};

		this.dataPointSupplier = new DataPoint.Getter()
		{
			@Override
			public DataPoint create()
			{
				return createDataPoint();
			}
		};

		this.dataPointSetter = new DataPoint.Setter()
		{
			@Override
			public void apply(DataPoint value)
			{
				addDataPoint(value);
			}
		};

		this.dataLabelsSupplier = new DataLabels.ResultGetter()
		{
			@Override
			public DataLabels get()
			{
				return createDataLabels();
			}
		};

		this.dataLabelsSetter = new DataLabels.ValueSetter()
		{
			@Override
			public void apply(DataLabels value)
			{
				setDataLabels(value);
			}
		};

		this.trendlineSupplier = new Trendline.TrendlineSupplier()
		{
			@Override
			public Trendline create()
			{
				return createTrendline();
			}
		};

		this.trendlineSetter = new Trendline.TrendlineProcessor()
		{
			@Override
			public void process(Trendline value)
			{
				addTrendline(value);
			}
		};

		this.errorBarsSupplier = new ErrorBars.ErrorBarsResult()
		{
			@Override
			public ErrorBars getResult()
			{
				return createErrorBars();
			}
		};

		this.errorBarsSetter = new ErrorBars.ErrorBarsReader()
		{
			@Override
			public void applyTo(ErrorBars value)
			{
				setErrorBars(value);
			}
		};

		this.categoriesSupplier = new AxisDataSource.AxisDataFactory()
		{
			@Override
			public AxisDataSource create()
			{
				return createCategories();
			}
		};

		this.categoriesSetter = new AxisDataSource.AxisDataHandler()
		{
			@Override
			public void apply(AxisDataSource value)
			{
				setCategories(value);
			}
		};

		this.valuesSupplier = new NumDataSource.ReadTask()
		{
			@Override
			public NumDataSource execute()
			{
				return createValues();
			}
		};

		this.valuesSetter = new NumDataSource.WriteTask()
		{
			@Override
			public void execute(NumDataSource value)
			{
				setValues(value);
			}
		};

		this.smoothSupplier = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createSmooth();
			}
		};

		this.smoothSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement value)
			{
				setSmooth(value);
			}
		};

		this.extensionSupplier = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};

		this.extensionSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase value)
			{
				setExtensionList(value);
			}
		};
	}

	/**
	 * Gives index and order new LongValue objects, replacing whatever they held before.
	 */
	@Override
	protected void finish()
	{
		index = new LongValue();
		order = new LongValue();
	}

	/**
	 * The outer tag uses the caller's ns and name; children follow the order of elementNames. Null
	 * single children are left out, and each list writes one element per entry, or none when
	 * empty. Changing the order of these calls changes the order of the written XML.
	 */
	@Override
	public void writeElement(String ns, XmlWriter mw, String _name)
	{
		mw.writeStartElement(ns, _name, null);

		index.writeElement("c", mw, "idx");

		order.writeElement("c", mw, "order");

		if (text != null)
			text.writeElement("c", mw, "tx");

		if (shapeProperties != null)
			shapeProperties.writeElement("c", mw, "spPr");

		if (marker != null)
			marker.writeElement("c", mw, "marker");

		for (DataPoint element : dataPoints)
			element.writeElement("c", mw, "dPt");

		if (dataLabels != null)
			dataLabels.writeElement("c", mw, "dLbls");

		for (Trendline element : this.trendlines)
			element.writeElement("c", mw, "trendline");

		if (errorBars != null)
			errorBars.writeElement("c", mw, "errBars");

		if (categories != null)
			categories.writeElement("c", mw, "cat");

		if (values != null)
			values.writeElement("c", mw, "val");

		if (smooth != null)
			smooth.writeElement("c", mw, "smooth");

		if (extensionList != null)
			extensionList.writeElement("c", mw, "extLst");

		mw.writeEndElement();
	}

	@Override
	public SeriesTextSerializer.TextChildFactory getTextFactory()
	{
		return this.textSupplier;
	}
	@Override
	public SeriesTextSerializer.TextChildWriter getTextSetter()
	{
		return this.textSetter;
	}

	/**
	 * Creates, stores and returns new title text, throwing SystemException if text is already
	 * present, including text set while reading; setText has no such check and can replace it.
	 */
	private SeriesTextSerializer createText()
	{
		if(text != null)
			throw new SystemException("Only one <tx> element can be added.");

		text = new SeriesTextSerializer();
		return text;
	}

	/**
	 * Replaces any text without a check; passing null removes it, and writeElement then leaves out
	 * tx.
	 */
	private void setText(SeriesTextSerializer value)
	{
		text = value;
	}

	@Override
	public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory()
	{
		return this.shapePropertiesSupplier;
	}
	@Override
	public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter()
	{
		return this.shapePropertiesSetter;
	}

	private ShapeProperties2 createShapeProperties()
	{
		if(shapeProperties != null)
			throw new SystemException("Only one <spPr> element can be added.");

		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	private void setShapeProperties(ShapeProperties2 value)
	{
		shapeProperties = value;
	}

	public Marker.MarkerChildFactory getMarkerSupplier()
	{
		return this.markerSupplier;
	}
	public Marker.MarkerChildConsumer getMarkerSetter()
	{
		return this.markerSetter;
	}

	private Marker createMarker()
	{
		if(marker != null)
			throw new SystemException("Only one <marker> element can be added.");

		marker = new Marker();
		return marker;
	}

	private void setMarker(Marker value)
	{
		marker = value;
	}

	public DataPoint.Getter getDataPointSupplier()
	{
		return this.dataPointSupplier;
	}
	public DataPoint.Setter getDataPointSetter()
	{
		return this.dataPointSetter;
	}

	/**
	 * Unlike the single-child factories, this has no already-present check: each call appends one
	 * more new point and returns it. The point is already in the list, so handing it to
	 * addDataPoint too would list it twice and write two dPt elements.
	 */
	private DataPoint createDataPoint()
	{
		DataPoint i = new DataPoint();
		dataPoints.addItem(i);
		return i;
	}

	/**
	 * Appends the given point as it is, with no duplicate or null check; writeElement later calls
	 * writeElement on every entry.
	 */
	private void addDataPoint(DataPoint value)
	{
		dataPoints.addItem(value);
	}

	public DataLabels.ResultGetter getDataLabelsSupplier()
	{
		return this.dataLabelsSupplier;
	}
	public DataLabels.ValueSetter getDataLabelsSetter()
	{
		return this.dataLabelsSetter;
	}

	private DataLabels createDataLabels()
	{
		if(dataLabels != null)
			throw new SystemException("Only one <dLbls> element can be added.");

		dataLabels = new DataLabels();
		return dataLabels;
	}

	private void setDataLabels(DataLabels value)
	{
		dataLabels = value;
	}

	public Trendline.TrendlineSupplier getTrendlineSupplier()
	{
		return this.trendlineSupplier;
	}
	public Trendline.TrendlineProcessor getTrendlineSetter()
	{
		return this.trendlineSetter;
	}

	/**
	 * Same rule as createDataPoint: each call appends a new trendline, so it must not also go
	 * through addTrendline.
	 */
	private Trendline createTrendline()
	{
		Trendline i = new Trendline();
		trendlines.addItem(i);
		return i;
	}

	private void addTrendline(Trendline value)
	{
		trendlines.addItem(value);
	}

	public ErrorBars.ErrorBarsResult getErrorBarsSupplier()
	{
		return this.errorBarsSupplier;
	}
	public ErrorBars.ErrorBarsReader getErrorBarsSetter()
	{
		return this.errorBarsSetter;
	}

	private ErrorBars createErrorBars()
	{
		if(errorBars != null)
			throw new SystemException("Only one <errBars> element can be added.");

		errorBars = new ErrorBars();
		return errorBars;
	}

	private void setErrorBars(ErrorBars value)
	{
		errorBars = value;
	}

	public AxisDataSource.AxisDataFactory getCategoriesSupplier()
	{
		return this.categoriesSupplier;
	}
	public AxisDataSource.AxisDataHandler getCategoriesSetter()
	{
		return this.categoriesSetter;
	}

	private AxisDataSource createCategories()
	{
		if(categories != null)
			throw new SystemException("Only one <cat> element can be added.");

		categories = new AxisDataSource();
		return categories;
	}

	private void setCategories(AxisDataSource value)
	{
		categories = value;
	}

	public NumDataSource.ReadTask getValuesSupplier()
	{
		return this.valuesSupplier;
	}
	public NumDataSource.WriteTask getValuesSetter()
	{
		return this.valuesSetter;
	}

	/**
	 * A second call throws even when values came from reading, because readElement stores into the
	 * same field.
	 */
	private NumDataSource createValues()
	{
		if(values != null)
			throw new SystemException("Only one <val> element can be added.");

		values = new NumDataSource();
		return values;
	}

	private void setValues(NumDataSource value)
	{
		values = value;
	}

	public BoolElement.ValueFactory getSmoothSupplier()
	{
		return this.smoothSupplier;
	}
	public BoolElement.ValueSetter getSmoothSetter()
	{
		return this.smoothSetter;
	}

	private BoolElement createSmooth()
	{
		if(smooth != null)
			throw new SystemException("Only one <smooth> element can be added.");

		smooth = new BoolElement();
		return smooth;
	}

	private void setSmooth(BoolElement value)
	{
		smooth = value;
	}

	@Override
	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return this.extensionSupplier;
	}
	@Override
	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return this.extensionSetter;
	}

	/**
	 * Always builds an ExtensionList2 behind the ExtensionBase return type, and throws
	 * SystemException if an extension list is already held.
	 */
	private ExtensionBase createExtensionList()
	{
		if(extensionList != null)
			throw new SystemException("Only one <extLst> element can be added.");

		extensionList = new ExtensionList2();
		return extensionList;
	}

	/**
	 * The cast means any ExtensionBase that is not an ExtensionList2 throws ClassCastException;
	 * null passes the cast and clears the field, so extLst is then left out.
	 */
	private void setExtensionList(ExtensionBase value)
	{
		extensionList = (ExtensionList2)value;
	}

	@Override
	public LongValue getIndex()
	{
		return index;
	}

	@Override
	public LongValue getOrder()
	{
		return order;
	}

	@Override
	public SeriesTextSerializer getText()
	{
		return text;
	}

	@Override
	public ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public Marker getMarker()
	{
		return marker;
	}

	public DataPoint[] getDataPoints()
	{
		return dataPoints.toArray(new DataPoint[0]);
	}

	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	public Trendline[] getTrendlines()
	{
		return this.trendlines.toArray(new Trendline[0]);
	}

	public ErrorBars getErrorBars()
	{
		return errorBars;
	}

	public AxisDataSource getCategories()
	{
		return categories;
	}

	public NumDataSource getValues()
	{
		return values;
	}

	public BoolElement getSmooth()
	{
		return smooth;
	}

	@Override
	public ExtensionBase getExtLst()
	{
		return extensionList;
	}

	/**
	 * Delegate taking a series: wrap hands handle(obj) to AsyncInvoker.beginInvoke with the given
	 * stream context and owner and returns the AsyncResult, which finish passes to endInvoke; obj
	 * is copied into a final local so the anonymous call can capture it.
	 */
	public static abstract class SeriesCallback extends MulticastDelegate
		{ public abstract void handle(LineSeries obj);

			public final AsyncResult wrap(LineSeries obj, StreamContext sc, Object owner) { final LineSeries o_ = obj; return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, owner) { @Override public void invoke(){ SeriesCallback.this.handle(o_); } }); }

			public final void finish(AsyncResult result) { AsyncInvoker.endInvoke(this, result); }
		}
}
