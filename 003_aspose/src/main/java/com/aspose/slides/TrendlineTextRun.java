package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * One run of a trendline label's text, drawn in the trendline's text format: its font and color
 * come from the trendline's text format over the chart style's automatic text color. The run
 * takes the size of its measured text.
 */
class TrendlineTextRun extends ShapeRendererBase
{
	private final TrendlineBase owner;
	private final String text;

	TrendlineTextRun(TrendlineBase owner, String text)
	{
		this.owner = owner;
		this.text = text;
	}

	/**
	 * The trendline whose label this run belongs to.
	 */
	protected final TrendlineBase getOwner()
	{
		return owner;
	}

	private Chart getChart()
	{
		return (Chart) owner.getTrendlineModel().getChart();
	}

	@Override
	protected void measureContent(ShapeContext size)
	{
		FloatPoint measured = measureText(text, size.getWidth(), size.getHeight());
		setWidth(measured.x);
		setHeight(measured.y);
	}

	/**
	 * The run keeps its measured size instead of taking the available one.
	 */
	@Override
	protected void copyStateFrom(ShapeContext size)
	{
	}

	@Override
	protected LongOption getTextStyle()
	{
		return getChart().resolveFont(owner.getTrendlineModel().getTextFormat());
	}

	@Override
	protected CaseOption getColor()
	{
		Chart chart = getChart();
		CaseOption defaultColor = chart.getAutoTextColor(chart.getStyle() + 1 > 40 ? (byte) 1 : (byte) 0).copy();
		return chart.resolveTextColor(owner.getTrendlineModel().getTextFormat(), defaultColor.copy());
	}

	/**
	 * The label's rotation from its text format, turned to the drawing direction (30 gives -30);
	 * an unset angle stays NaN, which draws unrotated.
	 */
	@Override
	protected float getRotation()
	{
		float angle = ((TextFrameFormat) owner.getTrendlineModel().getTextFormat().getTextBlockFormat()).getRotationAngle();
		return Float.isNaN(angle) ? angle : -angle;
	}

	@Override
	protected void applyToShape(AutoShape shape)
	{
		applyTextFormat(owner.getTrendlineModel().getTextFormat());
	}
}
