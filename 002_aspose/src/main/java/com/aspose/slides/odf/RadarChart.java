/*
 * Holds one radar chart group and converts it to and from XML. readElement sorts children by local
 * name into fields for radarStyle, varyColors, dLbls and extLst and into lists for ser and axId,
 * and writeElement writes them back in a fixed order under the "c" prefix. finish supplies a
 * default radarStyle and two axis-id entries, while writeElement always emits radarStyle and
 * exactly the first two axis ids, so both must exist before writing. Builders reach the optional
 * children through callbacks made in initCallbacks, which allow only one instance of each single
 * child but any number of series.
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
 * getSeriesFactory, getSeries and the extension-list accessors override ChartGroupBase, so code
 * written against the base type reaches this chart's series and extension list through them.
 */
public class RadarChart extends ChartGroupBase
{
	///#region Fields
	// c:radarStyle
	private IntValue3 radarStyle;

	// c:varyColors
	private BoolElement varyColors;

	// c:ser
	private List<RadarSeries> series;

	// c:dLbls
	private DataLabels dataLabels;

	// c:axId
	private List<BreakValueProperty> axisIds;

	// c:extLst
	private ExtensionList2 extensionList;

	private BoolElement.ValueFactory varyColorsFactory;
	private BoolElement.ValueSetter varyColorsSetter;

	private SeriesBase.SeriesFactory seriesFactory;
	private RadarSeries.SeriesAdder seriesSetter;

	private DataLabels.ResultGetter dataLabelsFactory;
	private DataLabels.ValueSetter dataLabelsSetter;

	private ExtensionBase.ExtensionFactory extensionFactory;
	private ExtensionBase.ExtensionSetter extensionSetter;

	/**
	 * These positions are the case numbers in readElement only; this table is separate from the
	 * plot area's table.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap(
		// 0
		"radarStyle",
		// 1
		"varyColors",
		// 2
		"ser",
		// 3
		"dLbls",
		// 4
		"axId",
		// 5
		"extLst"
	);
	///#endregion

	///#region Constructors
	public RadarChart(XmlReader reader)
	{
		super(reader);
	}

	public RadarChart()
	{
		super();
	}
	///#endregion

	///#region Methods
	@Override
	protected void reset()
	{
		// Only the two lists are created here; radarStyle and the axis ids come from finish or
		// from reading, and the other children stay null until they are read or created.
		series = new List<RadarSeries>();
		axisIds = new List<BreakValueProperty>();
	}

	@Override
	protected void initCallbacks()
	{
		varyColorsFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createVaryColors();
			}
		};
		varyColorsSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement varyColors)
			{
				setVaryColors(varyColors);
			}
		};
		seriesFactory = new SeriesBase.SeriesFactory()
		{
			@Override
			public SeriesBase create()
			{
				return createSeries();
			}
		};
		seriesSetter = new RadarSeries.SeriesAdder()
		{
			@Override
			public void apply(RadarSeries radarSeries)
			{
				addSeries(radarSeries);
			}
		};
		dataLabelsFactory = new DataLabels.ResultGetter()
		{
			@Override
			public DataLabels get()
			{
				return createDataLabels();
			}
		};
		dataLabelsSetter = new DataLabels.ValueSetter()
		{
			@Override
			public void apply(DataLabels dataLabels)
			{
				setDataLabels(dataLabels);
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

	@Override
	protected void finish()
	{
		// This replaces any radarStyle already held, and the two new entries are appended after
		// any axis ids already in the list, so they become first and second only when the list was
		// empty.
		radarStyle = new IntValue3();
		axisIds.addItem(new BreakValueProperty());
		axisIds.addItem(new BreakValueProperty());
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		// Output order is fixed: radarStyle, varyColors, the series in list order, dLbls, two axId
		// elements, then extLst, with null optional children left out.
		writer.writeStartElement(prefix, localName, null);

		// Written without a null check, so radarStyle must already be set by finish or by reading.
		radarStyle.writeElement("c", writer, "radarStyle");

		if (varyColors != null)
			varyColors.writeElement("c", writer, "varyColors");

		for (RadarSeries s : series)
			s.writeTo("c", writer, "ser");

		if (dataLabels != null)
			dataLabels.writeElement("c", writer, "dLbls");

		// Only list items 0 and 1 are written, so a third entry is never output, and a list with
		// fewer than two entries fails here.
		getFirstAxisId().writeElement("c", writer, "axId");
		getSecondAxisId().writeElement("c", writer, "axId");

		if (extensionList != null)
			extensionList.writeElement("c", writer, "extLst");

		writer.writeEndElement();
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		// Captured first because the loop ends at the first end tag that has this same local name.
		String name = reader.getLocalName();

		skipElementHeader(reader);

		if (reader.isEmptyElement())
			return;

		// set after an unrecognized element; the next pass then reads nothing unless at end of input
		boolean skipRead = false;
		// Same skip-aware loop as the plot area reader: after skip() the reader is already on the
		// next node, so read() is not called again on that pass.
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			// node type 15 is an end element
			if ((reader.getNodeType() == XmlNodeType.EndElement) && (StringHelper.areEqual(reader.getLocalName(), name)))
				break;

			skipRead = false;
			// node type 1 is an element
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch(elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						radarStyle = new IntValue3(reader);
						break;
					}
					case 1:
					{
						varyColors = new BoolElement(reader);
						break;
					}
					case 2:
					{
						RadarSeries radarSeries = new RadarSeries(reader);
						series.addItem(radarSeries);
						break;
					}
					case 3:
					{
						dataLabels = new DataLabels(reader);
						break;
					}
					case 4:
					{
						// Each axId is appended in document order, so the first two read become
						// the first and second axis ids when the list started out empty.
						BreakValueProperty axId = new BreakValueProperty(reader);
						axisIds.addItem(axId);
						break;
					}
					case 5:
					{
						extensionList = new ExtensionList2(reader);
						break;
					}
					// Unknown local names are skipped together with their subtree instead of
					// failing the read.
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

	public BoolElement.ValueFactory getVaryColorsFactory()
	{
		return varyColorsFactory;
	}

	public BoolElement.ValueSetter getVaryColorsSetter()
	{
		return varyColorsSetter;
	}

	/**
	 * Throws if varyColors is already set, whether read or created; setVaryColors replaces it
	 * without that check.
	 */
	private BoolElement createVaryColors()
	{
		if (varyColors != null)
			throw new com.aspose.slides.exceptions.InvalidOperationException("Only one <varyColors> element can be added.");

		varyColors = new BoolElement();
		return varyColors;
	}

