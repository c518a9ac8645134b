/*
 * Models a radar chart group: a style value, optional vary-colors and data labels, any number of
 * ChartSeries2 series, axis ids and an extension list. Parsing fills fields in arrival order, and
 * the no-argument constructor supplies the style and two axis ids. writeTo needs these because it
 * writes the style and the first two axis ids with no null or size check. Output order is fixed:
 * radarStyle, varyColors, each ser, dLbls, two axId, extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RadarChart extends DgmNodeBase implements ChartGroup, ChartContainer
{
	private IntValElement4 radarStyle;
	private VaryColors varyColors;
	private List<ChartSeries2> series;
	private DataLabels dataLabels;
	/**
	 * Reading appends every axId found, while getFirstAxId and getSecondAxId read positions 0 and
	 * 1. At least two entries must exist before those getters or writeTo run.
	 */
	private List<AxisId> axIds;
	private ExtensionList4 extList;

	private static final NameIndex CHILD_NAMES = new NameIndex("radarStyle", "varyColors", "ser", "dLbls", "axId",
			"extLst");

	public RadarChart(XmlReader reader)
	{
		initLists();

		final XmlReader reader2 = reader;
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				XmlReader reader = reader2;

				// Case numbers follow CHILD_NAMES order. ser and axId accumulate, other names keep
				// their last occurrence, and unknown names return false.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						radarStyle = new IntValElement4(reader);
						break;
					case 1:
						varyColors = new VaryColors(reader);
						break;
					case 2:
						ChartSeries2 series = new ChartSeries2(reader);
						// The local variable named series shadows the field, so the list is
						// reached through RadarChart.this.
						RadarChart.this.series.addItem(series);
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

	public RadarChart()
	{
		initLists();
		radarStyle = new IntValElement4();
		axIds.addItem(new AxisId());
		axIds.addItem(new AxisId());
	}

	private void initLists()
	{
		series = new List<ChartSeries2>();
		axIds = new List<AxisId>();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		radarStyle.writeTo("c", writer, "radarStyle");
		if (varyColors != null)
		{
			varyColors.writeTo("c", writer, "varyColors");
		}
		// Series are written in insertion order; the iterator is disposed in finally if it
		// implements IDisposable.
		Iterator iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ChartSeries2) iterator.next()).writeTo("c", writer, "ser");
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
		ChartSeries2 series = new ChartSeries2();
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
		// Only ExtensionList4 or null is accepted; any other Extension type throws
		// ClassCastException.
		extList = (ExtensionList4) value;
	}

	public IntValElement4 getRadarStyle()
	{
		return radarStyle;
	}

	@Override
	public VaryColors getVaryColors()
	{
		return varyColors;
	}

	@Override
	public AbstractDiagramPart[] getSeries()
	{
		return series.toArray(new ChartSeries2[0]);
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
