/*
 * Models a scatter chart group holding a MarkerSymbol2 style, optional vary-colors and data
 * labels, any number of ScatterSeries, axis ids and an extension list. The reading constructor
 * stores children as they arrive, and the no-argument constructor creates the style and two axis
 * ids. writeTo dereferences the style and the first two axis ids directly, so those must exist.
 * Children are emitted in a fixed order: scatterStyle, varyColors, each ser, dLbls, two axId,
 * extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ScatterChart extends DgmNodeBase implements ChartGroup, ChartContainer
{
	private MarkerSymbol2 scatterStyle;
	private VaryColors varyColors;
	private List<ScatterSeries> series;
	private DataLabels dataLabels;
	/**
	 * Parsing appends each axId element, but only indexes 0 and 1 are read back. A list with fewer
	 * than two entries makes getFirstAxId, getSecondAxId and writeTo fail.
	 */
	private List<AxisId> axIds;
	private ExtensionList4 extList;

	private static final NameIndex CHILD_NAMES = new NameIndex("scatterStyle", "varyColors", "ser", "dLbls", "axId",
			"extLst");

	public ScatterChart(XmlReader reader)
	{
		initLists();

		final XmlReader reader2 = reader;
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				XmlReader reader = reader2;

				// Each case index matches a name's position in CHILD_NAMES. Series and axis ids
				// are appended, a repeated single child overwrites the earlier one, and unmatched
				// names return false.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						scatterStyle = new MarkerSymbol2(reader);
						break;
					case 1:
						varyColors = new VaryColors(reader);
						break;
					case 2:
						ScatterSeries series = new ScatterSeries(reader);
						// The local ScatterSeries variable hides the field of the same name, hence
						// the qualified ScatterChart.this.series.
						ScatterChart.this.series.addItem(series);
						break;
					case 3:
						dataLabels = new DataLabels(reader);
						break;
					case 4:
						AxisId axId = new AxisId(reader);
						axIds.addItem(axId);
						break;
					case 5:
						extList = new ExtensionList4(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	public ScatterChart()
	{
		initLists();
		// Without these defaults, writeTo would hit a null scatterStyle and an empty axis list.
		scatterStyle = new MarkerSymbol2();
		axIds.addItem(new AxisId());
		axIds.addItem(new AxisId());
	}

	private void initLists()
	{
		series = new List<ScatterSeries>();
		axIds = new List<AxisId>();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		scatterStyle.writeTo("c", writer, "scatterStyle");
		if (varyColors != null)
		{
			varyColors.writeTo("c", writer, "varyColors");
		}
		// Series keep the order they were added or parsed. The finally block disposes the iterator
		// when it is IDisposable, even if a write throws.
		Iterator iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ScatterSeries) iterator.next()).writeTo("c", writer, "ser");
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
		getFirstAxId().writeTo("c", writer, "axId");
		getSecondAxId().writeTo("c", writer, "axId");
		if (extList != null)
			extList.writeTo("c", writer, "extLst");
		writer.endElement();
	}

	public final VaryColors addVaryColors()
	{
		if (varyColors != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
		}
		varyColors = new VaryColors();
		return varyColors;
	}

	@Override
	public AbstractDiagramPart addSeries()
	{
		// Each call adds another empty ScatterSeries with no upper bound.
		ScatterSeries series = new ScatterSeries();
		this.series.addItem(series);
		return series;
	}

	public final DataLabels addDataLabels()
	{
		if (dataLabels != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}
		dataLabels = new DataLabels();
		return dataLabels;
	}

	@Override
	public void setExtLst(Extension value)
	{
		// The cast throws ClassCastException for any Extension that is not ExtensionList4; null
		// clears the list.
		extList = (ExtensionList4) value;
	}

	@Override
	public MarkerSymbol2 getScatterStyle()
	{
		return scatterStyle;
	}

	@Override
	public VaryColors getVaryColors()
	{
		return varyColors;
	}

	@Override
	public AbstractDiagramPart[] getSeries()
	{
		return series.toArray(new ScatterSeries[0]);
	}

	@Override
	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	@Override
	public AxisId getFirstAxId()
	{
		return axIds.get_Item(0);
	}

	@Override
	public AxisId getSecondAxId()
	{
		return axIds.get_Item(1);
	}

	@Override
	public Extension getExtLst()
	{
		return extList;
	}
}