	private void setVaryColors(BoolElement varyColors)
	{
		this.varyColors = varyColors;
	}

	@Override
	public SeriesBase.SeriesFactory getSeriesFactory()
	{
		return seriesFactory;
	}

	public RadarSeries.SeriesAdder getSeriesSetter()
	{
		return seriesSetter;
	}

	/**
	 * Series have no limit: each call appends a new empty RadarSeries and returns it typed as
	 * SeriesBase for the base-class factory.
	 */
	private SeriesBase createSeries()
	{
		RadarSeries radarSeries = new RadarSeries();
		series.addItem(radarSeries);
		return radarSeries;
	}

	private void addSeries(RadarSeries radarSeries)
	{
		series.addItem(radarSeries);
	}

	public DataLabels.ResultGetter getDataLabelsFactory()
	{
		return dataLabelsFactory;
	}

	public DataLabels.ValueSetter getDataLabelsSetter()
	{
		return dataLabelsSetter;
	}

	private DataLabels createDataLabels()
	{
		if (dataLabels != null)
			throw new com.aspose.slides.exceptions.InvalidOperationException("Only one <dLbls> element can be added.");

		dataLabels = new DataLabels();
		return dataLabels;
	}

	private void setDataLabels(DataLabels dataLabels)
	{
		this.dataLabels = dataLabels;
	}

	@Override
	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extensionFactory;
	}

	@Override
	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extensionSetter;
	}

	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
			throw new com.aspose.slides.exceptions.InvalidOperationException("Only one <extLst> element can be added.");

		extensionList = new ExtensionList2();
		return extensionList;
	}

	/**
	 * The cast means any ExtensionBase subtype other than ExtensionList2 throws
	 * ClassCastException.
	 */
	private void setExtensionList(ExtensionBase extension)
	{
		this.extensionList = (ExtensionList2)extension;
	}

	public IntValue3 getRadarStyle()
	{
		return radarStyle;
	}

	public BoolElement getVaryColors()
	{
		return varyColors;
	}

	@Override
	public SeriesBase[] getSeries()
	{
		// The array's runtime type is RadarSeries[] even though it is returned as SeriesBase[], so
		// storing another SeriesBase subtype into it throws ArrayStoreException.
		return series.toArray(new RadarSeries[0]);
	}

	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	/**
	 * Reads position 0 of the axis-id list, so finish or a read must have added entries before
	 * this is called.
	 */
	public BreakValueProperty getFirstAxisId()
	{
		return axisIds.get_Item(0);
	}

	public BreakValueProperty getSecondAxisId()
	{
		return axisIds.get_Item(1);
	}

	@Override
	public ExtensionBase getExtLst()
	{
		return extensionList;
	}
	///#endregion

	public static abstract class RadarChartAction extends MulticastDelegate
	{
		/**
		 * Uses the same asynchronous pattern as the plot area delegates: schedule passes the chart
		 * to apply inside an AsyncCall, and run ends that call with the result schedule returned.
		 */
		public abstract void apply(RadarChart radarChart);

		public final AsyncResult schedule(RadarChart radarChart, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					RadarChartAction.this.apply(radarChart);
				}
			});
		}

		public final void run(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
