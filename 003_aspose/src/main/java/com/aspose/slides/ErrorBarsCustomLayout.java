package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Error bars for a single series point, including custom plus/minus amounts.
 */
class ErrorBarsCustomLayout extends ErrorBarsLayoutBase
{
	ErrorBarsCustomLayout(SeriesPoint point)
	{
		setPoint(point);
	}

	@Override
	protected void calculateCustomErrorBars(SeriesPoint point)
	{
		double value = this.getPoint().getValue();

		double bottom = ((ErrorBarsCustomValues)point.getOwner().getDataPoint()
				.getErrorBarsCustomValues()).getMinusAmount();
		double top = ((ErrorBarsCustomValues)point.getOwner()
				.getDataPoint().getErrorBarsCustomValues()).getPlusAmount();

		// Custom amounts are offsets from the point value: value 10, minus 2, plus 3 gives low 8
		// and high 13.
		setLowValue(value - bottom);
		setHighValue(value + top);
	}

	@Override
	protected void calculateErrorBars()
	{
		// Value types 0 to 4 are custom, fixed, percentage, standard deviation and standard error;
		// other values leave the bounds unchanged.
		switch (getFormat().getErrorBarsFormat().getValueType())
		{
			case 0:
				calculateCustomErrorBars(getPoint());
				break;
			case 1:
				this.calculateFixedValue(getPoint().getValue());
				break;
			case 2:
				this.calculatePercentage(getPoint().getValue());
				break;
			case 3:
				this.calculateStandardDeviation(getPoint().getValue());
				break;
			case 4:
				this.calculateStandardError(getPoint().getValue());
				break;
		}
	}

	@Override
	protected double getAverage()
	{
		List<SeriesPoint> points = ((ChartSeriesLayoutBase)ValueConverter.castTo(getSeriesLayout(), ChartSeriesLayoutBase.class)).points;
		double av = 0.0;
		for (SeriesPoint point : points)
		{
			av += point.getValue();
		}
		// Divides by the point count; an empty series gives NaN.
		av /= points.size();
		return av;
	}

	@Override
	protected double getStandardDeviation()
	{
		List<SeriesPoint> points = ((ChartSeriesLayoutBase)ValueConverter.castTo(getSeriesLayout(), ChartSeriesLayoutBase.class)).points;
		double average = this.getAverage();
		double sigma = 0.0;
		for (int index = 0; index < points.size(); index++)
		{
			sigma += IndexMath.pow(points.get_Item(index).getValue() - average, 2.0);
		}
		// Sample standard deviation with divisor n-1; values 2, 4, 6 give a mean of 4, a sum of
		// squares of 8, and sqrt(8/2) = 2. One point divides by zero.
		sigma /= (points.size() - 1);
		return IndexMath.sqrt(sigma);
	}

	final void updateAxis()
	{
		ValueAxisBase y = (ValueAxisBase)ValueConverter.castTo(((ChartSeriesLayoutBase)ValueConverter.castTo(this.getSeriesLayout(), ChartSeriesLayoutBase.class)).getChart2().axis, ValueAxisBase.class);

		PointF widthRange = this.getPoint().getPosition().toPointF();

		// For standard deviation the bars are centred on the series average, not the point,
		// keeping the point's x.
		if (this.getFormat().getErrorBarsFormat().getValueType() == 3)
		{
			this.basePoint.setY(y.valueToPosition(getAverage()));
			this.basePoint.setX(widthRange.getX());
		}
		else
		{
			this.basePoint.setX(widthRange.getX());
			this.basePoint.setY(widthRange.getY());
		}

		// Type 0 draws both bars, 1 only the plus bar, 2 only the minus bar.
		if (this.getFormat().getErrorBarsFormat().getType() == 1 || this.getFormat().getErrorBarsFormat().getType() == 0)
		{
			this.positivePoint.setY(y.valueToPosition(this.getHighValue()));
			this.positivePoint.setX(this.basePoint.getX());
		}

		if (this.getFormat().getErrorBarsFormat().getType() == 2 || this.getFormat().getErrorBarsFormat().getType() == 0)
		{
			this.negativePoint.setY(y.valueToPosition(this.getLowValue()));
			this.negativePoint.setX(this.basePoint.getX());
		}

		// All three points are recalculated after being set, so screen coordinates used by
		// updateEndCaps are current.
		this.basePoint.recalculate();
		this.negativePoint.recalculate();
		this.positivePoint.recalculate();
	}

	@Override
	protected void updateEndCaps()
	{
		if (this.getFormat().getErrorBarsFormat().getType() == 1 || this.getFormat().getErrorBarsFormat().getType() == 0)
		{
			this.getFormat().addBarLine(this.positivePoint.getLocation().toPointF(), new PointF(this.basePoint.getScreenX(), this.basePoint.getScreenY()));

			if (this.getFormat().getErrorBarsFormat().hasEndCap())
			{
				// A cap is a horizontal line 6 units wide, centred on the bar's end.
				this.getFormat().addCapLine(this.positivePoint.getScreenX() - 3, this.positivePoint.getScreenY(),
						this.positivePoint.getScreenX() + 3, this.positivePoint.getScreenY());
			}
		}

		if (this.getFormat().getErrorBarsFormat().getType() == 2 || this.getFormat().getErrorBarsFormat().getType() == 0)
		{
			this.getFormat().addBarLine(this.negativePoint.getLocation().toPointF(), new PointF(this.basePoint.getScreenX(), this.basePoint.getScreenY()));

			if (this.getFormat().getErrorBarsFormat().hasEndCap())
			{
				this.getFormat().addCapLine(this.negativePoint.getScreenX() - 3, this.negativePoint.getScreenY(),
						this.negativePoint.getScreenX() + 3, this.negativePoint.getScreenY());
			}
		}
	}

	@Override
	protected ErrorBars getFormat()
	{
		return this.getPoint().getOwner().getErrorBars();
	}
}
