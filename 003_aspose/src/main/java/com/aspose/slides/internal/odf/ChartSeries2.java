/*
 * Models one chart series element with index, order, text, shape properties, marker, data points,
 * labels, categories, values and an extension list. The reading constructor fills fields from
 * child elements in whatever order they arrive. The no-argument constructor creates only index and
 * order and leaves the rest to the creation methods, each single-child one refusing a second
 * instance. writeTo emits children in one fixed order however they were read or added, writing
 * index and order unconditionally and the others only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ChartSeries2 extends AbstractDiagramPart implements SeriesContainer
{
	private IndexValue index;
	private IndexValue order;
	private SeriesText tx;
	private ShapeProperties2 spPr;
	private DataMarker marker;
	/**
	 * The only repeating child: every dPt that is read or created is appended here in arrival
	 * order.
	 */
	private List<ChartSeriesData> dataPoints;
	private DataLabels dataLabels;
	private AxisDataSource categories;
	private ValueData values;
	private ExtensionList4 extList;

	private static final NameIndex CHILD_NAMES = new NameIndex("idx", "order", "tx", "spPr", "marker", "dPt", "dLbls",
			"cat", "val", "extLst");

	public ChartSeries2(XmlReader reader)
	{
		// The list must exist before readChildren runs, because dPt children are appended to it
		// during parsing.
		initLists();

		final XmlReader reader2 = reader;
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				XmlReader reader = reader2;

				// The name comes from the captured outer reader, not the child argument. Case
				// numbers are positions in CHILD_NAMES, so reordering that list changes which
				// field each element fills. A repeated single child replaces the earlier one, and
				// an unknown name returns false.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						index = new IndexValue(reader);
						break;
					case 1:
						order = new IndexValue(reader);
						break;
					case 2:
						tx = new SeriesText(reader);
						break;
					case 3:
						spPr = new ShapeProperties2(reader);
						break;
					case 4:
						marker = new DataMarker(reader);
						break;
					case 5:
						ChartSeriesData point = new ChartSeriesData(reader);
						dataPoints.addItem(point);
						break;
					case 6:
						dataLabels = new DataLabels(reader);
						break;
					case 7:
						categories = new AxisDataSource(reader);
						break;
					case 8:
						values = new ValueData(reader);
						break;
					case 9:
						extList = new ExtensionList4(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	public ChartSeries2()
	{
		initLists();
		// writeTo writes index and order without a null check, so both must exist. The reading
		// constructor leaves them null when the input has no idx or order.
		index = new IndexValue();
		order = new IndexValue();
	}

	private void initLists()
	{
		dataPoints = new List<ChartSeriesData>();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		index.writeTo("c", writer, "idx");
		order.writeTo("c", writer, "order");
		if (tx != null)
			tx.writeTo("c", writer, "tx");
		if (spPr != null)
			spPr.writeTo("c", writer, "spPr");
		if (marker != null)
			marker.writeTo("c", writer, "marker");
		// The iterator is disposed in finally when it implements IDisposable, so a failure while
		// writing a data point still releases it.
		Iterator iterator = dataPoints.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ChartSeriesData) iterator.next()).writeTo("c", writer, "dPt");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		if (dataLabels != null)
			dataLabels.writeTo("c", writer, "dLbls");
		if (categories != null)
			categories.writeTo("c", writer, "cat");
		if (values != null)
			values.writeTo("c", writer, "val");
		if (extList != null)
			extList.writeTo("c", writer, "extLst");
		writer.endElement();
	}

	@Override
	public SeriesText getSecondaryParagraph()
	{
		// Each single-child creation method follows this pattern: it throws if the field is
		// already set, even by parsing, so a second call never silently replaces a child.
		if (tx != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
		}
		tx = new SeriesText();
		return tx;
	}

	@Override
	public ShapeProperties2 getSecondaryGroup()
	{
		if (spPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}

	@Override
	public DataMarker getCustomGeometry()
	{
		if (marker != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <marker> element can be added.");
		}
		marker = new DataMarker();
		return marker;
	}

	@Override
	public ChartSeriesData getTransform()
	{
		// Unlike the other creation methods, this one has no limit and appends a fresh data point
		// on every call.
		ChartSeriesData point = new ChartSeriesData();
		dataPoints.addItem(point);
		return point;
	}

	@Override
	public DataLabels getBackgroundStyle()
	{
		if (dataLabels != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}
		dataLabels = new DataLabels();
		return dataLabels;
	}

	@Override
	public final AxisDataSource addCategories()
	{
		if (categories != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <cat> element can be added.");
		}
		categories = new AxisDataSource();
		return categories;
	}

	@Override
	public final ValueData addValues()
	{
		if (values != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <val> element can be added.");
		}
		values = new ValueData();
		return values;
	}

	@Override
	public Extension getSecondaryConnection()
	{
		if (extList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extList = new ExtensionList4();
		return extList;
	}

	@Override
	public void setConnection(Extension value)
	{
		// The cast accepts only ExtensionList4 or null. Another Extension type throws
		// ClassCastException, and null drops extLst from output.
		extList = (ExtensionList4) value;
	}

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

	@Override
	public SeriesText getPrimaryParagraph()
	{
		return tx;
	}

	@Override
	public ShapeProperties2 getPrimaryGroup()
	{
		return spPr;
	}

	@Override
	public DataMarker getGeometry()
	{
		return marker;
	}

	@Override
	public ChartSeriesData[] getTransforms()
	{
		return dataPoints.toArray(new ChartSeriesData[0]);
	}

	@Override
	public DataLabels getBackground()
	{
		return dataLabels;
	}

	@Override
	public AxisDataSource getFill()
	{
		return categories;
	}

	@Override
	public ValueData getLine()
	{
		return values;
	}

	@Override
	public Extension getPrimaryConnection()
	{
		return extList;
	}
}
