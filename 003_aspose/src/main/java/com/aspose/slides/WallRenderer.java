/*
 * Holds one chart wall's geometry and draws it through chart2's Renderer3D. Callers set the
 * origin, size and depth; reset derives the left/top/right/bottom edges from them, and getBounds
 * gives the wall rectangle. apply fills the area between those edges, extruded by the negated
 * depth, then calls drawBorder3D, which a subclass overrides to draw the edges. Fill colors fall
 * back to a color chosen from the chart style, and lines on the floor fall back to accent 0.
 * Several helpers read gap settings from the first series' group, so they expect the chart to hold
 * at least one series.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

/**
 * Layout and drawing state for one chart wall: origin (x, bottom y), width, height, depth,
 * depth offsets and scale, plus the left/top/right/bottom edges of the filled plane.
 */
class WallRenderer
{

	public WallRenderer(ChartContext chart2, IChartWall wall)
	{
		this.chart2 = chart2;
		this.wall = wall;
	}
	protected ChartContext chart2;
	protected IChartWall wall;

	final float getX()
	{
		return left;
	}
	final void setX(float value)
	{
		left = value;
	}
	private float left;

	final float getY()
	{
		return width;
	}

	final void setY(float value)
	{
		width = value;
	}
	private float width;

	final float getWidth()
	{
		return height;
	}
	final void setWidth(float value)
	{
		height = value;
	}
	private float height;

	final float getHeight()
	{
		return depth3;
	}
	final void setHeight(float value)
	{
		depth3 = value;
	}
	private float depth3;

	final float getCenterX()
	{
		// For example, x 10 and width 40 give 30.
		return getX() + getWidth() / 2;
	}

	/** Middle of the wall height, measured up from the bottom y. */
	final float getCenterY()
	{
		return getY() - getHeight() / 2;
	}

	final float getDepth()
	{
		return thickness;
	}
	final void setDepth(float thickness)
	{
		this.thickness = thickness;
	}
	private float thickness;


