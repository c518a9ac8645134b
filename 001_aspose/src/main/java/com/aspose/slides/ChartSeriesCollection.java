package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.annotations.IteratorAnnotation;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.runtime.system.StringFormatter;

import java.util.Iterator;

/**
 * Represents a collection of the series from a chart.
 * A collection of IChartSeries objects.
 * This collection contains chart's series in the order that they are displayed in the chart area.
 * To add or remove series, call the methods add, insert,
 * remove, or removeAt of the collection.
 */
public class ChartSeriesCollection implements IChartSeriesCollection
{
    private Chart chart ;

    private List<IChartSeries> seriesList;

    ChartSeriesCollection(IChart parent)
    {
        seriesList = new List<IChartSeries>();
        chart=(Chart)parent;
    }

    private ChartSeries defaultSeries;

    /**
     * A series of the chart's own type, not listed in the collection: the template that gives the
     * type of a series added to an empty collection.
     */
    ChartSeries getDefaultSeries()
    {
        if (defaultSeries == null)
        {
            defaultSeries = new ChartSeries(chart, chart.getType());
        }
        return defaultSeries;
    }

    /**
     * Gets the IChartSeries element located at the index specified within the collection.
     */
    @Override
    public IChartSeries get_Item(int index)
    {
        return seriesList.get_Item(index);
    }
    /**
     * Gets the number of elements in the collection.
     */
    @Override
    public int size()
    {
        return seriesList.size();
    }

    /**
     * Adds a new series of the given type to the collection.
     */
    @Override
    public IChartSeries add(int type)
    {
        // Axis placement is resolved before the series is listed. The refresh after addItem then
        // regroups it on the chosen axis. Any exception from the checks leaves the list unchanged.
        ChartSeries series = new ChartSeries(chart, type);
        series.setPlotOnSecondAxisSilently(resolvePlotOnSecondAxis(series));
        series.getSeriesData().setIndex(nextSeriesIndex());
        seriesList.addItem(series);
        series.refreshChartLayout();
        return series;
    }

    /**
     * Inserts a new series of the given type at the given index.
     */
    @Override
    public IChartSeries insert(int index, int type)
    {
        ChartSeries series = new ChartSeries(chart, type);
        series.setPlotOnSecondAxisSilently(resolvePlotOnSecondAxis(series));
        series.getSeriesData().setIndex(nextSeriesIndex());
        // The index is checked by the list. A bad index throws after the series is constructed but
        // before it is listed.
        seriesList.insertItem(index, series);
        series.refreshChartLayout();
        return series;
    }

    /**
     * The series index (c:idx, which picks the automatic color and marker) for a new series: past
     * the highest one of the chart's series, so no two share one.
     */
    private long nextSeriesIndex()
    {
        long next = 0;
        for (int i = 0; i < seriesList.size(); i++)
        {
            next = Math.max(next, ((ChartSeries) seriesList.get_Item(i)).getSeriesData().getIndex() + 1);
        }
        return next;
    }

    /**
     * Checks that the new series can be combined with the present ones and
     * returns whether it has to be plotted on the secondary axis.
     */
    private boolean resolvePlotOnSecondAxis(ChartSeries series)
    {
        // Only the first present series decides whether the chart counts as 3D, so a 2D and 3D mix
        // is refused against it.
        if (seriesList.size() > 0)
        {
            boolean is3DChart = ChartTypeCharacterizer.is3DChart(seriesList.get_Item(0).getType());
            for (int index = 1; index < seriesList.size(); index++)
            {
                IChartSeries other = seriesList.get_Item(index);
            }
            if (is3DChart != ChartTypeCharacterizer.is3DChart(series.getType()))
            {
                if (is3DChart)
                {
                    throw new CannotCombine2DAnd3DChartsException(StringFormatter.concat("Cannot combine 2D and 3D chart types ",
                            "(the series to be added is 2D and present series is/are 3D)."));
                }
                throw new CannotCombine2DAnd3DChartsException(StringFormatter.concat("Cannot combine 2D and 3D chart types ",
                        "(the series to be added is 3D and present series is/are 2D)."));
            }
        }
        // The primary axes are preferred; the secondary axis is used only when the primary cannot
        // take the type. If neither can, the series is refused.
        if (((AxesManager) chart.getAxes()).canCombine(series.getType(), false))
        {
            return false;
        }
        if (((AxesManager) chart.getAxes()).canCombine(series.getType(), true))
        {
            return true;
        }
        throw new AxesCompositionNotCombinableException(StringFormatter.concat("Some chart types cannot be combined with other chart types. Select a different chart type. ",
                "Details: axes composition of the series to be added is not combinable with present ",
                "axes composition in chart. So series of this type cannot be added to this chart. ",
                "Preferred axes composition for the series to be added is \"",
                ChartTypeCharacterizer.getAxesCompositionName(ChartTypeCharacterizer.getAxesComposition(series.getType())), "\"."));
    }

    /**
     * Does nothing for a series not in the list. The index applies after the series has been
     * removed.
     */
    void moveSeries(int index, IChartSeries series)
    {
        if (seriesList.containsItem(series))
        {
            seriesList.removeItem(series);
            seriesList.insertItem(index, series);
        }
    }

