/*
 * Draws one error bar line for the current chart series. The line settings come from the series' Y
 * or X error bar format, and the color comes from a style format chosen once in the constructor.
 * Start and end values and an offset are held as properties for callers.
 */
package com.aspose.slides;

class ErrorBarsRenderer
{
	private boolean errorOnY;
	private com.aspose.slides.internal.imaging3.CaseOption pointFormat = new com.aspose.slides.internal.imaging3.CaseOption();
	private ChartRenderer chart;
	private com.aspose.slides.ms.convert.drawing.Point2 offset = new com.aspose.slides.ms.convert.drawing.Point2();
	private float startValue;

	public final float getStartValue()
	{
		return startValue;
	}
	public final void setStartValue(float value)
	{
		startValue = value;
	}
	private float endValue;

	public final float getEndValue()
	{
		return endValue;
	}
	public final void setEndValue(float value)
	{
		endValue = value;
	}

	ErrorBarsRenderer(boolean errorOnY, ChartRenderer chart)
	{
		this.chart = chart;
		this.errorOnY = errorOnY;
		SeriesGroupState seriesGroup = chart.getSeriesState().getSeriesGroup();

		// chart styles above 40 use the second style variant
		byte colorIndex = (byte)((1 + seriesGroup.getChart().getStyle()) > 40 ? 1 : 0);
		// The sum 1 + style is what gets compared, so style 40 gives 41 and picks variant 1, while
		// style 39 gives 40 and picks 0. The chosen style fills pointFormat, whose color
		// drawErrorBar later uses.
		seriesGroup.getChart().getStyleFormat(colorIndex).applyTo(pointFormat);
	}

	public final com.aspose.slides.ms.convert.drawing.Point2 getOffset()
	{
		return offset.copy();
	}
	public final void setOffset(com.aspose.slides.ms.convert.drawing.Point2 value)
	{
		offset = value.copy();
	}

	public final void applyStep(float time, int step)
	{

	}

	public final void drawErrorBar(float x, float y, float width, float height)
	{
		SeriesGroupState seriesGroup = chart.getSeriesState().getSeriesGroup();

		// errorOnY, fixed in the constructor, decides whether the Y or the X error bar format
		// supplies the line settings.
		IErrorBarsFormat errorBarsFormat = (errorOnY) ? chart.getSeriesState().getSeries().getErrorBarsYFormat()
				: chart.getSeriesState().getSeries().getErrorBarsXFormat();
		// (x, y) and (width, height) are passed to the painter as the line's two points, together
		// with the series group read above.
		LinePainter.drawLine(new com.aspose.slides.ms.convert.drawing.Point2(x, y), new com.aspose.slides.ms.convert.drawing.Point2(width, height), pointFormat.getColor(), (LineFormat)errorBarsFormat.getFormat().getLine(), seriesGroup);
	}
}
