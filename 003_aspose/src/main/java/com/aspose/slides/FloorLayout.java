/*
 * Draws a chart floor's border in 3D through the chart's renderer, using the floor's line format
 * at half width. Chart types that Chart3DHelper supports get two short stubs at opposite corners
 * plus the left and right edges. Other types get the same stubs and a top edge, each drawn only
 * when the axis state calls for it. Edge shifts use the floor depth and a depth offset that is
 * nonzero only without right-angle axes.
 */
package com.aspose.slides;

class FloorLayout extends WallRenderer {
    public FloorLayout(ChartContext context, IChartWall wall) {
        super(context, wall);
    }

    @Override
    void drawBorder3D() {
        if (wall == null)
            return;

        com.aspose.slides.internal.imaging3.CaseOption scale = (wall == chart2.getChart().getFloor()
            ? chart2.getChart().getAccentColor((byte) 0) : com.aspose.slides.internal.imaging3.CaseOption.EMPTY).cloneValue();
        LineFormat format = (LineFormat) wall.getFormat().getLine();

        new com.aspose.slides.internal.drawing2d.PathData().addRectangle(
                new com.aspose.slides.internal.imaging3.RectangleF(getLeft(), getTop(),
                        getRight() - getLeft(), getBottom() - getTop()));

        // Width factor 0.5 here; an invisible line ends the method before anything is drawn.
        LineGeometry line = ShapeStyleRenderer.createLineStyle(scale.copy(), format, chart2, .5f);

        if (!line.isVisible())
            return;

        float dy = -getDepth(), dx = 0;

        com.aspose.slides.internal.imaging3.RectangleF rect = chart2.getBoundsRect().copy();
        if (!chart2.getChart().getRotation3D().getRightAngleAxes()) {
            // Offset example: front-wall value 100, depth 150% and gap depth 50% give -(150 + 75)
            // = -225; with right-angle axes dx stays 0.
            dx = chart2.getFrontWall().getRenderer3D()
                    * ((chart2.getChart().getRotation3D()
                            .getDepthPercents() & 0xFFFF) / 100f);
            dx = -(dx + dx
                * ((chart2.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f));
            chart2.getBoundsRect().copyTo(rect);
        }
        Renderer3D r3d = chart2.getRenderer3D();

        // Half the line width gives the length of the corner stubs: a width of 2 gives stubs of
        // length 1.
        float w2 = (float)(0.5 * line.getWidth());

        // Each stub is rendered with both the depth shift dy and the offset dx.
        if (Chart3DHelper.isTypeSupported(chart2.getChart().getType())) {
            com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
            path.addLine(getLeft(), getTop(), getLeft(), getTop() + w2);
            r3d.renderShape3D(rect.copy(), null, line, path, dy, dx);
            com.aspose.slides.internal.drawing2d.PathData path2 = new com.aspose.slides.internal.drawing2d.PathData();
            path2.addLine(getRight(), getBottom(), getRight(), getBottom()
                + w2);
            r3d.renderShape3D(rect.copy(), null, line, path2, dy, dx);
            // With right-angle axes the left edge is shifted by the full depth and the right by
            // dx, which is 0 in this branch; without them the left edge is not shifted and the
            // right moves by the depth offset.
            if (chart2.getChart().getRotation3D().getRightAngleAxes()) {
                com.aspose.slides.internal.drawing2d.PathData path3 = new com.aspose.slides.internal.drawing2d.PathData();
                path3.addLine(getLeft(), getTop(), getLeft(), getBottom());
                r3d.renderShape3D(rect.copy(), null, line, path3, 0, getDepth());
                com.aspose.slides.internal.drawing2d.PathData path4 = new com.aspose.slides.internal.drawing2d.PathData();
                path4.addLine(getRight(), getTop(), getRight(), getBottom());
                r3d.renderShape3D(rect.copy(), null, line, path4, 0, dx);
            }
            else {
                com.aspose.slides.internal.drawing2d.PathData path3 = new com.aspose.slides.internal.drawing2d.PathData();
                path3.addLine(getLeft(), getTop(), getLeft(), getBottom());
                r3d.renderShape3D(rect.copy(), null, line, path3, 0, 0);
                com.aspose.slides.internal.drawing2d.PathData path4 = new com.aspose.slides.internal.drawing2d.PathData();
                path4.addLine(getRight(), getTop(), getRight(), getBottom());
                r3d.renderShape3D(rect.copy(), null, line, path4, 0, dx);
            }
        } else {
            // The top is moved down by 0.1 before any edge is drawn.
            float top = getTop() + 0.100000f;
            float bottom = getBottom();
            float left = getLeft();
            float right = getRight();
            // The top-left stub is drawn only when a primary axis exists and is visible.
            if (chart2.getPrimaryAxis() != null
                && chart2.getPrimaryAxis().getAxis().isVisible()) {
                com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
                // Each path is disposed in finally, even if rendering throws.
                try {
                    path.addLine(left, top, left, top + w2);
                    r3d.renderShape3D(rect.copy(), null, line, path, dy, dx);
                } finally {
                    if (path != null)
                        path.dispose();
                }
            }
            com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
            try {
                path.addLine(right, bottom + w2, right, bottom);
                r3d.renderShape3D(rect.copy(), null, line, path, dy, dx);
            } finally {
                if (path != null)
                    path.dispose();
            }
            // The top edge is drawn at dx when the primary axis is missing or hides major
            // gridlines, and again at the floor depth (right-angle axes) or at 0 when the
            // secondary axis is missing or hidden; both draws can happen.
            if (chart2.getChart().getRotation3D().getRightAngleAxes()) {
                com.aspose.slides.internal.drawing2d.PathData path2 = new com.aspose.slides.internal.drawing2d.PathData();
                path2.addLine(left, top, right, top);
                if (chart2.getPrimaryAxis() == null
                    || !chart2.getPrimaryAxis().getAxis()
                    .getShowMajorGridLines())
                    r3d.renderShape3D(rect.copy(), null, line, path2, 0, dx);
                if (chart2.getSecondaryAxis().getAxis() == null
                    || !chart2.getSecondaryAxis().getAxis().isVisible())
                    r3d.renderShape3D(rect.copy(), null, line, path2, 0,
                                   getDepth());
            }
            else {
                com.aspose.slides.internal.drawing2d.PathData path2 = new com.aspose.slides.internal.drawing2d.PathData();
                path2.addLine(left, top, right, top);
                if (chart2.getPrimaryAxis() == null
                    || !chart2.getPrimaryAxis().getAxis()
                    .getShowMajorGridLines())
                    r3d.renderShape3D(rect.copy(), null, line, path2, 0, dx);
                if (chart2.getSecondaryAxis().getAxis() == null
                    || !chart2.getSecondaryAxis().getAxis().isVisible())
                    r3d.renderShape3D(rect.copy(), null, line, path2, 0, 0);
            }
        }
    }
}
