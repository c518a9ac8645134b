/*
 * Draws a chart wall's border edges as short 2-D line paths that chart2's Renderer3D extrudes or
 * shifts through the wall depth. The line style comes from the wall's own line format, with accent
 * color 0 as the base color for the floor; nothing is drawn when that style is invisible. Which
 * edges are drawn depends on whether the chart type is horizontal and on the right-angle-axes
 * setting. Off right-angle axes, edges are also placed at a depth offset computed from the front
 * wall and drawn in the chart's bounds instead of this wall's bounds.
 */
package com.aspose.slides;

class ChartWallRenderContext2D extends WallRenderer
{

	public ChartWallRenderContext2D(ChartContext chart2, IChartWall wall)
	{
		super(chart2, wall);
	}

	@Override
	void drawBorder3D()
	{
		// A renderer built without a wall draws no border.
		if (wall == null)
			return;
		// Only the floor gets a base line color, accent 0; every other wall starts from the empty
		// color and relies on its line format.
		com.aspose.slides.internal.imaging3.CaseOption fillColor =
				(wall == chart2.getChart().getFloor()
						? chart2.getChart().getAccentColor((byte) (0))
						: com.aspose.slides.internal.imaging3.CaseOption.EMPTY).cloneValue();
		LineFormat line = (LineFormat) wall.getFormat().getLine();
		LineGeometry stl = ShapeStyleRenderer.createLineStyle(fillColor.cloneValue(), line, chart2, 1f);
		// border rendering can be skipped if there is no line
		if (!stl.isVisible())
			return;

		// Negated so the short stub segments below are extruded along the depth in the same
		// direction that the wall fill uses.
		float depth = -getDepth();
		float padding1 = 0;
		com.aspose.slides.internal.imaging3.RectangleF categoryAxis = getBounds().copy();

		// Off right-angle axes the edges move back by the front wall's depth share: with
		// getRenderer3D 24, depth percent 100 and gap depth 150 (1.5), padding is 24 and padding1
		// is -(24 + 36) = -60.
		if (!chart2.getChart().getRotation3D().getRightAngleAxes())
		{
			float padding = chart2.getFrontWall().getRenderer3D()
					* ((chart2.getChart().getRotation3D().getDepthPercents() & 0xFFFF) / 100.0f);
			IChartSeries firstSeries = chart2.getChart().getChartData().getSeries().get_Item(0);
			IChartSeriesGroup firstSeriesGroup = firstSeries.getParentSeriesGroup();
			float gapDepth = (firstSeriesGroup.getGapDepth() & 0xFFFF) / 100f;
			padding1 = -(padding + padding * gapDepth);
			// The chart's bounds replace this wall's bounds as the reference rectangle for every
			// renderShape3D call below.
			chart2.getBoundsRect().copyTo(categoryAxis);
		}

		Renderer3D renderer3D = chart2.getRenderer3D();

		// The stub segments are at most one unit long, and thinner lines give shorter stubs, so
		// each extrusion reads as a single depth edge.
		float wallWidth = (float) com.aspose.slides.ms.System.IndexMath.min(1.0, stl.getWidth());
		// Horizontal chart types get stubs at the top-left and bottom-right corners and a
		// horizontal top edge; other types get stubs at the left corners and a vertical left edge.
		if (Chart3DHelper.isHorizontalType(chart2.getChart().getType()))
		{
			com.aspose.slides.internal.drawing2d.PathData path;
			path = new com.aspose.slides.internal.drawing2d.PathData();
			path.addLine(getLeft(), getTop(), getLeft(), getTop() + wallWidth);
			renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, depth, padding1);

			path = new com.aspose.slides.internal.drawing2d.PathData();
			path.addLine(getRight(), getBottom(), getRight(),
					getBottom() + wallWidth);
			renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, depth, padding1);

			// With right-angle axes, the long edge is drawn at offsets getDepth() and padding1.
			// Here padding1 is still 0.
			if (chart2.getChart().getRotation3D().getRightAngleAxes())
			{
				path = new com.aspose.slides.internal.drawing2d.PathData();
				path.addLine(getLeft(), getTop(), getRight(), getTop());
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, getDepth());
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, padding1);
			}
			else
			{
				// Off right-angle axes the top edge is drawn once at offset 0 and once at the
				// depth offset padding1.
				path = new com.aspose.slides.internal.drawing2d.PathData();
				path.addLine(getLeft(), getTop(), getRight(), getTop());
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, 0);
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, padding1);
			}
		}
		else
		{
			com.aspose.slides.internal.drawing2d.PathData path;
			path = new com.aspose.slides.internal.drawing2d.PathData();
			path.addLine(getLeft(), getTop(), getLeft(), getTop() + wallWidth);
			renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, depth, padding1);

			path = new com.aspose.slides.internal.drawing2d.PathData();
			path.addLine(getLeft(), getBottom(), getLeft(), getBottom() + wallWidth);
			renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, depth, padding1);

			// For vertical types, the left edge at offset getDepth() is added only when there is
			// no primary axis or that axis is hidden.
			if (chart2.getChart().getRotation3D().getRightAngleAxes())
			{
				path = new com.aspose.slides.internal.drawing2d.PathData();
				path.addLine(getLeft(), getTop(), getLeft(), getBottom());
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, padding1);
				if (chart2.getPrimaryAxis() == null || !chart2.getPrimaryAxis().getAxis().isVisible())
				{
					renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, getDepth());
				}
			}
			else
			{
				path = new com.aspose.slides.internal.drawing2d.PathData();
				path.addLine(getLeft(), getTop(), getLeft(), getBottom());
				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, padding1);

				renderer3D.renderShape3D(categoryAxis.copy(), null, stl, path, 0, 0);
			}
		}
	}
}
