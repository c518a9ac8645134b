/*
 * Checks the size of a 3-D column chart's plot box as its X rotation changes. chart3D builds a
 * small chart through the public workbook calls, and other tests reuse it. boxWidth lays that
 * chart out at a fixed Y rotation of 20 and reads the front wall's width from the context that the
 * layout fills.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.imaging3.Rectangle2;
import org.junit.jupiter.api.Test;

/** The plot box of 3-D column charts. */
class Bar3DLayout2FaultsTest {

    /** A 3-D clustered column chart with two categories and one series. */
    static Chart chart3D(float width, float height) {
        Presentation pres = new Presentation();
        Chart chart = (Chart) pres.getSlides().get_Item(0).getShapes().addChart(3, 0, 0, width, height, false);
        IChartDataWorkbook workbook = chart.getChartData().getChartDataWorkbook();
        // Categories go in column 0, rows 1 and 2, as "C0" and "C1". The series takes its name
        // from row 0 of column 1, and its values 5.0 and 6.0 sit in the rows below.
        for (int i = 0; i < 2; i++) {
            IChartDataCell cell = workbook.getCell(0, i + 1, 0);
            cell.setValue("C" + i);
            chart.getChartData().getCategories().add(cell);
        }
        IChartSeries series = chart.getChartData().getSeries().add(workbook.getCell(0, 0, 1), chart.getType());
        for (int i = 0; i < 2; i++) {
            IChartDataCell cell = workbook.getCell(0, i + 1, 1);
            cell.setValue(5.0 + i);
            series.getDataPoints().getOrCreateDataPointByIdx(i).getValue().setAsCell(cell);
        }
        return chart;
    }

    private static float boxWidth(int rotationX) {
        Chart chart = chart3D(400, 200);
        chart.getRotation3D().setRotationX((byte) rotationX);
        chart.getRotation3D().setRotationY(20);
        // No canvas is given here, because only the layout runs. Each call builds a fresh chart,
        // so the two widths compared below differ only in rotation X.
        ChartContext context = new ChartContext(chart, null, null);
        Bar3DLayout2.layoutBarSeries(new Rectangle2(0, 0, 400, 200), false, context);
        return context.getFrontWall().getWidth();
    }

    @Test
    void steeperXRotationDoesNotWidenTheBox() {
        // tilting further shows more of the top, so the box must shrink to keep within the height
        float flat = boxWidth(10);
        float steep = boxWidth(60);
        assertTrue(steep < flat, "width at 60: " + steep + ", at 10: " + flat);
    }
}
