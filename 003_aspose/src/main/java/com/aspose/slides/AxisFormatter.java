package com.aspose.slides;

/**
 * Layout state of one chart axis while the chart is drawn: scale, units, tick and label spacing,
 * label metrics and the drawing of the axis line and grid lines. It is the axis layout of
 * AxisInfo under the name the chart layout code uses.
 */
class AxisFormatter extends AxisInfo
{
	/**
	 * Width of the widest tick label, set by the label layout and used to place the labels.
	 */
	float categoryLabelWidth = 0;

	/**
	 * Height of the tallest tick label, set by the label layout and used to place the labels.
	 */
	float maxLabelHeight = 0;

	/**
	 * A formatter for the given axis (null for chart types without that axis) at position
	 * axisIndex (0 primary, 1 secondary, 2 tertiary, 3 quaternary) of the chart's layout context.
	 * Layout contexts are always created as ChartContext, the type the axis layout keeps.
	 */
	AxisFormatter(Axis axis, ChartContext context, int axisIndex)
	{
		super(axis, context, axisIndex);
	}

	/**
	 * The value on the scale the axis is drawn on: its logarithm in the axis log base for a
	 * logarithmic axis (100 with base 10 gives 2), the value itself otherwise.
	 */
	final double scaleValue(double value)
	{
		return getAxis().isLogarithmic() ? fromLogScale(value) : value;
	}
}
