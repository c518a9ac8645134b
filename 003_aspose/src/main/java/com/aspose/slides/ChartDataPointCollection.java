package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The data points of one chart series, kept in ascending order of their point index, with the
 * data source type of each value kind of the series.
 */
public class ChartDataPointCollection implements IChartDataPointCollection, IGenericEnumerable<IChartDataPoint>, ParentComponent
{
    private final ChartSeries series;
    private final List<IChartDataPoint> points = new List<IChartDataPoint>();
    // Point index of each entry of points, at the same position.
    private final List<Long> indices = new List<Long>();

    // Data source type of each value kind, shared by the values of all points of the series.
    private final DataSourceTypeHolder valueCell = new DataSourceTypeHolder(0);
    private final DataSourceTypeHolder xCell = new DataSourceTypeHolder(0);
    private final DataSourceTypeHolder yCell = new DataSourceTypeHolder(0);
    private final DataSourceTypeHolder bubbleCell = new DataSourceTypeHolder(0);
    private final DataSourceTypeHolder sizeCell = new DataSourceTypeHolder(0);
    private final DataSourceTypeHolder colorCell = new DataSourceTypeHolder(0);
    private final DataSourceTypeForErrorBarsCustomValues errorBarsCustomValuesTypes = new DataSourceTypeForErrorBarsCustomValues();
    // Extension records read with the data source of each value kind, kept to be written back.
    private final ChartFormatOverrides formatOverrides = new ChartFormatOverrides();

    ChartDataPointCollection(ChartSeries series)
    {
        this.series = series;
    }

    ChartSeries getSeries()
    {
        return series;
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return (ParentComponent) series.getChart();
    }

    DataSourceTypeHolder getValueCell()
    {
        return valueCell;
    }

    DataSourceTypeHolder getXCell()
    {
        return xCell;
    }

    DataSourceTypeHolder getYCell()
    {
        return yCell;
    }

    DataSourceTypeHolder getBubbleCell()
    {
        return bubbleCell;
    }

    DataSourceTypeHolder getSizeCell()
    {
        return sizeCell;
    }

    DataSourceTypeHolder getColorCell()
    {
        return colorCell;
    }

    /**
     * The data source types of the custom error bar values of the points.
     */
    DataSourceTypeForErrorBarsCustomValues getDataSourceTypeForErrorBarsCustomValues()
    {
        return errorBarsCustomValuesTypes;
    }

    ChartFormatOverrides getFormatOverrides()
    {
        return formatOverrides;
    }

    Object getSyncRoot()
    {
        return points.getSyncRoot();
    }

    @Override
    public int size()
    {
        return points.size();
    }

    @Override
    public ChartDataPoint get_Item(int index)
    {
        return (ChartDataPoint) points.get_Item(index);
    }

    int getIndex(ChartDataPoint point)
    {
        return points.indexOf(point);
    }

    /**
     * Returns the point with the given point index, creating and inserting it in index order when
     * there is none.
     */
    @Override
    public IChartDataPoint getOrCreateDataPointByIdx(long value)
    {
        int pos = 0;
        while (pos < indices.size() && indices.get_Item(pos) < value)
            pos++;
        if (pos < indices.size() && indices.get_Item(pos) == value)
            return points.get_Item(pos);
        ChartDataPoint point = new ChartDataPoint(this);
        points.insertItem(pos, point);
        indices.insertItem(pos, value);
        return point;
    }

    @Override
    public void removeAt(int index)
    {
        get_Item(index).remove();
    }

    void removePoint(ChartDataPoint point)
    {
        int pos = points.indexOf(point);
        if (pos >= 0)
        {
            points.removeAt(pos);
            indices.removeAt(pos);
        }
    }

    @Override
    public IGenericEnumerator<IChartDataPoint> iterator()
    {
        return points.iterator();
    }

    @Override
    public int getDataSourceTypeForValues()
    {
        return valueCell.getDataSourceType();
    }

    @Override
    public void setDataSourceTypeForValues(int value)
    {
        valueCell.setDataSourceType(value);
    }

    @Override
    public int getDataSourceTypeForXValues()
    {
        return xCell.getDataSourceType();
    }

    @Override
    public void setDataSourceTypeForXValues(int value)
    {
        xCell.setDataSourceType(value);
    }

    @Override
    public int getDataSourceTypeForYValues()
    {
        return yCell.getDataSourceType();
    }

    @Override
    public void setDataSourceTypeForYValues(int value)
    {
        yCell.setDataSourceType(value);
    }

    @Override
    public int getDataSourceTypeForBubbleSizes()
    {
        return bubbleCell.getDataSourceType();
    }

    @Override
    public void setDataSourceTypeForBubbleSizes(int value)
    {
        bubbleCell.setDataSourceType(value);
    }
}
