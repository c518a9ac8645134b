/*
 * Draws the spokes of a radar chart. It takes the full given size, and when arranged it draws one
 * line per category from the center of its area out to a circle, using the axis's major gridline
 * format. The spokes are spaced evenly, starting at the top and going clockwise.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.ms.System.IndexMath;

class RadarSeriesLayout extends LayoutElementRef {
    RadarSeriesLayout(AxisLayout axis) {
        super(axis);
    }

    @Override
    protected void measureContent(ShapeContext constraints) {
        setWidth(constraints.getWidth());
        setHeight(constraints.getHeight());
    }

    @Override
    protected void arrangeContent(ShapeContext constraints) {
    }

    @Override
    protected void arrangeSelf() {
        // The category count comes from the first series' points, or is 0 when there are no
        // series. With 0 the angle is infinite, but no spoke is drawn.
        int seriesPointCount = axis.seriesList.size() == 0 ? 0 : axis.seriesList.get_Item(0).getPoints().size();
        double angle = 6.283185307179586d / ((double) seriesPointCount);
        double centerX = getX() + getWidth() / 2.0f;
        double centerY = getY() + getHeight() / 2.0f;
        com.aspose.slides.internal.imaging3.PointF seriesCenter = new com.aspose.slides.internal.imaging3.PointF((float) centerX, (float) centerY);
        // For example, 4 points in a 200 by 100 area at the origin give center (100, 50) and
        // radius 50. The spoke ends are then at (100, 0), (150, 50), (100, 100) and (50, 50).
        double currentAngle = 1.5707963267948966d + angle;
        int i = 0;
        // Radius comes from the smaller side, so a non-square area yields a circle that fits inside it.
        double radius = (double) (Math.min(getWidth(), getHeight()) / 2.0f);
        while (true) {
            double currentAngle2 = currentAngle;
            if (i < seriesPointCount) {
                currentAngle = currentAngle2 - angle;
                float valueMarkerX = (float) (centerX + radius * IndexMath.cos(currentAngle));
                // Y is subtracted because screen y grows downward, so positive angles point up.
                float valueMarkerY = (float) (centerY - radius * IndexMath.sin(currentAngle));
                ShapeStyleRenderer.drawLineFill(new com.aspose.slides.internal.imaging3.PointF(valueMarkerX, valueMarkerY), seriesCenter, com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy(), (LineFormat) axis.getAxisFormatter().getAxis().getMajorGridLinesFormat().getLine(), axis.getAxisFormatter().getChartContext());
                i += 1;
            } else {
                return;
            }
        }
    }
}
