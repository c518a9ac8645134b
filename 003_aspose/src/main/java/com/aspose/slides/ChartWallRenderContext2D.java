package com.aspose.slides;

/**
 * Draws the wall's border edges as 3D line shapes.
 */
class ChartWallRenderContext2D extends WallRenderer
{

	public ChartWallRenderContext2D(ChartContext chart2, IChartWall wall)
	{
		super(chart2, wall);
	}

	@Override
	void drawBorder3D()
	{
		if (wall == null)
			return;
		// As in drawOutline, only the floor defaults to accent color 0.
		com.aspose.slides.internal.imaging3.CaseOption fillColor =
				(wall == chart2.getChart().getFloor()
						? chart2.getChart().getAccentColor((byte) (0))
						: com.aspose.slides.internal.imaging3.CaseOption.EMPTY).cloneValue();
		LineFormat line = (LineFormat) wall.getFormat().getLine();
		LineGeometry stl = ShapeStyleRenderer.createLineStyle(fillColor.cloneValue(), line, chart2, 1f);
		// border rendering can be skipped if there is no line
		if (!stl.isVisible())
			return;

		float depth = -render3D();
		float padding1 = 0;
		com.aspose.slides.internal.imaging3.RectangleF categoryAxis = getPrimaryAxis().copy();

		if (!chart2.getChart().getRotation3D().getRightAngleAxes())
		{
			float padding = chart2.getFrontWall().getRenderer3D()
					* ((chart2.getChart().getRotation3D().getDepthPercents() & 0xFFFF) / 100.0f);
			IChartSeries firstSeries = chart2.getChart().getChartData().getSeries().get_Item(0);
			IChartSeriesGroup firstSeriesGroup = firstSeries.getParentSeriesGroup();
			float gapDepth = (firstSeriesGroup.getGapDepth() & 0xFFFF) / 100f;
			padding1 = -(padding + padding * gapDepth);
			chart2.getBoundsRect().transform(categoryAxis);
		}

		AxisLineRenderer renderer3D = chart2.getRenderer3D();

		// Edge segments are never longer than 1. A line width of 0.5 stays 0.5, and a width of 3
		// becomes 1.
		float wallWidth = (float) com.aspose.slides.ms.System.IndexMath.min(1.0, stl.getWidth());
		// Horizontal charts place the two short edges at the two x extremes. Other charts place
		// both edges at the left x, one at the top y and one at the bottom y.
		if (ChartLayoutUtil.isHorizontalType(chart2.getChart().getType()))
		{
			com.aspose.slides.internal.drawing2d.PathData path;
			path = new com.aspose.slides.internal.drawing2d.PathData();
			path.addLine(getAllSeries(), getPrimarySeries(), getAllSeries(), getPrimarySeries() + wallWidth);
			renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, depth, padding1);

			path = new com.aspose.slides.internal.drawing2d.PathData();
			path.addLine(getSecondarySeries(), getFirstPrimarySeries(), getSecondarySeries(),
					getFirstPrimarySeries() + wallWidth);
			renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, depth, padding1);

			// With right-angle axes, the long edge is drawn at offsets render3D() and padding1.
			// Here padding1 is still 0.
			if (chart2.getChart().getRotation3D().getRightAngleAxes())
			{
				path = new com.aspose.slides.internal.drawing2d.PathData();
				path.addLine(getAllSeries(), getPrimarySeries(), getSecondarySeries(), getPrimarySeries());
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, render3D());
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, padding1);
			}
			else
			{
				path = new com.aspose.slides.internal.drawing2d.PathData();
				path.addLine(getAllSeries(), getPrimarySeries(), getSecondarySeries(), getPrimarySeries());
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, 0);
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, padding1);
			}
		}
		else
		{
			com.aspose.slides.internal.drawing2d.PathData path;
			path = new com.aspose.slides.internal.drawing2d.PathData();
			path.addLine(getAllSeries(), getPrimarySeries(), getAllSeries(), getPrimarySeries() + wallWidth);
			renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, depth, padding1);

			path = new com.aspose.slides.internal.drawing2d.PathData();
			path.addLine(getAllSeries(), getFirstPrimarySeries(), getAllSeries(), getFirstPrimarySeries() + wallWidth);
			renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, depth, padding1);

			if (chart2.getChart().getRotation3D().getRightAngleAxes())
			{
				path = new com.aspose.slides.internal.drawing2d.PathData();
				path.addLine(getAllSeries(), getPrimarySeries(), getAllSeries(), getFirstPrimarySeries());
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, padding1);
				// The edge at full thickness is drawn only when there is no primary axis or that
				// axis is hidden.
				if (chart2.getPrimaryAxis() == null || !chart2.getPrimaryAxis().getAxis().isVisible())
				{
					renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, render3D());
				}
			}
			else
			{
				path = new com.aspose.slides.internal.drawing2d.PathData();
				path.addLine(getAllSeries(), getPrimarySeries(), getAllSeries(), getFirstPrimarySeries());
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, padding1);

				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, 0);
			}
		}
	}
}
