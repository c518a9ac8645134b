package com.aspose.slides;

/**
 * Settings of a series group kept beside its gap width and gap depth: bar overlap, doughnut hole
 * size, second pie size, pie split position, bubble scale, negative bubbles and series lines. A
 * new group starts with the values the chart schema gives an absent element; the pie flag, first
 * slice angle, vary-colors flag and series count are read from the group itself.
 */
class GroupData
{
    private final ChartSeriesGroup group;
    private byte overlap;
    private byte holeSize = 10;
    private int secondPieSize = 75;
    private double pieSplitPosition;
    private int bubbleScale = 100;
    private boolean showNegativeBubbles;
    private boolean seriesLines;

    GroupData(ChartSeriesGroup group)
    {
        this.group = group;
    }

    /** Overlap of bars in percent, -100..100. */
    byte getByteValue()
    {
        return overlap;
    }

    /** Size of the doughnut hole in percent of the diameter. */
    byte getLinesFlag()
    {
        return holeSize;
    }

    /** Size of the second pie of a pie-of-pie chart in percent of the first. */
    int getIntValue()
    {
        return secondPieSize;
    }

    /** True when the group is a pie or doughnut group. */
    boolean getPieFlag()
    {
        return group.isPieOrDoughnut();
    }

    /** Angle of the first pie slice in degrees. */
    int getAngleValue()
    {
        return group.getFirstSliceAngle();
    }

    /** Position at which a pie-of-pie chart splits its points. */
    double getDoubleValue()
    {
        return pieSplitPosition;
    }

    /** Scale of the bubbles in percent of the default size. */
    int getShapeValue()
    {
        return bubbleScale;
    }

    boolean getSeriesLinesFlag()
    {
        return seriesLines;
    }

    void setSeriesLines(boolean value)
    {
        seriesLines = value;
    }

    /** Whether bubbles with negative size are shown. */
    boolean getFlagValue()
    {
        return showNegativeBubbles;
    }

    /** Whether each point takes its own colour. */
    boolean getColorFlag()
    {
        return group.isColorVaried();
    }

    int getSeriesCount()
    {
        return group.getSeries().size();
    }

    void setOverlap(byte value)
    {
        overlap = value;
    }

    void setHoleSize(byte value)
    {
        holeSize = value;
    }

    void setSecondPieSize(int value)
    {
        secondPieSize = value;
    }

    void setPieSplitPosition(double value)
    {
        pieSplitPosition = value;
    }

    void setBubbleScale(int value)
    {
        bubbleScale = value;
    }
}
