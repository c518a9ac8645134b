package com.aspose.slides;

/**
 * The error bars of one direction of a chart series: bar type, value type, value, end cap,
 * visibility and line format.
 */
public class ErrorBarsFormat implements IErrorBarsFormat
{
    private final ChartSeries series;
    private final Format format;
    private int type;
    private int valueType;
    private double value;
    private boolean endCap = true;
    private boolean visible;
    private final ExtensionListHolder extensionHolder = new ExtensionListHolder();

    ErrorBarsFormat(ChartSeries series)
    {
        this.series = series;
        this.format = new Format((ParentComponent) series.getChart());
    }

    @Override
    public IFormat getFormat()
    {
        return format;
    }

    /**
     * The error bars element's extension list, kept as read so that it is written back unchanged.
     */
    final ExtensionListHolder getExtensionHolder()
    {
        return extensionHolder;
    }

    @Override
    public int getType()
    {
        return type;
    }

    @Override
    public void setType(int value)
    {
        type = value;
    }

    @Override
    public int getValueType()
    {
        return valueType;
    }

    @Override
    public void setValueType(int value)
    {
        valueType = value;
    }

    @Override
    public double getValue()
    {
        return value;
    }

    @Override
    public void setValue(double value)
    {
        this.value = value;
    }

    @Override
    public boolean hasEndCap()
    {
        return endCap;
    }

    @Override
    public void setEndCap(boolean value)
    {
        endCap = value;
    }

    @Override
    public boolean isVisible()
    {
        return visible;
    }

    @Override
    public void setVisible(boolean value)
    {
        visible = value;
    }
}