	/**
	 * Splits the wall width (or height for the secondary axis) by series count, then by category
	 * count plus gap: width 300, 1 series, 4 categories and gap width 150 give 300 / 5.5 ≈ 54.5.
	 */
	final float computeBarWidth(boolean isSecondary, int seriesCount, int categoryCount)
	{
		IChartSeries firstSeries = chart2.getChart().getChartData().getSeries().get_Item(0);
		float gapWidth = (firstSeries.getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;
		float gapOverlap = 0.0f;
		float categories2 = isSecondary ? getHeight() : getWidth();
		return (categories2 / seriesCount) / (categoryCount + gapWidth);
	}

	/**
	 * Removes the gap from the depth: depth 60 with gap depth 150 (1.5) gives 60 / 2.5 = 24. The
	 * mask keeps only the low 16 bits of the gap setting.
	 */
	final float getRenderer3D()
	{
		IChartSeries firstSeries = chart2.getChart().getChartData().getSeries().get_Item(0);
		IChartSeriesGroup firstSeriesGroup = firstSeries.getParentSeriesGroup();
		float gapDepth = (firstSeriesGroup.getGapDepth() & 0xFFFF) / 100f;
		return getDepth() / (1 + gapDepth);
	}

	/**
	 * Strokes a path with the wall's line format and effects; the floor's base color is accent 0,
	 * other walls start from the empty color.
	 */
	final void drawPath(com.aspose.slides.internal.drawing2d.PathData path)
	{
		com.aspose.slides.internal.imaging3.CaseOption lineColor = wall == chart2.getChart().getFloor()
				? chart2.getChart().getAccentColor((byte) 0)
				: com.aspose.slides.internal.imaging3.CaseOption.EMPTY;
		LineFormat lineStyle = (LineFormat) wall.getFormat().getLine();

		ShapeStyleRenderer.applyLineWithEffects(lineColor.cloneValue().cloneValue(), chart2, path, lineStyle, wall.getFormat().getEffect());
	}

	/**
	 * The base fill color comes from the chart style through getLegendLayout.
	 */
	final void fillPath(com.aspose.slides.internal.drawing2d.PathData polygon, float scale)
	{
		com.aspose.slides.internal.imaging3.CaseOption fillColor = getLegendLayout();

		FillFormat fillFormat = (FillFormat) wall.getFormat().getFill();
		ShapeStyleRenderer.applyFillOnly(fillColor.cloneValue().cloneValue(), chart2, polygon, fillFormat, scale, wall.getFormat().getEffect());
	}

	// Wall fill color derived from the chart style number
	protected final com.aspose.slides.internal.imaging3.CaseOption getLegendLayout()
	{
		// The stored style is shifted by one before the range checks: style 36 gives 37, which
		// falls in the 35–40 band and uses accent 3 brightened by 0.2.
		int chartStyle = chart2.getChart().getStyle() + 1;
		com.aspose.slides.internal.imaging3.CaseOption
				fillColor = com.aspose.slides.internal.imaging3.CaseOption.EMPTY.cloneValue();
		// Styles up to 32 keep the empty color, so the fill depends only on the wall's own fill
		// format.
		if (chartStyle <= 32)
		{
			com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copyTo(fillColor);
		}
		else if (chartStyle <= 34)
		{
			chart2.getChart().getAccentColor((byte) (0)).copyTo(fillColor);
			ShapeStyleRenderer.adjustColorBrightness(fillColor.cloneValue(), 0.5).copyTo(fillColor);
			// Alpha is forced to 255 so the derived color is fully opaque.
			com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, fillColor.cloneValue()).copyTo(fillColor);
		}
		else if (chartStyle <= 40)
		{
			chart2.getChart().getAccentColor((byte) (chartStyle - 34)).copyTo(fillColor);
			ShapeStyleRenderer.adjustColorBrightness(fillColor.cloneValue(), 0.2).copyTo(fillColor);
			com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, fillColor.cloneValue()).copyTo(fillColor);
		}
		else
		{
			chart2.getChart().getAccentColor((byte) (0)).copyTo(fillColor);
			ShapeStyleRenderer.adjustColorBrightness(fillColor.cloneValue(), 0.95).copyTo(fillColor);
			com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, fillColor.cloneValue()).copyTo(fillColor);
		}
		return fillColor;
	}

	public final float getDepthX()
	{
		return bottomY;
	}
	public final void setDepthOffsetX(float value)
	{
		bottomY = value;
	}
	private float bottomY;

	public final float getDepthY()
	{
		return minX;
	}
	public final void setDepthOffsetY(float value)
	{
		minX = value;
	}
	private float minX;

	public final float getScale()
	{
		return minY;
	}
	public final void setScale(float value)
	{
		minY = value;
	}
	private float minY;

	public final float getLeft()
	{
		return maxX;
	}
	public final void setLeft(float value)
	{
		maxX = value;
	}
	private float maxX;

	public final float getTop()
	{
		return maxY;
	}
	public final void setTop(float value)
	{
		maxY = value;
	}
	private float maxY;

	public final float getRight()
	{
		return maxXValue;
	}
	public final void setRight(float value)
	{
		maxXValue = value;
	}
	private float maxXValue;

	public final float getBottom()
	{
		return maxYValue;
	}
	public final void setBottom(float value)
	{
		maxYValue = value;
	}
	private float maxYValue;


	/**
	 * Fills the wall rectangle from (getLeft, getTop) to (getRight, getBottom).
	 */
	void getFirstSecondarySeries()
	{
		// Fills the wall area
		if (wall == null)
			return;

		FillFormat fill = (FillFormat) wall.getFormat().getFill();
		com.aspose.slides.internal.drawing2d.PathData pathData = new com.aspose.slides.internal.drawing2d.PathData();
		pathData.addRectangle(new com.aspose.slides.internal.imaging3.RectangleF(
				getLeft(), getTop(), getRight() - getLeft(),
				getBottom() - getTop()));

		FillFormatCore b = ShapeStyleRenderer.createFillBrush(getLegendLayout().cloneValue().cloneValue(), fill, chart2, 1f, pathData);
		// Fill type 0 means nothing to paint, so the method returns before any 3-D work.
		if (b.getFillType() == 0)
			return;

		float depth = -getDepth();

		float padding1 = 0;
		com.aspose.slides.internal.imaging3.RectangleF categoryAxis = getBounds().copy();

		if (!chart2.getChart().getRotation3D().getRightAngleAxes())
		{
			float padding = chart2.getFrontWall().getRenderer3D()
					* ((chart2.getChart().getRotation3D().getDepthPercents() & 0xFFFF) / 100.0f);
			IChartSeries firstSeries = chart2.getChart().getChartData().getSeries().get_Item(0);
			IChartSeriesGroup firstSeriesGroup = firstSeries.getParentSeriesGroup();
			float gapDepth = (firstSeriesGroup.getGapDepth() & 0xFFFF) / 100f;
			padding1 = -(padding + padding * gapDepth);
			chart2.getBoundsRect().copyTo(categoryAxis);
		}

		Renderer3D renderer3D = chart2.getRenderer3D();

		// Type -1 is skipped as well, although it passes the earlier check.
		if (b.getFillType() != 0 && b.getFillType() != -1)
		{
			// Caching is turned on only for an extruded fill and is always switched off after the
			// render call, so later shapes are not cached by accident.
			if (depth != 0)
			{

				renderer3D.setCached(true);
			}

			renderer3D.renderShape3D(categoryAxis.copy(), b, null, pathData, depth, padding1);

			renderer3D.setCached(false);
		}
	}

	/**
	 * Sets the edges of the filled plane back to the wall's own rectangle: left at x, right at
	 * x + width, bottom at the origin y and top at y - height (x 10, y 100, width 50, height 40
	 * give 10, 60, 60, 100), as the 3-D layout places the back wall.
	 */
	final void reset()
	{
		setLeft(getX());
		setTop(getY() - getHeight());
		setRight(getX() + getWidth());
		setBottom(getY());
	}

	/**
	 * Draws the wall: its fill first, then its border edges on top.
	 */
	final void apply()
	{
		getFirstSecondarySeries();
		drawBorder3D();
	}

	void drawBorder3D()
	{
		if (wall == null)
			return;
		throw new NotImplementedException("ChartWallRenderContext.DrawBorder3D");
	}

	/**
	 * The rectangle's top is y minus height: x 0, y 80, width 30 and height 20 give (0, 60, 30,
	 * 20).
	 */
	final com.aspose.slides.internal.imaging3.RectangleF getBounds()
	{
		return new com.aspose.slides.internal.imaging3.RectangleF(getX(), getY() - getHeight(), getWidth(), getHeight());
	}
}
