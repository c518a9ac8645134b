/*
 * Draws a legend key as a rectangle filled with the data point level's fill, with a marker size of
 * 0 and no line-based rendering.
 */
package com.aspose.slides;

class DataPointFillFormatter extends LabelLayout
{
	private ChartDataPointLevel dataPointLevel;
	private ChartContext seriesGroup;
	public DataPointFillFormatter(ChartDataPointLevel dataPointLevel, ChartContext seriesGroup)
	{
		this.dataPointLevel = dataPointLevel;
		this.seriesGroup = seriesGroup;
	}

	@Override
	public int getMarkerSize()
	{
		return 0;
	}

	@Override
	protected LineFormat getLineFormat()
	{
		return (LineFormat) dataPointLevel.getFormat().getLine();
	}

	@Override
	protected boolean isVisibleInHierarchy()
	{
		return false;
	}

	@Override
	protected void drawContent(com.aspose.slides.internal.drawing2d.PathData path)
	{
		path.addRectangle(getBounds());

		// The level is hidden while the fill is applied and shown again afterwards, and the fill's
		// color data is copied before it is passed on.
		dataPointLevel.setVisible(false);
		FillFormat format = dataPointLevel.getFillFormat();
		ShapeStyleRenderer.applyFillOnly(((ColorFormat) format.getSolidFillColor()).getColorData().copy(), seriesGroup, path, format, 1.0F, null);
		dataPointLevel.setVisible(true);
	}
}
