package com.aspose.slides;

/**
 * A chart value that is a worksheet cell (data source type 0), a literal string (type 1) or a
 * literal double (type 2), such as the X value of a point.
 */
public class StringOrDoubleChartValue extends BaseChartValue implements IStringOrDoubleChartValue
{
    private IChartDataCell cell;
    private String literalString;
    private double literalDouble = Double.NaN;

    StringOrDoubleChartValue(ParentComponent parent, DataSourceTypeHolder dataSourceTypeHolder, boolean centralizedTypeChangingRestriction)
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
     * NaN until a literal double is set.
     */
    @Override
    public double getAsLiteralDouble()
    {
        return literalDouble;
    }

    public void setAsLiteralDouble(double value)
    {
        literalDouble = value;
    }

    public String getAsLiteralString()
    {
        return literalString;
    }

    public void setAsLiteralString(String value)
    {
        literalString = value;
    }

    /**
     * The current data: the cell's value, the literal string or the literal double, by type.
     */
    Object getData()
    {
        switch (getDataSourceType())
        {
            case 1:
                return literalString;
            case 2:
                return literalDouble;
            default:
                return cell != null ? cell.getValue() : null;
        }
    }

    /**
     * The value as a number; NaN when there is none. Text is parsed as an invariant number and
     * throws when it is not one.
     */
    @Override
    public double toDouble()
    {
        Object data = getData();
        if (data == null)
            return Double.NaN;
        if (data instanceof Number)
            return ((Number) data).doubleValue();
        return Double.parseDouble(data.toString().trim());
    }

    /**
     * True when the value holds nothing: a NaN double literal, a null or empty string literal, or
     * no cell or an empty cell. With textIsEmpty, text that is not a number counts as empty too.
     */
    static boolean isEmpty(StringOrDoubleChartValue value, boolean textIsEmpty)
    {
        Object data = value.getData();
        if (data == null || "".equals(data))
            return true;
        if (data instanceof Double && Double.isNaN((Double) data))
            return true;
        if (!textIsEmpty || data instanceof Number)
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
    static String getValueText(StringOrDoubleChartValue value)
    {
        if (isEmpty(value, false))
            return "";
        Object data = value.getData();
        return data instanceof Number ? com.aspose.slides.ms.System.FloatUtil.toInvariantString(((Number) data).doubleValue()) : data.toString();
    }

    /**
     * The value as text for a string literal point; same as {@link #getValueText}.
     */
    static String getValue(StringOrDoubleChartValue value)
    {
        return getValueText(value);
    }
}
