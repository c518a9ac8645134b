package com.aspose.slides;

/**
 * A text value of a chart, such as a series name: either a literal string (data source type 1)
 * or the cells of the chart workbook that hold it (data source type 0).
 */
public class StringChartValue extends BaseChartValue implements IStringChartValue
{
    private IChartCellCollection cells;
    private String literal;

    StringChartValue(ParentComponent parent, DataSourceTypeHolder dataSourceTypeHolder, boolean centralizedTypeChangingRestriction)
    {
        super(parent, dataSourceTypeHolder, centralizedTypeChangingRestriction);
    }

    @Override
    public IChartCellCollection getAsCells()
    {
        // Created on first request, so callers can add cells to a new value.
        if (cells == null)
            cells = new ChartCellCollection(this);
        return cells;
    }

    @Override
    public void setAsCells(IChartCellCollection value)
    {
        cells = value;
    }

    @Override
    public String getAsLiteralString()
    {
        return literal;
    }

    @Override
    public void setAsLiteralString(String value)
    {
        literal = value;
    }

    @Override
    public String getCellsAddressInWorkbook()
    {
        return getAsCells().getCellsAddress();
    }

    /**
     * Makes the value refer to the single given cell.
     */
    @Override
    public void setFromOneCell(IChartDataCell value)
    {
        ChartCellCollection one = new ChartCellCollection(this);
        one.add(value);
        cells = one;
        setDataSourceType(0);
    }

    /**
     * The current data: the literal string for type 1, otherwise the cell collection.
     */
    Object getData()
    {
        return getDataSourceType() == 1 ? literal : getAsCells();
    }

    /**
     * The text of the value: the literal string for type 1, otherwise the joined values of the
     * cells; a series name with no cells yet (its workbook not loaded) reads the name cached in
     * the chart part.
     */
    @Override
    public String toString()
    {
        if (getDataSourceType() == 1)
            return literal == null ? "" : literal;
        if (getAsCells().getCount() == 0 && getParent_Immediate() instanceof ChartSeries)
            return ((ChartSeries) getParent_Immediate()).getCachedName();
        return getAsCells().getConcatenatedValuesFromCells();
    }
}
