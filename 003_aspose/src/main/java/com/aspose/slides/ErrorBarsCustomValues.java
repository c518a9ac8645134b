package com.aspose.slides;

/**
 * The custom error bar amounts of one data point: minus and plus amounts along X and along Y,
 * each a numeric chart value created on first access.
 */
public class ErrorBarsCustomValues implements IErrorBarsCustomValues, ParentComponent
{
    private final ChartDataPoint point;
    private DoubleChartValue xMinus;
    private DoubleChartValue xPlus;
    private DoubleChartValue yMinus;
    private DoubleChartValue yPlus;

    ErrorBarsCustomValues(ChartDataPoint point)
    {
        this.point = point;
    }

    @Override
    public IDoubleChartValue getXMinus()
    {
        if (xMinus == null)
            xMinus = new DoubleChartValue(this, point.getCollection().getDataSourceTypeForErrorBarsCustomValues().getHolder(1), false);
        return xMinus;
    }

    @Override
    public IDoubleChartValue getXPlus()
    {
        if (xPlus == null)
            xPlus = new DoubleChartValue(this, point.getCollection().getDataSourceTypeForErrorBarsCustomValues().getHolder(0), false);
        return xPlus;
    }

    @Override
    public IDoubleChartValue getYMinus()
    {
        if (yMinus == null)
            yMinus = new DoubleChartValue(this, point.getCollection().getDataSourceTypeForErrorBarsCustomValues().getHolder(3), false);
        return yMinus;
    }

    @Override
    public IDoubleChartValue getYPlus()
    {
        if (yPlus == null)
            yPlus = new DoubleChartValue(this, point.getCollection().getDataSourceTypeForErrorBarsCustomValues().getHolder(2), false);
        return yPlus;
    }

    /**
     * The amount below the point's value (Y minus); 0 when none is set.
     */
    double getMinusAmount()
    {
        return amount(getYMinus());
    }

    /**
     * The amount above the point's value (Y plus); 0 when none is set.
     */
    double getPlusAmount()
    {
        return amount(getYPlus());
    }

    private static double amount(IDoubleChartValue value)
    {
        double d = DoubleChartValue.isMissing(value) ? Double.NaN : DoubleChartValue.toDoubleValue(value);
        return Double.isNaN(d) ? 0.0 : d;
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return point;
    }
}
