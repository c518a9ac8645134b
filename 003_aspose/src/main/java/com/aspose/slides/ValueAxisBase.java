package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Layout of a value axis: the data range of its series, the axis bounds and major unit derived
 * from it, and the tick labels placed along the axis. Subclasses decide how the bounds are
 * rounded and how values map to positions (linear, radar or logarithmic).
 */
abstract class ValueAxisBase extends AxisLayout
{
    /**
     * Step between major ticks, in axis units.
     */
    protected double majorUnit;

    /**
     * Lower bound of the axis.
     */
    protected double minValue;

    /**
     * Upper bound of the axis.
     */
    protected double maxValue;

    /**
     * Smallest value of the plotted points.
     */
    protected double dataMinValue;

    /**
     * Largest value of the plotted points.
     */
    protected double dataMaxValue;

    /**
     * True when the lower bound is chosen automatically.
     */
    protected boolean autoMin;

    /**
     * True when the upper bound is chosen automatically.
     */
    protected boolean autoMax;

    /**
     * How the ticks are generated: 0 from the maximum down, 1 from the minimum up, 2 outward from
     * zero.
     */
    protected int axisMode;

    protected ValueAxisBase(AxisFormatter axisFormatter)
    {
        super(axisFormatter);
    }

    /**
     * Rebuilds the tick labels of the axis.
     */
    protected abstract void buildTicks();

    /**
     * Sets minValue, maxValue and majorUnit from the data range and the axis settings.
     */
    protected abstract void calculateBounds();

    /**
     * Finds the data range of the visible points of the series on this axis (0 to 0 when there is
     * none), starts the bounds at that range and lets calculateBounds widen them.
     */
    protected final void prepareTicks()
    {
        boolean found = false;
        double min = 0;
        double max = 0;
        for (int s = 0; s < seriesList.size(); s++)
        {
            List<DataPoint> points = seriesList.get_Item(s).getPoints();
            for (int i = 0; i < points.size(); i++)
            {
                DataPoint point = points.get_Item(i);
                if (point == null || point.isMissingValue())
                {
                    continue;
                }
                double value = point.getYValue2();
                if (!found)
                {
                    min = value;
                    max = value;
                    found = true;
                }
                else
                {
                    min = Math.min(min, value);
                    max = Math.max(max, value);
                }
            }
        }
        dataMinValue = min;
        dataMaxValue = max;
        minValue = min;
        maxValue = max;
        calculateBounds();
    }

    /**
     * Rebuilds the tick labels from the current bounds and major unit, without working them out
     * again from the data.
     */
    protected abstract void rebuildLabels();

    /**
     * Builds the tick labels from the data and then thins them out until they fit the reserved
     * size.
     */
    protected final void createValueLabels(com.aspose.slides.internal.imaging3.ShapeContext reservedSize)
    {
        buildTicks();
        layoutTicks(reservedSize);
    }

    /**
     * Keeps a tick in the list but hides its label.
     */
    protected final void hideTick(TextAxisLabel tick)
    {
        tick.setVisible(false);
    }

    /**
     * True when the first series on the axis is stacked or percent stacked.
     */
    final boolean isStacked()
    {
        if (seriesList.size() == 0)
        {
            return false;
        }
        int type = seriesList.get_Item(0).getSeries().getType();
        return ChartTypeCharacterizer.isStackedType(type) || ChartTypeCharacterizer.isPercentStackedType(type);
    }

    /**
     * Minimum set on the axis by the user.
     */
    final double getUserMinValue()
    {
        return getAxisFormatter().getAxis().getMinValue();
    }

    /**
     * Maximum set on the axis by the user.
     */
    final double getUserMaxValue()
    {
        return getAxisFormatter().getAxis().getMaxValue();
    }

    /**
     * Lower bound of the axis in its own scale.
     */
    final double getScaleMin()
    {
        return minValue;
    }

    /**
     * Upper bound of the axis in its own scale.
     */
    final double getScaleMax()
    {
        return maxValue;
    }
}
