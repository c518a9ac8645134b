/*
 * Draws the border of a chart wall in a 3D chart as four straight edges, top, bottom, left and
 * right, handed together to the chart's 3D renderer. The line style comes from the wall's own line
 * format; the first accent color is the default only when the wall is the chart floor. Without
 * right-angle axes the edges are shifted by a depth offset and drawn against the chart's bounds
 * rectangle instead of the wall's bounds.
 */
package com.aspose.slides;

class BackWallLayout extends WallRenderer {
    public BackWallLayout(ChartContext context, IChartWall wall) {
        super(context, wall);
    }

    @Override
    void drawBorder3D() {
        if (wall == null)
            return;

        com.aspose.slides.internal.imaging3.CaseOption scale = (wall == chart2.getChart().getFloor()
            ? chart2.getChart().getAccentColor((byte) 0) : com.aspose.slides.internal.imaging3.CaseOption.EMPTY).cloneValue();
        LineFormat format = (LineFormat) wall.getFormat().getLine();

        LineGeometry line = ShapeStyleRenderer.createLineStyle(scale.copy(), format, chart2, 1.0f);

        if (!line.isVisible())
            return;

        float dy = -getDepth(), dx = 0;

        com.aspose.slides.internal.imaging3.RectangleF rect = getBounds();
        if (!chart2.getChart().getRotation3D().getRightAngleAxes()) {
            // Offset example: a front-wall value of 100, depth 150% and gap depth 50% give 100 *
            // 1.5 = 150, then -(150 + 150 * 0.5) = -225. Both percentages are masked to unsigned
            // 16 bits, and the gap depth comes from series 0, so at least one series must exist
            // here.
            dx = chart2.getFrontWall().getRenderer3D()
                    * ((chart2.getChart().getRotation3D()
                            .getDepthPercents() & 0xFFFF) / 100f);
            dx = -(dx + dx
                * ((chart2.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f));
            chart2.getBoundsRect().copyTo(rect);
        }
        Renderer3D r3d = chart2.getRenderer3D();

        // top, bottom, left and right edges of the wall as separate figures
        com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
        path.addLine(getLeft(), getTop(), getRight(), getTop());
        path.closeFigure();
        path.addLine(getLeft(), getBottom(), getRight(), getBottom());
        path.closeFigure();
        path.addLine(getLeft(), getTop(), getLeft(), getBottom());
        path.closeFigure();
        path.addLine(getRight(), getTop(), getRight(), getBottom());
        r3d.renderShape3D(rect.copy(), null, line, path, 0, dx);
    }
}
