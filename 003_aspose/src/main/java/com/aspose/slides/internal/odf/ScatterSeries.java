/*
 * Models one scatter-chart series. It has single children (index, order, text, shape properties,
 * marker, data labels, x and y values, smoothing) plus three lists for repeated data points,
 * trendlines and error bars. It implements ISeriesContainer, ISeriesFormat and ISeriesElement,
 * whose generically named methods map onto these children; for example, getBackgroundFill returns
 * the x values. The XmlReader constructor fills fields as matching child elements arrive. The
 * no-argument constructor and the factory methods build a series in code, and writeTo emits every
 * present child in a fixed order under the c prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class ScatterSeries extends AbstractDiagramPart implements ISeriesContainer, ISeriesFormat, ISeriesElement
{
	private IndexValue index;
	private IndexValue order;

	@Override
	public IndexValue getPrimaryNode()
	{
		return index;
	}

	@Override
	public IndexValue getSecondaryNode()
	{
		return order;
	}

	private SeriesText text;

	@Override
	public SeriesText getPrimaryParagraph()
	{
		return text;
	}

	private ShapeProperties2 shapeProperties;

	@Override
	public ShapeProperties2 getPrimaryGroup()
	{
		return shapeProperties;
	}

	private DataMarker marker;

	@Override
	public DataMarker getGeometry()
	{
		return marker;
	}

	/**
	 * Repeated dPt children, kept in document or creation order. initLists makes this list and the
	 * other two non-null before any reading or adding.
	 */
	private List<ChartSeriesData> dataPoints;

	@Override
	public ChartSeriesData[] getTransforms()
	{
		return dataPoints.toArray(new ChartSeriesData[0]);
	}

	private DataLabels dataLabels;

	@Override
	public DataLabels getBackground()
	{
		return dataLabels;
	}

	private List<Trendline> trendlines;

	@Override
	public Trendline[] getShapes()
	{
		return trendlines.toArray(new Trendline[0]);
	}

	private List<ErrorBars> errorBars;

	@Override
	public ErrorBars[] getChildShapes()
	{
		return errorBars.toArray(new ErrorBars[0]);
	}

	private AxisDataSource xValues;

	@Override
	public AxisDataSource getBackgroundFill()
	{
		return xValues;
	}

	private ValueData yValues;

	@Override
	public ValueData getLineStyle()
	{
		return yValues;
	}

	private VaryColors smooth;

	@Override
	public VaryColors getEffectList()
	{
		return smooth;
	}

	@Override
	public Extension getPrimaryConnection()
	{
		return extensionList;
	}

	private ExtensionList4 extensionList;

	public ScatterSeries(XmlReader reader)
	{
		// The lists must exist before readChildren runs, because the dPt, trendline and errBars
		// cases append to them.
		initLists();
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Case numbers are positions in CHILD_NAMES. A later duplicate overwrites a
				// single-valued child, while cases 5, 7 and 8 append, so every occurrence is kept.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						index = new IndexValue(reader);
						break;
					case 1:
						order = new IndexValue(reader);
						break;
					case 2:
						text = new SeriesText(reader);
						break;
					case 3:
						shapeProperties = new ShapeProperties2(reader);
						break;
					case 4:
						marker = new DataMarker(reader);
						break;
					case 5:
						ChartSeriesData dataPoint = new ChartSeriesData(reader);
						dataPoints.addItem(dataPoint);
						break;
					case 6:
						dataLabels = new DataLabels(reader);
						break;
					case 7:
						Trendline trendline = new Trendline(reader);
						trendlines.addItem(trendline);
						break;
					case 8:
						ErrorBars errorBar = new ErrorBars(reader);
						errorBars.addItem(errorBar);
						break;
					case 9:
						xValues = new AxisDataSource(reader);
						break;
					case 10:
						yValues = new ValueData(reader);
						break;
					case 11:
						smooth = new VaryColors(reader);
						break;
					case 12:
						extensionList = new ExtensionList4(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	private void initLists()
	{
		dataPoints = new List<ChartSeriesData>();
		trendlines = new List<Trendline>();
		errorBars = new List<ErrorBars>();
	}

	/**
	 * Creates only idx and order, which writeTo writes without a null check. Everything else
	 * starts absent and is added through the factory methods.
	 */
	public ScatterSeries()
	{
		initLists();
		index = new IndexValue();
		order = new IndexValue();
	}

	@Override
	public void writeTo(String s, UriMappingXmlReader u1, String s1)
	{
		// Opens the element with the caller's prefix s and name s1 and no namespace URI, unlike
		// the fixed-prefix children below. endElement at the end closes it.
		u1.writeAttribute(s, s1, null);
		index.writeTo("c", u1, "idx");
		order.writeTo("c", u1, "order");
		if (text != null)
			text.writeTo("c", u1, "tx");
		if (shapeProperties != null)
			shapeProperties.writeTo("c", u1, "spPr");
		if (marker != null)
			marker.writeTo("c", u1, "marker");
		// Each list is walked with an explicit iterator. The finally block disposes the iterator
		// when it implements IDisposable, even if a child's writeTo throws part way through.
		Iterator<ChartSeriesData> dataPointIterator = dataPoints.iterator();
		try
		{
			while (dataPointIterator.hasNext())
			{
				dataPointIterator.next().writeTo("c", u1, "dPt");
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(dataPointIterator, IDisposable.class))
				((IDisposable)dataPointIterator).dispose();
		}
		if (dataLabels != null)
			dataLabels.writeTo("c", u1, "dLbls");
		Iterator<Trendline> trendlineIterator = trendlines.iterator();
		try
		{
			while (trendlineIterator.hasNext())
			{
				trendlineIterator.next().writeTo("c", u1, "trendline");
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(trendlineIterator, IDisposable.class))
				((IDisposable)trendlineIterator).dispose();
		}
		Iterator<ErrorBars> errorBarIterator = errorBars.iterator();
		try
		{
			while (errorBarIterator.hasNext())
			{
				errorBarIterator.next().writeTo("c", u1, "errBars");
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(errorBarIterator, IDisposable.class))
				((IDisposable)errorBarIterator).dispose();
		}
		if (xValues != null)
			xValues.writeTo("c", u1, "xVal");
		if (yValues != null)
			yValues.writeTo("c", u1, "yVal");
		if (smooth != null)
			smooth.writeTo("c", u1, "smooth");
		if (extensionList != null)
			extensionList.writeTo("c", u1, "extLst");
		u1.endElement();
	}

	/**
	 * Create-once factory: it throws if tx already exists, so a series read from XML with a tx
	 * child cannot get a second one. The same pattern guards spPr, marker, dLbls, xVal, yVal,
	 * smooth and extLst below.
	 */
	@Override
	public SeriesText getSecondaryParagraph()
	{
		if (text != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
		text = new SeriesText();
		return text;
	}

	@Override
	public ShapeProperties2 getSecondaryGroup()
	{
		if (shapeProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	@Override
	public DataMarker getCustomGeometry()
	{
		if (marker != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <marker> element can be added.");
		marker = new DataMarker();
		return marker;
	}

	@Override
	public ChartSeriesData getTransform()
	{
		// Unlike the single-valued factories, this one has no limit. Each call appends a new empty
		// point that writeTo emits as another dPt, and getShape and getChildShapeAlt behave the
		// same way for trendlines and error bars.
		ChartSeriesData dataPoint = new ChartSeriesData();
		dataPoints.addItem(dataPoint);
		return dataPoint;
	}

	@Override
	public DataLabels getBackgroundStyle()
	{
		if (dataLabels != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		dataLabels = new DataLabels();
		return dataLabels;
	}

	@Override
	public Trendline getShape()
	{
		Trendline trendline = new Trendline();
		trendlines.addItem(trendline);
		return trendline;
	}

	@Override
	public ErrorBars getChildShapeAlt()
	{
		ErrorBars errorBar = new ErrorBars();
		errorBars.addItem(errorBar);
		return errorBar;
	}

	@Override
	public final AxisDataSource addXValues()
	{
		if (xValues != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <xVal> element can be added.");
		xValues = new AxisDataSource();
		return xValues;
	}

	@Override
	public final ValueData addYValues()
	{
		if (yValues != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <yVal> element can be added.");
		yValues = new ValueData();
		return yValues;
	}

	@Override
	public final VaryColors addSmooth()
	{
		if (smooth != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <smooth> element can be added.");
		smooth = new VaryColors();
		return smooth;
	}

	@Override
	public Extension getSecondaryConnection()
	{
		if (extensionList != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		extensionList = new ExtensionList4();
		return extensionList;
	}

	/**
	 * The cast requires an ExtensionList4, so any other Extension implementation throws
	 * ClassCastException. Null is accepted and makes writeTo omit extLst.
	 */
	@Override
	public void setConnection(Extension value)
	{
		extensionList = (ExtensionList4)value;
	}

	/**
	 * The order here matches the order writeTo emits, and the switch in the reading constructor
	 * relies on each position.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex CHILD_NAMES = new com.aspose.slides.internal.conversion.NameIndex("idx",
			"order", "tx", "spPr", "marker", "dPt", "dLbls", "trendline", "errBars", "xVal", "yVal", "smooth", "extLst");
}
