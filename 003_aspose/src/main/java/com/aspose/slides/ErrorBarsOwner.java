/*
 * Lays out one data point of a chart series as a chart element, keeping the point's X and Y values
 * captured at construction. Visibility is fixed in the constructor, and updateLayout writes the
 * element's size and its position relative to the series level location back to the data point.
 * getXCoordinate substitutes a 1-based index for a missing X value on category axes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatUtil;

abstract class ErrorBarsOwner extends ChartElement
{
	private DataLabelLayout3 format;
	private ConnectorRouter fill;
	private DataPoint owner;
	private double defaultX;
	private double yPosition;
	
	protected ErrorBarsOwner(DataPoint context)
	{
		// The owner must be set first, since the following lines read it.
		this.setOwner(context);

		this.setYPosition(getOwner().getYValue2());
		this.setDefaultX(getOwner().getXValue());

		// Visible when the chart's display-blanks setting equals 2 or the point has a value.
		this.setVisible(owner.getOwner().getChartSeries().getChart().getDisplayBlanksAs() == 2 || !getOwner().isMissingValue());
	}
	
	@Override
	protected void updateLayout()
	{
		if (this.isVisible2())
	 	{
            // Coordinates are stored relative to the level location, not as absolute chart
            // positions.
            getOwner().getDataPoint().setX(this.getAbsoluteX() - getOwner().getOwner().getLevel().getLocation().getX());
            getOwner().getDataPoint().setY(this.getAbsoluteY() - getOwner().getOwner().getLevel().getLocation().getY());
            getOwner().getDataPoint().setWidth(this.getWidth());
            getOwner().getDataPoint().setHeight(this.getHeight());
	 	}
	}

	final DataLabelLayout3 getFormat2()
	{
		return format;
	}

	final void setFormat(DataLabelLayout3 tmplt)
	{
		format = tmplt;
	}

	final ConnectorRouter getFill2()
	{
		return fill;
	}

	final void setFill(ConnectorRouter fill)
	{
		this.fill = fill;
	}

	abstract PointF getValueSource();

	abstract PointF getValueSourceFor(DataLabelLayout3 format);

	/**
	 * Gets the y coordinate of the point.
	 */
	public final double getYPosition()
	{
		return yPosition;
	}

	/**
	 * Sets the y coordinate of the point.
	 */
	public final void setYPosition(double value)
	{
		yPosition = value;
	}

	/**
	 * Gets the x coordinate of the point.
	 */
	public double getXCoordinate()
	{
		if (getParent() != null && ValueConverter.isInstanceOf(getParent(), ChartSeriesLayoutBase.class))
		{
			ChartSeriesLayoutBase series = (ChartSeriesLayoutBase) getParent();
			if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(series.getSeries().getChartSeries().getType())
					&& series.getChart().xAxis != null
					&& ValueConverter.isInstanceOf(series.getChart().xAxis, CategoryAxis.class)
					&& FloatUtil.isNaN(defaultX))
			{
				// With a NaN X value on a category axis, the first point in the series list gets
				// 1.0 and the third gets 3.0.
				return series.points.indexOf(this) + 1.0;
			}
		}
		return defaultX;
	}

	/**
	 * Sets the x coordinate of the point.
	 */
	public void setDefaultX(double value)
	{
		defaultX = value;
	}

	public final DataPoint getOwner()
	{
		return owner;
	}

	public final void setOwner(DataPoint value)
	{
		owner = value;
	}
}
