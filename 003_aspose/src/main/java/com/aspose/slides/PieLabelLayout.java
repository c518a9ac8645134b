/*
 * Overrides segment layout to store the total, add every segment's absolute value into the sum,
 * and set each segment's normalized value to its absolute value divided by that total.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IndexMath;

class PieLabelLayout extends PieSliceLayout
{
	public PieLabelLayout(double startAngle, ChartSeries series, DataPoint[] dataPoints)
	{
		super(startAngle, series, dataPoints);
	}

	@Override protected void layoutPoints(double total, PieSegment[] points0)
	{
		this.total = total;
		setSum(0);
		for (int i = 0; i < points0.length; i++)
		{
			PieSegment point = points0[i];
			double value = IndexMath.abs(point.getValue());
			setSum(getSum() + value);
			point.setNormalizedValue(value / total);
		}
	}
}
