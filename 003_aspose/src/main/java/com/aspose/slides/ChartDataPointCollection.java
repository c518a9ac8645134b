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
    // Reference formula of each value kind, indexed by kind as in ChartSeriesValueHandler (0 x,
    // 1 y, 2 bubble size, 3 value, 4 to 7 custom error bar x plus, x minus, y plus, y minus, 8
    // size, 9 color); null when the kind has no reference.
    private final String[] refs = new String[10];
    // Point count of the numeric cache last read, an unsigned 32-bit value.
    private long pointCount;
    private boolean xValuesPresent;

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

    /**
     * The reference formula of a point value kind (0 x, 1 y, 2 bubble size, 3 value): the one read
     * with the series or, when none was, the address of the workbook cells its points were given
     * (a series added through the chart data), as one range where they run down a column or along
     * a row; null when there is neither.
     */
    private String refOrCells(int kind)
    {
        if (refs[kind] != null || points.size() == 0)
            return refs[kind];
        ChartCellCollection cells = new ChartCellCollection(this);
        boolean down = true, along = true;
        for (int i = 0; i < points.size(); i++)
        {
            ChartDataCell cell = (ChartDataCell) ChartSeriesValueHandler.getPointValue(points.get_Item(i), kind).getAsCell();
            if (cell == null || cell.getWorksheet() == null)
                return null;
            if (i > 0)
            {
                ChartDataCell previous = cells.get_Item(i - 1);
                boolean sameSheet = previous.getWorksheet() == cell.getWorksheet();
                down &= sameSheet && cell.getColumn() == previous.getColumn() && cell.getRow() == previous.getRow() + 1;
                along &= sameSheet && cell.getRow() == previous.getRow() && cell.getColumn() == previous.getColumn() + 1;
            }
            cells.add(cell);
        }
        if (cells.getCount() > 1 && !down && !along)
            return "(" + cells.getCellsAddress() + ")";
        ChartCellCollection first = new ChartCellCollection(this);
        first.add(cells.get_Item(0));
        ChartDataCell last = cells.get_Item(cells.getCount() - 1);
        return first.getCellsAddress() + (cells.getCount() == 1 ? "" : ":" + ChartDataWorkbook.toAbsoluteReference(last.getRow(), last.getColumn()));
    }

    /**
     * The reference formula of the x values (value kind 0).
     */
    String getXRef()
    {
        return refOrCells(0);
    }

    void setXRef(String value)
    {
        refs[0] = value;
    }

    /**
     * The reference formula of the y values (value kind 1).
     */
    String getYRef()
    {
        return refOrCells(1);
    }

    void setYRef(String value)
    {
        refs[1] = value;
    }

    /**
     * The reference formula of the bubble sizes (value kind 2).
     */
    String getBubbleRef()
    {
        return refOrCells(2);
    }

    void setBubbleRef(String value)
    {
        refs[2] = value;
    }

    /**
     * The reference formula of the values (value kind 3).
     */
    String getValueRef()
    {
        return refOrCells(3);
    }

    void setValueRef(String value)
    {
        refs[3] = value;
    }

    /**
     * The reference formula of the custom error bar x plus values (value kind 4).
     */
    String getHighRef()
    {
        return refs[4];
    }

    void setHighRef(String value)
    {
        refs[4] = value;
    }

    /**
     * The reference formula of the custom error bar x minus values (value kind 5).
     */
    String getLowRef()
    {
        return refs[5];
    }

    void setLowRef(String value)
    {
        refs[5] = value;
    }

    /**
     * The reference formula of the custom error bar y plus values (value kind 6).
     */
    String getOpenRef()
    {
        return refs[6];
    }

    void setOpenRef(String value)
    {
        refs[6] = value;
    }

    /**
     * The reference formula of the custom error bar y minus values (value kind 7).
     */
    String getCloseRef()
    {
        return refs[7];
    }

    void setCloseRef(String value)
    {
        refs[7] = value;
    }

    /**
     * The reference formula of the size values (value kind 8).
     */
    String getVolumeRef()
    {
        return refs[8];
    }

    void setVolumeRef(String value)
    {
        refs[8] = value;
    }

    /**
     * The reference formula of the color values (value kind 9).
     */
    String getErrorRef()
    {
        return refs[9];
    }

    void setErrorRef(String value)
    {
        refs[9] = value;
    }

    /**
     * The point count given by the numeric cache of the series values, or past the last point
     * when the points reach further (points added to the series).
     */
    long getPointCount()
    {
        return indices.size() == 0 ? pointCount : Math.max(pointCount, indices.get_Item(indices.size() - 1) + 1);
    }

    void setPointCount(long value)
    {
        pointCount = value;
    }

    void setXValuesPresent(boolean value)
    {
        xValuesPresent = value;
    }

    Object getSyncRoot()
    {
        return points.getSyncRoot();
    }

    /**
     * The category level whose series index is the given number, searched point by point from
     * level 0 up; null when no level has it.
     */
    IChartDataPointLevel getLevelByIndex(int index)
    {
        for (int i = 0; i < points.size(); i++)
        {
            ChartDataPointLevelsManager levels = get_Item(i).getDataPointLevels();
            for (int level = 0; level < levels.getCount(); level++)
            {
                ChartDataPointLevel item = (ChartDataPointLevel) levels.get_Item(level);
                if (item.getSeriesIndex() == index)
                    return item;
            }
        }
        return null;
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
