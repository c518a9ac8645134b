/*
 * Lays out the title of a chart axis. The constructor takes the title from the axis formatter and
 * turns it by 90 degrees when the title is visible and the axis position is 1 or 2. Text bounds,
 * measurement and rotation are read back from the title. measureContent sizes the shape from the
 * title text within a box tied to the chart size.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;

class ShapeRenderer4 extends ShapeRendererBase
{
	ShapeRenderer4(AxisFormatter context)
	{
		fillSettings = context.getAxisTitle();
		this.context = context;
		boolean axisPosRotation = (this.context.getAxis().getPosition() == 1) || (this.context.getAxis().getPosition() == 2);
		boolean value = fillSettings.isVisible() && axisPosRotation;
		if (value)
			fillSettings.setRotation(90);
	}

	private ChartTitleRenderer fillSettings;
	private AxisFormatter context;

	@Override
	protected LongOption getTextStyle()
	{
		return fillSettings.getTextBounds();
	}

	@Override
	protected CaseOption getColor()
	{
		return fillSettings.measureText();
	}

	@Override
	protected float getRotation()
	{
		return fillSettings.getRotation();
	}

	@Override
	protected void applyToShape(AutoShape shape)
	{
	}

	@Override
	protected void measureContent(ShapeContext fontSize)
	{
		ChartContext ctx = context.getChartContext();
		FloatPoint chartSize = new FloatPoint(ctx.getChartWidth(),ctx.getChartHeight());
		// The text may use 85% of the chart width and 60% of its height; for example, a 400 by 300
		// chart gives a 340 by 180 box.
		FloatPoint shapeSize = new FloatPoint(chartSize.x * 0.85F, chartSize.y * 0.6F);
		FloatPoint transform = measureText(fillSettings.getText(), shapeSize.x, shapeSize.y).copy();
		setSize(transform.copy());
	}

	@Override
	protected void copyStateFrom(ShapeContext fontSize)
	{		
	}

	@Override
	protected void arrange(ShapeContext fontSize)
	{
	}

	final int getLabelPosition()
	{
		return context.getAxis().getPosition();
	}
}
