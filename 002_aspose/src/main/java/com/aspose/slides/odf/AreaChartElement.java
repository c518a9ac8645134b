/*
 * Reads and writes a chart-group XML element whose children are grouping, varyColors, any number
 * of ser, dLbls, dropLines, axId and extLst. readElement fills the fields from an XmlReader,
 * routing each child by its position in childNames. writeElement emits the children back under
 * prefix "c" in that same order and skips null single-valued parts. Code that builds the element
 * uses the callbacks made in initCallbacks: each factory creates and attaches an empty child and
 * refuses a second one, while each setter attaches or replaces a child the caller built. The lists
 * must come from reset before any read or add, and writing needs two axIds entries, which finish
 * appends.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class AreaChartElement extends ChartGroupBase
{
	private StandardElement grouping;
	private BoolElement varyColors;
	/**
	 * Holds every ser child in the order it was read or added; writeElement emits them in this
	 * order.
	 */
	private List<ChartSeries> series;
	private DataLabels dataLabels;
	private ChartShapeProps dropLines;
	/**
	 * Only positions 0 and 1 are written or returned by the getters; any later entries are kept
	 * but never emitted.
	 */
	private List<BreakValueProperty> axIds;
	private ExtensionList2 extLst;
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// The opening tag's name, kept so the loop can stop at the matching end tag.
		String endOn = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children, so every field stays as it was before the read.
		if (reader.isEmpty())
		{
			return;
		}
		
		boolean mayIgnoreOutOfOrder = false;
		// After an unrecognised child the test first calls skip(). If skip() returns false, the
		// body runs again without hasNextChild; if it returns true, hasNextChild decides.
		while ((mayIgnoreOutOfOrder && !reader.skip()) || reader.hasNextChild())
		{
			// Node type 15 with this element's name closes the element
			if (reader.getNodeType() == XmlNodeType.EndElement &&
				StringHelper.isEqual(reader.getName(), endOn))
			{
				break;
			}

			// Cleared on every node reached, so skip() runs only directly after an unrecognised
			// child element.
			mayIgnoreOutOfOrder = false;
			// Only node type 1 is dispatched as a child element
			if (reader.getNodeType() != XmlNodeType.Element) { continue; }

			// Case numbers are positions in childNames: "dLbls" is entry 3 and lands in case 3, so
			// the names and the cases must be reordered together.
			switch (childNames.indexOf(reader.getName()))
			{
				// Single-valued children are assigned, so if <grouping> repeats only the last one
				// is kept; ser and axId append instead.
				case 0: grouping = new StandardElement(reader); break;
				case 1: varyColors = new BoolElement(reader); break;
				case 2: { ChartSeries ser = new ChartSeries(reader); series.addItem(ser); } break;
				case 3: dataLabels = new DataLabels(reader); break;
				case 4: dropLines = new ChartShapeProps(reader); break;
				case 5: { BreakValueProperty axId = new BreakValueProperty(reader); axIds.addItem(axId); } break;
				case 6: extLst = new ExtensionList2(reader); break;
				default:
					// An unknown child element sets the flag, so the next loop test passes over it
					// with skip().
					mayIgnoreOutOfOrder = true;
					break;
			}
		}
	}
	
	private static final NameIndex childNames = new NameIndex("grouping", "varyColors", "ser", "dLbls", "dropLines", "axId", "extLst");
	
	private void readAttributes(XmlReader reader)
	{
	}

	public AreaChartElement(XmlReader reader)
	{
		super(reader);
	}

	public AreaChartElement()
	{
	}

	/**
	 * Makes the lists that readElement, createSeries and addSeries append to; calling it again
	 * drops every series and axis id already held.
	 */
	@Override
	protected void reset()
	{
		series = new List<ChartSeries>();
		axIds = new List<BreakValueProperty>();
	}

	/**
	 * Wraps each private create or set method in a delegate stored in a field; the public getters
	 * for these fields return null until this runs.
	 */
	@Override
	protected void initCallbacks()
	{
		groupingFactory = new StandardElement.ResultAction()
		{
			@Override
			public StandardElement produce()
			{
				return getGrouping0();
			}
		};
		groupingSetter = new StandardElement.AttributeAction()
		{
			@Override
			public void apply(StandardElement grouping)
			{
				setGrouping(grouping);
			}
		};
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
		seriesSetter = new ChartSeries.SeriesHandler()
		{
			@Override
			public void apply(ChartSeries series)
			{
				addSeries(series);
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
		dropLinesFactory = new ChartShapeProps.ShapePropsFactory()
		{
			@Override
			public ChartShapeProps create()
			{
				return createDropLines();
			}
		};
		dropLinesSetter = new ChartShapeProps.ShapePropsHandler()
		{
			@Override
			public void handle(ChartShapeProps dropLines)
			{
				setDropLines(dropLines);
			}
		};
		extLstFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase extLst)
			{
				setExtLst(extLst);
			}
		};
	}

	/**
	 * Appends two default axis ids so that positions 0 and 1 exist for writeElement and the two
	 * axis-id getters; ids already in the list stay ahead of them.
	 */
	@Override
	protected void finish()
	{
		axIds.addItem(new BreakValueProperty());
		axIds.addItem(new BreakValueProperty());
	}

	/**
	 * Starts the element with the caller's prefix and name and no namespace, then writes the
	 * children under "c" in a fixed order, with exactly two axId elements taken from positions 0
	 * and 1.
	 */
	@Override
	public void writeElement(String getPrefix, XmlWriter writer, String writePrefixName)
	{
		writer.writeStartElement(getPrefix, writePrefixName, null);
		{
			if (grouping != null) { grouping.writeElement("c", writer, "grouping"); }
			if (varyColors != null) { varyColors.writeElement("c", writer, "varyColors"); }
			for (ChartSeries ser : series) { ser.writeElement("c", writer, "ser"); }
			if (dataLabels != null) { dataLabels.writeElement("c", writer, "dLbls"); }
			if (dropLines != null) { dropLines.writeElement("c", writer, "dropLines"); }
			getFirstAxId().writeElement("c", writer, "axId");
			getSecondAxId().writeElement("c", writer, "axId");
			if (extLst != null) { extLst.writeElement("c", writer, "extLst"); }
		}
		writer.writeEndElement();
	}

	private StandardElement.ResultAction groupingFactory;
	public StandardElement.ResultAction getGroupingFactory()
	{
		return groupingFactory;
	}
	
	/**
	 * Factory path: creates an empty grouping, stores it and returns it for the caller to fill. A
	 * second call while one is set throws SystemException, whereas setGrouping replaces without
	 * any check.
	 */
	private StandardElement getGrouping0()
	{
		if (grouping != null)
		{
			throw new SystemException("Only one <grouping> element can be added.");
		}
		grouping = new StandardElement();
		return grouping;
	}

	private StandardElement.AttributeAction groupingSetter;
	public StandardElement.AttributeAction getGroupingSetter()
	{
		return groupingSetter;
	}
	    
	private void setGrouping(StandardElement grouping)
	{
		this.grouping = grouping;
	}

	private BoolElement.ValueFactory varyColorsFactory;
	public BoolElement.ValueFactory getVaryColorsFactory()
	{
		return varyColorsFactory;
	}
	
	private BoolElement createVaryColors()
	{
		if (varyColors != null)
		{
			throw new SystemException("Only one <varyColors> element can be added.");
		}
		varyColors = new BoolElement();
		return varyColors;
	}

	private BoolElement.ValueSetter varyColorsSetter;
	public BoolElement.ValueSetter getVaryColorsSetter()
	{
		return varyColorsSetter;
	}
	    
	private void setVaryColors(BoolElement varyColors)
	{
		this.varyColors = varyColors;
	}

	private SeriesBase.SeriesFactory seriesFactory;
	@Override
	public SeriesBase.SeriesFactory getSeriesFactory()
	{
		return seriesFactory;
	}
	
	/**
	 * No limit here: each call appends a new empty series, so three calls leave three more entries
	 * in getSeries().
	 */
	private SeriesBase createSeries()
	{
		ChartSeries ser = new ChartSeries();
		series.addItem(ser);
		return ser;
	}

	private ChartSeries.SeriesHandler seriesSetter;
	public ChartSeries.SeriesHandler getSeriesSetter()
	{
		return seriesSetter;
	}
	    
	private void addSeries(ChartSeries series)
	{
		this.series.addItem(series);
	}

	private DataLabels.ResultGetter dataLabelsFactory;
	public DataLabels.ResultGetter getDataLabelsFactory()
	{
		return dataLabelsFactory;
	}
	
	private DataLabels createDataLabels()
	{
		if (dataLabels != null)
		{
			throw new SystemException("Only one <dLbls> element can be added.");
		}
		dataLabels = new DataLabels();
		return dataLabels;
	}

	private DataLabels.ValueSetter dataLabelsSetter;
	public DataLabels.ValueSetter getDataLabelsSetter()
	{
		return dataLabelsSetter;
	}
	    
	private void setDataLabels(DataLabels dataLabels)
	{
		this.dataLabels = dataLabels;
	}

	private ChartShapeProps.ShapePropsFactory dropLinesFactory;
	public ChartShapeProps.ShapePropsFactory getDropLinesFactory()
	{
		return dropLinesFactory;
	}
	
	private ChartShapeProps createDropLines()
	{
		if (dropLines != null)
		{
			throw new SystemException("Only one <dropLines> element can be added.");
		}
		dropLines = new ChartShapeProps();
		return dropLines;
	}

	private ChartShapeProps.ShapePropsHandler dropLinesSetter;
	public ChartShapeProps.ShapePropsHandler getDropLinesSetter()
	{
		return dropLinesSetter;
	}
	    
	private void setDropLines(ChartShapeProps dropLines)
	{
		this.dropLines = dropLines;
	}

	private ExtensionBase.ExtensionFactory extLstFactory;
	@Override
	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}
	
	/**
	 * Creates the concrete ExtensionList2, the type that setExtLst casts to and readElement
	 * builds.
	 */
	private ExtensionBase createExtLst()
	{
		if (extLst != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	private ExtensionBase.ExtensionSetter extLstSetter;
	@Override
	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}
	    
	/**
	 * The argument must be an ExtensionList2; any other ExtensionBase fails the cast with
	 * ClassCastException.
	 */
	private void setExtLst(ExtensionBase extLst)
	{
		this.extLst = (ExtensionList2)extLst;
	}

	public StandardElement getGrouping()
	{
		return grouping;
	}

	public BoolElement getVaryColors()
	{
		return varyColors;
	}

	/**
	 * The array's runtime type is ChartSeries[] even though it is declared as SeriesBase[], so
	 * storing another SeriesBase subtype into it throws ArrayStoreException.
	 */
	@Override
	public SeriesBase[] getSeries()
	{
		return series.toArray(new ChartSeries[0]);
	}

	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	public ChartShapeProps getDropLines()
	{
		return dropLines;
	}

	/**
	 * Reads position 0, which holds a default from finish unless an axId child was read before
	 * finish ran.
	 */
	public BreakValueProperty getFirstAxId()
	{
		return axIds.get_Item(0);
	}

	public BreakValueProperty getSecondAxId()
	{
		return axIds.get_Item(1);
	}

	@Override
	public ExtensionBase getExtLst()
	{
		return extLst;
	}

	public static abstract class ChartElementAction extends MulticastDelegate
	{
		public abstract void apply(AreaChartElement element);
		/**
		 * Wraps apply for this element in an AsyncCall handed to AsyncInvoker.beginInvoke; the
		 * AsyncResult it returns is what finish takes.
		 */
		public final AsyncResult schedule(final AreaChartElement element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ChartElementAction.this.apply(element);
				}
			});
		}
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
