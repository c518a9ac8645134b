package com.aspose.slides;

/**
 * Chart-wide layout questions answered from the chart's type and settings: whether the chart is
 * laid out in 3-D, turned (bars run along the horizontal axis), stacked, or has a data table.
 */
final class ChartLayoutUtil
{
	private ChartLayoutUtil()
	{
	}

	/**
	 * True when the chart's 3-D rotation does not apply: flat (2-D) chart types.
	 */
	static boolean isRotationDisabled(IChart chart)
	{
		return !ChartTypeCharacterizer.is3DChart(chart.getType());
	}

	/**
	 * True when the chart shows a data table below the plot area.
	 */
	static boolean isDataTableEnabled(IChart chart)
	{
		return chart.hasDataTable();
	}

	/**
	 * True for the bar types, whose categories run down the vertical axis and values along the
	 * horizontal one.
	 */
	static boolean isHorizontalType(int type)
	{
		return ChartTypeCharacterizer.isChartTypeBar(type);
	}

	/**
	 * True when the chart's axes are turned: a bar chart.
	 */
	static boolean isRotated(IChart chart)
	{
		return isHorizontalType(chart.getType());
	}

	/**
	 * True for stacked and percent stacked types.
	 */
	static boolean isStackedLayout(IChart chart)
	{
		int type = chart.getType();
		return ChartTypeCharacterizer.isStackedType(type) || ChartTypeCharacterizer.isPercentStackedType(type);
	}

	/**
	 * True for the types drawn in 3-D.
	 */
	static boolean isThreeDLayout(IChart chart)
	{
		return ChartTypeCharacterizer.is3DChart(chart.getType());
	}
}
