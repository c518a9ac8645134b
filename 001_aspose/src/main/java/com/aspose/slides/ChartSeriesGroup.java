package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/// <summary>
/// Represents the chart's group of series.
/// </summary>
public class ChartSeriesGroup implements IChartSeriesGroup
{

    private GroupData groupData;
    private int type ;
    private boolean plotOnSecondAxis ;
    private ChartSeriesReadonlyCollection series;
    private UpDownBarsManager upDownBars;
    private int gapWidth ;
    private int gapDepth ;
    private int firstSliceAngle;

    private boolean colorVaried ;
    private boolean pieOrDoughnut ;

    /**
     * Built around its first series. The group type and the secondary-axis flag are copied from
     * that series at creation. Gap width starts at 150; gap depth and first slice angle start at
     * 0.
     */
    ChartSeriesGroup(ChartSeries s)
    {
        this.gapWidth = 150;
        this.groupData = new GroupData(this);
        this.type = ChartTypeCharacterizer.getGroupType(s.getType());
        this.plotOnSecondAxis = s.getPlotOnSecondAxis();
        this.series = new ChartSeriesReadonlyCollection(this);
        // The series is added to the group before the up-down bars manager exists.
        this.series.addSeries(s);
        this.upDownBars = new UpDownBarsManager(s.getChart());
    }

    @Override
    public int getType()
    {
        return this.type;
    }
    @Override
    public boolean getPlotOnSecondAxis()
    {
        return this.plotOnSecondAxis;
    }

    @Override
    public IChartSeriesReadonlyCollection getSeries()
    {
        return this.series;
    }
    @Override
    public IChartSeries get_Item(int i)
    {
        return this.series.get_Item(i);
    }

    @Override
    public IUpDownBarsManager getUpDownBars()
    {
        return this.upDownBars;
    }

    /**
     * The chart the group belongs to: that of the series it was built around.
     */
    final IChart getChart()
    {
        return this.upDownBars.getChart();
    }

    @Override
    public int getGapWidth()
    {
        return this.gapWidth;
    }
    @Override
    public void setGapWidth(int value)
    {
            // No range check here. ChartSeries reads only the low 16 bits of this value.
            this.gapWidth = value;
    }

    @Override
    public int getGapDepth()
    {
        return this.gapDepth;
    }
    @Override
    public void setGapDepth(int value)
    {
        this.gapDepth = value;
    }

    @Override
    public int getFirstSliceAngle()
    {
        return this.firstSliceAngle;
    }
    @Override
    public void setFirstSliceAngle(int value)
    {
        // Accepts 0..360 inclusive, so 400 is rejected with ArgumentOutOfRangeException. The value
        // is stored as given.
        if (((value & 0xffff) >= 0) && ((value & 0xffff) <= 360))
        {
            this.firstSliceAngle = value;
        }
        else
        {
            throw new ArgumentOutOfRangeException("FirstSliceAngle can be from 0 to 360 degrees.");
        }
    }

    byte getGroupDataByte()
    {
        return getGroupData().getByteValue();
    }
    byte getGroupDataByteB()
    {
        return getGroupData().getLinesFlag();
    }

    int getGroupDataInt()
    {
        return getGroupData().getIntValue();
    }

    boolean getGroupDataFlag()
    {
        return getGroupData().getPieFlag();
    }

    int getGroupDataShape()
    {
        return getGroupData().getAngleValue();
    }

    double getGroupDataDouble()
    {
        return getGroupData().getDoubleValue();
    }

    int getGroupDataGap()
    {
        return getGroupData().getShapeValue();
    }

    @Override
    public boolean isColorVaried()
    {
        return colorVaried;
    }
    @Override
    public void isColorVaried(boolean value)
    {
        colorVaried = value;
    }

    @Override
    public boolean hasSeriesLines()
    {
        return getGroupData().getSeriesLinesFlag();
    }
    @Override
    public void hasSeriesLines(boolean value)
    {
        getGroupData().setSeriesLines(value);
    }

    boolean getGroupDataLines()
    {
        return getGroupData().getFlagValue();
    }

    boolean getGroupDataSeriesFlag()
    {
        return getGroupData().getColorFlag();
    }

    boolean isPieOrDoughnut()
    {
        // True only for group types 49 and 51.
        return ((this.getType() == 49) || (this.getType() == 51));
    }

    int getGroupDataAngle()
    {
        return getGroupData().getSeriesCount();
    }


    GroupData getGroupData()
    {
        return groupData;
    }

}
