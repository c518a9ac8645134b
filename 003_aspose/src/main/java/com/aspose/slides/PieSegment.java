package com.aspose.slides;

import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * One point of a pie-like series (a slice of a pie, a segment of the stacked column of a split
 * pie): its value, its share of the series total and the drawing steps its subclasses supply.
 */
abstract class PieSegment extends ChartElement
{
	private final double value;
	private double normalizedValue;

	/**
	 * @param normalizedValue the share of the series total, 0.25 for a quarter
	 * @param value the point value as given, negative values included
	 */
	protected PieSegment(double normalizedValue, double value)
	{
		this.normalizedValue = normalizedValue;
		this.value = value;
	}

	public final double getValue()
	{
		return value;
	}

	/**
	 * The share of the series total; the series layout rounds it so that the shown shares add up
	 * to 100%.
	 */
	public final double getNormalizedValue()
	{
		return normalizedValue;
	}

	public final void setNormalizedValue(double value)
	{
		normalizedValue = value;
	}

	/**
	 * A segment with no share is not drawn.
	 */
	public boolean isVisible()
	{
		return normalizedValue > 0.0;
	}

	/**
	 * The area of the whole chart, the root of the element tree this segment is in.
	 */
	protected final RectangleF getChartArea()
	{
		ChartElement root = this;
		while (root.getParent() != null)
		{
			root = root.getParent();
		}
		return root.getBounds();
	}

	/**
	 * Fills the segment.
	 */
	abstract void notifyDataPoint();

	/**
	 * Draws the segment's outline and line format.
	 */
	protected abstract void applyFormatting();

	@Override
	protected void arrangeSelf()
	{
		if (isVisible())
		{
			notifyDataPoint();
			applyFormatting();
		}
	}
}
