package com.aspose.slides;

/**
 * The layout and rendering context of one chart being drawn: the chart, its axes, series views,
 * categories, walls and the renderer it draws with. It is the concrete chart layout context (the
 * layout context is abstract, so every layout context is a ChartContext) under the name most of
 * the chart renderers use.
 */
class ChartContext extends ChartLayoutContext
{
	ChartContext(Chart chart, GraphicsRenderer renderer, SlideRenderContext renderContext)
	{
		super(chart, renderer, renderContext);
	}

	private boolean frameEnabled;

	/**
	 * The chart type of the context's chart (73 when its series mix several types).
	 */
	final int getType()
	{
		return getChart().getType();
	}

	/**
	 * True once tick labels were pushed back inside the chart frame; with a fixed plot-area
	 * location such labels may then use the whole chart width.
	 */
	final boolean isFrameEnabled()
	{
		return frameEnabled;
	}

	final void setFrameEnabled(boolean value)
	{
		frameEnabled = value;
	}
}
