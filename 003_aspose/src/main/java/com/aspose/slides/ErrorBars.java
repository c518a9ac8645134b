/*
 * Draws error bar segments for one data point. The constructor picks the series' error bar format
 * and applies an automatic text colour to the end cap. drawLine turns each segment into a path and
 * draws it through the chart context, using the line style of that format.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.drawing2d.PathData;

class ErrorBars {
    private CaseOption endCap = new CaseOption();

    private DataPoint owner;

    private PointF offset = new PointF();

    private IErrorBarsFormat errorBarsFormat;

    ErrorBars(boolean isXBars, DataPoint owner) {
        if (isXBars) {
            errorBarsFormat = owner.getOwner().getSeries().getErrorBarsYFormat();
        } else {
            errorBarsFormat = owner.getOwner().getSeries().getErrorBarsXFormat();
        }

        this.owner = owner;

        ChartContext context = owner.getOwner().getChartGroup();

        // Chart styles above 39 count as 3D here: style 40 gives 41 > 40, so getAutoTextColor
        // receives 1, while style 39 gives 0.
        boolean is3Dchart = context.getChart().getStyle() + 1 > 40;
        context.getChart().getAutoTextColor(is3Dchart ? (byte) 1 : (byte) 0).applyTo(endCap);

    }

    public final IErrorBarsFormat getFormat3() {
        return errorBarsFormat;
    }

    public final void draw(PointF point1, PointF point2) {
        drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY());
    }

    /**
     * Each call builds a fresh line style from a copy of the end cap colour and the error bar line
     * format, and forces cap style 2. It then draws a deep clone of a one-segment path with a
     * default fill.
     */
    public final void drawLine(float startX, float startY, float endX, float endY) {
        ChartContext context = owner.getOwner().getChartGroup();
        LineGeometry line = ShapeStyleRenderer.createLineStyle
                (
                        endCap.copy(),
                        (LineFormat) (getFormat3().getFormat().getLine()),
                        context,
                        1);
        line.setCapStyle((byte) 2);
        PathData path = new PathData();
        try {
            path.addLine(new PointF(startX, startY), new PointF(endX, endY));

            PathData pathCopy = path.deepClone();
            context.getChartData2().drawPath(pathCopy, line, new FillFormatCore(CaseOption.DEFAULT.copy()));
        } finally {
            if (path != null) {
                path.dispose();
            }
        }
    }
}
