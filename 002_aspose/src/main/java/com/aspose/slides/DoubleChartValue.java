package com.aspose.slides;

/**
 * A numeric chart value (a point's value, Y value or bubble size): a worksheet cell or a literal
 * double, whichever the data source type selects.
 */
public class DoubleChartValue extends BaseChartValue implements IDoubleChartValue
{
    private IChartDataCell cell;
    private double literal = Double.NaN;

    DoubleChartValue(ParentComponent parent, DataSourceTypeHolder dataSourceTypeHolder, boolean centralizedTypeChangingRestriction)
    {
        super(parent, dataSourceTypeHolder, centralizedTypeChangingRestriction);
    }

    @Override
    public IChartDataCell getAsCell()
    {
        return cell;
    }

    @Override
    public void setAsCell(IChartDataCell value)
    {
        cell = value;
    }

    /**
     * NaN until a literal is set.
     */
    @Override
    public double getAsLiteralDouble()
    {
        return literal;
    }

    @Override
    public void setAsLiteralDouble(double value)
    {
        literal = value;
    }

    /**
     * The number the value stands for: the literal for double literals, else the cell's value; NaN
     * when there is none. Cell text is parsed as an invariant number and throws when it is not one.
     */
    static double toDoubleValue(IDoubleChartValue value)
    {
        if (value.getDataSourceType() == 2)
            return value.getAsLiteralDouble();
        Object data = value.getAsCell() != null ? value.getAsCell().getValue() : null;
        if (data == null)
            return Double.NaN;
        if (data instanceof Number)
            return ((Number) data).doubleValue();
        return Double.parseDouble(data.toString().trim());
    }

    /**
     * True when the value holds nothing: a NaN double literal, or no cell or an empty cell for a
     * worksheet value.
     */
    static boolean isMissing(ISingleCellChartValue value)
    {
        int type = value instanceof IDoubleChartValue ? ((IDoubleChartValue) value).getDataSourceType()
            : value instanceof IStringOrDoubleChartValue ? ((IStringOrDoubleChartValue) value).getDataSourceType() : 0;
        if (type == 2)
        {
            double literal = value instanceof IDoubleChartValue ? ((IDoubleChartValue) value).getAsLiteralDouble()
                : ((IStringOrDoubleChartValue) value).getAsLiteralDouble();
            return Double.isNaN(literal);
        }
        if (type != 0)
            return false;
        Object data = value.getAsCell() != null ? value.getAsCell().getValue() : null;
        return data == null || "".equals(data);
    }

    /**
     * True when the value holds nothing to write; with textIsEmpty, a cell holding text that is
     * not a number counts as empty too.
     */
    static boolean isEmpty(DoubleChartValue value, boolean textIsEmpty)
    {
        if (isMissing(value))
            return true;
        if (!textIsEmpty || value.getDataSourceType() == 2)
            return false;
        Object data = value.getAsCell().getValue();
        if (data instanceof Number)
            return false;
        try
        {
            Double.parseDouble(data.toString().trim());
            return false;
        }
        catch (NumberFormatException e)
        {
            return true;
        }
    }

    /**
     * The value as text, numbers in invariant form; empty when the value holds nothing.
     */
    static String getValueText(DoubleChartValue value)
    {
        if (isMissing(value))
            return "";
        if (value.getDataSourceType() == 2)
            return com.aspose.slides.ms.System.FloatUtil.toInvariantString(value.getAsLiteralDouble());
        Object data = value.getAsCell().getValue();
        return data instanceof Number ? com.aspose.slides.ms.System.FloatUtil.toInvariantString(((Number) data).doubleValue()) : data.toString();
    }
}