    /**
     * Adds an existing IChartDataCell object to the series collection.
     */
    @Override
    public IChartSeries add(IChartDataCell cell, int type)
    {
        // A series whose name comes from a single equal cell, with data source type 0, is returned
        // instead of adding a duplicate. In that case the type argument is ignored.
        Iterator iterator = seriesList.iterator();
        while (iterator.hasNext())
        {
            ChartSeries series = (ChartSeries) iterator.next();
            if (series.getName().getDataSourceType() == 0 && series.getName().getAsCells().getCount() == 1 && series.getName().getAsCells().get_Item(0).equals(cell))
            {
                return series;
            }
        }
        IChartSeries series = add(type);
        series.getName().setFromOneCell(cell);
        // A cell of a sheet is the name reference the chart part keeps, with the name cached.
        if (cell.getChartDataWorksheet() != null)
        {
            ((ChartSeries) series).setNameRef(series.getName().getCellsAddressInWorkbook());
            ((ChartSeries) series).nameCache.addItem(series.getName().toString());
        }
        return series;
    }

    /**
     * Adds an existing IChartCellCollection object to the series collection.
     */
    @Override
    public IChartSeries add(IChartCellCollection collection, int type)
    {
        // Matches on equal cell count and equal concatenated cell values, not on cell identity.
        Iterator iterator = seriesList.iterator();
        while (iterator.hasNext())
        {
            ChartSeries series = (ChartSeries) iterator.next();
            if (series.getName().getDataSourceType() == 0 &&
                    series.getName().getAsCells().getCount() == collection.getCount() &&
                    StringFormatter.areEqual(series.getName().getAsCells().getConcatenatedValuesFromCells(),
                            collection.getConcatenatedValuesFromCells()))
            {
                return series;
            }
        }

        IChartSeries series = add(type);
        series.getName().setAsCells(collection);
        return series;
    }

    /**
     * Adds an existing string to a series collection.
     */
    @Override
    public IChartSeries add(String text, int type)
    {
        // A new workbook cell is created on every call, then matched and added as for a single
        // cell.
        ChartDataCell cell = ((ChartDataWorkbook) chart.getChartData().getChartDataWorkbook()).createCell();
        cell.setValue(text);
        return add(cell, type);
    }


    //region Internal element creating methods
    IChartSeries addSeriesToGroup(int type, IChartSeriesGroup seriesGroup, boolean onSecondAxis)
    {
        // Skips the 2D/3D and axes checks; the caller decides the axis and the target group. The
        // axes are refreshed before grouping.
        ChartSeries series = new ChartSeries(chart, type);
        series.setPlotOnSecondAxisSilently(onSecondAxis);
        seriesList.addItem(series);
        ((AxesManager) chart.getAxes()).refresh();

        // group series into the series group
        ((ChartSeriesReadonlyCollection) seriesGroup.getSeries()).addSeries(series);

        return series;
    }

    IChartSeries addSeries(int type, boolean onSecondAxis)
    {
        // Like addSeriesToGroup, but the series group collection chooses the group.
        ChartSeries series = new ChartSeries(chart, type);
        series.setPlotOnSecondAxisSilently(onSecondAxis);
        seriesList.addItem(series);

        ((AxesManager) chart.getAxes()).refresh();

        // group series into the series group
        ((ChartSeriesGroupCollectionImpl) chart.getChartData().getSeriesGroups()).reassignSeries(series);

        return series;
    }
    //endregion


    /**
     * Returns the index of the specified IChartSeries object.
     */
    @Override
    public int indexOf(IChartSeries series)
    {
        return seriesList.indexOfItem(series);
    }

    /**
     * Removes a specified series from the series collection
     */
    @Override
    public void remove(IChartSeries series)
    {
        // An unknown series throws before anything changes. Removal order is list, then axes, then
        // groups.
        int pos = seriesList.indexOfItem(series);
        if (pos == -1)
        {
            throw new ArgumentException("The value parameter was not found in the collection.");
        }
        seriesList.removeItem(series);
        ((AxesManager) chart.getAxes()).refresh();
        ((ChartSeriesGroupCollectionImpl) chart.getChartData().getSeriesGroups()).removeSeries((ChartSeries) series);
    }

    /**
     * Removes a series from the chart specified by an index.
     */
    @Override
    public void removeAt(int index)
    {
        IChartSeries chartSeries = seriesList.get_Item(index);
        this.remove(chartSeries);
    }

    /**
     * Removes all series that have been added.
     */
    @Override
    public void clear()
    {
        // Removing from the end avoids shifting indices. Each removal refreshes the axes and
        // groups separately.
        while (this.size() > 0)
        {
            this.removeAt(this.size() - 1);
        }
    }
    @Override
    @IteratorAnnotation
    public IGenericEnumerator<IChartSeries> iterator()
    {
        return seriesList.iterator();
    }

    @Override
    public void copyTo(ArrayBase array, int index) {
        seriesList.copyTo(array, index);
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }


}
