/*
 * Checks that drawing an axis of a 3-D column chart does not change the path the caller passes in.
 * The chart is built with Bar3DLayout2FaultsTest.chart3D and given right-angle axes, then laid out
 * with Bar3DLayout2.layoutBarSeries. A line reaching past the plot box on both sides must still
 * end at its given x values after drawAxisAt.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import org.junit.jupiter.api.Test;

/** Axis lines of 3-D charts. */
class AxisInfoFaultsTest {

    @Test
    void drawAxisAtLeavesTheCallersPathAsGiven() {
        Chart chart = Bar3DLayout2FaultsTest.chart3D(400, 300);
        chart.getRotation3D().setRightAngleAxes(true);
        Bitmap bitmap = new Bitmap(400, 300);
        GraphicsRenderer2 canvas = new GraphicsRenderer2(bitmap, 400, 300);
        ChartContext context = new ChartContext(chart, canvas, null);
        context.initRenderer3D();
        // The bar layout runs before drawAxisAt so that the context's primary axis has its
        // geometry; initRenderer3D comes before both.
        Bar3DLayout2.layoutBarSeries(new Rectangle2(0, 0, 400, 300), false, context);

        // a line reaching past the plot box on both sides
        PathData path = new PathData();
        path.addLine(-50, 100, 500, 100);
        context.getPrimaryAxis().drawAxisAt(path, 0, 0);

        PointF[] points = path.getPathPoints();
        assertEquals(-50, points[0].getX(), 0.001f);
        assertEquals(500, points[1].getX(), 0.001f);
        canvas.dispose();
    }
}
