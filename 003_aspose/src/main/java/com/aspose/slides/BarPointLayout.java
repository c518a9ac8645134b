package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Horizontal (x) error bars of a single series point: the bounds lie around the point's x value
 * and are placed on the x axis of the point's chart group.
 */
class BarPointLayout extends ErrorBarsLayoutBase
{
	BarPointLayout(SeriesPoint point)
	{
		init(point);
	}

	@Override
	protected void onInit()
	{
		double value = getOwner().getXValue();
		// Value types 0 to 4 are custom, fixed, percentage, standard deviation and standard error.
		switch (isVisibleInHierarchy().getFormat3().getValueType())
		{
			case 0:
				ErrorBarsCustomValues custom = (ErrorBarsCustomValues) getOwner().getInfo().getDataPoint()
						.getErrorBarsCustomValues();
				setUpperBound(value - DoubleChartValue.toDoubleValue(custom.getXMinus()));
				setLowerBound(value + DoubleChartValue.toDoubleValue(custom.getXPlus()));
				break;
			case 1:
				setFixedRange(value);
				break;
			case 2:
				setPercentRange(value);
				break;
			case 3:
				setStdDeviation(value);
				break;
			case 4:
				setStdError(value);
				break;
		}
	}

	/**
	 * Mean of the x values of the series points.
	 */
	@Override
	protected double getBaseValueOf()
	{
		List<SeriesPoint> points = ValueConverter.castTo(getParent(), ChartSeriesLayoutBase.class).points;
		double sum = 0.0;
		for (SeriesPoint point : points)
		{
			sum += point.getXValue();
		}
		return sum / points.size();
	}

	/**
	 * Sample standard deviation (divisor n-1) of the x values of the series points.
	 */
	@Override
	protected double getSortedTree()
	{
		List<SeriesPoint> points = ValueConverter.castTo(getParent(), ChartSeriesLayoutBase.class).points;
		double average = getBaseValueOf();
		double sigma = 0.0;
		for (int index = 0; index < points.size(); index++)
		{
			sigma += IndexMath.pow(points.get_Item(index).getXValue() - average, 2.0);
		}
		sigma /= (points.size() - 1);
		return IndexMath.sqrt(sigma);
	}

	/**
	 * Places the value point and the two bar ends on the x axis of the chart group.
	 */
	final void updateAxis()
	{
		ValueAxisBase x = ValueConverter.castTo(
				ValueConverter.castTo(getParent(), ChartSeriesLayoutBase.class).getChart().xAxis, ValueAxisBase.class);
		PointF position = getOwner().getPosition();

		// For standard deviation the bars are centred on the series mean, keeping the point's y.
		if (isVisibleInHierarchy().getFormat3().getValueType() == 3)
		{
			valueSettings.setX(x.valueToPosition(getBaseValueOf()));
		}
		else
		{
			valueSettings.setX(position.getX());
		}
		valueSettings.setY(position.getY());

		// Type 0 draws both bars, 1 only the plus bar, 2 only the minus bar.
		if (isVisibleInHierarchy().getFormat3().getType() == 1 || isVisibleInHierarchy().getFormat3().getType() == 0)
		{
			plusSettings.setX(x.valueToPosition(getLowerBound()));
			plusSettings.setY(valueSettings.getY());
		}
		if (isVisibleInHierarchy().getFormat3().getType() == 2 || isVisibleInHierarchy().getFormat3().getType() == 0)
		{
			minusSettings.setX(x.valueToPosition(getLevel()));
			minusSettings.setY(valueSettings.getY());
		}
		valueSettings.markDirty();
		minusSettings.markDirty();
		plusSettings.markDirty();
	}

	@Override
	protected void writeBars()
	{
		if (isVisibleInHierarchy().getFormat3().getType() == 1 || isVisibleInHierarchy().getFormat3().getType() == 0)
		{
			isVisibleInHierarchy().draw(plusSettings.getCenter(), new PointF(valueSettings.getAbsoluteX(), valueSettings.getAbsoluteY()));
			if (isVisibleInHierarchy().getFormat3().hasEndCap())
			{
				// A cap is a vertical line 6 units high, centred on the bar's end.
				isVisibleInHierarchy().drawLine(plusSettings.getAbsoluteX(), plusSettings.getAbsoluteY() - 3,
						plusSettings.getAbsoluteX(), plusSettings.getAbsoluteY() + 3);
			}
		}
		if (isVisibleInHierarchy().getFormat3().getType() == 2 || isVisibleInHierarchy().getFormat3().getType() == 0)
		{
			isVisibleInHierarchy().draw(minusSettings.getCenter(), new PointF(valueSettings.getAbsoluteX(), valueSettings.getAbsoluteY()));
			if (isVisibleInHierarchy().getFormat3().hasEndCap())
			{
				isVisibleInHierarchy().drawLine(minusSettings.getAbsoluteX(), minusSettings.getAbsoluteY() - 3,
						minusSettings.getAbsoluteX(), minusSettings.getAbsoluteY() + 3);
			}
		}
	}

	@Override
	protected ErrorBars isVisibleInHierarchy()
	{
		return getOwner().getInfo().getXErrorBars();
	}
}
