/*
 * Moves chart axis settings between the chart's axes manager and the plot area element model, in
 * both directions. On reading, applyAxesLayout chooses which plot area element feeds the
 * horizontal, vertical, secondary and series axes, using how many axes the manager holds and each
 * element's geometry value, and loads them through ChartAxisSerializer; applyValueAxes does
 * similar matching for PlotArea2 through AxisXmlHelper. On writing, applyChartAxes gets a data
 * kind name for each axis from the series types (getAxisNamesForType), adds one axis element per
 * axis in the order from getAxesInOrder, and then fills in crossing elements. applyScalings writes
 * scaling axes for a few series types, and collectAxisIds reads the ids of extra axes from a plot
 * area with three or four axis elements.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.SerializationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Static-only helper with no fields; every method gets the manager, the element model and the read
 * or load context as arguments, so calls share no state.
 */
class ChartAxesHelper
{
	// =======================================================================
	//    Axes Helper Methods
	// =======================================================================

	/**
	Reads the axis elements of the plot area into the axes of the manager.
	
	@param plotGroupElement The axes manager that receives the axis properties.
	@param plotAreaElementData The plot area element holding the axis elements.
	@param readContext The chart read context.
	*/
	public static void applyAxesLayout(IAxesManager plotGroupElement, com.aspose.slides.internal.odf.PlotArea plotAreaElementData, ChartReadContext readContext)
	{
		// The number of non-null axes in the manager picks the mapping branch below; a count of 0,
		// 1 or 5 matches no branch, so nothing is loaded.
		int acceptedAxesCount = 0;
		acceptedAxesCount = acceptedAxesCount + (plotGroupElement.getHorizontalAxis() != null ? 1 : 0);
		acceptedAxesCount = acceptedAxesCount + (plotGroupElement.getVerticalAxis() != null ? 1 : 0);
		acceptedAxesCount = acceptedAxesCount + (plotGroupElement.getSecondaryHorizontalAxis() != null ? 1 : 0);
		acceptedAxesCount = acceptedAxesCount + (plotGroupElement.getSecondaryVerticalAxis() != null ? 1 : 0);
		acceptedAxesCount = acceptedAxesCount + (plotGroupElement.getSeriesAxis() != null ? 1 : 0);

		// The null check comes after the count because the count reads only the manager.
		if (plotAreaElementData == null)
		{
			throw new com.aspose.slides.exceptions.Exception("plotAreaElementData must not be null.");
		}

		// Two axes: element 0 goes to the horizontal axis when its geometry value is 0 or 3, else
		// the two elements swap. Example: geometry values 1 and 0 load element 1 into the
		// horizontal axis and element 0 into the vertical one.
		if (acceptedAxesCount == 2)
		{
			com.aspose.slides.internal.odf.PresentationElementBase axis1Properties = null;
			com.aspose.slides.internal.odf.PresentationElementBase axis2Properties = null;

			if (isPrimaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(0).getElement()))
			{
				axis1Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(0).getElement();
				axis2Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(1).getElement();
			}
			else
			{
				axis2Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(0).getElement();
				axis1Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(1).getElement();
			}

			// Loading happens only when both chosen elements are present; otherwise the manager's
			// axes keep their current settings.
			if (axis1Properties != null && axis2Properties != null)
			{
				ChartAxisSerializer.loadAxis(plotGroupElement.getHorizontalAxis(), axis1Properties, readContext);
				ChartAxisSerializer.loadAxis(plotGroupElement.getVerticalAxis(), axis2Properties, readContext);
			}
		}
		else if (acceptedAxesCount == 3)
		{
			com.aspose.slides.internal.odf.PresentationElementBase axis1Properties = null;
			com.aspose.slides.internal.odf.PresentationElementBase axis2Properties = null;
			com.aspose.slides.internal.odf.PresentationElementBase axis3Properties = null;

			// Three axes: each scan takes the first match among elements 0 to 2, primary role for
			// horizontal, secondary role for vertical, and the first ChartAxis instance for the
			// series axis.
			for (int i = 0; i < 3; i++)
			{
				if (isPrimaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement()))
				{
					axis1Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
					break;
				}
			}
			for (int i = 0; i < 3; i++)
			{
				if (isSecondaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement()))
				{
					axis2Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
					break;
				}
			}
			for (int i = 0; i < 3; i++)
			{
				if (ValueConverter.isInstanceOf(plotAreaElementData.getAxes().get_Item(i).getElement(), com.aspose.slides.internal.odf.ChartAxis.class))
				{
					axis3Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
					break;
				}
			}

			if (axis1Properties != null && axis2Properties != null && axis3Properties != null)
			{
				ChartAxisSerializer.loadAxis(plotGroupElement.getHorizontalAxis(), axis1Properties, readContext);
				ChartAxisSerializer.loadAxis(plotGroupElement.getVerticalAxis(), axis2Properties, readContext);
				// When the manager has no series axis object, the raw element is handed to the
				// manager, which must then be an AxesManager for the cast to succeed.
				if (plotGroupElement.getSeriesAxis() != null)
				{
					ChartAxisSerializer.loadAxis(plotGroupElement.getSeriesAxis(), axis3Properties, readContext);
				}
				else
				{
					((AxesManager)plotGroupElement).setSeriesAxisElement((com.aspose.slides.internal.odf.ChartAxis)axis3Properties);
				}
			}
		}
		else if (acceptedAxesCount == 4)
		{
			com.aspose.slides.internal.odf.PresentationElementBase axis1Properties = null;
			com.aspose.slides.internal.odf.PresentationElementBase axis2Properties = null;
			com.aspose.slides.internal.odf.PresentationElementBase axis3Properties = null;
			com.aspose.slides.internal.odf.PresentationElementBase axis4Properties = null;

			// Four axes: scan elements 0 and 1 for the primary role. If both have it, element 1
			// becomes the horizontal axis and element 0 the secondary horizontal; otherwise the
			// first primary element becomes the horizontal axis. Example: geometry values 1 and 0
			// skip element 0 and load element 1 as horizontal.
			for (int i = 0; i < 2; i++)
			{
				if (!isPrimaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement()))
				{
					continue;
				}
				if (i == 0 && isPrimaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i + 1).getElement()))
				{
					axis1Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i + 1).getElement();
					axis3Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
				}
				else
				{
					axis1Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
				}

				break;
			}
			// The same scan for the secondary role fills the vertical axis and, when elements 0
			// and 1 both have that role, the secondary vertical axis.
			for (int i = 0; i < 2; i++)
			{
				if (!isSecondaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement()))
				{
					continue;
				}
				if (i == 0 && isSecondaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i + 1).getElement()))
				{
					axis2Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i + 1).getElement();
					axis4Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
				}
				else
				{
					axis2Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
				}

				break;
			}

			// Collects the largest Fill value seen; collectAxisIds treats this value as an axis
			// id, and it is later raised by one for each pair so the relinked axes get ids above
			// every id read. Example: Fill values 1, 2 and 5 give 5, then the secondary pair gets
			// 6 and the primary pair 7.
			int axis1LayerCompact = 0;
			// With only three elements but four axes, the third element supplies one secondary
			// axis and the other secondary axis reuses a primary element: a primary-role third
			// element pairs with the vertical element, a secondary-role one with the horizontal
			// element. A third element with neither role leaves both secondary slots as set by the
			// scans above.
			if (plotAreaElementData.getAxes().size() == 3)
			{
				axis1LayerCompact = IndexMath.max(axis1Properties.getFill().getValue() , axis2Properties.getFill().getValue());

				com.aspose.slides.internal.odf.PresentationElementBase secondAxesProperties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(2).getElement();
				if (isPrimaryRole(secondAxesProperties))
				{
					axis3Properties = secondAxesProperties;
					axis4Properties = axis2Properties;
					axis1LayerCompact = IndexMath.max(axis1LayerCompact, axis3Properties.getFill().getValue());
				}
				else if (isSecondaryRole(secondAxesProperties))
				{
					axis4Properties = secondAxesProperties;
					axis3Properties = axis1Properties;
					axis1LayerCompact = IndexMath.max(axis1LayerCompact, secondAxesProperties.getFill().getValue());
				}
			}
			else
			{
				// Four or more elements: elements 2 and 3 are scanned the same way. If both have
				// the primary role, element 3 replaces the horizontal element and element 2
				// becomes the secondary horizontal; otherwise the first primary one becomes the
				// secondary horizontal.
				for (int i = 2; i < 4; i++)
				{
					if (!isPrimaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement()))
					{
						continue;
					}

					if (i == 2 && isPrimaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i + 1).getElement()))
					{
						axis1Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i + 1).getElement();
						axis3Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
					}
					else
					{
						axis3Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
					}

					break;
				}

				// The same scan of elements 2 and 3 for the secondary role fills the secondary
				// vertical axis, and the vertical axis too when both have that role.
				for (int i = 2; i < 4; i++)
				{
					if (!isSecondaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement()))
					{
						continue;
					}
					if (i == 2 && isSecondaryRole((com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i + 1).getElement()))
					{
						axis2Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i + 1).getElement();
						axis4Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
					}
					else
					{
						axis4Properties = (com.aspose.slides.internal.odf.PresentationElementBase)plotAreaElementData.getAxes().get_Item(i).getElement();
					}

					break;
				}
			}

			// All four elements are needed; if any slot stayed null, none of the four axes is
			// loaded.
			if (axis1Properties != null && axis2Properties != null && axis3Properties != null && axis4Properties != null)
			{
				ChartAxisSerializer.loadAxis(plotGroupElement.getHorizontalAxis(), axis1Properties, readContext);
				ChartAxisSerializer.loadAxis(plotGroupElement.getVerticalAxis(), axis2Properties, readContext);
				ChartAxisSerializer.loadAxis(plotGroupElement.getSecondaryHorizontalAxis(), axis3Properties, readContext);
				ChartAxisSerializer.loadAxis(plotGroupElement.getSecondaryVerticalAxis(), axis4Properties, readContext);

				// With three elements one secondary axis was loaded from a shared primary element;
				// equal axis ids show the secondary horizontal is that copy, so it is hidden,
				// otherwise the secondary vertical one is.
				if (plotAreaElementData.getAxes().size() == 3)
				{
					if (plotGroupElement.getHorizontalAxis().getFormatData().getAxisId() == plotGroupElement.getSecondaryHorizontalAxis().getFormatData().getAxisId())
					{
						plotGroupElement.getSecondaryHorizontalAxis().setVisible(false);
					}
					else
					{
						plotGroupElement.getSecondaryVerticalAxis().setVisible(false);
					}

					// Each pair gets a fresh id one above the previous, secondary pair first, so
					// the primary pair ends with the highest id.
					axis1LayerCompact++;
					linkAxisPair(plotGroupElement.getSecondaryHorizontalAxis(),
						plotGroupElement.getSecondaryVerticalAxis(),
						plotAreaElementData, axis1LayerCompact);
					axis1LayerCompact++;
					linkAxisPair(plotGroupElement.getHorizontalAxis(), plotGroupElement.getVerticalAxis(), plotAreaElementData, axis1LayerCompact);
				}
			}
		}
	}

	/**
	 * Loads crossing settings for the horizontal axis while the vertical axis still has its loaded
	 * id, then gives the horizontal axis the new id and points each axis's cross id at the other.
	 * The cross id of the vertical axis must be set after the new id, or it would hold the old
	 * one.
	 */
	private static void linkAxisPair(Axis horizontalAxis, Axis verticalAxis, com.aspose.slides.internal.odf.PlotArea plotAreaElementData, int axis1LayerCompact)
	{
		ChartAxisSerializer.loadCrossings(horizontalAxis, verticalAxis.getFormatData().getAxisId(), plotAreaElementData);
		horizontalAxis.getFormatData().setAxisId(axis1LayerCompact);
		horizontalAxis.getFormatData().setCrossAxisId(verticalAxis.getFormatData().getAxisId());
		verticalAxis.getFormatData().setCrossAxisId(horizontalAxis.getFormatData().getAxisId());
	}

	/**
	 * An element counts as primary when its geometry value is 0 or 3; other values are not
	 * primary.
	 */
	private static boolean isPrimaryRole(com.aspose.slides.internal.odf.PresentationElementBase axisProps)
	{
		return (axisProps.getGeometry().getValue() == 0 || axisProps.getGeometry().getValue() == 3);
	}

	/**
	 * An element counts as secondary when its geometry value is 1 or 2, so no element is both
	 * primary and secondary.
	 */
	private static boolean isSecondaryRole(com.aspose.slides.internal.odf.PresentationElementBase axisProps)
	{
		return (axisProps.getGeometry().getValue() == 1 || axisProps.getGeometry().getValue() == 2);
	}

	// ====================================================================
	//    Axes in Charts Helper Methods
	// ====================================================================

	/**
	Read axes ids from chart and adds axes ids to the list.
	
	@param readContext - Access to the XML presentation of the chart.
	@return Returns list of axes ids.
	*/
	static List<Integer> collectAxisIds(ChartReadContext readContext)
	{
		// The list starts empty and stays empty for plot areas with fewer than three or more than
		// four axis elements.
		List<Integer> idList = new List<Integer>();
		com.aspose.slides.internal.odf.PlotArea plotArea = readContext.getPlotAreaData();
		if (plotArea.getAxes().size() == 3)
		{
			// With three elements, only element 2 contributes, and only when it is a
			// CategoryAxisElement; its Fill value is taken as the id.
			if (ValueConverter.isInstanceOf(plotArea.getAxes().get_Item(2).getElement(), com.aspose.slides.internal.odf.CategoryAxisElement.class))
			{
				idList.addItem(((com.aspose.slides.internal.odf.PresentationElementBase)plotArea.getAxes().get_Item(2).getElement()).getFill().getValue());
			}
			else if (!ValueConverter.isInstanceOf(plotArea.getAxes().get_Item(2).getElement(), com.aspose.slides.internal.odf.ChartAxis.class))
			{
			}
		}
		else if (plotArea.getAxes().size() == 4)
		{
			// With four elements, the first catAx and the first valAx are skipped and any later
			// one of each name is remembered, so the last later one wins. Example: catAx, valAx,
			// catAx, valAx remembers elements 2 and 3.
			boolean valueAxisFounded = false;
			boolean catAxisFounded = false;
			com.aspose.slides.internal.odf.PresentationElementBase catGeometry = null;
			com.aspose.slides.internal.odf.PresentationElementBase valGeometry = null;
			// The iterator is disposed in the finally block whenever it implements IDisposable,
			// including when the loop throws.
			Iterator iterator = plotArea.getAxes().iterator();
			try
			{
				while (iterator.hasNext())
				{
					com.aspose.slides.internal.odf.NamedElement item = (com.aspose.slides.internal.odf.NamedElement)iterator.next();
					if ("catAx".equals(item.getName()))
					{
						if (catAxisFounded == false)
						{
							catAxisFounded = true;
							continue;
						}

						catGeometry = (com.aspose.slides.internal.odf.PresentationElementBase)item.getElement();
					}
					else if ("valAx".equals(item.getName()))
					{
						if (valueAxisFounded == false)
						{
							valueAxisFounded = true;
							continue;
						}

						valGeometry = (com.aspose.slides.internal.odf.PresentationElementBase)item.getElement();
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}

			// When both later axes were found, the value axis id is added before the category axis
			// id; otherwise the ids of elements 2 and 3 are added in element order.
			if (catGeometry != null && valGeometry != null)
			{
				idList.addItem(valGeometry.getFill().getValue());
				idList.addItem(catGeometry.getFill().getValue());
			}
			else
			{
				idList.addItem(((com.aspose.slides.internal.odf.PresentationElementBase)plotArea.getAxes().get_Item(2).getElement()).getFill().getValue());
				idList.addItem(((com.aspose.slides.internal.odf.PresentationElementBase)plotArea.getAxes().get_Item(3).getElement()).getFill().getValue());
			}
		}
		else if (plotArea.getAxes().size() > 4)
		{
		}

		return idList;
	}

	/**
	Writes the axes of the chart into the plot area element.
	*/
	public static void applyChartAxes(IChart chart, com.aspose.slides.internal.odf.PlotArea plotArea, ChartLoadContext loadContext)
	{
		// First pass: derive the data kind name of each axis from the series types and keep a
		// sample series for each plot, used later to copy number formats.
		IChartData chartData = chart.getChartData();
		IAxesManager axesMngr = chart.getAxes();

		String horAxesDataType = null;
		String vertAxesDataType = null;
		String horAxes2DataType = null;
		String vertAxes2DataType = null;
		String seriesAxisDataType = null;
		IChartSeries mainPlotSampleSeries = null;
		IChartSeries secondPlotSampleSeries = null;
		if (chartData.getSeries().size() > 0)
		{
			Iterator iterator = chartData.getSeries().iterator();
			try
			{
				while (iterator.hasNext())
				{
					// getAxisNamesForType returns three names: horizontal, vertical and series
					// axis; a series not on the second axis fills the primary names, others the
					// secondary ones.
					IChartSeries series = (IChartSeries)iterator.next();
					String[] axisDataTypes = getAxisNamesForType(series.getType());

					if (series.getPlotOnSecondAxis() == false) //we are here with first plot of couble-axes chart
					{
						// The first series fixes each name; later series must have a compatible
						// name or an exception is thrown.
						if (horAxesDataType == null)
						{
							horAxesDataType = axisDataTypes[0];
						}
						else
						{
							// A horizontal name of xVal is replaced by cat when a later series
							// needs cat. The reverse order, cat then xVal, keeps cat because
							// areAxisNamesCompatible accepts it.
							if ("xVal".equals(horAxesDataType) && "cat".equals(axisDataTypes[0])) // xy adn another charts in the same axes
							{
								horAxesDataType = axisDataTypes[0];
							}
							else if (!areAxisNamesCompatible(horAxesDataType, axisDataTypes[0]))
							{
								throw new com.aspose.slides.exceptions.Exception();
							}
						}

						if (vertAxesDataType == null)
						{
							vertAxesDataType = axisDataTypes[1];
						}
						else
						{
							if (!areAxisNamesCompatible(vertAxesDataType, axisDataTypes[1]))
							{
								throw new com.aspose.slides.exceptions.Exception();
							}
						}

						// Only the first series of each plot is kept as the sample.
						if (mainPlotSampleSeries == null)
						{
							mainPlotSampleSeries = series;
						}
					}
					else //we are here with second plot of couble-axes chart
					{
						if (horAxes2DataType == null)
						{
							horAxes2DataType = axisDataTypes[0];
						}
						else
						{
							if ("xVal".equals(horAxes2DataType) && "cat".equals(axisDataTypes[0])) // xy adn another charts in the same axes
							{
								horAxes2DataType = axisDataTypes[0];
							}
							else if (!areAxisNamesCompatible(horAxes2DataType, axisDataTypes[0]))
							{
								throw new com.aspose.slides.exceptions.Exception();
							}
						}

						if (vertAxes2DataType == null)
						{
							vertAxes2DataType = axisDataTypes[1];
						}
						else
						{
							if (!areAxisNamesCompatible(vertAxes2DataType, axisDataTypes[1]))
							{
								throw new com.aspose.slides.exceptions.Exception();
							}
						}

						if (secondPlotSampleSeries == null)
						{
							secondPlotSampleSeries = series;
						}
					}

					// The series axis name is shared by both plots, so every series is checked
					// against the same value.
					if (seriesAxisDataType == null)
					{
						seriesAxisDataType = axisDataTypes[2];
					}
					else
					{
						if (!areAxisNamesCompatible(seriesAxisDataType, axisDataTypes[2]))
						{
							throw new com.aspose.slides.exceptions.Exception();
						}
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}
		else //no series (no axes)
		{
			// Without series, names come from the chart type, the secondary names stay null and
			// there are no sample series.
			String[] axisDataTypes = getAxisNamesForType(chart.getType());

			horAxesDataType = axisDataTypes[0];
			vertAxesDataType = axisDataTypes[1];
			seriesAxisDataType = axisDataTypes[2];
		}

		// need first series sample for NumberFormat
		Dictionary<IAxis, String> axisDataTypeMap = new Dictionary<IAxis, String>();
		// Each present axis is mapped to its name; an axis whose name is null is later skipped by
		// applyAxisFormat and gets no element.
		if (axesMngr.getHorizontalAxis() != null)
		{
			axisDataTypeMap.addItem(axesMngr.getHorizontalAxis(), horAxesDataType);
		}
		if (axesMngr.getVerticalAxis() != null)
		{
			axisDataTypeMap.addItem(axesMngr.getVerticalAxis(), vertAxesDataType);
		}
		if (axesMngr.getSecondaryHorizontalAxis() != null)
		{
			axisDataTypeMap.addItem(axesMngr.getSecondaryHorizontalAxis(), horAxes2DataType);
		}
		if (axesMngr.getSecondaryVerticalAxis() != null)
		{
			axisDataTypeMap.addItem(axesMngr.getSecondaryVerticalAxis(), vertAxes2DataType);
		}
		if (axesMngr.getSeriesAxis() != null)
		{
			axisDataTypeMap.addItem(axesMngr.getSeriesAxis(), seriesAxisDataType);
		}

		// The series axis gets no sample entry, so its lookup in applyAxisFormat yields null.
		Dictionary<IAxis, IChartSeries> seriesSampleMap = new Dictionary<IAxis, IChartSeries>();
		if (axesMngr.getHorizontalAxis() != null)
		{
			seriesSampleMap.addItem(axesMngr.getHorizontalAxis(), mainPlotSampleSeries);
		}
		if (axesMngr.getVerticalAxis() != null)
		{
			seriesSampleMap.addItem(axesMngr.getVerticalAxis(), mainPlotSampleSeries);
		}
		if (axesMngr.getSecondaryHorizontalAxis() != null)
		{
			seriesSampleMap.addItem(axesMngr.getSecondaryHorizontalAxis(), secondPlotSampleSeries);
		}
		if (axesMngr.getSecondaryVerticalAxis() != null)
		{
			seriesSampleMap.addItem(axesMngr.getSecondaryVerticalAxis(), secondPlotSampleSeries);
		}

		// Elements are added in this order; null slots for missing axes are skipped.
		IAxis[] axes = getAxesInOrder(chartData.getSeriesGroups(), axesMngr);

		for (IAxis axis : axes)
		{
			if (axis != null)
			{
				applyAxisFormat(
					(Axis)axis, axisDataTypeMap, seriesSampleMap, chart,
					plotArea, loadContext);
			}
		}

		// Second pass: the k-th non-null axis is paired by position with the k-th axis element of
		// the plot area, stopping when the elements run out.
		int axisElIndex = 0;
		for (IAxis axis : axes)
		{
			if (axis != null)
			{

				if (plotArea.getAxes().size() == axisElIndex)
				{
					break;
				}

				com.aspose.slides.internal.odf.PresentationElementBase axisProps =
					(com.aspose.slides.internal.odf.PresentationElementBase)plotArea.getAxes().get_Item(axisElIndex).getElement();
				axisElIndex++;

				// Every element whose Fill value equals this element's Background value receives
				// this axis's crossing setting.
				for (int i = 0; i < plotArea.getAxes().size(); i++)
				{
					com.aspose.slides.internal.odf.PresentationElementBase internalAxisProperties =
						(com.aspose.slides.internal.odf.PresentationElementBase)plotArea.getAxes().get_Item(i).getElement();

					if (internalAxisProperties.getFill().getValue() == axisProps.getBackground().getValue())
					{
						// For cross type 2 the numeric crossing point is written to a crossesAt
						// child, created through setTextAlign when getTransform is null and reused
						// otherwise.
						if (axis.getCrossType() == 2)
						{
							com.aspose.slides.internal.odf.CrossesAtElement crossAt = internalAxisProperties.getTransform() == null
								? (com.aspose.slides.internal.odf.CrossesAtElement)internalAxisProperties.setTextAlign("crossesAt").getElement()
								: (com.aspose.slides.internal.odf.CrossesAtElement)internalAxisProperties.getTransform().getElement();
							crossAt.setValue(axis.getCrossAt());
						}
						else
						{
							// For other cross types a crosses child gets the cross type, but only
							// while the element's EffectList value is false.
							if (internalAxisProperties.getEffectList().getValue() == false)
							{
								com.aspose.slides.internal.odf.CrossesElement crossType = internalAxisProperties.getTransform() == null
									? (com.aspose.slides.internal.odf.CrossesElement)internalAxisProperties.setTextAlign("crosses").getElement()
									: (com.aspose.slides.internal.odf.CrossesElement)internalAxisProperties.getTransform().getElement();
								crossType.setValue(axis.getCrossType());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Names are compatible when they are equal, when name2 is null, when both are among xVal, yVal
	 * and val, or when name1 is cat and name2 is xVal. Order matters: ("cat", "xVal") is true but
	 * ("xVal", "cat") is false, which is why callers test that pair first. Example: ("val",
	 * "yVal") is true and ("cat", "val") is false.
	 */
	private static boolean areAxisNamesCompatible(String name1, String name2)
	{
		if (name2 != null && !StringExtensions.areEqual(name1, name2))
		{
			if (("xVal".equals(name1) || "yVal".equals(name1) || "val".equals(name1)) &&
				("xVal".equals(name2) || "yVal".equals(name2) || "val".equals(name2)))
			{
				return true;
			}
			else if ("cat".equals(name1) && "xVal".equals(name2))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return true;
		}
	}

	/**
	 * Adds one axis element for the axis, chosen by its data kind name, copies a number format
	 * from sample data when the axis links it to the source, then saves the axis into the new
	 * element. Nothing is added when the axis has no name in the map.
	 */
	private static void applyAxisFormat(Axis axis, Dictionary<IAxis, String> axisDataTypes, Dictionary<IAxis, IChartSeries> axesSampleSeries, IChart chart, com.aspose.slides.internal.odf.PlotArea plotArea, ChartLoadContext loadContext)
	{
		// Single-element arrays receive the tryGetValue results; a missing key leaves null in
		// them.
		String[] axisDataTypeRef = new String[]{null};
		axisDataTypes.tryGetValue(axis, axisDataTypeRef);
		String axisDataType = axisDataTypeRef[0];

		IChartSeries[] sampleSeriesRef = new IChartSeries[]{null};
		axesSampleSeries.tryGetValue(axis, sampleSeriesRef);
		IChartSeries sampleSeries = sampleSeriesRef[0];

		IChartData chartData = chart.getChartData();

		// Number formats are copied from cells only when the workbook source type is 2.
		boolean useCellsForNumberFormat = ((ChartData)chartData).getWorkbookManager().getSourceType() == 2;

		if (axisDataType != null)
		{
			com.aspose.slides.internal.odf.PresentationElementBase axisProps = null;

			if ("cat".equals(axisDataType))
			{
				// A cat axis becomes a dateAx element when its category axis type is 1 and a catAx
				// element otherwise.
				if (axis.getCategoryAxisType() == 1)
				{
					axisProps = (com.aspose.slides.internal.odf.PresentationElementBase)plotArea.addAxis("dateAx").getElement();
				}
				else
				{
					axisProps = (com.aspose.slides.internal.odf.PresentationElementBase)plotArea.addAxis("catAx").getElement();
				}

				if (axis.isNumberFormatLinkedToSource())
				{
					// Secondary categories are used only when there is a sample series, it plots
					// on the second axis and the chart uses secondary categories; every other case
					// uses the primary categories.
					IChartCategoryCollection useCategories = sampleSeries == null ||
						sampleSeries.getPlotOnSecondAxis() == false ||
						chart.getChartData().getUseSecondaryCategories() == false
						? chart.getChartData().getCategories()
						: chart.getChartData().getSecondaryCategories();

					IChartDataCell sampleCell = null;
					// The format comes from the first category's cell, so an empty category list
					// or categories not backed by cells leave the number format unchanged.
					if (useCategories.size() > 0 && useCategories.getUseCells() && useCellsForNumberFormat)
					{
						sampleCell = useCategories.get_Item(0).getAsCell();
					}

					if (sampleCell != null)
					{
						axis.setNumberFormat(((ChartDataCell)sampleCell).getNumberFormat(false));
					}
				}
			}
			else if ("val".equals(axisDataType))
			{
				axisProps = (com.aspose.slides.internal.odf.PresentationElementBase)plotArea.addAxis("valAx").getElement();

				// The format of the first data point's value cell is copied only when values come
				// from source type 0 and at least one point exists; a cell that is not a
				// ChartDataCell, or that holds a string, gives General.
				if (useCellsForNumberFormat && axis.isNumberFormatLinkedToSource() && sampleSeries != null && sampleSeries.getDataPoints().getDataSourceTypeForValues() == 0 && sampleSeries.getDataPoints().size() > 0)
				{
					ChartDataCell chartDataCell = ValueConverter.castTo(sampleSeries.getDataPoints().get_Item(0).getValue().getAsCell(), ChartDataCell.class);
					axis.setNumberFormat(chartDataCell != null && !ValueConverter.isInstanceOf(chartDataCell.getValue(), String.class) ? chartDataCell.getNumberFormat(false) : "General");
				}
			}

			else if ("xVal".equals(axisDataType))
			{
				// xVal and yVal also write valAx elements and differ from val only in which value
				// of the first data point supplies the format.
				axisProps = (com.aspose.slides.internal.odf.PresentationElementBase)plotArea.addAxis("valAx").getElement();

				if (useCellsForNumberFormat && axis.isNumberFormatLinkedToSource() && sampleSeries != null && sampleSeries.getDataPoints().getDataSourceTypeForXValues() == 0 && sampleSeries.getDataPoints().size() > 0)
				{
					ChartDataCell xValCell = ValueConverter.castTo(sampleSeries.getDataPoints().get_Item(0).getXValue().getAsCell(), ChartDataCell.class);
					axis.setNumberFormat(xValCell != null && !ValueConverter.isInstanceOf(xValCell.getValue(), String.class) ? xValCell.getNumberFormat(false) : "General");
				}
			}
			else if ("yVal".equals(axisDataType))
			{
				axisProps = (com.aspose.slides.internal.odf.PresentationElementBase)plotArea.addAxis("valAx").getElement();

				if (useCellsForNumberFormat && axis.isNumberFormatLinkedToSource() && sampleSeries != null && sampleSeries.getDataPoints().getDataSourceTypeForYValues() == 0 && sampleSeries.getDataPoints().size() > 0)
				{
					ChartDataCell yValCell = ValueConverter.castTo(sampleSeries.getDataPoints().get_Item(0).getYValue().getAsCell(), ChartDataCell.class);
					axis.setNumberFormat(yValCell != null && !ValueConverter.isInstanceOf(yValCell.getValue(), String.class) ? yValCell.getNumberFormat(false) : "General");
				}
			}

			else if ("ser".equals(axisDataType)) // series axis
			{
				axisProps = (com.aspose.slides.internal.odf.PresentationElementBase)plotArea.addAxis("serAx").getElement();
			}
			else
			{
				// An unknown name throws, so the names from getAxisNamesForType must stay within
				// cat, val, xVal, yVal and ser.
				throw new com.aspose.slides.exceptions.Exception();
			}

			ChartAxisSerializer.saveAxis(axis, axisProps, loadContext);
		}
	}

	/**
	 * Maps a chart or series type to three axis names in the order horizontal, vertical, series
	 * axis; a null entry means that axis has no data kind, so it is skipped when elements are
	 * written, and a type not listed throws. Some groups return val before cat, so their
	 * horizontal axis takes value elements.
	 */
	private static String[] getAxisNamesForType(int chartType)
	{

		switch (chartType)
		{
			case 0:
			case 1:
			case 2:
				return new String[] {"cat", "val", null};

			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
				return new String[] {"cat", "val", "ser"};

			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				return new String[] {"cat", "val", null};

			case 25:
				return new String[] {"cat", "val", "ser"};

			case 26:
			case 29:
				return new String[] {null, null, null};

			case 27:
			case 30:
				return new String[] {null, null, null};

			case 28:
			case 31:
				return new String[] {null, null, null};

			case 32:
			case 34:
			case 35:
				return new String[] {"val", "cat", null};

			case 33:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
				return new String[] {"val", "cat", "ser"};

			case 47:
			case 48:
			case 49:
				return new String[] {"cat", "val", null};

			case 50:
			case 51:
			case 52:
				return new String[] {"cat", "val", "ser"};

			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
				return new String[] {"xVal", "yVal", null};

			case 58:
			case 59:
			case 60:
			case 61:
				return new String[] {"cat", "val", null};

			case 62:
			case 63:
				return new String[] {"cat", "val", "ser"};

			case 64:
			case 65:
				return new String[] {"cat", "val", "ser"};

			case 66:
			case 67:
				return new String[] {null, null, null};

			case 68:
			case 69:
				return new String[] {"xVal", "yVal", null};

			case 70:
			case 71:
			case 72:
				return new String[] {"cat", "val", null};

			default:
				throw new com.aspose.slides.exceptions.Exception();
		}
	}

	/**
	Returns the axes of the manager in write order, which depends on the types of the series groups.
	
	@param seriesGroups The series groups of the chart.
	@param axesManager The axes manager of the chart.
	@return The ordered axes; missing axes are null.
	*/
	private static IAxis[] getAxesInOrder(com.aspose.slides.IChartSeriesGroupCollection seriesGroups, com.aspose.slides.IAxesManager axesManager)
	{
		// Any series group of type 7 to 9 or 39 to 47 sets isStackedBarChart, and the scan stops
		// at the first such group.
		boolean isStackedBarChart = false;

		Iterator iterator = seriesGroups.iterator();
		try
		{
			while (iterator.hasNext())
			{
				IChartSeriesGroup item = (IChartSeriesGroup)iterator.next();
				switch (item.getType())
				{
					case 7:
					case 8:
					case 9:
						isStackedBarChart = true;
						break;
					case 39:
					case 40:
					case 41:
					case 42:
					case 43:
					case 44:
					case 45:
					case 46:
					case 47:
						isStackedBarChart = true;
						break;
					default:
						break;
				}

				if (isStackedBarChart)
				{
					break;
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// Without such a group the order is horizontal, vertical, secondary vertical, secondary
		// horizontal; with one it is vertical, horizontal, secondary horizontal, secondary
		// vertical. The series axis is always last.
		if (isStackedBarChart == false)
		{
			return new IAxis[]
			{
				axesManager.getHorizontalAxis(),
				axesManager.getVerticalAxis(),
				axesManager.getSecondaryVerticalAxis(),
				axesManager.getSecondaryHorizontalAxis(),
				axesManager.getSeriesAxis()
			};
		}
		else
		{
			return new IAxis[]
			{
				axesManager.getVerticalAxis(),
				axesManager.getHorizontalAxis(),
				axesManager.getSecondaryHorizontalAxis(),
				axesManager.getSecondaryVerticalAxis(),
				axesManager.getSeriesAxis()
			};
		}
	}

	// ================================================================
	//    Chart axis Scaling
	// ================================================================
	public static void applyValueAxes(IAxesManager axesManager, com.aspose.slides.internal.odf.PlotArea2 plotAreaElementData, ChartReadContext readContext)
	{
		// When the chart type is not 73 and its kind is 1, only the first axis whose scaling
		// element is a ValueAxisElement is read, and it goes to the vertical axis.
		int chartType = ValueConverter.castTo(axesManager, AxesManager.class).getChart().getType();
		if (chartType != 73 && ChartTypeCharacterizer.getChartKind(chartType) == 1)
		{
			for (int i = 0; i < plotAreaElementData.getAxes().length; i++)
			{

				if (ValueConverter.isInstanceOf(plotAreaElementData.getAxes()[i].getScaling().getElement(), com.aspose.slides.internal.odf.ValueAxisElement.class))
				{
					AxisXmlHelper.applyAxisProperties(axesManager.getVerticalAxis(), plotAreaElementData.getAxes()[i], readContext);
					break;
				}
			}
		}
		else if (plotAreaElementData.getAxes().length == 2)
		{
			// Two axes: an AxisScaling element feeds the vertical axis and a ValueAxisElement the
			// horizontal one; any other scaling element throws.
			for (int i = 0; i < plotAreaElementData.getAxes().length; i++)
			{
				if (ValueConverter.isInstanceOf(plotAreaElementData.getAxes()[i].getScaling().getElement(), com.aspose.slides.internal.odf.AxisScaling.class))
				{
					AxisXmlHelper.applyAxisProperties(axesManager.getVerticalAxis(), plotAreaElementData.getAxes()[i], readContext);
				}
				else if (ValueConverter.isInstanceOf(plotAreaElementData.getAxes()[i].getScaling().getElement(), com.aspose.slides.internal.odf.ValueAxisElement.class))
				{
					AxisXmlHelper.applyAxisProperties(axesManager.getHorizontalAxis(), plotAreaElementData.getAxes()[i], readContext);
				}
				else
				{
					throw new SerializationException("Invalid element type");
				}
			}
		}
		else if (plotAreaElementData.getAxes().length == 3)
		{
			// Three axes: the first AxisScaling element feeds the vertical axis and any later one
			// the secondary vertical axis, while a ValueAxisElement feeds the horizontal one.
			// Other axis counts read nothing.
			boolean verticalApplied = false;
			for (int i = 0; i < plotAreaElementData.getAxes().length; i++)
			{
				if (ValueConverter.isInstanceOf(plotAreaElementData.getAxes()[i].getScaling().getElement(), com.aspose.slides.internal.odf.AxisScaling.class))
				{
					if (verticalApplied)
					{
						AxisXmlHelper.applyAxisProperties(axesManager.getSecondaryVerticalAxis(), plotAreaElementData.getAxes()[i], readContext);
					}
					else
					{
						AxisXmlHelper.applyAxisProperties(axesManager.getVerticalAxis(), plotAreaElementData.getAxes()[i], readContext);
						verticalApplied = true;
					}
				}
				else if (ValueConverter.isInstanceOf(plotAreaElementData.getAxes()[i].getScaling().getElement(), com.aspose.slides.internal.odf.ValueAxisElement.class))
				{
					AxisXmlHelper.applyAxisProperties(axesManager.getHorizontalAxis(), plotAreaElementData.getAxes()[i], readContext);
				}
				else
				{
					throw new SerializationException("Invalid element type");
				}
			}
		}
	}

	public static void applyScalings(IChart chart, com.aspose.slides.internal.odf.PlotArea2 plotArea, ChartLoadContext loadContext)
	{
		// The type of the first series decides the layout, so the chart needs at least one series.
		// Post-increment hands ids 0, 1, 2 to the axes in the order they are written.
		long axisId = 0;
		switch (chart.getChartData().getSeries().get_Item(0).getType())
		{
			case 76:
			case 77:
				{
					// Types 76 and 77 write a catScaling axis from the horizontal axis with id 0,
					// a valScaling axis from the vertical axis with id 1, and a valScaling axis
					// with id 2 only when a secondary vertical axis exists.
					com.aspose.slides.internal.odf.Axis xAxis = plotArea.addAxis();
					xAxis.addScaling("catScaling");
					IAxis pAxis = chart.getAxes().getHorizontalAxis();
					AxisXmlHelper.writeAxis(pAxis, xAxis, loadContext, axisId++);

					com.aspose.slides.internal.odf.Axis yAxis = plotArea.addAxis();
					yAxis.addScaling("valScaling");
					pAxis = chart.getAxes().getVerticalAxis();
					AxisXmlHelper.writeAxis(pAxis, yAxis, loadContext, axisId++);

					if (chart.getAxes().getSecondaryVerticalAxis() != null)
					{
						com.aspose.slides.internal.odf.Axis secondVAxis = plotArea.addAxis();
						secondVAxis.addScaling("valScaling");
						pAxis = chart.getAxes().getSecondaryVerticalAxis();
						AxisXmlHelper.writeAxis(pAxis, secondVAxis, loadContext, axisId++);
					}
					break;
				}
			case 78:
			case 79:
				{
					// Types 78 and 79 write the vertical axis first with id 0, then the horizontal
					// one with id 1.
					com.aspose.slides.internal.odf.Axis yAxis = plotArea.addAxis();
					yAxis.addScaling("valScaling");
					IAxis pAxis = chart.getAxes().getVerticalAxis();
					AxisXmlHelper.writeAxis(pAxis, yAxis, loadContext, axisId++);

					com.aspose.slides.internal.odf.Axis xAxis = plotArea.addAxis();
					xAxis.addScaling("catScaling");
					pAxis = chart.getAxes().getHorizontalAxis();
					AxisXmlHelper.writeAxis(pAxis, xAxis, loadContext, axisId++);
					break;
				}
			case 80:
				{
					// Type 80 writes one catScaling axis filled from the vertical axis; the
					// pre-increment gives it id 1.
					com.aspose.slides.internal.odf.Axis xAxis = plotArea.addAxis();
					xAxis.addScaling("catScaling");
					AxisXmlHelper.writeAxis(chart.getAxes().getVerticalAxis(), xAxis, loadContext, ++axisId);
					break;
				}
			default: break; // not need for other charts
		}
	}
}
