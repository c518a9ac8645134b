package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/// <summary>
/// Represents the chart's group of series.
/// </summary>
public class ChartSeriesGroup implements IChartSeriesGroup, ParentComponent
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
    private int pieSplitBy;
    private int bubbleSizeRepresentation;
    private final ChartDataSettings dataSettings = new ChartDataSettings();
    private final PieSplitCustomPointCollection pieSplitCustomPoints = new PieSplitCustomPointCollection(this);
    private ChartLinesFormat dropLinesFormat;
    private ChartLinesFormat hiLowLinesFormat;
    private ChartLinesFormat serLinesFormat;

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
        // Drop lines, hi-low lines and series lines start hidden (line fill type 0), as when the
        // chart part has no such element.
        this.dropLinesFormat = createHiddenLines();
        this.hiLowLinesFormat = createHiddenLines();
        this.serLinesFormat = createHiddenLines();
    }

    private ChartLinesFormat createHiddenLines()
    {
        ChartLinesFormat lines = new ChartLinesFormat(this);
        lines.getLine().getFillFormat().setFillType((byte) 0);
        return lines;
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return (ParentComponent) getChart();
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


    /**
     * Options of the group kept as read: the negative-bubble flag and the chart and text format
     * extensions.
     */
    ChartDataSettings getDataSettings()
    {
        return dataSettings;
    }

    IChartLinesFormat getDropLinesFormat()
    {
        return dropLinesFormat;
    }

    IChartLinesFormat getHiLowLinesFormat()
    {
        return hiLowLinesFormat;
    }

    IChartLinesFormat getSerLinesFormat()
    {
        return serLinesFormat;
    }

    /**
     * True unless the drop lines are hidden (line fill type 0).
     */
    boolean hasDropLines()
    {
        return dropLinesFormat.getLine().getFillFormat().getFillType() != FillType.NoFill;
    }

    /**
     * True unless the hi-low lines are hidden (line fill type 0).
     */
    boolean hasHiLowLines()
    {
        return hiLowLinesFormat.getLine().getFillFormat().getFillType() != FillType.NoFill;
    }

    /** Size of the doughnut hole in percent of the diameter. */
    byte getDoughnutHoleSize()
    {
        return getGroupData().getLinesFlag();
    }

    void setDoughnutHoleSize(byte value)
    {
        getGroupData().setHoleSize(value);
    }

    /** Overlap of bars in percent, -100..100. */
    byte getOverlap()
    {
        return getGroupData().getByteValue();
    }

    void setOverlap(byte value)
    {
        getGroupData().setOverlap(value);
    }

    /** Size of the second pie of a pie-of-pie chart in percent of the first. */
    int getSecondPieSize()
    {
        return getGroupData().getIntValue();
    }

    void setSecondPieSize(int value)
    {
        getGroupData().setSecondPieSize(value);
    }

    /** Position at which a pie-of-pie chart splits its points. */
    double getPieSplitPosition()
    {
        return getGroupData().getDoubleValue();
    }

    void setPieSplitPosition(double value)
    {
        getGroupData().setPieSplitPosition(value);
    }

    /** Scale of the bubbles in percent of the default size. */
    int getBubbleSizeScale()
    {
        return getGroupData().getShapeValue();
    }

    void setBubbleSizeScale(int value)
    {
        getGroupData().setBubbleScale(value);
    }

    /** How a pie-of-pie chart splits its points (1 custom points, 2 percentage, ...). */
    int getPieSplitBy()
    {
        return pieSplitBy;
    }

    void setPieSplitBy(int value)
    {
        pieSplitBy = value;
    }

    /** What the bubble size stands for: 0 the area, 1 the width. */
    int getBubbleSizeRepresentation()
    {
        return bubbleSizeRepresentation;
    }

    void setBubbleSizeRepresentation(int value)
    {
        bubbleSizeRepresentation = value;
    }

    /**
     * The points of the first series that a pie-of-pie chart split by custom points moves to the
     * second plot.
     */
    @Override
    public PieSplitCustomPointCollection getPieSplitCustomPoints()
    {
        return pieSplitCustomPoints;
    }

}
