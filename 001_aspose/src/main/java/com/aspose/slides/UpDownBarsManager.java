package com.aspose.slides;

/**
 * The up-down bars of a series group: whether they are shown, their gap width and the formats of
 * the up and down bars, with the extension list of the bars element kept as read.
 */
class UpDownBarsManager implements IUpDownBarsManager, IChartComponent, ParentComponent
{
    private final IChart chart;
    private final Format upBarsFormat;
    private final Format downBarsFormat;
    private final DataTable.ExtensionData extensionData = new DataTable.ExtensionData();
    private boolean hasUpDownBars;
    // The default gap width of up-down bars is 150 percent.
    private int gapWidth = 150;

    UpDownBarsManager(IChart chart)
    {
        this.chart = chart;
        upBarsFormat = new Format(this);
        downBarsFormat = new Format(this);
    }

    @Override
    public Format getDownBarsFormat()
    {
        return downBarsFormat;
    }

    @Override
    public IFormat getUpBarsFormat()
    {
        return upBarsFormat;
    }

    @Override
    public int getGapWidth()
    {
        return gapWidth;
    }

    @Override
    public void setGapWidth(int value)
    {
        gapWidth = value;
    }

    @Override
    public boolean hasUpDownBars()
    {
        return hasUpDownBars;
    }

    @Override
    public void setUpDownBars(boolean value)
    {
        hasUpDownBars = value;
    }

    final DataTable.ExtensionData getExtensionData()
    {
        return extensionData;
    }

    @Override
    public IChart getChart()
    {
        return chart;
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return (ParentComponent) chart;
    }
}
