/*
 * Lays out and draws the vertical error bars of one chart series point. onInit uses the value type
 * of the Y error bars to pick how the error range is computed. updateAxis turns the point value
 * and the bound values into positions on the chart's value axis, and writeBars draws lines from
 * the point to each bar end. getBaseValueOf and getSortedTree give the mean and the sample
 * standard deviation of all points in the parent series layout.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.IndexMath;

class ErrorBarsCustomLayout extends ErrorBarsLayoutBase
{
	ErrorBarsCustomLayout(SeriesPoint point)
	{
		init(point);
	}

	protected void calculateCustomErrorBars(SeriesPoint point)
	{
		// The point's own value is offset by the minus and plus amounts stored in its data point's
		// custom error bar values.
		double value = this.getOwner().getValue();

		double bottom = ((ErrorBarsCustomValues)point.getInfo().getDataPoint()
				.getErrorBarsCustomValues()).getMinusAmount();
		double top = ((ErrorBarsCustomValues)point.getInfo()
				.getDataPoint().getErrorBarsCustomValues()).getPlusAmount();

		setUpperBound(value - bottom);
		setLowerBound(value + top);
	}

	@Override
	protected void onInit()
	{
		// Value types 0 to 4 select custom amounts, a fixed range, a percentage, standard
		// deviation or standard error; any other value leaves the bounds untouched.
		switch (isVisibleInHierarchy().getFormat3().getValueType())
		{
			case 0:
				calculateCustomErrorBars(getOwner());
				break;
			case 1:
				this.setFixedRange(getOwner().getValue());
				break;
			case 2:
				this.setPercentRange(getOwner().getValue());
				break;
			case 3:
				this.setStdDeviation(getOwner().getValue());
				break;
			case 4:
				this.setStdError(getOwner().getValue());
				break;
		}
	}

	@Override
	protected double getBaseValueOf()
	{
		List<SeriesPoint> points = ValueConverter.castTo(getParent(), ChartSeriesLayoutBase.class).points;
		double av = 0.0;
		for (SeriesPoint point : points)
		{
			av += point.getValue();
		}
		// An empty series divides 0 by 0 and yields NaN.
		av /= points.size();
		return av;
	}

	@Override
	protected double getSortedTree()
	{
		List<SeriesPoint> points = ValueConverter.castTo(getParent(), ChartSeriesLayoutBase.class).points;
		double average = this.getBaseValueOf();
		double sigma = 0.0;
		for (int index = 0; index < points.size(); index++)
		{
			sigma += IndexMath.pow(points.get_Item(index).getValue() - average, 2.0);
		}
		// This divides by n - 1. For values 2, 4 and 6 the mean is 4, the squares sum to 8, 8 / 2
		// = 4, and the result is 2. A single point gives 0 / 0, which is NaN.
		sigma /= (points.size() - 1);
		return IndexMath.sqrt(sigma);
	}

	final void updateAxis()
	{
		ValueAxisBase y = ValueConverter.castTo(ValueConverter.castTo(this.getParent(), ChartSeriesLayoutBase.class).getChart().yAxis, ValueAxisBase.class);

		PointF widthRange = this.getOwner().getPosition();

		// For value type 3 the value marker sits at the series mean on the Y axis and keeps the
		// point's X; otherwise it sits at the point's own position.
		if (this.isVisibleInHierarchy().getFormat3().getValueType() == 3)
		{
			this.valueSettings.setY(y.valueToPosition(getBaseValueOf()));
			this.valueSettings.setX(widthRange.getX());
		}
		else
		{
			this.valueSettings.setX(widthRange.getX());
			this.valueSettings.setY(widthRange.getY());
		}

		// Bar type 0 sets both ends, 1 sets only the plus end and 2 sets only the minus end; each
		// end shares the value marker's X.
		if (this.isVisibleInHierarchy().getFormat3().getType() == 1 || this.isVisibleInHierarchy().getFormat3().getType() == 0)
		{
			this.plusSettings.setY(y.valueToPosition(this.getLowerBound()));
			this.plusSettings.setX(this.valueSettings.getX());
		}

		if (this.isVisibleInHierarchy().getFormat3().getType() == 2 || this.isVisibleInHierarchy().getFormat3().getType() == 0)
		{
			this.minusSettings.setY(y.valueToPosition(this.getLevel()));
			this.minusSettings.setX(this.valueSettings.getX());
		}

		this.valueSettings.markDirty();
		this.minusSettings.markDirty();
		this.plusSettings.markDirty();
	}

	@Override
	protected void writeBars()
	{
		if (this.isVisibleInHierarchy().getFormat3().getType() == 1 || this.isVisibleInHierarchy().getFormat3().getType() == 0)
		{
			this.isVisibleInHierarchy().draw(this.plusSettings.getCenter(), new PointF(this.valueSettings.getAbsoluteX(), this.valueSettings.getAbsoluteY()));

			if (this.isVisibleInHierarchy().getFormat3().hasEndCap())
			{
				this.isVisibleInHierarchy().drawLine(this.plusSettings.getAbsoluteX() - 3, this.plusSettings.getAbsoluteY(),
						this.plusSettings.getAbsoluteX() + 3, this.plusSettings.getAbsoluteY());
			}
		}

		if (this.isVisibleInHierarchy().getFormat3().getType() == 2 || this.isVisibleInHierarchy().getFormat3().getType() == 0)
		{
			this.isVisibleInHierarchy().draw(this.minusSettings.getCenter(), new PointF(this.valueSettings.getAbsoluteX(), this.valueSettings.getAbsoluteY()));

			if (this.isVisibleInHierarchy().getFormat3().hasEndCap())
			{
				this.isVisibleInHierarchy().drawLine(this.minusSettings.getAbsoluteX() - 3, this.minusSettings.getAbsoluteY(),
						this.minusSettings.getAbsoluteX() + 3, this.minusSettings.getAbsoluteY());
			}
		}
	}

	@Override
	protected ErrorBars isVisibleInHierarchy()
	{
		// Only the Y error bars are used, so this layout draws along the value axis.
		return this.getOwner().getInfo().getYErrorBars();
	}
}
